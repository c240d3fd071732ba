// Part of the stand-in for the app's backend (see BackendServer): health: exam records and reports, family, uploads, lab reports, questionnaires, self-tests.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Seed: "exams" [{id, phone (the person examined), mac, type, create_time "yyyy-MM-dd HH:mm", storename, storehead,
 * items [{name ("BMI(kg/m2)"), valuename, minvalue, maxvalue, content, detail, result, valuelist?}], advice {yinshi,
 * yundong, liliao [text], shipin [goods id], jiance [goods id]}}]: an item's state comes from its value against
 * min/max (1 正常, 2 偏高, 3 偏低), its trend ("lines", "yyyy-MM-dd|value") from the same person's exams up to this one.
 * "relations" [name] (a relation's id is its 1-based position), "families" [{id, pid (user id), phone, relation
 * (name), remark, create_time (seconds)}], "exam_images" [{id, userid, image, create_time}], "lab_reports" [{id,
 * userid, name, image, content, create_time}], "questionnaires" [{id, name, subhead, create_time, questionlist [{id,
 * name, answerlist [{key, val}]}]}], "questionanswers" [{id, qid, uid, answer ("questionid-key,..."), create_time}],
 * "selftests" [{id, name, subhead, questionlist [{id, name, answerlist [{key, val, score}]}], result1, result2,
 * result3}].
 */
final class HealthApi {
    private HealthApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("physical/physical", authed(HealthApi::myExams));
        routes.put("physical/physicaldetails", authed(HealthApi::examDetail));
        routes.put("physical/familylist", authed(HealthApi::familyList));
        routes.put("physical/relationlist", authed(HealthApi::relationList));
        routes.put("physical/addfamilyaccount", authed(HealthApi::addFamily));
        routes.put("physical/familyphysical", authed(HealthApi::familyExams));
        routes.put("physical/searchfamily", authed(HealthApi::searchFamily));
        routes.put("physical/PhysicalImageList", authed(HealthApi::imageList));
        routes.put("physical/PhysicalImageAdd", authed(HealthApi::imageAdd));
        routes.put("physical/PhysicalImageDelete", authed(HealthApi::imageDelete));
        routes.put("physical/myreport", authed(HealthApi::labReports));
        routes.put("physical/reportdetails", authed(HealthApi::labReportDetail));
        routes.put("physical/questionnaire", authed(HealthApi::questionnaires));
        routes.put("physical/questionpost", authed(HealthApi::answerQuestionnaire));
        routes.put("physical/selftesting", authed(HealthApi::selfTests));
        routes.put("physical/selftestingresult", authed(HealthApi::selfTestResult));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The exams of a person, newest first, as the list rows {id, phone, mac, create_time, storename, storehead, type}. */
    private static JSONArray examRows(String phone) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < Store.list("exams").size(); i++) {
            JSONObject e = Store.list("exams").getJSONObject(i);
            if (phone.equals(e.getString("phone"))) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "phone", "mac", "create_time", "storename", "storehead", "type"}) {
                    row.put(k, e.get(k));
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
        return rows;
    }

    /** The user's family entry with that phone, or null. */
    private static JSONObject family(JSONObject user, String phone) {
        for (int i = 0; i < Store.list("families").size(); i++) {
            JSONObject f = Store.list("families").getJSONObject(i);
            if (f.getIntValue("pid") == user.getIntValue("id") && phone.equals(f.getString("phone"))) {
                return f;
            }
        }
        return null;
    }

    /** Whether the user may read that person's exams: the user's own phone or a family member's. */
    private static boolean mayRead(JSONObject user, String phone) {
        return phone.equals(user.getString("phone")) || family(user, phone) != null;
    }

    /** A family entry as the list row: the member's name and head (the remark or phone when not registered), exam count. */
    private static JSONObject familyRow(JSONObject f) {
        JSONObject row = new JSONObject(true);
        row.putAll(f);
        JSONObject member = Store.find("users", "phone", f.getString("phone"));
        String remark = f.getString("remark");
        row.put("nickname", member != null ? member.getString("nickname")
                : remark == null || remark.isEmpty() ? f.getString("phone") : remark);
        row.put("head", member != null ? member.getString("head") : "");
        row.put("count", examRows(f.getString("phone")).size());
        return row;
    }

    /** ExaminationBean.data: the user's head, name, exam count and exams. */
    private static Object myExams(Request r, JSONObject user) {
        JSONArray rows = examRows(user.getString("phone"));
        JSONObject data = new JSONObject(true);
        data.put("head", user.getString("head"));
        data.put("nickname", user.getString("nickname"));
        data.put("count", rows.size());
        data.put("datalist", rows);
        return ok(data);
    }

    /** ExamReporDetailBean.data: every item with its state and trend, the abnormal ones, and the advice. */
    private static Object examDetail(Request r, JSONObject user) {
        JSONObject exam = Store.find("exams", "id", r.param("id"));
        if (exam == null || !mayRead(user, exam.getString("phone"))
                || (!r.param("type").isEmpty() && !r.param("type").equals(exam.getString("type")))) {
            return fail("体检报告不存在");
        }
        JSONArray all = new JSONArray();
        JSONArray abnormal = new JSONArray();
        JSONArray items = exam.getJSONArray("items");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.putAll(item);
            String value = item.getString("valuename");
            if (value != null && item.containsKey("minvalue")) {
                double v = Double.parseDouble(value);
                int state = v > item.getDoubleValue("maxvalue") ? 2 : v < item.getDoubleValue("minvalue") ? 3 : 1;
                row.put("state", state);
                row.put("statename", state == 1 ? "正常" : state == 2 ? "偏高" : "偏低");
                row.put("lines", trend(exam, item.getString("name")));
                if (state != 1) {
                    abnormal.add(JSON.parseObject(row.toJSONString())); // a copy: a repeated object would be sent as a "$ref"
                }
            } else {
                row.put("state", 1);
                row.put("statename", "正常");
            }
            all.add(row);
        }
        JSONObject advice = exam.getJSONObject("advice");
        JSONObject jianyi = new JSONObject(true);
        jianyi.put("yinshi", advice.getString("yinshi"));
        jianyi.put("yundong", advice.getString("yundong"));
        JSONArray liliao = new JSONArray();
        for (Object text : advice.getJSONArray("liliao")) {
            JSONObject l = new JSONObject();
            l.put("llist", text);
            liliao.add(l);
        }
        jianyi.put("liliao", liliao);
        jianyi.put("shipin", goods(advice.getJSONArray("shipin")));
        jianyi.put("jiance", goods(advice.getJSONArray("jiance")));
        JSONObject person = Store.find("users", "phone", exam.getString("phone"));
        JSONObject f = family(user, exam.getString("phone"));
        JSONObject data = new JSONObject(true);
        data.put("head", person != null ? person.getString("head") : "");
        data.put("nickname", person != null ? person.getString("nickname") : f.getString("remark"));
        data.put("storename", exam.getString("storename"));
        data.put("create_time", exam.getString("create_time"));
        data.put("jianyi", jianyi);
        data.put("abncount", abnormal.size());
        data.put("abndata", abnormal);
        data.put("alldata", all);
        return ok(data);
    }

    /** The item's values in the same person's exams up to this one, oldest first, as "yyyy-MM-dd|value". */
    private static JSONArray trend(JSONObject exam, String name) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < Store.list("exams").size(); i++) {
            JSONObject e = Store.list("exams").getJSONObject(i);
            if (!e.getString("phone").equals(exam.getString("phone"))
                    || e.getString("create_time").compareTo(exam.getString("create_time")) > 0) {
                continue;
            }
            JSONArray items = e.getJSONArray("items");
            for (int j = 0; j < items.size(); j++) {
                if (name.equals(items.getJSONObject(j).getString("name"))) {
                    lines.add(e.getString("create_time").substring(0, 10) + "|" + items.getJSONObject(j).getString("valuename"));
                }
            }
        }
        lines.sort(null);
        return new JSONArray(new ArrayList<Object>(lines));
    }

    /** The goods of those ids as {id, name, image}. */
    private static JSONArray goods(JSONArray ids) {
        JSONArray out = new JSONArray();
        for (Object id : ids) {
            JSONObject g = Store.find("goods", "id", id);
            if (g != null) {
                JSONObject row = new JSONObject(true);
                row.put("id", g.getIntValue("id"));
                row.put("name", g.getString("name"));
                row.put("image", g.getString("image"));
                out.add(row);
            }
        }
        return out;
    }

    /** FamilyListBean.data: the user's family members. */
    private static Object familyList(Request r, JSONObject user) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < Store.list("families").size(); i++) {
            JSONObject f = Store.list("families").getJSONObject(i);
            if (f.getIntValue("pid") == user.getIntValue("id")) {
                rows.add(familyRow(f));
            }
        }
        return ok(rows);
    }

    /** FamilyRelationBean.data: the relation names. */
    private static Object relationList(Request r, JSONObject user) {
        return ok(Store.list("relations"));
    }

    /** Adds a family member: phone, relation (1-based id into the relations), remark. */
    private static Object addFamily(Request r, JSONObject user) {
        String phone = r.param("phone");
        JSONArray relations = Store.list("relations");
        int relation = r.param("relation").matches("\\d+") ? Integer.parseInt(r.param("relation")) : 0;
        if (relation < 1 || relation > relations.size()) {
            return fail("请选择关系");
        }
        if (phone.equals(user.getString("phone"))) {
            return fail("不能添加自己为家人");
        }
        if (family(user, phone) != null) {
            return fail("该家人已添加");
        }
        JSONObject f = new JSONObject(true);
        f.put("id", Store.nextId("families"));
        f.put("pid", user.getIntValue("id"));
        f.put("phone", phone);
        f.put("relation", relations.getString(relation - 1));
        f.put("remark", r.param("remark"));
        f.put("create_time", (int) (System.currentTimeMillis() / 1000));
        Store.list("families").add(f);
        return ok("添加成功", null);
    }

    /** MyFamilyExamBean.data: the exams of a family member (or the user). */
    private static Object familyExams(Request r, JSONObject user) {
        if (!mayRead(user, r.param("phone"))) {
            return fail("该手机号不是您的家人");
        }
        return ok(examRows(r.param("phone")));
    }

    /** SearchFamilyExaminationBean.data: the user's family members whose phone contains the text. */
    private static Object searchFamily(Request r, JSONObject user) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < Store.list("families").size(); i++) {
            JSONObject f = Store.list("families").getJSONObject(i);
            if (f.getIntValue("pid") == user.getIntValue("id") && f.getString("phone").contains(r.param("phone"))) {
                rows.add(familyRow(f));
            }
        }
        if (rows.isEmpty()) {
            return fail("没有找到该手机号的家人");
        }
        return ok(rows);
    }

    /** FileListBean.data: the user's exam photos by day, newest day first. */
    private static Object imageList(Request r, JSONObject user) {
        JSONArray days = new JSONArray();
        JSONArray images = Store.list("exam_images");
        for (int i = images.size() - 1; i >= 0; i--) {
            JSONObject img = images.getJSONObject(i);
            if (img.getIntValue("userid") != user.getIntValue("id")) {
                continue;
            }
            String date = img.getString("create_time").substring(0, 10);
            JSONObject day = null;
            for (int j = 0; j < days.size(); j++) {
                if (date.equals(days.getJSONObject(j).getString("date"))) {
                    day = days.getJSONObject(j);
                }
            }
            if (day == null) {
                day = new JSONObject(true);
                day.put("date", date);
                day.put("imagelist", new JSONArray());
                days.add(day);
            }
            JSONObject row = new JSONObject(true);
            row.put("id", img.getIntValue("id"));
            row.put("image", img.getString("image"));
            day.getJSONArray("imagelist").add(row);
        }
        days.sort((a, b) -> ((JSONObject) b).getString("date").compareTo(((JSONObject) a).getString("date")));
        return ok(days);
    }

    /** Keeps an uploaded photo (image: the path that Common/uploadimg answered). */
    private static Object imageAdd(Request r, JSONObject user) {
        if (r.param("image").isEmpty()) {
            return fail("请上传图片");
        }
        JSONObject img = new JSONObject(true);
        img.put("id", Store.nextId("exam_images"));
        img.put("userid", user.getIntValue("id"));
        img.put("image", r.param("image"));
        img.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
        Store.list("exam_images").add(img);
        return ok("上传成功", null);
    }

    /** Deletes the user's photos of the ids ("3,7"). */
    private static Object imageDelete(Request r, JSONObject user) {
        List<String> ids = Arrays.asList(r.param("id").split(","));
        boolean removed = Store.list("exam_images").removeIf(o -> ((JSONObject) o).getIntValue("userid") == user.getIntValue("id")
                && ids.contains(((JSONObject) o).getString("id")));
        return removed ? ok("删除成功", null) : fail("请选择删除的文件");
    }

    /** ReportBean.data: the user's lab reports. */
    private static Object labReports(Request r, JSONObject user) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < Store.list("lab_reports").size(); i++) {
            JSONObject rep = Store.list("lab_reports").getJSONObject(i);
            if (rep.getIntValue("userid") == user.getIntValue("id")) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "name", "image", "create_time"}) {
                    row.put(k, rep.get(k));
                }
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** ReportDetailBean.data: one of the user's lab reports. */
    private static Object labReportDetail(Request r, JSONObject user) {
        JSONObject rep = Store.find("lab_reports", "id", r.param("id"));
        if (rep == null || rep.getIntValue("userid") != user.getIntValue("id")) {
            return fail("报告不存在");
        }
        return ok(rep);
    }

    /** The user's answer to a questionnaire, or null. */
    private static JSONObject answerOf(JSONObject user, int qid) {
        for (int i = 0; i < Store.list("questionanswers").size(); i++) {
            JSONObject a = Store.list("questionanswers").getJSONObject(i);
            if (a.getIntValue("uid") == user.getIntValue("id") && a.getIntValue("qid") == qid) {
                return a;
            }
        }
        return null;
    }

    /** ExamListBean.data: the questionnaires not yet answered, and the answered ones with the keys picked. */
    private static Object questionnaires(Request r, JSONObject user) {
        JSONArray fresh = new JSONArray();
        JSONArray mine = new JSONArray();
        for (int i = 0; i < Store.list("questionnaires").size(); i++) {
            JSONObject q = Store.list("questionnaires").getJSONObject(i);
            JSONObject a = answerOf(user, q.getIntValue("id"));
            if (a == null) {
                fresh.add(q);
                continue;
            }
            List<String> picked = Arrays.asList(a.getString("answer").split(","));
            JSONArray questions = new JSONArray();
            for (int j = 0; j < q.getJSONArray("questionlist").size(); j++) {
                JSONObject question = new JSONObject(true);
                question.putAll(q.getJSONArray("questionlist").getJSONObject(j));
                for (String p : picked) {
                    if (p.startsWith(question.getString("id") + "-")) {
                        question.put("answer", p.substring(p.indexOf('-') + 1));
                    }
                }
                questions.add(question);
            }
            JSONObject row = new JSONObject(true);
            row.put("id", a.getIntValue("id"));
            row.put("qid", q.getIntValue("id"));
            row.put("uid", user.getIntValue("id"));
            row.put("create_time", a.getString("create_time"));
            row.put("name", q.getString("name"));
            row.put("answer", picked);
            row.put("questionlist", questions);
            mine.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("newquestion", fresh);
        data.put("myquestion", mine);
        return ok(data);
    }

    /** Keeps the answers (answer "questionid-key,...") to a questionnaire: each question once, with one of its keys. */
    private static Object answerQuestionnaire(Request r, JSONObject user) {
        JSONObject q = Store.find("questionnaires", "id", r.param("qid"));
        if (q == null) {
            return fail("问卷不存在");
        }
        if (answerOf(user, q.getIntValue("id")) != null) {
            return fail("该问卷已回答");
        }
        List<String> picked = Arrays.asList(r.param("answer").split(","));
        JSONArray questions = q.getJSONArray("questionlist");
        if (picked.size() != questions.size()) {
            return fail("请回答全部问题");
        }
        for (int j = 0; j < questions.size(); j++) {
            JSONObject question = questions.getJSONObject(j);
            boolean answered = false;
            for (int k = 0; k < question.getJSONArray("answerlist").size(); k++) {
                String key = question.getJSONArray("answerlist").getJSONObject(k).getString("key");
                answered |= picked.contains(question.getString("id") + "-" + key);
            }
            if (!answered) {
                return fail("请回答全部问题");
            }
        }
        JSONObject a = new JSONObject(true);
        a.put("id", Store.nextId("questionanswers"));
        a.put("qid", q.getIntValue("id"));
        a.put("uid", user.getIntValue("id"));
        a.put("answer", r.param("answer"));
        a.put("create_time", now("yyyy-MM-dd HH:mm"));
        Store.list("questionanswers").add(a);
        return ok("提交成功", null);
    }

    /** HealMyTestBean.data: the self-tests with their questions and scores (not the result texts). */
    private static Object selfTests(Request r, JSONObject user) {
        JSONArray tests = new JSONArray();
        for (int i = 0; i < Store.list("selftests").size(); i++) {
            JSONObject t = Store.list("selftests").getJSONObject(i);
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"id", "name", "subhead", "questionlist"}) {
                row.put(k, t.get(k));
            }
            tests.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("newquestion", tests);
        return ok(data);
    }

    /** MyTestResultTextBean.data: a self-test's result texts by score band. */
    private static Object selfTestResult(Request r, JSONObject user) {
        JSONObject t = Store.find("selftests", "id", r.param("id"));
        if (t == null) {
            return fail("自测不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("id", t.getIntValue("id"));
        data.put("result1", t.getString("result1"));
        data.put("result2", t.getString("result2"));
        data.put("result3", t.getString("result3"));
        return ok(data);
    }
}
