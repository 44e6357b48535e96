/*
 * Serves the home, patient, rating and settings routes from static in-memory collections that
 * reset fills with seed data: practices, twenty extra patients, consultations in ongoing, finished
 * and waiting states, groups, reviews, menus, web-app clients and do-not-disturb rows. Each
 * consultation made through adm also creates a Rel once per patient, keyed "PA" plus the doctor id
 * plus the patient id. Groups keep these relation ids as members, so the patient-list, group and
 * detail routes go from a relation to the patient (Store's patients first, then extraPatients) and
 * to his latest consultation. Most routes take the doctor from the logged-in account and filter by
 * it, and page turns pageNum and pageSize into a sublist whose ends are clamped to the list size.
 * Waiting counts, statistics and countdowns are worked out against the current time on each
 * request.
 */
package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.DOCTOR_CENTER;
import static com.dy120.stubserver.StubServer.HOSPLAT;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Home endpoints (module.home): the message and work tabs (menus, waiting counts, consultations,
 * statistics, silent authorisation of web links), the patient tab (the doctor's patients, groups,
 * patient detail and base data, global search), the invite card, the "my" tab (order statistics,
 * ratings and appeals, profile), the do-not-disturb settings and the version check.
 *
 * The data joins Store's seed: doctor 20001 practises at Store's organ 1001 and at organ 1002 (the
 * one WorkApi keeps too); Store's patients 50001-50003 and twenty more kept here (51001-51020) are
 * his patients, each with consultations (admissions) spread over the last three months.
 */
final class HomeApi {
    static final String DOCTOR = "20001";
    static final String ORGAN2 = "1002";
    /** Statuses of a consultation, as the app's AdmStatus knows them (finished: 7, ended on request). */
    static final int WAITING = 1, ONGOING = 2, FINISHED = 7;
    static final String UNGROUPED = "未分组";
    static final String UNGROUPED_ID = "G0";
    /** Release of the newest app and the oldest version still allowed to run. */
    static final int NEWEST_VERSION = 30, OLDEST_ALLOWED = 20;
    /** Where the newest app's package is served (64 KB made in code). */
    static final String APK = "/files/app/doctor-" + NEWEST_VERSION + ".apk";
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A place the doctor practises (the invite card's organs). */
    static final class Practice {
        String doctorId, organId, organCode, organName, deptName, title;
        int serviceStatus;
    }

    /** The doctor-patient relation: what his patient lists show. */
    static final class Rel {
        String patientAdmId, doctorId, patientId, organId;
    }

    /** A consultation. */
    static final class Adm {
        String admId, doctorId, patientId, organId, cardId, servCode = "zxmz";
        int servType, status, remainNum, unread;
        /** endAt: when the consultation (or, while waiting, the offer) ends; appointAt: the day it is booked for. */
        long createTime, updateTime, endAt, appointAt;
        String msgType, msg;
    }

    static final class Group {
        String groupId, doctorId, name;
        int sort;
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class Review {
        String reviewId, doctorId, organId, admId, patientId, comment, tags;
        int score;
        long time;
        String appealReasonId, appealDetail;
        List<String> appealImages;
    }

    static final class Menu {
        String organCode, functionId, functionCode, functionName, linkUrl, module;
        int status;
    }

    static final class Dnd {
        String dataId, accountId, typeCode, title, remark, start, end;
        int recStatus;
    }

    static final Map<String, Store.Patient> extraPatients = new LinkedHashMap<>();
    static final List<Practice> practices = new ArrayList<>();
    static final Map<String, Rel> rels = new LinkedHashMap<>();
    static final Map<String, Adm> adms = new LinkedHashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, Review> reviews = new LinkedHashMap<>();
    static final Map<String, String> reasons = new LinkedHashMap<>();
    static final List<Menu> menus = new ArrayList<>();
    /** Web apps that may ask for a silent authorisation code: client id to allowed URL prefix. */
    static final Map<String, String> clients = new LinkedHashMap<>();
    /** Issued silent authorisation codes: code to "clientId accountId". */
    static final Map<String, String> authCodes = new LinkedHashMap<>();
    static final Map<String, Dnd> dnd = new LinkedHashMap<>();
    /** Profile details of doctors beyond Store's: ID number and introduction. */
    static final Map<String, String[]> profiles = new LinkedHashMap<>();
    static int seq;

    private HomeApi() {}

    static void reset() {
        extraPatients.clear();
        practices.clear();
        rels.clear();
        adms.clear();
        groups.clear();
        reviews.clear();
        reasons.clear();
        menus.clear();
        clients.clear();
        authCodes.clear();
        dnd.clear();
        profiles.clear();
        seq = 0;
        long now = System.currentTimeMillis();
        long h = 3_600_000L, d = 24 * h;

        practice("1001", "DYSRMYY", "示例市人民医院", "心内科", "主治医师");
        practice(ORGAN2, "DYSZYY", "示例市中医医院", "中医内科", "主治医师");
        profiles.put(DOCTOR, new String[] {"510603198503121234", "从事心血管内科临床工作十余年，擅长高血压、冠心病的诊治。"});

        String[] names = {"陈静", "刘洋", "杨帆", "黄敏", "周杰", "吴婷", "徐磊", "孙丽", "马超", "朱琳",
                "胡斌", "郭敏", "何强", "高洁", "林峰", "罗娟", "郑浩", "梁雪", "谢涛", "宋佳"};
        for (int i = 0; i < names.length; i++) {
            Store.Patient p = new Store.Patient();
            p.patientId = String.valueOf(51001 + i);
            p.name = names[i];
            p.gender = i % 2 + 1;
            p.birthDate = LocalDate.of(1950 + i * 3, 1 + i % 12, 1 + i).toString();
            p.age = java.time.Period.between(LocalDate.parse(p.birthDate), LocalDate.now()).getYears();
            p.mobile = "1370000" + String.format("%04d", i + 1);
            p.cardNo = "C" + p.patientId;
            p.credNo = "51060" + p.birthDate.replace("-", "") + p.patientId.substring(1);
            p.imAccount = "pat_" + p.patientId;
            extraPatients.put(p.patientId, p);
        }

        // In consultation: Store's three patients (two since today) and 51001-51018.
        String[] texts = {"医生您好，我最近血压有点高，需要调整用药吗？", "[图片]", "[语音]", "好的，谢谢医生",
                "请问这个药饭前吃还是饭后吃？", "复查结果出来了，麻烦您看一下"};
        String[] types = {"TEXT", "PICTURE", "SOUND", "TEXT", "TEXT", "CUSTOM"};
        List<String> ongoing = new ArrayList<>(List.of("50001", "50002", "50003"));
        for (int i = 1; i <= 18; i++) ongoing.add(String.valueOf(51000 + i));
        for (int i = 0; i < ongoing.size(); i++) {
            long created = i < 2 ? Math.max(dayStart(now), now - (i + 1) * h) : now - (i % 5 + 1) * d - i * 60_000L;
            Adm a = adm(ongoing.get(i), i % 5 == 4 ? ORGAN2 : "1001", i % 3 == 2 ? 2 : 1, ONGOING, created);
            a.updateTime = created + (i < 2 ? 0 : 30 * 60_000L);
            a.endAt = now + 6 * h + i * 600_000L;
            a.remainNum = 20 - i % 7;
            a.unread = i % 4 == 0 ? i % 3 + 1 : 0;
            a.msgType = types[i % types.length];
            a.msg = "CUSTOM".equals(a.msgType)
                    ? "{\"admissionId\":\"" + a.admId + "\",\"bizCode\":\"zxmz\",\"bizMsgType\":\"CHECK_REPORT\",\"data\":{\"content\":\"" + texts[5] + "\"}}"
                    : texts[i % texts.length];
        }
        // Finished: older consultations of Store's patients and the only ones of 51019 and 51020.
        long[][] finished = {{50001, 60}, {50002, 25}, {51019, 10}, {51020, 40}, {50003, 80}};
        for (long[] f : finished) {
            Adm a = adm(String.valueOf(f[0]), "1001", f[1] > 30 ? 13 : 1, FINISHED, now - f[1] * d);
            a.updateTime = a.createTime + d;
            a.endAt = a.updateTime;
            a.msgType = "TEXT";
            a.msg = "感谢医生的耐心解答";
        }
        // Waiting to be received: two consultations today, a schedule booking today and two later.
        waiting("50002", 1, now - 10 * 60_000L, now, now + 20 * 60_000L);
        waiting("51003", 1, now - 11 * 60_000L, now, now + 45 * 60_000L);
        waiting("50003", 21, now - 12 * 60_000L, now, now + 3 * h);
        waiting("51005", 21, now - 13 * 60_000L, now + 2 * d, now + 2 * d);
        waiting("51006", 21, now - 14 * 60_000L, now + 3 * d, now + 3 * d);

        group("高血压随访", 1, "50001", "51001", "51002");
        group("术后复查", 2, "50002", "50001");

        int[] scores = {5, 5, 4, 5, 3, 4, 5, 2, 5, 1, 4, 5};
        String[] comments = {"医生很耐心，讲解很清楚", "回复及时，非常专业", "态度很好", "解答详细，推荐",
                "回复有点慢", "挺好的", "非常感谢张医生", "没解决我的问题", "很专业", "问了半天没有回复", "不错", "好医生"};
        for (int i = 0; i < scores.length; i++) {
            Adm a = adms.values().stream().filter(x -> x.status != WAITING).skip(i).findFirst().orElseThrow();
            Review r = new Review();
            r.reviewId = "RV" + (9001 + i);
            r.doctorId = DOCTOR;
            r.organId = "1001";
            r.admId = a.admId;
            r.patientId = a.patientId;
            r.score = scores[i];
            r.comment = comments[i];
            r.tags = r.score >= 4 ? "回复及时,态度好" : "回复慢";
            r.time = now - (i + 1) * d;
            reviews.put(r.reviewId, r);
        }
        reasons.put("RS01", "恶意差评");
        reasons.put("RS02", "评价内容与事实不符");
        reasons.put("RS03", "患者误评");
        reasons.put("RS04", "其它");

        menu("DYSRMYY", "wdpb", "我的排班", null, "MESSAGE", 1);
        menu("DYSRMYY", "dzcf", "电子处方", null, "MESSAGE", 1);
        menu("DYSRMYY", "dzbl", "电子病历", null, "MESSAGE", 1);
        menu("DYSRMYY", "wzdd", "问诊订单", null, "MESSAGE", 1);
        menu("DYSRMYY", "zygl", "执业管理", null, "MESSAGE", 1);
        menu("DYSRMYY", "hlzx@authCode", "护理咨询", "https://nursing.example/h5/index", "MESSAGE", 1);
        menu("DYSRMYY", "jkxj@param", "健康宣教", "https://edu.example/h5/home?from=app", "MESSAGE", 1);
        menu("DYSRMYY", "wdpb", "我的排班", null, "WORK", 1);
        menu("DYSRMYY", "wzdd", "问诊订单", null, "WORK", 1);
        menu("DYSRMYY", "dzcf", "电子处方", null, "WORK", 1);
        menu("DYSRMYY", "dzbl", "电子病历", null, "WORK", 1);
        menu("DYSRMYY", "zygl", "执业管理", null, "WORK", 1);
        menu("DYSRMYY", "hlzx@authCode", "护理咨询", "https://nursing.example/h5/index", "WORK", 1);
        menu("DYSRMYY", "jkxj@param", "健康宣教", "https://edu.example/h5/home?from=app", "WORK", 1);
        menu("DYSRMYY", "sfgl@authCode", "随访管理", "https://followup.example/h5/", "WORK", 0);
        menu("DYSZYY", "wzdd", "问诊订单", null, "MESSAGE", 1);
        menu("DYSZYY", "wzdd", "问诊订单", null, "WORK", 1);
        clients.put("hlzx", "https://nursing.example/");
        clients.put("sfgl", "https://followup.example/");

        dndSetting("SMS", "短信免打扰", "开启后，设置时段内不再发送患者消息短信提醒", 0, "22:00:00", "07:00:00");
        dndSetting("APP_MSG", "App消息免打扰", "开启后，设置时段内App不再推送患者消息", 1, "12:00:00", "14:00:00");
        StubServer.files.put(APK, new byte[64 * 1024]);
    }

    private static void practice(String organId, String organCode, String organName, String dept, String title) {
        Practice p = new Practice();
        p.doctorId = DOCTOR;
        p.organId = organId;
        p.organCode = organCode;
        p.organName = organName;
        p.deptName = dept;
        p.title = title;
        p.serviceStatus = 1;
        practices.add(p);
    }

    private static Adm adm(String patientId, String organId, int servType, int status, long created) {
        Adm a = new Adm();
        a.admId = "A" + (70001 + seq++);
        a.doctorId = DOCTOR;
        a.patientId = patientId;
        a.organId = organId;
        a.cardId = "C" + patientId;
        a.servType = servType;
        a.status = status;
        a.createTime = created;
        a.updateTime = created;
        adms.put(a.admId, a);
        String relId = "PA" + DOCTOR + patientId;
        Rel rel = rels.get(relId);
        if (rel == null) {
            rel = new Rel();
            rel.patientAdmId = relId;
            rel.doctorId = DOCTOR;
            rel.patientId = patientId;
            rel.organId = organId;
            rels.put(relId, rel);
        }
        return a;
    }

    private static void waiting(String patientId, int servType, long created, long appointAt, long expires) {
        Adm a = adm(patientId, "1001", servType, WAITING, created);
        a.appointAt = appointAt;
        a.endAt = expires;
    }

    private static void group(String name, int sort, String... patientIds) {
        Group g = new Group();
        g.groupId = "G" + (1001 + groups.size());
        g.doctorId = DOCTOR;
        g.name = name;
        g.sort = sort;
        for (String p : patientIds) g.members.add("PA" + DOCTOR + p);
        groups.put(g.groupId, g);
    }

    private static void menu(String organCode, String code, String name, String url, String module, int status) {
        Menu m = new Menu();
        m.organCode = organCode;
        m.functionId = "F" + (101 + menus.size());
        m.functionCode = code;
        m.functionName = name;
        m.linkUrl = url;
        m.module = module;
        m.status = status;
        menus.add(m);
    }

    private static void dndSetting(String type, String title, String remark, int status, String start, String end) {
        Dnd s = new Dnd();
        s.dataId = "DND" + (dnd.size() + 1);
        s.accountId = "30001";
        s.typeCode = type;
        s.title = title;
        s.remark = remark;
        s.recStatus = status;
        s.start = start;
        s.end = end;
        dnd.put(s.dataId, s);
    }

    // ---- helpers ----

    static String time(long ms) {
        return DT.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static long dayStart(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static Store.Patient person(Store db, String patientId) {
        Store.Patient p = db.patients.get(patientId);
        return p != null ? p : extraPatients.get(patientId);
    }

    static String organName(Store db, String organId) {
        Store.Organ o = db.organs.get(organId);
        if (o != null) return o.organName;
        return practices.stream().filter(p -> p.organId.equals(organId)).map(p -> p.organName).findFirst().orElse(null);
    }

    static String organCode(Store db, String organId) {
        Store.Organ o = db.organs.get(organId);
        if (o != null) return o.organCode;
        return practices.stream().filter(p -> p.organId.equals(organId)).map(p -> p.organCode).findFirst().orElse(null);
    }

    static String doctorId(StubServer.Req r) {
        return r.account().doctor.doctorId;
    }

    static List<Adm> admsOf(String doctorId) {
        return adms.values().stream().filter(a -> a.doctorId.equals(doctorId)).collect(Collectors.toList());
    }

    static List<Rel> relsOf(String doctorId) {
        return rels.values().stream().filter(x -> x.doctorId.equals(doctorId)).collect(Collectors.toList());
    }

    /** The relation's latest consultation (any status). */
    static Adm latest(Rel rel) {
        return adms.values().stream().filter(a -> a.doctorId.equals(rel.doctorId) && a.patientId.equals(rel.patientId))
                .max(Comparator.comparingLong(a -> a.createTime)).orElse(null);
    }

    static String servTypeDesc(int t) {
        switch (t) {
            case 1: return "线上门诊";
            case 2: return "就医咨询";
            case 13: return "慢病个人复诊";
            case 21: return "排班约诊";
            default: return "其他服务";
        }
    }

    static String statusDesc(int s) {
        return s == WAITING ? "待接诊" : s == ONGOING ? "问诊中" : "已结束";
    }

    /** The doctor's custom groups, by sort. */
    static List<Group> groupsOf(String doctorId) {
        return groups.values().stream().filter(g -> g.doctorId.equals(doctorId))
                .sorted(Comparator.comparingInt(g -> g.sort)).collect(Collectors.toList());
    }

    /** Members (relation ids) of a group; the ungrouped one holds the patients in no group. */
    static List<String> members(String doctorId, String groupId) {
        if (UNGROUPED_ID.equals(groupId)) {
            Set<String> grouped = new LinkedHashSet<>();
            groupsOf(doctorId).forEach(g -> grouped.addAll(g.members));
            return relsOf(doctorId).stream().map(x -> x.patientAdmId).filter(id -> !grouped.contains(id)).collect(Collectors.toList());
        }
        return new ArrayList<>(groups.get(groupId).members);
    }

    static Group ownGroup(StubServer.Req r, String groupId) {
        Group g = groups.get(groupId);
        if (g == null || !g.doctorId.equals(doctorId(r))) throw fail(1160001, "群组不存在");
        return g;
    }

    static void checkGroupName(String doctorId, String name, String exceptId) {
        if (name == null || name.isBlank()) throw fail(1160002, "请输入群组名称");
        if (name.trim().length() > 20) throw fail(1160003, "群组名称不能超过20个字");
        if (UNGROUPED.equals(name.trim())
                || groupsOf(doctorId).stream().anyMatch(g -> g.name.equals(name.trim()) && !g.groupId.equals(exceptId))) {
            throw fail(1160004, "群组名称已存在");
        }
    }

    /** A row of the doctor's patient lists (findPatientList, group details). */
    static JsonObject patientRow(Store db, Rel rel) {
        Store.Patient p = person(db, rel.patientId);
        Adm a = latest(rel);
        Practice pr = practices.stream().filter(x -> x.organId.equals(rel.organId)).findFirst().orElse(null);
        return Json.obj("patientAdmId", rel.patientAdmId, "patientId", p.patientId, "patientName", p.name,
                "gender", p.gender, "age", p.age, "idcard", p.credNo, "doctorId", rel.doctorId, "organId", rel.organId,
                "organName", organName(db, rel.organId), "deptName", pr == null ? null : pr.deptName,
                "admissionId", a == null ? null : a.admId, "servType", a == null ? null : a.servType,
                "servName", a == null ? null : servTypeDesc(a.servType));
    }

    static JsonObject admRow(Store db, Adm a) {
        Store.Patient p = person(db, a.patientId);
        JsonObject msg = a.msgType == null ? null : Json.obj("msgType", a.msgType, "message", a.msg,
                "msgTime", time(a.updateTime), "conversationId", "C2C" + p.imAccount);
        return Json.obj("admId", a.admId, "cardId", a.cardId, "servCode", a.servCode, "servType", a.servType,
                "servTypeDesc", servTypeDesc(a.servType), "status", a.status, "statusDesc", statusDesc(a.status),
                "doctorId", a.doctorId, "organId", a.organId, "organName", organName(db, a.organId),
                "organCode", organCode(db, a.organId), "patientId", p.patientId, "patientName", p.name,
                "gender", p.gender, "age", p.age, "patientImAccount", p.imAccount, "createTime", a.createTime,
                "updateTime", a.updateTime, "endTime", a.endAt, "countdown", Math.max(0, a.endAt - System.currentTimeMillis()),
                "unReadNum", a.unread, "messageVo", msg);
    }

    /** Items of one page as {key: items, total}, from pageNum/pageSize. */
    static JsonObject page(StubServer.Req r, List<?> items, String key) {
        int num = r.integer("pageNum", 1), size = r.integer("pageSize", 20);
        if (num < 1 || size < 1) throw fail(1000002, "分页参数错误");
        int from = (int) Math.min(items.size(), (long) (num - 1) * size);
        return Json.obj(key, items.subList(from, (int) Math.min(items.size(), (long) from + size)), "total", items.size());
    }

    static long parseTime(String s, String name) {
        try {
            return LocalDateTime.parse(s, DT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw fail(1000002, "参数" + name + "格式错误");
        }
    }

    static String hhmmss(String s, String name) {
        try {
            return LocalTime.parse(s).withNano(0).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        } catch (DateTimeParseException | NullPointerException e) {
            throw fail(1000002, "参数" + name + "格式错误");
        }
    }

    static List<String> strings(StubServer.Req r, String name) {
        JsonElement e = r.body.get(name);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static JsonObject menuJson(Menu m) {
        return Json.obj("functionId", m.functionId, "functionCode", m.functionCode, "functionName", m.functionName,
                "linkUrl", m.linkUrl, "moduleType", m.module, "status", String.valueOf(m.status), "hisAuth", 1, "needAuth", 1,
                "imageUrl", "https://res.clinic-cloud.example/menu/" + m.functionId + ".png",
                "minImageUrl", "https://res.clinic-cloud.example/menu/" + m.functionId + "_s.png");
    }

    static List<Menu> menusOf(StubServer.Req r, String module) {
        String organCode = r.need("organCode");
        List<Menu> list = menus.stream().filter(m -> m.organCode.equals(organCode)).collect(Collectors.toList());
        if (list.isEmpty()) throw fail(1150001, "机构未开通服务");
        return list.stream().filter(m -> m.module.equals(module)).collect(Collectors.toList());
    }

    // ---- endpoints ----

    static void register(StubServer s) {
        Store db = s.store;

        // Message tab: the organisation's function menu.
        s.route(HOSPLAT + "doctor/queryServiceModuleList", r ->
                menusOf(r, "MESSAGE").stream().map(HomeApi::menuJson).collect(Collectors.toList()));

        // Work tab: the services opened for the doctor, those not opened yet.
        s.route(HOSPLAT + "doctor/queryOpenedServiceByModuleList", r -> {
            List<Menu> work = menusOf(r, "WORK");
            return Json.obj("serviceList", work.stream().filter(m -> m.status == 1).map(HomeApi::menuJson).collect(Collectors.toList()),
                    "moreList", work.stream().filter(m -> m.status != 1).map(HomeApi::menuJson).collect(Collectors.toList()),
                    "otherList", new ArrayList<>());
        });

        // A one-time code for a registered web app, for a redirect under its own address.
        s.route(HOSPLAT + "usercenter/silent/auth/authorize", r -> {
            String client = r.need("clientId");
            String url = r.need("redirectURL");
            String prefix = clients.get(client);
            if (prefix == null) throw fail(1170001, "应用未注册");
            if (!url.startsWith(prefix)) throw fail(1170002, "回调地址与应用不符");
            String code = db.newId().substring(0, 16);
            authCodes.put(code, client + " " + r.account().accountId);
            return Json.obj("code", code);
        });

        // Work tab statistics, from the doctor's consultations, patients and ratings.
        s.route(NET_INQUIRY + "count/indexStatistics", r -> {
            String doc = doctorId(r);
            long today = dayStart(System.currentTimeMillis());
            List<Adm> received = admsOf(doc).stream().filter(a -> a.status != WAITING).collect(Collectors.toList());
            List<Review> rated = reviews.values().stream().filter(x -> x.doctorId.equals(doc)).collect(Collectors.toList());
            String score = rated.isEmpty() ? null
                    : String.valueOf(Math.round(rated.stream().mapToInt(x -> x.score >= 4 ? 1 : 0).sum() * 100.0 / rated.size()));
            return Json.obj("todayAdmAmount", received.stream().filter(a -> a.createTime >= today).count(),
                    "totalAdmAmount", received.size(), "fansCount", relsOf(doc).size(), "totalScore", score,
                    "totalCommentAmount", rated.size(), "inTeam", false,
                    "gdpbWaitNum", admsOf(doc).stream().filter(a -> a.status == WAITING && a.servType == 21).count());
        });

        // Consultations waiting to be received: today's and later ones, and the time to the first expiry.
        s.route(NET_INQUIRY + "admission/toBeReceivedInfo", r -> waitingCounts(r, false));
        s.route(NET_INQUIRY + "admission/toBeReceivedGdpbInfo", r -> waitingCounts(r, true));

        // Consultation records: 1 all received, 2 waiting (those toBeReceivedInfo counts: no schedule
        // booking, none expired), 3 in consultation, 4 finished.
        s.route(NET_INQUIRY + "admission/queryDocAdvisoryRecordV1", r -> {
            int type = r.integer("queryType", 1);
            if (type < 1 || type > 4) throw fail(1000002, "参数queryType格式错误");
            String kw = r.str("keyWord");
            long now = System.currentTimeMillis();
            List<JsonObject> list = admsOf(doctorId(r)).stream()
                    .filter(a -> type == 1 ? a.status != WAITING
                            : type == 2 ? a.status == WAITING && a.servType != 21 && a.endAt > now
                            : type == 3 ? a.status == ONGOING : a.status == FINISHED)
                    .filter(a -> kw == null || kw.isBlank() || person(db, a.patientId).name.contains(kw.trim()))
                    .sorted(Comparator.comparingLong((Adm a) -> a.updateTime).reversed())
                    .map(a -> admRow(db, a)).collect(Collectors.toList());
            return page(r, list, "list");
        });

        // My tab: consultations received in the last 7, 30 or 90 days, by service and by day.
        s.route(NET_INQUIRY + "order/docReceiveOrderStatistics", r -> {
            int days = r.integer("timeRange", 0);
            if (days != 7 && days != 30 && days != 90) throw fail(1000002, "统计范围只能是7、30或90天");
            String doc = r.str("doctorId");
            if (doc != null && !doc.equals(doctorId(r))) throw fail(1000003, "无权查看其他医生的统计");
            long from = dayStart(System.currentTimeMillis()) - (days - 1) * 86_400_000L;
            List<Adm> list = admsOf(doctorId(r)).stream().filter(a -> a.status != WAITING && a.createTime >= from)
                    .collect(Collectors.toList());
            Map<Integer, Long> byType = list.stream().collect(Collectors.groupingBy(a -> a.servType, TreeMap::new, Collectors.counting()));
            List<JsonObject> types = new ArrayList<>();
            byType.forEach((t, n) -> types.add(Json.obj("servType", t, "servTypeDesc", servTypeDesc(t), "servTotal", n)));
            List<JsonObject> dates = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                long start = from + i * 86_400_000L;
                long n = list.stream().filter(a -> a.createTime >= start && a.createTime < start + 86_400_000L).count();
                dates.add(Json.obj("servDate", time(start).substring(0, 10), "servTotal", n));
            }
            return Json.obj("servTotal", list.size(), "inquiryDocServTypeStatisticVo", types,
                    "inquiryDocServTypeAndDateStatisticVo", dates);
        });

        // The doctor's patients seen since pastTime, by name, latest first.
        s.route(NET_INQUIRY + "admission/findPatientList", r -> {
            String past = r.str("pastTime");
            long since = past == null || past.isBlank() ? 0 : parseTime(past, "pastTime");
            String name = r.str("patientName");
            List<JsonObject> list = relsOf(doctorId(r)).stream()
                    .filter(x -> latest(x) != null && latest(x).createTime >= since)
                    .filter(x -> name == null || name.isBlank() || person(db, x.patientId).name.contains(name.trim()))
                    .sorted(Comparator.comparingLong((Rel x) -> latest(x).createTime).reversed())
                    .map(x -> patientRow(db, x)).collect(Collectors.toList());
            return page(r, list, "list");
        });

        // Groups: the ungrouped patients first, then the doctor's own groups.
        s.route(NET_INQUIRY + "group/list", r -> {
            String doc = doctorId(r);
            List<JsonObject> out = new ArrayList<>();
            out.add(Json.obj("groupId", UNGROUPED_ID, "groupName", UNGROUPED, "groupType", 1, "sort", 0,
                    "total", members(doc, UNGROUPED_ID).size()));
            for (Group g : groupsOf(doc)) {
                out.add(Json.obj("groupId", g.groupId, "groupName", g.name, "groupType", 2, "sort", g.sort, "total", g.members.size()));
            }
            return out;
        });

        s.route(NET_INQUIRY + "group/details", r -> {
            String id = r.need("groupId");
            if (!UNGROUPED_ID.equals(id)) ownGroup(r, id);
            List<JsonObject> list = members(doctorId(r), id).stream().map(m -> patientRow(db, rels.get(m))).collect(Collectors.toList());
            return page(r, list, "list");
        });

        // Adds patients to a group; without a group id it makes the group (name required) first.
        s.route(NET_INQUIRY + "patientGroup/grouping", r -> {
            String doc = doctorId(r);
            List<String> ids = strings(r, "patientAdmIds");
            if (ids.isEmpty()) throw fail(1160005, "请选择需要添加的患者");
            for (String id : ids) {
                Rel rel = rels.get(id);
                if (rel == null || !rel.doctorId.equals(doc)) throw fail(1160006, "患者不存在");
            }
            String groupId = r.str("groupId");
            Group g;
            if (groupId == null || groupId.isBlank()) {
                String name = r.str("groupName");
                checkGroupName(doc, name, null);
                g = new Group();
                g.groupId = "G" + (2001 + seq++);
                g.doctorId = doc;
                g.name = name.trim();
                g.sort = groupsOf(doc).stream().mapToInt(x -> x.sort).max().orElse(0) + 1;
                groups.put(g.groupId, g);
            } else {
                if (UNGROUPED_ID.equals(groupId)) throw fail(1160007, "未分组不能添加患者");
                g = ownGroup(r, groupId);
            }
            g.members.addAll(ids);
            return g.groupId;
        });

        // Adds one patient to each of the groups (the ungrouped one, and groups he is in, change nothing).
        s.route(NET_INQUIRY + "patientGroup/addPatientToGroups", r -> {
            String doc = doctorId(r);
            Rel rel = rels.get(r.need("patientAdmId"));
            if (rel == null || !rel.doctorId.equals(doc)) throw fail(1160006, "患者不存在");
            List<String> ids = strings(r, "groupIds");
            if (ids.isEmpty()) throw fail(1160008, "请选择群组");
            List<Group> targets = new ArrayList<>();
            for (String id : ids) if (!UNGROUPED_ID.equals(id)) targets.add(ownGroup(r, id));
            targets.forEach(g -> g.members.add(rel.patientAdmId));
            return null;
        });

        s.route(NET_INQUIRY + "group/update", r -> {
            String id = r.need("groupId");
            if (UNGROUPED_ID.equals(id)) throw fail(1160009, "未分组不能修改");
            Group g = ownGroup(r, id);
            String name = r.str("newName");
            checkGroupName(doctorId(r), name, g.groupId);
            g.name = name.trim();
            return null;
        });

        // Deletes a group; its patients stay the doctor's patients.
        s.route(NET_INQUIRY + "group/deleteV1", r -> {
            String id = r.need("groupId");
            if (UNGROUPED_ID.equals(id)) throw fail(1160010, "未分组不能删除");
            groups.remove(ownGroup(r, id).groupId);
            return true;
        });

        // Patient detail: his latest consultation, its time left, and his groups.
        s.route(NET_INQUIRY + "patient/baseInfo", r -> {
            String doc = doctorId(r);
            if (!doc.equals(r.need("doctorId"))) throw fail(1000003, "无权查看该患者");
            String patientId = r.need("patientId");
            Rel rel = rels.get("PA" + doc + patientId);
            if (rel == null) throw fail(1160011, "该患者不是您的患者");
            Store.Patient p = person(db, patientId);
            Adm a = adms.values().stream().filter(x -> x.doctorId.equals(doc) && x.patientId.equals(patientId) && x.status != WAITING)
                    .max(Comparator.comparingInt((Adm x) -> x.status == ONGOING ? 1 : 0).thenComparingLong(x -> x.createTime))
                    .orElse(latest(rel));
            List<JsonObject> gs = new ArrayList<>();
            for (Group g : groupsOf(doc)) {
                if (g.members.contains(rel.patientAdmId)) gs.add(Json.obj("groupId", g.groupId, "groupName", g.name, "groupTotal", g.members.size()));
            }
            if (gs.isEmpty()) gs.add(Json.obj("groupId", UNGROUPED_ID, "groupName", UNGROUPED, "groupTotal", members(doc, UNGROUPED_ID).size()));
            boolean live = a.status == ONGOING;
            return Json.obj("patientId", p.patientId, "patientAdmId", rel.patientAdmId, "patientName", p.name,
                    "gender", p.gender, "age", p.age, "idcard", p.credNo, "telphone", p.mobile, "cardId", a.cardId,
                    "cardNo", p.cardNo, "pmi", "PMI" + p.patientId, "admissionId", a.admId, "doctorId", doc, "organId", rel.organId,
                    "organName", organName(db, rel.organId), "organCode", organCode(db, rel.organId), "servType", a.servType, "status", a.status,
                    "statusDesc", statusDesc(a.status), "remainNum", live ? a.remainNum : 0,
                    "countdown", live ? Math.max(0, a.endAt - System.currentTimeMillis()) : 0,
                    "groupIds", gs.stream().map(g -> g.get("groupId").getAsString()).collect(Collectors.toList()),
                    "groupNames", gs.stream().map(g -> g.get("groupName").getAsString()).collect(Collectors.toList()),
                    "patientGroupBaseInfoVos", gs);
        });

        // The patient's registered data behind a consultation (or a card).
        s.route(NET_INQUIRY + "patient/queryPatientBaseData", r -> {
            String admId = r.str("admissionId"), cardId = r.str("cardId");
            if ((admId == null || admId.isBlank()) && (cardId == null || cardId.isBlank())) {
                throw fail(1000001, "参数admissionId不能为空");
            }
            Adm a = admsOf(doctorId(r)).stream()
                    .filter(x -> admId != null && !admId.isBlank() ? x.admId.equals(admId) : x.cardId.equals(cardId))
                    .findFirst().orElseThrow(() -> fail(1160012, "就诊记录不存在"));
            Store.Patient p = person(db, a.patientId);
            String[] cities = {"旌阳区", "罗江区", "广汉市", "什邡市"};
            int n = Integer.parseInt(p.patientId) % cities.length;
            return Json.obj("patientName", p.name, "gender", p.gender, "patientAge", p.age, "credNo", p.credNo,
                    "tel", p.mobile, "cardNo", p.cardNo, "organPmino", "PMI" + p.patientId,
                    "marriageName", p.age >= 25 ? "已婚" : "未婚", "nationName", "汉族",
                    "occupationName", p.age >= 60 ? "退休" : p.age < 18 ? "学生" : "职员",
                    "provinceName", "四川省", "cityName", "德阳市", "cityAreaName", cities[n],
                    "detailAddress", "长江东路" + (n + 1) * 12 + "号");
        });

        // Global search over the doctor's patients, groups and conversations.
        s.route(NET_INQUIRY + "patient/searchMoreV1", r -> {
            String kw = r.need("keyWord");
            String doc = doctorId(r);
            List<JsonObject> pats = relsOf(doc).stream()
                    .filter(x -> person(db, x.patientId).name.contains(kw) || person(db, x.patientId).mobile.contains(kw))
                    .map(x -> {
                        Store.Patient p = person(db, x.patientId);
                        Adm a = latest(x);
                        return Json.obj("patientId", p.patientId, "patientName", p.name, "gender", String.valueOf(p.gender),
                                "age", p.age, "admissionId", a == null ? null : a.admId, "chatChannel", "C2C");
                    }).collect(Collectors.toList());
            JsonObject out = page(r, pats, "searchPatientVOS");
            out.remove("total");
            out.add("searchGroupVOS", Json.GSON.toJsonTree(groupsOf(doc).stream().filter(g -> g.name.contains(kw))
                    .map(g -> Json.obj("groupId", g.groupId, "groupName", g.name, "chatChannel", "GROUP")).collect(Collectors.toList())));
            out.add("searchChatMemberVOS", Json.GSON.toJsonTree(admsOf(doc).stream()
                    .filter(a -> a.msg != null && "TEXT".equals(a.msgType) && a.msg.contains(kw))
                    .map(a -> Json.obj("admissionId", a.admId, "memberId", a.patientId, "memberName", person(db, a.patientId).name,
                            "memberType", "PATIENT", "msgContent", a.msg, "chatCount", 1, "chatChannel", "C2C"))
                    .collect(Collectors.toList())));
            return out;
        });

        // Invite card: the organisations the doctor practises at, and his card at one.
        s.route(DOCTOR_CENTER + "doctor/getCallingCardsSelects", r -> practices.stream()
                .filter(p -> p.doctorId.equals(doctorId(r)) && p.serviceStatus == 1)
                .map(p -> Json.obj("organId", p.organId, "organCode", p.organCode, "organName", p.organName,
                        "deptOrTeamName", p.deptName, "doctorOrTeamId", p.doctorId, "doctorType", 1, "serviceStatus", p.serviceStatus))
                .collect(Collectors.toList()));

        s.route(DOCTOR_CENTER + "doctor/callingCards", r -> {
            String doc = r.str("doctorOrTeamId") != null ? r.str("doctorOrTeamId") : r.need("currentDoctorId");
            String organId = r.need("organId");
            Practice p = practices.stream().filter(x -> x.doctorId.equals(doc) && x.organId.equals(organId)).findFirst()
                    .orElseThrow(() -> fail(1180001, "医生未在该机构执业"));
            Store.Doctor d = db.doctors.get(doc);
            String share = "DC" + doc + "O" + organId;
            return Json.obj("doctorName", d.doctorName, "gender", String.valueOf(d.gender), "portrait", d.portrait,
                    "deptName", p.deptName, "titleName", p.title, "organName", p.organName, "doctorType", 1,
                    "servStatus", p.serviceStatus, "shareCode", share,
                    "jumpCode", "https://h5.clinic-cloud.example/doctor/card?code=" + share);
        });

        // Doctor profile: of a doctor with an account, or of one offered for recommendation.
        s.route(DOCTOR_CENTER + "doctor/queryBaseInfo", r -> {
            Store.Doctor d = db.doctors.get(r.need("doctorId"));
            ImApi.Doc o = ImApi.docs.get(r.need("doctorId"));
            if (d == null && o != null) return Json.obj("doctorId", o.doctorId, "doctorCode", o.doctorCode, "doctorName",
                    o.doctorName, "gender", o.gender, "organId", o.organId, "organName", o.organName, "deptName", o.deptName,
                    "titleName", o.titleName, "introduction", o.intro);
            if (d == null) throw fail(1180002, "医生不存在");
            Store.Account a = db.accounts.values().stream().filter(x -> x.doctor == d).findFirst().orElse(null);
            String[] extra = profiles.getOrDefault(d.doctorId, new String[] {null, null});
            return Json.obj("doctorId", d.doctorId, "doctorCode", d.doctorCode, "doctorName", d.doctorName, "gender", d.gender,
                    "portrait", d.portrait, "organId", d.organId, "organName", organName(db, d.organId), "deptName", d.deptName,
                    "titleName", d.title, "phoneNum", a == null ? null : a.mobile, "credentialsNo", extra[0],
                    "credentialsType", "01", "credentialsTypeName", "居民身份证", "introduction", extra[1],
                    "accountId", a == null ? null : a.accountId, "userId", a == null ? null : a.userId);
        });

        // Ratings of the doctor at one organisation: count, average (as a rate of 100) and per star.
        s.route(HOSPLAT + "comment/docPro/statistics", r -> {
            String doc = doctorId(r);
            String organId = r.need("organId");
            List<Review> list = reviews.values().stream().filter(x -> x.doctorId.equals(doc) && x.organId.equals(organId))
                    .collect(Collectors.toList());
            List<JsonObject> stars = new ArrayList<>();
            if (!list.isEmpty()) {
                for (int star = 5; star >= 1; star--) {
                    int n = star;
                    stars.add(Json.obj("count", String.valueOf(list.stream().filter(x -> x.score == n).count()), "desc", star + "星"));
                }
            }
            Float rate = list.isEmpty() ? null : (float) (list.stream().mapToInt(x -> x.score).average().orElse(0) * 20);
            return Json.obj("toAppraiserId", doc, "total", String.valueOf(list.size()), "favorableRate", rate, "starList", stars);
        });

        // Reviews of the doctor, newest first, of the asked scores.
        s.route(HOSPLAT + "comment/docPro/list", r -> {
            JsonObject q = r.body.has("query") && r.body.get("query").isJsonObject() ? r.body.getAsJsonObject("query") : new JsonObject();
            String doc = q.has("toAppraiserId") ? q.get("toAppraiserId").getAsString() : doctorId(r);
            if (!doc.equals(doctorId(r))) throw fail(1000003, "无权查看其他医生的评价");
            Set<Integer> scores = new LinkedHashSet<>();
            if (q.has("score") && q.get("score").isJsonArray()) {
                for (JsonElement e : q.getAsJsonArray("score")) {
                    int v = e.getAsInt();
                    if (v < 1 || v > 5) throw fail(1000002, "评分只能是1到5");
                    scores.add(v);
                }
            }
            List<JsonObject> list = reviews.values().stream()
                    .filter(x -> x.doctorId.equals(doc) && (scores.isEmpty() || scores.contains(x.score)))
                    .sorted(Comparator.comparingLong((Review x) -> x.time).reversed())
                    .map(x -> {
                        String name = person(db, x.patientId).name;
                        return Json.obj("reviewId", x.reviewId, "admId", x.admId, "bizScore", x.score, "bizComment", x.comment,
                                "tagsNames", x.tags, "commentTime", time(x.time), "fromAppraiser", name.charAt(0) + "*" + (name.length() > 2 ? name.substring(2) : ""));
                    }).collect(Collectors.toList());
            return page(r, list, "content");
        });

        s.route(HOSPLAT + "comment/complaint/reason", r -> reasons.entrySet().stream()
                .map(e -> Json.obj("reasonId", e.getKey(), "reasonName", e.getValue())).collect(Collectors.toList()));

        // An appeal of a review: one per review, a known reason, at most 5 images.
        s.route(HOSPLAT + "comment/complaint/report", r -> {
            Review rv = reviews.get(r.need("reviewId"));
            if (rv == null || !rv.doctorId.equals(doctorId(r))) throw fail(1190001, "评价不存在");
            String reasonId = r.need("reasonId");
            if (!reasons.containsKey(reasonId)) throw fail(1190002, "申诉理由无效");
            String detail = r.need("reasonDetail");
            if (detail.length() > 500) throw fail(1190003, "申诉理由不能超过500字");
            List<String> images = strings(r, "evidenceImgs");
            if (images.size() > 5) throw fail(1190004, "最多上传5张图片");
            if (rv.appealReasonId != null) throw fail(1190005, "该评价已申诉，请勿重复提交");
            rv.appealReasonId = reasonId;
            rv.appealDetail = detail;
            rv.appealImages = images;
            return "AP" + rv.reviewId;
        });

        // Do-not-disturb settings of the account.
        s.route(HOSPLAT + "pushcenter/fetchDocSetUp", r -> {
            String type = r.str("typeCode");
            return dnd.values().stream().filter(x -> x.accountId.equals(r.account().accountId))
                    .filter(x -> type == null || type.isBlank() || x.typeCode.equals(type))
                    .map(x -> Json.obj("dataId", x.dataId, "typeCode", x.typeCode, "title", x.title, "remark", x.remark,
                            "recStatus", x.recStatus, "startDate", x.start, "endDate", x.end))
                    .collect(Collectors.toList());
        });

        s.route(HOSPLAT + "pushcenter/docSetUp", r -> {
            Dnd x = dnd.get(r.need("dataId"));
            if (x == null || !x.accountId.equals(r.account().accountId)) throw fail(1200001, "设置不存在");
            String type = r.str("typeCode");
            if (type != null && !type.equals(x.typeCode)) throw fail(1200002, "设置类型不符");
            String status = r.need("recStatus");
            if (!status.equals("0") && !status.equals("1")) throw fail(1000002, "参数recStatus格式错误");
            String start = r.str("startTime") == null ? x.start : hhmmss(r.str("startTime"), "startTime");
            String end = r.str("endTime") == null ? x.end : hhmmss(r.str("endTime"), "endTime");
            x.recStatus = Integer.parseInt(status);
            x.start = start;
            x.end = end;
            return null;
        });

        // Version check: an update exists below the newest release, and is forced below the oldest allowed.
        s.open(HOSPLAT + "resource/version/check", r -> {
            int code = r.integer("appVersionCode", 0);
            if (code <= 0) throw fail(1000002, "参数appVersionCode格式错误");
            boolean need = code < NEWEST_VERSION;
            return Json.obj("needUpdate", need, "mustUpdate", code < OLDEST_ALLOWED,
                    "newestVersionCode", String.valueOf(NEWEST_VERSION),
                    "appUrl", need ? "https://res.clinic-cloud.example:10112" + APK : null,
                    "updateContent", need ? "1. 新增患者分组管理\n2. 优化问诊消息提醒" : null);
        });
    }

    /** Waiting consultations (schedule bookings, or the others): today's, later ones, ms to the first expiry. */
    static JsonObject waitingCounts(StubServer.Req r, boolean schedule) {
        long now = System.currentTimeMillis();
        long tomorrow = dayStart(now) + 86_400_000L;
        List<Adm> list = admsOf(doctorId(r)).stream()
                .filter(a -> a.status == WAITING && (a.servType == 21) == schedule && a.endAt > now)
                .collect(Collectors.toList());
        long today = list.stream().filter(a -> a.appointAt < tomorrow).count();
        Long first = list.isEmpty() ? null : list.stream().mapToLong(a -> a.endAt).min().getAsLong() - now;
        return Json.obj("todayCount", today, "futureCount", list.size() - today, "expiringSoonDateTime", first);
    }
}
