/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the exam screens.
 * Data: exam.json: the exam categories ("examTypes"), the papers and groups of papers ("exams";
 * a group's "examDetail" names its papers), each paper's questions ("examPapers" {examId:
 * [category {categoryName, questionList [question {questionCode, title, questionDescribe,
 * subTitles [sub-question {id, orderId, subTitle, answer, grade, analysis, options}]}]}]});
 * a fill-in sub-question (questionCode 7/8) has "answer" = its number of blanks and a "key" that
 * only the stand-in sees. Per user: "examErrors" {uid: [{questionId, count, time}]},
 * "examCollects" {uid: [questionId]}, and the handed-in papers "examRecords" [{id, uid, examId,
 * score, overall, examDate, answers {subId: answer}}].
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Every endpoint reads and changes the seeded db in place, so what one request stores is seen by
 * the next. findSub looks sub-questions up by id across all papers. Answers are built from deep
 * copies through publicCategory and publicSub, so the stored fill-in keys stay in db. list creates
 * a user's array the first time it is used.
 */
final class ExamRoutes {

    /**
     * Page n of api/exam/questions holds the filtered questions at positions (n-1)*10 up to
     * n*10-1. For example, page 2 holds positions 10 to 19.
     */
    private static final int QUESTION_PAGE_SIZE = 10;

    private ExamRoutes() {
    }

    /**
     * seed puts exam.json's members into db, replacing any members with the same names, before any
     * endpoint can read them.
     */
    static void register(BackendStandIn s) {
        s.seed("exam");

        // The exam categories.
        s.on("api/exam/types", req -> s.db.getAsJsonArray("examTypes"));

        // The papers (and groups of papers) of one category.
        s.on("api/exam/list", req -> {
            // A missing examCategory becomes -1, so the list is empty unless an exam is stored
            // with that category.
            int category = req.intParam("examCategory", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("exams")) {
                if (e.getAsJsonObject().get("examCategory").getAsInt() == category) {
                    out.add(e);
                }
            }
            return out;
        });

        // One paper or group of papers.
        s.on("api/exam/group", req -> {
            // exam() also matches the ids of a group's papers, so asking for a paper inside a
            // group answers the whole group.
            JsonObject exam = exam(s, req.intParam("examId", -1));
            if (exam == null) {
                throw new BackendStandIn.Failure(404, "试卷不存在");
            }
            return exam;
        });

        // A paper's questions (without the fill-in keys), with the user's collect marks.
        s.on("api/exam/paper", req -> {
            int examId = req.intParam("examId", -1);
            JsonArray paper = paper(s, examId);
            if (paper == null) {
                throw new BackendStandIn.Failure(404, "试卷不存在");
            }
            // The paper is looked up before the login check, so an unknown paper gives 404 even
            // without a token.
            JsonArray collects = list(s, "examCollects", s.user(req));
            JsonArray out = new JsonArray();
            for (JsonElement c : paper) {
                // A null answers argument adds no uAnswer or isRight fields; only the keys are
                // dropped and the collect marks added.
                out.add(publicCategory(c.getAsJsonObject(), collects, null));
            }
            return out;
        });

        // One page of the user's wrong (type 1) or collected (type 0) questions of a question type,
        // as one category; each question keeps only the sub-questions of the list.
        s.on("api/exam/questions", req -> {
            JsonObject user = s.user(req);
            int type = req.intParam("type", -1);
            // The type is compared as a string against each question's questionCode. A missing
            // value becomes "-1".
            String questionType = String.valueOf(req.intParam("questionType", -1));
            // A page below 1 is read as page 1 rather than refused.
            int pageNum = Math.max(1, req.intParam("pageNum", 1));
            // s.user runs first, so a caller who is not logged in gets 401 before a bad type gets
            // 400.
            if (type != 0 && type != 1) {
                throw new BackendStandIn.Failure(400, "参数错误: type");
            }
            // Wrong questions come latest-wrong first; collected ones come in the order they were
            // collected.
            List<Integer> ids = type == 1 ? errorIds(s, user) : collectIds(s, user);
            JsonArray collects = list(s, "examCollects", user);
            JsonArray questions = new JsonArray();
            for (int id : ids) {
                // Ids with no sub-question and sub-questions of another type are dropped before
                // paging, so pages count only matching entries.
                JsonObject[] found = findSub(s, id);
                if (found == null || !questionType.equals(found[1].get("questionCode").getAsString())) {
                    continue;
                }
                // Each listed sub-question becomes a copy of its question holding just that sub.
                // Two wrong subs of one question therefore give two entries.
                JsonObject question = found[1].deepCopy();
                JsonArray subs = new JsonArray();
                subs.add(publicSub(found[2], collects, null));
                question.add("subTitles", subs);
                questions.add(question);
            }
            JsonArray page = new JsonArray();
            // Example: with 23 matching questions, page 3 takes positions 20 to 22 and page 4 is
            // empty.
            for (int i = (pageNum - 1) * QUESTION_PAGE_SIZE; i < Math.min(questions.size(), pageNum * QUESTION_PAGE_SIZE); i++) {
                page.add(questions.get(i));
            }
            JsonObject category = new JsonObject();
            category.addProperty("categoryName", typeName(s, questionType));
            category.add("questionList", page);
            return category;
        });

        // The question that holds sub-question id, as one category.
        s.on("api/exam/question", req -> {
            JsonObject[] found = findSub(s, req.intParam("id", -1));
            if (found == null) {
                throw new BackendStandIn.Failure(404, "题目不存在");
            }
            JsonArray collects = list(s, "examCollects", s.user(req));
            // The stored category is copied and its questionList replaced by the one found
            // question. publicCategory copies again before rebuilding subTitles, so nothing stored
            // is changed.
            JsonObject category = found[0].deepCopy();
            JsonArray questions = new JsonArray();
            questions.add(found[1]);
            category.add("questionList", questions);
            return publicCategory(category, collects, null);
        });

        // Collects a sub-question, or uncollects a collected one: 1 collected, 0 not.
        s.on("api/exam/collect", req -> {
            JsonObject user = s.user(req);
            int id = req.intParam("questionId", -1);
            if (findSub(s, id) == null) {
                throw new BackendStandIn.Failure(404, "题目不存在");
            }
            // This is the stored array. contains and remove compare numeric JsonPrimitives by
            // value, so an id from the seed matches one built from the int. A second call undoes
            // the first.
            JsonArray collects = list(s, "examCollects", user);
            JsonPrimitive key = new JsonPrimitive(id);
            if (collects.contains(key)) {
                collects.remove(key);
                return 0;
            }
            collects.add(key);
            return 1;
        });

        // Records a sub-question as answered wrongly (again).
        s.on("api/exam/error/save", req -> {
            JsonObject user = s.user(req);
            int id = req.intParam("questionId", -1);
            if (findSub(s, id) == null) {
                throw new BackendStandIn.Failure(404, "题目不存在");
            }
            // A repeated error raises the count and refreshes the time, which moves the question
            // to the front of errorIds.
            addError(s, user, id);
            return JsonNull.INSTANCE;
        });

        // Hands a paper in: each sub-question is marked from the stored answers (a fill-in one
        // from its key), the score is the sum of the right ones' grades, the wrong ones become
        // error questions; answers the stored result's id.
        s.on("api/exam/upload", req -> {
            JsonObject user = s.user(req);
            int examId = req.intParam("examId", -1);
            JsonArray paper = paper(s, examId);
            if (paper == null) {
                throw new BackendStandIn.Failure(404, "试卷不存在");
            }
            JsonObject answers = new JsonObject();
            // Both lists are read from the JSON body; the body stays empty unless the request was
            // sent as application/json. If an id appears in both lists, the later list's answer
            // wins. A null or missing uAnswer is stored as "". An entry without an id throws,
            // which handle answers as code 500.
            for (String list : new String[]{"theSubjectivitys", "subjectivitys"}) {
                JsonElement given = req.body.get(list);
                if (given != null && given.isJsonArray()) {
                    for (JsonElement a : given.getAsJsonArray()) {
                        JsonObject answer = a.getAsJsonObject();
                        JsonElement u = answer.get("uAnswer");
                        answers.addProperty(answer.get("id").getAsString(), u == null || u.isJsonNull() ? "" : u.getAsString());
                    }
                }
            }
            // An empty hand-in is refused before any marking, so it records no errors and no
            // result.
            if (answers.size() == 0) {
                throw new BackendStandIn.Failure(400, "请先作答");
            }
            int score = 0;
            int overall = 0;
            // Every sub-question counts toward overall, and an unanswered one is marked wrong and
            // added to the error book. Example: grades 2, 2 and 3 with only the first right give
            // score 2, overall 7 and two addError calls.
            for (JsonElement c : paper) {
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questionList")) {
                    for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subTitles")) {
                        JsonObject st = sub.getAsJsonObject();
                        int grade = st.get("grade").getAsInt();
                        overall += grade;
                        JsonElement given = answers.get(st.get("id").getAsString());
                        if (given != null && isRight(st, given.getAsString())) {
                            score += grade;
                        } else {
                            addError(s, user, st.get("id").getAsInt());
                        }
                    }
                }
            }
            JsonArray records = s.db.getAsJsonArray("examRecords");
            // New ids start at 501 and then go one past the highest stored id. With records 501
            // and 507, the next id is 508.
            int id = 501;
            for (JsonElement r : records) {
                id = Math.max(id, r.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.addProperty("uid", user.get("uid").getAsString());
            record.addProperty("examId", examId);
            record.addProperty("score", score);
            record.addProperty("overall", overall);
            record.addProperty("examDate", System.currentTimeMillis());
            record.add("answers", answers);
            records.add(record);
            // For a paper inside a group, exam() gives the group, so the group's examUserNum is
            // the one raised.
            JsonObject exam = exam(s, examId);
            if (exam != null) {
                exam.addProperty("examUserNum", exam.get("examUserNum").getAsInt() + 1);
            }
            // This id is the paperId that api/exam/result takes.
            return id;
        });

        // The report of one of the user's handed-in papers: score, accuracy, the paper's average
        // and top score, and its questions with the user's answers and their marks.
        s.on("api/exam/result", req -> {
            JsonObject user = s.user(req);
            JsonObject record = null;
            for (JsonElement r : s.db.getAsJsonArray("examRecords")) {
                JsonObject o = r.getAsJsonObject();
                // Only the caller's own records match, so another user's record id gives 404.
                if (o.get("id").getAsInt() == req.intParam("paperId", -1) && o.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                    record = o;
                }
            }
            if (record == null) {
                throw new BackendStandIn.Failure(404, "报告不存在");
            }
            int examId = record.get("examId").getAsInt();
            JsonObject answers = record.getAsJsonObject("answers");
            JsonArray collects = list(s, "examCollects", user);
            JsonArray types = new JsonArray();
            int total = 0;
            int right = 0;
            // Marks are worked out again from the current paper and the stored answers; they are
            // not read from the stored score.
            for (JsonElement c : paper(s, examId)) {
                JsonObject category = publicCategory(c.getAsJsonObject(), collects, answers);
                for (JsonElement q : category.getAsJsonArray("questionList")) {
                    for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subTitles")) {
                        total++;
                        right += sub.getAsJsonObject().get("isRight").getAsInt();
                    }
                }
                types.add(category);
            }
            int sum = 0;
            int count = 0;
            int top = 0;
            // The average and top score cover every user's records of this examId. The average
            // uses integer division: scores 10 and 15 average 12.
            for (JsonElement r : s.db.getAsJsonArray("examRecords")) {
                JsonObject o = r.getAsJsonObject();
                if (o.get("examId").getAsInt() == examId) {
                    sum += o.get("score").getAsInt();
                    count++;
                    top = Math.max(top, o.get("score").getAsInt());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("score", record.get("score").getAsInt());
            data.addProperty("overall", record.get("overall").getAsInt());
            data.addProperty("examDate", record.get("examDate").getAsLong());
            data.addProperty("examName", examName(s, examId));
            // Integer percent rounded down: 7 right of 9 sub-questions give 700 / 9 = 77.
            data.addProperty("accuracy", total == 0 ? 0 : right * 100 / total);
            data.addProperty("averageScore", count == 0 ? 0 : sum / count);
            data.addProperty("topScore", top);
            data.add("questionTypes", types);
            return data;
        });

        // The user's wrong (type 1) / collected (type 0) questions counted per question type.
        s.on("api/exam/error/list", req -> counts(s, errorIds(s, s.user(req))));
        // Both list endpoints count the same way; only the id source differs.
        s.on("api/exam/collect/list", req -> counts(s, collectIds(s, s.user(req))));

        // One page of the user's handed-in papers of a category, newest first.
        s.on("api/exam/worked", req -> {
            JsonObject user = s.user(req);
            int category = req.intParam("examCategory", -1);
            int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
            // A page size below 1 becomes 1, and the default is 20.
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement r : s.db.getAsJsonArray("examRecords")) {
                JsonObject o = r.getAsJsonObject();
                // category() goes through exam(), so a paper inside a group takes its group's
                // category. An exam no longer stored gives -1.
                if (o.get("uid").getAsString().equals(user.get("uid").getAsString()) && category(s, o.get("examId").getAsInt()) == category) {
                    mine.add(o);
                }
            }
            // The newest hand-in comes first.
            mine.sort((a, b) -> Long.compare(b.get("examDate").getAsLong(), a.get("examDate").getAsLong()));
            JsonArray out = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
                JsonObject o = mine.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", o.get("id").getAsInt());
                item.addProperty("examName", examName(s, o.get("examId").getAsInt()));
                item.addProperty("score", o.get("score").getAsInt());
                item.addProperty("overall", o.get("overall").getAsInt());
                item.addProperty("examDate", o.get("examDate").getAsLong());
                out.add(item);
            }
            return out;
        });
    }

    /** A paper or group by id (a group's paper gives its group), or null. */
    private static JsonObject exam(BackendStandIn s, int examId) {
        // In a single pass over "exams", a top-level id and a group member's id are both checked.
        // If ids collide, the first exam in stored order wins.
        for (JsonElement e : s.db.getAsJsonArray("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (exam.get("id").getAsInt() == examId) {
                return exam;
            }
            if (exam.has("examDetail")) {
                for (JsonElement d : exam.getAsJsonArray("examDetail")) {
                    if (d.getAsJsonObject().get("id").getAsInt() == examId) {
                        return exam;
                    }
                }
            }
        }
        return null;
    }

    private static String examName(BackendStandIn s, int examId) {
        JsonObject exam = exam(s, examId);
        if (exam == null) {
            return "";
        }
        // examId names a paper inside the group, so the name is the group's name, a space, then
        // the paper's name.
        if (exam.get("id").getAsInt() != examId) {
            for (JsonElement d : exam.getAsJsonArray("examDetail")) {
                if (d.getAsJsonObject().get("id").getAsInt() == examId) {
                    return exam.get("examName").getAsString() + " " + d.getAsJsonObject().get("examName").getAsString();
                }
            }
        }
        return exam.get("examName").getAsString();
    }

    private static int category(BackendStandIn s, int examId) {
        JsonObject exam = exam(s, examId);
        return exam == null ? -1 : exam.get("examCategory").getAsInt();
    }

    /**
     * Gives null when examPapers has no entry under this id, which can be the case for a group's
     * id.
     */
    private static JsonArray paper(BackendStandIn s, int examId) {
        JsonElement paper = s.db.getAsJsonObject("examPapers").get(String.valueOf(examId));
        return paper == null ? null : paper.getAsJsonArray();
    }

    /** {category, question, sub-question} of a sub-question id, or null. */
    private static JsonObject[] findSub(BackendStandIn s, int id) {
        // The first match in examPapers key order is returned. These are the stored objects
        // themselves, so callers copy them before changing anything.
        for (String examId : s.db.getAsJsonObject("examPapers").keySet()) {
            for (JsonElement c : s.db.getAsJsonObject("examPapers").getAsJsonArray(examId)) {
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questionList")) {
                    for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subTitles")) {
                        if (sub.getAsJsonObject().get("id").getAsInt() == id) {
                            return new JsonObject[]{c.getAsJsonObject(), q.getAsJsonObject(), sub.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A fill-in answer is right when each blank matches the key's; a choice when it is the answer. */
    private static boolean isRight(JsonObject sub, String given) {
        if (sub.has("key")) {
            // The limit -1 keeps trailing empty parts, so "a&&" has two blanks. Example: key
            // "cat&&dog" and answer "cat && dog" split into "cat " and " dog", which match after
            // trimming. The answer "cat" has one part and is wrong.
            String[] key = sub.get("key").getAsString().split("&&", -1);
            String[] got = given.split("&&", -1);
            if (key.length != got.length) {
                return false;
            }
            for (int i = 0; i < key.length; i++) {
                if (!key[i].trim().equals(got[i].trim())) {
                    return false;
                }
            }
            return true;
        }
        // A choice is compared after trimming and is case-sensitive: "A " is right for "A", but
        // "a" is not.
        return sub.get("answer").getAsString().trim().equals(given.trim());
    }

    /**
     * A category as the app sees it: no keys, each sub-question's collect mark, and with answers
     * given, each sub-question's user answer and mark (isRight 1/0).
     */
    private static JsonObject publicCategory(JsonObject category, JsonArray collects, JsonObject answers) {
        JsonObject out = category.deepCopy();
        for (JsonElement q : out.getAsJsonArray("questionList")) {
            JsonArray subs = new JsonArray();
            for (JsonElement sub : q.getAsJsonObject().getAsJsonArray("subTitles")) {
                subs.add(publicSub(sub.getAsJsonObject(), collects, answers));
            }
            q.getAsJsonObject().add("subTitles", subs);
        }
        return out;
    }

    private static JsonObject publicSub(JsonObject sub, JsonArray collects, JsonObject answers) {
        JsonObject out = sub.deepCopy();
        // The copy loses its key, so isRight below is given the stored sub. On the copy it would
        // fall back to comparing the answer field, which for fill-ins holds the number of blanks.
        out.remove("key");
        out.addProperty("isCollect", collects.contains(out.get("id")) ? 1 : 0);
        if (answers != null) {
            JsonElement given = answers.get(out.get("id").getAsString());
            String u = given == null ? "" : given.getAsString();
            out.addProperty("uAnswer", u);
            // A sub-question without a stored answer shows uAnswer "" and isRight 0.
            out.addProperty("isRight", given != null && isRight(sub, u) ? 1 : 0);
        }
        return out;
    }

    /** The user's array under a per-user map of the stored data (created empty when missing). */
    private static JsonArray list(BackendStandIn s, String name, JsonObject user) {
        // Reading endpoints also create the db member and the user's empty array. Because the
        // stored array is returned, callers' add and remove calls persist.
        if (!s.db.has(name)) {
            s.db.add(name, new JsonObject());
        }
        JsonObject all = s.db.getAsJsonObject(name);
        String uid = user.get("uid").getAsString();
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    /**
     * The error book keeps one entry per sub-question id, with a count of how often it was
     * answered wrongly.
     */
    private static void addError(BackendStandIn s, JsonObject user, int id) {
        JsonArray errors = list(s, "examErrors", user);
        for (JsonElement e : errors) {
            JsonObject error = e.getAsJsonObject();
            if (error.get("questionId").getAsInt() == id) {
                error.addProperty("count", error.get("count").getAsInt() + 1);
                error.addProperty("time", System.currentTimeMillis());
                return;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("questionId", id);
        error.addProperty("count", 1);
        error.addProperty("time", System.currentTimeMillis());
        errors.add(error);
    }

    /** The user's wrong sub-questions, latest wrong first. */
    private static List<Integer> errorIds(BackendStandIn s, JsonObject user) {
        List<JsonObject> errors = new ArrayList<>();
        for (JsonElement e : list(s, "examErrors", user)) {
            errors.add(e.getAsJsonObject());
        }
        // Sorted by time, newest first; List.sort is stable, so equal times keep their stored
        // order.
        errors.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject e : errors) {
            ids.add(e.get("questionId").getAsInt());
        }
        return ids;
    }

    private static List<Integer> collectIds(BackendStandIn s, JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : list(s, "examCollects", user)) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    private static String typeName(BackendStandIn s, String questionType) {
        JsonElement name = s.db.getAsJsonObject("examQuestionTypes").get(questionType);
        return name == null ? "" : name.getAsString();
    }

    /** Every question type with how many of the given sub-questions are of it. */
    private static JsonArray counts(BackendStandIn s, List<Integer> ids) {
        // There is one item per key of examQuestionTypes, in stored order, including types with
        // zero. Keys must be integers for parseInt. Example: error ids with codes 7, 7 and 1 give
        // 2 for type "7", 1 for type "1" and 0 for the rest.
        JsonArray out = new JsonArray();
        for (String type : s.db.getAsJsonObject("examQuestionTypes").keySet()) {
            int num = 0;
            for (int id : ids) {
                JsonObject[] found = findSub(s, id);
                if (found != null && type.equals(found[1].get("questionCode").getAsString())) {
                    num++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("questionType", Integer.parseInt(type));
            item.addProperty("questionTypeName", typeName(s, type));
            item.addProperty("num", num);
            out.add(item);
        }
        return out;
    }
}
