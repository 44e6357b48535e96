/*
 * Serves a fake back-end's consultation chat routes from static in-memory state that reset() seeds
 * and register() binds, one lambda per path, on the StubServer. The shared history list collects
 * the business cards posted through card() and the messages reported to the IM callback. getimmsg
 * pages that list backwards from a msgId cursor, ordered by timestamp and then by the number after
 * the underscore. Remaining messages, end times and status live on HomeApi's consultation objects,
 * while used extensions are counted in delays. reset() reads EmrApi, ExamApi and HomeApi data, so
 * those must be seeded first: a missing RX1005 prescription or ADM5002 record makes it throw.
 */
package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.DOCTOR_CENTER;
import static com.dy120.stubserver.StubServer.HOSPLAT;
import static com.dy120.stubserver.StubServer.IM_SYS;
import static com.dy120.stubserver.StubServer.MEDICAL_ORDERS;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Consultation chat endpoints (module.im): the chat's consultation detail and actions (extend,
 * end, end when the messages run out), the IM accounts of a consultation, unread counts, the
 * server's chat history of a card (paged by "timestamp_seq" cursors), the doctor's quick replies,
 * the visit's diagnoses shown in the chat, and recommending another doctor (filters of doctors,
 * departments and titles).
 *
 * Consultations are HomeApi's (reached through OrdersApi.adm); diagnoses are PresApi's visits.
 * Kept here: the history, quick replies, extensions used, recommendations and the other doctors.
 * The other parts post their cards into the history through {@link #card}; what the doctor and
 * the patients send through the IM replacement comes in through its callback.
 */
final class ImApi {
    /** Extensions a consultation allows, and the hours and messages one extension may add. */
    static final int DELAY_TIMES = 3, DELAY_HOURS = 24, DELAY_MSGS = 20;
    static final int REPLY_MAX = 500, REPLIES_MAX = 50;
    static final long HOUR = 3_600_000L;

    /** A message of the server's history (the app's RemoteMsg). */
    static final class Msg {
        String msgId, cardId, sender, receiver, type, content, fileUrl, businessCode;
        long timestamp;
        int duration, revoked;
    }

    static final class Doc {
        String doctorId, doctorCode, doctorName, organId, organCode, organName, deptCode, deptName, titleId, titleName, intro, profession;
        /** Minutes the doctor takes to answer a consultation, on average; consultations left to take today (usable). */
        int gender, consults, praise, speed, usable;
    }

    static final List<Msg> history = new ArrayList<>();
    static final Map<String, List<String>> replies = new LinkedHashMap<>();
    static final Map<String, Integer> delays = new LinkedHashMap<>();
    static final List<String[]> recommended = new ArrayList<>();
    static final Map<String, Doc> docs = new LinkedHashMap<>();
    static final Map<String, String> depts = new LinkedHashMap<>();
    static final Map<String, String> titles = new LinkedHashMap<>();
    static int seq;

    private ImApi() {}

    static void reset() {
        history.clear();
        replies.clear();
        delays.clear();
        recommended.clear();
        docs.clear();
        depts.clear();
        titles.clear();
        seq = 0;
        replies.put(HomeApi.DOCTOR, new ArrayList<>(List.of("您好，请问有什么可以帮您？", "请按时服药，注意休息。",
                "请上传近期的检查报告。", "如有不适请及时到医院就诊。")));
        depts.put("XNK", "心内科");
        depts.put("SJNK", "神经内科");
        depts.put("XHNK", "消化内科");
        titles.put("1", "主任医师");
        titles.put("2", "副主任医师");
        titles.put("3", "主治医师");
        doc("20002", "周明", 1, "XNK", "1", 320, 98, 25, 3);
        doc("20003", "吴芳", 2, "XNK", "2", 150, 95, 40, 0);
        doc("20004", "郑强", 1, "SJNK", "1", 410, 97, 15, 6);
        doc("20005", "王丽", 2, "XHNK", "3", 80, 92, 5, 12);
        doc("20006", "冯涛", 1, "SJNK", "3", 60, 90, 10, 1);

        // History of the first consultation's card (patient 50001, card C50001): 25 messages a
        // minute apart ending an hour ago and the doctor's reply of three minutes ago (past the two
        // minutes in which it could be revoked), so the chat opens on 20 and pulls 6 older ones.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 26; i++) {
            boolean patient = i % 2 == 0;
            msg("C50001", patient ? "pat_50001" : "doc_20001", patient ? "doc_20001" : "pat_50001", "TEXT",
                    (patient ? "患者消息" : "医生回复") + (i + 1), i == 25 ? now - 180 : now - 3600 - (25 - i) * 60L);
        }

        // History of the second patient's card (50002, card C50002): the cards of yesterday's visit
        // ADM5002 (its prescription RX1005, its urine test and its saved record), then the order
        // that began today's consultation.
        prescription(EmrApi.prescriptions.get("RX1005"));
        for (ExamApi.Sub sub : ExamApi.subs) {
            if (sub.admId.equals("ADM5002")) exam(sub);
        }
        record(EmrApi.emrs.get("ADM5002"), (now - 23 * 3600) * 1000);
        HomeApi.adms.values().stream().filter(a -> a.patientId.equals("50002") && a.status == HomeApi.ONGOING)
                .forEach(ImApi::order);

        // The third patient's card (50003) ends on a voice message of 4 s, served under /files/.
        Msg voice = msg("C50003", "pat_50003", "doc_20001", "SOUND", "[语音]", now - 600);
        voice.duration = 4;
        voice.fileUrl = "https://res.clinic-cloud.example:10112/files/voice/" + voice.msgId + ".amr";
        StubServer.files.put(java.net.URI.create(voice.fileUrl).getPath(), silence(voice.duration));
    }

    /** An AMR-NB clip of [seconds] without sound: the header, then 50 "no data" frames a second. */
    static byte[] silence(int seconds) {
        byte[] head = "#!AMR\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] clip = java.util.Arrays.copyOf(head, head.length + 50 * seconds);
        java.util.Arrays.fill(clip, head.length, clip.length, (byte) 0x7C);
        return clip;
    }

    /**
     * A business card in the history of the patient's card, as the app reads it (MessageContent:
     * bizMsgType "OTHER", the card picked by businessCode). The order comes from the patient, the
     * others from the doctor; visits that are no consultation name their patient's card.
     */
    static void card(String admId, String code, JsonObject data, long at) {
        HomeApi.Adm a = HomeApi.adms.get(admId);
        EmrApi.Emr e = EmrApi.emrs.get(admId);
        String patient = a != null ? a.patientId : e != null ? e.patientId : null;
        if (patient == null) return;
        String me = "doc_" + (a != null ? a.doctorId : e.doctorId), them = "pat_" + patient;
        boolean order = code.equals("order");
        JsonObject content = Json.obj("admissionId", admId, "bizMsgType", "OTHER", "businessCode", code, "data", data);
        msg("C" + patient, order ? them : me, order ? me : them, "CUSTOM", Json.GSON.toJson(content), at / 1000);
    }

    /** The order card of a consultation: its service, what the patient told and asked for. */
    static void order(HomeApi.Adm a) {
        String[] told = OrdersApi.told(a);
        card(a.admId, "order", Json.obj("admissionId", a.admId, "tagName", HomeApi.servTypeDesc(a.servType),
                "description", told[0], "requireType", told[1]), a.createTime);
    }

    /** The medical advice card of an exam submission: its items and the visit's diagnosis. */
    static void exam(ExamApi.Sub sub) {
        EmrApi.Emr e = EmrApi.emrs.get(sub.admId);
        card(sub.admId, "arc", Json.obj("admId", sub.admId, "docAdviceDate", HomeApi.time(sub.time),
                "diagnosisResult", e != null && e.diagnose != null ? e.diagnose : PresApi.diagnosisText(PresApi.visit(sub.admId)), "inspectionCheck", sub.rows.stream()
                        .map(o -> ExamApi.items.get(o.itemId).name).collect(Collectors.joining("，"))), sub.time);
    }

    /** The prescription card: its date, diagnosis and drugs. */
    static void prescription(EmrApi.Pres rx) {
        long at = PresApi.millis(rx.created);
        card(rx.admId, "doctor_obtain_drug", Json.obj("mosDrugId", rx.mosDrugId, "presDate", at,
                "diagnostic", rx.diagnoses.isEmpty() ? null : rx.diagnoses.get(0)[0], "drugName",
                rx.drugs.stream().map(x -> x.drugName).collect(Collectors.joining("，"))), at);
    }

    /** The card of a record the doctor has written: when, the department and the diagnosis. */
    static void record(EmrApi.Emr e, long at) {
        card(e.admId, "suc_medical", Json.obj("finishDate", at, "deptName", e.dept, "diagnose", e.diagnose), at);
    }

    private static void doc(String id, String name, int gender, String dept, String title, int consults, int praise, int speed, int usable) {
        Doc d = new Doc();
        d.doctorId = id;
        d.doctorCode = "D" + id;
        d.doctorName = name;
        d.gender = gender;
        d.organId = "1001";
        d.organCode = "DYSRMYY";
        d.organName = "示例市人民医院";
        d.deptCode = dept;
        d.deptName = depts.get(dept);
        d.titleId = title;
        d.titleName = titles.get(title);
        d.consults = consults;
        d.praise = praise;
        d.speed = speed;
        d.usable = usable;
        d.intro = d.deptName + d.titleName + "，从事临床工作多年。";
        d.profession = "擅长" + d.deptName + "常见病、多发病的诊治。";
        docs.put(id, d);
    }

    static Msg msg(String cardId, String sender, String receiver, String type, String content, long ts) {
        Msg m = new Msg();
        m.msgId = ts + "_" + (++seq);
        m.cardId = cardId;
        m.sender = sender;
        m.receiver = receiver;
        m.type = type;
        m.content = content;
        m.businessCode = "zxmz";
        m.timestamp = ts;
        history.add(m);
        return m;
    }

    private static JsonObject json(Msg m) {
        return Json.obj("msgId", m.msgId, "MsgContent", m.content, "MsgType", m.type, "Sender", m.sender,
                "Receiver", m.receiver, "FromNick", m.sender, "ThirdSdkAccount", m.sender, "TimeStamp", m.timestamp,
                "SendTime", HomeApi.time(m.timestamp * 1000), "FileUrl", m.fileUrl, "duration", m.duration,
                "businessCode", m.businessCode, "revokeStatus", m.revoked,
                "cloudCustomData", "{\"busiId\":\"" + m.cardId + "\",\"cardId\":\"" + m.cardId + "\"}");
    }

    private static HomeApi.Adm ongoing(StubServer.Req r, String admId) {
        HomeApi.Adm a = OrdersApi.adm(r, admId);
        if (a.status != HomeApi.ONGOING) throw fail(1230001, "问诊不在进行中");
        return a;
    }

    private static void end(HomeApi.Adm a) {
        a.status = HomeApi.FINISHED;
        a.remainNum = 0;
        a.endAt = a.updateTime = System.currentTimeMillis();
    }

    private static JsonObject doctorJson(Doc d) {
        return Json.obj("doctorId", d.doctorId, "doctorCode", d.doctorCode, "doctorName", d.doctorName, "gender", d.gender,
                "deptCode", d.deptCode, "deptName", d.deptName, "organId", d.organId, "organName", d.organName,
                "workOrganCode", d.organCode, "titelName", d.titleName, "standardTitle", d.titleName,
                "introduction", d.intro, "servTimes", d.consults, "satisfaction", d.praise + "%", "servCode", "zxmz", "servTime", d.speed, "usable", d.usable,
                "profession", d.profession);
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static String checkReply(String text) {
        if (text == null || text.isBlank()) throw fail(1230011, "常用语不能为空");
        if (text.length() > REPLY_MAX) throw fail(1230012, "常用语不能超过" + REPLY_MAX + "字");
        return text.trim();
    }

    static void register(StubServer s) {
        Store db = s.store;

        // ---- the consultation ----

        s.route(NET_INQUIRY + "medicalRecord/findByIdDetails", r -> {
            HomeApi.Adm a = OrdersApi.adm(r, r.need("admId"));
            Store.Patient p = HomeApi.person(db, a.patientId);
            Store.Doctor d = r.account().doctor;
            boolean on = a.status == HomeApi.ONGOING;
            boolean signed = EmrApi.emrs.values().stream().anyMatch(e -> a.admId.equals(e.admId) && e.status == 1);
            JsonObject action = Json.obj("canCallDirect", false, "canAdmDelay", on, "canEndAdm", on,
                    "canRefundDirect", on ? 1 : 0, "canMedicalHistory", true, "canConsultAdvice", false,
                    "canDiagAdvice", on, "canInspection", on, "canPrescribe", on, "canRecommend", on);
            return Json.obj("admAction", action, "currentNum", a.remainNum, "totalNum", 20, "status", a.status,
                    "doctorId", a.doctorId, "doctorName", d.doctorName, "organId", a.organId,
                    "organCode", HomeApi.organCode(db, a.organId), "patientId", a.patientId, "patientName", p.name,
                    "endTime", a.endAt, "nowTime", System.currentTimeMillis(), "servType", a.servType,
                    "startTime", HomeApi.time(a.createTime), "userId", r.account().userId,
                    "medicalRecordStatus", signed ? 1 : 0);
        });

        s.route(NET_INQUIRY + "admission/queryDocAdvisoryRecordBaseInfo", r -> {
            HomeApi.Adm a = OrdersApi.adm(r, r.need("admId"));
            Store.Patient p = HomeApi.person(db, a.patientId);
            return Json.obj("admId", a.admId, "cardId", a.cardId, "doctorId", a.doctorId, "patientId", a.patientId,
                    "patientName", p.name, "age", p.age, "gender", p.gender, "status", a.status,
                    "statusDesc", HomeApi.statusDesc(a.status), "servType", a.servType, "servCode", a.servCode,
                    "servTypeDesc", HomeApi.servTypeDesc(a.servType), "servWay", a.servType == 2 ? 1 : 0,
                    "organId", a.organId, "organCode", HomeApi.organCode(db, a.organId), "patientImAccount", p.imAccount,
                    "createTime", a.createTime, "updateTime", a.updateTime, "endTime", a.endAt, "unReadNum", a.unread);
        });

        s.route(NET_INQUIRY + "admission/queryImAccount", r -> {
            HomeApi.Adm a = OrdersApi.adm(r, r.need("admissionId"));
            Store.Patient p = HomeApi.person(db, a.patientId);
            return Json.obj("docImAccount", r.account().doctor.imAccount, "doctorId", a.doctorId, "doctorType", 1,
                    "patImAccount", p.imAccount, "patientId", a.patientId, "organId", a.organId,
                    "organCode", HomeApi.organCode(db, a.organId), "status", a.status);
        });

        s.route(IM_SYS + "/readInfo/clearUnReadNum", r -> {
            HomeApi.Adm a = OrdersApi.adm(r, r.need("admId"));
            String im = r.str("imAccount");
            if (im != null && !im.equals(r.account().doctor.imAccount)) throw fail(1230002, "IM账号不属于当前医生");
            a.unread = 0;
            return null;
        });

        s.route(NET_INQUIRY + "admission/timeDelayQuery", r -> {
            HomeApi.Adm a = OrdersApi.adm(r, r.need("admId"));
            boolean on = a.status == HomeApi.ONGOING;
            int used = delays.getOrDefault(a.admId, 0);
            boolean can = on && used < DELAY_TIMES;
            return Json.obj("admId", a.admId, "timeCurrent", Math.max(0, a.endAt - System.currentTimeMillis()),
                    "timeMax", can ? DELAY_HOURS : 0, "msgCurrent", a.remainNum, "msgMax", can ? DELAY_MSGS : 0,
                    "timeDelayCurrent", used, "timeDelayMax", DELAY_TIMES, "statusDesc", HomeApi.statusDesc(a.status));
        });

        s.route(NET_INQUIRY + "admission/timeDelay", r -> {
            HomeApi.Adm a = ongoing(r, r.need("admId"));
            int msgs = r.integer("msgIncrease", 0), hours = r.integer("timeIncrease", 0);
            if (msgs < 0 || hours < 0 || msgs > DELAY_MSGS || hours > DELAY_HOURS) throw fail(1230003, "延长时长或条数超出范围");
            if (msgs == 0 && hours == 0) throw fail(1230004, "请选择延长时长或条数");
            int used = delays.getOrDefault(a.admId, 0);
            if (used >= DELAY_TIMES) throw fail(1230005, "延长次数已用完");
            delays.put(a.admId, used + 1);
            a.remainNum += msgs;
            a.endAt += hours * HOUR;
            a.updateTime = System.currentTimeMillis();
            return null;
        });

        s.route(NET_INQUIRY + "admission/updateFinisheAdm", r -> {
            HomeApi.Adm a = ongoing(r, r.need("admId"));
            if (!a.doctorId.equals(r.need("doctorId"))) throw fail(1230006, "只能结束自己的问诊");
            end(a);
            return null;
        });

        // The messages ran out: ends the consultation when none remain.
        s.route(HOSPLAT + "admprocess/over", r -> {
            HomeApi.Adm a = ongoing(r, r.need("admId"));
            if (a.remainNum > 0) throw fail(1230007, "问诊还有剩余条数");
            end(a);
            return null;
        });

        // ---- history ----

        s.route(IM_SYS + "immsg/getimmsg", r -> {
            String card = r.need("carId");
            if (OrdersApi.all(r.account().doctor.doctorId).stream()
                    .noneMatch(a -> card.equals(a.cardId))) throw fail(1230008, "就诊卡不存在");
            int size = r.integer("pageSize", 20);
            if (size < 1 || size > 100) throw fail(1230009, "每页条数须在1到100之间");
            String cursor = r.str("msgId");
            List<Msg> list = history.stream().filter(m -> m.cardId.equals(card) && m.revoked == 0)
                    .sorted(Comparator.comparingLong((Msg m) -> m.timestamp).thenComparing(m -> seqOf(m.msgId)))
                    .collect(Collectors.toList());
            int end = list.size();
            if (cursor != null && !cursor.isBlank()) {
                end = -1;
                for (int i = 0; i < list.size(); i++) if (list.get(i).msgId.equals(cursor)) end = i;
                if (end < 0) throw fail(1230010, "消息不存在");
            }
            List<JsonObject> page = new ArrayList<>();
            for (int i = end - 1; i >= 0 && page.size() < size; i--) page.add(json(list.get(i)));
            if (!"DESC".equalsIgnoreCase(r.str("sortOrder") == null ? "DESC" : r.str("sortOrder"))) java.util.Collections.reverse(page);
            return page;
        });

        // What went through the IM replacement, reported as the IM server reports to a back-end
        // after a message is sent or revoked. A message of a consultation's chat (its
        // cloudCustomData names the consultation and its card) joins the card's history under
        // "MsgTime_MsgSeq", the id the chat revokes it by; each one the doctor sends while the
        // consultation goes on uses one of its remaining messages, and revoking it gives that back.
        s.open(IM_SYS + "im/callback", r -> {
            JsonElement custom = com.google.gson.JsonParser.parseString(r.need("CloudCustomData"));
            String admId = custom.isJsonObject() ? PresApi.str(custom.getAsJsonObject(), "busiId") : null;
            String card = custom.isJsonObject() ? PresApi.str(custom.getAsJsonObject(), "cardId") : null;
            HomeApi.Adm a = admId == null ? null : HomeApi.adms.getOrDefault(admId, OrdersApi.kept.get(admId));
            if (a == null || !a.cardId.equals(card)) throw fail(1230030, "不是问诊的消息");
            String key = r.need("MsgTime") + "_" + r.need("MsgSeq"), from = r.need("From_Account");
            boolean counted = from.equals(db.doctors.get(a.doctorId).imAccount) && a.status == HomeApi.ONGOING;
            if (r.need("CallbackCommand").equals("C2C.CallbackAfterMsgWithDraw")) {
                Msg m = history.stream().filter(x -> x.msgId.equals(key) && x.cardId.equals(card) && x.revoked == 0)
                        .findFirst().orElseThrow(() -> fail(1230010, "消息不存在"));
                m.revoked = 1;
                if (counted) a.remainNum++;
                return null;
            }
            int elem = r.integer("ElemType", 1);
            String type = elem >= 1 && elem <= 6 ? new String[] {"TEXT", "CUSTOM", "PICTURE", "SOUND", "VIDEO", "FILE"}[elem - 1] : "TEXT";
            String name = r.str("FileName"), text = r.str("Text");
            Msg m = msg(card, from, r.need("To_Account"), type, text != null ? text
                    : Map.of("PICTURE", "[图片]", "SOUND", "[语音]", "VIDEO", "[视频]").getOrDefault(type, "[文件]" + name),
                    Long.parseLong(r.need("MsgTime")));
            m.msgId = key;
            m.duration = r.integer("Second", 0);
            if (r.str("FileData") != null) {
                m.fileUrl = "https://res.clinic-cloud.example:10112/files/im/" + key + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                StubServer.files.put(java.net.URI.create(m.fileUrl).getPath(), java.util.Base64.getDecoder().decode(r.str("FileData")));
            }
            if (counted && a.remainNum > 0) a.remainNum--;
            return null;
        });

        // ---- quick replies ----

        s.route(NET_INQUIRY + "quickReply/doctor/queryV1", r ->
                replies.computeIfAbsent(r.account().doctor.doctorId, k -> new ArrayList<>()));

        s.route(NET_INQUIRY + "quickReply/doctor/create", r -> {
            String text = checkReply(r.str("content"));
            List<String> list = replies.computeIfAbsent(r.account().doctor.doctorId, k -> new ArrayList<>());
            if (list.contains(text)) throw fail(1230013, "常用语已存在");
            if (list.size() >= REPLIES_MAX) throw fail(1230014, "常用语最多" + REPLIES_MAX + "条");
            list.add(0, text);
            return null;
        });

        // The whole list, in its new order (edits and deletions included).
        s.route(NET_INQUIRY + "quickReply/doctor/updateSort", r -> {
            if (!r.body.has("content") || !r.body.get("content").isJsonArray()) throw fail(1000001, "参数content不能为空");
            List<String> list = new ArrayList<>();
            for (String t : strings(r.body, "content")) list.add(checkReply(t));
            if (list.size() > REPLIES_MAX) throw fail(1230014, "常用语最多" + REPLIES_MAX + "条");
            replies.put(r.account().doctor.doctorId, list);
            return null;
        });

        // ---- diagnoses of the visit ----

        s.route(MEDICAL_ORDERS + "diagnostic/listDiagnosticDescByStatus", r -> {
            String admId = r.need("admissionId");
            if (!OrdersApi.known(admId)) throw fail(1210001, "问诊记录不存在");
            List<JsonObject> out = new ArrayList<>();
            for (PresApi.Dx x : PresApi.visit(admId).dx) {
                out.add(Json.obj("diagnosticId", x.id, "diagnostic", x.text, "icdCode", x.icdCode, "icdName", x.icdName,
                        "diagnosticTime", x.time, "admissionId", admId, "status", 1));
            }
            return out;
        });

        s.route(MEDICAL_ORDERS + "diagnostic/delDiagnostic", r -> {
            String id = r.need("diagnosticId");
            for (Map.Entry<String, PresApi.Visit> e : PresApi.visits.entrySet()) {
                if (e.getValue().dx.removeIf(x -> x.id.equals(id))) return "删除成功";
            }
            throw fail(1230020, "诊断不存在");
        });

        // ---- recommending a doctor ----

        s.route(DOCTOR_CENTER + "department/listAllOrganDept", r -> {
            String organ = r.need("organCode");
            return docs.values().stream().filter(d -> d.organCode.equals(organ)).map(d -> d.deptCode).distinct()
                    .map(c -> Json.obj("deptCode", c, "deptName", depts.get(c))).collect(Collectors.toList());
        });

        s.route(DOCTOR_CENTER + "title/listHospitalTitle", r -> {
            String organ = r.need("organCode");
            if (docs.values().stream().noneMatch(d -> d.organCode.equals(organ))) return List.of();
            List<JsonObject> out = new ArrayList<>();
            titles.forEach((id, name) -> out.add(Json.obj("titleId", id, "titleName", name)));
            return out;
        });

        s.route(DOCTOR_CENTER + "doctor/queryFamousDoctors", r -> {
            String organ = r.str("organCode");
            List<String> deptCodes = strings(r.body, "deptCodes"), titleIds = strings(r.body, "titleIds");
            if (r.str("deptCode") != null) deptCodes.add(r.str("deptCode"));
            String key = r.str("param");
            String me = r.account().doctor.doctorId;
            Comparator<Doc> order = switch (r.integer("sortBy", 0)) {
                case 1 -> Comparator.comparingInt((Doc d) -> -d.consults);
                case 2 -> Comparator.comparingInt((Doc d) -> -d.praise);
                case 3 -> Comparator.comparingInt((Doc d) -> -d.usable);
                case 5 -> Comparator.comparingInt((Doc d) -> d.speed);
                default -> Comparator.comparing((Doc d) -> d.doctorId);
            };
            List<JsonObject> found = docs.values().stream()
                    .filter(d -> !d.doctorId.equals(me))
                    .filter(d -> r.integer("sortBy", 0) != 4 || d.usable > 0)
                    .filter(d -> organ == null || organ.isBlank() || d.organCode.equals(organ))
                    .filter(d -> deptCodes.isEmpty() || deptCodes.contains(d.deptCode))
                    .filter(d -> titleIds.isEmpty() || titleIds.contains(d.titleId))
                    .filter(d -> key == null || key.isBlank() || d.doctorName.contains(key.trim()) || d.deptName.contains(key.trim()))
                    .sorted(order).map(ImApi::doctorJson).collect(Collectors.toList());
            JsonObject page = r.page(found);
            return Json.obj("list", page.get("list"), "total", found.size());
        });

        // The recommendation reaches the patient as a card in the consultation's history.
        s.route(NET_INQUIRY + "imInform/recommendDoctor", r -> {
            HomeApi.Adm a = ongoing(r, r.need("admissionId"));
            JsonObject content = r.body.has("content") && r.body.get("content").isJsonObject() ? r.body.getAsJsonObject("content") : null;
            String docId = content == null || !content.has("doctorId") || content.get("doctorId").isJsonNull() ? null : content.get("doctorId").getAsString();
            if (docId == null) throw fail(1230021, "请选择推荐的医生");
            Doc d = docs.get(docId);
            if (d == null) throw fail(1230022, "推荐的医生不存在");
            recommended.add(new String[] {a.admId, d.doctorId});
            card(a.admId, "recommend", doctorJson(d), System.currentTimeMillis());
            return "推荐成功";
        });
    }

    private static long seqOf(String msgId) {
        int i = msgId.indexOf('_');
        return i < 0 ? 0 : Long.parseLong(msgId.substring(i + 1));
    }
}
