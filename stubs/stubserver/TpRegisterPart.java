/*
 * Stand-in for the Time account server's register side: SMS codes (sent nowhere; the last code
 * per phone is kept and a test reads it with code(phone)), register by phone with a code,
 * register by name (names unique), name check, password reset with a code and phone binding
 * with a session token and a code. Accounts are TpAccountPart's. Code types: "1" register,
 * "2" reset password, "3" bind phone.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.TpAccountPart.answer;
import static stubserver.TpAccountPart.fail;
import static stubserver.TpAccountPart.ok;

public class TpRegisterPart {

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();

    public TpRegisterPart(StubServer server) {
        this.server = server;
        server.route("/user/sendCode", this::sendCode);
        server.route("/user/register", this::register);
        server.route("/user/validUsername", p -> isEmpty(p.get("userName")) ? fail("1", "用户名不能为空")
                : taken(p.get("userName")) ? fail("1", "用户名已被注册") : answer(ok("message", "用户名可用")));
        server.route("/user/resetPwd", this::resetPwd);
        server.route("/user/bindPhone", this::bindPhone);
    }

    /** Test call: the last code sent to that phone, or null. */
    public String code(String phone) {
        return codes.get(phone);
    }

    private TpAccountPart accounts() {
        return server.part(TpAccountPart.class);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private boolean taken(String userName) {
        return accounts().account(userName) != null;
    }

    /** A right code is used up. */
    private boolean checkCode(String phone, String verCode) {
        return !isEmpty(verCode) && codes.remove(phone, verCode);
    }

    private synchronized String sendCode(Map<String, String> p) {
        String phone = p.get("userName");
        String codeType = p.get("codeType");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("1", "手机号格式不正确");
        }
        if ("1".equals(codeType) && (taken(phone) || accounts().byPhone(phone) != null)) {
            return fail("1", "该手机号已注册");
        } else if ("2".equals(codeType) && accounts().byPhone(phone) == null) {
            return fail("1", "该手机号未绑定账号");
        } else if ("3".equals(codeType) && accounts().byPhone(phone) != null) {
            return fail("1", "该手机号已被绑定");
        } else if (!"1".equals(codeType) && !"2".equals(codeType) && !"3".equals(codeType)) {
            return fail("1", "验证码类型错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return answer(ok("message", "验证码已发送", "codeType", codeType));
    }

    /** With verCode: a phone account (the phone is its name); without: a name account. */
    private synchronized String register(Map<String, String> p) {
        String userName = p.get("userName");
        String password = p.get("password");
        if (isEmpty(userName) || isEmpty(password)) {
            return fail("1", "用户名或密码不能为空");
        }
        boolean byCode = p.containsKey("verCode");
        if (byCode && accounts().byPhone(userName) != null || taken(userName)) {
            return fail("1", byCode ? "该手机号已注册" : "用户名已被注册");
        }
        if (byCode && !checkCode(userName, p.get("verCode"))) {
            return fail("1", "验证码错误");
        }
        TpAccountPart.Account a = accounts().register(userName, password);
        if (byCode) {
            a.phone = userName;
        }
        return answer(ok("userName", a.userName, "userId", a.userId, "openId", a.openId()));
    }

    private synchronized String resetPwd(Map<String, String> p) {
        String phone = p.get("userName");
        TpAccountPart.Account a = accounts().byPhone(phone);
        if (a == null) {
            return fail("1", "该手机号未绑定账号");
        }
        if (isEmpty(p.get("password"))) {
            return fail("1", "密码不能为空");
        }
        if (!checkCode(phone, p.get("verCode"))) {
            return fail("1", "验证码错误");
        }
        a.pwdMd5 = p.get("password");
        return answer(ok("message", "密码重置成功"));
    }

    private synchronized String bindPhone(Map<String, String> p) {
        String phone = p.get("userName");
        TpAccountPart.Account a = accounts().byToken(p.get("token"));
        if (a == null) {
            return fail("2", "登录已失效");
        }
        if (phone == null || accounts().byPhone(phone) != null) {
            return fail("1", "该手机号已被绑定");
        }
        if (!checkCode(phone, p.get("verCode"))) {
            return fail("1", "验证码错误");
        }
        a.phone = phone;
        a.needBindPhone = false;
        return answer(ok("message", "绑定成功"));
    }
}
