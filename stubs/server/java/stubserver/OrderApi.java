// Stand-in for the shop backend, which this project cannot have: the orders: lists by status, accepting, refusing, delivery, deletion, refunds and order search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

/**
 * Orders live in the store's "orders" list. status: 0 new, 1 accepted, 2 delivered, 3 cancelled,
 * 4 refund (refund_status "1" asked, "2" refunded; a refused refund goes back to status 2).
 * sj_status 1: deleted by the shop, so off the order tabs; the order search still finds it, without
 * its delete button.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void install(ShopServer server) {
        server.route(OrderApi::businessOrder, "App/order/business_order");
        server.route((store, call) -> change(store, call, "0", "1", "accept_time", "接单成功"), "App/order/receipt");
        server.route((store, call) -> change(store, call, "0", "3", "cancel_time", "拒单成功"), "App/order/refusal_of_orders");
        server.route((store, call) -> change(store, call, "1", "2", "finish_time", "送出成功"), "App/order/confirm_delivery");
        server.route((store, call) -> change(store, call, null, null, null, "删除成功"), "App/order/delete_orders");
        server.route(OrderApi::refundAgree, "App/refund/refund_agree");
        server.route(OrderApi::orderList, "App/refund/order_list");
        server.route(OrderApi::searchDelete, "App/refund/delete_orders");
    }

    /** The order status each tab of the orders page asks for with "type" 1..4. */
    private static final String[] TAB_STATUS = {null, "0", "1", "3", "4"};

    /** business_order: the shop's orders of one tab, newest first, paged (page, limit). */
    static JsonObject businessOrder(Store store, ShopServer.Call call) {
        JsonObject shop = store.find("shops", "id", call.str("shop_information_id"));
        if (shop == null) return fail(400, "店铺不存在");
        if (!call.str("uid").equals(str(shop, "uid"))) return fail(401, "登录已失效，请重新登录");
        int type = number(call.str("type"), 0);
        if (type < 1 || type > 4) return fail(400, "订单类型错误");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (str(shop, "id").equals(str(order, "shop_information_id")) && TAB_STATUS[type].equals(str(order, "status"))
                    && !"1".equals(str(order, "sj_status"))) found.add(order);
        }
        return ok("获取成功", page(store, found, call));
    }

    /**
     * receipt, refusal_of_orders, confirm_delivery: moves one of the shop's orders from status
     * `from` to `to` and stamps the time field. delete_orders (from null): marks a finished order
     * deleted by the shop.
     */
    static JsonObject change(Store store, ShopServer.Call call, String from, String to, String timeField, String msg) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        if (account == null) return fail(401, "登录已失效，请重新登录");
        JsonObject order = store.find("orders", "id", call.str("id"));
        String shopId = str(account, "shop_information_id");
        if (order == null || !shopId.equals(str(order, "shop_information_id")) || !shopId.equals(call.str("shop_information_id"))) {
            return fail(400, "订单不存在");
        }
        if (from == null) return delete(order, msg);
        if (!from.equals(str(order, "status"))) return fail(400, "订单状态已改变，请刷新");
        order.addProperty("status", Integer.parseInt(to));
        order.addProperty(timeField, Store.now());
        if ("3".equals(to)) order.addProperty("cancel_reason", "商家拒单");
        return ok(msg, null);
    }

    /** Only a finished order can be deleted: delivered, cancelled, or a refund already handled. */
    private static JsonObject delete(JsonObject order, String msg) {
        String status = str(order, "status");
        if ("0".equals(status) || "1".equals(status) || ("4".equals(status) && "1".equals(str(order, "refund_status")))) {
            return fail(400, "订单未完成，不能删除");
        }
        order.addProperty("sj_status", 1);
        return ok(msg, null);
    }

    /** refund_agree: id (order_id) with type "tk" refunds an asked refund, "jtk" refuses it. */
    static JsonObject refundAgree(Store store, ShopServer.Call call) {
        JsonObject order = store.find("orders", "order_id", call.str("id"));
        if (order == null) return fail(400, "订单不存在");
        String type = call.str("type");
        if (!"tk".equals(type) && !"jtk".equals(type)) return fail(400, "操作类型错误");
        if (!"4".equals(str(order, "status")) || !"1".equals(str(order, "refund_status"))) return fail(400, "该退款已处理");
        order.addProperty("refund_status", "tk".equals(type) ? "2" : "3");
        order.addProperty("refund_handle_time", Store.now());
        if ("jtk".equals(type)) order.addProperty("status", 2);
        return ok("tk".equals(type) ? "已同意退款" : "已拒绝退款", null);
    }

    /**
     * order_list (the order search): the shop's ("id") orders of status "type" 0..4, newest first,
     * paged; with start_time and end_time ("yyyy-MM-dd") only those placed on those days.
     */
    static JsonObject orderList(Store store, ShopServer.Call call) {
        String shopId = call.str("id");
        if (store.find("shops", "id", shopId) == null) return fail(400, "店铺不存在");
        int type = number(call.str("type"), -1);
        if (type < 0 || type > 4) return fail(400, "订单类型错误");
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            ZoneId zone = ZoneId.systemDefault();
            if (!call.str("start_time").isEmpty()) from = LocalDate.parse(call.str("start_time")).atStartOfDay(zone).toEpochSecond();
            if (!call.str("end_time").isEmpty()) to = LocalDate.parse(call.str("end_time")).plusDays(1).atStartOfDay(zone).toEpochSecond();
        } catch (DateTimeParseException e) {
            return fail(400, "日期格式错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            long created = order.get("create_time").getAsLong();
            if (shopId.equals(str(order, "shop_information_id")) && String.valueOf(type).equals(str(order, "status"))
                    && created >= from && created < to) found.add(order);
        }
        JsonArray rows = page(store, found, call);
        return ok(rows.size() > 0 ? "获取成功" : "暂无数据", rows);
    }

    /** delete_orders of the order search: id only. */
    static JsonObject searchDelete(Store store, ShopServer.Call call) {
        JsonObject order = store.find("orders", "id", call.str("id"));
        if (order == null) return fail(400, "订单不存在");
        return delete(order, "删除成功");
    }

    /** The page asked for (page from 1, limit 20 by default) of the orders, newest first, as rows. */
    private static JsonArray page(Store store, List<JsonObject> orders, ShopServer.Call call) {
        orders.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        int limit = Math.max(1, number(call.str("limit"), 20));
        int start = (Math.max(1, number(call.str("page"), 1)) - 1) * limit;
        JsonArray rows = new JsonArray();
        for (int i = start; i < Math.min(orders.size(), start + limit); i++) rows.add(row(store, orders.get(i)));
        return rows;
    }

    /**
     * An order as OrderResp.DataBean reads it: the stored fields plus total_num (items counted),
     * xiadan_count (this customer's orders at the shop), collection (1 when the customer collected
     * the shop) and income (what the customer paid).
     */
    private static JsonObject row(Store store, JsonObject order) {
        JsonObject row = order.deepCopy();
        int items = 0;
        for (JsonElement item : order.getAsJsonArray("list")) items += number(str(item.getAsJsonObject(), "nums"), 0);
        int count = 0;
        for (JsonElement other : store.list("orders")) {
            JsonObject o = other.getAsJsonObject();
            if (str(o, "uid").equals(str(order, "uid")) && str(o, "shop_information_id").equals(str(order, "shop_information_id"))) count++;
        }
        int collection = 0;
        for (JsonElement c : store.list("collections")) {
            JsonObject o = c.getAsJsonObject();
            if (str(o, "uid").equals(str(order, "uid")) && str(o, "shop_information_id").equals(str(order, "shop_information_id"))) collection = 1;
        }
        row.addProperty("total_num", String.valueOf(items));
        row.addProperty("xiadan_count", String.valueOf(count));
        row.addProperty("collection", collection);
        row.addProperty("income", str(order, "pay_price"));
        return row;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
