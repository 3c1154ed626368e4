/*
 * Opens article 1001 and checks the page URL, the comment bar, and the javascript calls the app
 * makes once DetailPages.loadPage reports the page loaded. Other tests cut the network through the
 * ConnectivityManager shadow, or change the font size by pinch and by the "Aa" dialog and read it
 * back through DUtils. Others call the page bridge directly. pinch builds two-finger events with
 * twoFingers and sends them to the web view inside the X5 view.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: an article opened from its list row, on the X5 view (the system WebView without the X5 core). */
public class NewsDetailActivityTest extends AppTest {

    private Activity openArticle(long id) {
        // Each call launches the app afresh and opens the item with this id.
        return openNews(launchApp(), id);
    }

    @Test
    public void articleLoadsItsPageFillsTheBarAndCallsThePageFunctions() {
        Activity detail = openArticle(1001);
        View web = DetailPages.articleWeb(detail);
        // The article page is given with IsVoiceReading=1 appended.
        assertEquals("http://localhost:8765/page/news/1001?IsVoiceReading=1", DetailPages.lastUrl(web));
        // The detail request fills the bar: comment field and the seed's one comment.
        View bar = find(detail, R.id.detailCommentBar);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE && texts(bar).equals(Arrays.asList("写评论", "1")));
        assertEquals(View.VISIBLE, find(detail, R.id.ibtnUp).getVisibility());

        // loadPage keeps only javascript: calls, each once and in order: first the font size, then
        // the comment call for article 1001.
        assertEquals(Arrays.asList("javascript:fontSize(2)", "javascript:getComment(329, 2, 'dz329key', 1001)"),
                DetailPages.loadPage(web));
    }

    @Test
    public void articleOpenedOfflineShowsTheErrorAndATapOnceOnlineLoadsIt() {
        Activity home = launchApp();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so it can be restored after the offline open; a null active network makes the app
        // see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        Activity detail = openNews(home, 1001);
        EmptyLayout error = find(detail, R.id.emptyLayout);
        assertEquals(MsgEmptyLayout.NETWORK_ERROR, error.getErrorState());

        network.setActiveNetworkInfo(online);
        // Once online, tapping the error view retries: the error hides and the page URL reaches
        // the web view.
        error.performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("http://localhost:8765/page/news/1001?IsVoiceReading=1", DetailPages.lastUrl(DetailPages.articleWeb(detail)));
    }

    @Test
    public void fontDialogOnAnArticleOpenedOfflineSetsTheSize() {
        Activity home = launchApp();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity detail = openNews(home, 1001);
        find(detail, R.id.title_right_btn).performClick();
        idle();
        GridView grid = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.gvFont);
        // Item 4 of the font grid, clicked with position and id 4, sets font size 4 even though
        // the page never loaded.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(4, DUtils.getFontSize(detail));
    }

    @Test
    public void pinchAndTheFontDialogSetTheFontSizeWithinZeroToFive() {
        Activity detail = openArticle(1001);
        View web = DetailPages.articleWeb(detail);
        // Spreading the fingers from 200 to 400 px raises the size one step, from the 2 the page
        // started with to 3.
        pinch(web, 200, 400);
        assertEquals(3, DUtils.getFontSize(detail));
        assertEquals("javascript:fontSize(3)", DetailPages.lastUrl(web));
        assertEquals("超大字体T", toastText());
        // Three more spreads give 4, then 5, then one at the top that keeps 5 and shows the
        // maximum toast.
        for (int i = 0; i < 3; i++) {
            pinch(web, 200, 400);
        }
        assertEquals(5, DUtils.getFontSize(detail));
        assertEquals("已调至最大字体", toastText());
        // Pinching in from 400 to 200 lowers the size one step, from 5 to 4.
        pinch(web, 400, 200);
        assertEquals(4, DUtils.getFontSize(detail));

        // "Aa": the dialog's grid sets the size, its switch the night mask.
        find(detail, R.id.title_right_btn).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView grid = sheet.findViewById(R.id.gvFont);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(0, DUtils.getFontSize(detail));
        assertEquals("javascript:fontSize(0)", DetailPages.lastUrl(web));
        // At 0, a pinch-in keeps 0 and shows the minimum toast.
        pinch(web, 400, 200);
        assertEquals(0, DUtils.getFontSize(detail));
        assertEquals("已调至最小字体", toastText());

        sheet.findViewById(R.id.sb_night_mode).performClick();
        assertTrue(DUtils.hasAppShowNightMode(detail));
    }

    /** Two fingers on the page, from the span {@code from} to {@code to} (pixels), lifted. */
    private static void pinch(View x5, int from, int to) {
        // Sends the second finger's pointer-down, three moves through the spans, then pointer-up,
        // each event 20 ms after the one before.
        View view = DetailPages.engine(x5);
        long t = SystemClock.uptimeMillis();
        // The middle span is a quarter of the way: (400 - 200) / 4 = 50, and 200 + 50 gives 250.
        int[] spans = {from, from + (to - from) / 4, to};
        // The action carries pointer index 1 in its index bits, so the event concerns the second
        // finger, as the pointer-up does at the end.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        for (int span : spans) {
            view.dispatchTouchEvent(twoFingers(t += 20, MotionEvent.ACTION_MOVE, span));
        }
        // The loop has advanced t by 60, so pointer-up comes 80 ms after the start.
        view.dispatchTouchEvent(twoFingers(t + 20, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to));
    }

    private static MotionEvent twoFingers(long time, int action, int span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100;
            // Both fingers share x 100 and finger 1 sits span pixels below finger 0, so the
            // distance between them equals the span.
            coords[i].y = 100 + i * span;
        }
        // Two pointers, no meta or button state, precision 1, and device, edge flags, source and
        // flags all 0.
        return MotionEvent.obtain(time, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The page's bridge hands it the client data and refuses unknown share platforms. Items opened
     * from a page carry only id and template: the page link and the bar come from the detail
     * request of the template (article, user upload); an item the server no longer has shows its
     * message.
     */
    @Test
    public void pageBridgeHandsClientDataAndOpensItemsByTheirTemplatesDetail() {
        Activity article = openArticle(1001);
        View web = DetailPages.articleWeb(article);
        JavaScriptInterface bridge = (JavaScriptInterface) DetailPages.bridge(web, "jsInterface");
        // The client data call starts with the app token, followed by the values also passed to
        // getComment.
        bridge.nativeGetClientMsg();
        assertTrue(DetailPages.lastUrl(web).startsWith(
                "javascript:getClientMsg('" + DUtils.getAppToken(article) + ",329,2,dz329key,"));
        bridge.share("fb");
        assertEquals("不支持该平台分享", toastText());

        // Opening by id with template TNWS001 requests the detail for 1020, whose bar shows 8
        // comments and whose page is the news URL.
        bridge.nativeOpenNewWindow(1020, "TNWS001");
        Activity news = next(article);
        waitUntil(() -> texts(find(news, R.id.detailCommentBar)).equals(Arrays.asList("写评论", "8")));
        assertEquals("http://localhost:8765/page/news/1020?IsVoiceReading=1", DetailPages.lastUrl(DetailPages.articleWeb(news)));
        // TUPL003 gives the upload page and a bar without the like button.
        bridge.nativeOpenNewWindow(2001, "TUPL003");
        Activity upload = next(article);
        View bar = find(upload, R.id.detailCommentBar);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("http://localhost:8765/page/upload/2001?IsVoiceReading=1", DetailPages.lastUrl(DetailPages.articleWeb(upload)));
        assertEquals(View.GONE, find(upload, R.id.ibtnUp).getVisibility());
        // The server has no item 9999, so the opened page only shows the not-found toast.
        bridge.nativeOpenNewWindow(9999, "TNWS001");
        next(article);
        waitUntil(() -> "内容不存在".equals(toastText()));
    }

    @Test
    public void clientDataIsNotHandedToAPageOnAnotherHost() {
        Activity article = openArticle(1001);
        View web = DetailPages.articleWeb(article);
        JavaScriptInterface bridge = (JavaScriptInterface) DetailPages.bridge(web, "jsInterface");
        // After the view moves to another host, nativeGetClientMsg gives it nothing, so the last
        // URL stays the one just loaded.
        DetailPages.engine(web).loadUrl("http://elsewhere.test/page");
        bridge.nativeGetClientMsg();
        assertEquals("http://elsewhere.test/page", DetailPages.lastUrl(web));
    }
}
