package standin.newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the news app's backend, its data: the seed file news-seed.json (read from the class
 * path, with "{base}" replaced by the server's own address) and, in memory, everything clients send
 * (sessions, users, captchas, comments, praise, collections, shares, feedback, follows, uploads,
 * department questions, stored files, issued STS keys, live likes and comments). The servers lock
 * this object around each request.
 */
final class NewsStore {

    /** A client known by the Token that Encryptinit handed out; userId 0 = not logged in. */
    static final class Session {
        final String token;
        long userId;
        String appVersion = "";
        /** The push client id sent at the last init, "" when none. */
        String pushClientId = "";

        Session(String token) {
            this.token = token;
        }
    }

    final JsonObject seed;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<Long, JsonObject> contents = new LinkedHashMap<>();
    final Map<Long, JsonObject> uploads = new LinkedHashMap<>();
    final Map<Long, JsonObject> opinions = new LinkedHashMap<>();
    final Map<Long, JsonObject> questions = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** "objType|operType|id" -> owners who sent that praise. */
    final Map<String, Set<String>> praises = new HashMap<>();
    /** owner -> collected content ids / followed account ids. */
    final Map<String, Set<Long>> collections = new HashMap<>();
    final Map<String, Set<Long>> follows = new HashMap<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Integer> searches = new HashMap<>();
    /** Stored files (user heads, OSS objects, the update package) by path, and their content types. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** STS AccessKeyId -> {AccessKeySecret, SecurityToken, ExpiresAt}. */
    final Map<String, JsonObject> stsKeys = new HashMap<>();
    final Map<Long, JsonObject> lives = new LinkedHashMap<>();
    final Map<Long, JsonObject> reports = new LinkedHashMap<>();
    private long lastId = 100000;

    NewsStore(String base) {
        seed = new JsonParser().parse(readSeed().replace("{base}", base)).getAsJsonObject();
        index(list("contents"), "Id", contents, seed.getAsJsonObject("contentDefaults"));
        index(list("footer"), "Id", null, seed.getAsJsonObject("footerDefaults"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("localFooters").entrySet()) {
            index(e.getValue().getAsJsonArray(), "Id", null, seed.getAsJsonObject("footerDefaults"));
        }
        index(list("users"), "Id", users, null);
        index(list("uploads"), "Id", uploads, null);
        index(list("opinions"), "Id", opinions, null);
        index(list("questions"), "Id", questions, null);
        index(seed.getAsJsonObject("live").getAsJsonArray("lives"), "id", lives, null);
        index(seed.getAsJsonObject("live").getAsJsonArray("reports"), "id", reports, null);
        for (JsonElement c : list("comments")) {
            comments.add(c.getAsJsonObject());
        }
        addUpdatePackage(base);
    }

    /** The package GetVersion's UrlPackage names, when it lies on this server: a small zip telling its version. */
    private void addUpdatePackage(String base) {
        JsonObject version = seed.getAsJsonObject("version");
        String url = version.get("UrlPackage").getAsString();
        if (!url.startsWith(base + "/file/")) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.get("Version").getAsString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String path = url.substring((base + "/file/").length());
        files.put(path, bytes.toByteArray());
        fileTypes.put(path, "application/vnd.android.package-archive");
    }

    private static String readSeed() {
        try (InputStream in = NewsStore.class.getResourceAsStream("/news-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("news-seed.json is not on the class path");
            }
            return new String(NewsServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills each item's missing fields from the defaults and puts it in the map by its id. */
    private static void index(JsonArray items, String idKey, Map<Long, JsonObject> into, JsonObject defaults) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (defaults != null) {
                for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                    if (!item.has(d.getKey())) {
                        item.add(d.getKey(), d.getValue());
                    }
                }
            }
            if (into != null) {
                into.put(item.get(idKey).getAsLong(), item);
            }
        }
    }

    long nextId() {
        return ++lastId;
    }

    /** A top-level seed array, or an empty one. */
    JsonArray list(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The entry of a seed map for a modilar: by its id, else by its template, else "default"; a
     * string entry names another entry of the same map.
     */
    JsonElement keyed(String name, long id, String template) {
        JsonObject map = seed.getAsJsonObject(name);
        JsonElement e = map.get(String.valueOf(id));
        if (e == null && template != null) {
            e = map.get(template);
        }
        if (e == null) {
            e = map.get("default");
        }
        while (e != null && e.isJsonPrimitive()) {
            e = map.get(e.getAsString());
        }
        return e;
    }

    /** The footer item, channel, module or account with this id, or null. */
    JsonObject modilar(long id) {
        List<JsonArray> lists = new ArrayList<>();
        lists.add(list("footer"));
        lists.add(list("centre"));
        for (String local : new String[]{"localFooters", "localChannels"}) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(local).entrySet()) {
                lists.add(e.getValue().getAsJsonArray());
            }
        }
        lists.add(list("channels"));
        lists.add(list("moreChannels"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("children").entrySet()) {
            if (e.getValue().isJsonArray()) {
                lists.add(e.getValue().getAsJsonArray());
            }
        }
        lists.add(accounts());
        for (JsonArray items : lists) {
            for (JsonElement e : items) {
                if (e.getAsJsonObject().get("Id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    String template(long id) {
        JsonObject m = modilar(id);
        return m == null || !m.has("Template") ? null : m.get("Template").getAsString();
    }

    /** Every subscription account of every range. */
    JsonArray accounts() {
        JsonArray all = new JsonArray();
        for (JsonElement range : seed.getAsJsonObject("ranges").getAsJsonArray("Ranges")) {
            all.addAll(range.getAsJsonObject().getAsJsonArray("Accounts"));
        }
        return all;
    }

    JsonObject account(long id) {
        for (JsonElement e : accounts()) {
            if (e.getAsJsonObject().get("Id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(s.token, s);
        return s;
    }

    /** The first user whose field equals the value (never for an empty value). */
    JsonObject userBy(String field, String value) {
        for (JsonObject u : users.values()) {
            if (!value.isEmpty() && u.has(field) && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    Set<Long> set(Map<String, Set<Long>> map, String owner) {
        Set<Long> s = map.get(owner);
        if (s == null) {
            s = new LinkedHashSet<>();
            map.put(owner, s);
        }
        return s;
    }

    Set<String> praisers(long objType, long operType, long id) {
        String key = objType + "|" + operType + "|" + id;
        Set<String> s = praises.get(key);
        if (s == null) {
            s = new HashSet<>();
            praises.put(key, s);
        }
        return s;
    }
}
