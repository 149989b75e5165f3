// Replacement backend (stubs/server): sign-in by SMS code or password, passwords, session, account
// and the personal centre (/driver/user/...).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class AccountApi {
    private static final String[] USER_KEYS = {"accessToken", "id", "checkState", "isAuthentication", "isDriverType",
            "isSetPassWord", "checkReason", "lockingReason", "name", "photo", "telephone", "createTime", "updateTime",
            "onlineState"};
    private static final Random RANDOM = new Random();

    static MockResponse handle(Req r, String call) {
        JSONObject d = r.driver;
        switch (call) {
            case "user/sendmessage": {
                if (!r.str("phone").matches("1\\d{10}")) {
                    return fail("请输入正确的手机号");
                }
                String uuid = UUID.randomUUID().toString(), code = String.format("%06d", RANDOM.nextInt(1000000));
                State.pending.put(uuid, new JSONObject().fluentPut("phone", r.str("phone")).fluentPut("code", code)
                        .fluentPut("time", System.currentTimeMillis()));
                State.lastCode.put(r.str("phone"), code);
                System.out.println("[backend] SMS to " + r.str("phone") + ": verification code " + code);
                return ok(new JSONObject().fluentPut("uuid", uuid));
            }
            case "user/logincode": {
                String error = checkCode(r);
                if (error != null) {
                    return fail(error);
                }
                d = State.driver(r.str("phone"));
                if (d == null) {
                    d = newDriver(r.str("phone"));
                }
                return ok(signIn(d));
            }
            case "user/loginpassword":
                d = State.driver(r.str("phone"));
                if (d == null || r.str("password").isEmpty() || !r.str("password").equals(d.getString("password"))) {
                    return fail("手机号或密码错误");
                }
                return ok(signIn(d));
            case "user/forgetpassword": {
                // The password is checked first, so a refused password leaves the code unused.
                String error = checkPassword(r);
                if (error == null) {
                    error = checkCode(r);
                }
                d = State.driver(r.str("phone"));
                if (error == null && d == null) {
                    error = "该手机号未注册";
                }
                return error != null ? fail(error) : setPassword(r, d);
            }
            case "user/setpassword":
                return setPassword(r, d);
            case "user/outlogin":
                d.remove("accessToken");
                return ok(null);
            case "user/cancel":
                State.data.getJSONArray("drivers").remove(d);
                return ok(null);
            case "user/info":
                return ok(userInfo(d));
            case "user/center": {
                return ok(State.pick(d, "name", "photo", "telephone", "plateNo", "availableBalance", "isDriverType")
                        .fluentPut("overOrderSum", d.getJSONArray("bills").size()).fluentPut("serviceTel", State.data.get("serviceTel")));
            }
            default:
                return notFound();
        }
    }

    /** Checks phone, code and uuid against a code sent in the last 5 minutes, and uses it up. */
    private static String checkCode(Req r) {
        JSONObject sms = State.pending.get(r.str("uuid"));
        if (sms == null || !sms.getString("phone").equals(r.str("phone")) || !sms.getString("code").equals(r.str("code"))) {
            return "验证码错误";
        }
        State.pending.remove(r.str("uuid"));
        return System.currentTimeMillis() - sms.getLongValue("time") > 5 * 60 * 1000 ? "验证码已过期，请重新获取" : null;
    }

    private static String checkPassword(Req r) {
        if (r.str("password").length() < 6) {
            return "密码不能少于6位";
        }
        return r.str("password").equals(r.str("confirmPassword")) ? null : "两次输入的密码不一致";
    }

    private static MockResponse setPassword(Req r, JSONObject d) {
        String error = checkPassword(r);
        if (error != null) {
            return fail(error);
        }
        d.put("password", r.str("password"));
        d.put("isSetPassWord", 1);
        d.put("updateTime", State.now());
        return ok(userInfo(d));
    }

    private static JSONObject signIn(JSONObject d) {
        d.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        return userInfo(d);
    }

    static JSONObject userInfo(JSONObject d) {
        return State.pick(d, USER_KEYS).fluentPut("isReadStateCount",
                d.getJSONArray("messages").stream().filter(m -> ((JSONObject) m).getIntValue("readState") == 0).count());
    }

    private static JSONObject newDriver(String phone) {
        JSONObject d = new JSONObject().fluentPut("id", State.nextId("")).fluentPut("telephone", phone).fluentPut("name", "")
                .fluentPut("createTime", State.now()).fluentPut("identities", new JSONObject());
        for (String key : new String[]{"checkState", "isAuthentication", "isDriverType", "isSetPassWord", "onlineState",
                "availableBalance", "balance", "outBalance"}) {
            d.put(key, 0);
        }
        for (String key : new String[]{"cards", "bills", "withdrawals", "messages"}) {
            d.put(key, new JSONArray());
        }
        State.data.getJSONArray("drivers").add(d);
        return d;
    }
}
