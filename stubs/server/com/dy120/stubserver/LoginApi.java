/*
 * Registers the login routes on a StubServer and keeps their state in the shared Store: accounts,
 * sessions, SMS codes and slider captchas. getauthcode sends a code directly until Store.SMS_FREE
 * codes have gone to the phone recently. After that it answers needSlider, and only
 * getauthcodewithslider sends one, once the slider offset matches a captcha from getsliderimage
 * issued for the same phone. A captcha is dropped when solved, expired or asked for by another
 * phone, or after Captcha.TRIES misses. Resetting a password ends all of the account's sessions.
 */
package com.dy120.stubserver;

import static com.dy120.stubserver.StubServer.HOSPLAT;
import static com.dy120.stubserver.StubServer.fail;

import com.google.gson.JsonObject;
import java.util.Base64;

/**
 * Login endpoints: password and SMS login, SMS codes (with the slider check after a few codes),
 * password reset, logout. Passwords come RSA-encrypted with the app's 1024-bit public key; with no
 * private key here the server only checks that a password is such a ciphertext (128 bytes).
 */
final class LoginApi {
    static final String LOGIN_SMS = "HYT_ACCOUNT_LOGIN";
    static final String RESET_SMS = "HYT_BACK_PWD";

    private LoginApi() {}

    static void register(StubServer s) {
        Store db = s.store;

        s.open(HOSPLAT + "usercenter/account/doctorlogin", r -> {
            String accountNo = r.need("accountNo");
            String password = r.need("password");
            Store.Account a = db.account(accountNo);
            requireCipher(password);
            return loginRes(db, db.login(a, r.str("loginDeviceUUID")));
        });

        s.open(HOSPLAT + "usercenter/account/login/sms", r -> {
            Store.Account a = db.account(r.need("accountNo"));
            db.useSms(r.need("authKey"), a.accountNo, r.need("authCode"), LOGIN_SMS);
            return loginRes(db, db.login(a, r.str("loginDeviceUUID")));
        });

        s.open(HOSPLAT + "pushcenter/getauthcode", r -> {
            String phone = phone(r);
            String tempCode = r.str("tempCode") == null ? "" : r.str("tempCode");
            checkAccountFor(db, tempCode, phone, r.bool("needCheck"));
            int sent = db.smsSentRecently(phone);
            if (sent >= Store.SMS_FREE) {
                // Too many codes lately: the app has to pass the slider check (getauthcodewithslider).
                return Json.obj("canNext", false, "currentIndex", sent, "exprieTime", 0, "needSlider", true);
            }
            Store.SmsCode c = db.sendSms(phone, tempCode);
            return Json.obj("authKey", c.authKey, "canNext", true, "currentIndex", sent + 1,
                    "exprieTime", Store.SMS_RESEND_S, "needSlider", false);
        });

        s.open(HOSPLAT + "customer/image/getsliderimage", r -> {
            String phone = phone(r);
            long now = System.currentTimeMillis();
            db.captchas.values().removeIf(c -> c.expiresAt < now);
            Captcha c = new Captcha(db.newId(), phone, db.random);
            db.captchas.put(c.bizSeq, c);
            return Json.obj("bgImage", c.bgImage, "sliderImage", c.sliderImage, "initX", 0, "initY", c.gapY,
                    "sliderWidth", Captcha.PIECE, "sliderHeight", Captcha.PIECE, "bizSeq", c.bizSeq,
                    "bgWidth", Captcha.WIDTH, "bgHeight", Captcha.HEIGHT);
        });

        s.open(HOSPLAT + "pushcenter/getauthcodewithslider", r -> {
            String phone = phone(r);
            String tempCode = r.need("tempCode");
            String bizSeq = r.str("bizSeq");
            Captcha c = bizSeq == null ? null : db.captchas.get(bizSeq);
            if (c == null || !c.phone.equals(phone) || c.expiresAt < System.currentTimeMillis()) {
                if (c != null) db.captchas.remove(bizSeq);
                return slideRes(db, phone, null, true);
            }
            if (!c.matches(r.integer("opX", Integer.MIN_VALUE / 2))) {
                boolean refresh = ++c.tries >= Captcha.TRIES;
                if (refresh) db.captchas.remove(bizSeq);
                return slideRes(db, phone, null, refresh);
            }
            db.captchas.remove(bizSeq);
            checkAccountFor(db, tempCode, phone, r.bool("needCheck"));
            return slideRes(db, phone, db.sendSms(phone, tempCode).authKey, false);
        });

        s.open(HOSPLAT + "usercenter/account/resetpassword", r -> {
            Store.Account a = db.account(r.need("accountNo"));
            String password = r.need("passwordNew");
            requireCipher(password);
            if (r.str("confirmPassword") != null) requireCipher(r.str("confirmPassword"));
            db.useSms(r.need("authKey"), a.accountNo, r.need("authCode"), RESET_SMS);
            a.passwordCipher = password;
            db.logoutAll(a);
            return null;
        });

        s.route(HOSPLAT + "usercenter/account/logout", r -> {
            db.sessions.remove(r.token);
            return null;
        });
    }

    static String phone(StubServer.Req r) {
        String phone = r.need("phoneNum");
        if (!phone.matches("1\\d{10}")) throw fail(1130003, "手机号格式不正确");
        return phone;
    }

    /** Login and reset codes (or any, when the app asks for the check) go to registered phones only. */
    static void checkAccountFor(Store db, String tempCode, String phone, boolean needCheck) {
        if ((needCheck || LOGIN_SMS.equals(tempCode) || RESET_SMS.equals(tempCode)) && !db.accounts.containsKey(phone)) {
            throw fail(1130004, "该手机号未注册");
        }
    }

    /** An RSA-1024 ciphertext in Base64 is 128 bytes; anything else is refused. */
    static void requireCipher(String password) {
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(password);
        } catch (IllegalArgumentException e) {
            b = null;
        }
        if (b == null || b.length != 128) throw fail(1130002, "密码须为RSA加密后的密文");
    }

    static JsonObject slideRes(Store db, String phone, String authKey, boolean refresh) {
        boolean ok = authKey != null;
        return Json.obj("authKey", authKey, "reFresh", refresh, "success", ok, "exprieTime", ok ? Store.SMS_RESEND_S : 0,
                "currentIndex", db.smsSentRecently(phone), "canNext", ok, "needSlider", !ok);
    }

    static JsonObject loginRes(Store db, Store.Session s) {
        Store.Account a = s.account;
        Store.Doctor d = a.doctor;
        Store.Organ organ = db.organs.get(d.organId);
        return Json.obj("accountId", a.accountId, "accountNo", a.accountNo, "accountStatus", 1, "approve", true,
                "contactMobile", a.mobile, "name", a.name, "nickName", a.nickName, "headPortrait", d.portrait,
                "token", s.token, "userId", a.userId, "userType", a.userType,
                "doctorLoginInfo", Json.obj("baseOrganId", d.organId, "baseOrganCode", d.organCode,
                        "doctorId", d.doctorId, "doctorCode", d.doctorCode, "doctorName", d.doctorName,
                        "gender", d.gender, "portrait", d.portrait),
                "pwdCheckResult", Json.obj("pass", true, "reason", "", "rule", ""),
                "sdkLogin", Json.obj("login", 1, "sig", s.userSig, "thirdSdk", "TIM", "thirdSdkAccount", d.imAccount),
                "userInfoRespVO", Json.obj("accountId", a.accountId, "accountNo", a.accountNo, "accountStatus", "1",
                        "accountStatusDesc", "正常", "contactMobile", a.mobile, "registerMobile", a.mobile,
                        "doctorId", d.doctorId, "gender", String.valueOf(d.gender), "headPortrait", d.portrait,
                        "name", a.name, "nickName", a.nickName, "realnameStatus", "1", "unit", organ == null ? null : organ.organName,
                        "userId", a.userId, "userStatus", 1));
    }
}
