/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the main screens (launcher,
 * main screen, home and my pages). main.json adds: db "homeBanners", "appConfig", "appVersion"
 * (the latest version), "onlineInfo", "festivalAd", "windows" (popup ads), "newWindows" (by type),
 * "deviceShares" {deviceKey: {uuid, type}} (what an H5 page left for a device before the app was
 * installed), "h5Docs" {deviceId: {uuid, type}} (documents the app saved), "actionReports",
 * "wxTemplates" and "userMessages" {uid: [{id, title, content, isRead, createTime}]}.
 * Relative links in the data (page/x.html) are answered as this server's addresses.
 * Images are small data: URIs (the stand-in serves no image files).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class MainRoutes {

    private MainRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("main");

        // Home page carousel.
        s.on("api/home/banner", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement b : s.db.getAsJsonArray("homeBanners")) {
                JsonObject banner = b.getAsJsonObject().deepCopy();
                absolute(s, banner, "imagePath");
                absolute(s, banner, "dynamicData");
                list.add(banner);
            }
            JsonObject data = new JsonObject();
            data.add("carouselFigureList", list);
            return data;
        });

        // An action of the user (0 first open, 1 first login after it), with who sent it when known.
        s.on("api/action/report", req -> {
            int type = req.intParam("type", -1);
            if (type < 0) {
                throw new BackendStandIn.Failure(400, "缺少行为类型");
            }
            JsonObject report = new JsonObject();
            report.addProperty("type", type);
            String uid = optionalUid(s, req);
            if (uid != null) {
                report.addProperty("uid", uid);
            }
            report.addProperty("time", System.currentTimeMillis());
            s.db.getAsJsonArray("actionReports").add(report);
            return null;
        });

        s.on("api/app/config", req -> {
            JsonObject config = s.db.getAsJsonObject("appConfig").deepCopy();
            absolute(s, config.getAsJsonObject("download"), "url");
            absolute(s, config.getAsJsonObject("download"), "testOverIconUrl");
            return config;
        });

        // The caller's version against the latest: needUpate 1 when the caller's is older.
        s.on("api/app/version", req -> {
            String version = req.param("version");
            if (version == null || version.isEmpty()) {
                throw new BackendStandIn.Failure(400, "缺少版本号");
            }
            JsonObject latest = s.db.getAsJsonObject("appVersion").deepCopy();
            absolute(s, latest, "url");
            JsonObject data = new JsonObject();
            data.addProperty("needUpate", compare(version, latest.get("version").getAsString()) < 0 ? 1 : 0);
            data.add("appVersion", latest);
            return data;
        });

        s.on("api/online/info", req -> {
            JsonObject online = s.db.getAsJsonObject("onlineInfo").deepCopy();
            absolute(s, online.getAsJsonObject("live"), "liveUrl");
            return online;
        });

        s.on("api/app/festivalAd", req -> {
            JsonObject ad = s.db.getAsJsonObject("festivalAd").deepCopy();
            absolute(s, ad, "jumpUrl");
            absolute(s, ad, "prizeImage");
            return ad;
        });

        // Popup ads for a logged-in user.
        s.on("api/window/list", req -> {
            s.user(req);
            JsonArray list = new JsonArray();
            for (JsonElement w : s.db.getAsJsonArray("windows")) {
                JsonObject window = w.getAsJsonObject().deepCopy();
                absolute(s, window, "imageUrl");
                absolute(s, window, "jumpUrl");
                list.add(window);
            }
            return list;
        });

        // The popup of a new user, by type.
        s.on("api/window/new", req -> {
            s.user(req);
            JsonElement w = s.db.getAsJsonObject("newWindows").get(String.valueOf(req.intParam("type", 0)));
            if (w == null) {
                throw new BackendStandIn.Failure(404, "没有这种弹窗");
            }
            JsonObject window = w.getAsJsonObject().deepCopy();
            absolute(s, window, "imageUrl");
            absolute(s, window, "jumpUrl");
            return window;
        });

        // Keeps for the device the H5 document the user came from.
        s.on("api/h5/save", req -> {
            String uuid = req.param("uuid");
            String deviceId = req.param("deviceId");
            if (uuid == null || uuid.isEmpty() || deviceId == null || deviceId.isEmpty()) {
                throw new BackendStandIn.Failure(400, "缺少文档或设备");
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("uuid", uuid);
            doc.addProperty("type", req.intParam("type", 0));
            s.db.getAsJsonObject("h5Docs").add(deviceId, doc);
            return null;
        });

        // The document an H5 page left for a device of this key (deviceId-release-w/2-h/2), if any.
        s.on("api/device/match", req -> {
            String aid = req.param("aid");
            if (aid == null || aid.isEmpty()) {
                throw new BackendStandIn.Failure(400, "缺少设备信息");
            }
            JsonElement share = s.db.getAsJsonObject("deviceShares").get(aid);
            return share == null ? null : share.getAsJsonObject().deepCopy();
        });

        // A one-time subscription message the user agreed to in WeChat.
        s.on("api/wx/template", req -> {
            String openId = req.param("openId");
            String templateId = req.param("templateId");
            if (openId == null || openId.isEmpty() || templateId == null || templateId.isEmpty()) {
                throw new BackendStandIn.Failure(400, "订阅信息不完整");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("openId", openId);
            sent.addProperty("templateId", templateId);
            sent.addProperty("scene", req.intParam("scene", 0));
            sent.addProperty("htmlId", req.intParam("htmlId", 0));
            s.db.getAsJsonArray("wxTemplates").add(sent);
            return null;
        });

        // How many of the user's messages are unread.
        s.on("api/message/unread", req -> {
            String uid = s.user(req).get("uid").getAsString();
            JsonElement mine = s.db.getAsJsonObject("userMessages").get(uid);
            int unread = 0;
            if (mine != null) {
                for (JsonElement m : mine.getAsJsonArray()) {
                    if (m.getAsJsonObject().get("isRead").getAsInt() == 0) {
                        unread++;
                    }
                }
            }
            return unread;
        });
    }

    private static String optionalUid(BackendStandIn s, BackendStandIn.Req req) {
        JsonElement uid = req.token == null ? null : s.db.getAsJsonObject("sessions").get(req.token);
        return uid == null ? null : uid.getAsString();
    }

    /** Turns a relative link of the data into this server's address. */
    private static void absolute(BackendStandIn s, JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return;
        }
        String v = o.get(field).getAsString();
        if (!v.isEmpty() && !v.contains(":")) {
            o.addProperty(field, s.url() + v);
        }
    }

    /** Compares dotted versions: negative when a is older than b. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
