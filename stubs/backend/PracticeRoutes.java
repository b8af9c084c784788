/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the practice screens
 * (PracticeWordActivity, PracticeWordUnitActivity and their finish screens). They read and write
 * the shared word data of words.json: db.words, db.wordStatus {uid: {wordId: status}},
 * db.errors {uid: [wordId]}, db.collects {uid: [wordId]}, db.studyRecords {uid: [record]}; the
 * user's counts in a lexicon come from Counts. Word status: 0 new, 2 known (mastered), 3 wrong, 4 not sure; 3 and 4 put a word into the error
 * book, 2 takes it out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PracticeRoutes {

    private PracticeRoutes() {
    }

    static void register(BackendStandIn s) {
        // The questions of the chosen words (a unit's or group's words, or the words just studied).
        s.on("api/practice/words", req -> {
            String uid = uid(s, req);
            List<JsonObject> words = new ArrayList<>();
            for (int id : ints(req.body.get("wordIds"))) {
                words.add(word(s, id));
            }
            return questions(s, uid, words, ints(req.body.get("modeIds")));
        });

        // Questions over the user's error book (in the lexicon), at most "size" words.
        s.on("api/practice/errorWords", req -> {
            String uid = uid(s, req);
            return questions(s, uid, listedWords(s, req, userList(s, "errors", uid)), ints(req.body.get("modeIds")));
        });

        // Questions over the user's collected words (in the lexicon), at most "size" words.
        s.on("api/practice/collectWords", req -> {
            String uid = uid(s, req);
            return questions(s, uid, listedWords(s, req, userList(s, "collects", uid)), ints(req.body.get("modeIds")));
        });

        // Sets the status of the words; answers the user's counts in the lexicon.
        s.on("api/practice/updateStatus", req -> {
            String uid = uid(s, req);
            JsonObject lexicon = LoginRoutes.findLexicon(s, req.intParam("bookId", 0));
            int status = status(req.intParam("wordStatus", 0));
            List<Integer> ids = ints(req.body.get("wordIds"));
            if (ids.isEmpty()) {
                throw new BackendStandIn.Failure(400, "请选择单词");
            }
            for (int id : ids) {
                setStatus(s, uid, word(s, id), status);
            }
            return lexiconInfo(s, uid, lexicon);
        });

        // A finished practice (status 1) or review (status 2) round: each word's status is stored,
        // wrong ones go into the error book, and the round is kept in the user's study records.
        s.on("api/practice/submit", req -> {
            String uid = uid(s, req);
            JsonObject lexicon = LoginRoutes.findLexicon(s, req.intParam("bookId", 0));
            int kind = req.intParam("status", 0);
            if (kind != 1 && kind != 2) {
                throw new BackendStandIn.Failure(400, "练习类型错误");
            }
            JsonElement results = req.body.get("words");
            if (results == null || !results.isJsonArray() || results.getAsJsonArray().size() == 0) {
                throw new BackendStandIn.Failure(400, "没有练习结果");
            }
            int right = 0;
            JsonArray stored = new JsonArray();
            for (JsonElement e : results.getAsJsonArray()) {
                JsonObject result = e.getAsJsonObject();
                JsonObject word = word(s, result.get("wordId").getAsInt());
                int status = status(result.get("wordStatus").getAsInt());
                setStatus(s, uid, word, status);
                if (status == 2) {
                    right++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("wordId", word.get("id").getAsInt());
                item.addProperty("wordStatus", status);
                stored.add(item);
            }
            int total = stored.size();
            JsonObject record = new JsonObject();
            record.addProperty("type", kind == 2 ? "review" : "practice");
            record.addProperty("lexiconId", lexicon.get("id").getAsInt());
            record.addProperty("groupId", req.intParam("groupId", -1));
            record.addProperty("total", total);
            record.addProperty("right", right);
            record.addProperty("time", System.currentTimeMillis());
            record.add("words", stored);
            userList(s, "studyRecords", uid).add(record);
            return lexiconInfo(s, uid, lexicon);
        });

        // Collects the word, or takes it out of the collection when it is collected.
        s.on("api/practice/collect", req -> {
            String uid = uid(s, req);
            JsonObject word = word(s, req.intParam("wordId", 0));
            JsonArray collects = userList(s, "collects", uid);
            int at = indexOf(collects, word.get("id").getAsInt());
            if (at >= 0) {
                collects.remove(at);
            } else {
                collects.add(word.get("id").getAsInt());
            }
            int bookId = req.intParam("bookId", 0);
            return lexiconInfo(s, uid, LoginRoutes.findLexicon(s, bookId > 0 ? bookId : word.get("lexiconId").getAsInt()));
        });

        // One word as the word detail view shows it (with the caller's status and collect mark).
        s.on("api/practice/wordDetail", req -> {
            String uid;
            try {
                uid = s.user(req).get("uid").getAsString();
            } catch (BackendStandIn.Failure notLoggedIn) {
                uid = null;
            }
            return wordBean(s, uid, word(s, req.intParam("wordId", 0)));
        });
    }

    private static String uid(BackendStandIn s, BackendStandIn.Req req) {
        return s.user(req).get("uid").getAsString();
    }

    private static int status(int status) {
        if (status != 0 && status != 2 && status != 3 && status != 4) {
            throw new BackendStandIn.Failure(400, "单词状态错误");
        }
        return status;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                list.add(i.getAsInt());
            }
        }
        return list;
    }

    static JsonObject word(BackendStandIn s, int id) {
        for (JsonElement w : s.db.getAsJsonArray("words")) {
            if (w.getAsJsonObject().get("id").getAsInt() == id) {
                return w.getAsJsonObject();
            }
        }
        throw new BackendStandIn.Failure(400, "单词不存在");
    }

    /** A per-user list of the db (errors, collects, studyRecords), created empty. */
    private static JsonArray userList(BackendStandIn s, String name, String uid) {
        JsonObject all = s.db.getAsJsonObject(name);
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

    /** The listed words of the lexicon "bookId" (all lexicons when 0), at most "size" (default 20). */
    private static List<JsonObject> listedWords(BackendStandIn s, BackendStandIn.Req req, JsonArray ids) {
        int bookId = req.intParam("bookId", 0);
        int size = req.intParam("size", 20);
        if (size <= 0) {
            throw new BackendStandIn.Failure(400, "练习数量错误");
        }
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject word = word(s, id.getAsInt());
            if ((bookId <= 0 || word.get("lexiconId").getAsInt() == bookId) && words.size() < size) {
                words.add(word);
            }
        }
        return words;
    }

    /** Stores the word's status and keeps the error book in step. */
    private static void setStatus(BackendStandIn s, String uid, JsonObject word, int status) {
        JsonObject all = s.db.getAsJsonObject("wordStatus");
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        int id = word.get("id").getAsInt();
        all.getAsJsonObject(uid).addProperty(String.valueOf(id), status);
        JsonArray errors = userList(s, "errors", uid);
        int at = indexOf(errors, id);
        if ((status == 3 || status == 4) && at < 0) {
            errors.add(id);
        } else if (status == 2 && at >= 0) {
            errors.remove(at);
        }
    }

    /** The user's counts in the lexicon, as LexiconUpdateBean's data. */
    private static JsonObject lexiconInfo(BackendStandIn s, String uid, JsonObject lexicon) {
        return Counts.of(s, uid, "lexiconId", lexicon.get("id").getAsInt());
    }

    /** A stored word as the app's DetailWordBean.DataBean. */
    static JsonObject wordBean(BackendStandIn s, String uid, JsonObject word) {
        int id = word.get("id").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.add("word", word.get("word"));
        bean.add("pseudonym", word.get("kana"));
        bean.add("romaji", word.get("romaji"));
        bean.addProperty("tone", "");
        bean.addProperty("wordType", "");
        bean.add("translation", word.get("meaning"));
        bean.addProperty("audio", s.url() + word.get("audioUrl").getAsString());
        bean.addProperty("isCollection", uid != null && indexOf(userList(s, "collects", uid), id) >= 0 ? 1 : 0);
        bean.addProperty("isMaster", 0);
        bean.addProperty("wordStatus", Counts.status(s, uid, id));
        JsonArray examples = new JsonArray();
        if (word.has("examples")) {
            for (JsonElement e : word.getAsJsonArray("examples")) {
                JsonObject example = new JsonObject();
                example.add("english", e.getAsJsonObject().get("sentence"));
                example.add("chinese", e.getAsJsonObject().get("translation"));
                example.addProperty("audioUrl", s.url() + e.getAsJsonObject().get("audioUrl").getAsString());
                examples.add(example);
            }
        }
        bean.add("exampleList", examples);
        bean.add("wordOriginals", new JsonArray());
        return bean;
    }

    /**
     * One question per word and mode (modes 1 and 2 when none are chosen), mode by mode, of the
     * practice mode's question type (study.json): 1 看词选义 word -> meaning, 2 看义选词 meaning ->
     * word, 3 听音选义 audio -> meaning, 4 听音选词 meaning -> word audio, 5 拼写单词 spelling, 6
     * 单词跟读 the word to read after, self-rated. Choice questions offer the right word and up to three other words of its
     * lexicon; result is the right option's id (the word id), for spelling the word itself.
     */
    private static JsonArray questions(BackendStandIn s, String uid, List<JsonObject> words, List<Integer> modes) {
        if (modes.isEmpty()) {
            modes.add(1);
            modes.add(2);
        }
        JsonArray list = new JsonArray();
        for (int mode : modes) {
            if (mode < 1 || mode > 6) {
                throw new BackendStandIn.Failure(400, "练习模式错误");
            }
            for (JsonObject word : words) {
                JsonObject q = new JsonObject();
                q.addProperty("type", mode);
                String audio = s.url() + word.get("audioUrl").getAsString();
                switch (mode) {
                    case 1:
                    case 6:
                        q.add("theme", word.get("word"));
                        break;
                    case 3:
                        q.addProperty("theme", audio);
                        break;
                    default:
                        q.add("theme", word.get("meaning"));
                        break;
                }
                if (mode == 5) {
                    q.add("result", word.get("word"));
                } else if (mode == 6) {
                    q.addProperty("result", "");
                } else {
                    q.addProperty("result", word.get("id").getAsString());
                    q.add("selects", options(s, word, mode));
                }
                q.add("word", wordBean(s, uid, word));
                list.add(q);
            }
        }
        return list;
    }

    private static JsonArray options(BackendStandIn s, JsonObject word, int mode) {
        List<JsonObject> candidates = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement w : s.db.getAsJsonArray("words")) {
            JsonObject other = w.getAsJsonObject();
            if (other.get("id").getAsInt() != word.get("id").getAsInt()
                    && other.get("lexiconId").getAsInt() == word.get("lexiconId").getAsInt()) {
                others.add(other);
            }
        }
        int start = others.isEmpty() ? 0 : word.get("id").getAsInt() % others.size();
        for (int i = 0; i < Math.min(3, others.size()); i++) {
            candidates.add(others.get((start + i) % others.size()));
        }
        candidates.add(word.get("id").getAsInt() % (candidates.size() + 1), word);
        JsonArray selects = new JsonArray();
        for (JsonObject c : candidates) {
            JsonObject option = new JsonObject();
            option.addProperty("id", c.get("id").getAsInt());
            switch (mode) {
                case 2:
                    option.add("content", c.get("word"));
                    break;
                case 4:
                    option.addProperty("content", s.url() + c.get("audioUrl").getAsString());
                    break;
                default:
                    option.add("content", c.get("meaning"));
                    break;
            }
            selects.add(option);
        }
        return selects;
    }
}
