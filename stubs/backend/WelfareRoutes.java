/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the welfare screens.
 * Data: welfare.json. The user's answers are kept in "welfareAnswers" {uid: {questionId: answer}};
 * the receive screen's score line is worked out from them; a received reward is kept in
 * "welfareReceived" {uid: time} and puts the user at the top of "welfareReceivers".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WelfareRoutes {

    private WelfareRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("welfare");
        JsonObject offer = s.db.getAsJsonObject("welfareOffer");
        if (!offer.has("endTime")) {
            offer.addProperty("endTime", System.currentTimeMillis() + offer.get("endsInMinutes").getAsLong() * 60000L);
        }

        // The user's first unanswered question (data is null once all are answered).
        s.on("api/welfare/question", req -> {
            JsonObject answers = answersOf(s, s.user(req));
            for (JsonElement e : s.db.getAsJsonArray("welfareQuestions")) {
                if (!answers.has(e.getAsJsonObject().get("id").getAsString())) {
                    return e;
                }
            }
            return null;
        });

        // Stores an answer (one option, or several joined by commas for a type 1 question).
        s.on("api/welfare/answer", req -> {
            JsonObject user = s.user(req);
            int id = req.intParam("questionId", -1);
            String answer = req.param("answer");
            JsonObject question = null;
            for (JsonElement e : s.db.getAsJsonArray("welfareQuestions")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    question = e.getAsJsonObject();
                }
            }
            if (question == null) {
                throw new BackendStandIn.Failure(404, "问题不存在");
            }
            if (answer == null || answer.isEmpty()) {
                throw new BackendStandIn.Failure(400, "请选择答案");
            }
            String[] picked = answer.split(",");
            if (picked.length > 1 && question.get("type").getAsInt() != 1) {
                throw new BackendStandIn.Failure(400, "该问题只能选一个");
            }
            JsonArray options = question.getAsJsonArray("options");
            for (String p : picked) {
                boolean known = false;
                for (JsonElement o : options) {
                    known |= o.getAsString().equals(p);
                }
                if (!known) {
                    throw new BackendStandIn.Failure(400, "选项不存在: " + p);
                }
            }
            JsonObject answers = answersOf(s, user);
            answers.addProperty(String.valueOf(id), answer);
            JsonObject out = new JsonObject();
            out.addProperty("finished", answers.size() >= s.db.getAsJsonArray("welfareQuestions").size());
            return out;
        });

        // The material offered: who received it, the user's score line, the count, the end time.
        s.on("api/welfare/receive", req -> {
            JsonObject answers = answersOf(s, s.user(req));
            JsonObject out = new JsonObject();
            out.add("users", s.db.getAsJsonArray("welfareReceivers"));
            out.add("avatars", s.db.getAsJsonArray("welfareAvatars"));
            String level = answers.has("801") ? answers.get("801").getAsString() : "未测评";
            String time = answers.has("803") ? "，每天" + answers.get("803").getAsString() : "";
            out.addProperty("scoreText", "当前水平：" + level + time);
            out.addProperty("count", s.db.get("welfareReachedCount").getAsInt());
            out.addProperty("endTime", s.db.getAsJsonObject("welfareOffer").get("endTime").getAsLong());
            return out;
        });

        // Receives the material once per user, while the offer lasts.
        s.on("api/welfare/receive/reward", req -> {
            JsonObject user = s.user(req);
            String uid = user.get("uid").getAsString();
            JsonObject received = s.db.getAsJsonObject("welfareReceived");
            if (received.has(uid)) {
                throw new BackendStandIn.Failure(400, "您已领取过该资料");
            }
            if (s.db.getAsJsonObject("welfareOffer").get("endTime").getAsLong() <= System.currentTimeMillis()) {
                throw new BackendStandIn.Failure(400, "活动已结束");
            }
            received.addProperty(uid, System.currentTimeMillis());
            JsonObject receiver = new JsonObject();
            receiver.addProperty("nickName", user.get("nickName").getAsString());
            receiver.addProperty("content", "领取了日语学习计划");
            JsonArray receivers = new JsonArray();
            receivers.add(receiver);
            receivers.addAll(s.db.getAsJsonArray("welfareReceivers"));
            s.db.add("welfareReceivers", receivers);
            return null;
        });
    }

    private static JsonObject answersOf(BackendStandIn s, JsonObject user) {
        JsonObject all = s.db.getAsJsonObject("welfareAnswers");
        String uid = user.get("uid").getAsString();
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }
}
