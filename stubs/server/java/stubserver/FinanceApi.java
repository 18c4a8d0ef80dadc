// Stand-in for the shop backend, which this project cannot have: the shop tab: overview, finance, withdrawals, cards, flows, notices, messages and evaluations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

/**
 * Lists of this area in the store: orders (read), flows (income and withdrawals, each with the
 * balance after it), withdrawals (status "0" processing, "1" done), banks, bank_cards, notices,
 * messages (type 2 order notices, 1 system messages; isHaveMessage 1 while unread) and evaluations
 * (stars "1".."5"; sjhf the shop's reply, "" until it answers). The shop's balance is its "balance".
 */
final class FinanceApi {

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] PAY_TYPES = {"", "支付宝", "微信", "银行卡"};

    private FinanceApi() {
    }

    static void install(ShopServer server) {
        server.route(FinanceApi::storeManagement, "App/Finance/store_management");
        server.route(FinanceApi::businessStatus, "App/usermine/edit_business_status");
        server.route(FinanceApi::financeIndex, "App/Finance/finance_index");
        server.route(FinanceApi::withdrawal, "App/Finance/withdrawal");
        server.route(FinanceApi::withdrawalList, "App/Finance/withdrawal_list");
        server.route(FinanceApi::bankCards, "App/Usermine/bank_cards");
        server.route(FinanceApi::bankList, "App/Usermine/bank_list");
        server.route(FinanceApi::addCard, "App/Usermine/add_cards");
        server.route(FinanceApi::flows, "App/refund/flowater");
        server.route(FinanceApi::noticeList, "App/notice/notice_list");
        server.route(FinanceApi::addNotice, "App/notice/add_notice");
        server.route(FinanceApi::messages, "App/refund/msg_center");
        server.route(FinanceApi::messageDetail, "App/refund/msg_detail");
        server.route(FinanceApi::evaluations, "App/Evaluate/business_evaluate");
        server.route(FinanceApi::replyEvaluation, "App/Evaluate/reply_evaluate");
    }

    // ---- helpers ----

    /** The shop named by shop_information_id when uid + token are valid and own it, else null. */
    private static JsonObject shop(Store store, ShopServer.Call call) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        if (account == null || !str(account, "shop_information_id").equals(call.str("shop_information_id"))) return null;
        return store.find("shops", "id", call.str("shop_information_id"));
    }

    private static JsonObject refused() {
        return fail(401, "登录已失效，请重新登录");
    }

    private static long number(JsonObject item, String key) {
        try {
            return Long.parseLong(str(item, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(long epochSeconds, DateTimeFormatter pattern) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneId.systemDefault()).format(pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or a bare date) as epoch seconds; fallback when empty or unreadable. */
    private static long parse(String text, long fallback) {
        try {
            return LocalDateTime.parse(text, SECONDS).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            } catch (DateTimeParseException again) {
                return fallback;
            }
        }
    }

    /** Epoch seconds of the midnight that starts the day daysAgo days before today. */
    private static long midnight(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The items of a list matching the test, newest first by the time field. */
    private static List<JsonObject> select(Store store, String list, Predicate<JsonObject> test, String time) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list(list)) {
            if (test.test(item.getAsJsonObject())) found.add(item.getAsJsonObject());
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> number(o, time)).reversed());
        return found;
    }

    /** One page (page from 1, limit rows; 20 when not sent) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, ShopServer.Call call) {
        int page = Math.max(1, (int) number(call.json(), "page"));
        int limit = call.str("limit").isEmpty() ? 20 : Math.max(1, (int) number(call.json(), "limit"));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    // ---- overview and finance ----

    /** The shop's paid orders of one day (cancelled and refunded ones left out): turnover, count, unit price. */
    private static String[] dayFigures(Store store, String shopId, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            long paid = number(order, "pay_time");
            String status = str(order, "status");
            if (shopId.equals(str(order, "shop_information_id")) && paid >= from && paid < to
                    && !"3".equals(status) && !"4".equals(status)) {
                sum = sum.add(money(str(order, "pay_price")));
                count++;
            }
        }
        BigDecimal unit = count == 0 ? BigDecimal.ZERO.setScale(2) : sum.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
        return new String[]{sum.toPlainString(), String.valueOf(count), unit.toPlainString()};
    }

    /** store_management: today's and yesterday's turnover, orders and unit price (StoreManagementResp). */
    static JsonObject storeManagement(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        String[] today = dayFigures(store, str(shop, "id"), midnight(0), midnight(-1));
        String[] yesterday = dayFigures(store, str(shop, "id"), midnight(1), midnight(0));
        JsonObject data = new JsonObject();
        data.addProperty("day_turnover", today[0]);
        data.addProperty("day_order", today[1]);
        data.addProperty("day_unit_price", today[2]);
        data.addProperty("yesterday_turnover", yesterday[0]);
        data.addProperty("yesterday_order", yesterday[1]);
        data.addProperty("yesterday_unit_price", yesterday[2]);
        return ok("获取成功", data);
    }

    /** edit_business_status: type 1 open, 2 taking bookings, 3 resting, kept as the shop's business_status. */
    static JsonObject businessStatus(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        String type = call.str("type");
        if (!type.matches("[123]")) return fail(400, "营业状态错误");
        shop.addProperty("business_status", type);
        return ok("修改成功", null);
    }

    /**
     * finance_index: total and today's income (the shop's income flows), today's settled orders
     * (income flows of today) and the balance (FinanceResp; TixianActivity reads balance alone).
     */
    static JsonObject financeIndex(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        BigDecimal day = BigDecimal.ZERO.setScale(2);
        int dayCount = 0;
        for (JsonElement item : store.list("flows")) {
            JsonObject flow = item.getAsJsonObject();
            BigDecimal amount = money(str(flow, "money"));
            if (!str(shop, "id").equals(str(flow, "shop_information_id")) || amount == null || amount.signum() <= 0) continue;
            sum = sum.add(amount);
            if (number(flow, "create_time") >= midnight(0)) {
                day = day.add(amount);
                if (!str(flow, "order_id").isEmpty()) dayCount++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum_money", sum.toPlainString());
        data.addProperty("day_money", day.toPlainString());
        data.addProperty("day_count_order", String.valueOf(dayCount));
        data.addProperty("balance", money(str(shop, "balance")).toPlainString());
        return ok("获取成功", data);
    }

    /**
     * withdrawal: money, bank_card_id (one of the account's cards) and pay_type (1 支付宝, 2 微信,
     * 3 银行卡). Lowers the balance, records the withdrawal (processing) and its flow.
     */
    static JsonObject withdrawal(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        BigDecimal amount = money(call.str("money"));
        BigDecimal balance = money(str(shop, "balance"));
        JsonObject card = store.find("bank_cards", "id", call.str("bank_card_id"));
        if (amount == null || amount.signum() <= 0) return fail(400, "请输入提现金额");
        if (amount.compareTo(balance) > 0) return fail(400, "可提现金额不足");
        if (card == null || !call.str("uid").equals(str(card, "uid"))) return fail(400, "请选择银行卡");
        if (!call.str("pay_type").matches("[123]")) return fail(400, "请选择提现方式");
        String left = balance.subtract(amount).toPlainString();
        shop.addProperty("balance", left);
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(store.nextId("withdrawals", "id")));
        record.addProperty("uid", call.str("uid"));
        record.addProperty("shop_information_id", str(shop, "id"));
        record.addProperty("bank_card_id", str(card, "id"));
        record.addProperty("money", amount.toPlainString());
        record.addProperty("pay_type", number(call.json(), "pay_type"));
        record.addProperty("status", "0");
        record.addProperty("create_time", Store.now());
        store.list("withdrawals").add(record);
        JsonObject flow = new JsonObject();
        flow.addProperty("id", String.valueOf(store.nextId("flows", "id")));
        flow.addProperty("uid", call.str("uid"));
        flow.addProperty("shop_information_id", str(shop, "id"));
        flow.addProperty("title", "余额提现");
        flow.addProperty("money", "-" + amount.toPlainString());
        flow.addProperty("balance", left);
        flow.addProperty("create_time", Store.now());
        flow.addProperty("withdrawal_id", str(record, "id"));
        store.list("flows").add(flow);
        return ok("提现申请已提交", null);
    }

    /** withdrawal_list: the shop's withdrawals, newest first, each as one line of text in title. */
    static JsonObject withdrawalList(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        JsonArray rows = new JsonArray();
        for (JsonObject w : page(select(store, "withdrawals", o -> str(shop, "id").equals(str(o, "shop_information_id")), "create_time"), call)) {
            JsonObject card = store.find("bank_cards", "id", str(w, "bank_card_id"));
            String number = str(card, "bank_card");
            String bank = str(store.find("banks", "id", str(card, "bank_id")), "title");
            int payType = (int) number(w, "pay_type");
            JsonObject row = new JsonObject();
            row.addProperty("id", str(w, "id"));
            row.addProperty("title", format(number(w, "create_time"), MINUTES) + " 提现" + str(w, "money") + "元 "
                    + (payType > 0 && payType < 4 ? PAY_TYPES[payType] : "") + " " + bank
                    + (number.length() >= 4 ? "(" + number.substring(number.length() - 4) + ")" : "")
                    + " " + state(w));
            row.addProperty("create_time", number(w, "create_time") * 1000L);
            rows.add(row);
        }
        return ok(rows.size() == 0 ? "暂无提现记录" : "获取成功", rows);
    }

    // ---- cards ----

    private static JsonObject cardRow(Store store, JsonObject card) {
        JsonObject bank = store.find("banks", "id", str(card, "bank_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", str(card, "id"));
        row.addProperty("title", str(bank, "title"));
        row.addProperty("bj_color", str(bank, "bj_color"));
        row.addProperty("bank_card", str(card, "bank_card"));
        row.addProperty("type", number(card, "type"));
        return row;
    }

    /** bank_cards: the account's cards of the type asked (ProInfo: id, title, bj_color, bank_card). */
    static JsonObject bankCards(Store store, ShopServer.Call call) {
        if (store.account(call.str("uid"), call.str("token")) == null) return refused();
        JsonArray rows = new JsonArray();
        for (JsonElement item : store.list("bank_cards")) {
            JsonObject card = item.getAsJsonObject();
            if (call.str("uid").equals(str(card, "uid")) && (call.str("type").isEmpty() || call.str("type").equals(str(card, "type")))) {
                rows.add(cardRow(store, card));
            }
        }
        return ok("获取成功", rows);
    }

    /** bank_list: the banks a card can be added for (ProInfo: id, title, bj_color). */
    static JsonObject bankList(Store store, ShopServer.Call call) {
        return ok("获取成功", store.list("banks"));
    }

    /** add_cards: bank_id, bank_card, real_name, mobile and verify (the code tel_verify sent to it). */
    static JsonObject addCard(Store store, ShopServer.Call call) {
        if (store.account(call.str("uid"), call.str("token")) == null) return refused();
        String number = call.str("bank_card").replace(" ", "");
        if (!number.matches("\\d{12,19}")) return fail(400, "请输入正确的银行卡号");
        if (store.find("banks", "id", call.str("bank_id")) == null) return fail(400, "请选择银行");
        if (call.str("real_name").isEmpty()) return fail(400, "请输入开户行姓名");
        if (store.find("bank_cards", "bank_card", number) != null) return fail(400, "该银行卡已绑定");
        if (!store.useSmsCode(call.str("mobile"), call.str("verify"))) return fail(400, "验证码错误");
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(store.nextId("bank_cards", "id")));
        card.addProperty("uid", call.str("uid"));
        card.addProperty("bank_id", call.str("bank_id"));
        card.addProperty("bank_card", number);
        card.addProperty("real_name", call.str("real_name"));
        card.addProperty("mobile", call.str("mobile"));
        card.addProperty("type", call.str("type").isEmpty() ? 2 : number(call.json(), "type"));
        card.addProperty("create_time", Store.now());
        store.list("bank_cards").add(card);
        return ok("添加成功", cardRow(store, card));
    }

    /** A withdrawal's state as the shop reads it. */
    private static String state(JsonObject withdrawal) {
        return "1".equals(str(withdrawal, "status")) ? "已到账" : "处理中";
    }

    // ---- flows ----

    /**
     * flowater: the account's income and expense flows from start_time to end_time (either may be
     * left out), newest first (ProInfo: title, money, balance, create_time in milliseconds, and a
     * withdrawal's status).
     */
    static JsonObject flows(Store store, ShopServer.Call call) {
        String uid = call.str("uid");
        long from = parse(call.str("start_time"), Long.MIN_VALUE);
        long to = parse(call.str("end_time"), Long.MAX_VALUE);
        JsonArray rows = new JsonArray();
        for (JsonObject flow : page(select(store, "flows", o -> !uid.isEmpty() && uid.equals(str(o, "uid"))
                && number(o, "create_time") >= from && number(o, "create_time") <= to, "create_time"), call)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(flow, "id"));
            row.addProperty("title", str(flow, "title"));
            row.addProperty("money", str(flow, "money"));
            row.addProperty("balance", str(flow, "balance"));
            row.addProperty("create_time", number(flow, "create_time") * 1000L);
            JsonObject withdrawal = store.find("withdrawals", "id", str(flow, "withdrawal_id"));
            if (withdrawal != null) row.addProperty("status", state(withdrawal));
            rows.add(row);
        }
        return ok(rows.size() == 0 ? "暂无收支记录" : "获取成功", rows);
    }

    // ---- notices and messages ----

    /** notice_list: the shop's notices, newest first, create_time as "yyyy-MM-dd HH:mm:ss" (NoticeResp). */
    static JsonObject noticeList(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        JsonArray rows = new JsonArray();
        for (JsonObject notice : select(store, "notices", o -> str(shop, "id").equals(str(o, "shop_information_id")), "create_time")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(notice, "id"));
            row.addProperty("content", str(notice, "content"));
            row.addProperty("create_time", format(number(notice, "create_time"), SECONDS));
            rows.add(row);
        }
        return ok("获取成功", rows);
    }

    /** add_notice: content, with the create_time the app sends ("yyyy-MM-dd HH:mm:ss"). */
    static JsonObject addNotice(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        if (call.str("content").isEmpty()) return fail(400, "请输入公告内容");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", String.valueOf(store.nextId("notices", "id")));
        notice.addProperty("shop_information_id", str(shop, "id"));
        notice.addProperty("content", call.str("content"));
        notice.addProperty("create_time", parse(call.str("create_time"), Store.now()));
        store.list("notices").add(notice);
        return ok("发布成功", null);
    }

    /** msg_center: the shop's (id) messages of one type, newest first (ProInfo). */
    static JsonObject messages(Store store, ShopServer.Call call) {
        String shopId = call.str("id");
        String type = call.str("type");
        if (store.find("shops", "id", shopId) == null) return fail(400, "店铺不存在");
        JsonArray rows = new JsonArray();
        for (JsonObject message : page(select(store, "messages", o -> shopId.equals(str(o, "shop_information_id"))
                && (type.isEmpty() || type.equals(str(o, "type"))), "add_time"), call)) {
            rows.add(message);
        }
        return ok(rows.size() == 0 ? "暂无消息" : "获取成功", rows);
    }

    /** msg_detail: one message by id, which is read from now on. */
    static JsonObject messageDetail(Store store, ShopServer.Call call) {
        JsonObject message = store.find("messages", "id", call.str("id"));
        if (message == null) return fail(400, "消息不存在");
        message.addProperty("isHaveMessage", 0);
        return ok("获取成功", message);
    }

    // ---- evaluations ----

    private static int stars(JsonObject evaluation) {
        return (int) number(evaluation, "stars");
    }

    /**
     * business_evaluate: type "0" all, "1" awaiting a reply, "2" with content, "3" newest first,
     * "4" good (4-5 stars), "5" medium (3), "6" bad (1-2); the counts are over all the shop's
     * evaluations (PingJiaResp).
     */
    static JsonObject evaluations(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        String type = call.str("type");
        List<JsonObject> all = new ArrayList<>();
        int good = 0, medium = 0, bad = 0;
        for (JsonElement item : store.list("evaluations")) {
            JsonObject e = item.getAsJsonObject();
            if (!str(shop, "id").equals(str(e, "shop_information_id"))) continue;
            all.add(e);
            if (stars(e) >= 4) good++;
            else if (stars(e) == 3) medium++;
            else bad++;
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject e : all) {
            if ("1".equals(type) && !str(e, "sjhf").isEmpty()) continue;
            if ("2".equals(type) && str(e, "content").isEmpty()) continue;
            if ("4".equals(type) && stars(e) < 4 || "5".equals(type) && stars(e) != 3 || "6".equals(type) && stars(e) > 2) continue;
            shown.add(e);
        }
        if ("3".equals(type)) shown.sort(Comparator.comparingLong((JsonObject o) -> number(o, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : page(shown, call)) {
            JsonObject customer = store.find("customers", "uid", str(e, "uid"));
            JsonObject order = store.find("orders", "id", str(e, "order_id"));
            StringBuilder goods = new StringBuilder();
            if (order != null && order.has("list")) {
                for (JsonElement g : order.getAsJsonArray("list")) {
                    if (goods.length() > 0) goods.append("、");
                    goods.append(str(g.getAsJsonObject(), "shopname")).append("x").append(str(g.getAsJsonObject(), "nums"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("comment_id", str(e, "comment_id"));
            row.addProperty("create_time", format(number(e, "create_time"), MINUTES));
            row.addProperty("icon", str(customer, "icon"));
            row.addProperty("nickname", str(customer, "nickname"));
            row.addProperty("stars", str(e, "stars"));
            row.addProperty("content", str(e, "content"));
            row.add("imgarr", e.has("imgarr") ? e.get("imgarr") : new JsonArray());
            row.add("mparr", e.has("mparr") ? e.get("mparr") : new JsonArray());
            row.addProperty("order_id", order == null ? str(e, "order_id") : str(order, "ordernumber"));
            row.addProperty("pay_time", order == null ? "" : format(number(order, "pay_time"), MINUTES));
            row.addProperty("list", goods.toString());
            row.addProperty("sjhf", str(e, "sjhf"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", String.valueOf(all.size()));
        data.addProperty("praise", String.valueOf(good));
        data.addProperty("z_praise", String.valueOf(medium));
        data.addProperty("c_praise", String.valueOf(bad));
        return ok("获取成功", data);
    }

    /** reply_evaluate: comment_id + content, kept as the evaluation's sjhf (one reply each). */
    static JsonObject replyEvaluation(Store store, ShopServer.Call call) {
        JsonObject shop = shop(store, call);
        if (shop == null) return refused();
        JsonObject evaluation = store.find("evaluations", "comment_id", call.str("comment_id"));
        if (evaluation == null || !str(shop, "id").equals(str(evaluation, "shop_information_id"))) return fail(400, "评价不存在");
        if (call.str("content").isEmpty()) return fail(400, "请输入回复内容");
        if (!str(evaluation, "sjhf").isEmpty()) return fail(400, "该评价已回复");
        evaluation.addProperty("sjhf", call.str("content"));
        evaluation.addProperty("reply_time", Store.now());
        return ok("回复成功", null);
    }
}
