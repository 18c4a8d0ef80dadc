// Stand-in for the shop backend, which this project cannot have: the promotions and the analyses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

final class PromotionApi {

    /** commodity_analysis sends no limit: the stand-in pages by 5. */
    private static final int PAGE = 5;
    /** The editors send dates as "y-M-d" without zero padding ("2025-1-5"). */
    private static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter DAY_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private PromotionApi() {
    }

    static void install(ShopServer server) {
        server.route(PromotionApi::discountList, "App/coupon/discount_list");
        server.route(PromotionApi::newFullReduction, "App/coupon/new_ull_reduction");
        server.route(PromotionApi::newCoupon, "App/coupon/new_coupon");
        server.route(PromotionApi::newDiscount, "App/coupon/new_discount");
        server.route(PromotionApi::commodityAnalysis, "App/Finance/commodity_analysis");
        server.route(PromotionApi::customerAnalysis, "App/refund/customer_analysis");
        server.route(PromotionApi::businessAnalysis, "App/Finance/more_business_analysis");
    }

    /** The shop id when uid + token name an account of shop_information_id, else null. */
    private static String shop(Store store, ShopServer.Call call) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        String shop = call.str("shop_information_id");
        return account != null && shop.equals(str(account, "shop_information_id")) ? shop : null;
    }

    private static JsonObject expired() {
        return fail(401, "登录已失效，请重新登录");
    }

    private static List<JsonObject> ofShop(Store store, String list, String shop) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list(list)) {
            if (shop.equals(str(item.getAsJsonObject(), "shop_information_id"))) found.add(item.getAsJsonObject());
        }
        return found;
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static LocalDate dayOf(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** "y-M-d" as a day, or null when it is not one. */
    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text, DAY_IN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A positive amount as text, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text);
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String end(JsonObject item, String key) {
        return dayOf(item.get(key).getAsLong()).format(DAY_OUT);
    }

    /** discount_list: the shop's full reductions, coupons and discounts with their end days. */
    static JsonObject discountList(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        JsonArray mj = new JsonArray();
        for (JsonObject item : ofShop(store, "full_reductions", shop)) {
            StringBuilder rules = new StringBuilder();
            for (JsonElement rule : item.getAsJsonArray("str")) {
                if (rules.length() > 0) rules.append("，");
                rules.append("满").append(str(rule.getAsJsonObject(), "max_money")).append("减").append(str(rule.getAsJsonObject(), "money"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(item, "id"));
            row.addProperty("list", rules.toString());
            row.addProperty("end_time", end(item, "end_time"));
            mj.add(row);
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject item : ofShop(store, "coupons", shop)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "coupon_name", "max_money", "money", "nums"}) row.addProperty(key, str(item, key));
            row.addProperty("end_time", end(item, "end_time"));
            coupons.add(row);
        }
        JsonArray discounts = new JsonArray();
        for (JsonObject item : ofShop(store, "discounts", shop)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "str", "discount", "discount_notes", "count_s"}) row.addProperty(key, str(item, key));
            row.addProperty("shopname", str(store.find("commodities", "id", str(item, "str")), "shopname"));
            row.addProperty("endtime", end(item, "endtime"));
            discounts.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("shop_information_mj", mj);
        data.add("coupon", coupons);
        data.add("discount", discounts);
        return ok("获取成功", data);
    }

    /** Checks a start and end day; null when both are days and the end is not before the start. */
    private static String badPeriod(LocalDate start, LocalDate end) {
        if (start == null) return "请选择开始时间";
        if (end == null) return "请选择结束时间";
        return end.isBefore(start) ? "结束时间不能早于开始时间" : null;
    }

    /** new_ull_reduction: start_time, end_time and str, the rules [{max_money, money}]. */
    static JsonObject newFullReduction(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        LocalDate start = parseDay(call.str("start_time"));
        LocalDate end = parseDay(call.str("end_time"));
        String bad = badPeriod(start, end);
        if (bad != null) return fail(400, bad);
        JsonElement rules = call.json().get("str");
        if (rules == null || !rules.isJsonArray() || rules.getAsJsonArray().size() == 0) return fail(400, "请添加满减数据");
        JsonArray kept = new JsonArray();
        for (JsonElement rule : rules.getAsJsonArray()) {
            BigDecimal max = rule.isJsonObject() ? amount(str(rule.getAsJsonObject(), "max_money").trim()) : null;
            BigDecimal money = rule.isJsonObject() ? amount(str(rule.getAsJsonObject(), "money").trim()) : null;
            if (max == null || money == null) return fail(400, "满减金额须大于0");
            if (money.compareTo(max) >= 0) return fail(400, "减免金额须小于满额");
            JsonObject row = new JsonObject();
            row.addProperty("max_money", max.toPlainString());
            row.addProperty("money", money.toPlainString());
            kept.add(row);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(store.nextId("full_reductions", "id")));
        item.addProperty("shop_information_id", shop);
        item.addProperty("start_time", startOf(start));
        item.addProperty("end_time", startOf(end));
        item.add("str", kept);
        store.list("full_reductions").add(item);
        return ok("添加成功", null);
    }

    /** new_coupon: coupon_name, max_money (the condition), money (face value), nums, start/end. */
    static JsonObject newCoupon(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        if (call.str("coupon_name").isEmpty()) return fail(400, "请输入活动名称");
        LocalDate start = parseDay(call.str("start_time"));
        LocalDate end = parseDay(call.str("end_time"));
        String bad = badPeriod(start, end);
        if (bad != null) return fail(400, bad);
        BigDecimal money = amount(call.str("money"));
        BigDecimal max = amount(call.str("max_money"));
        if (money == null) return fail(400, "优惠券面值须大于0");
        if (max == null || money.compareTo(max) >= 0) return fail(400, "使用条件须大于优惠券面值");
        if (!call.str("nums").matches("[1-9][0-9]*")) return fail(400, "总库存须为正整数");
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(store.nextId("coupons", "id")));
        item.addProperty("shop_information_id", shop);
        item.addProperty("coupon_name", call.str("coupon_name"));
        item.addProperty("max_money", max.toPlainString());
        item.addProperty("money", money.toPlainString());
        item.addProperty("nums", call.str("nums"));
        item.addProperty("start_time", startOf(start));
        item.addProperty("end_time", startOf(end));
        store.list("coupons").add(item);
        return ok("添加成功", null);
    }

    /** new_discount: str (the commodity id), discount (0-10), discount_notes, count_s, xg_num, is_xg, starttime/endtime. */
    static JsonObject newDiscount(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        LocalDate start = parseDay(call.str("starttime"));
        LocalDate end = parseDay(call.str("endtime"));
        String bad = badPeriod(start, end);
        if (bad != null) return fail(400, bad);
        JsonObject commodity = store.find("commodities", "id", call.str("str"));
        if (commodity == null || !shop.equals(str(commodity, "shop_information_id"))) return fail(400, "请选择本店的商品");
        BigDecimal discount = amount(call.str("discount"));
        if (discount == null || discount.compareTo(BigDecimal.TEN) >= 0) return fail(400, "折扣须在0到10之间，如8.5");
        if (call.str("discount_notes").isEmpty()) return fail(400, "请输入折扣说明");
        if (!call.str("count_s").matches("[1-9][0-9]*")) return fail(400, "总库存须为正整数");
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(store.nextId("discounts", "id")));
        item.addProperty("shop_information_id", shop);
        item.addProperty("str", str(commodity, "id"));
        item.addProperty("discount", discount.toPlainString());
        item.addProperty("discount_notes", call.str("discount_notes"));
        item.addProperty("xg_num", call.json().has("xg_num") ? call.json().get("xg_num").getAsInt() : 0);
        item.addProperty("is_xg", "1".equals(call.str("is_xg")) ? 1 : 2);
        item.addProperty("count_s", call.str("count_s"));
        item.addProperty("starttime", startOf(start));
        item.addProperty("endtime", startOf(end));
        store.list("discounts").add(item);
        return ok("添加成功", null);
    }

    /** Orders that count as dealt: paid and not cancelled (3) or refunded (4). */
    private static boolean dealt(JsonObject order) {
        String status = str(order, "status");
        return "0".equals(status) || "1".equals(status) || "2".equals(status);
    }

    private static long time(JsonObject item) {
        return item.get("create_time").getAsLong();
    }

    /**
     * commodity_analysis: the shop's commodities of category type_id (0: all) with their sales of
     * the last 30 days (sell), sorted by type (1/2 price down/up, 3/4 freshness down/up, 5/6 sales
     * down/up, otherwise as stored), page by page.
     */
    static JsonObject commodityAnalysis(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        long since = Store.now() - 30 * 86400L;
        Map<String, Integer> sold = new HashMap<>();
        for (JsonObject order : ofShop(store, "orders", shop)) {
            if (!dealt(order) || time(order) < since) continue;
            for (JsonElement line : order.getAsJsonArray("list")) {
                String id = str(line.getAsJsonObject(), "commodity_id");
                sold.merge(id, Integer.parseInt(str(line.getAsJsonObject(), "nums")), Integer::sum);
            }
        }
        String typeId = call.str("type_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject commodity : ofShop(store, "commodities", shop)) {
            if (!typeId.isEmpty() && !"0".equals(typeId) && !typeId.equals(str(commodity, "type_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(commodity, "id"));
            row.addProperty("shopname", str(commodity, "shopname"));
            row.addProperty("sell", String.valueOf(sold.getOrDefault(str(commodity, "id"), 0)));
            row.addProperty("money", str(commodity, "money"));
            row.addProperty("freshness", str(commodity, "freshness"));
            row.addProperty("icons", store.pic(str(commodity, "icons")));
            rows.add(row);
        }
        String[] keys = {null, "money", "money", "freshness", "freshness", "sell", "sell"};
        int type = call.str("type").matches("[1-6]") ? Integer.parseInt(call.str("type")) : 0;
        if (type > 0) {
            Comparator<JsonObject> by = Comparator.comparing(row -> new BigDecimal(str(row, keys[type])));
            rows.sort(type % 2 == 1 ? by.reversed() : by);
        }
        int page = call.str("page").matches("[1-9][0-9]*") ? Integer.parseInt(call.str("page")) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) data.add(rows.get(i));
        return ok("获取成功", data);
    }

    /**
     * customer_analysis: date 2/3/4/5 is this week (from Monday), month, quarter or year. deal
     * counts the customers with dealt orders in it, count_new those whose first dealt order falls
     * in it, lod_count the others; recount_new/old the new/old ones with two or more orders in
     * it; collection_count the shop's collectors, thisweek those who collected it this week; list
     * one point per day (week, month) or month (quarter, year): {date: its start, count: customers}.
     */
    static JsonObject customerAnalysis(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        LocalDate today = LocalDate.now();
        LocalDate week = today.with(DayOfWeek.MONDAY);
        List<LocalDate> slots = new ArrayList<>();
        String date = call.str("date");
        if ("3".equals(date)) {
            for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) slots.add(d);
            slots.add(today.withDayOfMonth(1).plusMonths(1));
        } else if ("4".equals(date) || "5".equals(date)) {
            LocalDate first = "5".equals(date) ? today.withDayOfYear(1) : today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
            for (int m = 0; m <= ("5".equals(date) ? 12 : 3); m++) slots.add(first.plusMonths(m));
        } else {
            for (int d = 0; d <= 7; d++) slots.add(week.plusDays(d));
        }
        long from = startOf(slots.get(0));
        long to = startOf(slots.get(slots.size() - 1));
        Map<String, Long> first = new HashMap<>();
        Map<String, Integer> orders = new HashMap<>();
        List<JsonObject> dealt = new ArrayList<>();
        for (JsonObject order : ofShop(store, "orders", shop)) {
            if (!dealt(order)) continue;
            first.merge(str(order, "uid"), time(order), Math::min);
            if (time(order) >= from && time(order) < to) {
                dealt.add(order);
                orders.merge(str(order, "uid"), 1, Integer::sum);
            }
        }
        int fresh = 0, repeatNew = 0, repeatOld = 0;
        for (Map.Entry<String, Integer> customer : orders.entrySet()) {
            boolean isNew = first.get(customer.getKey()) >= from;
            if (isNew) fresh++;
            if (customer.getValue() >= 2) {
                if (isNew) repeatNew++;
                else repeatOld++;
            }
        }
        int collectors = 0, collectedThisWeek = 0;
        for (JsonObject collection : ofShop(store, "collections", shop)) {
            collectors++;
            if (time(collection) >= startOf(week) && time(collection) < startOf(week.plusDays(7))) collectedThisWeek++;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < slots.size(); i++) {
            long start = startOf(slots.get(i));
            long stop = startOf(slots.get(i + 1));
            Set<String> customers = new HashSet<>();
            for (JsonObject order : dealt) {
                if (time(order) >= start && time(order) < stop) customers.add(str(order, "uid"));
            }
            JsonObject point = new JsonObject();
            point.addProperty("date", start);
            point.addProperty("count", String.valueOf(customers.size()));
            list.add(point);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deal", String.valueOf(orders.size()));
        data.addProperty("count_new", String.valueOf(fresh));
        data.addProperty("lod_count", String.valueOf(orders.size() - fresh));
        data.addProperty("recount_new", String.valueOf(repeatNew));
        data.addProperty("recount_old", String.valueOf(repeatOld));
        data.addProperty("collection_count", String.valueOf(collectors));
        data.addProperty("thisweek", String.valueOf(collectedThisWeek));
        data.add("list", list);
        return ok("获取成功", data);
    }

    private static BigDecimal price(JsonObject order) {
        return new BigDecimal(str(order, "pay_price"));
    }

    /**
     * more_business_analysis: the figures of one day (date "y-M-d", today when empty) from the
     * orders placed on it: day_turnover and day_order of the delivered ones, day_unit_price their
     * average, close the cancelled ones, day_expenditure the refunded amounts; list holds the
     * turnover of each day of that month, keyed "MM-dd".
     */
    static JsonObject businessAnalysis(Store store, ShopServer.Call call) {
        String shop = shop(store, call);
        if (shop == null) return expired();
        LocalDate day = call.str("date").isEmpty() ? LocalDate.now() : parseDay(call.str("date"));
        if (day == null) return fail(400, "日期格式不正确");
        List<JsonObject> orders = ofShop(store, "orders", shop);
        BigDecimal turnover = BigDecimal.ZERO;
        BigDecimal refunds = BigDecimal.ZERO;
        int done = 0, cancelled = 0;
        JsonObject month = new JsonObject();
        for (LocalDate d = day.withDayOfMonth(1); d.getMonth() == day.getMonth(); d = d.plusDays(1)) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject order : orders) {
                if (!dayOf(time(order)).equals(d)) continue;
                String status = str(order, "status");
                if ("2".equals(status)) sum = sum.add(price(order));
                if (!d.equals(day)) continue;
                if ("2".equals(status)) done++;
                if ("3".equals(status)) cancelled++;
                if ("4".equals(status)) refunds = refunds.add(price(order));
            }
            if (d.equals(day)) turnover = sum;
            month.addProperty(d.format(DateTimeFormatter.ofPattern("MM-dd", Locale.ROOT)), sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("day_turnover", turnover.doubleValue());
        data.addProperty("day_order", done);
        data.addProperty("day_unit_price", done == 0 ? "0.00" : turnover.divide(BigDecimal.valueOf(done), 2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("close", cancelled);
        data.addProperty("day_expenditure", refunds.doubleValue());
        data.add("list", month);
        return ok("获取成功", data);
    }
}
