/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the review screens, the
 * error word list, the collected words and the error-practice modes (study.json's practice modes).
 *
 * A word is due for review once the user's study or practice set its status (db.wordStatus) and
 * it was not in a review round today (db.studyRecords, type "review", written by the practice
 * screens through api/practice/submit); the counts come from Counts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReviewRoutes {

    private ReviewRoutes() {
    }

    static void register(BackendStandIn s) {
        // The lexicon's units, each with its number of words due for review (status 0: none studied).
        s.on("api/review/units", req -> {
            String uid = uid(s, req);
            int lexiconId = lexiconId(s, req, uid);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("units")) {
                JsonObject unit = e.getAsJsonObject();
                if (unit.get("lexiconId").getAsInt() != lexiconId) {
                    continue;
                }
                int id = unit.get("id").getAsInt();
                JsonObject counts = Counts.of(s, uid, "unitId", id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("unitId", id);
                item.addProperty("name", unit.get("name").getAsString());
                item.add("wordCount", counts.get("total"));
                item.add("reviewCount", counts.get("reviewSum"));
                item.addProperty("status", counts.get("learningCount").getAsInt() == 0 ? 0 : 1);
                list.add(item);
            }
            return list;
        });

        // A unit's groups: status 0 none of its words studied, 2 every studied word reviewed today, else 1.
        s.on("api/review/groups", req -> {
            String uid = uid(s, req);
            int unitId = required(req, "unitId");
            JsonArray list = new JsonArray();
            int num = 0;
            for (JsonElement e : s.db.getAsJsonArray("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("unitId").getAsInt() != unitId) {
                    continue;
                }
                num++;
                int id = group.get("id").getAsInt();
                JsonObject counts = Counts.of(s, uid, "groupId", id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("groupNum", num);
                item.addProperty("name", group.get("name").getAsString());
                item.add("wordCount", counts.get("total"));
                item.addProperty("groupAccuracy", "");
                item.addProperty("status", counts.get("learningCount").getAsInt() == 0 ? 0 : counts.get("reviewSum").getAsInt() == 0 ? 2 : 1);
                list.add(item);
            }
            if (num == 0) {
                throw new BackendStandIn.Failure(404, "单元不存在");
            }
            return list;
        });

        // The words of a group (or, for an id that is a unit's, of the whole unit) due for review.
        s.on("api/review/words", req -> {
            String uid = uid(s, req);
            int id = required(req, "groupId");
            String key = has(s, "groups", id) ? "groupId" : has(s, "units", id) ? "unitId" : null;
            if (key == null) {
                throw new BackendStandIn.Failure(404, "分组不存在");
            }
            JsonArray words = new JsonArray();
            for (JsonObject w : words(s)) {
                if (w.get(key).getAsInt() == id && Counts.due(s, uid, w)) {
                    words.add(word(s, uid, w));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("groupId", id);
            data.add("words", words);
            return data;
        });

        // Collects the word, or uncollects it when collected; answers the lexicon's counts.
        s.on("api/collect/toggle", req -> {
            String uid = uid(s, req);
            JsonObject w = findWord(s, required(req, "wordId"));
            JsonArray mine = perUser(s, "collects", uid, new JsonArray()).getAsJsonArray();
            int id = w.get("id").getAsInt();
            if (!removeId(mine, id)) {
                mine.add(id);
            }
            return Counts.of(s, uid, "lexiconId", w.get("lexiconId").getAsInt());
        });

        // One page of the user's error words (of the lexicon, when one is named).
        s.on("api/error/words", req -> {
            String uid = uid(s, req);
            int lexiconId = req.intParam("lexiconId", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : perUser(s, "errors", uid, new JsonArray()).getAsJsonArray()) {
                JsonObject w = findWord(s, id.getAsInt());
                if (lexiconId == 0 || w.get("lexiconId").getAsInt() == lexiconId) {
                    found.add(word(s, uid, w));
                }
            }
            return page(req, found);
        });

        // One page of the user's collected words of a lexicon.
        s.on("api/collect/words", req -> {
            String uid = uid(s, req);
            int lexiconId = required(req, "lexiconId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : perUser(s, "collects", uid, new JsonArray()).getAsJsonArray()) {
                JsonObject w = findWord(s, id.getAsInt());
                if (w.get("lexiconId").getAsInt() == lexiconId) {
                    found.add(word(s, uid, w));
                }
            }
            return page(req, found);
        });

        // The practice modes offered for error, collected and review words.
        s.on("api/error/modes", req -> {
            uid(s, req);
            return s.db.getAsJsonArray("practiceModes").deepCopy();
        });
    }

    private static String uid(BackendStandIn s, BackendStandIn.Req req) {
        return s.user(req).get("uid").getAsString();
    }

    private static int required(BackendStandIn.Req req, String name) {
        int v = req.intParam(name, -1);
        if (v < 0) {
            throw new BackendStandIn.Failure(400, "参数错误: " + name);
        }
        return v;
    }

    /** The lexicon named by the request, else the user's current one. */
    private static int lexiconId(BackendStandIn s, BackendStandIn.Req req, String uid) {
        int id = req.intParam("lexiconId", 0);
        if (id == 0) {
            JsonElement current = s.db.getAsJsonObject("userLexicon").get(uid);
            if (current == null) {
                throw new BackendStandIn.Failure(400, "请先选择词库");
            }
            id = current.getAsInt();
        }
        return id;
    }

    /** The user's entry of a per-user map (created empty). */
    private static JsonElement perUser(BackendStandIn s, String map, String uid, JsonElement empty) {
        if (!s.db.has(map)) {
            s.db.add(map, new JsonObject());
        }
        JsonObject all = s.db.getAsJsonObject(map);
        if (!all.has(uid)) {
            all.add(uid, empty);
        }
        return all.get(uid);
    }

    private static List<JsonObject> words(BackendStandIn s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("words")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static boolean has(BackendStandIn s, String collection, int id) {
        for (JsonElement e : s.db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject findWord(BackendStandIn s, int id) {
        for (JsonObject w : words(s)) {
            if (w.get("id").getAsInt() == id) {
                return w;
            }
        }
        throw new BackendStandIn.Failure(404, "单词不存在");
    }

    /** A stored word as the app reads it (DetailWordBean.DataBean). */
    private static JsonObject word(BackendStandIn s, String uid, JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.get("id").getAsInt());
        o.addProperty("word", w.get("word").getAsString());
        o.addProperty("pseudonym", w.get("kana").getAsString());
        o.addProperty("romaji", w.get("romaji").getAsString());
        o.addProperty("translation", w.get("meaning").getAsString());
        o.addProperty("wordType", "");
        o.addProperty("tone", "");
        o.addProperty("audio", s.url() + w.get("audioUrl").getAsString());
        o.addProperty("isCollection", containsId(perUser(s, "collects", uid, new JsonArray()).getAsJsonArray(), w.get("id").getAsInt()) ? 1 : 0);
        JsonElement status = perUser(s, "wordStatus", uid, new JsonObject()).getAsJsonObject().get(w.get("id").getAsString());
        o.addProperty("wordStatus", status == null ? 0 : status.getAsInt());
        JsonArray examples = new JsonArray();
        if (w.has("examples")) {
            for (JsonElement e : w.getAsJsonArray("examples")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject ex = new JsonObject();
                ex.addProperty("english", x.get("sentence").getAsString());
                ex.addProperty("chinese", x.get("translation").getAsString());
                ex.addProperty("audioUrl", s.url() + x.get("audioUrl").getAsString());
                examples.add(ex);
            }
        }
        o.add("exampleList", examples);
        return o;
    }

    private static boolean containsId(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean removeId(JsonArray ids, int id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsInt() == id) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonArray page(BackendStandIn.Req req, List<JsonObject> all) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }
}
