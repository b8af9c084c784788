/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the login screens (area
 * codes, verification codes, login by phone / WeChat / one-tap, binding a phone, the user's
 * details) and of the lexicon choice (the catalogue with the user's progress, changing the
 * user's lexicon, resetting the progress in one lexicon). Data: login.json beside this file.
 * db "verifyCodes" {phone: {code, area, time}} holds the codes sent; db "userLexicon" {uid: id}
 * the user's study lexicon. The user's progress in a lexicon is worked out by Counts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class LoginRoutes {

    private static final SecureRandom random = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("login");

        s.on("api/login/countries", req -> s.db.getAsJsonArray("countries"));

        // Sends (stores) a fresh 6-digit code for the phone; the last one sent is the valid one.
        s.on("api/login/sendCode", req -> {
            String phone = phone(req.param("phone"));
            String area = req.param("phoneCode");
            JsonObject sent = new JsonObject();
            sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            sent.addProperty("area", area == null || area.isEmpty() ? "86" : area);
            sent.addProperty("time", System.currentTimeMillis());
            s.db.getAsJsonObject("verifyCodes").add(phone, sent);
            return null;
        });

        // Phone + code: the user of that phone (created when new) gets a new session.
        s.on("api/login/phone", req -> {
            String phone = phone(req.param("phone"));
            JsonObject sent = checkCode(s, phone, req.param("code"));
            JsonObject user = userByPhone(s, phone, sent.get("area").getAsString());
            return session(s, user);
        });

        // Binds the phone (checked by its code) to the WeChat login named by tag, then logs in.
        s.on("api/login/bindPhone", req -> {
            String phone = phone(req.param("phone"));
            JsonObject sent = checkCode(s, phone, req.param("code"));
            JsonObject user = userByPhone(s, phone, sent.get("area").getAsString());
            String tag = req.param("tag");
            if (tag != null && !tag.isEmpty()) {
                s.db.getAsJsonObject("wechatLogins").addProperty(tag, user.get("uid").getAsString());
            }
            return session(s, user);
        });

        // A WeChat code logs in only once a phone is bound to it.
        s.on("api/login/wechat", req -> {
            String code = req.param("code");
            JsonElement uid = code == null ? null : s.db.getAsJsonObject("wechatLogins").get(code);
            if (uid == null) {
                throw new BackendStandIn.Failure(10008, "请先绑定手机号");
            }
            return session(s, userByUid(s, uid.getAsString()));
        });

        // One-tap tokens come from the operators' SDK, which is not available here.
        s.on("api/login/oneKey", req -> {
            throw new BackendStandIn.Failure(400, "一键登录不可用，请使用手机号登录");
        });

        s.on("api/user/detail", req -> {
            JsonObject user = s.user(req);
            String uid = user.get("uid").getAsString();
            JsonObject detail = new JsonObject();
            detail.addProperty("uid", uid);
            detail.add("nickName", user.get("nickName"));
            detail.add("icon", user.get("icon"));
            detail.add("sex", user.get("sex"));
            detail.add("createTime", user.get("createTime"));
            JsonObject lexicon = null;
            JsonElement lexiconId = s.db.getAsJsonObject("userLexicon").get(uid);
            if (lexiconId != null) {
                lexicon = lexicon(s, uid, findLexicon(s, lexiconId.getAsInt()));
                detail.addProperty("clockDays", lexicon.getAsJsonObject("userLexiconInfo").get("clockDays").getAsInt());
            }
            detail.addProperty("isClock", user.has("isClock") ? user.get("isClock").getAsInt() : 0);
            detail.add("lexicon", lexicon);
            return detail;
        });

        // The catalogue in its groups; each lexicon with how many chose it and the caller's progress.
        s.on("api/lexicon/list", req -> {
            String uid = optionalUid(s, req);
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.db.getAsJsonArray("lexiconGroups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement l : g.getAsJsonObject().getAsJsonArray("lexiconList")) {
                    list.add(lexicon(s, uid, l.getAsJsonObject()));
                }
                group.add("lexiconList", list);
                groups.add(group);
            }
            return groups;
        });

        s.on("api/lexicon/change", req -> {
            JsonObject user = s.user(req);
            JsonObject lexicon = findLexicon(s, req.intParam("lexiconId", 0));
            s.db.getAsJsonObject("userLexicon").addProperty(user.get("uid").getAsString(), lexicon.get("id").getAsInt());
            return null;
        });

        // Starts the lexicon over: the user's statuses, error book entries and rounds of its words go.
        s.on("api/lexicon/reset", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int id = findLexicon(s, req.intParam("lexiconId", 0)).get("id").getAsInt();
            JsonObject statuses = Counts.mine(s, "wordStatus", uid, new JsonObject()).getAsJsonObject();
            for (JsonElement w : s.db.getAsJsonArray("words")) {
                if (w.getAsJsonObject().get("lexiconId").getAsInt() == id) {
                    statuses.remove(w.getAsJsonObject().get("id").getAsString());
                }
            }
            for (Iterator<JsonElement> it = Counts.mine(s, "errors", uid, new JsonArray()).getAsJsonArray().iterator(); it.hasNext(); ) {
                if (PracticeRoutes.word(s, it.next().getAsInt()).get("lexiconId").getAsInt() == id) {
                    it.remove();
                }
            }
            for (Iterator<JsonElement> it = Counts.mine(s, "studyRecords", uid, new JsonArray()).getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement lexiconId = it.next().getAsJsonObject().get("lexiconId");
                if (lexiconId != null && lexiconId.getAsInt() == id) {
                    it.remove();
                }
            }
            return null;
        });
    }

    /** The phone as digits, or a refusal. */
    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("[0-9]{5,15}")) {
            throw new BackendStandIn.Failure(400, "请输入正确的手机号");
        }
        return phone.trim();
    }

    /** The code sent to the phone when it matches; it is used up. */
    private static JsonObject checkCode(BackendStandIn s, String phone, String code) {
        JsonObject codes = s.db.getAsJsonObject("verifyCodes");
        JsonElement sent = codes.get(phone);
        if (sent == null) {
            throw new BackendStandIn.Failure(400, "请先获取验证码");
        }
        if (code == null || !code.trim().equals(sent.getAsJsonObject().get("code").getAsString())) {
            throw new BackendStandIn.Failure(400, "验证码错误");
        }
        codes.remove(phone);
        return sent.getAsJsonObject();
    }

    private static JsonObject userByPhone(BackendStandIn s, String phone, String area) {
        JsonArray users = s.db.getAsJsonArray("users");
        int maxUid = 1000;
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("phone") && phone.equals(user.get("phone").getAsString())) {
                return user;
            }
            maxUid = Math.max(maxUid, Integer.parseInt(user.get("uid").getAsString()));
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(maxUid + 1));
        user.addProperty("phone", phone);
        user.addProperty("area", area);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("icon", "");
        user.addProperty("sex", 0);
        user.addProperty("createTime", System.currentTimeMillis());
        users.add(user);
        return user;
    }

    private static JsonObject userByUid(BackendStandIn s, String uid) {
        for (JsonElement u : s.db.getAsJsonArray("users")) {
            if (uid.equals(u.getAsJsonObject().get("uid").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new BackendStandIn.Failure(404, "用户不存在");
    }

    /** A new session token for the user, stored in db "sessions". */
    private static JsonObject session(BackendStandIn s, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.db.getAsJsonObject("sessions").addProperty(token, user.get("uid").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("uid", user.get("uid"));
        return data;
    }

    private static String optionalUid(BackendStandIn s, BackendStandIn.Req req) {
        try {
            return s.user(req).get("uid").getAsString();
        } catch (BackendStandIn.Failure notLoggedIn) {
            return null;
        }
    }

    static JsonObject findLexicon(BackendStandIn s, int id) {
        for (JsonElement g : s.db.getAsJsonArray("lexiconGroups")) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("lexiconList")) {
                if (l.getAsJsonObject().get("id").getAsInt() == id) {
                    return l.getAsJsonObject();
                }
            }
        }
        throw new BackendStandIn.Failure(400, "词库不存在");
    }

    /**
     * A lexicon as the app reads it: with "practice" (users who chose it), its word count (of the
     * stored words, when it has any) and the user's progress.
     */
    private static JsonObject lexicon(BackendStandIn s, String uid, JsonObject stored) {
        JsonObject lexicon = stored.deepCopy();
        int id = stored.get("id").getAsInt();
        int practice = 0;
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("userLexicon").entrySet()) {
            if (e.getValue().getAsInt() == id) {
                practice++;
            }
        }
        lexicon.addProperty("practice", practice);
        int words = 0;
        if (s.db.has("words")) {
            for (JsonElement w : s.db.getAsJsonArray("words")) {
                if (w.getAsJsonObject().get("lexiconId").getAsInt() == id) {
                    words++;
                }
            }
        }
        if (words > 0) {
            lexicon.addProperty("wordCount", words);
        }
        if (uid != null) {
            lexicon.add("userLexiconInfo", Counts.of(s, uid, "lexiconId", id));
        }
        return lexicon;
    }
}
