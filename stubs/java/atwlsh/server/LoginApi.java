// Part of the stand-in for the app's backend server (see AtwlshServer): the account endpoints
// (account lookup, SMS codes, registration, logins, passwords, logout, feedback, messages).
package atwlsh.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginApi {

    /** The account area's own state (state.part(LoginApi.Accounts.class)). */
    public static class Accounts {
        /** phone + "/" + authType → when public/checkAuth accepted its code (customer/forgetPassword takes "findpwd"). */
        public final Map<String, Long> checked = new HashMap<>();
        /** The feedback received {phone, content, versionCode}, oldest first. */
        public final List<Map<String, String>> opinions = new ArrayList<>();
    }

    static final List<String> AUTH_TYPES = Arrays.asList("login", "findpwd", "repay", "loan");

    static void register(AtwlshServer s) {
        s.on("passport/usernameIsExist", LoginApi::usernameIsExist);
        s.on("public/authCode", LoginApi::authCode);
        s.on("public/checkAuth", LoginApi::checkAuth);
        s.on("customer/register", LoginApi::register);
        s.on("customer/passLogin", LoginApi::passLogin);
        s.on("customer/loginByAuthCode", LoginApi::loginByAuthCode);
        s.on("customer/forgetPassword", LoginApi::forgetPassword);
        s.on("customer/updatePassword", LoginApi::updatePassword);
        s.on("customer/logout", LoginApi::logout);
        s.on("appconfig/opinion", LoginApi::opinion);
        s.on("appconfig/msgCenter", LoginApi::msgCenter);
    }

    /** The user of the posted session; "4001" without a live one. */
    static User login(Request r) {
        User user = r.user();
        if (user == null) {
            throw new ApiError("4001", "登录已失效，请重新登录");
        }
        return user;
    }

    /** The posted phone; "4009" when it isn't a mobile number. */
    static String phone(Request r) {
        String phone = r.param("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new ApiError("4009", "请输入正确的手机号");
        }
        return phone;
    }

    /** The account of the posted phone; "4002" when there is none. */
    static User account(Request r) {
        User user = r.state.users.get(phone(r));
        if (user == null) {
            throw new ApiError("4002", "该手机号未注册，请先注册");
        }
        return user;
    }

    static Object usernameIsExist(Request r) {
        return Collections.singletonMap("flag", r.state.users.containsKey(phone(r)));
    }

    /** A fresh code per phone and authType; other types than "login" need an account. */
    static Object authCode(Request r) {
        String type = r.param("authType");
        if (!AUTH_TYPES.contains(type)) {
            throw new ApiError("4012", "验证码类型有误");
        }
        String phone = type.equals("login") ? phone(r) : account(r).phone;
        r.state.issueCode(phone, type);
        return null;
    }

    static Object checkAuth(Request r) {
        String phone = account(r).phone;
        r.state.checkCode(phone, r.param("authType"), r.param("authCode"));
        r.state.part(Accounts.class).checked.put(phone + "/" + r.param("authType"), System.currentTimeMillis());
        return null;
    }

    static Object register(Request r) {
        String phone = phone(r);
        if (r.state.users.containsKey(phone)) {
            throw new ApiError("4005", "该手机号已注册，请直接登录");
        }
        r.state.checkCode(phone, "login", r.param("authCode"));
        User user = new User(phone);
        user.password = r.param("password");
        user.registerSource = r.param("phoneChannelCode");
        user.message("欢迎注册", "欢迎您注册成为我们的用户，祝您使用愉快！");
        r.state.users.put(phone, user);
        return session(r, user);
    }

    /** Phone and password; a one-tap-login token is refused (there is no such SDK here). */
    static Object passLogin(Request r) {
        if (!r.param("token").isEmpty()) {
            throw new ApiError("4007", "暂不支持一键登录，请使用手机号登录");
        }
        User user = account(r);
        if (!user.password.equals(r.param("password"))) {
            throw new ApiError("4003", "密码错误，请重新输入");
        }
        return session(r, user);
    }

    static Object loginByAuthCode(Request r) {
        User user = account(r);
        r.state.checkCode(user.phone, "login", r.param("authCode"));
        return session(r, user);
    }

    /** Sets the new password of a phone whose "findpwd" code public/checkAuth accepted within the code's lifetime. */
    static Object forgetPassword(Request r) {
        User user = account(r);
        Long checked = r.state.part(Accounts.class).checked.remove(user.phone + "/findpwd");
        if (checked == null || System.currentTimeMillis() - checked > r.state.codeMillis) {
            throw new ApiError("9999", "验证已失效，请重新获取验证码");
        }
        user.password = newPassword(r, null);
        user.message("密码已重置", "您的登录密码已通过短信验证重置，如非本人操作请及时联系客服。");
        return null;
    }

    static Object updatePassword(Request r) {
        User user = login(r);
        if (!user.password.equals(r.param("password"))) {
            throw new ApiError("4003", "原密码错误，请重新输入");
        }
        user.password = newPassword(r, user.password);
        user.message("密码已修改", "您的登录密码已修改，如非本人操作请及时联系客服。");
        return null;
    }

    /** onePassword once twoPassword repeats it and it differs from the old one. */
    static String newPassword(Request r, String old) {
        String one = r.param("onePassword");
        if (!one.equals(r.param("twoPassword"))) {
            throw new ApiError("4006", "两次新密码输入不一致，请重新输入");
        }
        if (one.equals(old)) {
            throw new ApiError("4006", "新密码不能和原密码一样");
        }
        return one;
    }

    static Object logout(Request r) {
        login(r);
        r.state.sessions.remove(r.param("accessToken"));
        return null;
    }

    static Object opinion(Request r) {
        String content = r.param("content").trim();
        if (content.length() < 5 || content.length() > 200) {
            throw new ApiError("4011", "反馈内容需为5-200个字");
        }
        User user = r.user();
        Map<String, String> o = new LinkedHashMap<>();
        o.put("phone", user == null ? "" : user.phone);
        o.put("content", content);
        o.put("versionCode", r.param("versionCode"));
        r.state.part(Accounts.class).opinions.add(o);
        return null;
    }

    /** The user's messages, newest first. */
    static Object msgCenter(Request r) {
        List<Map<String, String>> list = new ArrayList<>(login(r).messages);
        Collections.reverse(list);
        return Collections.singletonMap("list", list);
    }

    /** Opens a session for the user and answers what the app's login paths read. */
    static Object session(Request r, User user) {
        String token = AtwlshServer.randomId();
        r.state.sessions.put(token, user);
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("face", user.face);
        base.put("phone", user.phone);
        base.put("idCard", user.idCard);
        base.put("nickName", user.nickName);
        base.put("accessToken", token);
        base.put("custName", user.custName);
        base.put("registerSource", user.registerSource);
        Map<String, Object> certify = new LinkedHashMap<>();
        certify.put("realCertify", user.realCertify);
        certify.put("faceCertify", user.faceCertify);
        certify.put("bankcardCertify", user.bankcardCertify);
        certify.put("contactCertify", user.contactCertify);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("baseInfo", base);
        data.put("certifyInfo", certify);
        return data;
    }
}
