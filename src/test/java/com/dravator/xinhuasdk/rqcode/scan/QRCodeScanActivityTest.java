/*
 * Drives the scanner through the app itself. The first test starts the scanner the way the home
 * scan button does, then feeds it album pictures and hands its result back to home, which opens
 * the browser page. The second test leaves and re-enters the scanner's lifecycle by hand and
 * checks that the scan frame stays visible. Both tests grant the camera permission before
 * launching.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.rqcode.scan.view.QRCodeScanView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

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
    public void albumPictureWithoutCodeKeepsScanningAndOneWithCodeOpensItsLink() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = launchApp();
        tapTitleButton(selectTab(home, "首页"), TitleMenu.TITLE_MENU_ID_SCAN);
        // The scan button uses startActivityForResult, so the intent is taken from that queue and
        // kept for replaying the result at 236.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = start(QRCodeScanActivity.class, scan);

        clickText(scanner.getWindow().getDecorView(), "相册");
        // With null content, qrPicture gives an image with no code. The scanner then only shows
        // its not-recognised toast and stays open (229).
        choose(scanner, qrPicture("plain.png", null));
        waitUntil(() -> "未识别到二维码".equals(toastText()));
        assertFalse(scanner.isFinishing());

        // The link points at localhost on PORT, so it is a page the test setup can serve.
        String link = "http://localhost:" + PORT + "/page/about";
        clickText(scanner.getWindow().getDecorView(), "相册");
        choose(scanner, qrPicture("qr.png", link));
        waitUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Results are not passed back on their own here. receiveResult hands the scanner's result
        // code and intent to home, and that is what starts the browser page.
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity page = next(home);
        assertEquals(WapDetailActivity.class, page.getClass());
        // The decoded text reaches the wapUrl extra unchanged.
        assertEquals(link, page.getIntent().getExtras().getString("wapUrl"));
    }

    @Test
    public void scanFrameShowsAgainAfterLeavingTheAppAndComingBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = launchApp();
        tapTitleButton(selectTab(home, "首页"), TitleMenu.TITLE_MENU_ID_SCAN);
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        // A controller, rather than start(), lets the test step the activity through pause, stop,
        // restart and resume itself.
        ActivityController<QRCodeScanActivity> scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scan).setup();
        QRCodeScanView frame = find(scanner.get(), R.id.zxing_scan_view);
        assertEquals(View.VISIBLE, frame.getScanView().getVisibility());

        // Home, then back to the app.
        scanner.pause().stop().restart().start().resume();
        // Lets work posted during resume run before the frame's visibility is checked.
        idle();
        assertEquals("scan frame shown after returning to the app", View.VISIBLE, frame.getScanView().getVisibility());
        scanner.pause().stop().destroy();
    }
}
