/*
 * Part of the backend stand-in (see BackendStandIn): every count of a user's words, worked out
 * from the stored word data of words.json: db "wordStatus" {uid: {wordId: status}} (1 seen,
 * 2 mastered, 3 wrong, 4 not sure; 0 new), "errors" {uid: [wordId]} (the error book), "collects"
 * {uid: [wordId]} and "studyRecords" {uid: [{type, groupId, lexiconId, words: [{wordId,
 * wordStatus}], date, time}]} (study, practice and review rounds). Each route that answers such
 * counts takes them from here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class Counts {

    private Counts() {
    }

    /**
     * The user's counts over the words whose key (lexiconId, unitId or groupId) is value, as the
     * app's UserLexiconInfoBean: total words, learned (status 1 or more), mastered (status 2),
     * in the error book, collected, due for review (see due) and reviewed today; with the user's
     * clock days and today's words (see days and todayCount).
     */
    static JsonObject of(BackendStandIn s, String uid, String key, int value) {
        JsonArray errors = mine(s, "errors", uid, new JsonArray()).getAsJsonArray();
        JsonArray collects = mine(s, "collects", uid, new JsonArray()).getAsJsonArray();
        Set<Integer> reviewed = reviewedToday(s, uid);
        int total = 0, learned = 0, mastered = 0, errorCount = 0, collectCount = 0, due = 0, reviewCount = 0;
        for (JsonElement e : s.db.getAsJsonArray("words")) {
            JsonObject word = e.getAsJsonObject();
            if (word.get(key).getAsInt() != value) {
                continue;
            }
            int id = word.get("id").getAsInt();
            int status = status(s, uid, id);
            total++;
            learned += status >= 1 ? 1 : 0;
            mastered += status == 2 ? 1 : 0;
            errorCount += has(errors, id) ? 1 : 0;
            collectCount += has(collects, id) ? 1 : 0;
            due += status >= 1 && !reviewed.contains(id) ? 1 : 0;
            reviewCount += reviewed.contains(id) ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("total", total);
        counts.addProperty("learningCount", learned);
        counts.addProperty("masterCount", mastered);
        counts.addProperty("errorCount", errorCount);
        counts.addProperty("collectCount", collectCount);
        counts.addProperty("reviewSum", due);
        counts.addProperty("reviewCount", reviewCount);
        counts.addProperty("clockDays", days(s, uid).size());
        counts.addProperty("todayCount", todayCount(s, uid));
        return counts;
    }

    /** A word is due for review once the user learned it and it was not in a review round today. */
    static boolean due(BackendStandIn s, String uid, JsonObject word) {
        int id = word.get("id").getAsInt();
        return status(s, uid, id) >= 1 && !reviewedToday(s, uid).contains(id);
    }

    /** The stored status of the user's word (0 when none is stored). */
    static int status(BackendStandIn s, String uid, int wordId) {
        JsonElement status = mine(s, "wordStatus", uid, new JsonObject()).getAsJsonObject().get(String.valueOf(wordId));
        return status == null ? 0 : status.getAsInt();
    }

    /** The days of the user's rounds (clock-in days). */
    static TreeSet<LocalDate> days(BackendStandIn s, String uid) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonElement r : mine(s, "studyRecords", uid, new JsonArray()).getAsJsonArray()) {
            LocalDate day = day(r.getAsJsonObject());
            if (day != null) {
                days.add(day);
            }
        }
        return days;
    }

    /** How many different words the user's rounds of today held. */
    static int todayCount(BackendStandIn s, String uid) {
        Set<Integer> words = new HashSet<>();
        for (JsonObject r : today(s, uid)) {
            if (r.has("words")) {
                for (JsonElement w : r.getAsJsonArray("words")) {
                    words.add(w.getAsJsonObject().get("wordId").getAsInt());
                }
            }
        }
        return words.size();
    }

    /** The words in the user's review rounds of today. */
    private static Set<Integer> reviewedToday(BackendStandIn s, String uid) {
        Set<Integer> words = new HashSet<>();
        for (JsonObject r : today(s, uid)) {
            if (r.has("type") && "review".equals(r.get("type").getAsString()) && r.has("words")) {
                for (JsonElement w : r.getAsJsonArray("words")) {
                    words.add(w.getAsJsonObject().get("wordId").getAsInt());
                }
            }
        }
        return words;
    }

    private static List<JsonObject> today(BackendStandIn s, String uid) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement r : mine(s, "studyRecords", uid, new JsonArray()).getAsJsonArray()) {
            if (LocalDate.now().equals(day(r.getAsJsonObject()))) {
                today.add(r.getAsJsonObject());
            }
        }
        return today;
    }

    /** The day of a round: of its time, else of its date. */
    private static LocalDate day(JsonObject record) {
        if (record.has("time")) {
            return Instant.ofEpochMilli(record.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return record.has("date") ? LocalDate.parse(record.get("date").getAsString()) : null;
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The user's entry of a per-user map of the db, or the empty value (not stored). */
    static JsonElement mine(BackendStandIn s, String map, String uid, JsonElement empty) {
        JsonElement mine = uid == null || !s.db.has(map) ? null : s.db.getAsJsonObject(map).get(uid);
        return mine == null ? empty : mine;
    }
}
