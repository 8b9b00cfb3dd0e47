// Stand-in for the app's cloud server (the real one can't be had): a small working HTTP server on 127.0.0.1.
package soldafen.nginx.annularlight.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import unnamed.ServerUrls;

/**
 * Serves every host the app names: a path's first segment (after an optional "appserver") picks the
 * area ("Login", later "Group", "Device" ...), the next one the action. Each area is one handler,
 * added with {@link #add}. Mails (verification codes) go to {@link #outbox}. start() points the
 * app's one server setting (ServerUrls) here. The listening port is one per process, so services the
 * app builds once keep working; each start() puts a fresh server (new accounts, outbox) behind it.
 */
public final class CloudServer {

    /** One area of the API. */
    public interface Area {
        Reply handle(Call call) throws IOException;
    }

    /** A request: its action, the path after it, and its parameters (JSON members, form fields, query). */
    public static final class Call {
        public final String action;
        public final String rest;
        public final Map<String, String> params;
        public final String baseUrl;
        public String area = "";
        public String method = "POST";
        public byte[] body = new byte[0];
        public Map<String, List<String>> headers = new LinkedHashMap<>();

        Call(String action, String rest, Map<String, String> params, String baseUrl) {
            this.action = action;
            this.rest = rest;
            this.params = params;
            this.baseUrl = baseUrl;
        }

        /** The first value of a request header, or "". */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return "";
        }

        /** The parameter, trimmed; "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }
    }

    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain", message.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A mail the server sent. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String code;

        Mail(String to, String subject, String code) {
            this.to = to;
            this.subject = subject;
            this.code = code;
        }
    }

    /** The reply shape the app parses: CODE, Message, resultStatus, Data. */
    public static Map<String, Object> result(String code, boolean ok, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("CODE", code);
        map.put("Message", message);
        map.put("resultStatus", ok);
        map.put("Data", data == null ? "" : data);
        return map;
    }

    static final Gson GSON = new Gson();

    public final List<Mail> outbox = new ArrayList<>();
    public final AccountArea accounts;
    public final DataArea data;
    public final OssArea oss = new OssArea(this);
    public final ReleaseArea releases = new ReleaseArea();
    public final AssistantArea assistant = new AssistantArea();
    private final Map<String, Area> areas = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static volatile CloudServer current;
    private volatile long clockOffset;

    public CloudServer() {
        accounts = new AccountArea(this);
        add("Login", accounts);
        data = new DataArea(this);
        for (String area : DataArea.AREAS) {
            add(area, data);
        }
        add(OssArea.BUCKET, oss);
        add("Oss", oss);
        add("bluetoothlight", releases);
        add("webchat", assistant);
        add("gallery", assistant);
    }

    public void add(String area, Area handler) {
        areas.put(area.toLowerCase(), handler);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Serves from now on (on a free port, the first time) and points the app's server setting here. */
    public CloudServer start() throws IOException {
        synchronized (CloudServer.class) {
            if (http == null) {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", exchange -> current.serve(exchange));
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
            }
            current = this;
        }
        System.setProperty(ServerUrls.PROPERTY, url());
        return this;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock on, so tokens and codes expire. */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    void send(String to, String subject, String code) {
        synchronized (outbox) {
            outbox.add(new Mail(to, subject, code));
        }
        System.out.println("[cloud outbox] to " + to + ": " + subject + " " + code);
    }

    /** The code in the last mail to this address, or null. */
    public String lastCode(String email) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).to.equalsIgnoreCase(email)) {
                    return outbox.get(i).code;
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            List<String> segments = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            if (!segments.isEmpty() && segments.get(0).equalsIgnoreCase("appserver")) {
                segments.remove(0);
            }
            // one segment only for a page area (webchat/)
            Area area = segments.isEmpty() ? null : areas.get(segments.get(0).toLowerCase());
            if (segments.size() == 1 && area != assistant) {
                area = null;
            }
            if (area == null) {
                reply = Reply.notFound();
            } else {
                String rest = segments.size() < 2 ? "" : String.join("/", segments.subList(2, segments.size()));
                Map<String, String> params = new LinkedHashMap<>();
                readForm(exchange.getRequestURI().getRawQuery(), params);
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (!segments.get(0).equals(OssArea.BUCKET)) {
                    readBody(new String(body, StandardCharsets.UTF_8), params);
                }
                Call call = new Call(segments.size() < 2 ? "" : segments.get(1), rest, params, url());
                call.area = segments.get(0);
                call.method = exchange.getRequestMethod();
                call.body = body;
                call.headers = exchange.getRequestHeaders();
                accounts.follow(call);
                reply = area.handle(call);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(result("500", false, "server error: " + e, ""));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(head ? new byte[0] : reply.body);
        }
    }

    private static void readBody(String body, Map<String, String> params) {
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> member : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement value = member.getValue();
                if (!value.isJsonNull()) {
                    params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else {
            readForm(body, params);
        }
    }

    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
