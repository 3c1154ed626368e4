package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The detail pages' web views. The X5 view runs on the system WebView without its core; under
 * Robolectric that view loads nothing, so {@link #loadPage} fetches the page from the server and
 * reports it loaded as the engine would.
 */
public final class DetailPages {
    private DetailPages() {
    }

    /** The X5 view of an article page (NewsDetailActivity). */
    public static View articleWeb(Activity detail) {
        return ((NewsDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag(NewsDetailFragment.class.getName())).getDetailWebView();
    }

    /** The web view inside the X5 view (the system one, as the SDK falls back without its core). */
    public static WebView engine(View x5) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) x5).getView();
    }

    /** The last URL or javascript: call the view was given. */
    public static String lastUrl(View x5) {
        return shadowOf(engine(x5)).getLastLoadedUrl();
    }

    /**
     * Fetches the page the view was last given (it must be served) and reports progress 100 and
     * the page finished, as the engine would; returns the javascript: calls the app made meanwhile.
     */
    static List<String> loadPage(View x5) {
        WebView engine = engine(x5);
        ShadowWebView shadow = shadowOf(engine);
        String url = shadow.getLastLoadedUrl();
        AppTest.fetch(url);
        List<String> calls = new ArrayList<>();
        shadow.getWebChromeClient().onProgressChanged(engine, 100);
        calls.add(shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(engine, url);
        calls.add(shadow.getLastLoadedUrl());
        calls.removeIf(call -> !call.startsWith("javascript:"));
        return new ArrayList<>(new LinkedHashSet<>(calls));
    }

    /** The bridge object the app gave the page under the name. */
    static Object bridge(View x5, String name) {
        return shadowOf(engine(x5)).getJavascriptInterface(name);
    }

    /** Taps the list's row at the adapter position, scrolled into view first. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The source the player stand-in was given (it decodes nothing). */
    static String source(View player) {
        try {
            Field url = GSYVideoView.class.getDeclaredField("mOriginUrl");
            url.setAccessible(true);
            return (String) url.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
