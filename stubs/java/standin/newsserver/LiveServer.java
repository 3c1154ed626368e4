/*
 * Serves the live pages' JSON calls over HTTPS, bound to the loopback address only. The store's
 * lock is held while each answer is built, so views, likes and comments change one request at a
 * time. An unknown path gets an empty 404, and a runtime failure gets a 500 carrying the exception
 * text. A keystore that fails to load makes start throw IOException before the server runs.
 */
package standin.newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the NoahLive live-streaming server: the POST JSON calls of the live pages
 * (.../h5/live/getListByCompany.json, getInfo.json, h5/report/getById.json,
 * h5/comment/addLike.json, addComment.json) with the envelope {success, errMsg, data}, over HTTPS
 * with the certificate for live-api.example (and liveapi.example) in live-api.p12 (class path,
 * password below). Lives and posts come from the "live" part of news-seed.json; views, likes and
 * comments are kept, a comment that awaits approval out of the list.
 */
final class LiveServer {

    private static final String KEYSTORE = "/live-api.p12";
    private static final String PASSWORD = "standin";
    private static final int PAGE_SIZE = 10;

    private final NewsStore store;
    private final Gson gson;

    private LiveServer(NewsStore store, Gson gson) {
        this.store = store;
        this.gson = gson;
    }

    static HttpServer start(int port, NewsStore store, Gson gson) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = LiveServer.class.getResourceAsStream(KEYSTORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        }
        https.createContext("/", new LiveServer(store, gson)::handle);
        https.start();
        return https;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String text = new String(NewsServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject p = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
            String path = ex.getRequestURI().getPath();
            JsonObject reply;
            synchronized (store) {
                reply = answer(path, p);
            }
            NewsServer.send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            NewsServer.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, JsonObject p) {
        if (path.endsWith("/h5/live/getListByCompany.json")) {
            for (JsonObject live : store.lives.values()) {
                live.addProperty("numOfPartakeString", NewsServer.n(live, "numofpartake") + "人参与");
            }
            return ok(page(new ArrayList<>(store.lives.values()), NewsServer.n(p, "page")));
        }
        if (path.endsWith("/h5/live/getInfo.json")) {
            JsonObject live = store.lives.get(NewsServer.n(p, "id"));
            if (live == null) {
                return fail("直播不存在");
            }
            // A negative upNum adds nothing, so the count only grows. Each call writes the new
            // total back into the stored live, and a later list call reads it from there.
            long partake = NewsServer.n(live, "numofpartake") + Math.max(NewsServer.n(p, "upNum"), 0);
            live.addProperty("numofpartake", String.valueOf(partake));
            live.addProperty("numOfPartakeString", partake + "人参与");
            return ok(live);
        }
        if (path.endsWith("/h5/report/getById.json")) {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject report : store.reports.values()) {
                if (NewsServer.n(report, "liveId") == NewsServer.n(p, "id")) {
                    posts.add(report);
                }
            }
            Collections.reverse(posts);
            return ok(page(posts, NewsServer.n(p, "page")));
        }
        boolean like = path.endsWith("/h5/comment/addLike.json");
        if (like || path.endsWith("/h5/comment/addComment.json")) {
            JsonObject report = store.reports.get(NewsServer.n(p, "reportId"));
            if (report == null) {
                return fail("内容不存在");
            }
            if (NewsServer.s(p, "userId").isEmpty()) {
                return fail("请先登录");
            }
            if (like) {
                // liker lists the names of those who liked, as the live page shows it.
                String liker = NewsServer.s(report, "liker");
                report.addProperty("liker", (liker.isEmpty() ? "" : liker + "，") + NewsServer.s(p, "reviewer"));
                return ok(null);
            }
            if (NewsServer.s(p, "content").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            // A live that approves its comments (commentApproveType other than 2) lists them once
            // approved, and nothing approves them here.
            if (NewsServer.n(store.lives.get(NewsServer.n(report, "liveId")), "commentApproveType") != 2) {
                return ok(null);
            }
            if (!report.has("comments")) {
                report.add("comments", new JsonArray());
            }
            report.getAsJsonArray("comments").add(NewsServer.obj("ccontent", NewsServer.s(p, "content"),
                    "reviewer", NewsServer.s(p, "reviewer")));
            return ok(null);
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> items, long page) {
        return NewsServer.page(items, page, PAGE_SIZE);
    }

    private static JsonObject ok(JsonElement data) {
        return NewsServer.obj("success", true, "errMsg", "", "data", data);
    }

    private static JsonObject fail(String message) {
        return NewsServer.obj("success", false, "errMsg", message);
    }
}
