/*
 * Exercises the in-app browser opened from item 1013 and the other ways into it. The covered paths
 * are an item id requested by the page's script, raw HTML, and an outside link that goes to the
 * system browser. The tests call the page's JavaScript bridge directly to play the page's part:
 * asking for client data, asking for a login, opening windows and flagging unsaved input. Back and
 * exit then ask before leaving, and the browser's web view is reached through its fragment's
 * mWebView field.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.fragment.WapDetailFragment;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the in-app browser. */
public class WapDetailActivityTest extends AppTest {

    /**
     * Finds the fragment by the tag equal to its class name and reads its web view field.
     */
    private static View webView(Activity wap) {
        return ((WapDetailFragment) ((FragmentActivity) wap).getSupportFragmentManager()
                .findFragmentByTag(WapDetailFragment.class.getName())).mWebView;
    }

    @Test
    public void webTemplateRowOpensItsLinkWithTitleShareAndPageLogin() {
        Activity wap = openNews(launchApp(), 1013);
        View web = webView(wap);
        assertEquals("网页专栏", ((TextView) find(wap, R.id.title)).getText().toString());
        // The row's link is loaded as given, and its title shows in the title bar.
        assertEquals("http://localhost:8765/page/web", DetailPages.lastUrl(web));
        DetailPages.loadPage(web);
        find(wap, R.id.ibtnShare_top).performClick();
        // Share shows a dialog, and the test only checks that it is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The page asks for the client data, then for a login; after it the page loads again.
        JavaScriptInterface bridge = (JavaScriptInterface) DetailPages.bridge(web, "jsInterface");
        bridge.nativeGetClientMsg();
        // The answer is a javascript: call to getClientMsg with comma-separated values led by the
        // app token. Only this prefix is checked, and any later values are left unchecked.
        assertTrue(DetailPages.lastUrl(web).startsWith("javascript:getClientMsg('" + DUtils.getAppToken(wap) + ",329,2,dz329key,"));
        bridge.nativeLogin();
        // nativeLogin opens the login screen. Logging in there makes the browser load its page
        // address again, which is awaited.
        logIn(next(wap));
        waitUntil(() -> "http://localhost:8765/page/web".equals(DetailPages.lastUrl(web)));
    }

    @Test
    public void linkByIdLoadsTheDetailsLinkRawHtmlIsShownAsIsAndOutsideLinksOpenTheBrowser() {
        Activity home = launchApp();
        Activity wap = openNews(home, 1013);
        JavaScriptInterface bridge = (JavaScriptInterface) DetailPages.bridge(webView(wap), "jsInterface");
        // Asks for item 1019 by id. A new browser screen opens and loads that item's link once its
        // details arrive, so the address is awaited.
        bridge.nativeOpenNewWindow(1019, "TNWS004");
        Activity fromPage = next(wap);
        View web = webView(fromPage);
        waitUntil(() -> "http://localhost:8765/page/ad".equals(DetailPages.lastUrl(web)));

        WapDetailActivity.openWapLink(home, "<p>公告</p>", "公告");
        View html = webView(next(home));
        // Raw HTML is passed unchanged to loadDataWithBaseURL and is not loaded as an address.
        assertEquals("<p>公告</p>", shadowOf(DetailPages.engine(html)).getLastLoadDataWithBaseURL().data);

        // A row marked as an outside link (IsInLink 2) opens in the system browser.
        PageSkip.skipNewsDetailPage(wap, newsRow(1017));
        Intent browser = shadowOf(wap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8765/page/outside", browser.getDataString());
    }

    @Test
    public void backStepsThroughThePageHistoryAskingFirstWhileThePageHasInput() {
        Activity wap = openNews(launchApp(), 1013);
        View web = webView(wap);
        ShadowWebView page = shadowOf(DetailPages.engine(web));
        // Two history entries give the page an earlier page to go back to.
        page.pushEntryToHistory("http://localhost:8765/page/web");
        page.pushEntryToHistory("http://localhost:8765/page/link");
        ((JavaScriptInterface) DetailPages.bridge(web, "jsInterface")).nativeNotifyState(1, 1, "放弃填写的内容？");

        find(wap, R.id.ibtnBack).performClick();
        // idle lets the dialog show before it is read.
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("放弃填写的内容？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming steps back through the history once instead of closing the screen.
        assertEquals(1, page.getGoBackInvocations());
        find(wap, R.id.ibtnBack).performClick();
        // With no earlier page left, the next back finishes the screen at once.
        assertTrue(wap.isFinishing());
    }

    @Test
    public void inputDialogClosesWhenTheScreenIsRecreated() {
        Activity wap = openNews(launchApp(), 1013);
        ((JavaScriptInterface) DetailPages.bridge(webView(wap), "jsInterface")).nativeNotifyState(1, 1, "放弃填写的内容？");
        // Exit asks in the same way while input is flagged.
        find(wap, R.id.ibtnExit).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // as after a rotation; the restored dialog would have lost its text and buttons' actions
        wap.recreate();
        // idle lets the recreation finish before the dialog's state is read.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
