/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the study screens. The
 * units, groups and words come from words.json (db "units", "groups", "words"); what the user
 * does is kept per user: db "wordStatus" {uid: {wordId: status}} (1 seen, 2 mastered),
 * db "collects" {uid: [wordId]}, db "studyRecords" {uid: [{groupId, lexiconId, status, words,
 * date, time}]}; the counts come from Counts. study.json adds the practice modes
 * ("practiceModes", one per question type that PracticeRoutes builds, also offered for error,
 * collected and review words), the pictures and sentences of the clock-in card.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class StudyRoutes {

    private StudyRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("study");

        // The units of a lexicon (the user's own when none is named), each with its one lesson and
        // the user's learned words over all words.
        s.on("api/study/units", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, uid, req.intParam("lexiconId", 0));
            JsonArray units = new JsonArray();
            int n = 0;
            for (JsonElement e : s.db.getAsJsonArray("units")) {
                JsonObject unit = e.getAsJsonObject();
                if (unit.get("lexiconId").getAsInt() != lexiconId) {
                    continue;
                }
                JsonObject counts = Counts.of(s, uid, "unitId", unit.get("id").getAsInt());
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", unit.get("id").getAsInt());
                lesson.addProperty("lessonNum", unit.get("name").getAsString());
                lesson.add("learningCount", counts.get("learningCount"));
                lesson.add("wordCount", counts.get("total"));
                JsonArray lessons = new JsonArray();
                lessons.add(lesson);
                JsonObject item = new JsonObject();
                item.addProperty("id", unit.get("id").getAsInt());
                item.addProperty("unitNum", "Unit " + (++n));
                item.addProperty("title", unit.get("name").getAsString());
                item.add("learningCount", counts.get("learningCount"));
                item.add("wordCount", counts.get("total"));
                item.add("lessonList", lessons);
                units.add(item);
            }
            return units;
        });

        // The word groups of a lesson (unit): studied groups (with a study record) have status 1,
        // or 2 once every word is mastered; groupAccuracy is the share of mastered words.
        s.on("api/study/groups", req -> {
            String uid = uid(s, req);
            int lessonId = req.intParam("lessonId", 0);
            JsonArray groups = new JsonArray();
            int n = 0;
            for (JsonElement e : s.db.getAsJsonArray("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("unitId").getAsInt() != lessonId) {
                    continue;
                }
                int groupId = group.get("id").getAsInt();
                JsonObject counts = Counts.of(s, uid, "groupId", groupId);
                int all = counts.get("total").getAsInt();
                int mastered = counts.get("masterCount").getAsInt();
                boolean studied = lastRecord(s, uid, groupId) != null;
                JsonObject item = new JsonObject();
                item.addProperty("id", groupId);
                item.addProperty("groupNum", ++n);
                item.addProperty("name", group.get("name").getAsString());
                item.addProperty("wordCount", all);
                item.addProperty("status", !studied ? 0 : mastered == all ? 2 : 1);
                item.addProperty("groupAccuracy", !studied ? "0" : accuracy(mastered, all));
                item.addProperty("isPractice", 0);
                groups.add(item);
            }
            if (groups.size() == 0) {
                throw new BackendStandIn.Failure(404, "该课暂无单词组");
            }
            return groups;
        });

        // The words of a group; groupId -1 asks for the next group of the lexicon not studied yet.
        s.on("api/study/groupWords", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, uid, req.intParam("lexiconId", 0));
            int groupId = req.intParam("groupId", -1);
            JsonObject group = groupId == -1 ? nextGroup(s, uid, lexiconId) : find(s, "groups", groupId, "该单词组不存在");
            JsonArray words = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                if (e.getAsJsonObject().get("groupId").getAsInt() == group.get("id").getAsInt()) {
                    words.add(wordBean(s, uid, e.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("groupId", group.get("id").getAsInt());
            data.add("words", words);
            return data;
        });

        // Stores the status of the words (1 seen, 2 mastered); the answer is the new counts.
        s.on("api/study/wordStatus", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, uid, req.intParam("bookId", 0));
            int status = req.intParam("wordStatus", -1);
            if (status < 0 || status > 4) {
                throw new BackendStandIn.Failure(400, "单词状态错误");
            }
            JsonElement ids = req.body.get("wordIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new BackendStandIn.Failure(400, "请选择单词");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                setStatus(s, uid, find(s, "words", id.getAsInt(), "单词不存在"), status);
            }
            return counters(s, uid, lexiconId);
        });

        // Collects the word, or takes it out of the collection when it is in; the answer is the
        // counts with the new collect count.
        s.on("api/study/collect", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, uid, req.intParam("bookId", 0));
            int wordId = find(s, "words", req.intParam("wordId", 0), "单词不存在").get("id").getAsInt();
            JsonArray collects = userArray(s, "collects", uid);
            int at = indexOf(collects, wordId);
            if (at >= 0) {
                collects.remove(at);
            } else {
                collects.add(wordId);
            }
            return counters(s, uid, lexiconId);
        });

        // A finished study round: kept as a study record (its day counts as a clock-in day), its
        // words' status stored.
        s.on("api/study/submit", req -> {
            JsonObject user = s.user(req);
            String uid = user.get("uid").getAsString();
            int lexiconId = lexiconId(s, uid, req.intParam("bookId", 0));
            JsonObject group = find(s, "groups", req.intParam("groupId", 0), "该单词组不存在");
            JsonElement words = req.body.get("words");
            if (words == null || !words.isJsonArray() || words.getAsJsonArray().size() == 0) {
                throw new BackendStandIn.Failure(400, "没有可提交的单词");
            }
            for (JsonElement w : words.getAsJsonArray()) {
                JsonObject word = w.getAsJsonObject();
                setStatus(s, uid, find(s, "words", word.get("wordId").getAsInt(), "单词不存在"),
                        word.get("wordStatus").getAsInt());
            }
            JsonObject record = new JsonObject();
            record.addProperty("groupId", group.get("id").getAsInt());
            record.addProperty("lexiconId", lexiconId);
            record.addProperty("status", req.intParam("status", 1));
            record.add("words", words.deepCopy());
            record.addProperty("date", today());
            record.addProperty("time", System.currentTimeMillis());
            userArray(s, "studyRecords", uid).add(record);
            user.addProperty("isClock", 1);
            return counters(s, uid, lexiconId);
        });

        // Today's clock-in card: days clocked in, the words of today's rounds, the lexicon's counts.
        s.on("api/study/clock", req -> {
            JsonObject user = s.user(req);
            String uid = user.get("uid").getAsString();
            int lexiconId = lexiconId(s, uid, 0);
            JsonObject counters = counters(s, uid, lexiconId);
            JsonArray images = s.db.getAsJsonArray("clockImages");
            JsonArray sentences = s.db.getAsJsonArray("clockSentences");
            int day = (int) (System.currentTimeMillis() / 86400000L);
            JsonObject data = new JsonObject();
            data.add("nickName", user.get("nickName"));
            data.add("icon", user.get("icon"));
            data.addProperty("date", today());
            data.addProperty("lexiconName", LoginRoutes.findLexicon(s, lexiconId).get("name").getAsString());
            data.addProperty("clockDays", counters.get("clockDays").getAsInt());
            data.add("todayCount", counters.get("todayCount"));
            data.addProperty("learningCount", counters.get("learningCount").getAsInt());
            data.addProperty("masterCount", counters.get("masterCount").getAsInt());
            data.addProperty("clockImage", images.get(day % images.size()).getAsString());
            data.addProperty("sentence", sentences.get(day % sentences.size()).getAsString());
            return data;
        });

        s.on("api/study/wordDetail", req -> wordBean(s, optionalUid(s, req),
                find(s, "words", req.intParam("wordId", 0), "单词不存在")));

        // One page (pageIndex from 1) of the lexicon's words: type 0 all, 1 learned, 2 mastered,
        // 3 collected.
        s.on("api/study/wordList", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, uid, req.intParam("lexiconId", 0));
            int type = req.intParam("type", 0);
            if (type < 0 || type > 3) {
                throw new BackendStandIn.Failure(400, "列表类型错误");
            }
            int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            JsonObject statuses = userObject(s, "wordStatus", uid);
            JsonArray collects = userArray(s, "collects", uid);
            JsonArray page = new JsonArray();
            int index = 0;
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                JsonObject word = e.getAsJsonObject();
                if (word.get("lexiconId").getAsInt() != lexiconId) {
                    continue;
                }
                int status = statuses.has(word.get("id").getAsString()) ? statuses.get(word.get("id").getAsString()).getAsInt() : 0;
                boolean listed = type == 0 || (type == 1 && status >= 1) || (type == 2 && status == 2)
                        || (type == 3 && indexOf(collects, word.get("id").getAsInt()) >= 0);
                if (listed && index++ >= (pageIndex - 1) * pageSize && page.size() < pageSize) {
                    page.add(wordBean(s, uid, word));
                }
            }
            return page;
        });

        // The practice modes; those the user switched on (db "userPracticeModes") or, without a
        // choice, the default ones have status 1.
        s.on("api/study/practiceModes", req -> {
            String uid = uid(s, req);
            JsonElement chosen = s.db.has("userPracticeModes") ? s.db.getAsJsonObject("userPracticeModes").get(uid) : null;
            JsonArray modes = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("practiceModes")) {
                JsonObject mode = e.getAsJsonObject().deepCopy();
                if (chosen != null && chosen.isJsonArray()) {
                    mode.addProperty("status", indexOf(chosen.getAsJsonArray(), mode.get("id").getAsInt()) >= 0 ? 1 : 0);
                }
                mode.addProperty("isSelect", 0);
                modes.add(mode);
            }
            return modes;
        });

        // Words whose meaning (type 0) or word, kana or romaji (type 1) holds the keyword; a blank
        // keyword finds nothing.
        s.on("api/word/search", req -> {
            int type = req.intParam("type", 1);
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            if (keyword.isEmpty()) {
                return found;
            }
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                JsonObject word = e.getAsJsonObject();
                String text = type == 0 ? word.get("meaning").getAsString()
                        : word.get("word").getAsString() + " " + word.get("kana").getAsString() + " " + word.get("romaji").getAsString();
                if (text.toLowerCase(Locale.ROOT).contains(keyword)) {
                    String[] meaning = splitMeaning(word.get("meaning").getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("id", word.get("id").getAsInt());
                    item.addProperty("word", word.get("word").getAsString());
                    item.addProperty("pseudonym", word.get("kana").getAsString());
                    item.addProperty("translate", meaning[1]);
                    found.add(item);
                }
            }
            return found;
        });

        // The detail of a word found by its text (or kana).
        s.on("api/word/detail", req -> {
            String text = req.param("word") == null ? "" : req.param("word").trim();
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                JsonObject word = e.getAsJsonObject();
                if (text.equals(word.get("word").getAsString()) || text.equals(word.get("kana").getAsString())) {
                    return wordBean(s, optionalUid(s, req), word);
                }
            }
            throw new BackendStandIn.Failure(404, "没有找到该单词");
        });
    }

    private static String uid(BackendStandIn s, BackendStandIn.Req req) {
        return s.user(req).get("uid").getAsString();
    }

    private static String optionalUid(BackendStandIn s, BackendStandIn.Req req) {
        try {
            return uid(s, req);
        } catch (BackendStandIn.Failure notLoggedIn) {
            return null;
        }
    }

    /** The lexicon asked for (checked), or the user's study lexicon when none (0) is named. */
    private static int lexiconId(BackendStandIn s, String uid, int asked) {
        if (asked <= 0) {
            JsonElement mine = s.db.getAsJsonObject("userLexicon").get(uid);
            if (mine == null) {
                throw new BackendStandIn.Failure(400, "请先选择词库");
            }
            asked = mine.getAsInt();
        }
        return LoginRoutes.findLexicon(s, asked).get("id").getAsInt();
    }

    private static JsonObject find(BackendStandIn s, String collection, int id, String missing) {
        for (JsonElement e : s.db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendStandIn.Failure(404, missing);
    }

    /** The first group of the lexicon without a study record of the user. */
    private static JsonObject nextGroup(BackendStandIn s, String uid, int lexiconId) {
        for (JsonElement e : s.db.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("lexiconId").getAsInt() == lexiconId && lastRecord(s, uid, group.get("id").getAsInt()) == null) {
                return group;
            }
        }
        throw new BackendStandIn.Failure(400, "该词库已背完，去复习或者换个词库吧");
    }

    private static JsonObject lastRecord(BackendStandIn s, String uid, int groupId) {
        JsonObject last = null;
        for (JsonElement r : userArray(s, "studyRecords", uid)) {
            if (r.getAsJsonObject().get("groupId").getAsInt() == groupId) {
                last = r.getAsJsonObject();
            }
        }
        return last;
    }

    private static String accuracy(int mastered, int all) {
        if (all == 0 || mastered == all) {
            return "1";
        }
        return String.valueOf(Math.round(mastered * 100.0 / all) / 100.0);
    }

    /** Stores a word's status. */
    private static void setStatus(BackendStandIn s, String uid, JsonObject word, int status) {
        userObject(s, "wordStatus", uid).addProperty(word.get("id").getAsString(), status);
    }

    /** The user's counts in the lexicon as the app reads them (UserLexiconInfoBean). */
    private static JsonObject counters(BackendStandIn s, String uid, int lexiconId) {
        return Counts.of(s, uid, "lexiconId", lexiconId);
    }

    /** A stored word as the app's DetailWordBean.DataBean, with the user's status and collect mark. */
    private static JsonObject wordBean(BackendStandIn s, String uid, JsonObject word) {
        String[] meaning = splitMeaning(word.get("meaning").getAsString());
        JsonObject bean = new JsonObject();
        bean.addProperty("id", word.get("id").getAsInt());
        bean.addProperty("word", word.get("word").getAsString());
        bean.addProperty("pseudonym", word.get("kana").getAsString());
        bean.addProperty("romaji", word.get("romaji").getAsString());
        bean.addProperty("tone", "");
        bean.addProperty("wordType", meaning[0]);
        bean.addProperty("translation", meaning[1]);
        bean.addProperty("audio", s.url() + word.get("audioUrl").getAsString());
        JsonElement status = uid == null ? null : userObject(s, "wordStatus", uid).get(word.get("id").getAsString());
        bean.addProperty("wordStatus", status == null ? 0 : status.getAsInt());
        bean.addProperty("isMaster", status != null && status.getAsInt() == 2 ? 1 : 0);
        bean.addProperty("isCollection", uid != null && indexOf(userArray(s, "collects", uid), word.get("id").getAsInt()) >= 0 ? 1 : 0);
        JsonArray examples = new JsonArray();
        if (word.has("examples")) {
            for (JsonElement e : word.getAsJsonArray("examples")) {
                JsonObject example = new JsonObject();
                example.addProperty("english", e.getAsJsonObject().get("sentence").getAsString());
                example.addProperty("chinese", e.getAsJsonObject().get("translation").getAsString());
                example.addProperty("audioUrl", s.url() + e.getAsJsonObject().get("audioUrl").getAsString());
                examples.add(example);
            }
        }
        bean.add("exampleList", examples);
        bean.add("wordOriginals", new JsonArray());
        return bean;
    }

    /** "名 学生" -> {"名", "学生"}; without a word type the whole text is the translation. */
    private static String[] splitMeaning(String meaning) {
        int space = meaning.indexOf(' ');
        return space < 0 ? new String[]{"", meaning} : new String[]{meaning.substring(0, space), meaning.substring(space + 1)};
    }

    private static JsonObject userObject(BackendStandIn s, String collection, String uid) {
        JsonObject all = s.db.getAsJsonObject(collection);
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }

    private static JsonArray userArray(BackendStandIn s, String collection, String uid) {
        JsonObject all = s.db.getAsJsonObject(collection);
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    private static int indexOf(JsonArray ids, int id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsInt() == id) {
                return i;
            }
        }
        return -1;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
