// Stand-in for the shop backend, which this project cannot have: the shop's own information and
// the places it is in (regions and markets).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

final class ShopApi {

    private ShopApi() {
    }

    static void install(ShopServer server) {
        server.route(ShopApi::shopDetail, "App/shop/commodity_detail");
        server.route(ShopApi::allZone, "App/address/all_zone");
        server.route(ShopApi::markets, "App/Public/get_market");
    }

    /** The fields of ShopInfoResp.DataBean, as text. */
    private static final String[] SHOP_FIELDS = {"id", "shop_name", "shop_logo", "shop_introduction", "shop_about",
            "business_hours", "min_money", "is_reserve", "automatic_receipt", "uid", "business_status", "market_id",
            "longitude", "latitude", "shop_address", "province_id", "city_id", "county_id"};

    /**
     * commodity_detail: the shop's information (ShopInfoResp), with its logo path and market name;
     * a field the shop does not hold (a shop with no market) is left out.
     */
    static JsonObject shopDetail(Store store, ShopServer.Call call) {
        JsonObject shop = store.find("shops", "id", call.str("shop_information_id"));
        if (shop == null) return fail(400, "店铺不存在");
        JsonObject data = new JsonObject();
        for (String key : SHOP_FIELDS) if (shop.has(key)) data.addProperty(key, str(shop, key));
        data.addProperty("shop_logo_path", store.pic(str(shop, "shop_logo")));
        data.addProperty("market_name", str(store.find("markets", "id", str(shop, "market_id")), "market_name"));
        return ok("获取成功", data);
    }

    /** all_zone: province → two_list (cities) → three_list (areas), each {id, name}. */
    static JsonObject allZone(Store store, ShopServer.Call call) {
        return ok("获取成功", store.list("zones"));
    }

    /**
     * get_market: the markets of the city picked (of the province when no city is given), each
     * {id, market_name, latitude, longitude, ...}; data is null when there is none, which the app
     * reads as "该城市没有可用市场".
     */
    static JsonObject markets(Store store, ShopServer.Call call) {
        String city = call.str("city_id");
        String province = call.str("province_id");
        String key = city.isEmpty() ? "province_id" : "city_id";
        String value = city.isEmpty() ? province : city;
        JsonArray found = new JsonArray();
        for (JsonElement item : store.list("markets")) {
            if (!value.isEmpty() && value.equals(str(item.getAsJsonObject(), key))) found.add(item);
        }
        return ok("获取成功", found.size() == 0 ? JsonNull.INSTANCE : found);
    }
}
