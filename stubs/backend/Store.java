// Stands in for the app's REST backend, which can't be had here: the in-memory data behind Backend,
// built from seed.json with session times relative to the moment it is loaded.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Builds in-memory therapists, clients and sessions from the seed once, in the constructor, and
 * numbers sessions from a counter that newSession advances even for a session that is never added.
 * Lookups filter the single sessions list by therapist id, and json gives the wire shape, deriving
 * each end from the type's length. user and stats count against the clock at each call rather than
 * the load time, so their results shift as time passes. createSlotsFromWorkingTimes appends free
 * slots for seven days, skipping starts already past and any that clash with a same-type slot at
 * that start or overlap a session that is not free.
 */
final class Store {

    static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final List<String> TYPES = List.of("video", "video_small", "chat");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Therapist {
        int id;
        String password;
        JsonObject profile;
        JsonObject notifications;
        JsonArray workingTimes;
        String fcmToken;
    }

    static final class Session {
        int id;
        int therapist;
        Integer client;
        Instant start;
        String type;
        String status;
        int price;
        JsonElement order = JsonNull.INSTANCE;
        JsonElement symptoms = JsonNull.INSTANCE;
        JsonElement firstMatching = JsonNull.INSTANCE;
        JsonElement feedback = JsonNull.INSTANCE;

        Instant end() {
            return start.plus(minutes(type), ChronoUnit.MINUTES);
        }
    }

    final Map<Integer, Therapist> therapists = new LinkedHashMap<>();
    final Map<Integer, JsonObject> clients = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final JsonArray questions;
    final JsonArray chatRooms;
    final JsonObject whiteList;
    final Map<String, Integer> logins = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, String> videoTokens = new HashMap<>();
    final Map<String, Integer> chatTokens = new HashMap<>();
    private int nextSessionId = 1;

    // Lengths as in the app's SessionType: video 50 minutes, video_small and chat 25.
    static int minutes(String type) {
        return type.equals("video") ? 50 : 25;
    }

    Store(JsonObject seed, Instant now) {
        for (JsonElement e : seed.getAsJsonArray("therapists")) {
            JsonObject o = e.getAsJsonObject();
            Therapist t = new Therapist();
            t.profile = o.getAsJsonObject("profile").deepCopy();
            t.id = t.profile.get("id").getAsInt();
            t.password = o.get("password").getAsString();
            t.notifications = o.getAsJsonObject("notification_settings").deepCopy();
            t.workingTimes = o.getAsJsonArray("working_times").deepCopy();
            therapists.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("clients")) {
            clients.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        // "in_minutes" counts from this minute; "in_days"/"in_hours" from this hour, so slots sit on
        // the hour grid the app builds. "repeat" copies an entry, moved by "every_hours" each time.
        Instant minute = now.truncatedTo(ChronoUnit.MINUTES);
        Instant hour = now.truncatedTo(ChronoUnit.HOURS);
        for (JsonElement e : seed.getAsJsonArray("sessions")) {
            JsonObject o = e.getAsJsonObject();
            Instant first = o.has("in_minutes")
                    ? minute.plus(o.get("in_minutes").getAsLong(), ChronoUnit.MINUTES)
                    : hour.plus(num(o, "in_days") * 24 + num(o, "in_hours"), ChronoUnit.HOURS);
            for (int i = 0; i < Math.max(1, num(o, "repeat")); i++) {
                Session s = newSession(therapists.get(o.get("therapist").getAsInt()),
                        o.get("type").getAsString(), first.plus((long) i * num(o, "every_hours"), ChronoUnit.HOURS));
                s.status = o.get("status").getAsString();
                s.client = o.has("client") ? o.get("client").getAsInt() : null;
                for (String k : new String[]{"order", "symptoms", "first_matching_symptoms", "therapist_feedback"}) {
                    if (!o.has(k)) continue;
                    JsonElement v = o.get(k).deepCopy();
                    if (k.equals("order")) s.order = v;
                    else if (k.equals("symptoms")) s.symptoms = v;
                    else if (k.equals("first_matching_symptoms")) s.firstMatching = v;
                    else s.feedback = v;
                }
                sessions.add(s);
            }
        }
        questions = seed.getAsJsonArray("feedback_questions");
        chatRooms = seed.getAsJsonArray("chat_rooms");
        whiteList = seed.getAsJsonObject("white_list");
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static String token() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    Therapist byEmail(String email) {
        for (Therapist t : therapists.values()) {
            if (t.profile.get("email").getAsString().equalsIgnoreCase(email)) return t;
        }
        return null;
    }

    /** A free slot (not yet added) priced from the therapist's price for its type. */
    Session newSession(Therapist t, String type, Instant start) {
        Session s = new Session();
        s.id = nextSessionId++;
        s.therapist = t.id;
        s.type = type;
        s.start = start;
        s.status = "free";
        JsonElement price = t.profile.get(type + "_price");
        s.price = price == null || price.isJsonNull() ? 0 : price.getAsInt();
        return s;
    }

    List<Session> sessionsOf(Therapist t, Predicate<Session> filter, Comparator<Session> order) {
        return sessions.stream().filter(s -> s.therapist == t.id && filter.test(s)).sorted(order)
                .collect(Collectors.toList());
    }

    Session sessionOf(Therapist t, int id) {
        for (Session s : sessions) {
            if (s.id == id && s.therapist == t.id) return s;
        }
        return null;
    }

    JsonObject user(Therapist t) {
        Instant now = Instant.now();
        Instant week = now.plus(7, ChronoUnit.DAYS);
        JsonObject u = t.profile.deepCopy();
        u.addProperty("free_slots_next_week", sessionsOf(t, s -> s.status.equals("free")
                && s.start.isAfter(now) && s.start.isBefore(week), Comparator.comparing(s -> s.id)).size());
        u.addProperty("booked_slots_for_next_week_count", sessionsOf(t, s -> s.status.equals("booked")
                && s.start.isAfter(now) && s.start.isBefore(week), Comparator.comparing(s -> s.id)).size());
        return u;
    }

    JsonObject patient(Integer id) {
        JsonObject c = id == null ? null : clients.get(id);
        if (c == null) return null;
        JsonObject p = c.deepCopy();
        // Patient uses an annotation Gson does not read, so the field names go along as well.
        p.add("name", c.get("full_name"));
        p.add("avatar", c.get("avatar_id"));
        return p;
    }

    JsonObject json(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("session_start", DATE_TIME.format(s.start));
        o.addProperty("session_end", DATE_TIME.format(s.end()));
        o.addProperty("type", s.type);
        o.addProperty("status", s.status);
        o.addProperty("price", s.price);
        o.add("patient", patient(s.client));
        o.add("order", s.order);
        o.add("symptoms", s.symptoms);
        o.add("first_matching_symptoms", s.firstMatching);
        o.add("therapist_feedback", s.feedback);
        return o;
    }

    JsonArray json(List<Session> list) {
        JsonArray a = new JsonArray();
        list.forEach(s -> a.add(json(s)));
        return a;
    }

    JsonObject stats(Therapist t) {
        Instant now = Instant.now();
        JsonObject o = new JsonObject();
        List<Session> mine = sessionsOf(t, s -> true, Comparator.comparing(s -> s.id));
        o.addProperty("sessions_availability", mine.stream().anyMatch(s -> s.status.equals("free") && s.start.isAfter(now)));
        for (String type : TYPES) {
            o.addProperty("total_booked_" + type + "_sessions", count(mine, s -> s.type.equals(type) && s.status.equals("booked")));
            o.addProperty("total_availability_" + type + "_slots_added", count(mine, s -> s.type.equals(type)));
        }
        o.addProperty("total_availability_slots_added", mine.size());
        for (String type : TYPES) {
            o.addProperty("upcoming_" + type + "_sessions_count", count(mine, s -> s.type.equals(type)
                    && s.status.equals("booked") && s.end().isAfter(now)));
            o.addProperty("past_" + type + "_sessions_count", count(mine, s -> s.type.equals(type)
                    && s.status.equals("booked") && !s.end().isAfter(now)));
        }
        return o;
    }

    private static long count(List<Session> list, Predicate<Session> p) {
        return list.stream().filter(p).count();
    }

    /**
     * Free slots for the next 7 days (today first, in the given zone) inside the working times:
     * video every hour, video_small every half hour, for the types the therapist offers.
     */
    void createSlotsFromWorkingTimes(Therapist t, ZoneId zone) {
        Instant now = Instant.now();
        LocalDate today = LocalDate.now(zone);
        for (int d = 0; d < 7; d++) {
            LocalDate day = today.plusDays(d);
            for (JsonElement e : t.workingTimes) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("num_of_day").getAsInt() != day.getDayOfWeek().getValue()) continue;
                ZonedDateTime from = day.atTime(LocalTime.parse(w.get("start").getAsString(), TIME)).atZone(zone);
                LocalTime endTime = LocalTime.parse(w.get("end").getAsString(), TIME);
                // "23:59:59" and "00:00:00" both mean the end of the day.
                ZonedDateTime to = endTime.equals(LocalTime.MIDNIGHT) || endTime.equals(LocalTime.of(23, 59, 59))
                        ? day.plusDays(1).atStartOfDay(zone) : day.atTime(endTime).atZone(zone);
                addSlots(t, "video", 60, from, to, now);
                addSlots(t, "video_small", 30, from, to, now);
            }
        }
    }

    private void addSlots(Therapist t, String type, int step, ZonedDateTime from, ZonedDateTime to, Instant now) {
        JsonElement offered = t.profile.get("is_" + type + "_session_offered");
        if (offered == null || !offered.getAsBoolean()) return;
        for (Instant at = from.toInstant(); !at.plus(minutes(type), ChronoUnit.MINUTES).isAfter(to.toInstant());
             at = at.plus(step, ChronoUnit.MINUTES)) {
            Instant start = at, end = at.plus(minutes(type), ChronoUnit.MINUTES);
            // Skips a slot already there and any time a booked or blocked session covers.
            boolean taken = sessions.stream().anyMatch(s -> s.therapist == t.id && (s.type.equals(type) && s.start.equals(start)
                    || !s.status.equals("free") && s.start.isBefore(end) && s.end().isAfter(start)));
            if (start.isAfter(now) && !taken) sessions.add(newSession(t, type, start));
        }
    }
}
