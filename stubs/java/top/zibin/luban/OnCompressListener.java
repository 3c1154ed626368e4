package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for the Luban library: hears how a compression goes, on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
