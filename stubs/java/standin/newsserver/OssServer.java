/*
 * Accepts only PUT and stores each body under its URL path, unlike OSS, which also serves reads
 * and other operations; the bucket in the Host header is ignored, so all buckets share one key
 * space.
 */
package standin.newsserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Stand-in for the Alibaba OSS object store, as far as the app's upload path uses it: PutObject
 * on http://&lt;bucket&gt;.oss-cn-hangzhou.aliyuncs.com/&lt;key&gt;, accepting only
 * unexpired STS keys that the news server's GetStsToken handed out (AccessKeyId in the
 * "Authorization: OSS id:signature" header, x-oss-security-token). Objects are kept by key, so the
 * news server serves them as &lt;base&gt;/file/&lt;key&gt;; errors are OSS XML.
 */
final class OssServer {

    private final NewsStore store;

    private OssServer(NewsStore store) {
        this.store = store;
    }

    static HttpServer start(int port, NewsStore store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new OssServer(store)::handle);
        http.start();
        return http;
    }

    private void handle(HttpExchange ex) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        try {
            byte[] body = NewsServer.readAll(ex.getRequestBody());
            String key = ex.getRequestURI().getPath().substring(1);
            synchronized (store) {
                if (!"PUT".equals(ex.getRequestMethod()) || key.isEmpty()) {
                    error(ex, 405, "MethodNotAllowed", "Only PutObject is supported.", requestId);
                } else {
                    put(ex, key, body, requestId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 500, "InternalError", String.valueOf(e), requestId);
        } finally {
            ex.close();
        }
    }

    private void put(HttpExchange ex, String key, byte[] bytes, String requestId) throws Exception {
        String auth = NewsServer.header(ex, "Authorization");
        // Only the AccessKeyId before the colon is used; the signature after it is never checked,
        // unlike OSS, which rejects a wrong signature.
        String keyId = auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : "";
        JsonObject sts = store.stsKeys.get(keyId);
        if (sts == null) {
            error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", requestId);
            return;
        }
        if (!NewsServer.s(sts, "Token").equals(NewsServer.header(ex, "x-oss-security-token"))
                || NewsServer.n(sts, "ExpiresAt") < System.currentTimeMillis()) {
            error(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid or expired.", requestId);
            return;
        }
        String type = NewsServer.header(ex, "Content-Type");
        store.files.put(key, bytes);
        store.fileTypes.put(key, type.isEmpty() ? "application/octet-stream" : type);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            etag.append(String.format("%02X", b));
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.sendResponseHeaders(200, -1);
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + NewsServer.header(ex, "Host") + "</HostId></Error>";
        NewsServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
