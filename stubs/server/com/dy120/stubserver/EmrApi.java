package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.MEDICAL_ORDERS;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Electronic medical records (module.emr) and the doctor's prescriptions (module.epres): the EMR
 * list by status with its counts, the record, saving and signing it; the prescription list by
 * status and patient name with its counts, the prescription, its update, the CA filing check and
 * the emergency stop (whole or of some drugs) with its reasons.
 *
 * Records belong to Store's doctor 20001 at organ 1001 (DYSRMYY) and to Store's patients
 * 50001..50003 (names, gender and age are read from Store, or HomeApi's other patients); one record
 * and one prescription of another doctor (20002) must never show. Besides the seeded visits (ADM…),
 * a running consultation (HomeApi's A…) gets its record, under its own id, on its first save.
 * Signing checks the CA record WorkApi keeps. A prescription waiting for the doctor's signature
 * changes status once the signing service (the CA stand-in on the device) reports those ids signed.
 */
final class EmrApi {
    static final String DOCTOR = "20001";
    static final String OTHER_DOCTOR = "20002";
    static final String ORGAN = "1001";
    static final String ORGAN_CODE = "DYSRMYY";
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Where the server serves prescription slips (see {@link #slip}). */
    static final String SLIP = "https://res.clinic-cloud.example:10112/files/rx/";

    /** EMR status: 0 to confirm, 2 confirmed and waiting for the signature, 1 signed. */
    static final Map<Integer, String> EMR_STATUS = Map.of(0, "待确认", 2, "待签名", 1, "已确认");

    static final class Emr {
        String admId, medicalId, doctorId, patientId, organCode, dept, admissionDate, diagnose, patientDescription,
                phyExam, credNo, pmiNo, marriage, nation, profession, address, detailAddress;
        int status;
        Integer revistor;
        String principle, presentHistory, previous, irritability, examineDesc, menstrualHistory, treatment,
                lastDiagnosis, lastHospital, drug, caImage;
        List<String> examine = new ArrayList<>();
    }

    static final class Drug {
        String detailId, drugId, drugName, commonName, spec, measureUnit, frequencyDesc, usageDesc, docRemark;
        /** Set when HIS has already dispensed the drug: stopping it alone fails with this message. */
        String hisRefusal;
        BigDecimal singleDose, unitPrice;
        int amount, duration, needSign;
        /** 0 in use, 1 stopped. */
        int status;
    }

    static final class Pres {
        String mainId, mosDrugId, admId, doctorId, patientId, organCode, dept, cardId, servCode;
        int servType, status;
        LocalDateTime created;
        String verifyRemark, hisMessage, remark, remarkContent, verifyTime;
        Integer verifyStatus;
        String dealSeq, payTime, payMethod, bankTradeNo;
        BigDecimal drugFee, transportFee, guaranteeFee, serviceFee;
        final List<String[]> diagnoses = new ArrayList<>();
        final List<Drug> drugs = new ArrayList<>();
        /** Ids (mainId_detailId) the doctor's device must still sign, and what follows once it has. */
        final Set<String> unsigned = new LinkedHashSet<>();
        Runnable onSigned;
    }

    static final Map<String, Emr> emrs = new LinkedHashMap<>();
    static final Map<String, Pres> prescriptions = new LinkedHashMap<>();
    /** Stop reasons by organ code: id to text. */
    static final Map<String, Map<String, String>> stopReasons = new LinkedHashMap<>();

    private EmrApi() {}

    static void reset() {
        emrs.clear();
        prescriptions.clear();
        stopReasons.clear();
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);

        // A new record of today's visit: nothing the doctor must write is filled in yet.
        Emr e = emr("ADM5001", DOCTOR, "50001", now.minusHours(2), 0, "胸闷待查", "胸口发闷两天，爬楼时明显");
        e.phyExam = "BP 150/95mmHg，心律齐";
        e = emr("ADM5002", DOCTOR, "50002", now.minusDays(1), 2, "上呼吸道感染", "咳嗽、咽痛三天");
        fill(e, "咳嗽咽痛3天", "3天前受凉后咳嗽，咽痛，无发热", "体健", "多饮水，口服对症药物，3天后复诊", 1);
        e.menstrualHistory = "月经规律";
        e = emr("ADM5003", DOCTOR, "50001", now.minusDays(3), 1, "原发性高血压", "血压控制不佳");
        fill(e, "头晕1周", "近1周晨起头晕，自测血压偏高", "高血压病史5年", "调整降压药，监测血压", 1);
        e.irritability = "青霉素过敏";
        e.examineDesc = "心电图未见异常";
        e.examine.add("心电图");
        e.caImage = WorkApi.STAMP;
        // A child without an ID card: the visit recorded a short temporary number.
        e = emr("ADM5004", DOCTOR, "50003", now.minusDays(4), 1, "急性扁桃体炎", "发热、咽痛");
        fill(e, "发热1天", "昨日起发热，最高38.5℃", "无", "口服退热药，多饮水", 0);
        e.credNo = "T07";
        e = emr("ADM5005", DOCTOR, "50002", now.minusDays(5), 0, "失眠", "入睡困难一月");
        // Older visits, all signed, so the list has more than one page.
        String[] ids = {"50001", "50002", "50003"};
        for (int i = 0; i < 18; i++) {
            e = emr("ADM49" + String.format("%02d", i), DOCTOR, ids[i % 3], now.minusDays(10 + i), 1, "复诊配药", "慢病复诊");
            fill(e, "复诊", "病情平稳", "无", "继续原方案", 1);
        }
        emr("ADM9001", OTHER_DOCTOR, "50001", now.minusDays(2), 0, "腰痛", "腰痛一周");

        Map<String, String> reasons = new LinkedHashMap<>();
        reasons.put("SR01", "患者病情变化");
        reasons.put("SR02", "处方信息有误");
        reasons.put("SR03", "患者要求停药");
        stopReasons.put(ORGAN_CODE, reasons);

        Pres p = pres("RX1001", "50001", "ADM5003", now.minusHours(5), 8);
        p.verifyRemark = "氨氯地平用量超出常规剂量";
        drug(p, "01", "苯磺酸氨氯地平片", "5mg*28片", 2, "10", "mg", 0);
        drug(p, "02", "阿司匹林肠溶片", "100mg*30片", 1, "100", "mg", 0);
        p = pres("RX1002", "50002", "ADM5002", now.minusHours(6), 2);
        p.hisMessage = "HIS校验未通过：头孢克肟库存不足";
        drug(p, "01", "头孢克肟胶囊", "0.1g*12粒", 1, "0.1", "g", 0);
        p = pres("RX1003", "50001", "ADM5003", now.minusHours(8), 3);
        drug(p, "01", "缬沙坦胶囊", "80mg*7粒", 4, "80", "mg", 1);
        drug(p, "02", "阿托伐他汀钙片", "20mg*7片", 2, "20", "mg", 0);
        p = pres("RX1004", "50003", "ADM5004", now.minusDays(1), 4);
        drug(p, "01", "布洛芬混悬液", "100ml", 1, "5", "ml", 0);
        p = pres("RX1005", "50002", "ADM5002", now.minusDays(1).minusHours(2), 7);
        drug(p, "01", "复方甘草口服溶液", "100ml", 1, "10", "ml", 0);
        drug(p, "02", "氯雷他定片", "10mg*6片", 1, "10", "mg", 1).docRemark = "睡前服用";
        drug(p, "03", "蒲地蓝消炎口服液", "10ml*6支", 2, "10", "ml", 0).hisRefusal = "HIS已调配，无法停止";
        p = pres("RX1006", "50001", "ADM5003", now.minusDays(2), 11);
        drug(p, "01", "硝苯地平控释片", "30mg*7片", 2, "30", "mg", 0);
        paid(p, now.minusDays(2).plusHours(1));
        p = pres("RX1007", "50003", "ADM5004", now.minusDays(3), 10);
        p.verifyRemark = "儿童用药请注明体重";
        drug(p, "01", "阿莫西林颗粒", "0.125g*12袋", 1, "0.125", "g", 1);
        p = pres("RX1008", "50002", "ADM5002", now.minusDays(4), 15);
        p.remarkContent = "患者病情变化";
        drug(p, "01", "右美沙芬片", "15mg*12片", 1, "15", "mg", 0).status = 1;
        p = pres("RX9001", "50001", "ADM9001", now.minusDays(1), 4);
        p.doctorId = OTHER_DOCTOR;
        drug(p, "01", "双氯芬酸钠缓释片", "75mg*10片", 1, "75", "mg", 0);
    }

    private static Emr emr(String admId, String doctorId, String patientId, LocalDateTime at, int status,
                           String diagnose, String description) {
        Emr e = new Emr();
        e.admId = admId;
        e.medicalId = "MED" + admId.substring(3);
        e.doctorId = doctorId;
        e.patientId = patientId;
        e.organCode = ORGAN_CODE;
        e.dept = "心内科";
        e.admissionDate = at.format(MINUTE);
        e.status = status;
        e.diagnose = diagnose;
        e.patientDescription = description;
        e.pmiNo = "PMI" + patientId;
        e.marriage = "50003".equals(patientId) ? "未婚" : "已婚";
        e.nation = "汉族";
        e.profession = "50003".equals(patientId) ? "学生" : "职员";
        e.address = "四川省德阳市旌阳区";
        e.detailAddress = "长江西路" + patientId.substring(3) + "号";
        emrs.put(admId, e);
        return e;
    }

    private static void fill(Emr e, String principle, String present, String previous, String treatment, int revistor) {
        e.principle = principle;
        e.presentHistory = present;
        e.previous = previous;
        e.treatment = treatment;
        e.revistor = revistor;
    }

    private static Pres pres(String mainId, String patientId, String admId, LocalDateTime at, int status) {
        Pres p = new Pres();
        p.mainId = mainId;
        p.mosDrugId = "MOS" + mainId.substring(2);
        p.admId = admId;
        p.doctorId = DOCTOR;
        p.patientId = patientId;
        p.organCode = ORGAN_CODE;
        p.dept = "心内科";
        p.cardId = "C" + patientId;
        p.servCode = "TWZX";
        p.servType = 1;
        p.created = at;
        p.status = status;
        p.diagnoses.add(new String[] {"上呼吸道感染", "咳嗽"});
        prescriptions.put(mainId, p);
        return p;
    }

    private static Drug drug(Pres p, String n, String name, String spec, int amount, String dose, String unit, int needSign) {
        Drug d = new Drug();
        d.detailId = p.mainId + "-" + n;
        d.drugId = "DRUG" + Math.abs(name.hashCode() % 100000);
        d.drugName = name;
        d.commonName = name;
        d.spec = spec;
        d.amount = amount;
        d.singleDose = new BigDecimal(dose);
        d.measureUnit = unit;
        d.frequencyDesc = "每日一次";
        d.usageDesc = "口服";
        d.duration = 7;
        d.needSign = needSign;
        d.unitPrice = new BigDecimal("12.50");
        p.drugs.add(d);
        return d;
    }

    private static void paid(Pres p, LocalDateTime at) {
        p.dealSeq = "DS" + p.mainId.substring(2) + "0001";
        p.payTime = at.format(SECOND);
        p.payMethod = "WECHAT";
        p.bankTradeNo = "4200001" + p.mainId.substring(2);
        p.verifyTime = p.created.plusMinutes(30).format(SECOND);
        p.verifyStatus = 1;
        p.drugFee = new BigDecimal("25.00");
        p.transportFee = new BigDecimal("8.00");
        p.guaranteeFee = new BigDecimal("0.50");
        p.serviceFee = new BigDecimal("5.00");
    }

    static void register(StubServer s) {
        Store db = s.store;

        // ---- electronic medical records ----

        s.route(NET_INQUIRY + "medical/history/findMedicalListByDoctorId", r -> {
            String doctorId = r.account().doctor.doctorId;
            int status = r.integer("status", -1);
            if (status != -1 && !EMR_STATUS.containsKey(status)) throw fail(1150001, "病历状态不正确");
            String patientId = r.str("patientId"), name = r.str("patientName"), organCode = r.str("organCode");
            String from = r.str("startTime"), to = r.str("endTime");
            List<Emr> found = new ArrayList<>();
            for (Emr e : emrs.values()) {
                Store.Patient pt = HomeApi.person(db, e.patientId);
                if (!e.doctorId.equals(doctorId) || (status != -1 && e.status != status)) continue;
                if (!blank(patientId) && !patientId.equals(e.patientId)) continue;
                if (!blank(name) && !pt.name.contains(name.trim())) continue;
                if (!blank(organCode) && !organCode.equals(e.organCode)) continue;
                if (!blank(from) && e.admissionDate.compareTo(from) < 0) continue;
                if (!blank(to) && e.admissionDate.substring(0, 10).compareTo(to) > 0) continue;
                found.add(e);
            }
            found.sort(Comparator.comparing((Emr e) -> e.admissionDate).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (Emr e : found) rows.add(emrRow(db, e));
            return r.page(rows);
        });

        s.route(NET_INQUIRY + "medical/history/findMedialNum", r -> {
            String doctorId = r.account().doctor.doctorId;
            int[] n = new int[3];
            for (Emr e : emrs.values()) if (e.doctorId.equals(doctorId)) n[e.status]++;
            return Json.obj("waitEditNum", n[0], "signNum", n[1], "unSignNum", n[2]);
        });

        // The record of one visit or consultation. The orders pages read a consultation's medical
        // history here (type 1); a running consultation not yet recorded gives its record to write.
        s.route(NET_INQUIRY + "medical/history/find/detail", r -> {
            Emr e = emrs.get(r.str("admissionId"));
            if (e == null && r.str("medicalId") != null) {
                for (Emr x : emrs.values()) if (x.medicalId.equals(r.str("medicalId"))) e = x;
            }
            if ((e == null || r.str("type") != null) && OrdersApi.known(r.str("admissionId"))) {
                JsonObject history = OrdersApi.history(db, r, r.str("admissionId"));
                if (e == null && r.str("type") == null && OrdersApi.adm(r, r.str("admissionId")).status == HomeApi.ONGOING) {
                    history.addProperty("status", 0);
                }
                return history;
            }
            if (e == null) throw fail(1150101, blank(r.str("admissionId")) ? "参数admissionId不能为空" : "病历不存在");
            mine(r, e.doctorId, "无权查看其他医生的病历");
            String organCode = r.str("organCode");
            if (!blank(organCode) && !organCode.equals(e.organCode)) throw fail(1150102, "病历不属于该机构");
            return emrDetail(db, e);
        });

        s.route(NET_INQUIRY + "medical/history/submit", r -> {
            Emr e = emrs.containsKey(r.need("admId")) ? editable(r) : consultationRecord(db, r);
            save(r, e);
            emrs.put(e.admId, e);
            if (e.status == 0) {
                e.status = 2;
                ImApi.record(e, System.currentTimeMillis());
            }
            return e.admId;
        });

        s.route(NET_INQUIRY + "medical/history/ca", r -> {
            Emr e = editable(r);
            if (e.status != 2) throw fail(1150121, "病历未确认，请先保存");
            String openId = r.str("openId"), stamp = r.str("stamp");
            WorkApi.Ca ca = WorkApi.ca(r.account().doctor.doctorId, e.organCode);
            if (ca == null) throw fail(1150122, "当前医生无CA信息记录");
            if (blank(openId) || !openId.equals(ca.openId)) throw fail(1150123, "签名证书与医生不符");
            if (blank(stamp)) throw fail(1150124, "您还未设置签章");
            save(r, e);
            e.status = 1;
            e.caImage = stamp;
            return e.admId;
        });

        // ---- prescriptions ----

        s.route(MEDICAL_ORDERS + "presc/queryInfosOfDocV1", r -> {
            String doctorId = doctor(r, r.str("docId"));
            Set<Integer> statuses = statuses(r, false);
            String name = r.str("patientName");
            List<Pres> found = new ArrayList<>();
            for (Pres p : prescriptions.values()) {
                if (!p.doctorId.equals(doctorId) || (!statuses.isEmpty() && !statuses.contains(p.status))) continue;
                if (!blank(name) && !HomeApi.person(db, p.patientId).name.contains(name.trim())) continue;
                found.add(p);
            }
            found.sort(Comparator.comparing((Pres p) -> p.created).reversed());
            int current = Math.max(1, r.integer("currentPage", 1));
            int size = r.integer("pageSize", 20);
            if (size < 1 || size > 100) throw fail(1160002, "每页条数须在1到100之间");
            int from = Math.min(found.size(), (current - 1) * size);
            List<JsonObject> records = new ArrayList<>();
            for (Pres p : found.subList(from, Math.min(found.size(), from + size))) records.add(presRow(db, p));
            return Json.obj("records", records, "total", found.size(), "size", size, "current", current,
                    "pages", (found.size() + size - 1) / size, "searchCount", true, "hitCount", false,
                    "optimizeCountSql", true, "orders", List.of());
        });

        s.route(MEDICAL_ORDERS + "presc/queryPrescNumByStatus", r -> {
            String doctorId = doctor(r, r.str("docId"));
            List<JsonObject> out = new ArrayList<>();
            for (int status : statuses(r, true)) {
                int n = 0;
                for (Pres p : prescriptions.values()) if (p.doctorId.equals(doctorId) && p.status == status) n++;
                out.add(Json.obj("status", status, "statusNumber", n));
            }
            return out;
        });

        s.route(MEDICAL_ORDERS + "drug/order/doctorDetail", r -> presDetail(db, mine(r, find(r.need("mainId")))));

        s.route(MEDICAL_ORDERS + "presc/updatePres", r -> {
            Pres p = mine(r, find(r.need("mosDrugId")));
            if (!p.admId.equals(r.need("admissionId"))) throw fail(1160021, "就诊信息与处方不符");
            if (p.status == 15) throw fail(1160022, "处方已停方，无法更新");
            if (Set.of(5, 6, 12, 13, 14).contains(p.status)) throw fail(1160023, "当前状态的处方不能更新");
            // A returned or failed prescription goes back to the pharmacist's review (once signed).
            List<String> toSign = toSign(p);
            if (Set.of(0, 2, 8, 10).contains(p.status)) {
                afterSigning(p, toSign, () -> {
                    p.status = 7;
                    p.verifyRemark = null;
                    p.hisMessage = null;
                });
            }
            JsonObject out = Json.obj("needSign", !toSign.isEmpty());
            if (!toSign.isEmpty()) out.add("uniqueIds", Json.GSON.toJsonTree(toSign));
            return out;
        });

        // Files a prescription waiting for filing (status 3); the drugs that need the doctor's CA
        // signature come back to be signed on the device, and it is filed once they are.
        s.route(MEDICAL_ORDERS + "ca/verifyCertAuthResult", r -> {
            Pres p = mine(r, find(r.need("mosDrugId")));
            if (p.status != 3) throw fail(1160031, "该处方无需签章备案");
            if (WorkApi.ca(p.doctorId, p.organCode) == null) throw fail(1160032, "当前医生无CA信息记录");
            List<String> ids = toSign(p);
            if (ids.isEmpty()) for (Drug d : p.drugs) if (d.status == 0) ids.add(p.mainId + "_" + d.detailId);
            afterSigning(p, ids, () -> p.status = 4);
            return Json.obj("uniqueIds", ids);
        });

        // The signing service's report (the CA stand-in sends it once the device has signed): the
        // ids signed with the certificate of openId. What waited for them follows.
        s.open("/bjca/signed", r -> {
            String openId = r.need("openId");
            JsonArray signed = r.body.has("data") && r.body.get("data").isJsonArray() ? r.body.getAsJsonArray("data") : new JsonArray();
            for (JsonElement x : signed) {
                String id = x.getAsJsonObject().get("uniqueId").getAsString();
                for (Pres p : prescriptions.values()) {
                    WorkApi.Ca ca = WorkApi.ca(p.doctorId, p.organCode);
                    if (ca == null || !openId.equals(ca.openId) || !p.unsigned.remove(id)) continue;
                    if (p.unsigned.isEmpty() && p.onSigned != null) p.onSigned.run();
                }
            }
            return null;
        });

        s.route(MEDICAL_ORDERS + "presc/stopReason", r -> {
            Map<String, String> reasons = stopReasons.get(r.need("organCode"));
            if (reasons == null) throw fail(1160041, "该机构未配置停方理由");
            List<JsonObject> out = new ArrayList<>();
            reasons.forEach((id, desc) -> out.add(Json.obj("id", id, "desc", desc)));
            return out;
        });

        s.route(MEDICAL_ORDERS + "presc/stopPres", r -> {
            Pres p = stoppable(r);
            p.remarkContent = reasons(r, p);
            p.status = 15;
            for (Drug d : p.drugs) d.status = 1;
            return null;
        });

        s.route(MEDICAL_ORDERS + "presc/stopPartPrescDrugs", r -> {
            Pres p = stoppable(r);
            if (p.status != 7) throw fail(1160053, "仅审核中的处方可部分停方");
            String reason = reasons(r, p);
            List<String> ids = list(r.body.get("drugDetailIds"));
            if (ids.isEmpty()) throw fail(1160054, "请选择停方药品");
            List<Drug> chosen = new ArrayList<>();
            for (String id : ids) {
                Drug d = p.drugs.stream().filter(x -> x.detailId.equals(id) && x.status == 0).findFirst().orElse(null);
                if (d == null) throw fail(1160055, "药品不存在或已停止：" + id);
                chosen.add(d);
            }
            if (chosen.size() == p.drugs.stream().filter(d -> d.status == 0).count()) {
                throw fail(1160056, "已选择全部药品，请整单停方");
            }
            List<JsonObject> failed = new ArrayList<>();
            int stopped = 0;
            for (Drug d : chosen) {
                if (d.hisRefusal != null) {
                    failed.add(Json.obj("drugName", d.drugName, "message", d.hisRefusal));
                } else {
                    d.status = 1;
                    stopped++;
                }
            }
            if (stopped > 0) p.remarkContent = reason;
            List<String> remaining = new ArrayList<>();
            for (Drug d : p.drugs) if (d.status == 0) remaining.add(p.mainId + "_" + d.detailId);
            return Json.obj("stopDrugFailItems", failed.isEmpty() ? null : failed,
                    "updatePrescResVO", stopped == 0 ? null : Json.obj("needSign", true, "uniqueIds", remaining));
        });
    }

    // ---- EMR helpers ----

    private static JsonObject emrRow(Store db, Emr e) {
        Store.Patient pt = HomeApi.person(db, e.patientId);
        Store.Organ o = db.organs.get(ORGAN);
        return Json.obj("admId", e.admId, "admTime", e.admissionDate, "admissionDate", e.admissionDate,
                "deptName", e.dept, "diagnosisDesc", e.diagnose, "doctorId", e.doctorId, "medicalId", e.medicalId,
                "organId", o.organId, "organName", o.organName, "organCode", e.organCode, "organPmiNo", e.pmiNo,
                "patientAge", pt.age, "patientDescription", e.patientDescription,
                "patientGender", String.valueOf(pt.gender), "patientId", pt.patientId, "patientName", pt.name,
                "portrait", "", "status", e.status, "statusDesc", EMR_STATUS.get(e.status));
    }

    private static JsonObject emrDetail(Store db, Emr e) {
        Store.Patient pt = HomeApi.person(db, e.patientId);
        Store.Doctor d = db.doctors.get(e.doctorId);
        return Json.obj("status", e.status, "caImage", e.caImage,
                "patientInfo", Json.obj("name", pt.name, "gender", String.valueOf(pt.gender), "age", pt.age,
                        "birthTime", pt.birthDate, "cardNo", pt.cardNo, "credNo", e.credNo != null ? e.credNo : pt.credNo,
                        "pmiNo", e.pmiNo, "marriage", e.marriage, "nation", e.nation, "profession", e.profession,
                        "address", e.address, "detailAddress", e.detailAddress, "telPhone", pt.mobile,
                        "medicalId", e.medicalId, "portrait", ""),
                "previousInfo", Json.obj("principle", e.principle, "presentHistory", e.presentHistory,
                        "previous", e.previous, "irritability", e.irritability, "examineDesc", e.examineDesc,
                        "menstrualHistory", e.menstrualHistory, "examine", e.examine, "lastDiagnosis", e.lastDiagnosis,
                        "lastHospital", e.lastHospital, "drug", e.drug, "medicalId", e.medicalId),
                "admissionInfo", Json.obj("admissionDate", e.admissionDate, "dept", e.dept, "diagnose", e.diagnose,
                        "phyExam", e.phyExam, "treatment", e.treatment, "revistor", e.revistor,
                        "principle", e.principle, "presentHistory", e.presentHistory, "medicalId", e.medicalId,
                        "organName", db.organs.get(ORGAN).organName, "doctorName", d == null ? null : d.doctorName,
                        "servType", 1, "hisAdmId", "HIS" + e.admId));
    }

    /** The record of the request's admId, which the logged-in doctor may still change. */
    private static Emr editable(StubServer.Req r) {
        Emr e = emrs.get(r.need("admId"));
        if (e == null) throw fail(1150101, "病历不存在");
        mine(r, e.doctorId, "无权修改其他医生的病历");
        if (r.str("doctorId") != null) mine(r, r.str("doctorId"), "签字医生与登录医生不符");
        if (e.status == 1) throw fail(1150111, "病历已签名，无法修改");
        return e;
    }

    /**
     * The record of a running consultation of the doctor, made on its first save (kept once saved),
     * with the consultation's patient, organ, department, time and what the patient told.
     */
    private static Emr consultationRecord(Store db, StubServer.Req r) {
        String admId = r.need("admId");
        if (!OrdersApi.known(admId)) throw fail(1150101, "病历不存在");
        HomeApi.Adm a = OrdersApi.adm(r, admId);
        if (r.str("doctorId") != null) mine(r, r.str("doctorId"), "签字医生与登录医生不符");
        if (a.status != HomeApi.ONGOING) throw fail(1150103, "问诊不在进行中，无法书写病历");
        LocalDateTime at = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(a.createTime), java.time.ZoneId.systemDefault());
        Emr e = emr(admId, a.doctorId, a.patientId, at, 0, null, OrdersApi.told(a)[0]);
        emrs.remove(admId);
        e.medicalId = "MED" + admId;
        e.organCode = HomeApi.organCode(db, a.organId);
        e.dept = OrdersApi.deptName(a.organId);
        return e;
    }

    /** Takes the written fields; the required ones must be there, as on the page. */
    private static void save(StubServer.Req r, Emr e) {
        String[][] required = {{"principle", "请填写患者主诉"}, {"presentHistory", "请填写患者现病史"},
                {"previous", "请填写患者既往史"}, {"revistor", "请确认本次诊断"}, {"treatment", "请填写治疗处置"}};
        for (String[] f : required) if (blank(r.str(f[0]))) throw fail(1150112, f[1]);
        int revistor = r.integer("revistor", -1);
        if (revistor != 0 && revistor != 1) throw fail(1150113, "初诊/复诊取值不正确");
        e.principle = r.str("principle");
        e.presentHistory = r.str("presentHistory");
        e.previous = r.str("previous");
        e.treatment = r.str("treatment");
        e.revistor = revistor;
        e.irritability = r.str("irritability");
        e.examineDesc = r.str("examineDesc");
        e.menstrualHistory = r.str("menstrualHistory");
        if (r.body.has("examine")) e.examine = list(r.body.get("examine"));
    }

    // ---- prescription helpers ----

    static final Map<Integer, String> PRES_STATUS = new LinkedHashMap<>();

    static {
        Object[] pairs = {0, "已退回", 1, "草稿", 2, "未通过", 3, "备案中", 4, "待缴费", 5, "已失效", 6, "已失效",
                7, "审核中", 8, "已退回", 9, "调配中", 10, "已退回", 11, "待发货", 12, "已发货", 13, "已发货",
                14, "已签收", 15, "已停方", 16, "选择购药方式", 17, "线下自取", 18, "自行购买", 19, "审核中",
                20, "退款中"};
        for (int i = 0; i < pairs.length; i += 2) PRES_STATUS.put((Integer) pairs[i], (String) pairs[i + 1]);
    }

    private static String statusNote(int status) {
        switch (status) {
            case 0: case 8: case 10: return "处方已被药师退回，请修改后重新提交";
            case 2: return "处方未通过HIS校验";
            case 3: return "处方待签章备案";
            case 4: return "等待患者缴费";
            case 7: return "药师审核中";
            case 11: return "患者已缴费，等待药房发货";
            case 15: return "处方已停止，患者无法继续购药";
            default: return PRES_STATUS.getOrDefault(status, "");
        }
    }

    private static JsonObject presRow(Store db, Pres p) {
        Store.Patient pt = HomeApi.person(db, p.patientId);
        List<String> names = new ArrayList<>();
        for (Drug d : p.drugs) names.add(d.drugName);
        return Json.obj("createTime", p.created.format(SECOND), "drugNameSplice", String.join("、", names),
                "medicineType", 0, "mosDrugId", p.mosDrugId, "mosStatus", p.status,
                "mosStatusDesc", PRES_STATUS.get(p.status), "patientAge", pt.age, "patientGender", pt.gender,
                "patientName", pt.name, "presDeptName", p.dept, "presOrganName", db.organs.get(ORGAN).organName);
    }

    private static JsonObject presDetail(Store db, Pres p) {
        Store.Patient pt = HomeApi.person(db, p.patientId);
        Store.Organ o = db.organs.get(ORGAN);
        JsonArray drugs = new JsonArray();
        for (Drug d : p.drugs) {
            drugs.add(Json.obj("detailId", d.detailId, "drugId", d.drugId, "drugName", d.drugName,
                    "commonName", d.commonName, "drugSpec", d.spec, "amount", d.amount, "singleDose", d.singleDose,
                    "measureUnit", d.measureUnit, "frequencyDesc", d.frequencyDesc, "usageDesc", d.usageDesc,
                    "duration", d.duration, "docRemark", d.docRemark, "drugDetailStatus", d.status,
                    "needSign", d.needSign, "unitPrice", d.unitPrice, "mainId", p.mainId, "organCode", p.organCode,
                    "totalPrice", d.unitPrice.multiply(BigDecimal.valueOf(d.amount))));
        }
        JsonArray diagnoses = new JsonArray();
        for (String[] g : p.diagnoses) diagnoses.add(Json.obj("icdName", g[0], "diagnostic", g[1], "medicineType", 0));
        return Json.obj("mainId", p.mainId, "admId", p.admId, "itemStatus", p.status,
                "itemStatusDesc", statusNote(p.status), "medicineType", 0, "itemDetailList", drugs,
                "presCreateTime", PresApi.millis(p.created), "urlList", List.of(Json.obj("htmlUrl", SLIP + p.mainId + ".html")),
                "verifyRemark", p.verifyRemark, "hisMessage", p.hisMessage, "remarkContent", p.remarkContent,
                "remark", p.remark, "verifyTime", p.verifyTime, "verifyStatus", p.verifyStatus,
                "drugFee", p.drugFee, "transportFee", p.transportFee, "guaranteeFee", p.guaranteeFee,
                "serviceFee", p.serviceFee, "diagnosticList", diagnoses,
                "orderInfoVo", p.dealSeq == null ? null : Json.obj("dealSeq", p.dealSeq, "createTime",
                        p.created.plusMinutes(40).format(SECOND), "payTime", p.payTime, "payMethod", p.payMethod,
                        "bankTradeNo", p.bankTradeNo),
                "patientInfoVo", Json.obj("patientId", pt.patientId, "organId", o.organId, "organCode", p.organCode,
                        "patientName", pt.name, "patientAge", pt.age, "patientGender", pt.gender, "cardId", p.cardId,
                        "servType", p.servType, "servCode", p.servCode, "cardNo", pt.cardNo),
                "doctorInfoVo", Json.obj("organName", o.organName, "doctorName", db.doctors.containsKey(p.doctorId)
                        ? db.doctors.get(p.doctorId).doctorName : null, "presDeptName", p.dept));
    }

    /** The prescription slip (处方签) of /files/rx/<mainId>.html, a page of the prescription; null for no such one. */
    static byte[] slip(Store db, String path) {
        String id = path.replaceFirst("^/files/rx/(.*)\\.html$", "$1");
        Pres p = prescriptions.get(id);
        if (p == null) return null;
        Store.Patient pt = HomeApi.person(db, p.patientId);
        Store.Doctor d = db.doctors.get(p.doctorId);
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>处方笺</title></head><body><h3>")
                .append(db.organs.get(ORGAN).organName).append(" 处方笺</h3><p>").append(pt.name).append(" ")
                .append(pt.gender == 1 ? "男" : "女").append(" ").append(pt.age).append("岁 ").append(p.dept).append(" ")
                .append(p.created.format(MINUTE)).append("</p>");
        for (String[] g : p.diagnoses) h.append("<p>诊断：").append(esc(g[0])).append("(").append(esc(g[1])).append(")</p>");
        for (Drug x : p.drugs) {
            h.append("<p>").append(x.drugName).append(" ").append(x.spec).append(" x").append(x.amount).append(" ").append(x.usageDesc)
                    .append(" ").append(x.frequencyDesc).append(x.status == 1 ? "（已停）" : "").append("</p>");
        }
        h.append("<p>医师：").append(d == null ? "" : d.doctorName).append(" ").append(PRES_STATUS.get(p.status)).append("</p></body></html>");
        return h.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A prescription by its mainId or its mosDrugId (the app sends either). */
    private static Pres find(String id) {
        Pres p = prescriptions.get(id);
        if (p == null) for (Pres x : prescriptions.values()) if (x.mosDrugId.equals(id)) p = x;
        if (p == null) throw fail(1160010, "处方不存在");
        return p;
    }

    private static Pres mine(StubServer.Req r, Pres p) {
        mine(r, p.doctorId, "无权操作其他医生的处方");
        return p;
    }

    private static void mine(StubServer.Req r, String doctorId, String refusal) {
        if (!r.account().doctor.doctorId.equals(doctorId)) throw fail(1150010, refusal);
    }

    /** The doctor a query names (the logged-in one when it names none). */
    private static String doctor(StubServer.Req r, String docId) {
        String self = r.account().doctor.doctorId;
        if (!blank(docId) && !docId.equals(self)) throw fail(1160001, "无权查询其他医生的处方");
        return self;
    }

    private static Set<Integer> statuses(StubServer.Req r, boolean required) {
        JsonElement raw = r.body.has("itemStatusList") ? r.body.get("itemStatusList") : r.body.get("statusList");
        Set<Integer> out = new LinkedHashSet<>();
        for (String v : list(raw)) {
            int status;
            try {
                status = (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail(1160003, "处方状态不正确：" + v);
            }
            if (!PRES_STATUS.containsKey(status)) throw fail(1160003, "处方状态不正确：" + v);
            out.add(status);
        }
        if (required && out.isEmpty()) throw fail(1160004, "参数statusList不能为空");
        return out;
    }

    /** Runs [then] at once when nothing is to be signed, else once the device has signed [ids]. */
    private static void afterSigning(Pres p, List<String> ids, Runnable then) {
        p.unsigned.clear();
        p.unsigned.addAll(ids);
        p.onSigned = ids.isEmpty() ? null : then;
        if (ids.isEmpty()) then.run();
    }

    /** Ids of the drugs in use that need the doctor's CA signature. */
    private static List<String> toSign(Pres p) {
        List<String> ids = new ArrayList<>();
        for (Drug d : p.drugs) if (d.status == 0 && d.needSign == 1) ids.add(p.mainId + "_" + d.detailId);
        return ids;
    }

    private static Pres stoppable(StubServer.Req r) {
        Pres p = mine(r, find(r.need("mainId")));
        if (p.status == 15) throw fail(1160051, "处方已停方");
        if (Set.of(5, 6, 12, 13, 14).contains(p.status)) throw fail(1160052, "当前状态的处方不能停方");
        return p;
    }

    /** The texts of the request's stop reasons, which must be the organ's. */
    private static String reasons(StubServer.Req r, Pres p) {
        List<String> ids = list(r.body.get("reasonId"));
        if (ids.isEmpty()) throw fail(1160061, "请选择停方理由");
        Map<String, String> known = stopReasons.getOrDefault(p.organCode, Map.of());
        List<String> texts = new ArrayList<>();
        for (String id : ids) {
            if (!known.containsKey(id)) throw fail(1160062, "停方理由不存在：" + id);
            texts.add(known.get(id));
        }
        return String.join("；", texts);
    }

    private static List<String> list(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (!e.isJsonArray()) throw fail(1000002, "参数格式错误，应为列表");
        for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
