package com.dravator.xinhuasdk.rqcode.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleBarMenuBean;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.testing.AppTest;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * J50: the home title bar's scan button opens the scanner (no camera is opened here); a picture
 * chosen from the album is decoded with zxing and its link opens in the in-app browser.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest extends AppTest {

    @Test
    public void albumPictureWithCodeOpensItsLink() throws Exception {
        Activity home = launchApp();
        Activity scanner = openScanner(home);
        String link = "http://localhost:" + PORT + "/page/about";
        pickPicture(scanner, picture("qr.png", link));
        waitUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity page = next(home);
        assertEquals(WapDetailActivity.class, page.getClass());
        assertEquals(link, page.getIntent().getExtras().getString("wapUrl"));
    }

    @Test
    public void pictureWithoutCodeKeepsScanning() throws Exception {
        Activity scanner = openScanner(launchApp());
        pickPicture(scanner, picture("plain.png", null));
        waitUntil(() -> "未识别到二维码".equals(toastText()));
        assertFalse(scanner.isFinishing());
    }

    /** Taps the scan button of the first tab's title bar and starts the scanner it asks for. */
    private Activity openScanner(Activity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView buttons = selectTab(home, "首页").findViewById(R.id.reTitleRightTab);
        waitUntil(() -> buttons.getChildCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) buttons.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((TitleBarMenuBean) adapter.getData().get(i)).getMenuId() == TitleMenu.TITLE_MENU_ID_SCAN) {
                buttons.getChildAt(i).performClick();
            }
        }
        Intent scan = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        return start(QRCodeScanActivity.class, scan);
    }

    /** Taps the album button and answers the media chooser with the picture. */
    private void pickPicture(Activity scanner, File file) {
        clickText(scanner.getWindow().getDecorView(), "相册");
        Intent chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(file.getPath(), 0, PictureMimeType.fileToType(file)));
        shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /** A PNG in the app's cache: the QR code of the text, or a blank picture for null. */
    private static File picture(String name, String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }
}
