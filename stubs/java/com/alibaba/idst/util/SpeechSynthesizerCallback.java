package com.alibaba.idst.util;

/** Stand-in for the Alibaba speech (NLS) library: the events of a synthesis request. */
public interface SpeechSynthesizerCallback {

    void onTaskFailed(String msg, int code);

    void onChannelClosed(String msg, int code);

    void onBinaryReceived(byte[] data, int code);

    void onSynthesisStarted(String msg, int code);

    void onSynthesisCompleted(String msg, int code);
}
