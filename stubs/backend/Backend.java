// Stands in for the app's REST backend, which can't be had here: an in-memory server on 127.0.0.1
// answering the paths of networking/ApiRequest, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()}; it sets the system property {@code api.base.url}. The seed file is
 * read from {@code stubs/backend/seed.json} under the working directory, or from the path in the
 * system property {@code backend.seed}.
 */
public final class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern SESSION = Pattern.compile("/api/therapist/sessions/(\\d+)(/feedback)?");
    private static final Pattern ROOM = Pattern.compile("/api/therapist/rooms/(\\d+)");
    private static final int PER_PAGE = 15;

    private static HttpServer server;
    private static ExecutorService executor;
    private static String url;
    private static Store store;

    private Backend() {
    }

    /** Starts the server once and returns its base URL, "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (server != null) return url;
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.base.url", url);
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        System.clearProperty("api.base.url");
    }

    /** Puts the store back to the seed, dates counted from now; drops every issued token. */
    public static synchronized void reset() {
        failOnce = null;
        String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            store = new Store(JsonParser.parseReader(r).getAsJsonObject(), Instant.now());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The token the last forgot-password call made for this email, or null. */
    public static synchronized String resetTokenFor(String email) {
        return store.resetTokens.get(email.toLowerCase());
    }

    /** Whether a rooms/{session_id} call issued this token for this room name. */
    public static synchronized boolean acceptsVideoToken(String roomName, String token) {
        return roomName != null && roomName.equals(store.videoTokens.get(token));
    }

    /** Whether a chat-rooms-access call issued this token. */
    public static synchronized boolean acceptsChatToken(String token) {
        return store.chatTokens.containsKey(token);
    }

    /** The chat rooms of the therapist whom a chat-rooms-access call issued this token to: each
     *  room_sid with the chat identities in it (the therapist's email, then the client's). */
    public static synchronized Map<String, List<String>> chatRoomsOf(String token) {
        Map<String, List<String>> rooms = new HashMap<>();
        Integer me = store.chatTokens.get(token);
        for (JsonElement e : store.chatRooms) {
            JsonObject r = e.getAsJsonObject();
            if (me == null || r.get("therapist").getAsInt() != me) continue;
            rooms.put(r.get("room_sid").getAsString(), List.of(
                    store.therapists.get(me).profile.get("email").getAsString(),
                    store.clients.get(r.get("client").getAsInt()).get("email").getAsString()));
        }
        return rooms;
    }

    /** The therapist's sessions as the API renders them, by start time. */
    public static synchronized JsonArray sessionsOf(String email) {
        return store.json(store.sessionsOf(store.byEmail(email), s -> true, Comparator.comparing(s -> s.start)));
    }

    /** Test switch: the next call of this "METHOD /path" answers 500 (the switch then clears). */
    public static volatile String failOnce;

    /** The Accept-Language header of the last request. */
    public static volatile String lastLanguage;

    /** The last token given to fcm-token by this therapist, or null. */
    public static synchronized String fcmTokenOf(String email) {
        return store.byEmail(email).fcmToken;
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static Fail invalid(String message) {
        return new Fail(422, message);
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement reply;
        lastLanguage = ex.getRequestHeaders().getFirst("Accept-Language");
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!raw.isBlank()) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(raw);
                } catch (RuntimeException e) {
                    throw invalid("The given data was invalid.");
                }
                if (!parsed.isJsonObject()) throw invalid("The given data was invalid.");
                body = parsed.getAsJsonObject();
            }
            synchronized (Backend.class) {
                if ((ex.getRequestMethod() + " " + ex.getRequestURI().getPath()).equals(failOnce)) {
                    failOnce = null;
                    throw new IllegalStateException("failOnce");
                }
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
            }
        } catch (Fail f) {
            status = f.status;
            reply = message(f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = message("Server Error");
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().isBlank()) {
            throw invalid("The " + key.replace('_', ' ') + " field is required.");
        }
        return e.getAsString().trim();
    }

    private static boolean flag(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) {
            throw invalid("The " + key.replace('_', ' ') + " field must be true or false.");
        }
        return e.getAsBoolean();
    }

    private static JsonArray list(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonArray()) throw invalid("The " + key + " field must be an array.");
        return e.getAsJsonArray();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String newPassword(JsonObject body) {
        String password = text(body, "password");
        if (password.length() < 6) throw invalid("The password must be at least 6 characters.");
        return password;
    }

    private static JsonElement route(String method, String path, Map<String, List<String>> q, JsonObject body,
                                     Headers headers) {
        switch (method + " " + path) {
            case "POST /api/therapist/auth/login": return login(body);
            case "POST /api/therapist/auth/forgot-password": {
                Store.Therapist t = store.byEmail(text(body, "email"));
                if (t == null) throw invalid("We can't find a user with that email address.");
                store.resetTokens.put(t.profile.get("email").getAsString().toLowerCase(), Store.token());
                return message("We have emailed your password reset link!");
            }
            case "POST /api/therapist/auth/reset": {
                String token = text(body, "token");
                Store.Therapist t = store.byEmail(text(body, "email"));
                String password = newPassword(body);
                String email = t == null ? null : t.profile.get("email").getAsString().toLowerCase();
                if (t == null || !token.equals(store.resetTokens.get(email))) {
                    throw invalid("This password reset token is invalid.");
                }
                store.resetTokens.remove(email);
                t.password = password;
                return message("Your password has been reset!");
            }
            case "GET /api/white-lists": return store.whiteList;
            case "GET /api/feedback-questions": return store.questions;
            default:
        }
        if (!path.startsWith("/api/therapist/")) throw new Fail(404, "Not found.");
        String auth = headers.getFirst("Authorization");
        Integer id = auth != null && auth.startsWith("Bearer ") ? store.logins.get(auth.substring(7).trim()) : null;
        if (id == null) throw new Fail(401, "Unauthenticated.");
        Store.Therapist me = store.therapists.get(id);
        Instant now = Instant.now();
        switch (method + " " + path) {
            case "POST /api/therapist/auth/logout":
                store.logins.remove(auth.substring(7).trim());
                return message("Successfully logged out");
            case "POST /api/therapist/profile/check-password": {
                JsonObject o = new JsonObject();
                o.addProperty("status", text(body, "password").equals(me.password));
                return o;
            }
            case "POST /api/therapist/profile/change-password": {
                String password = newPassword(body);
                if (!password.equals(text(body, "password_confirmation"))) {
                    throw invalid("The password confirmation does not match.");
                }
                me.password = password;
                return store.user(me);
            }
            case "GET /api/therapist/profile":
            case "POST /api/therapist/profile":
                return store.user(me);
            case "POST /api/therapist/profile/auto-activating-schedule":
                me.profile.addProperty("is_automatic_activate_scheduling", flag(body, "is_automatic_activate_scheduling"));
                return store.user(me);
            case "GET /api/therapist/notification-settings": return me.notifications;
            case "POST /api/therapist/notification-settings": {
                JsonObject o = new JsonObject();
                o.addProperty("is_push_notification_enabled", flag(body, "is_push_notification_enabled"));
                o.addProperty("is_email_notification_enabled", flag(body, "is_email_notification_enabled"));
                me.notifications = o;
                return o;
            }
            case "GET /api/therapist/profile/working-times": return me.workingTimes;
            case "POST /api/therapist/profile/working-times": return workingTimes(me, body, headers);
            case "GET /api/therapist/profile/statistic/slots": return store.stats(me);
            case "GET /api/therapist/sessions":
                return page(path, q, store.sessionsOf(me, s -> s.end().isAfter(now) && status(s, q),
                        Comparator.comparing(s -> s.start)));
            case "GET /api/therapist/sessions/past":
                return page(path, q, store.sessionsOf(me, s -> !s.end().isAfter(now) && status(s, q),
                        Comparator.comparing((Store.Session s) -> s.start).reversed()));
            case "GET /api/therapist/sessions-all":
                return store.json(store.sessionsOf(me, s -> status(s, q) && type(s, q), Comparator.comparing(s -> s.start)));
            case "GET /api/therapist/sessions-new": return days(me, q);
            case "POST /api/therapist/sessions": {
                JsonArray one = new JsonArray();
                one.add(body);
                store.sessions.addAll(newSlots(me, one, Set.of()));
                return message("Slot created");
            }
            case "POST /api/therapist/sessions-multiple":
                store.sessions.addAll(newSlots(me, list(body, "slots"), Set.of()));
                return message("Slots created");
            case "DELETE /api/therapist/sessions-multiple": {
                Set<Integer> gone = deletions(me, list(body, "slots"));
                store.sessions.removeIf(s -> gone.contains(s.id));
                return message("Slots deleted");
            }
            case "POST /api/therapist/sessions-update-multiple": {
                Set<Integer> gone = deletions(me, list(body, "deleteSlots"));
                List<Store.Session> added = newSlots(me, list(body, "newSlots"), gone);
                store.sessions.removeIf(s -> gone.contains(s.id));
                store.sessions.addAll(added);
                return message("Slots updated");
            }
            case "GET /api/therapist/chat-rooms-access": {
                String token = Store.token();
                store.chatTokens.put(token, me.id);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                return o;
            }
            case "GET /api/therapist/chat-rooms": {
                JsonArray rooms = new JsonArray();
                for (JsonElement e : store.chatRooms) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("therapist").getAsInt() != me.id) continue;
                    JsonObject o = new JsonObject();
                    o.add("id", r.get("id"));
                    o.add("client", store.patient(r.get("client").getAsInt()));
                    o.add("room_sid", r.get("room_sid"));
                    rooms.add(o);
                }
                return rooms;
            }
            case "POST /api/therapist/fcm-token":
                me.fcmToken = text(body, "token");
                return message("Token saved");
            default:
        }
        Matcher m = SESSION.matcher(path);
        if (m.matches()) {
            Store.Session s = store.sessionOf(me, Integer.parseInt(m.group(1)));
            if (s == null) throw new Fail(404, "Session not found.");
            if (m.group(2) != null && method.equals("POST")) return feedback(s, body);
            if (m.group(2) == null && method.equals("DELETE")) {
                if (!s.status.equals("free")) throw invalid("Only free slots can be deleted.");
                store.sessions.remove(s);
                return message("Slot deleted");
            }
        }
        m = ROOM.matcher(path);
        if (m.matches() && method.equals("GET")) {
            Store.Session s = store.sessionOf(me, Integer.parseInt(m.group(1)));
            if (s == null) throw new Fail(404, "Session not found.");
            if (!s.status.equals("booked")) throw invalid("The session is not booked.");
            String room = "session-" + s.id;
            String token = Store.token();
            store.videoTokens.put(token, room);
            JsonObject o = new JsonObject();
            o.addProperty("room_id", room);
            o.addProperty("access_token", token);
            return o;
        }
        throw new Fail(404, "Not found.");
    }

    private static JsonElement login(JsonObject body) {
        String email = text(body, "email");
        String password = text(body, "password");
        Store.Therapist t = store.byEmail(email);
        if (t == null || !t.password.equals(password)) throw invalid("These credentials do not match our records.");
        String token = Store.token();
        store.logins.put(token, t.id);
        JsonObject tok = new JsonObject();
        tok.addProperty("access_token", token);
        tok.addProperty("token_type", "Bearer");
        tok.addProperty("expires_in", 31536000);
        JsonObject o = new JsonObject();
        o.add("data", store.user(t));
        o.add("token", tok);
        return o;
    }

    private static boolean status(Store.Session s, Map<String, List<String>> q) {
        String status = first(q, "status");
        return status == null || s.status.equals(status);
    }

    private static boolean type(Store.Session s, Map<String, List<String>> q) {
        List<String> types = q.get("type");
        return types == null || types.contains(s.type);
    }

    /** One page of 15 with links to this server, next null on the last page. */
    private static JsonObject page(String path, Map<String, List<String>> q, List<Store.Session> all) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(first(q, "page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        int from = Math.min(all.size(), (page - 1) * PER_PAGE);
        List<Store.Session> items = all.subList(from, Math.min(all.size(), from + PER_PAGE));
        String status = first(q, "status");
        String link = url + path + "?" + (status == null ? "" : "status=" + URLEncoder.encode(status, StandardCharsets.UTF_8) + "&")
                + "page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", link + 1);
        links.addProperty("last", link + last);
        links.addProperty("prev", page > 1 ? link + (page - 1) : null);
        links.addProperty("next", page < last ? link + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", items.isEmpty() ? null : from + 1);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("path", url + path);
        meta.addProperty("to", items.isEmpty() ? null : from + items.size());
        meta.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("data", store.json(items));
        o.add("links", links);
        o.add("meta", meta);
        return o;
    }

    /** Sessions of `days` days from `start` (a date in `timezone`), one entry per day. */
    private static JsonArray days(Store.Therapist me, Map<String, List<String>> q) {
        LocalDate start;
        ZoneId zone;
        int days;
        try {
            start = LocalDate.parse(String.valueOf(first(q, "start")));
            zone = first(q, "timezone") == null ? ZoneOffset.UTC : ZoneId.of(first(q, "timezone"));
            days = first(q, "days") == null ? 7 : Integer.parseInt(first(q, "days"));
        } catch (DateTimeException | NumberFormatException e) {
            throw invalid("The start, timezone or days field is invalid.");
        }
        if (days < 1) throw invalid("The days must be at least 1.");
        JsonArray out = new JsonArray();
        for (int d = 0; d < days; d++) {
            LocalDate day = start.plusDays(d);
            List<Store.Session> list = store.sessionsOf(me, s -> s.start.atZone(zone).toLocalDate().equals(day)
                    && status(s, q) && type(s, q), Comparator.comparing(s -> s.start));
            JsonObject o = new JsonObject();
            o.addProperty("date", day.toString());
            o.addProperty("next", day.plusDays(1).toString());
            o.add("sessions", store.json(list));
            out.add(o);
        }
        return out;
    }

    /** Checks every {type, session_start} first; returns the new free slots without adding them. */
    private static List<Store.Session> newSlots(Store.Therapist me, JsonArray slots, Set<Integer> deleting) {
        List<Store.Session> added = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : slots) {
            if (!e.isJsonObject()) throw invalid("Each slot must be an object.");
            String type = text(e.getAsJsonObject(), "type");
            if (!Store.TYPES.contains(type)) throw invalid("The selected type is invalid.");
            Instant start;
            try {
                start = LocalDateTime.parse(text(e.getAsJsonObject(), "session_start"), Store.DATE_TIME)
                        .toInstant(ZoneOffset.UTC);
            } catch (DateTimeException x) {
                throw invalid("The session start does not match the format Y-m-d H:i:s.");
            }
            if (!start.isAfter(Instant.now())) throw invalid("The session start must be a date after now.");
            boolean taken = store.sessions.stream().anyMatch(s -> s.therapist == me.id && !deleting.contains(s.id)
                    && s.type.equals(type) && s.start.equals(start));
            if (taken || !seen.add(type + start)) throw invalid("A slot already exists at " + Store.DATE_TIME.format(start) + ".");
        }
        for (JsonElement e : slots) {
            JsonObject o = e.getAsJsonObject();
            added.add(store.newSession(me, o.get("type").getAsString(),
                    LocalDateTime.parse(o.get("session_start").getAsString().trim(), Store.DATE_TIME).toInstant(ZoneOffset.UTC)));
        }
        return added;
    }

    private static Set<Integer> deletions(Store.Therapist me, JsonArray slots) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : slots) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : null;
            Store.Session s;
            try {
                s = id == null ? null : store.sessionOf(me, id.getAsInt());
            } catch (RuntimeException x) {
                s = null;
            }
            if (s == null) throw invalid("The selected slot id is invalid.");
            if (!s.status.equals("free")) throw invalid("Only free slots can be deleted.");
            ids.add(s.id);
        }
        return ids;
    }

    private static JsonArray workingTimes(Store.Therapist me, JsonObject body, Headers headers) {
        JsonArray times = new JsonArray();
        for (JsonElement e : list(body, "times")) {
            if (!e.isJsonObject()) throw invalid("Each time must be an object.");
            JsonObject t = e.getAsJsonObject();
            JsonObject w = new JsonObject();
            try {
                int day = Integer.parseInt(text(t, "num_of_day"));
                if (day < 1 || day > 7) throw invalid("The num of day must be between 1 and 7.");
                w.addProperty("num_of_day", day);
                w.addProperty("start", LocalTime.parse(text(t, "start"), Store.TIME).format(Store.TIME));
                w.addProperty("end", LocalTime.parse(text(t, "end"), Store.TIME).format(Store.TIME));
            } catch (DateTimeException | NumberFormatException x) {
                throw invalid("The times must be a day from 1 to 7 with start and end as H:i:s.");
            }
            times.add(w);
        }
        boolean create = flag(body, "create_slots");
        me.workingTimes = times;
        if (create) {
            String tz = headers.getFirst("Timezone");
            ZoneId zone;
            try {
                zone = tz == null ? ZoneOffset.UTC : ZoneId.of(tz);
            } catch (DateTimeException x) {
                zone = ZoneOffset.UTC;
            }
            store.createSlotsFromWorkingTimes(me, zone);
        }
        return times;
    }

    private static JsonObject feedback(Store.Session s, JsonObject body) {
        if (!s.status.equals("booked")) throw invalid("Only booked sessions take feedback.");
        JsonElement stars = body.has("stars") ? body.get("stars") : JsonNull.INSTANCE;
        if (!stars.isJsonNull()) {
            int n;
            try {
                n = stars.getAsInt();
            } catch (RuntimeException x) {
                n = 0;
            }
            if (n < 1 || n > 5) throw invalid("The stars must be between 1 and 5.");
        }
        JsonObject f = new JsonObject();
        f.add("stars", stars);
        f.add("question", body.has("question") ? body.get("question") : JsonNull.INSTANCE);
        f.add("text", body.has("text") ? body.get("text") : JsonNull.INSTANCE);
        s.feedback = f;
        return message("Feedback saved");
    }
}
