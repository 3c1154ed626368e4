package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailPages;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J50, J51: a long-pressed image of a web page is read for a QR code, whose link opens in the
 * in-app browser; an image without a code can only be saved, into the app's picture folder, and
 * the media scanner is told of it. The page's script can save an image the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WapDetailLongPressTest extends AppTest {

    @Test
    public void longPressedImageOpensItsCodeLinkOrIsSaved() throws Exception {
        Activity home = launchApp();
        // The title bar's newspaper button opens the paper's web page.
        tapTitleButton(selectTab(home, "首页"), TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER);
        Activity paper = next(home);
        WebView engine = DetailPages.engine(find(paper, R.id.webView));

        String link = "http://localhost:" + PORT + "/page/about";
        byte[] code = Files.readAllBytes(qrPicture("qr.png", link).toPath());
        Dialog sheet = longPress(engine, "data:image/png;base64," + Base64.encodeToString(code, Base64.NO_WRAP));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_web_code_analyze).getVisibility());
        sheet.findViewById(R.id.tv_analyzeQrCode).performClick();
        Activity opened = next(paper);
        assertEquals(WapDetailActivity.class, opened.getClass());
        assertEquals(link, opened.getIntent().getExtras().getString("wapUrl"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String photo = "http://localhost:" + PORT + "/img/5.png";
        sheet = longPress(engine, photo);
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_web_code_analyze).getVisibility());
        sheet.findViewById(R.id.tv_webImageSave).performClick();
        waitUntil(() -> "保存成功,请到相册查看".equals(toastText()));
        File saved = new File(FileUtils.getAppSDRoot(paper, false), MD5.getMD5(photo) + ".jpg");
        assertTrue(saved.isFile());
        assertTrue(scanned().contains(Uri.fromFile(saved)));

        // The page's own save button calls the bridge, which saves the image as well.
        ShadowToast.reset();
        ((JavaScriptInterface) shadowOf(engine).getJavascriptInterface("jsInterface"))
                .nativeDownloadImg("http://localhost:" + PORT + "/img/6.png");
        waitUntil(() -> "保存成功,请到相册查看".equals(toastText()));
        assertEquals(2, scanned().size());
        assertTrue(new File(scanned().get(1).getPath()).isFile());
    }

    /** The files the media scanner was asked to add, in order. */
    private static List<Uri> scanned() {
        List<Uri> files = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
                files.add(intent.getData());
            }
        }
        return files;
    }

    /** Long-presses the page on an image at the address; returns the sheet shown for it. */
    private Dialog longPress(WebView engine, String image) {
        ShadowDialog.reset();
        shadowOf(engine).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // The page engine hands a long press to the view's listener (Robolectric's engine does not).
        shadowOf(engine).getOnLongClickListener().onLongClick(engine);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
