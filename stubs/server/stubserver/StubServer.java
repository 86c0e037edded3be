// Stand-in for the company's server (login at moveit-server.example, uploads at sync-server.example),
// serving stubs/server-data.json (-Dstub.data) over https :443 with stubs/stub-server.jks.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String[] LISTS = {"WalkAroundCheckAssignedQuestion", "WalkAroundCheckQuestion_DropDownOption",
            "WalkAroundCheckQuestion_DropDown", "WalkAroundCheckQuestion_Input", "WalkAroundCheckQuestion_YesNo",
            "WalkAroundCheckQuestion_Signature", "WalkAroundCheckString", "WalkAroundCheckStringParent", "WalkAroundCheck",
            "Container", "Trailer", "Vehicle", "Job"};
    private static final String MOBILE = "/api/1/mobile/";
    // Each Robolectric sandbox loads its own copy of this class: the copy that starts last takes the port over.
    private static final String PORT_OWNER = "stub.server.owner";
    private static StubServer instance;
    private final HttpsServer https;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private final Map<Long, JsonObject> images = new HashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private long nextId = 1;

    public static synchronized StubServer start() {
        try {
            Object owner = System.getProperties().get(PORT_OWNER);
            if (instance == null || owner != instance.https) {
                if (owner instanceof HttpServer) ((HttpServer) owner).stop(0);
                instance = new StubServer();
                System.getProperties().put(PORT_OWNER, instance.https);
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] a) {
        start();
        System.out.println("stub server on 127.0.0.1:443 (https)");
    }

    private StubServer() throws Exception {
        try (FileReader r = new FileReader(System.getProperty("stub.data", "stubs/server-data.json"))) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        JsonObject defaults = data.remove("defaults").getAsJsonObject();
        for (String table : data.keySet())
            for (JsonElement row : data.getAsJsonArray(table))
                for (String d : new String[]{"*", table})
                    if (defaults.has(d))
                        for (Map.Entry<String, JsonElement> e : defaults.getAsJsonObject(d).entrySet())
                            if (!row.getAsJsonObject().has(e.getKey())) row.getAsJsonObject().add(e.getKey(), e.getValue());
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "stubs/stub-server.jks"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext(MOBILE, this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    public synchronized List<JsonObject> received(String endpoint) {
        return new ArrayList<>(received.getOrDefault(endpoint, List.of()));
    }

    public synchronized byte[] file(long imageId) {
        return files.get(imageId);
    }

    public synchronized void reset() {
        received.clear();
        images.clear();
        files.clear();
    }

    private void handle(HttpExchange x) throws IOException {
        int code = 200;
        String out = "";
        try {
            String[] path = x.getRequestURI().getPath().substring(MOBILE.length()).split("/");
            String ep = path[0];
            byte[] body = x.getRequestBody().readAllBytes();
            String method = ep.equals("login") ? "GET" : ep.equals("uploadImage") ? "POST" : "PUT";
            JsonObject user = user(x.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                code = 401;
                x.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"moveit\"");
            } else if (!method.equals(x.getRequestMethod())) {
                code = 405;
            } else {
                out = respond(ep, path.length > 1 ? path[1] : null, body, user,
                        x.getRequestHeaders().getFirst("Content-Type"));
                if (out == null) code = 404;
            }
        } catch (RuntimeException e) {
            code = 400;
            out = String.valueOf(e);
        }
        byte[] bytes = out == null ? new byte[0] : out.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    private JsonObject user(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String[] cred = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        for (JsonElement u : data.getAsJsonArray("User")) {
            JsonObject o = u.getAsJsonObject();
            if (cred.length == 2 && o.get("email").getAsString().equals(cred[0]) && o.get("password").getAsString().equals(cred[1]))
                return o;
        }
        return null;
    }

    private synchronized String respond(String ep, String id, byte[] body, JsonObject user, String type) {
        long company = user.get("company_id").getAsLong();
        switch (ep) {
            case "login": {
                JsonObject r = new JsonObject();
                JsonObject u = user.deepCopy();
                u.remove("password");
                r.addProperty("user", gson.toJson(u));
                for (JsonElement c : data.getAsJsonArray("Company"))
                    if (c.getAsJsonObject().get("id").getAsLong() == company) r.addProperty("company", gson.toJson(c));
                for (String list : LISTS) {
                    JsonArray a = new JsonArray();
                    for (JsonElement e : data.getAsJsonArray(list)) {
                        JsonObject o = e.getAsJsonObject();
                        if (o.get("company_id").getAsLong() == company
                                && (!list.equals("Job") || o.get("user_id").equals(user.get("id")))) a.add(o);
                    }
                    r.addProperty("listOf" + list, gson.toJson(a));
                }
                return gson.toJson(r);
            }
            case "registerFirebird":
                return gson.toJson(add(ep, JsonParser.parseString(text(body)).getAsJsonObject(), "sync", 1));
            case "addWalkAroundCheckAttempts":
            case "addWalkAroundCheckAnswer_YesNos":
            case "addWalkAroundCheckAnswer_Inputs":
            case "addWalkAroundCheckAnswer_DropDowns":
            case "addJobEvents":
            case "addImages": {
                JsonArray a = new JsonArray();
                for (JsonElement e : JsonParser.parseString(text(body)).getAsJsonArray()) {
                    JsonObject o = add(ep, e.getAsJsonObject(), ep.endsWith("Attempts") ? "syncStatus" : "sync",
                            ep.equals("addImages") ? 0 : 1);
                    if (ep.equals("addImages")) images.put(o.get("id").getAsLong(), o);
                    a.add(o);
                }
                return gson.toJson(a);
            }
            case "uploadImage": {
                JsonObject img = images.get(Long.parseLong(id));
                if (img == null || img.get("company_id").getAsLong() != company) return null;
                String s = new String(body, StandardCharsets.ISO_8859_1);
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : s.split(Pattern.quote(boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head < 0 || !part.substring(0, head).matches("(?s).*name=\"file\".*")) continue;
                    byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    files.put(img.get("id").getAsLong(), content);
                    JsonObject got = new JsonObject();
                    got.addProperty("id", img.get("id").getAsLong());
                    got.addProperty("size", content.length);
                    received.computeIfAbsent(ep, k -> new ArrayList<>()).add(got);
                    img.addProperty("sync", 1);
                    return gson.toJson(img);
                }
                throw new IllegalArgumentException("no multipart \"file\" part");
            }
            default:
                return null;
        }
    }

    private JsonObject add(String ep, JsonObject o, String syncField, int sync) {
        received.computeIfAbsent(ep, k -> new ArrayList<>()).add(o.deepCopy());
        if (!o.has("id") || o.get("id").isJsonNull() || o.get("id").getAsLong() <= 0) o.addProperty("id", nextId++);
        o.addProperty(syncField, sync);
        return o;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
