/*
 * Holds in memory a seed of one organ, one doctor with a login account, and three patients. reset
 * rebuilds that seed, and before doing so it clears sessions, SMS codes, captchas and files and
 * calls each listed API class's reset. Login issues a random-token session carrying an IM
 * signature. SMS codes are six digits and valid five minutes, and sends are counted per phone over
 * a ten-minute window. A code is removed once it is used, once it is found expired, or at the
 * fifth wrong try. Signatures are a Base64url payload plus an HMAC-SHA256 under a key drawn when
 * the store is built, so a new store rejects an earlier store's signatures.
 */
package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.fail;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The data of the back-end replacement, in memory, and what endpoints do with it. Callers hold the
 * store's lock (the server takes it around every handler). {@link #reset()} puts the seed back.
 */
public final class Store {
    /** The seeded doctor's account and password (the server can't check a password: see LoginApi). */
    public static final String SEED_ACCOUNT = "13800138000";
    public static final String SEED_PASSWORD = "Doctor@123";
    public static final long SMS_VALID_MS = 5 * 60_000;
    /** Seconds before the app may ask for another code (its countdown). */
    public static final int SMS_RESEND_S = 60;
    /** Codes sent to one phone within SMS_WINDOW_MS before a slider check is needed. */
    public static final int SMS_FREE = 3;
    public static final long SMS_WINDOW_MS = 10 * 60_000;

    public static final class Organ {
        public String organId, organCode, organName, organLogo;
    }

    public static final class Doctor {
        public String doctorId, doctorCode, doctorName, title, deptCode, deptName, organId, organCode, portrait, imAccount;
        public int gender;
    }

    public static final class Account {
        public String accountId, accountNo, userId, name, nickName, mobile;
        /** The last password ciphertext set by a reset (RSA, Base64); empty in the seed. */
        public String passwordCipher;
        public int userType = 1;
        public Doctor doctor;
    }

    public static final class Patient {
        public String patientId, name, birthDate, mobile, cardNo, credNo, imAccount;
        public int gender, age;
    }

    public static final class Session {
        public String token, deviceUUID, userSig;
        public Account account;
        public long issuedAt;
    }

    public static final class SmsCode {
        public String authKey, phone, tempCode, code;
        public long expiresAt;
        public int wrongTries;
    }

    final SecureRandom random = new SecureRandom();
    private final byte[] sigKey = new byte[32];
    public final Map<String, Organ> organs = new LinkedHashMap<>();
    public final Map<String, Doctor> doctors = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Patient> patients = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, List<Long>> smsTimes = new HashMap<>();
    public final Map<String, Captcha> captchas = new HashMap<>();
    public String lastSmsCode;
    public final Map<String, String> lastSmsByPhone = new HashMap<>();

    public Store() {
        random.nextBytes(sigKey);
        reset();
    }

    public void reset() {
        organs.clear();
        doctors.clear();
        accounts.clear();
        patients.clear();
        sessions.clear();
        smsCodes.clear();
        smsTimes.clear();
        captchas.clear();
        lastSmsCode = null;
        lastSmsByPhone.clear();
        StubServer.files.clear();
        WorkApi.reset();
        EmrApi.reset();
        PresApi.reset();
        HomeApi.reset();
        OrdersApi.reset();
        ExamApi.reset();
        ImApi.reset();

        Organ o = new Organ();
        o.organId = "1001";
        o.organCode = "DYSRMYY";
        o.organName = "示例市人民医院";
        o.organLogo = "";
        organs.put(o.organId, o);

        Doctor d = new Doctor();
        d.doctorId = "20001";
        d.doctorCode = "D20001";
        d.doctorName = "张明";
        d.gender = 1;
        d.title = "主治医师";
        d.deptCode = "NK01";
        d.deptName = "心内科";
        d.organId = o.organId;
        d.organCode = o.organCode;
        d.portrait = "";
        d.imAccount = "doc_20001";
        doctors.put(d.doctorId, d);

        Account a = new Account();
        a.accountId = "30001";
        a.accountNo = SEED_ACCOUNT;
        a.userId = "40001";
        a.name = d.doctorName;
        a.nickName = d.doctorName;
        a.mobile = SEED_ACCOUNT;
        a.passwordCipher = "";
        a.doctor = d;
        accounts.put(a.accountNo, a);

        patient("50001", "李华", 1, "1980-03-12", "13900000001", "pat_50001");
        patient("50002", "王芳", 2, "1992-07-25", "13900000002", "pat_50002");
        patient("50003", "赵磊", 1, "2015-11-02", "13900000003", "pat_50003");
    }

    private void patient(String id, String name, int gender, String birth, String mobile, String im) {
        Patient p = new Patient();
        p.patientId = id;
        p.name = name;
        p.gender = gender;
        p.birthDate = birth;
        p.age = java.time.Period.between(java.time.LocalDate.parse(birth), java.time.LocalDate.now()).getYears();
        p.mobile = mobile;
        p.cardNo = "C" + id;
        p.credNo = "51060" + birth.replace("-", "") + id.substring(1);
        p.imAccount = im;
        patients.put(id, p);
    }

    public Account account(String accountNo) {
        Account a = accounts.get(accountNo);
        if (a == null) throw fail(1130001, "账号不存在");
        return a;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Session login(Account a, String deviceUUID) {
        Session s = new Session();
        s.token = newId();
        s.account = a;
        s.deviceUUID = deviceUUID;
        s.issuedAt = System.currentTimeMillis();
        s.userSig = userSig(a.doctor.imAccount);
        sessions.put(s.token, s);
        return s;
    }

    /** Drops every session of the account (after a password change). */
    public void logoutAll(Account a) {
        sessions.values().removeIf(s -> s.account == a);
    }

    // ---- SMS codes ----

    /** Codes sent to the phone within the window. */
    public int smsSentRecently(String phone) {
        long now = System.currentTimeMillis();
        List<Long> times = smsTimes.computeIfAbsent(phone, k -> new ArrayList<>());
        times.removeIf(t -> t < now - SMS_WINDOW_MS);
        return times.size();
    }

    /** Makes a code; there is no SMS here, so the code goes to the log (and to tests). */
    public SmsCode sendSms(String phone, String tempCode) {
        SmsCode c = new SmsCode();
        c.authKey = newId();
        c.phone = phone;
        c.tempCode = tempCode;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiresAt = System.currentTimeMillis() + SMS_VALID_MS;
        smsCodes.put(c.authKey, c);
        smsSentRecently(phone);
        smsTimes.get(phone).add(System.currentTimeMillis());
        lastSmsCode = c.code;
        lastSmsByPhone.put(phone, c.code);
        System.out.println("SMS code for " + phone + ": " + c.code);
        return c;
    }

    /** Checks a code sent for this phone and purpose; a right one is used up. */
    public void useSms(String authKey, String phone, String code, String tempCode) {
        SmsCode c = smsCodes.get(authKey);
        if (c == null || !c.phone.equals(phone) || !c.tempCode.equals(tempCode)) {
            throw fail(1130011, "验证码无效，请重新获取");
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            smsCodes.remove(authKey);
            throw fail(1130012, "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            if (++c.wrongTries >= 5) smsCodes.remove(authKey);
            throw fail(1130013, "验证码错误");
        }
        smsCodes.remove(authKey);
    }

    // ---- IM user sig: issued by this server, checkable by it ----

    public String userSig(String imAccount) {
        long expires = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        String payload = imAccount + ":" + expires;
        return b64(payload.getBytes(StandardCharsets.UTF_8)) + "." + b64(hmac(payload));
    }

    public boolean checkUserSig(String imAccount, String sig) {
        int dot = sig == null ? -1 : sig.indexOf('.');
        if (dot < 0) return false;
        String payload = new String(Base64.getUrlDecoder().decode(sig.substring(0, dot)), StandardCharsets.UTF_8);
        long expires = Long.parseLong(payload.substring(payload.lastIndexOf(':') + 1));
        return payload.equals(imAccount + ":" + expires) && b64(hmac(payload)).equals(sig.substring(dot + 1))
                && expires > System.currentTimeMillis() / 1000;
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
