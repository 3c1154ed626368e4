package com.ixsafen.dznews.testing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dravator.xinhuasdk.ossUpload.oss.OssClientProvider;
import com.dravator.xinhuasdk.ossUpload.service.DefaultTaskService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the upload-form tests: the OSS stand-in, media files in the app's cache, and the upload
 * service that Android would run for the app's bind.
 */
public abstract class UploadAppTest extends AppTest {

    /** The running upload service; its binder holds it only weakly, as Android's own record would not. */
    private DefaultTaskService uploadService;

    @Before
    public void startUploads() throws IOException {
        server.startOss(80);
        // OSS clients (and their STS tokens) are kept per endpoint in a static map.
        resetStatics(OssClientProvider.class, "ossClientMap");
        // Robolectric records service binds; hand the app's bind the binder of a running service.
        Application app = RuntimeEnvironment.getApplication();
        uploadService = Robolectric.buildService(DefaultTaskService.class).create().get();
        ComponentName name = new ComponentName(app, DefaultTaskService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name,
                uploadService.onBind(null));
    }

    /** A PNG of the size, written into the app's cache dir. */
    protected static File picture(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A file of the bytes in the app's cache dir (a video the test decodes through the shadow). */
    protected static File file(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
