/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the radio screens. The
 * radio plays the words of db "words": a radio list of a lexicon (type 0 all words, 1 the
 * user's learned words: any entry in db "wordStatus", 2 mastered: status 2, 3 collected: db
 * "collects", 4 wrong: db "errors"), or the words of a book (db "radioBooks", radio.json). Who
 * played a book is kept in db "radioBookLearners" {bookId: [uid]} and counts in its learners.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RadioRoutes {

    /** db "wordStatus" value of a mastered word. */
    static final int MASTERED = 2;

    private RadioRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("radio");

        // One page (page from 1, size words) of a radio list of the lexicon (the user's lexicon
        // when none is named).
        s.on("api/radio/words", req -> {
            int type = req.intParam("type", 0);
            if (type < 0 || type > 4) {
                throw new BackendStandIn.Failure(400, "没有这个电台列表");
            }
            JsonObject user = type == 0 && req.token == null ? null : s.user(req);
            String uid = user == null ? null : user.get("uid").getAsString();
            int lexiconId = req.intParam("lexiconId", 0);
            if (lexiconId == 0) {
                JsonElement mine = uid == null ? null : s.db.getAsJsonObject("userLexicon").get(uid);
                if (mine == null) {
                    throw new BackendStandIn.Failure(400, "请先选择词库");
                }
                lexiconId = mine.getAsInt();
            }
            LoginRoutes.findLexicon(s, lexiconId);
            int page = Math.max(1, req.intParam("page", 1));
            int size = Math.max(1, req.intParam("size", 20));
            JsonObject status = perUser(s, "wordStatus", uid, new JsonObject()).getAsJsonObject();
            JsonArray collects = perUser(s, "collects", uid, new JsonArray()).getAsJsonArray();
            JsonArray errors = perUser(s, "errors", uid, new JsonArray()).getAsJsonArray();
            JsonArray out = new JsonArray();
            int skip = (page - 1) * size;
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("lexiconId").getAsInt() != lexiconId) {
                    continue;
                }
                JsonElement id = w.get("id");
                JsonElement st = status.get(id.getAsString());
                boolean in = type == 0
                        || type == 1 && st != null
                        || type == 2 && st != null && st.getAsInt() == MASTERED
                        || type == 3 && contains(collects, id)
                        || type == 4 && contains(errors, id);
                if (!in) {
                    continue;
                }
                if (skip-- > 0) {
                    continue;
                }
                if (out.size() == size) {
                    break;
                }
                JsonObject word = new JsonObject();
                word.add("id", id);
                word.add("word", w.get("word"));
                word.add("pseudonym", w.get("kana"));
                word.add("romaji", w.get("romaji"));
                word.add("translation", w.get("meaning"));
                word.add("audio", w.get("audioUrl"));
                word.addProperty("isCollection", contains(collects, id) ? 1 : 0);
                word.addProperty("wordStatus", st == null ? 0 : st.getAsInt());
                out.add(word);
            }
            return out;
        });

        // A word's details, found by its text: readings, meaning, audio and example sentences.
        s.on("api/radio/word/detail", req -> {
            String text = req.param("word");
            for (JsonElement e : s.db.getAsJsonArray("words")) {
                JsonObject w = e.getAsJsonObject();
                if (!w.get("word").getAsString().equals(text)) {
                    continue;
                }
                JsonObject word = new JsonObject();
                word.add("id", w.get("id"));
                word.add("word", w.get("word"));
                word.add("pseudonym", w.get("kana"));
                word.add("romaji", w.get("romaji"));
                word.add("translation", w.get("meaning"));
                word.add("audio", w.get("audioUrl"));
                JsonArray examples = new JsonArray();
                if (w.has("examples")) {
                    for (JsonElement x : w.getAsJsonArray("examples")) {
                        JsonObject example = new JsonObject();
                        example.add("english", x.getAsJsonObject().get("sentence"));
                        example.add("chinese", x.getAsJsonObject().get("translation"));
                        example.add("audioUrl", x.getAsJsonObject().get("audioUrl"));
                        examples.add(example);
                    }
                }
                word.add("exampleList", examples);
                word.add("wordOriginals", new JsonArray());
                return word;
            }
            throw new BackendStandIn.Failure(404, "没有找到这个单词");
        });

        // The books, each with how many people learn it (its base count plus who played it here).
        s.on("api/radio/books", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("radioBooks")) {
                JsonObject book = e.getAsJsonObject().deepCopy();
                book.remove("wordIds");
                book.addProperty("exerciseNum", String.valueOf(book.get("exerciseNum").getAsLong() + learners(s, book.get("id").getAsInt()).size()));
                out.add(book);
            }
            return out;
        });

        // The words of a book in its order; a logged-in caller counts as one of its learners.
        s.on("api/radio/book/words", req -> {
            int bookId = req.intParam("bookId", 0);
            JsonObject book = null;
            for (JsonElement e : s.db.getAsJsonArray("radioBooks")) {
                if (e.getAsJsonObject().get("id").getAsInt() == bookId) {
                    book = e.getAsJsonObject();
                }
            }
            if (book == null) {
                throw new BackendStandIn.Failure(404, "没有这本教材");
            }
            if (req.token != null && s.db.getAsJsonObject("sessions").has(req.token)) {
                JsonArray learners = learners(s, bookId);
                JsonElement uid = s.user(req).get("uid");
                if (!learners.contains(uid)) {
                    learners.add(uid);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : book.getAsJsonArray("wordIds")) {
                for (JsonElement e : s.db.getAsJsonArray("words")) {
                    JsonObject w = e.getAsJsonObject();
                    if (w.get("id").getAsInt() == id.getAsInt()) {
                        JsonObject word = new JsonObject();
                        word.add("id", w.get("id"));
                        word.add("korean", w.get("word"));
                        word.add("pronunciation", w.get("kana"));
                        word.add("chinese", w.get("meaning"));
                        word.add("audioUrl", w.get("audioUrl"));
                        out.add(word);
                    }
                }
            }
            return out;
        });
    }

    /** The user's entry of a per-user collection (db name {uid: value}), or empty when none. */
    private static JsonElement perUser(BackendStandIn s, String name, String uid, JsonElement empty) {
        JsonObject all = s.db.getAsJsonObject(name);
        JsonElement mine = uid == null || all == null ? null : all.get(uid);
        return mine == null ? empty : mine;
    }

    /** Word ids may be stored as numbers or as text. */
    private static boolean contains(JsonArray ids, JsonElement id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray learners(BackendStandIn s, int bookId) {
        JsonObject all = s.db.getAsJsonObject("radioBookLearners");
        String key = String.valueOf(bookId);
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }
}
