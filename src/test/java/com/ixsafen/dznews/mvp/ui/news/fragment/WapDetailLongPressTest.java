package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleBarMenuBean;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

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
        RecyclerView buttons = selectTab(home, "首页").findViewById(R.id.reTitleLeftTab);
        waitUntil(() -> buttons.getChildCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) buttons.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((TitleBarMenuBean) adapter.getData().get(i)).getMenuId() == TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER) {
                buttons.getChildAt(i).performClick();
            }
        }
        Activity paper = next(home);
        WebView engine = (WebView) ((com.tencent.smtt.sdk.WebView) find(paper, R.id.webView)).getView();

        String link = "http://localhost:" + PORT + "/page/about";
        Dialog sheet = longPress(engine, "data:image/png;base64," + Base64.encodeToString(qrPng(link), Base64.NO_WRAP));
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

    /** The PNG of the text's QR code. */
    private static byte[] qrPng(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
