package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.MEDICAL_ORDERS;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Prescribing and diagnosis (module.prescription, module.diagnosis): the drug catalogue of organ
 * DYSRMYY with its dosage options, the doctor's common drugs, search, last dosage, the safety
 * checks (antibiotic permission and report, taboos and their notice), submitting a prescription;
 * the visit's diagnoses, the ICD-10 catalogue and the doctor's common codes; the confirm-patient
 * answer; and the doctor's templates (template/list, add, del/{id}: drug type 3, diagnosis type 1,
 * and exam type 2 kept as sent).
 *
 * The data joins the others': a visit is EmrApi's record of that admId (its patient, doctor and
 * organ; Store's patients give name, age and gender), a consultation's once its record is saved,
 * and prescriptions are EmrApi's, so a
 * submitted prescription shows in the prescription list and is filed and updated there
 * (ca/verifyCertAuthResult, presc/updatePres). This file keeps what those lack: the diagnoses and
 * answers of each visit, the safety-check records, the catalogue and the templates.
 */
final class PresApi {
    static final String DOCTOR = "20001";
    static final String ORGAN_CODE = "DYSRMYY";
    static final String[] STORE = {"YF01", "门诊西药房"};
    /** Antibiotic levels a doctor may prescribe, by title. */
    static final Map<String, Integer> ANTIBIOTIC_GRADE = Map.of("住院医师", 1, "主治医师", 2, "副主任医师", 3, "主任医师", 3);

    static final class Drug {
        String id, code, common, product, spec, mfr, unit, packUnit, wholeUnit, inhalation, taboo;
        BigDecimal price, measureNum;
        int packNum, antibiotic, allergy, highRisk, tabooUnderAge, uses;
        boolean onShelf = true, tabooPush;
    }

    /** A diagnosis of a visit. */
    static final class Dx {
        String id, icdCode, icdName, text, templateId;
        long time;
    }

    /** What this file keeps of a visit (EmrApi keeps the visit itself). */
    static final class Visit {
        final List<Dx> dx = new ArrayList<>();
        String isPatAdmDesc, patAdmDesc, isDocAdmDesc, allergy;
        final Set<String> reported = new HashSet<>(), pushed = new HashSet<>();
    }

    static final class Tpl {
        String templateId, doctorId, organCode, templateName, content;
        int type;
        JsonArray drugs, orders;
        long time;
    }

    static final Map<String, Drug> drugs = new LinkedHashMap<>();
    static final Map<String, String> icd = new LinkedHashMap<>();
    static final Map<String, Visit> visits = new LinkedHashMap<>();
    /** The doctor's ICD-10 picks, code to count. */
    static final Map<String, Integer> icdUses = new LinkedHashMap<>();
    static final List<Tpl> templates = new ArrayList<>();
    /** Full regimen of the drugs prescribed here, by EmrApi detailId. */
    static final Map<String, JsonObject> regimens = new LinkedHashMap<>();
    static final String[][] USAGES = {{"PO", "口服"}, {"SL", "舌下含服"}, {"INH", "吸入"}, {"IVGTT", "静脉滴注"}};
    /** code, desc, fraction, rate, first-day factor. */
    static final String[][] FREQUENCIES = {{"QD", "每日一次", null, "1", null}, {"BID", "每日两次", null, "2", null},
            {"TID", "每日三次", null, "3", "3"}, {"QN", "每晚一次", null, "1", null}, {"QOD", "隔日一次", "1/2", null, null}};
    static final String[][] REASONS = {{"R01", "慢性病长期用药"}, {"R02", "老年患者行动不便"}, {"R03", "病情稳定需维持治疗"}};
    static final String[][] PURPOSES = {{"AP01", "P", "预防用药"}, {"AP02", "T", "治疗用药"}, {"AP03", "E", "经验性治疗"}};
    /** First id of templates; del/{id} routes are registered for the ids up to TPL_FIRST + TPL_IDS. */
    static final int TPL_FIRST = 8001, TPL_IDS = 2000;
    static int nextTpl, nextId;

    private PresApi() {}

    static void reset() {
        drugs.clear();
        icd.clear();
        visits.clear();
        icdUses.clear();
        templates.clear();
        regimens.clear();
        nextTpl = TPL_FIRST;
        nextId = 1;

        drug("D01", "硝苯地平控释片", "拜新同", "30mg*7片", "拜耳", "32.50", "mg", "30", 7, "片", "盒", 30);
        drug("D02", "苯磺酸氨氯地平片", "络活喜", "5mg*7片", "辉瑞", "25.80", "mg", "5", 7, "片", "盒", 28);
        drug("D03", "缬沙坦胶囊", "代文", "80mg*7粒", "诺华", "38.60", "mg", "80", 7, "粒", "盒", 26);
        drug("D04", "厄贝沙坦片", "安博维", "150mg*7片", "赛诺菲", "29.90", "mg", "150", 7, "片", "盒", 24);
        drug("D05", "美托洛尔缓释片", "倍他乐克", "47.5mg*7片", "阿斯利康", "21.30", "mg", "47.5", 7, "片", "盒", 22);
        drug("D06", "阿托伐他汀钙片", "立普妥", "20mg*7片", "辉瑞", "45.00", "mg", "20", 7, "片", "盒", 21).onShelf = false;
        drug("D07", "瑞舒伐他汀钙片", "可定", "10mg*7片", "阿斯利康", "39.00", "mg", "10", 7, "片", "盒", 20);
        Drug d = drug("D08", "阿司匹林肠溶片", "拜阿司匹灵", "100mg*30片", "拜耳", "15.00", "mg", "100", 30, "片", "盒", 19);
        taboo(d, 16, "儿童及16岁以下青少年禁用：有引起瑞氏综合征的风险", true);
        drug("D09", "硝酸甘油片", null, "0.5mg*100片", "北京益民", "18.00", "mg", "0.5", 100, "片", "瓶", 18).onShelf = false;
        drug("D10", "氯吡格雷片", "波立维", "75mg*7片", "赛诺菲", "118.00", "mg", "75", 7, "片", "盒", 17);
        drug("D11", "华法林钠片", null, "2.5mg*60片", "齐鲁", "28.00", "mg", "2.5", 60, "片", "瓶", 16).highRisk = 1;
        drug("D12", "单硝酸异山梨酯缓释片", "依姆多", "40mg*24片", "阿斯利康", "36.20", "mg", "40", 24, "片", "盒", 15);
        drug("D13", "二甲双胍片", "格华止", "0.5g*20片", "中美施贵宝", "12.60", "g", "0.5", 20, "片", "盒", 14);
        drug("D14", "格列美脲片", "亚莫利", "2mg*15片", "赛诺菲", "41.50", "mg", "2", 15, "片", "盒", 13);
        d = drug("D15", "阿莫西林胶囊", null, "0.25g*24粒", "联邦制药", "9.80", "g", "0.25", 24, "粒", "盒", 12);
        d.antibiotic = 1;
        d.allergy = 1;
        d = drug("D16", "头孢呋辛酯片", "西力欣", "0.25g*12片", "葛兰素史克", "33.00", "g", "0.25", 12, "片", "盒", 11);
        d.antibiotic = 2;
        d.allergy = 1;
        d = drug("D17", "左氧氟沙星片", "可乐必妥", "0.5g*4片", "第一三共", "27.40", "g", "0.5", 4, "片", "盒", 10);
        d.antibiotic = 2;
        taboo(d, 18, "18岁以下患者禁用喹诺酮类药物", false);
        drug("D18", "注射用美罗培南", "美平", "0.5g*1支", "住友制药", "96.00", "g", "0.5", 1, "支", "支", 9).antibiotic = 3;
        d = drug("D19", "沙丁胺醇气雾剂", "万托林", "100μg*200揿", "葛兰素史克", "26.50", "揿", "1", 200, "揿", "支", 8);
        d.inhalation = "本品为吸入装置药品，首次使用前请确认患者会正确使用吸入装置";
        drug("D20", "奥美拉唑肠溶胶囊", "洛赛克", "20mg*14粒", "阿斯利康", "52.80", "mg", "20", 14, "粒", "盒", 7);
        drug("D21", "氯化钾缓释片", null, "0.5g*24片", "新华制药", "8.50", "g", "0.5", 24, "片", "盒", 6);
        drug("D22", "呋塞米片", null, "20mg*100片", "天津力生", "6.90", "mg", "20", 100, "片", "瓶", 5);
        drug("D23", "螺内酯片", null, "20mg*100片", "杭州民生", "9.20", "mg", "20", 100, "片", "瓶", 4);
        drug("D24", "地高辛片", null, "0.25mg*100片", "上海信谊", "11.40", "mg", "0.25", 100, "片", "瓶", 3).highRisk = 1;
        // Drugs of the prescriptions EmrApi seeds, not among the doctor's common ones.
        drug("D25", "头孢克肟胶囊", "世福素", "0.1g*12粒", "广州白云山", "36.00", "g", "0.1", 12, "粒", "盒", 0).antibiotic = 2;
        drug("D26", "布洛芬混悬液", "美林", "100ml", "强生", "22.00", "ml", "100", 1, "瓶", "瓶", 0);
        drug("D27", "氯雷他定片", "开瑞坦", "10mg*6片", "拜耳", "19.50", "mg", "10", 6, "片", "盒", 0);
        drug("D28", "阿莫西林颗粒", null, "0.125g*12袋", "联邦制药", "12.00", "g", "0.125", 12, "袋", "盒", 0).antibiotic = 1;

        String[] codes = {"I10", "原发性高血压", "I15.9", "继发性高血压", "I11.9", "高血压性心脏病", "I12.9", "高血压性肾病",
                "I67.4", "高血压脑病", "O13", "妊娠期高血压", "I20.0", "不稳定型心绞痛", "I20.9", "心绞痛",
                "I21.9", "急性心肌梗死", "I25.1", "动脉粥样硬化性心脏病", "I48", "心房颤动和扑动", "I49.9", "心律失常",
                "I50.9", "心力衰竭", "E11.9", "2型糖尿病", "E78.5", "高脂血症", "J03.9", "急性扁桃体炎",
                "J06.9", "急性上呼吸道感染", "J20.9", "急性支气管炎", "J18.9", "肺炎", "J45.9", "哮喘",
                "K29.7", "胃炎", "K21.9", "胃食管反流病", "G47.0", "失眠", "R07.4", "胸痛", "R51", "头痛",
                "M54.5", "腰痛", "N39.0", "泌尿道感染"};
        for (int i = 0; i < codes.length; i += 2) icd.put(codes[i], codes[i + 1]);
        icdUses.put("I10", 12);
        icdUses.put("I25.1", 7);
        icdUses.put("E11.9", 5);
        icdUses.put("I48", 3);
        icdUses.put("J06.9", 2);

        // Visits of EmrApi's seed: ADM5001 (李华, today, nothing diagnosed yet), ADM5002 (王芳),
        // ADM5003 (李华, with prescriptions), ADM5004 (赵磊, a child), ADM5005 (王芳, who described
        // her visit herself and waits for the doctor's answer).
        diagnose(visit("ADM5002"), "J06.9", "咳嗽、咽痛三天");
        Visit v = visit("ADM5003");
        diagnose(v, "I10", "血压控制不佳");
        v.allergy = "青霉素过敏";
        diagnose(visit("ADM5004"), "J03.9", "发热、咽痛");
        v = visit("ADM5005");
        v.isPatAdmDesc = "yes";
        v.patAdmDesc = "失眠一个月，曾在外院诊断为焦虑状态，服用艾司唑仑";

        template(3, "高血压常用方", null, item("D01", "30", "mg", "PO", "QD", 7, "R01", 1), item("D02", "5", "mg", "PO", "QD", 7, "R01", 1));
        template(3, "冠心病二级预防", null, item("D08", "100", "mg", "PO", "QD", 14, "R01", 1),
                item("D07", "10", "mg", "PO", "QN", 14, "R01", 2), item("D05", "47.5", "mg", "PO", "QD", 14, "R01", 2));
        template(3, "心绞痛发作", null, item("D09", "0.5", "mg", "SL", "QD", 3, null, 1), item("D12", "40", "mg", "PO", "QD", 3, null, 1));
        template(3, "上呼吸道感染", null, item("D15", "0.5", "g", "PO", "TID", 5, null, 3));
        template(1, null, "血压控制不佳，继续监测");
        template(1, null, "胸闷、心悸2周，活动后加重");
        template(1, null, "空腹血糖偏高，建议复查");
    }

    private static Drug drug(String id, String common, String product, String spec, String mfr, String price, String unit,
                             String measureNum, int packNum, String packUnit, String wholeUnit, int uses) {
        Drug d = new Drug();
        d.id = id;
        d.code = "XY" + id.substring(1) + "0" + Math.abs(common.hashCode() % 1000);
        d.common = common;
        d.product = product;
        d.spec = spec;
        d.mfr = mfr;
        d.price = new BigDecimal(price);
        d.unit = unit;
        d.measureNum = new BigDecimal(measureNum);
        d.packNum = packNum;
        d.packUnit = packUnit;
        d.wholeUnit = wholeUnit;
        d.uses = uses;
        drugs.put(id, d);
        return d;
    }

    private static void taboo(Drug d, int underAge, String text, boolean push) {
        d.tabooUnderAge = underAge;
        d.taboo = text;
        d.tabooPush = push;
    }

    static Visit visit(String admId) {
        return visits.computeIfAbsent(admId, k -> new Visit());
    }

    private static Dx diagnose(Visit v, String code, String text) {
        Dx x = new Dx();
        x.id = "DX" + (nextId++);
        x.icdCode = code;
        x.icdName = icd.get(code);
        x.text = text;
        x.time = System.currentTimeMillis();
        v.dx.add(x);
        return x;
    }

    /** A drug of a template or prescription: the catalogue's fields and the regimen. */
    private static JsonObject item(String drugId, String dose, String unit, String usage, String freq, int days,
                                   String reason, int amount) {
        JsonObject o = Json.obj("drugId", drugId, "singleDose", new BigDecimal(dose), "measureUnit", unit,
                "usageCode", usage, "frequencyCode", freq, "duration", days, "reasonCode", reason, "amount", amount);
        if ("TID".equals(freq)) o.addProperty("firstDayTimes", 3);
        return o;
    }

    private static Tpl template(int type, String name, String content, JsonObject... items) {
        Tpl t = new Tpl();
        t.templateId = String.valueOf(nextTpl++);
        t.doctorId = DOCTOR;
        t.organCode = ORGAN_CODE;
        t.type = type;
        t.templateName = name;
        t.content = content;
        t.time = System.currentTimeMillis() + templates.size();
        if (type == 3) {
            t.drugs = new JsonArray();
            for (JsonObject i : items) t.drugs.add(i);
        }
        templates.add(t);
        return t;
    }

    // ---- JSON the app reads ----

    static String drugName(Drug d) {
        return d.product == null || d.product.equals(d.common) ? d.common : d.common + "(" + d.product + ")";
    }

    /** A catalogue drug as the app's Medicine. */
    static JsonObject med(Drug d) {
        JsonObject store = Json.obj("drugStatus", d.onShelf ? "1" : "2", "priority", 1, "storeCode", STORE[0], "storeName", STORE[1]);
        return Json.obj("drugId", d.id, "drugCode", d.code, "arcimCode", d.code, "itemCode", d.code,
                "commonName", d.common, "productName", d.product, "drugName", drugName(d), "drugSpec", d.spec,
                "manufacturer", d.mfr, "price", d.price, "unitPrice", d.price, "measureUnit", d.unit,
                "measureUnitId", "MU-" + d.unit, "measureNum", d.measureNum, "minBillPackingNum", d.packNum,
                "minBillPackingUnit", d.packUnit, "wholePackingUnit", d.wholeUnit, "antibioticLevel", d.antibiotic,
                "isAllergy", d.allergy, "isTaboo", d.tabooUnderAge > 0 ? 1 : 0, "hasHighRisk", d.highRisk,
                "highRiskContent", d.highRisk == 1 ? "高危药品，请注意用量" : null,
                "hasInhalationDevice", d.inhalation == null ? 0 : 1, "inhalationDeviceContent", d.inhalation,
                "storeList", List.of(store), "drugDetailStatus", d.onShelf ? 1 : 0);
    }

    /** A drug with a regimen: the catalogue's fields, then the regimen with its descriptions filled in. */
    static JsonObject medWith(Drug d, JsonObject regimen) {
        JsonObject o = med(d);
        for (Map.Entry<String, JsonElement> e : regimen.entrySet()) o.add(e.getKey(), e.getValue());
        String[] u = find(USAGES, str(regimen, "usageCode")), f = find(FREQUENCIES, str(regimen, "frequencyCode"));
        String[] reason = find(REASONS, str(regimen, "reasonCode"));
        if (u != null) o.addProperty("usageDesc", u[1]);
        if (f != null) o.add("frequencyDesc", Json.GSON.toJsonTree(f[1]));
        if (f != null && f[2] != null) o.addProperty("frequencyFraction", f[2]);
        if (f != null && f[3] != null) o.addProperty("frequencyRate", new BigDecimal(f[3]));
        if (f != null && f[4] != null) o.addProperty("frequencyFactor", Integer.parseInt(f[4]));
        if (reason != null) o.addProperty("reasonDesc", reason[1]);
        if (o.has("amount")) o.add("totalPrice", Json.GSON.toJsonTree(d.price.multiply(BigDecimal.valueOf(o.get("amount").getAsInt()))));
        return o;
    }

    static JsonObject admission(Store db, String admId, EmrApi.Emr e, Visit v) {
        Store.Patient p = HomeApi.person(db, e.patientId);
        List<JsonObject> list = new ArrayList<>();
        for (Dx x : v.dx) {
            list.add(Json.obj("diagnosticId", x.id, "diagnostic", x.text, "organCode", e.organCode, "icdCode", x.icdCode,
                    "icdName", x.icdName, "diagnosticTime", x.time, "operChannel", 2, "status", 1, "medicineType", 0));
        }
        return Json.obj("admId", admId, "patientId", p.patientId, "patientName", p.name, "age", p.age,
                "gener", String.valueOf(p.gender), "birthTime", p.birthDate, "pmiNo", e.pmiNo, "recordName", e.diagnose,
                "description", e.patientDescription, "beginDate", e.admissionDate, "status", "1", "statusName", "就诊中",
                "hasDiagnose", v.dx.isEmpty() ? 0 : 1, "diagnostic", diagnosisText(v), "diagnosticList", list,
                "isPatAdmDesc", v.isPatAdmDesc, "isDocAdmDesc", v.isDocAdmDesc, "patAdmDesc", v.patAdmDesc,
                "allergyHistory", v.allergy);
    }

    static String diagnosisText(Visit v) {
        List<String> parts = new ArrayList<>();
        for (Dx x : v.dx) parts.add(x.text == null ? x.icdName : x.icdName + "(" + x.text + ")");
        return parts.isEmpty() ? null : String.join("；", parts);
    }

    /** One page in the shape of the catalogue lists: records, current, pages, size, total. */
    static JsonObject mpPage(List<JsonObject> all, int current, int size) {
        if (size < 1 || size > 100) throw fail(1200003, "每页条数须在1到100之间");
        current = Math.max(1, current);
        int from = Math.min(all.size(), (current - 1) * size);
        return Json.obj("records", all.subList(from, Math.min(all.size(), from + size)), "current", current,
                "pages", Math.max(1, (all.size() + size - 1) / size), "size", size, "total", all.size(),
                "searchCount", true, "hitCount", false, "optimizeCountSql", true, "orders", List.of());
    }

    static <T> List<T> slice(List<T> all, int current, int size) {
        if (size < 1 || size > 100) throw fail(1200003, "每页条数须在1到100之间");
        int from = Math.min(all.size(), (Math.max(1, current) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static void register(StubServer s) {
        Store db = s.store;

        // ---- the visit ----

        // GET findAdmission/{id}: the route table matches whole paths, so one route per visit and
        // per consultation (known here once its record is saved).
        Set<String> admIds = new java.util.LinkedHashSet<>(EmrApi.emrs.keySet());
        admIds.addAll(HomeApi.adms.keySet());
        for (String admId : admIds) {
            s.route(MEDICAL_ORDERS + "diagnostic/findAdmission/" + admId, r -> {
                EmrApi.Emr e = emr(r, admId);
                return admission(db, admId, e, visit(admId));
            });
        }

        s.route(NET_INQUIRY + "medicalRecord/saveMzBxFlag", r -> {
            String admId = r.need("admId");
            emr(r, admId);
            Visit v = visit(admId);
            String answer = r.need("isDocAdmDesc");
            if (!answer.equals("yes") && !answer.equals("no")) throw fail(1200011, "参数isDocAdmDesc只能是yes或no");
            if (!"yes".equals(v.isPatAdmDesc)) throw fail(1200012, "患者未填写自述就诊信息");
            v.isDocAdmDesc = answer;
            return null;
        });

        // ---- diagnoses ----

        s.route(MEDICAL_ORDERS + "diagnostic/updateDiagnosticListV3", r -> {
            String admId = r.need("admissionId");
            EmrApi.Emr e = emr(r, admId);
            Visit v = visit(admId);
            JsonArray rows = r.body.has("diagnosticList") && r.body.get("diagnosticList").isJsonArray()
                    ? r.body.getAsJsonArray("diagnosticList") : new JsonArray();
            if (rows.isEmpty()) throw fail(1200021, "诊断不能为空");
            List<JsonObject> ok = new ArrayList<>(), failed = new ArrayList<>();
            for (JsonElement el : rows) {
                JsonObject row = el.getAsJsonObject();
                String code = str(row, "icdCode"), text = str(row, "diagnostic"), id = str(row, "diagnosticId");
                String refusal = null;
                Dx old = null;
                if (id != null) for (Dx x : v.dx) if (x.id.equals(id)) old = x;
                if (code == null || code.isBlank()) refusal = "请选择ICD-10诊断";
                else if (!icd.containsKey(code)) refusal = "ICD-10编码不存在：" + code;
                else if (text == null || text.isBlank()) refusal = "请填写诊断描述";
                else if (text.length() > 200) refusal = "诊断描述不能超过200字";
                else if (id != null && old == null) refusal = "诊断不存在：" + id;
                else for (Dx x : v.dx) if (x != old && x.icdCode.equals(code)) refusal = icd.get(code) + "已在本次就诊的诊断中";
                JsonObject out = row.deepCopy();
                if (refusal != null) {
                    out.addProperty("message", (code == null || !icd.containsKey(code) ? "" : icd.get(code) + "：") + refusal + "；");
                    failed.add(out);
                    continue;
                }
                Dx x = old != null ? old : diagnose(v, code, text);
                x.icdCode = code;
                x.icdName = icd.get(code);
                x.text = text.trim();
                x.templateId = str(row, "templateId");
                x.time = System.currentTimeMillis();
                icdUses.merge(code, 1, Integer::sum);
                out.addProperty("diagnosticId", x.id);
                out.addProperty("icdName", x.icdName);
                ok.add(out);
            }
            if (!ok.isEmpty() && e.status != 1) e.diagnose = diagnosisText(v);
            // The patient's chat gets the diagnosis card, whose sheet lists the visit's diagnoses.
            long now = System.currentTimeMillis();
            if (!ok.isEmpty()) ImApi.card(admId, "doctor_diagnosis", Json.obj("admissionId", admId,
                    "diagnosisDate", HomeApi.time(now), "diagnosisContent", diagnosisText(v)), now);
            boolean hasPres = false;
            for (EmrApi.Pres p : EmrApi.prescriptions.values()) hasPres |= p.admId.equals(admId) && p.status != 15;
            return Json.obj("successList", ok, "failedList", failed, "showUpdatePres", !ok.isEmpty() && hasPres);
        });

        s.route(MEDICAL_ORDERS + "icd/fuzzyQuery", r -> {
            String key = r.str("icdAlias");
            if (key == null || key.isBlank()) throw fail(1200031, "请输入诊断名称或编码");
            String k = key.trim().toUpperCase();
            List<JsonObject> found = new ArrayList<>();
            icd.forEach((code, name) -> {
                if (name.contains(k) || code.startsWith(k)) found.add(Json.obj("icdCode", code, "icdName", name));
            });
            return Json.obj("count", found.size(), "list", slice(found, r.integer("pageNum", 1), r.integer("pageSize", 20)));
        });

        s.route(MEDICAL_ORDERS + "doctor/use/stats/pageList", r -> {
            String doctorId = r.need("doctorId");
            if (!doctorId.equals(r.account().doctor.doctorId)) throw fail(1200032, "无权查看其他医生的常用诊断");
            List<JsonObject> found = new ArrayList<>();
            if ("ICD_10".equals(r.str("bizType") == null ? "ICD_10" : r.str("bizType"))) {
                List<Map.Entry<String, Integer>> uses = new ArrayList<>(icdUses.entrySet());
                uses.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
                for (Map.Entry<String, Integer> u : uses) {
                    found.add(Json.obj("bizId", doctorId, "id", u.getKey(), "code", u.getKey(), "name", icd.get(u.getKey()),
                            "content", String.valueOf(u.getValue())));
                }
            }
            return Json.obj("count", found.size(), "list", slice(found, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        });

        // ---- templates (drugs 3, diagnoses 1, exams 2) ----

        s.route(MEDICAL_ORDERS + "doctor/template/list", r -> {
            int type = r.integer("type", -1);
            String organCode = r.str("organCode") == null || r.str("organCode").isBlank() ? ORGAN_CODE : r.str("organCode");
            String doctorId = r.account().doctor.doctorId;
            List<Tpl> found = new ArrayList<>();
            for (Tpl t : templates) if (t.type == type && t.doctorId.equals(doctorId) && t.organCode.equals(organCode)) found.add(t);
            found.sort(Comparator.comparingLong((Tpl t) -> t.time).reversed());
            int page = r.integer("currentPage", r.integer("pageNum", 1));
            List<JsonObject> out = new ArrayList<>();
            for (Tpl t : slice(found, page, r.integer("pageSize", 20))) out.add(templateJson(t));
            return out;
        });

        s.route(MEDICAL_ORDERS + "doctor/template/add", r -> {
            int type = r.integer("type", -1);
            if (type < 1 || type > 3) throw fail(1200041, "模板类型不正确");
            String doctorId = r.account().doctor.doctorId;
            String organCode = r.str("organCode") == null ? ORGAN_CODE : r.str("organCode");
            Tpl t = null;
            String id = r.str("templateId");
            if (id != null && !id.isBlank()) {
                t = ownTemplate(doctorId, id);
                if (t.type != type) throw fail(1200042, "模板类型不正确");
            }
            String name = r.str("templateName"), content = r.str("content");
            JsonArray items = null;
            if (type == 1) {
                if (content == null || content.isBlank()) throw fail(1200043, "诊断模板内容不能为空");
                if (content.length() > 200) throw fail(1200044, "诊断模板内容不能超过200字");
                for (Tpl x : templates) {
                    if (x != t && x.type == 1 && x.doctorId.equals(doctorId) && content.trim().equals(x.content)) {
                        throw fail(1200045, "该诊断模板已存在");
                    }
                }
            } else {
                if (name == null || name.isBlank()) throw fail(1200046, "请输入模板名称");
                for (Tpl x : templates) {
                    if (x != t && x.type == type && x.doctorId.equals(doctorId) && name.trim().equals(x.templateName)) {
                        throw fail(1200047, "模板名称已存在");
                    }
                }
                String key = type == 3 ? "drugs" : "orders";
                items = r.body.has(key) && r.body.get(key).isJsonArray() ? r.body.getAsJsonArray(key) : new JsonArray();
                if (items.isEmpty()) throw fail(1200048, type == 3 ? "模板中至少要有一种药品" : "模板中至少要有一个项目");
                if (type == 3) items = regimensOf(items, false);
                if (type == 2) ExamApi.templateCheck(items);
            }
            if (t == null) t = template(type, null, null);
            t.organCode = organCode;
            t.templateName = name == null ? null : name.trim();
            t.content = content == null ? null : content.trim();
            if (type == 3) t.drugs = items;
            if (type == 2) t.orders = items.deepCopy();
            t.time = System.currentTimeMillis();
            return t.templateId;
        });

        // del/{templateId}: template ids are numbers from TPL_FIRST, each with its route.
        for (int i = TPL_FIRST; i < TPL_FIRST + TPL_IDS; i++) {
            String id = String.valueOf(i);
            s.route(MEDICAL_ORDERS + "doctor/template/del/" + id, r -> {
                templates.remove(ownTemplate(r.account().doctor.doctorId, id));
                return null;
            });
        }

        // ---- the drug catalogue ----

        s.route(MEDICAL_ORDERS + "drug/item/commonly/used", r -> {
            List<Drug> common = new ArrayList<>();
            for (Drug d : drugs.values()) if (d.uses > 0) common.add(d);
            common.sort(Comparator.comparingInt((Drug d) -> d.uses).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Drug d : common) out.add(med(d));
            return mpPage(out, r.integer("pageNum", 1), r.integer("pageSize", 20));
        });

        s.route(MEDICAL_ORDERS + "drug/item/list", r -> {
            String key = r.str("key");
            if (key == null || key.isBlank()) throw fail(1200051, "请输入药品名称");
            organ(r.need("organCode"));
            List<JsonObject> out = new ArrayList<>();
            for (Drug d : drugs.values()) {
                String k = key.trim();
                if (d.common.contains(k) || (d.product != null && d.product.contains(k)) || d.code.equalsIgnoreCase(k)) out.add(med(d));
            }
            // currentPage is the page; this request's pageNum is its page size.
            return mpPage(out, r.integer("currentPage", 1), r.integer("pageNum", 20));
        });

        s.route(MEDICAL_ORDERS + "drug/item/detail", r -> {
            Drug d = drugByCode(r.need("drugCode"));
            organ(r.need("organCode"));
            List<JsonObject> usages = new ArrayList<>(), freqs = new ArrayList<>(), reasons = new ArrayList<>();
            for (String[] u : USAGES) usages.add(Json.obj("usageCode", u[0], "usageDesc", u[1]));
            for (String[] f : FREQUENCIES) {
                freqs.add(Json.obj("frequencyCode", f[0], "frequencyDesc", f[1], "frequencyFraction", f[2],
                        "frequencyRate", f[3] == null ? null : new BigDecimal(f[3]), "frequencyFactor", f[4] == null ? null : Integer.parseInt(f[4])));
            }
            for (String[] x : REASONS) reasons.add(Json.obj("reasonCode", x[0], "reasonDesc", x[1]));
            List<JsonObject> measures = List.of(Json.obj("measureNum", d.measureNum, "measureUnit", d.unit, "measureUnitId", "MU-" + d.unit),
                    Json.obj("measureNum", BigDecimal.ONE, "measureUnit", d.packUnit, "measureUnitId", "MU-" + d.packUnit));
            return Json.obj("usageList", usages, "frequencyList", freqs, "measureList", d.packUnit.equals(d.unit) ? measures.subList(0, 1) : measures,
                    "reasonList", reasons);
        });

        // The doctor's last regimen of the drug, from the doctor's prescriptions; none gives null.
        s.route(MEDICAL_ORDERS + "drug/last/dosage", r -> {
            Drug d = drug(r.need("drugId"));
            String doctorId = r.account().doctor.doctorId;
            EmrApi.Pres last = null;
            JsonObject regimen = null;
            for (EmrApi.Pres p : EmrApi.prescriptions.values()) {
                if (!p.doctorId.equals(doctorId) || (last != null && !p.created.isAfter(last.created))) continue;
                for (EmrApi.Drug x : p.drugs) {
                    JsonObject g = regimens.containsKey(x.detailId) ? regimens.get(x.detailId) : drugByName(x.commonName) == d ? regimenOf(x) : null;
                    if (g != null && d.id.equals(g.has("drugId") ? str(g, "drugId") : d.id)) {
                        last = p;
                        regimen = g;
                    }
                }
            }
            return regimen == null ? null : medWith(d, regimen);
        });

        // ---- safety checks ----

        s.route(MEDICAL_ORDERS + "drug/item/antibioticPermission", r -> {
            emr(r, r.need("admId"));
            List<String> codes = strings(r.body.get("drugCodes"));
            if (codes.isEmpty()) throw fail(1200061, "参数drugCodes不能为空");
            int grade = ANTIBIOTIC_GRADE.getOrDefault(r.account().doctor.title, 1);
            List<JsonObject> auth = new ArrayList<>(), unAuth = new ArrayList<>();
            for (String code : codes) {
                Drug d = drugByCode(code);
                if (d.antibiotic == 0) continue;
                if (d.antibiotic <= grade) auth.add(Json.obj("drugCode", code, "msg", "可开具"));
                else unAuth.add(Json.obj("drugCode", code, "msg", "您暂无该药品开具权限"));
            }
            return Json.obj("submitAuthAntibioticList", auth, "unAuthAntibioticList", unAuth);
        });

        s.route(MEDICAL_ORDERS + "drug/item/antibioticMethodQuery", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] p : PURPOSES) out.add(Json.obj("id", p[0], "code", p[1], "desc", p[2]));
            return out;
        });

        s.route(MEDICAL_ORDERS + "drug/item/antibioticReportToHis", r -> {
            String admId = r.need("admId");
            emr(r, admId);
            Drug d = drugByCode(r.need("drugCode"));
            if (d.antibiotic == 0) throw fail(1200062, d.common + "不是抗菌药物");
            if (d.antibiotic > ANTIBIOTIC_GRADE.getOrDefault(r.account().doctor.title, 1)) throw fail(1200063, "您暂无该药品开具权限");
            int censorship = r.integer("censorship", -1);
            if (censorship != 0 && censorship != 1) throw fail(1200064, "请选择是否送审");
            if (find(PURPOSES, r.str("purpose")) == null) throw fail(1200065, "请选择用药目的");
            visit(admId).reported.add(d.id);
            return null;
        });

        s.route(MEDICAL_ORDERS + "drug/item/canGoOn", r -> {
            String admId = r.need("admId");
            EmrApi.Emr e = emr(r, admId);
            Drug d = drugByCode(r.need("drugCode"));
            Store.Patient p = HomeApi.person(db, e.patientId);
            if (d.tabooUnderAge > 0 && p.age < d.tabooUnderAge) {
                return Json.obj("canGoOn", false, "canPushTaboo", d.tabooPush && !visit(admId).pushed.contains(d.id),
                        "title", "禁忌提示", "msg", d.common + "：" + d.taboo + "。患者" + p.name + "，" + p.age + "岁。");
            }
            return Json.obj("canGoOn", true, "canPushTaboo", false);
        });

        s.route(MEDICAL_ORDERS + "drug/item/pushContraindications", r -> {
            String admId = r.need("admId");
            EmrApi.Emr e = emr(r, admId);
            Drug d = drugByCode(r.need("drugCode"));
            if (d.tabooUnderAge == 0 || HomeApi.person(db, e.patientId).age >= d.tabooUnderAge) throw fail(1200071, "该药品对该患者无禁忌");
            if (!d.tabooPush) throw fail(1200072, "该禁忌不支持推送");
            if (!visit(admId).pushed.add(d.id)) throw fail(1200073, "已向患者推送过该禁忌须知");
            return null;
        });

        // ---- prescriptions ----

        s.route(MEDICAL_ORDERS + "drug/history/list", r -> {
            String patientId = r.need("patientId");
            String organCode = r.need("organCode");
            int admType = r.integer("drugAdmType", 1);
            List<EmrApi.Pres> found = new ArrayList<>();
            for (EmrApi.Pres p : EmrApi.prescriptions.values()) {
                if (p.patientId.equals(patientId) && p.organCode.equals(organCode) && admType == 1 && db.doctors.containsKey(p.doctorId)) found.add(p);
            }
            found.sort(Comparator.comparing((EmrApi.Pres p) -> p.created).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (EmrApi.Pres p : slice(found, r.integer("currentPage", 1), r.integer("pageSize", 20))) {
                Store.Doctor doc = db.doctors.get(p.doctorId);
                JsonArray list = new JsonArray();
                for (EmrApi.Drug x : p.drugs) {
                    JsonObject g = regimens.get(x.detailId);
                    Drug d = g != null ? drug(str(g, "drugId")) : drugByName(x.commonName);
                    if (d != null) list.add(medWith(d, g != null ? g : regimenOf(x)));
                }
                out.add(Json.obj("mainId", p.mainId, "patientId", p.patientId, "patientName", HomeApi.person(db, p.patientId).name,
                        "presDate", millis(p.created), "presDeptCode", doc.deptCode, "presDeptName", p.dept,
                        "presDoctorCode", doc.doctorCode, "presDoctorId", doc.doctorId, "presDoctorName", doc.doctorName, "drugs", list));
            }
            return out;
        });

        s.route(MEDICAL_ORDERS + "drug/obtainDrugAdvice", r -> {
            String admId = r.need("admId");
            EmrApi.Emr e = emr(r, admId);
            Visit v = visit(admId);
            if (v.dx.isEmpty()) throw fail(1200081, "当前就诊未下诊断，请先下诊断");
            String organCode = r.str("organCode") == null ? e.organCode : r.str("organCode");
            if (!organCode.equals(e.organCode)) throw fail(1200082, "机构与就诊记录不符");
            JsonArray list = r.body.has("drugRegimenInfoList") && r.body.get("drugRegimenInfoList").isJsonArray()
                    ? r.body.getAsJsonArray("drugRegimenInfoList") : new JsonArray();
            if (list.isEmpty()) throw fail(1200083, "请选择药品");
            String remark = r.str("remark");
            if (remark != null && remark.length() > 50) throw fail(1200084, "处方备注不能超过50字");
            JsonArray items = regimensOf(list, true);
            Store.Patient patient = HomeApi.person(db, e.patientId);
            int grade = ANTIBIOTIC_GRADE.getOrDefault(r.account().doctor.title, 1);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement el : items) {
                JsonObject g = el.getAsJsonObject();
                Drug d = drug(str(g, "drugId"));
                if (d.antibiotic > grade) throw fail(1200085, "您暂无" + d.common + "开具权限");
                if (d.antibiotic > 0 && !v.reported.contains(d.id)) throw fail(1200086, d.common + "未上报抗菌药物用药目的");
                if (d.tabooUnderAge > 0 && patient.age < d.tabooUnderAge) throw fail(1200087, d.common + "为该患者禁忌药品");
                total = total.add(d.price.multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
            }
            BigDecimal sent;
            try {
                sent = new BigDecimal(r.need("price"));
            } catch (NumberFormatException x) {
                throw fail(1200088, "处方金额格式错误");
            }
            if (sent.setScale(2, RoundingMode.HALF_UP).compareTo(total.setScale(2, RoundingMode.HALF_UP)) != 0) {
                throw fail(1200089, "处方金额" + sent.setScale(2, RoundingMode.HALF_UP) + "元与药品合计"
                        + total.setScale(2, RoundingMode.HALF_UP) + "元不符");
            }
            EmrApi.Pres p = new EmrApi.Pres();
            int n = 1;
            while (EmrApi.prescriptions.containsKey("RX2" + String.format("%03d", n))) n++;
            p.mainId = "RX2" + String.format("%03d", n);
            p.mosDrugId = "MOS2" + String.format("%03d", n);
            p.admId = admId;
            p.doctorId = r.account().doctor.doctorId;
            p.patientId = e.patientId;
            p.organCode = organCode;
            p.dept = e.dept;
            // A consultation's prescription is on its card (its chat); a visit's on the patient's.
            HomeApi.Adm a = HomeApi.adms.get(admId);
            p.cardId = a != null ? a.cardId : "C" + e.patientId;
            p.servCode = a != null ? a.servCode : "TWZX";
            p.servType = a != null ? a.servType : 1;
            p.created = LocalDateTime.now().withNano(0);
            p.status = 3;
            p.remark = remark;
            for (Dx x : v.dx) p.diagnoses.add(new String[] {x.icdName, x.text});
            int i = 1;
            for (JsonElement el : items) {
                JsonObject g = el.getAsJsonObject();
                Drug d = drug(str(g, "drugId"));
                JsonObject full = medWith(d, g);
                EmrApi.Drug x = new EmrApi.Drug();
                x.detailId = p.mainId + "-" + String.format("%02d", i++);
                x.drugId = d.id;
                x.drugName = d.common;
                x.commonName = d.common;
                x.spec = d.spec;
                x.measureUnit = str(g, "measureUnit") == null ? d.unit : str(g, "measureUnit");
                x.frequencyDesc = str(full, "frequencyDesc");
                x.usageDesc = str(full, "usageDesc");
                x.docRemark = str(g, "docRemark");
                x.singleDose = g.get("singleDose").getAsBigDecimal();
                x.unitPrice = d.price;
                x.amount = g.get("amount").getAsInt();
                x.duration = g.get("duration").getAsInt();
                x.needSign = 1;
                p.drugs.add(x);
                regimens.put(x.detailId, g);
                d.uses++;
            }
            EmrApi.prescriptions.put(p.mainId, p);
            ImApi.prescription(p);
            return Json.obj("mosDrugIds", List.of(p.mosDrugId));
        });

        s.route(MEDICAL_ORDERS + "presc/queryPatientAdmPrescs", r -> {
            String admId = r.need("admId");
            emr(r, admId);
            List<EmrApi.Pres> found = new ArrayList<>();
            for (EmrApi.Pres p : EmrApi.prescriptions.values()) if (p.admId.equals(admId)) found.add(p);
            found.sort(Comparator.comparing((EmrApi.Pres p) -> p.created).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (EmrApi.Pres p : found) {
                List<String> rp = new ArrayList<>();
                for (EmrApi.Drug x : p.drugs) if (x.status == 0) rp.add(x.drugName + " " + x.spec + " x" + x.amount);
                out.add(Json.obj("drugMainId", p.mainId, "itemStatus", p.status, "itemStatusDesc", EmrApi.PRES_STATUS.get(p.status),
                        "medicineType", 0, "prescribeDate", millis(p.created), "rpContent", String.join("；", rp)));
            }
            return out;
        });
    }

    // ---- helpers ----

    /** The visit of the admId (EmrApi's record), which must be the logged-in doctor's. */
    static EmrApi.Emr emr(StubServer.Req r, String admId) {
        EmrApi.Emr e = EmrApi.emrs.get(admId);
        if (e == null) throw fail(1200001, "就诊记录不存在");
        if (!e.doctorId.equals(r.account().doctor.doctorId)) throw fail(1200002, "无权操作该就诊记录");
        return e;
    }

    static void organ(String organCode) {
        if (!ORGAN_CODE.equals(organCode)) throw fail(1200004, "该机构未开通西药处方");
    }

    static Drug drug(String id) {
        Drug d = id == null ? null : drugs.get(id);
        if (d == null) throw fail(1200005, "药品不存在：" + id);
        return d;
    }

    static Drug drugByCode(String code) {
        for (Drug d : drugs.values()) if (d.code.equals(code)) return d;
        throw fail(1200005, "药品不存在：" + code);
    }

    static Drug drugByName(String common) {
        for (Drug d : drugs.values()) if (d.common.equals(common)) return d;
        return null;
    }

    static Tpl ownTemplate(String doctorId, String id) {
        for (Tpl t : templates) if (t.templateId.equals(id) && t.doctorId.equals(doctorId)) return t;
        throw fail(1200049, "模板不存在");
    }

    static JsonObject templateJson(Tpl t) {
        JsonObject o = Json.obj("templateId", t.templateId, "templateName", t.templateName, "content", t.content, "status", "1");
        if (t.type == 3) {
            JsonArray list = new JsonArray();
            BigDecimal price = BigDecimal.ZERO;
            for (JsonElement el : t.drugs) {
                JsonObject g = el.getAsJsonObject();
                Drug d = drug(str(g, "drugId"));
                list.add(medWith(d, g));
                price = price.add(d.price.multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
            }
            o.add("drugs", list);
            o.addProperty("templateNum", list.size());
            o.addProperty("templatePrice", price);
        } else if (t.type == 2) {
            JsonArray rows = ExamApi.templateRows(t.orders);
            BigDecimal price = BigDecimal.ZERO;
            for (JsonElement el : rows) {
                JsonObject g = el.getAsJsonObject();
                price = price.add(ExamApi.price(ExamApi.items.get(str(g, "itemId"))).multiply(BigDecimal.valueOf(g.get("amount").getAsInt())));
            }
            o.add("orders", rows);
            o.addProperty("templateNum", t.orders.size());
            o.addProperty("templatePrice", price);
        }
        return o;
    }

    /**
     * The regimens of drugs the app sends (as Medicine), checked: known drug, one row each, dose,
     * usage, frequency, 1 to 30 days (a reason from 7 on), amount; on a prescription also on shelf.
     */
    static JsonArray regimensOf(JsonArray list, boolean prescribing) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement el : list) {
            JsonObject m = el.getAsJsonObject();
            Drug d = drug(str(m, "drugId"));
            String name = d.common;
            if (!seen.add(d.id)) throw fail(1200091, name + "重复添加");
            if (prescribing && !d.onShelf) throw fail(1200092, name + "已下架，请删除后再提交");
            BigDecimal dose = m.has("singleDose") && !m.get("singleDose").isJsonNull() ? m.get("singleDose").getAsBigDecimal() : null;
            if (dose == null || dose.signum() <= 0) throw fail(1200093, name + "请填写单次剂量");
            if (find(USAGES, str(m, "usageCode")) == null) throw fail(1200094, name + "请选择用药途径");
            if (find(FREQUENCIES, str(m, "frequencyCode")) == null) throw fail(1200095, name + "请选择用药频次");
            int days = m.has("duration") && !m.get("duration").isJsonNull() ? m.get("duration").getAsInt() : 0;
            if (days < 1 || days > 30) throw fail(1200096, name + "用药天数须在1到30天之间");
            if (days >= 7 && find(REASONS, str(m, "reasonCode")) == null) throw fail(1200097, name + "用药天数达到7天，请选择用药事由");
            int amount = m.has("amount") && !m.get("amount").isJsonNull() ? m.get("amount").getAsInt() : 0;
            if (amount < 1) throw fail(1200098, name + "数量须大于0");
            String remark = str(m, "docRemark");
            if (remark != null && remark.length() > 50) throw fail(1200099, name + "医嘱不能超过50字");
            JsonObject g = Json.obj("drugId", d.id, "singleDose", dose, "measureUnit", str(m, "measureUnit"),
                    "measureUnitId", str(m, "measureUnitId"), "measureNum", m.get("measureNum"), "usageCode", str(m, "usageCode"),
                    "frequencyCode", str(m, "frequencyCode"), "duration", days, "reasonCode", days >= 7 ? str(m, "reasonCode") : null,
                    "amount", amount, "docRemark", remark == null || remark.isEmpty() ? null : remark);
            if (m.has("firstDayTimes") && !m.get("firstDayTimes").isJsonNull()) g.add("firstDayTimes", m.get("firstDayTimes"));
            out.add(g);
        }
        return out;
    }

    /** The regimen of a drug prescribed before this file (EmrApi's seed keeps descriptions only). */
    static JsonObject regimenOf(EmrApi.Drug x) {
        String usage = null, freq = null;
        for (String[] u : USAGES) if (u[1].equals(x.usageDesc)) usage = u[0];
        for (String[] f : FREQUENCIES) if (f[1].equals(x.frequencyDesc)) freq = f[0];
        return Json.obj("singleDose", x.singleDose, "measureUnit", x.measureUnit, "usageCode", usage, "frequencyCode", freq,
                "duration", x.duration, "amount", x.amount, "docRemark", x.docRemark);
    }

    static String[] find(String[][] table, String code) {
        if (code != null) for (String[] row : table) if (row[0].equals(code)) return row;
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
