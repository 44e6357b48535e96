/*
 * Keeps one seeded doctor's practice organisations, their services, CA signing records and illness
 * tags in static collections that reset() clears and refills, and registers handlers on a
 * StubServer that read and change them. Most handlers find the practice from the request's organId
 * and the logged-in account's doctor. A doctorId or teamId naming anyone else is refused with a
 * Fail code, as are bad values, and answers are Json objects or null. The collections are static,
 * so every StubServer in the JVM shares them, and until reset() runs they are empty and practice
 * lookups fail. The open /bjca/stamp route needs no token and stores a stamp on the CA record
 * whose openId matches.
 */
package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.HOSPLAT;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Work endpoints (module.work): the doctor's practice organisations and their services, the
 * practice profile with its audit, the homepage notice, the online-clinic settings, the illness
 * tags, and the CA signing records (ca/fetchCAProperties, ca/getCaInfo, ca/refreshDocStampInfo,
 * used by every package that signs).
 *
 * The data joins Store's seed: doctor 20001 (user 40001, phone 13800138000) practises at Store's
 * organ 1001 (DYSRMYY) and at a second organ kept here (1002). The CA record's openId is
 * "<clientId>_<phone>", the one the CA stand-in (stubs/libs cn.org.bjca) gives a certificate
 * downloaded with that client id and phone.
 */
final class WorkApi {
    static final String DOCTOR = "20001";
    static final String USER = "40001";
    static final String ORGAN = "1001";
    static final String ORGAN_CODE = "DYSRMYY";
    static final int MAX_TAGS = 10;

    static final class Svc {
        String serviceId, servCode, serviceName, serviceDesc, authGroupId, authGroupName, gdpbType;
        int servType, status, servTime, numLimit, dailyLimit;
        BigDecimal price;
        final List<String[]> perms = new ArrayList<>();
    }

    static final class Practice {
        String doctorId, organId, department, hospitalTitle, area, address, introduction, profession, notice;
        /** Audit of the profile: APPROVE, INIT (submitted, waiting) or REJECT (with remark). */
        String audit, remark;
        final List<Svc> services = new ArrayList<>();
    }

    /** A doctor's CA record at one organisation. */
    static final class Ca {
        String doctorId, organCode, openId, stamp, certStatus, expiryDate;
        boolean alreadyStamp;
    }

    /** Organisations of this seed beyond Store's. */
    static final Map<String, Store.Organ> organs = new LinkedHashMap<>();
    static final List<Practice> practices = new ArrayList<>();
    /** CA client id of each organisation (by organ code) that has CA signing. */
    static final Map<String, String> caClients = new LinkedHashMap<>();
    static final List<Ca> cas = new ArrayList<>();
    /** Illness tags by team id (a doctor's own tags sit under the user id). */
    static final Map<String, List<String>> tags = new LinkedHashMap<>();

    private WorkApi() {}

    /** A stamp picture as the CA service keeps it: a 1x1 red PNG. */
    static final String STAMP = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    static void reset() {
        organs.clear();
        practices.clear();
        caClients.clear();
        cas.clear();
        tags.clear();

        Store.Organ o2 = new Store.Organ();
        o2.organId = "1002";
        o2.organCode = "DYSZYY";
        o2.organName = "示例市中医医院";
        o2.organLogo = "";
        organs.put(o2.organId, o2);

        Practice p = practice(ORGAN, "心内科", "主治医师", "四川省德阳市旌阳区", "泰山北路一段88号",
                "从事心血管内科临床工作十余年。", "高血压、冠心病、心律失常的诊治", "APPROVE", null);
        p.notice = "本周三下午停诊，急症请到门诊就医。";
        Svc s = svc(p, "SV1001-01", 1, "TWZX", "图文问诊", 1, "30.00", 24, 20, 30);
        perms(s, "AG01", "线上问诊权限", "KJCF", "开具处方", "KJJC", "开具检查", "XBL", "书写病历");
        s = svc(p, "SV1001-02", 3, "SPZX", "视频问诊", 0, "50.00", 1, 10, 10);
        perms(s, "AG02", "视频问诊权限", "KJCF", "开具处方");
        s = svc(p, "SV1001-03", 21, "GDPB", "固定排班", 1, "20.00", 48, 15, 40);
        s.gdpbType = "1";
        perms(s, "AG03", "复诊权限", "FZPY", "复诊配药");
        svc(p, "SV1001-04", 2, "DHZX", "电话问诊", 2, "40.00", 1, 10, 10);
        svc(p, "SV1001-05", 5, "HLZX", "护理咨询", 3, "10.00", 24, 10, 10);
        svc(p, "SV1001-06", 6, "YCHZ", "远程会诊", -1, "200.00", 2, 5, 5);
        svc(p, "SV1001-07", 7, "MBXF", "慢病续方", 4, "15.00", 24, 10, 10);

        p = practice(o2.organId, "中医内科", "主治医师", "四川省德阳市旌阳区", "岷江西路二段9号",
                "擅长中西医结合治疗心血管病。", "心悸、胸痹", "REJECT", "简介中含有联系方式，请修改后重新提交");
        svc(p, "SV1002-01", 1, "TWZX", "图文问诊", 0, "25.00", 24, 10, 20);
        svc(p, "SV1002-02", 3, "SPZX", "视频问诊", 2, "45.00", 1, 10, 10);

        caClients.put(ORGAN_CODE, "bjca-" + ORGAN_CODE.toLowerCase());
        Ca ca = new Ca();
        ca.doctorId = DOCTOR;
        ca.organCode = ORGAN_CODE;
        ca.openId = caClients.get(ORGAN_CODE) + "_" + Store.SEED_ACCOUNT;
        ca.stamp = STAMP;
        ca.certStatus = "1";
        ca.expiryDate = LocalDate.now().plusYears(1) + " 23:59:59";
        cas.add(ca);

        tags.put(USER, new ArrayList<>(List.of("高血压", "冠心病", "心律失常")));
    }

    private static Practice practice(String organId, String dept, String title, String area, String address,
                                     String intro, String profession, String audit, String remark) {
        Practice p = new Practice();
        p.doctorId = DOCTOR;
        p.organId = organId;
        p.department = dept;
        p.hospitalTitle = title;
        p.area = area;
        p.address = address;
        p.introduction = intro;
        p.profession = profession;
        p.audit = audit;
        p.remark = remark;
        practices.add(p);
        return p;
    }

    private static Svc svc(Practice p, String id, int type, String code, String name, int status, String price,
                           int time, int numLimit, int dailyLimit) {
        Svc s = new Svc();
        s.serviceId = id;
        s.servType = type;
        s.servCode = code;
        s.serviceName = name;
        s.serviceDesc = name + "服务";
        s.status = status;
        s.price = new BigDecimal(price);
        s.servTime = time;
        s.numLimit = numLimit;
        s.dailyLimit = dailyLimit;
        p.services.add(s);
        return s;
    }

    private static void perms(Svc s, String groupId, String groupName, String... codeNames) {
        s.authGroupId = groupId;
        s.authGroupName = groupName;
        for (int i = 0; i < codeNames.length; i += 2) s.perms.add(new String[] {codeNames[i], codeNames[i + 1]});
    }

    static void register(StubServer s) {
        Store db = s.store;

        s.route(HOSPLAT + "doctor/queryAuthOrgansAndService", r -> {
            String doctorId = self(r, r.need("doctorId"));
            List<JsonObject> list = new ArrayList<>();
            for (Practice p : practices) {
                if (!p.doctorId.equals(doctorId)) continue;
                Store.Organ o = organ(db, p.organId);
                Ca ca = ca(doctorId, o.organCode);
                List<JsonObject> services = new ArrayList<>();
                for (Svc v : p.services) services.add(Json.obj("isActive", v.status == 1, "servName", v.serviceName));
                list.add(Json.obj("isCertification", ca != null, "needCa", caClients.containsKey(o.organCode) ? 1 : 0,
                        "organCode", o.organCode, "organId", o.organId, "organLogo", o.organLogo,
                        "organName", o.organName, "organType", 1, "platOrgan", 0,
                        "stampStatus", ca != null && ca.alreadyStamp ? "1" : "0",
                        "stampBase64", ca != null && ca.alreadyStamp ? ca.stamp : null,
                        "certStatus", ca == null ? "0" : ca.certStatus, "serviceList", services, "status", 1));
            }
            return list;
        });

        s.route(HOSPLAT + "doctorWork/queryActiveBusiness", r -> {
            Practice p = practice(r);
            List<JsonObject> services = new ArrayList<>();
            for (Svc v : p.services) {
                services.add(Json.obj("canSet", v.status == 0 || v.status == 1, "childService", List.of(),
                        "docCode", db.doctors.get(p.doctorId).doctorCode, "numLimit", v.numLimit,
                        "oranCode", organ(db, p.organId).organCode, "organId", p.organId,
                        "price", v.price.intValue(), "servCode", v.servCode, "servTime", v.servTime,
                        "servType", v.servType, "serviceDesc", v.serviceDesc, "serviceId", v.serviceId,
                        "serviceName", v.serviceName, "status", v.status,
                        "scheduleStatus", v.servType == 21
                                ? Json.obj("desc", v.status == 1 ? "已开启" : "未开启", "diyScheduleStatus", v.status) : null));
            }
            return Json.obj("joinTeam", false, "notice", p.notice, "serviceList", services, "teamRoleList", List.of());
        });

        s.route(HOSPLAT + "doctorWork/updateDoctorServiceInfo", r -> {
            Practice p = practice(r);
            Svc v = service(p, r.need("serviceId"));
            int status = r.integer("serviceStatus", -99);
            if (status != 0 && status != 1) throw fail(1190011, "服务状态只能是开启或关闭");
            if (v.status == -1) throw fail(1190012, "您没有开通该服务的权限");
            if (v.status != 0 && v.status != 1) throw fail(1190013, "该服务尚未开通，不能设置");
            int daily = r.integer("dailyLimit", v.dailyLimit);
            int num = r.integer("numLimit", v.numLimit);
            int time = r.integer("serviceTime", v.servTime);
            if (daily < 1 || num < 1) throw fail(1190014, "接诊上限须大于0");
            if (time < 1) throw fail(1190015, "服务时长须大于0");
            if (r.str("price") != null) {
                BigDecimal price;
                try {
                    price = new BigDecimal(r.str("price"));
                } catch (NumberFormatException e) {
                    throw fail(1190016, "价格格式错误");
                }
                if (price.signum() < 0) throw fail(1190017, "价格不能为负数");
                v.price = price;
            }
            v.status = status;
            v.dailyLimit = daily;
            v.numLimit = num;
            v.servTime = time;
            return null;
        });

        s.route(HOSPLAT + "doctorWork/queryDocPracticeInfo", r -> {
            Practice p = practice(r);
            Store.Doctor d = db.doctors.get(p.doctorId);
            Store.Organ work = organ(db, p.organId);
            Store.Organ base = organ(db, d.organId);
            return Json.obj("address", p.address, "area", p.area, "belongOrganName", base.organName,
                    "department", p.department, "hospitalTitle", p.hospitalTitle, "introduction", p.introduction,
                    "logo", work.organLogo, "profession", p.profession, "workOrganName", work.organName,
                    "status", p.audit, "remark", "REJECT".equals(p.audit) ? p.remark : null);
        });

        s.route(HOSPLAT + "apply/docinfo/submit", r -> {
            Practice p = practice(r);
            if ("INIT".equals(p.audit)) throw fail(1190021, "资料正在审核中，请等待审核结果");
            String intro = r.need("introduction");
            String profession = r.need("profession");
            if (intro.length() > 500 || profession.length() > 500) throw fail(1190022, "简介与擅长不能超过500字");
            p.introduction = intro;
            p.profession = profession;
            p.audit = "INIT";
            p.remark = null;
            return null;
        });

        s.route(HOSPLAT + "doctorWork/updateDoctorWorkNotice", r -> {
            if (r.str("doctorId") != null) self(r, r.str("doctorId"));
            Practice p = practice(r);
            String notice = r.str("notice");
            if (notice == null || notice.isBlank()) throw fail(1190031, "公告内容不能为空");
            if (notice.length() > 200) throw fail(1190032, "公告内容不能超过200字");
            p.notice = notice;
            return null;
        });

        s.route(HOSPLAT + "doctorWork/doctorServiceInfo", r -> {
            Practice p = practice(r);
            Svc v = service(p, r.need("serviceId"));
            List<JsonObject> perms = new ArrayList<>();
            for (String[] pc : v.perms) perms.add(Json.obj("permCode", pc[0], "permName", pc[1]));
            return Json.obj("authGroupVO", v.authGroupId == null ? null
                            : Json.obj("authGroupId", v.authGroupId, "authGroupName", v.authGroupName, "groupPermVOList", perms),
                    "dailyLimit", v.dailyLimit, "dcEnableDailyLimit", true, "dcEnableNumLimit", true,
                    "dcEnablePrice", false, "dcEnableServTime", false, "introduction", p.introduction,
                    "notice", p.notice, "numLimit", v.numLimit, "organId", p.organId,
                    "organName", organ(db, p.organId).organName, "price", v.price, "profession", p.profession,
                    "serviceId", v.serviceId, "serviceName", v.serviceName, "serviceStatus", v.status,
                    "serviceTime", v.servTime, "gdpbType", v.gdpbType);
        });

        s.route(NET_INQUIRY + "doctorTags/queryTags", r -> new ArrayList<>(tagsOf(r)));

        s.route(NET_INQUIRY + "doctorTags/insertTags", r -> {
            List<String> list = tagsOf(r);
            String name = r.need("tagName");
            if (name.length() > 20) throw fail(1190041, "标签不能超过20字");
            if (list.contains(name)) throw fail(1190042, "标签已存在");
            if (list.size() >= MAX_TAGS) throw fail(1190043, "最多添加" + MAX_TAGS + "个标签");
            list.add(name);
            return null;
        });

        s.route(NET_INQUIRY + "doctorTags/deleteTags", r -> {
            List<String> list = tagsOf(r);
            if (!list.remove(r.need("tagName"))) throw fail(1190044, "标签不存在");
            return null;
        });

        // ---- CA signing records ----

        s.route(HOSPLAT + "ca/fetchCAProperties", r -> {
            String organCode = r.need("organCode");
            String doctorId = self(r, r.str("doctorId") == null ? r.account().doctor.doctorId : r.str("doctorId"));
            String client = caClients.get(organCode);
            if (client == null) throw fail(1190101, "该机构未开通CA签章");
            Ca ca = ca(doctorId, organCode);
            return Json.obj("alreadyStamp", ca != null && ca.alreadyStamp, "caClientId", client, "caEnv", 1,
                    "caOpenId", ca == null ? null : ca.openId, "doctorId", doctorId);
        });

        s.route(HOSPLAT + "ca/getCaInfo", r -> {
            String organCode = r.need("organCode");
            String doctorId = self(r, r.str("doctorId") == null ? r.account().doctor.doctorId : r.str("doctorId"));
            Ca ca = needCa(doctorId, organCode);
            Store.Organ o = null;
            for (Store.Organ x : allOrgans(db)) if (x.organCode.equals(organCode)) o = x;
            JsonObject out = Json.obj("caType", "BJCA", "clientId", caClients.get(organCode), "doctorId", doctorId,
                    "doctorType", "1", "openid", ca.openId, "organCode", organCode, "organId", o == null ? null : o.organId,
                    "certStatus", ca.certStatus, "expiryDate", ca.expiryDate, "refresh", false,
                    "stamp", ca.alreadyStamp ? ca.stamp : null, "stampStatus", ca.alreadyStamp ? "1" : "0");
            out.add("cAConfigRes", Json.obj("alreadyStamp", ca.alreadyStamp, "caClientId", caClients.get(organCode),
                    "caEnv", 1, "caOpenId", ca.openId, "doctorId", doctorId));
            return out;
        });

        s.route(HOSPLAT + "ca/refreshDocStampInfo", r -> {
            String organCode = r.need("organCode");
            String doctorId = self(r, r.str("doctorId") == null ? r.account().doctor.doctorId : r.str("doctorId"));
            Ca ca = needCa(doctorId, organCode);
            if (ca.stamp == null) throw fail(1190103, "未查询到签章信息，请先设置电子签章");
            ca.alreadyStamp = true;
            return Json.obj("stamp", ca.stamp);
        });

        // The signing service's side of the CA stand-in (stubs/libs cn.org.bjca): a stamp drawn on
        // the device, kept under its certificate's openId for 同步签章 above.
        s.open("/bjca/stamp", r -> {
            String openId = r.need("openId");
            Ca ca = cas.stream().filter(x -> x.openId.equals(openId)).findFirst()
                    .orElseThrow(() -> fail(1190104, "证书不存在"));
            ca.stamp = r.need("stamp");
            return null;
        });
    }

    /** The logged-in doctor's id; another doctor's id is refused. */
    static String self(StubServer.Req r, String doctorId) {
        if (!r.account().doctor.doctorId.equals(doctorId)) throw fail(1190001, "无权操作其他医生的数据");
        return doctorId;
    }

    static Practice practice(StubServer.Req r) {
        String organId = r.need("organId");
        String doctorId = r.account().doctor.doctorId;
        for (Practice p : practices) if (p.doctorId.equals(doctorId) && p.organId.equals(organId)) return p;
        throw fail(1190002, "您未在该机构执业");
    }

    static Svc service(Practice p, String serviceId) {
        for (Svc v : p.services) if (v.serviceId.equals(serviceId)) return v;
        throw fail(1190003, "服务不存在");
    }

    static List<String> tagsOf(StubServer.Req r) {
        String teamId = r.need("teamId");
        if (!teamId.equals(r.account().userId)) throw fail(1190040, "无权操作其他医生的标签");
        return tags.computeIfAbsent(teamId, k -> new ArrayList<>());
    }

    static Store.Organ organ(Store db, String organId) {
        Store.Organ o = db.organs.get(organId);
        return o != null ? o : organs.get(organId);
    }

    static List<Store.Organ> allOrgans(Store db) {
        List<Store.Organ> all = new ArrayList<>(db.organs.values());
        all.addAll(organs.values());
        return all;
    }

    static Ca ca(String doctorId, String organCode) {
        for (Ca c : cas) if (c.doctorId.equals(doctorId) && c.organCode.equals(organCode)) return c;
        return null;
    }

    static Ca needCa(String doctorId, String organCode) {
        if (!caClients.containsKey(organCode)) throw fail(1190101, "该机构未开通CA签章");
        Ca ca = ca(doctorId, organCode);
        if (ca == null) throw fail(1190102, "当前医生无CA信息记录");
        return ca;
    }
}
