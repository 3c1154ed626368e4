package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J27: the share button of an article's bar opens the share sheet; a platform share ends in the
 * app's "install it first" message (the share service stand-in reaches no platform), and "copy
 * link" puts the article's share link on the clipboard.
 */
public class ShareDialogTest extends AppTest {

    private View openSheet(Activity detail) {
        find(detail, R.id.ibtnShare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        idle();
        return sheet.getWindow().getDecorView();
    }

    @Test
    public void platformShareReportsNotInstalledAndCopyLinkFillsClipboard() {
        Activity detail = openNews(launchApp(), 1001);
        waitUntil(() -> find(detail, R.id.detailCommentBar).getVisibility() == View.VISIBLE);
        View sheet = openSheet(detail);
        assertTrue(texts(sheet).containsAll(Arrays.asList("微信好友", "朋友圈", "新浪微博", "短信", "复制链接")));

        clickText(sheet, "微信好友");
        assertEquals("请先安装该应用", toastText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        clickText(openSheet(detail), "复制链接");
        assertEquals("复制成功", toastText());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost:" + PORT + "/page/news/1001", clipboard.getText().toString());
    }
}
