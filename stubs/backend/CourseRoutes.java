/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the course screens.
 * Data: course.json (live classes, middle banners, public video classes); sign-ups are kept per
 * user in "courseSignUps" {uid: [liveId, ...]}. Page links are stored relative and answered
 * absolute on the stand-in's own address.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("course");
        // The banners' and videos' web pages join the seed's pages (served at page/<name>.html).
        for (String name : s.db.getAsJsonObject("coursePages").keySet()) {
            s.db.getAsJsonObject("pages").add(name, s.db.getAsJsonObject("coursePages").get(name));
        }
        // The live classes are stored relative to the moment the stand-in starts, so that some
        // are still open for sign-up and one has already begun.
        long now = System.currentTimeMillis();
        for (JsonElement e : s.db.getAsJsonArray("courseLives")) {
            JsonObject live = e.getAsJsonObject();
            if (!live.has("startTime")) {
                live.addProperty("startTime", now + live.get("startsInMinutes").getAsLong() * 60000L);
            }
        }

        // The live classes, each with whether the requesting user (if logged in) has signed up.
        s.on("api/course/live", req -> {
            JsonArray signed = signUps(s, uidOrNull(s, req));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("courseLives")) {
                JsonObject live = e.getAsJsonObject().deepCopy();
                live.addProperty("isApply", signed.contains(live.get("id")));
                out.add(live);
            }
            return out;
        });

        // Signs the logged-in user up for a live class that has not started yet.
        s.on("api/course/live/sign", req -> {
            JsonObject user = s.user(req);
            int id = req.intParam("id", -1);
            JsonObject live = find(s.db.getAsJsonArray("courseLives"), id);
            if (live == null) {
                throw new BackendStandIn.Failure(404, "直播课不存在");
            }
            if (live.get("startTime").getAsLong() <= System.currentTimeMillis()) {
                throw new BackendStandIn.Failure(400, "该课程预约已结束");
            }
            String uid = user.get("uid").getAsString();
            JsonObject all = s.db.getAsJsonObject("courseSignUps");
            if (!all.has(uid)) {
                all.add(uid, new JsonArray());
            }
            JsonArray signed = all.getAsJsonArray(uid);
            if (!signed.contains(new JsonPrimitive(id))) {
                signed.add(id);
            }
            return null;
        });

        // The banners of one place (type 3: the course list's middle banner).
        s.on("api/course/banner", req -> {
            int type = req.intParam("type", 3);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("courseBanners")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    JsonObject banner = e.getAsJsonObject().deepCopy();
                    banner.addProperty("jumpUrl", s.url() + banner.get("jumpUrl").getAsString());
                    out.add(banner);
                }
            }
            return out;
        });

        // A page of public video classes: {"list": [...]}.
        s.on("api/course/list", req -> {
            int page = req.intParam("page", 1);
            int size = req.intParam("size", 10);
            if (page < 1 || size < 1) {
                throw new BackendStandIn.Failure(400, "参数错误");
            }
            JsonArray all = s.db.getAsJsonArray("courses");
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                JsonObject course = all.get(i).getAsJsonObject().deepCopy();
                course.addProperty("videoUrl", s.url() + course.get("videoUrl").getAsString());
                list.add(course);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
    }

    private static String uidOrNull(BackendStandIn s, BackendStandIn.Req req) {
        try {
            return s.user(req).get("uid").getAsString();
        } catch (BackendStandIn.Failure notLoggedIn) {
            return null;
        }
    }

    private static JsonArray signUps(BackendStandIn s, String uid) {
        JsonObject all = s.db.getAsJsonObject("courseSignUps");
        return uid != null && all.has(uid) ? all.getAsJsonArray(uid) : new JsonArray();
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
