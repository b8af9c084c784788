/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the experience (course tab)
 * screens. Data: experience.json (the tab's sections, the live class, supervised courses, self-study
 * classes with their filter tags and ad, public classes). Reservations of the live class are kept in
 * "experienceReservations" [{uid, liveId}]. Page and media links are stored relative and answered
 * absolute on the stand-in's own address; the live class is scheduled relative to the stand-in's
 * start ("startInMinutes", "durationMinutes") unless start/end times are stored.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExperienceRoutes {

    private ExperienceRoutes() {
    }

    static void register(final BackendStandIn s) {
        s.seed("experience");
        JsonObject pages = s.db.getAsJsonObject("experiencePages");
        for (String name : pages.keySet()) {
            s.db.getAsJsonObject("pages").add(name, pages.get(name));
        }
        JsonObject live = s.db.getAsJsonObject("experienceLive");
        if (!live.has("startTime")) {
            long start = System.currentTimeMillis() + live.get("startInMinutes").getAsLong() * 60000L;
            live.addProperty("startTime", start);
            live.addProperty("endTime", start + live.get("durationMinutes").getAsLong() * 60000L);
        }

        s.on("api/experience/classes", req -> {
            JsonObject data = new JsonObject();
            JsonArray sections = s.db.getAsJsonArray("experienceSections").deepCopy();
            for (JsonElement section : sections) {
                for (JsonElement item : section.getAsJsonObject().getAsJsonArray("items")) {
                    absolute(s, item.getAsJsonObject(), "imageUrl");
                }
            }
            data.add("sections", sections);
            return data;
        });

        s.on("api/experience/live", req -> liveInfo(s, req));

        s.on("api/experience/live/reserve", req -> {
            JsonObject user = s.user(req);
            JsonObject l = s.db.getAsJsonObject("experienceLive");
            if (System.currentTimeMillis() > l.get("endTime").getAsLong()) {
                throw new BackendStandIn.Failure(400, "直播已结束");
            }
            JsonObject answer = new JsonObject();
            if (reserved(s, user.get("uid").getAsString(), l.get("id").getAsInt())) {
                answer.addProperty("msg", "已预约");
                return answer;
            }
            JsonObject reservation = new JsonObject();
            reservation.addProperty("uid", user.get("uid").getAsString());
            reservation.addProperty("liveId", l.get("id").getAsInt());
            s.db.getAsJsonArray("experienceReservations").add(reservation);
            answer.addProperty("msg", "success");
            return answer;
        });

        s.on("api/experience/supervise/detail", req -> {
            JsonElement course = s.db.getAsJsonObject("experienceSupervise").get(String.valueOf(req.intParam("id", -1)));
            if (course == null) {
                throw new BackendStandIn.Failure(404, "课程不存在");
            }
            JsonObject info = course.getAsJsonObject().deepCopy();
            for (String key : new String[]{"videoUrl", "adImage", "shareUrl", "buyUrl"}) {
                absolute(s, info, key);
            }
            StringBuilder images = new StringBuilder();
            for (String image : info.get("serviceImages").getAsString().split(",")) {
                images.append(images.length() > 0 ? "," : "").append(s.url()).append(image);
            }
            info.addProperty("serviceImages", images.toString());
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });

        s.on("api/experience/self/list", req -> {
            String type = req.param("type");
            int page = req.intParam("page", 1);
            int pageSize = req.intParam("pageSize", 20);
            if (page < 1 || pageSize < 1) {
                throw new BackendStandIn.Failure(400, "参数错误: page");
            }
            JsonArray matching = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("experienceSelfClasses")) {
                if (type == null || type.isEmpty() || type.equals(e.getAsJsonObject().get("subType").getAsString())) {
                    matching.add(selfClass(s, e.getAsJsonObject()));
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
                items.add(matching.get(i));
            }
            return selfSection(s, items);
        });

        s.on("api/experience/self/class", req -> {
            int id = req.intParam("id", -1);
            for (JsonElement e : s.db.getAsJsonArray("experienceSelfClasses")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonArray items = new JsonArray();
                    items.add(selfClass(s, e.getAsJsonObject()));
                    return selfSection(s, items);
                }
            }
            throw new BackendStandIn.Failure(404, "课程不存在");
        });

        s.on("api/experience/self/ad", req -> {
            JsonObject ad = s.db.getAsJsonObject("experienceSelfAd").deepCopy();
            absolute(s, ad, "image");
            absolute(s, ad, "link");
            absolute(s, ad.getAsJsonObject("video"), "url");
            return ad;
        });

        s.on("api/experience/public/detail", req -> {
            int id = req.intParam("id", -1);
            for (JsonElement e : s.db.getAsJsonArray("experiencePublicClasses")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject info = e.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"videoUrl", "coverUrl", "shareUrl", "buyUrl", "adPicture"}) {
                        absolute(s, info, key);
                    }
                    JsonObject data = new JsonObject();
                    data.add("info", info);
                    return data;
                }
            }
            throw new BackendStandIn.Failure(404, "课程不存在");
        });

        s.on("api/experience/public/catalog", req -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("experiencePublicClasses")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("title").getAsString().equals(c.get("group").getAsString())) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("title", c.get("group").getAsString());
                    group.add("items", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", c.get("id").getAsInt());
                item.addProperty("title", c.get("title").getAsString());
                item.addProperty("teacher", c.get("teacher").getAsString());
                group.getAsJsonArray("items").add(item);
            }
            JsonObject data = new JsonObject();
            data.add("groups", groups);
            return data;
        });
    }

    /** The live class: its window and state (0 before, 1 live, 2 ended) and, for the asking user, whether reserved. */
    private static JsonObject liveInfo(BackendStandIn s, BackendStandIn.Req req) {
        JsonObject l = s.db.getAsJsonObject("experienceLive");
        long start = l.get("startTime").getAsLong();
        long end = l.get("endTime").getAsLong();
        long now = System.currentTimeMillis();
        int count = 0;
        for (JsonElement r : s.db.getAsJsonArray("experienceReservations")) {
            if (r.getAsJsonObject().get("liveId").getAsInt() == l.get("id").getAsInt()) {
                count++;
            }
        }
        String uid = null;
        try {
            uid = s.user(req).get("uid").getAsString();
        } catch (BackendStandIn.Failure notLoggedIn) {
            // a guest sees the class, never reserved
        }
        JsonObject state = new JsonObject();
        state.addProperty("startTime", start);
        state.addProperty("endTime", end);
        state.addProperty("state", now > end ? 2 : now > start ? 1 : 0);
        JsonObject live = new JsonObject();
        live.addProperty("title", l.get("title").getAsString());
        live.addProperty("peopleCount", l.get("basePeople").getAsInt() + count);
        live.addProperty("startTime", start);
        live.addProperty("ordered", uid != null && reserved(s, uid, l.get("id").getAsInt()));
        live.addProperty("liveUrl", s.url() + l.get("liveUrl").getAsString());
        JsonObject data = new JsonObject();
        data.add("state", state);
        data.add("live", live);
        return data;
    }

    private static boolean reserved(BackendStandIn s, String uid, int liveId) {
        for (JsonElement r : s.db.getAsJsonArray("experienceReservations")) {
            JsonObject o = r.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.get("liveId").getAsInt() == liveId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject selfClass(BackendStandIn s, JsonObject stored) {
        JsonObject item = stored.deepCopy();
        absolute(s, item, "video");
        absolute(s, item, "thumb");
        return item;
    }

    private static JsonObject selfSection(BackendStandIn s, JsonArray items) {
        JsonObject section = new JsonObject();
        section.add("items", items);
        section.add("tags", s.db.getAsJsonArray("experienceSelfTags").deepCopy());
        JsonObject data = new JsonObject();
        data.add("section", section);
        return data;
    }

    /** A stored relative link made absolute on the stand-in's address; empty stays empty. */
    private static void absolute(BackendStandIn s, JsonObject o, String key) {
        if (o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty()) {
            o.addProperty(key, s.url() + o.get(key).getAsString());
        }
    }
}
