package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.MEDICAL_ORDERS;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Examination orders (module.examination): the exam and lab catalogue of organ DYSRMYY with its
 * specimens, the doctor's frequently used items, search, submitting orders for a visit, the visit's
 * earlier orders (as groups to re-add and as order rows with their status), and stopping orders.
 * Exam templates are PresApi's (type 2); this file fills their rows from the catalogue and checks
 * the rows of a new one. Visits are EmrApi's (PresApi keeps their diagnoses): orders need a
 * diagnosed visit of the logged-in doctor.
 *
 * Stopping asks for the login password, which the app sends as typed: the server knows the seeded
 * password and checks it while the account still has it; after a reset (only a ciphertext kept,
 * see LoginApi) any non-blank value is taken.
 */
final class ExamApi {
    /** Order statuses: to pay, paid, stopped. */
    static final int TO_PAY = 1, PAID = 2, STOPPED = 3;

    static final class Item {
        String id, code, name, unit, serviceFlag, type, dept;
        BigDecimal price;
        String[][] specimens; // id, code, name, isDefault
        int uses;
    }

    /** One order row of a visit. */
    static final class Oe {
        String id, itemId, specimenId, remark;
        int amount, status = TO_PAY;
    }

    /** One submission: its rows share a doctor, department and time. */
    static final class Sub {
        String id, admId, doctorId;
        long time;
        final List<Oe> rows = new ArrayList<>();
    }

    static final Map<String, Item> items = new LinkedHashMap<>();
    static final List<Sub> subs = new ArrayList<>();
    static int nextOe;

    private ExamApi() {}

    static void reset() {
        items.clear();
        subs.clear();
        nextOe = 1;
        String[][] blood = {{"S01", "XY01", "静脉血", "1"}};
        String[][] serum = {{"S02", "XQ01", "血清", "1"}, {"S03", "XJ01", "血浆", "0"}};
        String[][] serumNoDefault = {{"S02", "XQ01", "血清", "0"}, {"S03", "XJ01", "血浆", "0"}};
        item("E01", "血常规", "20.00", "次", null, "L", blood, 30);
        item("E02", "尿常规", "15.00", "次", null, "L", new String[][] {{"S04", "NY01", "尿液", "1"}}, 12);
        item("E03", "肝功能", "60.00", "次", null, "L", serum, 20);
        item("E04", "血脂四项", "45.00", "次", null, "L", serumNoDefault, 18);
        item("E05", "心电图", "30.00", "次", "1", "E", null, 25);
        item("E06", "胸部CT", "260.00", "次", "1", "E", null, 9);
        item("E07", "心脏彩超", "180.00", "次", null, "E", null, 8);
        item("E08", "空腹血糖", "8.50", "次", null, "L", blood, 15);
        item("E09", "糖化血红蛋白", "70.00", "次", null, "L", blood, 6);
        item("E10", "甲状腺功能", "120.00", "次", null, "L", serum, 0);
        item("E11", "动态心电图", "220.00", "次", "1", "E", null, 0);
        item("E12", "胸部X线", "80.00", "次", "1", "E", null, 0);
        item("E13", "心肌酶谱", "95.00", "次", null, "L", serum, 0);
        item("E14", "凝血四项", "55.00", "次", null, "L", new String[][] {{"S03", "XJ01", "血浆", "1"}}, 0);
        item("E15", "健康宣教", null, "次", null, "E", null, 2); // no price: free of charge
        String[] analytes = {"钾", "钠", "氯", "钙", "镁", "磷", "铁", "锌", "铜", "尿酸", "肌酐", "尿素", "总蛋白", "白蛋白",
                "球蛋白", "总胆红素", "直接胆红素", "谷丙转氨酶", "谷草转氨酶", "碱性磷酸酶", "乳酸脱氢酶", "肌酸激酶"};
        for (int i = 0; i < analytes.length; i++) {
            item("E" + (21 + i), "血清" + analytes[i] + "测定", (5 + i) + ".00", "项", null, "L", blood, 0);
        }
        // Earlier orders: ADM5003 (李华, diagnosed) paid for blood count and ECG, its liver test waits
        // for payment; ADM5002 (王芳) had a urine test.
        Sub s = sub("ADM5003", 2 * 86_400_000L);
        row(s, "E01", "S01", 1, PAID);
        row(s, "E05", null, 1, PAID);
        row(s, "E03", "S02", 1, TO_PAY);
        row(sub("ADM5002", 86_400_000L), "E02", "S04", 1, PAID);
        // An exam template of the seeded doctor.
        PresApi.Tpl t = new PresApi.Tpl();
        t.templateId = String.valueOf(PresApi.nextTpl++);
        t.doctorId = PresApi.DOCTOR;
        t.organCode = PresApi.ORGAN_CODE;
        t.type = 2;
        t.templateName = "胸痛筛查";
        t.orders = new JsonArray();
        t.orders.add(Json.obj("itemId", "E05", "amount", 1));
        t.orders.add(Json.obj("itemId", "E13", "specimenCode", "XQ01", "amount", 1));
        t.time = System.currentTimeMillis();
        PresApi.templates.add(t);
    }

    private static void item(String id, String name, String price, String unit, String flag, String type, String[][] spec, int uses) {
        Item i = new Item();
        i.id = id;
        i.code = "JC" + id.substring(1);
        i.name = name;
        i.price = price == null ? null : new BigDecimal(price);
        i.unit = unit;
        i.serviceFlag = flag;
        i.type = type;
        i.dept = "L".equals(type) ? "检验科" : "影像科";
        i.specimens = spec;
        i.uses = uses;
        items.put(id, i);
    }

    private static Sub sub(String admId, long ago) {
        Sub s = new Sub();
        s.id = "EX" + (1000 + subs.size() + 1);
        s.admId = admId;
        s.doctorId = PresApi.DOCTOR;
        s.time = System.currentTimeMillis() - ago;
        subs.add(s);
        return s;
    }

    private static Oe row(Sub s, String itemId, String specimenId, int amount, int status) {
        Oe o = new Oe();
        o.id = "OE" + (nextOe++);
        o.itemId = itemId;
        o.specimenId = specimenId;
        o.amount = amount;
        o.status = status;
        s.rows.add(o);
        return o;
    }

    static Item item(String id) {
        Item i = id == null ? null : items.get(id);
        if (i == null) throw fail(1300001, "检查项目不存在：" + id);
        return i;
    }

    static String[] specimen(Item i, String idOrCode) {
        if (i.specimens != null && idOrCode != null) for (String[] s : i.specimens) if (s[0].equals(idOrCode) || s[1].equals(idOrCode)) return s;
        return null;
    }

    static BigDecimal price(Item i) {
        return i.price == null ? BigDecimal.ZERO : i.price;
    }

    /** An item as the app's UsedArcRes (and the fields its template and history rows share). */
    static JsonObject arc(Item i) {
        List<JsonObject> spec = new ArrayList<>();
        if (i.specimens != null) {
            for (int k = 0; k < i.specimens.length; k++) {
                String[] s = i.specimens[k];
                spec.add(Json.obj("specimenId", s[0], "specimenCode", s[1], "specimenName", s[2], "isDefault", Integer.parseInt(s[3]), "sort", k + 1));
            }
        }
        return Json.obj("itemId", i.id, "arcimId", i.id, "hisArcimId", i.id, "arcimCode", i.code, "arcimName", i.name,
                "arcimPrice", i.price, "arcimBaseUnit", i.unit, "specimenInfos", spec, "serviceFlag", i.serviceFlag,
                "arcType", i.type, "receiveDeptCode", "L".equals(i.type) ? "JYK" : "YXK", "receiveDeptName", i.dept,
                "hasMoreRecLoc", false, "amount", 1, "canBook", 0);
    }

    /** A kept row with its item and specimen filled in (history and template rows). */
    static JsonObject filled(Item i, String specimen, int amount, String remark) {
        JsonObject o = arc(i);
        String[] s = specimen(i, specimen);
        if (s != null) {
            o.addProperty("specimenId", s[0]);
            o.addProperty("specimenCode", s[1]);
            o.addProperty("specimenName", s[2]);
        }
        o.addProperty("amount", amount);
        if (remark != null) o.addProperty("remark", remark);
        return o;
    }

    /** The rows of an exam template as the app reads them (TemplateCheckBean); PresApi.templateJson. */
    static JsonArray templateRows(JsonArray orders) {
        JsonArray out = new JsonArray();
        for (JsonElement el : orders) {
            JsonObject g = el.getAsJsonObject();
            Item i = items.get(PresApi.str(g, "itemId"));
            if (i != null) out.add(filled(i, PresApi.str(g, "specimenCode"), g.has("amount") && !g.get("amount").isJsonNull() ? g.get("amount").getAsInt() : 1, PresApi.str(g, "remark")));
        }
        return out;
    }

    /** Checks the rows of a new exam template (PresApi's template/add): known items, specimen of the item. */
    static JsonArray templateCheck(JsonArray orders) {
        for (JsonElement el : orders) {
            JsonObject g = el.getAsJsonObject();
            Item i = item(PresApi.str(g, "itemId"));
            String code = PresApi.str(g, "specimenCode");
            if (code != null && specimen(i, code) == null) throw fail(1300002, i.name + "的标本不正确");
        }
        return orders;
    }

    static void organ(StubServer.Req r) {
        String organ = r.str("organCode");
        if (organ != null && !organ.isBlank() && !PresApi.ORGAN_CODE.equals(organ)) throw fail(1300003, "该机构未开通检查检验");
    }

    static void register(StubServer s) {
        Store db = s.store;

        s.route(MEDICAL_ORDERS + "oeorderItem/commonly/used", r -> {
            organ(r);
            List<Item> used = new ArrayList<>();
            for (Item i : items.values()) if (i.uses > 0) used.add(i);
            used.sort(Comparator.comparingInt((Item i) -> i.uses).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Item i : PresApi.slice(used, r.integer("pageNum", 1), r.integer("pageSize", 20))) out.add(arc(i));
            return out;
        });

        s.route(MEDICAL_ORDERS + "arcItem/queryArcItemsV1", r -> {
            organ(r);
            String key = r.str("keyWord");
            if (key == null || key.isBlank()) throw fail(1300011, "请输入检索关键字");
            String k = key.trim();
            List<JsonObject> found = new ArrayList<>();
            for (Item i : items.values()) {
                if (i.name.contains(k) || i.code.equalsIgnoreCase(k)) {
                    JsonObject o = arc(i);
                    o.addProperty("arcimNameHilight", i.name.replace(k, "<em>" + k + "</em>"));
                    found.add(o);
                }
            }
            return PresApi.mpPage(found, r.integer("currentPage", 1), r.integer("pageSize", 20));
        });

        s.route(MEDICAL_ORDERS + "oeorderItem/oeorder", r -> {
            String admId = r.need("admissionId");
            EmrApi.Emr e = PresApi.emr(r, admId);
            if (PresApi.visit(admId).dx.isEmpty()) throw fail(1300021, "当前就诊未下诊断，请先下诊断");
            JsonArray list = r.body.has("arcItemInfos") && r.body.get("arcItemInfos").isJsonArray() ? r.body.getAsJsonArray("arcItemInfos") : new JsonArray();
            if (list.isEmpty()) throw fail(1300022, "请选择检查项目");
            Sub sub = new Sub();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement el : list) {
                JsonObject a = el.getAsJsonObject();
                Item i = item(PresApi.str(a, "arcItemId"));
                int amount = a.has("amount") && !a.get("amount").isJsonNull() ? a.get("amount").getAsInt() : 0;
                if (amount < 1) throw fail(1300023, i.name + "数量须大于0");
                if ("1".equals(i.serviceFlag) && amount > 1) throw fail(1300024, i.name + "数量不能大于1");
                String spec = PresApi.str(a, "specimenId");
                if (i.specimens != null && i.specimens.length > 0 && specimen(i, spec) == null) throw fail(1300025, i.name + "请选择标本");
                String remark = PresApi.str(a, "remark");
                if (remark != null && remark.length() > 50) throw fail(1300026, i.name + "备注不能超过50字");
                for (Oe o : sub.rows) if (o.itemId.equals(i.id) && java.util.Objects.equals(o.specimenId, spec)) throw fail(1300027, i.name + "重复添加");
                Oe o = new Oe();
                o.itemId = i.id;
                o.specimenId = spec;
                o.amount = amount;
                o.remark = remark == null || remark.isBlank() ? null : remark;
                sub.rows.add(o);
                total = total.add(price(i).multiply(BigDecimal.valueOf(amount)));
            }
            BigDecimal sent;
            try {
                sent = new BigDecimal(r.need("price"));
            } catch (NumberFormatException x) {
                throw fail(1300028, "金额格式错误");
            }
            if (sent.setScale(2, RoundingMode.HALF_UP).compareTo(total.setScale(2, RoundingMode.HALF_UP)) != 0) {
                throw fail(1300029, "金额" + sent.setScale(2, RoundingMode.HALF_UP) + "元与项目合计" + total.setScale(2, RoundingMode.HALF_UP) + "元不符");
            }
            sub.id = "EX" + (1000 + subs.size() + 1);
            sub.admId = admId;
            sub.doctorId = e.doctorId;
            sub.time = System.currentTimeMillis();
            for (Oe o : sub.rows) {
                o.id = "OE" + (nextOe++);
                items.get(o.itemId).uses++;
            }
            subs.add(sub);
            ImApi.exam(sub);
            return sub.id;
        });

        s.route(MEDICAL_ORDERS + "oeorderItem/history/list", r -> {
            organ(r);
            String admId = r.need("admId");
            PresApi.emr(r, admId);
            List<Sub> found = new ArrayList<>();
            for (Sub x : subs) if (x.admId.equals(admId)) found.add(x);
            found.sort(Comparator.comparingLong((Sub x) -> x.time).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Sub x : PresApi.slice(found, r.integer("pageNum", 1), r.integer("pageSize", 20))) {
                Store.Doctor d = db.doctors.get(x.doctorId);
                JsonArray rows = new JsonArray();
                for (Oe o : x.rows) {
                    JsonObject row = filled(items.get(o.itemId), o.specimenId, o.amount, o.remark);
                    row.addProperty("admId", admId);
                    rows.add(row);
                }
                out.add(Json.obj("historyId", x.id, "admId", admId, "doctorName", d.doctorName, "deptCode", d.deptCode,
                        "deptName", d.deptName, "orderItemDate", x.time, "orderItemNum", rows.size(), "list", rows));
            }
            return out;
        });

        s.route(MEDICAL_ORDERS + "oeorderItem/queryOeorderV2", r -> {
            organ(r);
            String admId = r.need("admId");
            EmrApi.Emr e = PresApi.emr(r, admId);
            Store.Doctor d = db.doctors.get(e.doctorId);
            List<JsonObject> rows = new ArrayList<>();
            long first = 0;
            for (Sub x : subs) {
                if (!x.admId.equals(admId)) continue;
                if (first == 0 || x.time < first) first = x.time;
                for (Oe o : x.rows) {
                    Item i = items.get(o.itemId);
                    String[] sp = specimen(i, o.specimenId);
                    rows.add(Json.obj("oeOrderId", o.id, "arcimName", i.name, "amount", String.valueOf(o.amount), "unit", i.unit,
                            "unitPrice", price(i), "totalPrice", price(i).multiply(BigDecimal.valueOf(o.amount)),
                            "itemStatus", o.status, "expireStatus", 0, "specimenCode", sp == null ? null : sp[1],
                            "specimenName", sp == null ? null : sp[2], "hisStartTime", String.valueOf(x.time)));
                }
            }
            return Json.obj("createTime", first, "deptName", d.deptName, "doctorName", d.doctorName,
                    "diagnostic", PresApi.diagnosisText(PresApi.visit(admId)), "organName", db.organs.values().iterator().next().organName,
                    "orderItems", rows);
        });

        s.route(MEDICAL_ORDERS + "oeorderItem/stopOeorder", r -> {
            String admId = r.need("admId");
            PresApi.emr(r, admId);
            List<String> ids = PresApi.strings(r.body.get("oeOrderIdList"));
            if (ids.isEmpty()) throw fail(1300031, "请选择检查");
            String pwd = r.str("pwd");
            if (pwd == null || pwd.isBlank()) throw fail(1300032, "请输入登录密码");
            Store.Account a = r.account();
            if ((a.passwordCipher == null || a.passwordCipher.isEmpty()) && !Store.SEED_PASSWORD.equals(pwd)) throw fail(1300033, "密码错误");
            List<Oe> picked = new ArrayList<>();
            for (String id : ids) {
                Oe found = null;
                for (Sub x : subs) if (x.admId.equals(admId)) for (Oe o : x.rows) if (o.id.equals(id)) found = o;
                if (found == null) throw fail(1300034, "医嘱不存在：" + id);
                if (found.status == STOPPED) throw fail(1300035, "该医嘱已停止");
                picked.add(found);
            }
            for (Oe o : picked) o.status = STOPPED;
            return Json.obj();
        });

        // GET netInquiry findById/{admId} for the visits (OrdersApi serves the consultations' ids).
        for (String admId : EmrApi.emrs.keySet()) {
            if (OrdersApi.known(admId)) continue;
            s.route(NET_INQUIRY + "admission/findById/" + admId, r -> PresApi.admission(db, admId, PresApi.emr(r, admId), PresApi.visit(admId)));
        }
    }
}
