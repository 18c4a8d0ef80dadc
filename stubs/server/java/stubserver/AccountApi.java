// Stand-in for the shop backend, which this project cannot have: the account endpoints (login by
// password, SMS code, WeChat/QQ openid, registration with its certificate uploads and approval,
// password changes, logout).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

/**
 * Accounts live in the store's "accounts" list: uid, mobile, password, token (one per account,
 * "" after logout), shop_information_id, status ("1" approved, "0" held for approval), wx_openid,
 * qq_openid and the certificate upload ids card_imgz, card_imgf, business_license,
 * health_certificate.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void install(ShopServer server) {
        server.route(AccountApi::login, "App/public/login");
        server.route(AccountApi::sendCode, "App/public/yzm", "App/public/tel_verify");
        server.route(AccountApi::phoneLogin, "App/public/phone_login");
        server.route(AccountApi::register, "app/public/resgin");
        server.route(AccountApi::upload, "app/public/uploads");
        server.route(AccountApi::addFile, "App/user/add_file");
        server.route(AccountApi::forget, "app/public/forget");
        server.route((store, call) -> openidLogin(store, call, "qq_openid"), "app/public/qq_login");
        server.route((store, call) -> openidLogin(store, call, "wx_openid"), "app/public/wx_login");
        server.route(AccountApi::logout, "App/public/logout", "user/logout");
        server.route(AccountApi::editPwd, "App/user/edit_pwd");
    }

    /**
     * mobile + password. With openid and sftype ("1" WeChat, "2" QQ) a successful login also binds
     * that openid to the account, so the next wx_login/qq_login finds it.
     */
    static JsonObject login(Store store, ShopServer.Call call) {
        String mobile = call.str("mobile");
        String password = call.str("password");
        if (mobile.isEmpty()) return fail(400, "请输入手机号");
        if (password.isEmpty()) return fail(400, "请输入密码");
        JsonObject account = store.find("accounts", "mobile", mobile);
        if (account == null) return fail(400, "该手机号未注册");
        if (!password.equals(str(account, "password"))) return fail(400, "密码错误");
        JsonObject reply = enter(store, account);
        String openid = call.str("openid");
        String sftype = call.str("sftype");
        if (reply.get("code").getAsInt() == 200 && !openid.isEmpty() && ("1".equals(sftype) || "2".equals(sftype))) {
            String key = "1".equals(sftype) ? "wx_openid" : "qq_openid";
            for (JsonElement other : store.list("accounts")) {
                if (openid.equals(str(other.getAsJsonObject(), key))) other.getAsJsonObject().addProperty(key, "");
            }
            account.addProperty(key, openid);
        }
        return reply;
    }

    /**
     * The login answer for an account whose credentials were checked: uid, token and
     * shop_information_id, or "未通过审核" while the account is held for approval. That refusal
     * still carries uid and token, which the certificate upload (add_file) needs.
     */
    private static JsonObject enter(Store store, JsonObject account) {
        if (str(account, "token").isEmpty()) account.addProperty("token", store.newToken());
        JsonObject data = new JsonObject();
        data.addProperty("uid", str(account, "uid"));
        data.addProperty("token", str(account, "token"));
        data.addProperty("shop_information_id", str(account, "shop_information_id"));
        if (!"1".equals(str(account, "status"))) {
            JsonObject reply = fail(403, "未通过审核");
            reply.add("data", data);
            return reply;
        }
        return ok("登录成功", data);
    }

    /** yzm and tel_verify: a new 6-digit code for the mobile, printed here in place of an SMS. */
    static JsonObject sendCode(Store store, ShopServer.Call call) {
        String mobile = call.str("mobile");
        if (!mobile.matches("1\\d{10}")) return fail(400, "请输入正确的手机号");
        String code = store.newSmsCode(mobile);
        System.out.println("[shop] SMS to " + mobile + ": 验证码 " + code);
        return ok("验证码发送成功", null);
    }

    /** mobile + code (the code sent by yzm). */
    static JsonObject phoneLogin(Store store, ShopServer.Call call) {
        String mobile = call.str("mobile");
        String code = call.str("code");
        if (mobile.isEmpty()) return fail(400, "请输入手机号");
        if (code.isEmpty()) return fail(400, "请输入验证码");
        JsonObject account = store.find("accounts", "mobile", mobile);
        if (account == null) return fail(400, "该手机号未注册");
        if (!store.useSmsCode(mobile, code)) return fail(400, "验证码错误");
        return enter(store, account);
    }

    /**
     * resgin: checks the code, then creates the account (held for approval) and its shop from the
     * region, market, address and position sent; answers data.user_id and data.token.
     */
    static JsonObject register(Store store, ShopServer.Call call) {
        String mobile = call.str("mobile");
        String password = call.str("password");
        if (!mobile.matches("1\\d{10}")) return fail(400, "请输入正确的手机号");
        if (password.length() < 6) return fail(400, "请输入6位以上的密码");
        if (store.find("accounts", "mobile", mobile) != null) return fail(400, "该手机号已注册");
        if (!store.useSmsCode(mobile, call.str("yzm"))) return fail(400, "验证码错误");

        String uid = String.valueOf(store.nextId("accounts", "uid"));
        String shopId = String.valueOf(store.nextId("shops", "id"));
        JsonObject shop = new JsonObject();
        shop.addProperty("id", shopId);
        shop.addProperty("uid", uid);
        shop.addProperty("shop_name", "");
        shop.addProperty("shop_logo", "");
        shop.addProperty("shop_introduction", "");
        shop.addProperty("shop_about", mobile);
        shop.addProperty("business_hours", "");
        shop.addProperty("min_money", "0");
        shop.addProperty("is_reserve", "2");
        shop.addProperty("automatic_receipt", "2");
        shop.addProperty("business_status", "3");
        shop.addProperty("market_id", call.str("market_id"));
        shop.addProperty("longitude", call.str("longitude"));
        shop.addProperty("latitude", call.str("latitude"));
        shop.addProperty("shop_address", call.str("shop_address"));
        shop.addProperty("province_id", call.str("province_id"));
        shop.addProperty("city_id", call.str("city_id"));
        shop.addProperty("county_id", call.str("county_id"));
        shop.addProperty("balance", "0.00");
        shop.addProperty("create_time", Store.now());
        store.list("shops").add(shop);

        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("mobile", mobile);
        account.addProperty("password", password);
        account.addProperty("token", store.newToken());
        account.addProperty("shop_information_id", shopId);
        account.addProperty("status", "0");
        account.addProperty("wx_openid", "");
        account.addProperty("qq_openid", "");
        for (String key : CERTIFICATES) account.addProperty(key, "");
        account.addProperty("create_time", Store.now());
        store.list("accounts").add(account);

        JsonObject data = new JsonObject();
        data.addProperty("user_id", uid);
        data.addProperty("token", str(account, "token"));
        data.addProperty("shop_information_id", shopId);
        return ok("注册成功", data);
    }

    /** Multipart part "file": keeps the bytes, answers id and the relative path pic (UploadResp). */
    static JsonObject upload(Store store, ShopServer.Call call) {
        byte[][] part = call.part("file");
        if (part == null || part[1].length == 0) {
            JsonObject reply = fail(400, "请选择要上传的文件");
            reply.addProperty("message", "请选择要上传的文件");
            return reply;
        }
        JsonObject record = store.addUpload(new String(part[0], StandardCharsets.UTF_8), part[1]);
        JsonObject reply = ok("上传成功", null);
        reply.addProperty("message", "上传成功");
        reply.add("id", record.get("id"));
        reply.add("pic", record.get("pic"));
        return reply;
    }

    private static final String[] CERTIFICATES = {"card_imgz", "card_imgf", "business_license", "health_certificate"};

    /**
     * Attaches the ID card (both sides), business licence and health certificate uploads to the
     * account. Approval is the server's decision: this stand-in approves an account as soon as all
     * four certificates are on file, so the next login succeeds.
     */
    static JsonObject addFile(Store store, ShopServer.Call call) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        if (account == null) return fail(401, "登录已失效，请重新登录");
        for (String key : CERTIFICATES) {
            if (store.upload(call.str(key)) == null) return fail(400, "请上传完整的证件照片");
        }
        for (String key : CERTIFICATES) account.addProperty(key, call.str(key));
        account.addProperty("status", "1");
        return ok("提交成功", null);
    }

    /** mobile + yzm + new password. */
    static JsonObject forget(Store store, ShopServer.Call call) {
        String mobile = call.str("mobile");
        String password = call.str("password");
        if (mobile.isEmpty()) return fail(400, "请输入手机号");
        JsonObject account = store.find("accounts", "mobile", mobile);
        if (account == null) return fail(400, "该手机号未注册");
        if (password.length() < 6) return fail(400, "请输入6位以上的密码");
        if (!store.useSmsCode(mobile, call.str("yzm"))) return fail(400, "验证码错误");
        account.addProperty("password", password);
        return ok("密码重置成功", null);
    }

    /** wx_login / qq_login: logs in the account bound to the openid; otherwise asks for binding. */
    static JsonObject openidLogin(Store store, ShopServer.Call call, String key) {
        JsonObject account = store.find("accounts", key, call.str("openid"));
        if (account == null) return fail(400, "该账号尚未绑定手机号");
        return enter(store, account);
    }

    /** Ends the token, sent in the body (App/public/logout) or as a header (GET user/logout). */
    static JsonObject logout(Store store, ShopServer.Call call) {
        String token = call.str("token");
        if (token.isEmpty() && call.header("token") != null) token = call.header("token").trim();
        JsonObject account = store.find("accounts", "token", token);
        if (account == null) return fail(401, "登录已失效");
        account.addProperty("token", "");
        return ok("退出成功", null);
    }

    /** uid + token + phone (the account's mobile) + yzm (sent by tel_verify) + new_pwd. */
    static JsonObject editPwd(Store store, ShopServer.Call call) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        if (account == null) return fail(401, "登录已失效，请重新登录");
        String phone = call.str("phone");
        String password = call.str("new_pwd");
        if (!phone.equals(str(account, "mobile"))) return fail(400, "手机号与当前账号不一致");
        if (password.length() < 6) return fail(400, "请输入6位以上的密码");
        if (!store.useSmsCode(phone, call.str("yzm"))) return fail(400, "验证码错误");
        account.addProperty("password", password);
        return ok("修改密码成功", null);
    }
}
