/* Part of the stand-in backend server: accounts, passwords, the profile and the sign-in radius. */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer s) {
        Map<String, String> smsCodes = s.sentCodes;
        Random random = new Random();

        s.publicRoute("api/personalCenter/login", r -> {
            JsonObject user = byMobile(s, r.str("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.str("password"))) {
                throw new StandInServer.ApiError(1001, "账号或密码错误");
            }
            JsonObject info = StandInServer.copy(user, "password");
            info.addProperty("token", s.openSession(user));
            return info;
        });
        s.route("api/personalCenter/logout", r -> {
            s.closeSession(r.token);
            return null;
        });
        s.publicRoute("api/commom/sendMsg", r -> {
            if (byMobile(s, r.str("mobile")) == null) {
                throw new StandInServer.ApiError(1003, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.str("mobile"), code);
            return null;
        });
        s.publicRoute("api/personalCenter/forgotPassword", r -> {
            String mobile = r.str("mobile");
            JsonObject user = byMobile(s, mobile);
            if (user == null || !r.str("verificationCode").equals(smsCodes.get(mobile))) {
                throw new StandInServer.ApiError(1004, "验证码错误");
            }
            checkNewPassword(r);
            smsCodes.remove(mobile);
            user.addProperty("password", r.str("password"));
            return null;
        });
        s.route("api/personalCenter/updatePassword", r -> {
            if (!r.user.get("password").getAsString().equals(r.str("oldPassword"))) {
                throw new StandInServer.ApiError(1005, "原密码错误");
            }
            checkNewPassword(r);
            r.user.addProperty("password", r.str("password"));
            return null;
        });
        s.route("api/personalCenter/update", r -> {
            String[][] fields = {{"username", "userName"}, {"email", "email"}, {"sex", "gender"}, {"compay", "compay"}, {"position", "position"}};
            for (String[] field : fields) {
                if (r.str(field[0]) != null) {
                    r.user.addProperty(field[1], r.str(field[0]));
                }
            }
            return null;
        });
        s.publicRoute("api/commom/distance", r -> s.db.get("signInRadius").getAsFloat());
    }

    private static void checkNewPassword(StandInServer.Req r) {
        String password = r.str("password");
        if (password == null || password.isEmpty() || !password.equals(r.str("surePassword"))) {
            throw new StandInServer.ApiError(1006, "两次密码输入不一致");
        }
    }

    private static JsonObject byMobile(StandInServer s, String mobile) {
        for (com.google.gson.JsonElement e : s.table("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
