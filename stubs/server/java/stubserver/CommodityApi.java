// Stand-in for the shop backend, which this project cannot have: the commodities and their categories.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

final class CommodityApi {

    /** A commodity with less than this in stock counts as short (the page "库存不足", head_map 2). */
    private static final int LOW_STOCK = 10;

    /** The fields create_commodity and edit_commodity store as sent. */
    private static final String[] FIELDS = {"shopname", "brief", "money", "stock", "specifications", "icons",
            "freshness", "type_id", "sell_time", "recommend", "open_pifa"};

    private CommodityApi() {
    }

    static void install(ShopServer server) {
        server.route(CommodityApi::shopHead, "App/shop/shop_head");
        server.route(CommodityApi::batchsx, "App/shop/batchsx");
        server.route(CommodityApi::types, "App/shop/show_commodity_type");
        server.route(CommodityApi::create, "App/shop/create_commodity");
        server.route(CommodityApi::shopEdit, "App/shop/shop_edit");
        server.route(CommodityApi::edit, "App/shop/edit_commodity");
        server.route(CommodityApi::search, "App/shop/shop_search");
        server.route(CommodityApi::addClassify, "App/shop/add_classify");
        server.route(CommodityApi::classifyUp, "App/shop/classify_up");
    }

    /** The categories of the shop (of every shop for "") in their order (sort), hidden ones (status "0") included. */
    private static List<JsonObject> categories(Store store, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : store.list("categories")) {
            if (shopId.isEmpty() || shopId.equals(str(item.getAsJsonObject(), "shop_information_id"))) list.add(item.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong(c -> Long.parseLong(str(c, "sort"))));
        return list;
    }

    private static List<JsonObject> commodities(Store store, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : store.list("commodities")) {
            if (shopId.equals(str(item.getAsJsonObject(), "shop_information_id"))) list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** Pieces sold per commodity id over the last 30 days, from the orders neither cancelled nor refunded. */
    private static Map<String, Integer> monthlySales(Store store, String shopId) {
        Map<String, Integer> sales = new HashMap<>();
        long since = Store.now() - 30 * 86400L;
        for (JsonElement item : store.list("orders")) {
            JsonObject order = item.getAsJsonObject();
            String status = str(order, "status");
            if (!shopId.equals(str(order, "shop_information_id")) || "3".equals(status) || "4".equals(status)
                    || order.get("create_time").getAsLong() < since) continue;
            for (JsonElement line : order.getAsJsonArray("list")) {
                sales.merge(str(line.getAsJsonObject(), "commodity_id"), Integer.parseInt(str(line.getAsJsonObject(), "nums")), Integer::sum);
            }
        }
        return sales;
    }

    /** The discount (e.g. 8.8 for 88%) running now for the commodity, or null. */
    private static BigDecimal discount(Store store, JsonObject commodity) {
        long now = Store.now();
        for (JsonElement item : store.list("discounts")) {
            JsonObject d = item.getAsJsonObject();
            if (str(d, "shop_information_id").equals(str(commodity, "shop_information_id"))
                    && Arrays.asList(str(d, "str").split(",")).contains(str(commodity, "id"))
                    && d.get("starttime").getAsLong() <= now && now <= d.get("endtime").getAsLong()) {
                return new BigDecimal(str(d, "discount"));
            }
        }
        return null;
    }

    /** A commodity as the lists read it (SpDataBean, ShopSerchResp.DataBean): stored fields plus icon, now_money, monthly_sales. */
    private static JsonObject row(Store store, JsonObject commodity, Map<String, Integer> sales) {
        JsonObject row = commodity.deepCopy();
        row.addProperty("icon", store.pic(str(commodity, "icons").split(",")[0]));
        BigDecimal money = new BigDecimal(str(commodity, "money"));
        BigDecimal discount = discount(store, commodity);
        if (discount != null) money = money.multiply(discount).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        row.addProperty("now_money", money.doubleValue());
        row.addProperty("monthly_sales", String.valueOf(sales.getOrDefault(str(commodity, "id"), 0)));
        return row;
    }

    /**
     * shop_head: data.classify (the shop's categories, each {id, title, sort, status}) and data.list, one
     * page (page, limit) of the shop's commodities of the category "type" (an id, or "zhekou" those
     * on discount now, "rexiao" those sold this month, best first, "tuijian" those recommended;
     * "" or none: all) on the page head_map (0 all, 1 off the shelf, 2 short of stock).
     */
    static JsonObject shopHead(Store store, ShopServer.Call call) {
        String shopId = call.str("shop_information_id");
        if (store.find("shops", "id", shopId) == null) return fail(400, "店铺不存在");
        String type = call.str("type");
        String headMap = call.str("head_map");
        Map<String, Integer> sales = monthlySales(store, shopId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : commodities(store, shopId)) {
            boolean inType = type.isEmpty()
                    || ("zhekou".equals(type) ? discount(store, c) != null
                    : "rexiao".equals(type) ? sales.containsKey(str(c, "id"))
                    : "tuijian".equals(type) ? "2".equals(str(c, "recommend"))
                    : type.equals(str(c, "type_id")));
            boolean onPage = "1".equals(headMap) ? !"1".equals(str(c, "is_sj"))
                    : "2".equals(headMap) ? Integer.parseInt(str(c, "stock")) < LOW_STOCK
                    : true;
            if (inType && onPage) found.add(c);
        }
        if ("rexiao".equals(type)) found.sort((a, b) -> sales.get(str(b, "id")) - sales.get(str(a, "id")));
        int page = call.str("page").isEmpty() ? 1 : Integer.parseInt(call.str("page"));
        int limit = call.str("limit").isEmpty() ? 20 : Integer.parseInt(call.str("limit"));
        int from = (page - 1) * limit;
        // Past the last page the reply says so; the first page of an empty list is an empty list.
        if (page > 1 && from >= found.size()) return fail(400, "没有更多数据");
        JsonArray list = new JsonArray();
        for (JsonObject c : found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()))) {
            list.add(row(store, c, sales));
        }
        JsonArray classify = new JsonArray();
        for (JsonObject c : categories(store, shopId)) classify.add(c.deepCopy());
        JsonObject data = new JsonObject();
        data.add("classify", classify);
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** batchsx: puts the commodities "id" (comma-separated) of the shop on the shelf (type 1) or off it (type 2). */
    static JsonObject batchsx(Store store, ShopServer.Call call) {
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail(400, "操作类型错误");
        List<JsonObject> found = new ArrayList<>();
        for (String id : call.str("id").split(",")) {
            JsonObject c = store.find("commodities", "id", id.trim());
            if (c == null || !str(c, "shop_information_id").equals(call.str("shop_information_id"))) return fail(400, "商品不存在");
            found.add(c);
        }
        for (JsonObject c : found) c.addProperty("is_sj", type);
        return ok("1".equals(type) ? "上架成功" : "下架成功", null);
    }

    /**
     * show_commodity_type: the categories shown (status "1") as commodity types, each {id, title}: those
     * of the shop "shop_information_id", of every shop when the call names none (the app sends no body).
     */
    static JsonObject types(Store store, ShopServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories(store, call.str("shop_information_id"))) {
            if (!"1".equals(str(c, "status"))) continue;
            JsonObject type = new JsonObject();
            type.addProperty("id", str(c, "id"));
            type.addProperty("title", str(c, "title"));
            list.add(type);
        }
        return ok("获取成功", list);
    }

    /** The message for the first field the app must send that is empty or no number where one is due; null when none. */
    private static String missing(Store store, ShopServer.Call call) {
        if (call.str("shopname").isEmpty()) return "请输入商品名称";
        if (call.str("icons").isEmpty()) return "请添加图片";
        if (call.str("money").isEmpty()) return "请输入单价";
        if (!call.str("money").matches("\\d+(\\.\\d*)?|\\.\\d+")) return "请输入正确的单价";
        if (!call.str("stock").matches("\\d+")) return "请输入库存";
        if (store.find("categories", "id", call.str("type_id")) == null) return "请选择商品属性";
        return null;
    }

    /** create_commodity: a new commodity of the shop, on the shelf. */
    static JsonObject create(Store store, ShopServer.Call call) {
        String shopId = call.str("shop_information_id");
        if (store.find("shops", "id", shopId) == null) return fail(400, "店铺不存在");
        String missing = missing(store, call);
        if (missing != null) return fail(400, missing);
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store.nextId("commodities", "id")));
        c.addProperty("shop_information_id", shopId);
        for (String key : FIELDS) c.addProperty(key, call.str(key));
        c.addProperty("auto_sj", "1");
        c.addProperty("sj_time", "");
        c.addProperty("is_sj", "1");
        c.addProperty("create_time", Store.now());
        store.list("commodities").add(c);
        return ok("添加成功", null);
    }

    private static JsonObject ownCommodity(Store store, String shopId, String id) {
        JsonObject c = store.find("commodities", "id", id);
        return c != null && str(c, "shop_information_id").equals(shopId) ? c : null;
    }

    /**
     * shop_edit: data.shop_find, the commodity "shop_id" of the shop "shop_information_id", with icon
     * (image paths) and icons (their upload ids, which the save sends back), and data.classfiy (the shop's types).
     */
    static JsonObject shopEdit(Store store, ShopServer.Call call) {
        JsonObject c = ownCommodity(store, call.str("shop_information_id"), call.str("shop_id"));
        if (c == null) return fail(400, "商品不存在");
        JsonObject find = c.deepCopy();
        JsonArray icons = new JsonArray();
        JsonArray icon = new JsonArray();
        for (String id : str(c, "icons").split(",")) {
            if (id.isEmpty()) continue;
            icons.add(id);
            icon.add(store.pic(id));
        }
        find.add("icons", icons);
        find.add("icon", icon);
        JsonObject data = new JsonObject();
        data.add("shop_find", find);
        data.add("classfiy", types(store, call).get("data"));
        return ok("获取成功", data);
    }

    /** edit_commodity: stores the sent fields, auto_sj and sj_time on the shop's commodity "id". */
    static JsonObject edit(Store store, ShopServer.Call call) {
        JsonObject c = ownCommodity(store, call.str("shop_information_id"), call.str("id"));
        if (c == null) return fail(400, "商品不存在");
        String missing = missing(store, call);
        if (missing != null) return fail(400, missing);
        for (String key : FIELDS) c.addProperty(key, call.str(key));
        c.addProperty("auto_sj", call.str("auto_sj"));
        c.addProperty("sj_time", call.str("sj_time"));
        return ok("修改成功", null);
    }

    /** shop_search: the shop's commodities whose name holds the keyword (all of them for an empty one). */
    static JsonObject search(Store store, ShopServer.Call call) {
        String shopId = call.str("shop_information_id");
        String keyword = call.str("keyword");
        Map<String, Integer> sales = monthlySales(store, shopId);
        JsonArray list = new JsonArray();
        for (JsonObject c : commodities(store, shopId)) {
            if (!str(c, "shopname").contains(keyword)) continue;
            JsonObject row = row(store, c, sales);
            row.addProperty("now_money", str(row, "now_money"));
            list.add(row);
        }
        return ok("获取成功", list);
    }

    /** add_classify: a new category "title" of the shop "shop_information_id", shown, placed last; data is the category. */
    static JsonObject addClassify(Store store, ShopServer.Call call) {
        String title = call.str("title");
        if (title.isEmpty()) return fail(400, "请输入分类名称");
        for (JsonObject c : categories(store, call.str("shop_information_id"))) {
            if (title.equals(str(c, "title"))) return fail(400, "分类已存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store.nextId("categories", "id")));
        c.addProperty("shop_information_id", call.str("shop_information_id"));
        c.addProperty("title", title);
        c.addProperty("sort", String.valueOf(store.nextId("categories", "sort")));
        c.addProperty("status", "1");
        store.list("categories").add(c);
        return ok("添加成功", c.deepCopy());
    }

    /** classify_up: moves the category "type" one place up among those of the shop shown (swaps its sort with the one before). */
    static JsonObject classifyUp(Store store, ShopServer.Call call) {
        JsonObject before = null;
        for (JsonObject c : categories(store, call.str("shop_information_id"))) {
            if (!"1".equals(str(c, "status"))) continue;
            if (str(c, "id").equals(call.str("type"))) {
                if (before == null) return fail(400, "已是第一个分类");
                String sort = str(c, "sort");
                c.addProperty("sort", str(before, "sort"));
                before.addProperty("sort", sort);
                return ok("排序成功", null);
            }
            before = c;
        }
        return fail(400, "分类不存在");
    }
}
