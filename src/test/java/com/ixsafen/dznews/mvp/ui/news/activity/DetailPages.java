package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail pages' way in and their web views. A detail is opened as a list row opens it: the
 * row of the home screen's first channel (any page of it), handed to the router. The X5 view runs
 * on the system WebView without its core; under Robolectric that view loads nothing, so
 * {@link #loadPage} fetches the page from the server and reports it loaded as the engine would.
 */
final class DetailPages {
    private DetailPages() {
    }

    /** Hands the channel row of the content to the router from the activity. */
    static void open(Activity from, long id) {
        PageSkip.skipNewsDetailPage(from, row(id));
    }

    /** The row of the content as the first channel's list receives it. */
    static SimpleNews row(long id) {
        for (int page = 1; page < 5; page++) {
            String body = get("http://localhost:8765/Service/ContentSvr.svc/GetContentList?modilarId=101&pageNo=" + page);
            for (JsonElement row : new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("Contents")) {
                if (row.getAsJsonObject().get("Id").getAsLong() == id) {
                    return new Gson().fromJson(row, SimpleNews.class);
                }
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The web view inside the X5 view (the system one, as the SDK falls back without its core). */
    static WebView engine(View x5) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) x5).getView();
    }

    /** The last URL or javascript: call the view was given. */
    static String lastUrl(View x5) {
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
        get(url);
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

    static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(url, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
