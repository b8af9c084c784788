/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the my screens. The user's
 * profile lives on the users of seed.json (nickName, sex, icon); my.json adds db "userRecords"
 * {uid: [{id, title, userVideoUrl, commentCount, playNum, createTime}]} (the user's recordings)
 * and "commentMessages" {uid: [message]}, which join the main part's db "userMessages"
 * {uid: [{id, title, content, isRead, createTime}]} at the first message call (main.json is
 * seeded after this part). The study calendar is worked out from db "studyRecords" (written by
 * the study and practice screens), its counts by Counts. The app package of the version check is served at
 * download/app.apk; uploaded avatars at upload/icon_<uid>_<n>.<ext>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MyRoutes {

    private MyRoutes() {
    }

    static void register(BackendStandIn s) {
        s.seed("my");
        s.file("download/app.apk", "application/vnd.android.package-archive", appPackage());

        // The nickname: at least 3 characters once trimmed.
        s.on("api/user/updateName", req -> {
            JsonObject user = s.user(req);
            String name = req.param("nickName");
            name = name == null ? "" : name.trim();
            if (name.length() < 3) {
                throw new BackendStandIn.Failure(400, "昵称至少3个字符");
            }
            if (name.length() > 20) {
                throw new BackendStandIn.Failure(400, "昵称最多20个字符");
            }
            user.addProperty("nickName", name);
            return null;
        });

        // Sex: 1 male, 2 female.
        s.on("api/user/updateSex", req -> {
            JsonObject user = s.user(req);
            int sex = req.intParam("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new BackendStandIn.Failure(400, "性别参数错误");
            }
            user.addProperty("sex", sex);
            return profile(user);
        });

        // The avatar: the "file" part of a multipart upload, kept and served; its address goes on the user.
        s.on("api/user/uploadIcon", req -> {
            JsonObject user = s.user(req);
            byte[][] part = filePart(req.raw);
            if (part == null || part[1].length == 0) {
                throw new BackendStandIn.Failure(400, "请选择图片");
            }
            String name = new String(part[0], StandardCharsets.UTF_8);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
            int n = s.db.has("iconUploads") ? s.db.get("iconUploads").getAsInt() + 1 : 1;
            s.db.addProperty("iconUploads", n);
            String path = "upload/icon_" + user.get("uid").getAsString() + "_" + n + "." + ext;
            s.file(path, "image/" + ("jpg".equals(ext) ? "jpeg" : ext), part[1]);
            user.addProperty("icon", s.url() + path);
            return profile(user);
        });

        // Deleting the account: the user, its sessions and its own data go.
        s.on("api/user/delete", req -> {
            JsonObject user = s.user(req);
            String uid = user.get("uid").getAsString();
            JsonArray users = s.db.getAsJsonArray("users");
            for (Iterator<JsonElement> it = users.iterator(); it.hasNext(); ) {
                if (uid.equals(it.next().getAsJsonObject().get("uid").getAsString())) {
                    it.remove();
                }
            }
            JsonObject sessions = s.db.getAsJsonObject("sessions");
            for (String token : new TreeSet<>(sessions.keySet())) {
                if (uid.equals(sessions.get(token).getAsString())) {
                    sessions.remove(token);
                }
            }
            for (String name : new String[]{"userRecords", "userMessages", "studyRecords", "wordStatus", "collects", "errors"}) {
                if (s.db.has(name) && s.db.get(name).isJsonObject()) {
                    s.db.getAsJsonObject(name).remove(uid);
                }
            }
            return null;
        });

        // The study calendar of the month holding "time": one character per day ('1' studied,
        // '0' not, '3' still to come), days studied in a row up to today, days studied in all,
        // words studied today.
        s.on("api/user/studyCal", req -> {
            String uid = s.user(req).get("uid").getAsString();
            String time = req.param("time");
            LocalDate shown = time == null || time.isEmpty() ? LocalDate.now()
                    : Instant.ofEpochMilli(Long.parseLong(time)).atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate today = LocalDate.now();
            TreeSet<LocalDate> days = Counts.days(s, uid);
            StringBuilder month = new StringBuilder();
            for (int d = 1; d <= shown.lengthOfMonth(); d++) {
                LocalDate day = shown.withDayOfMonth(d);
                month.append(day.isAfter(today) ? '3' : days.contains(day) ? '1' : '0');
            }
            int running = 0;
            LocalDate day = days.contains(today) ? today : today.minusDays(1);
            while (days.contains(day)) {
                running++;
                day = day.minusDays(1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("runningDays", running);
            data.addProperty("clockDays", days.size());
            data.addProperty("todayCount", Counts.todayCount(s, uid));
            data.addProperty("monthClockInfo", month.toString());
            return data;
        });

        // The user's recordings, newest first, a page at a time.
        s.on("api/user/records", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int size = Math.max(1, req.intParam("pageSize", 20));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray all = perUser(s, "userRecords", uid);
            JsonArray sorted = new JsonArray();
            for (JsonElement e : all) {
                int i = 0;
                while (i < sorted.size() && sorted.get(i).getAsJsonObject().get("createTime").getAsLong()
                        >= e.getAsJsonObject().get("createTime").getAsLong()) {
                    i++;
                }
                insert(sorted, i, e);
            }
            return page(sorted, page, size);
        });

        s.on("api/user/records/delete", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int id = req.intParam("id", 0);
            JsonArray all = perUser(s, "userRecords", uid);
            for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("id").getAsInt() == id) {
                    it.remove();
                    return null;
                }
            }
            throw new BackendStandIn.Failure(404, "作品不存在");
        });

        // The user's messages, newest first, a page at a time (null past the last one).
        s.on("api/message/list", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int size = Math.max(1, req.intParam("pageSize", 20));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray sorted = new JsonArray();
            for (JsonElement e : messages(s, uid)) {
                JsonObject m = message(e.getAsJsonObject());
                int i = 0;
                while (i < sorted.size() && sorted.get(i).getAsJsonObject().get("createTime").getAsLong()
                        >= m.get("createTime").getAsLong()) {
                    i++;
                }
                insert(sorted, i, m);
            }
            JsonArray list = page(sorted, page, size);
            return list.size() == 0 ? JsonNull.INSTANCE : list;
        });

        // Marks a message read; answers how many stay unread.
        s.on("api/message/read", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int id = req.intParam("id", 0);
            JsonObject found = null;
            int unread = 0;
            for (JsonElement e : messages(s, uid)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsInt() == id) {
                    m.addProperty("isRead", 1);
                    found = m;
                }
                if (m.get("isRead").getAsInt() == 0) {
                    unread++;
                }
            }
            if (found == null) {
                throw new BackendStandIn.Failure(404, "消息不存在");
            }
            return unread;
        });

        // A thread: its first message, then the messages that answer it, oldest first.
        s.on("api/message/thread", req -> {
            String uid = s.user(req).get("uid").getAsString();
            int id = req.intParam("id", 0);
            JsonObject first = null;
            JsonArray replies = new JsonArray();
            for (JsonElement e : messages(s, uid)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsInt() == id) {
                    first = message(m);
                } else if (m.has("parentId") && m.get("parentId").getAsInt() == id) {
                    JsonObject r = message(m);
                    int i = 0;
                    while (i < replies.size() && replies.get(i).getAsJsonObject().get("createTime").getAsLong()
                            <= r.get("createTime").getAsLong()) {
                        i++;
                    }
                    insert(replies, i, r);
                }
            }
            if (first == null) {
                throw new BackendStandIn.Failure(404, "消息不存在");
            }
            JsonArray thread = new JsonArray();
            thread.add(first);
            thread.addAll(replies);
            return thread;
        });
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("uid", user.get("uid"));
        p.add("nickName", user.get("nickName"));
        p.add("icon", user.get("icon"));
        p.add("sex", user.get("sex"));
        return p;
    }

    /** The user's stored messages, with this part's comment messages joined in once. */
    private static JsonArray messages(BackendStandIn s, String uid) {
        if (!s.db.has("userMessages")) {
            s.db.add("userMessages", new JsonObject());
        }
        if (!s.db.has("commentMessagesJoined") && s.db.has("commentMessages")) {
            for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("commentMessages").entrySet()) {
                perUser(s, "userMessages", e.getKey()).addAll(e.getValue().getAsJsonArray().deepCopy());
            }
            s.db.addProperty("commentMessagesJoined", true);
        }
        return perUser(s, "userMessages", uid);
    }

    /** A stored message as the app reads it (status from isRead; plain notices show as from the app). */
    private static JsonObject message(JsonObject m) {
        JsonObject out = new JsonObject();
        String title = m.has("title") ? m.get("title").getAsString() : "";
        String content = m.has("content") ? m.get("content").getAsString() : "";
        out.add("id", m.get("id"));
        out.addProperty("type", m.has("type") ? m.get("type").getAsInt() : 2);
        out.addProperty("parentType", m.has("parentType") ? m.get("parentType").getAsInt() : 4);
        out.addProperty("parentId", m.has("parentId") ? m.get("parentId").getAsInt() : 0);
        out.addProperty("status", m.has("isRead") ? m.get("isRead").getAsInt() : 0);
        out.addProperty("content", content);
        out.addProperty("createTime", m.has("createTime") ? m.get("createTime").getAsLong() : 0L);
        JsonObject sender = new JsonObject();
        sender.addProperty("nickName", title.isEmpty() ? "系统消息" : title);
        sender.addProperty("icon", "");
        out.add("senderUser", m.has("senderUser") ? m.get("senderUser") : sender);
        JsonObject work = new JsonObject();
        work.addProperty("title", title);
        out.add("videoUserWork", m.has("videoUserWork") ? m.get("videoUserWork") : work);
        JsonObject comment = new JsonObject();
        comment.addProperty("content", content);
        out.add("parentComment", m.has("parentComment") ? m.get("parentComment") : comment);
        return out;
    }

    private static JsonArray perUser(BackendStandIn s, String name, String uid) {
        if (!s.db.has(name) || !s.db.get(name).isJsonObject()) {
            s.db.add(name, new JsonObject());
        }
        JsonObject all = s.db.getAsJsonObject(name);
        if (!all.has(uid) || !all.get(uid).isJsonArray()) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    private static void insert(JsonArray array, int index, JsonElement e) {
        JsonArray copy = new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            if (i == index) {
                copy.add(e);
            }
            copy.add(array.get(i));
        }
        if (index >= array.size()) {
            copy.add(e);
        }
        while (array.size() > 0) {
            array.remove(0);
        }
        array.addAll(copy);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The name and bytes of the "file" part of a multipart/form-data body, or null. */
    static byte[][] filePart(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int disposition = text.indexOf("name=\"file\"");
        if (disposition < 0) {
            return null;
        }
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int nameAt = text.indexOf("filename=\"", disposition);
        String name = nameAt < 0 ? "icon.jpg" : text.substring(nameAt + 10, text.indexOf('"', nameAt + 10));
        int start = text.indexOf("\r\n\r\n", disposition) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < start) {
            return null;
        }
        byte[] bytes = new byte[end - start];
        System.arraycopy(raw, start, bytes, 0, bytes.length);
        return new byte[][]{name.getBytes(StandardCharsets.ISO_8859_1), bytes};
    }

    /** A small package file (a zip with a manifest entry), what the version check offers. */
    private static byte[] appPackage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.raltavio.client\" android:versionName=\"9.9.9\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
