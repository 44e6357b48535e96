package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.DOCTOR_CENTER;
import static com.dy120.stubserver.StubServer.MEDICAL_ORDERS;
import static com.dy120.stubserver.StubServer.NET_INQUIRY;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Orders and schedule endpoints (module.orders, module.schedule): the doctor's consultation orders
 * (list with filters, search and paging; detail; direct refund, refund for audit, appeal), taking
 * and refusing waiting consultations (refusal tags, reminder, the request's history), today's and
 * later schedule bookings, and the online and offline schedules.
 *
 * Consultations are HomeApi's (its adms, statuses and patients): every consultation of the doctor
 * is an order here, its price and numbers made from it. What this file keeps on top: refunds,
 * refusals (a refused consultation leaves HomeApi's lists and is kept here), appeals, reminders,
 * three older orders of its own (refunded, in refund audit,
 * refused), the consultations of EmrApi's seeded visits and the schedules of the next days, whose
 * online slots count HomeApi's bookings.
 */
final class OrdersApi {
    /** Order statuses (detail "status", list "voStatus"). */
    static final int O_WAITING = 1, O_ONGOING = 2, O_DONE = 3, O_REFUNDED = 4, O_REFUSED = 5, O_AUDIT = 8;
    static final Map<Integer, String> ORDER_STATUS = Map.of(O_WAITING, "待接诊", O_ONGOING, "问诊中", O_DONE, "已完成",
            O_REFUNDED, "已退款", O_REFUSED, "已拒诊", O_AUDIT, "退款审核中");
    static final List<String> REFUND_REASONS = List.of("患者病情无需问诊", "患者要求退款", "医生无法提供服务", "重复下单", "其他");
    static final String OTHER_TAG = "11";
    static final int SLOT_MORNING = 10, SLOT_AFTERNOON = 8;
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** What happened to an order beyond its consultation. */
    static final class Order {
        Integer status;
        String refundReason, refundRemark, refuseMessage, refuseTagId, appeal;
        long refundTime, appealTime;
    }

    /** One half-day of a schedule. */
    static final class Slot {
        LocalDate day;
        boolean morning, online, stopped;
        int capacity, booked;
        String organId, type, address;
    }

    static final Map<String, Order> orders = new LinkedHashMap<>();
    /** Consultations kept here: refused ones (gone from HomeApi), older orders of this file and the seeded visits. */
    static final Map<String, HomeApi.Adm> kept = new LinkedHashMap<>();
    static final Map<String, Long> reminded = new LinkedHashMap<>();
    static final List<Slot> slots = new ArrayList<>();
    /** Refusal tags of an organ code and tag type ("1" doctors, "3" teams): id to name. */
    static final Map<String, Map<String, String>> tags = new LinkedHashMap<>();

    private OrdersApi() {}

    static void reset() {
        orders.clear();
        kept.clear();
        reminded.clear();
        slots.clear();
        tags.clear();
        long now = System.currentTimeMillis();

        // Older orders: one refunded, one waiting for the refund audit, one refused.
        Order o = order(own("A79001", "50001", 1, HomeApi.FINISHED, now - 45 * DAY));
        o.status = O_REFUNDED;
        o.refundReason = "患者要求退款";
        o.refundTime = now - 45 * DAY + 2 * HOUR;
        o = order(own("A79002", "50002", 2, HomeApi.FINISHED, now - 20 * DAY));
        o.status = O_AUDIT;
        o.refundReason = "医生无法提供服务";
        o.refundRemark = "问诊中网络中断";
        o.refundTime = now - 19 * DAY;
        o = order(own("A79003", "50003", 1, HomeApi.WAITING, now - 12 * DAY));
        o.status = O_REFUSED;
        o.refuseTagId = "2";
        o.refuseMessage = "超出本人执业范围";
        // Each visit of EmrApi's seed is a finished consultation of its own id, on its patient's card.
        for (EmrApi.Emr e : EmrApi.emrs.values()) {
            own(e.admId, e.patientId, 1, HomeApi.FINISHED, PresApi.millis(java.time.LocalDateTime.parse(e.admissionDate, EmrApi.MINUTE))).doctorId = e.doctorId;
        }

        for (String organ : new String[] {"DYSRMYY", "DYSZYY"}) {
            Map<String, String> doctor = new LinkedHashMap<>();
            doctor.put("1", "患者病情不适合线上诊疗");
            doctor.put("2", "超出本人执业范围");
            doctor.put("3", "当前接诊已满");
            doctor.put("4", "患者资料不全");
            doctor.put(OTHER_TAG, "其他");
            tags.put(organ + "/1", doctor);
            Map<String, String> team = new LinkedHashMap<>();
            team.put("21", "团队成员均无法接诊");
            team.put(OTHER_TAG, "其他");
            tags.put(organ + "/3", team);
        }

        // The next seven days: online slots every day but one stopped afternoon; clinic mornings
        // on weekdays at the hospital (the fourth of the five stopped), one afternoon clinic at the
        // second organ.
        LocalDate today = LocalDate.now();
        int weekdays = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            slot(d, true, true, "1001", null, null, 0);
            slot(d, false, true, "1001", null, null, i == 5 ? -1 : 0);
            boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            if (!weekend) {
                slot(d, true, false, "1001", i % 2 == 0 ? "专家门诊" : "普通门诊", "门诊楼3楼心内科3诊室", weekdays++ == 3 ? -1 : 3 + i);
            }
            if (i == 1 || i == 4) slot(d, false, false, "1002", "普通门诊", "综合楼2楼中医内科5诊室", 2 * i);
        }
    }

    private static HomeApi.Adm own(String admId, String patientId, int servType, int status, long created) {
        HomeApi.Adm a = new HomeApi.Adm();
        a.admId = admId;
        a.doctorId = HomeApi.DOCTOR;
        a.patientId = patientId;
        a.organId = "1001";
        a.cardId = "C" + patientId;
        a.servType = servType;
        a.status = status;
        a.createTime = created;
        a.updateTime = created + HOUR;
        a.endAt = created + DAY;
        kept.put(admId, a);
        return a;
    }

    private static Order order(HomeApi.Adm a) {
        return orders.computeIfAbsent(a.admId, k -> new Order());
    }

    /** A slot; booked -1 marks it stopped. Online slots count their bookings when read. */
    private static void slot(LocalDate day, boolean morning, boolean online, String organId, String type, String address, int booked) {
        Slot s = new Slot();
        s.day = day;
        s.morning = morning;
        s.online = online;
        s.organId = organId;
        s.type = type;
        s.address = address;
        s.stopped = booked < 0;
        s.booked = Math.max(0, booked);
        s.capacity = online ? (morning ? SLOT_MORNING : SLOT_AFTERNOON) : 15;
        slots.add(s);
    }

    // ---- helpers ----

    static String doctorId(StubServer.Req r) {
        return r.account().doctor.doctorId;
    }

    /** Every consultation of the doctor, HomeApi's and those kept here. */
    static List<HomeApi.Adm> all(String doctorId) {
        List<HomeApi.Adm> list = new ArrayList<>(HomeApi.admsOf(doctorId));
        kept.values().stream().filter(a -> a.doctorId.equals(doctorId)).forEach(list::add);
        return list;
    }

    /** The doctor's consultation of the id, or a refusal. */
    static HomeApi.Adm adm(StubServer.Req r, String admId) {
        HomeApi.Adm a = HomeApi.adms.get(admId);
        if (a == null) a = kept.get(admId);
        if (a == null || !a.doctorId.equals(doctorId(r))) throw fail(1210001, "问诊记录不存在");
        return a;
    }

    /** Whether the id is a consultation's (HomeApi's or one kept here). */
    static boolean known(String admId) {
        return admId != null && (HomeApi.adms.containsKey(admId) || kept.containsKey(admId));
    }

    /** A consultation still waiting to be taken, or a refusal. */
    static HomeApi.Adm waiting(StubServer.Req r, String admId) {
        HomeApi.Adm a = adm(r, admId);
        if (a.status != HomeApi.WAITING || status(a) != O_WAITING) throw fail(1210002, "该问诊已被处理");
        if (a.endAt <= System.currentTimeMillis()) throw fail(1210003, "该问诊已超时");
        return a;
    }

    static int status(HomeApi.Adm a) {
        Order o = orders.get(a.admId);
        if (o != null && o.status != null) return o.status;
        return a.status == HomeApi.WAITING ? O_WAITING : a.status == HomeApi.ONGOING ? O_ONGOING : O_DONE;
    }

    /** 1: the doctor may refund at once (before the end); 2: only through the audit; 0: no refund. */
    static int canRefund(HomeApi.Adm a) {
        int s = status(a);
        return s == O_WAITING || s == O_ONGOING ? 1 : s == O_DONE ? 2 : 0;
    }

    static BigDecimal price(int servType) {
        switch (servType) {
            case 1: return new BigDecimal("30.00");
            case 2: return new BigDecimal("20.00");
            case 13: return new BigDecimal("15.00");
            case 21: return new BigDecimal("50.00");
            default: return new BigDecimal("10.00");
        }
    }

    static String orderSeq(HomeApi.Adm a) {
        return "NO" + HomeApi.time(a.createTime).substring(0, 10).replace("-", "") + a.admId.replaceAll("\\D", "");
    }

    /** Paid a minute after the order was made, before the consultation starts. */
    static long payTime(HomeApi.Adm a) {
        return a.createTime - 4 * MINUTE;
    }

    static String dealSeq(HomeApi.Adm a) {
        return "DS" + a.admId.replaceAll("\\D", "") + "0001";
    }

    static String deptName(String organId) {
        return HomeApi.practices.stream().filter(p -> p.organId.equals(organId)).map(p -> p.deptName).findFirst().orElse(null);
    }

    /** The illness as the patient told it when asking: [description, requirement, illness time]. */
    static String[] told(HomeApi.Adm a) {
        String[][] texts = {
            {"反复胸闷一周，活动后加重，休息可缓解", "希望调整降压药", "1周前"},
            {"咳嗽咳痰三天，夜间明显，无发热", "想开点止咳药", "3天前"},
            {"头晕乏力半月，血压波动在150/95左右", "请医生看看是否需要复查", "半月前"},
            {"心慌气短，夜间偶有憋醒", "希望医生给出检查建议", "10天前"},
        };
        return texts[Math.floorMod(a.patientId.hashCode() + a.servType, texts.length)];
    }

    static JsonObject orderRow(Store db, HomeApi.Adm a) {
        Store.Patient p = HomeApi.person(db, a.patientId);
        int s = status(a);
        return Json.obj("admId", a.admId, "patientName", p.name, "orderSeq", orderSeq(a),
                "organName", HomeApi.organName(db, a.organId), "servType", a.servType,
                "payAmount", price(a.servType).toPlainString(), "payTime", HomeApi.time(payTime(a)),
                "voStatus", s, "voDesc", ORDER_STATUS.get(s));
    }

    static JsonObject orderDetail(Store db, HomeApi.Adm a) {
        Store.Patient p = HomeApi.person(db, a.patientId);
        Order o = orders.get(a.admId);
        int s = status(a);
        String note = o == null ? null : o.appeal != null ? "申诉已提交，等待平台处理"
                : s == O_REFUNDED ? "退款原因：" + o.refundReason
                : s == O_AUDIT ? "退款审核中，原因：" + o.refundReason : null;
        return Json.obj("admId", a.admId, "patientId", p.patientId, "patientName", p.name, "age", p.age,
                "gender", p.gender, "description", told(a)[0], "organId", a.organId,
                "organCode", HomeApi.organCode(db, a.organId), "organName", HomeApi.organName(db, a.organId),
                "deptName", deptName(a.organId), "servType", a.servType, "servCode", a.servCode, "cardId", a.cardId,
                "diagnosticDesc", s == O_DONE ? "原发性高血压" : null, "startTime", a.createTime,
                "orderSeq", orderSeq(a), "dealSeq", dealSeq(a), "createOrderTime", a.createTime - 5 * MINUTE,
                "payMethod", "微信支付", "payTime", payTime(a), "payAmount", price(a.servType),
                "status", s, "statusDesc", ORDER_STATUS.get(s), "canRefundDirect", canRefund(a),
                "canAppeal", s != O_WAITING && (o == null || o.appeal == null),
                "message", o == null ? null : o.refuseMessage, "orderAndAdmStatusDesc", note,
                "refundReason", o == null ? null : o.refundReason, "refundRemark", o == null ? null : o.refundRemark,
                "refundTime", o == null || o.refundTime == 0 ? null : HomeApi.time(o.refundTime));
    }

    /** The consultation's end for the patient: an order refunded while waiting or ongoing ends it. */
    static void end(HomeApi.Adm a) {
        if (a.status != HomeApi.FINISHED) {
            a.status = HomeApi.FINISHED;
            a.endAt = System.currentTimeMillis();
            a.updateTime = a.endAt;
        }
    }

    /** Items of one page as {list, total}; pageNum from 1, pageSize 1..100. */
    static JsonObject page(StubServer.Req r, List<?> items) {
        int num = r.integer("pageNum", 1), size = r.integer("pageSize", 20);
        if (num < 1 || size < 1 || size > 100) throw fail(1000002, "分页参数错误");
        int from = (int) Math.min(items.size(), (long) (num - 1) * size);
        return Json.obj("list", items.subList(from, (int) Math.min(items.size(), (long) from + size)), "total", items.size());
    }

    static LocalDate day(StubServer.Req r) {
        String d = r.str("todayDate");
        try {
            return d == null || d.isBlank() ? LocalDate.now() : LocalDate.parse(d.trim());
        } catch (DateTimeParseException e) {
            throw fail(1000002, "参数todayDate格式错误");
        }
    }

    static LocalDate dayOf(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A schedule booking (servType 21) as a row of the schedule lists. */
    static JsonObject bookingRow(Store db, HomeApi.Adm a) {
        Store.Patient p = HomeApi.person(db, a.patientId);
        long start = a.appointAt - a.appointAt % (30 * MINUTE);
        return Json.obj("admId", a.admId, "cardId", a.cardId, "servCode", a.servCode, "servType", a.servType,
                "servTypeDesc", HomeApi.servTypeDesc(a.servType), "status", a.status, "statusDesc", HomeApi.statusDesc(a.status),
                "doctorId", a.doctorId, "doctorType", 1, "organId", a.organId, "organCode", HomeApi.organCode(db, a.organId),
                "organName", HomeApi.organName(db, a.organId), "patientId", p.patientId, "patientName", p.name,
                "patientImAccount", p.imAccount, "gender", p.gender, "age", p.age, "idCard", p.credNo,
                "diagnosisDescription", told(a)[0], "createTime", a.createTime, "updateTime", a.updateTime,
                "appointStartTime", start, "appointEndTime", start + 30 * MINUTE,
                "admDateStr", dayOf(a.appointAt) + " ",
                "countdown", Math.max(0, a.endAt - System.currentTimeMillis()), "endTime", a.endAt);
    }

    static List<HomeApi.Adm> bookings(StubServer.Req r) {
        return HomeApi.admsOf(doctorId(r)).stream()
                .filter(a -> a.servType == 21 && status(a) == O_WAITING && a.endAt > System.currentTimeMillis())
                .sorted(Comparator.comparingLong((HomeApi.Adm a) -> a.appointAt))
                .collect(Collectors.toList());
    }

    static JsonObject slotJson(Store db, Slot s) {
        int booked = s.booked;
        if (s.online) {
            // Online slots are booked through the app: HomeApi's schedule bookings of the half-day.
            booked += (int) HomeApi.adms.values().stream().filter(a -> a.servType == 21 && dayOf(a.appointAt).equals(s.day)
                    && (java.time.Instant.ofEpochMilli(a.appointAt).atZone(ZoneId.systemDefault()).getHour() < 12) == s.morning).count();
        }
        return Json.obj("scheduleName", s.morning ? "上午" : "下午", "serviceDate", s.day.toString(),
                "state", s.stopped ? "停诊" : booked >= s.capacity ? "约满" : "可预约",
                "scheduleServiceType", s.online ? 0 : 1, "servType", s.online ? 21 : null,
                "regCount", booked, "regAvailable", Math.max(0, s.capacity - booked),
                "deptName", deptName(s.organId), "hospitalName", HomeApi.organName(db, s.organId),
                "scheduleType", s.online ? "ONLINE" : "OFFLINE", "scheduleTypeName", s.online ? "网络门诊" : s.type,
                "address", s.address, "hospitalArea", s.online ? null : "本部");
    }

    static JsonObject schedule(Store db, boolean online) {
        Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (Slot s : slots) {
            if (s.online != online) continue;
            JsonObject day = days.computeIfAbsent(s.day, d -> Json.obj("scheduleTime", d.toString(),
                    "weekDay", week[d.getDayOfWeek().getValue() - 1], "timeRangeScheduling", new JsonObject()));
            day.getAsJsonObject("timeRangeScheduling").add(s.morning ? "morning" : "afternoon", slotJson(db, s));
        }
        return Json.obj("results", new ArrayList<>(days.values()));
    }

    /** The request's history for the consultation-request page (medical/history/find/detail of a consultation). */
    static JsonObject history(Store db, StubServer.Req r, String admId) {
        HomeApi.Adm a = adm(r, admId);
        Store.Patient p = HomeApi.person(db, a.patientId);
        String[] t = told(a);
        boolean older = all(a.doctorId).stream().anyMatch(x -> x.patientId.equals(a.patientId) && x.createTime < a.createTime
                && x.status == HomeApi.FINISHED);
        return Json.obj(
                "patientInfo", Json.obj("name", p.name, "gender", String.valueOf(p.gender), "age", p.age, "telPhone", p.mobile),
                "admissionInfo", Json.obj("admissionDate", HomeApi.time(a.createTime), "dept", deptName(a.organId),
                        "organId", a.organId, "organName", HomeApi.organName(db, a.organId), "servType", a.servType,
                        "desc", t[0], "requireDesc", t[1], "requireType", List.of("MD_REQUIRE_PRESCRIBE"),
                        "presDrugs", p.age >= 40 ? List.of("苯磺酸氨氯地平片", "阿司匹林肠溶片") : List.of(),
                        "endTime", a.status == HomeApi.WAITING ? a.endAt : null),
                "previousInfo", Json.obj("applicationTime", a.createTime, "illnessTime", t[2],
                        "tags", p.age >= 40 ? "高血压,冠心病" : "无", "drug", p.age >= 40 ? "长期口服降压药" : "无",
                        "previous", p.age >= 40 ? "高血压病史5年" : "体健", "irritability", "无", "personal", "不吸烟，少量饮酒",
                        "lastTime", older ? a.createTime - 30 * DAY : null, "lastHospital", older ? HomeApi.organName(db, a.organId) : null,
                        "lastDiagnosis", older ? "原发性高血压" : null, "examine", List.of()));
    }

    // ---- endpoints ----

    static void register(StubServer s) {
        Store db = s.store;

        // ---- orders ----

        // The doctor's orders, newest first, by organ ("all"), service type (-1 all), status (-1 all)
        // and a keyword (patient name or order number).
        s.route(NET_INQUIRY + "order/doctorNetinquiryList", r -> {
            String doc = doctorId(r);
            String organ = r.str("organId");
            if (organ != null && !organ.isBlank() && !"all".equals(organ)
                    && HomeApi.practices.stream().noneMatch(p -> p.doctorId.equals(doc) && p.organId.equals(organ))) {
                throw fail(1210010, "机构不存在");
            }
            int servType = r.integer("servType", -1), admStatus = r.integer("admStatus", -1);
            String kw = r.str("keyword") == null ? "" : r.str("keyword").trim();
            List<JsonObject> list = all(doc).stream()
                    .filter(a -> organ == null || organ.isBlank() || "all".equals(organ) || a.organId.equals(organ))
                    .filter(a -> servType == -1 || a.servType == servType)
                    .filter(a -> admStatus == -1 || status(a) == admStatus)
                    .filter(a -> kw.isEmpty() || HomeApi.person(db, a.patientId).name.contains(kw) || orderSeq(a).contains(kw))
                    .sorted(Comparator.comparingLong((HomeApi.Adm a) -> a.createTime).reversed())
                    .map(a -> orderRow(db, a)).collect(Collectors.toList());
            return page(r, list);
        });

        s.route(NET_INQUIRY + "order/docServTypeList", r -> List.of(1, 2, 13, 21).stream()
                .map(t -> Json.obj("servType", t, "servTypeDesc", HomeApi.servTypeDesc(t))).collect(Collectors.toList()));

        s.route(DOCTOR_CENTER + "organization/queryAuthenOrgans", r -> HomeApi.practices.stream()
                .filter(p -> p.doctorId.equals(doctorId(r)))
                .map(p -> Json.obj("organId", p.organId, "organCode", p.organCode, "organName", p.organName,
                        "needCa", 1, "organType", 1, "platOrgan", 0, "status", p.serviceStatus))
                .collect(Collectors.toList()));

        s.route(NET_INQUIRY + "admission/queryDocAdvisoryDetail", r -> orderDetail(db, adm(r, r.need("admId"))));

        // GET findById/{admId}: the route table matches whole paths, so one route per consultation.
        List<String> ids = new ArrayList<>(HomeApi.adms.keySet());
        ids.addAll(kept.keySet());
        for (String admId : ids) {
            s.route(NET_INQUIRY + "admission/findById/" + admId, r -> {
                HomeApi.Adm a = adm(r, admId);
                // Once recorded, the consultation is the visit the exam and prescription pages know.
                if (EmrApi.emrs.containsKey(admId)) return PresApi.admission(db, admId, EmrApi.emrs.get(admId), PresApi.visit(admId));
                Store.Patient p = HomeApi.person(db, a.patientId);
                return Json.obj("admId", a.admId, "patientId", p.patientId, "patientName", p.name, "age", p.age,
                        "gener", String.valueOf(p.gender), "birthTime", p.birthDate, "pmiNo", "PMI" + p.patientId,
                        "description", told(a)[0], "beginDate", HomeApi.time(a.createTime),
                        "status", String.valueOf(a.status), "statusName", HomeApi.statusDesc(a.status));
            });
        }

        s.route(MEDICAL_ORDERS + "manager/refund/getRefundReason", r -> {
            if (r.integer("reasonType", 1) != 1) throw fail(1000002, "参数reasonType格式错误");
            return REFUND_REASONS;
        });

        // Direct refund: while the consultation waits or runs; it ends the consultation.
        s.route(NET_INQUIRY + "pay/doctor/allRefund", r -> {
            HomeApi.Adm a = adm(r, r.need("admissionId"));
            String reason = r.need("reason");
            if (!REFUND_REASONS.contains(reason)) throw fail(1210020, "退款原因无效");
            String remark = r.str("remark");
            if (remark != null && remark.length() > 500) throw fail(1210021, "退款说明不能超过500字");
            int can = canRefund(a);
            if (can == 0) throw fail(1210022, "该订单已退款或不可退款");
            if (can == 2) throw fail(1210023, "问诊已结束，请提交退款审核");
            Order o = order(a);
            o.status = O_REFUNDED;
            o.refundReason = reason;
            o.refundRemark = remark;
            o.refundTime = System.currentTimeMillis();
            end(a);
            return dealSeq(a);
        });

        // Refund of a finished consultation: kept for the platform's audit.
        s.route(MEDICAL_ORDERS + "manager/refund/applyRefundVerify", r -> {
            HomeApi.Adm a = adm(r, r.need("admId"));
            if (!dealSeq(a).equals(r.need("dealSeq"))) throw fail(1210024, "交易号与订单不符");
            String reason = r.need("refundReason");
            if (!REFUND_REASONS.contains(reason)) throw fail(1210020, "退款原因无效");
            String remark = r.str("remark");
            if (remark != null && remark.length() > 500) throw fail(1210021, "退款说明不能超过500字");
            int can = canRefund(a);
            if (can == 0) throw fail(1210022, "该订单已退款或不可退款");
            if (can == 1) throw fail(1210025, "该订单可直接退款，无需审核");
            Order o = order(a);
            o.status = O_AUDIT;
            o.refundReason = reason;
            o.refundRemark = remark;
            o.refundTime = System.currentTimeMillis();
            return "RA" + a.admId.replaceAll("\\D", "");
        });

        // An appeal of an order: one per order, of its own service type, with content.
        s.route(NET_INQUIRY + "appeal/add", r -> {
            HomeApi.Adm a = adm(r, r.need("servLogId"));
            String content = r.need("content");
            if (content.length() > 500) throw fail(1210030, "申诉内容不能超过500字");
            if (r.integer("servType", -1) != a.servType) throw fail(1210031, "服务类型与订单不符");
            if (status(a) == O_WAITING) throw fail(1210032, "待接诊的订单不能申诉");
            Order o = order(a);
            if (o.appeal != null) throw fail(1210033, "该订单已申诉，请勿重复提交");
            o.appeal = content;
            o.appealTime = System.currentTimeMillis();
            return "AP" + a.admId.replaceAll("\\D", "");
        });

        // ---- waiting consultations ----

        s.route(NET_INQUIRY + "admission/docReceiveOrder", r -> {
            HomeApi.Adm a = waiting(r, r.need("admId"));
            long now = System.currentTimeMillis();
            if (a.appointAt > 0 && dayOf(a.appointAt).isAfter(LocalDate.now())) throw fail(1210004, "未到预约日期，不能接诊");
            a.status = HomeApi.ONGOING;
            a.updateTime = now;
            a.endAt = now + 2 * DAY;
            a.remainNum = 20;
            ImApi.order(a);
            return Json.obj("edTime", HomeApi.time(a.endAt), "nowTime", HomeApi.time(now));
        });

        s.route(NET_INQUIRY + "admission/queryRefuseTags", r -> {
            String organ = r.need("organCode");
            String type = r.need("tagType");
            Map<String, String> list = tags.get(organ + "/" + type);
            if (list == null) {
                throw tags.keySet().stream().anyMatch(k -> k.startsWith(organ + "/"))
                        ? fail(1000002, "参数tagType格式错误") : fail(1210040, "机构未开通服务");
            }
            return list.entrySet().stream().map(e -> Json.obj("id", e.getKey(), "tagName", e.getValue(),
                    "tagContent", e.getValue(), "remark", OTHER_TAG.equals(e.getKey()) ? "请填写原因" : null))
                    .collect(Collectors.toList());
        });

        // Refusal: the tag must be one of the organ's, "other" needs its own text; the patient is refunded.
        s.route(NET_INQUIRY + "admission/updateRefuseAdm", r -> {
            HomeApi.Adm a = waiting(r, r.need("admId"));
            if (!doctorId(r).equals(r.need("doctorId"))) throw fail(1000003, "医生与登录医生不符");
            String tagId = r.need("refuseTagId");
            String organ = HomeApi.organCode(db, a.organId);
            String tag = tags.entrySet().stream().filter(e -> e.getKey().startsWith(organ + "/"))
                    .map(e -> e.getValue().get(tagId)).filter(x -> x != null).findFirst()
                    .orElseThrow(() -> fail(1210041, "拒诊原因无效"));
            String message = r.str("message") == null ? "" : r.str("message").trim();
            if (OTHER_TAG.equals(tagId) && (message.isEmpty() || message.equals(tag))) throw fail(1210042, "请填写拒诊原因");
            if (message.length() > 100) throw fail(1210043, "拒诊原因不能超过100字");
            HomeApi.adms.remove(a.admId);
            kept.put(a.admId, a);
            a.updateTime = System.currentTimeMillis();
            Order o = order(a);
            o.status = O_REFUSED;
            o.refuseTagId = tagId;
            o.refuseMessage = message.isEmpty() ? tag : message;
            o.refundReason = "医生拒诊";
            o.refundTime = a.updateTime;
            return null;
        });

        // Reminds the patient to complete the record; once in ten minutes.
        s.route(NET_INQUIRY + "inform/pushCompleteRecord", r -> {
            HomeApi.Adm a = adm(r, r.need("admId"));
            if (status(a) != O_WAITING && status(a) != O_ONGOING) throw fail(1210050, "问诊已结束，无需提醒");
            long now = System.currentTimeMillis();
            Long last = reminded.get(a.admId);
            if (last != null && now - last < 10 * MINUTE) throw fail(1210051, "已提醒过患者，请10分钟后再试");
            reminded.put(a.admId, now);
            return null;
        });

        // ---- schedule bookings ----

        // Today's bookings still to be seen (queryType 2).
        s.route(NET_INQUIRY + "admission/queryDocAdvisoryRecordV2", r -> {
            if (r.integer("queryType", 2) != 2) throw fail(1000002, "参数queryType格式错误");
            LocalDate day = day(r);
            return page(r, bookings(r).stream().filter(a -> dayOf(a.appointAt).equals(day))
                    .map(a -> bookingRow(db, a)).collect(Collectors.toList()));
        });

        // Bookings of later days (queryType 3, gdpbStatus 1: booked, not seen yet).
        s.route(NET_INQUIRY + "admission/queryDocAdvisoryRecordV3", r -> {
            if (r.integer("queryType", 3) != 3) throw fail(1000002, "参数queryType格式错误");
            if (r.integer("gdpbStatus", 1) != 1) throw fail(1000002, "参数gdpbStatus格式错误");
            LocalDate day = day(r);
            return page(r, bookings(r).stream().filter(a -> dayOf(a.appointAt).isAfter(day))
                    .map(a -> bookingRow(db, a)).collect(Collectors.toList()));
        });

        s.route(NET_INQUIRY + "schedule/list/docOnlineSchedule", r -> schedule(db, true));
        s.route(NET_INQUIRY + "schedule/list/doctorV1", r -> schedule(db, false));
    }
}
