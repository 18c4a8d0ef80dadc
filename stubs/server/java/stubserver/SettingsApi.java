// Stand-in for the shop backend, which this project cannot have: the settings tab: shop information, nearby markets and printer help.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.ShopServer.fail;
import static stubserver.ShopServer.ok;
import static stubserver.Store.str;

final class SettingsApi {

    /** How far from the located point more_market looks for markets, in kilometres. */
    private static final double NEAR_KM = 10;

    private SettingsApi() {
    }

    static void install(ShopServer server) {
        server.route(SettingsApi::shopInformation, "App/shop/shop_information");
        server.route(SettingsApi::moreMarket, "App/market/more_market");
        server.route(SettingsApi::problems, "App/printer/problem_list");
    }

    /** The fields shop_information writes into the account's shop as sent. */
    private static final String[] EDITABLE = {"shop_name", "shop_logo", "shop_introduction", "shop_about",
            "province_id", "city_id", "county_id", "shop_address", "business_hours", "is_reserve",
            "automatic_receipt", "market_id"};

    /**
     * shop_information: uid + token name the account, whose shop takes the fields sent. The
     * position is kept when the app sends none (0 or absent coordinates).
     */
    static JsonObject shopInformation(Store store, ShopServer.Call call) {
        JsonObject account = store.account(call.str("uid"), call.str("token"));
        if (account == null) return fail(401, "登录已失效，请重新登录");
        JsonObject shop = store.find("shops", "id", str(account, "shop_information_id"));
        if (shop == null) return fail(400, "店铺不存在");
        if (call.str("shop_name").isEmpty()) return fail(400, "请输入店铺名称");
        if (!call.str("shop_logo").isEmpty() && store.upload(call.str("shop_logo")) == null) return fail(400, "店铺logo不存在");
        if (!call.str("market_id").isEmpty() && store.find("markets", "id", call.str("market_id")) == null) return fail(400, "请选择市场");
        for (String key : EDITABLE) shop.addProperty(key, call.str(key));
        double longitude = number(call.str("longitude"));
        double latitude = number(call.str("latitude"));
        if (longitude != 0 && latitude != 0) {
            shop.addProperty("longitude", call.str("longitude"));
            shop.addProperty("latitude", call.str("latitude"));
        }
        return ok("修改成功", null);
    }

    /**
     * more_market: the stored markets within NEAR_KM of the point sent, nearest first, each with
     * its name under market_name and name (the app reads both) and its distance in km.
     */
    static JsonObject moreMarket(Store store, ShopServer.Call call) {
        double longitude = number(call.str("longitude"));
        double latitude = number(call.str("latitude"));
        if (longitude == 0 || latitude == 0) return fail(400, "请先定位");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement item : store.list("markets")) {
            JsonObject market = item.getAsJsonObject();
            double km = km(latitude, longitude, number(str(market, "latitude")), number(str(market, "longitude")));
            if (km > NEAR_KM) continue;
            JsonObject row = market.deepCopy();
            row.addProperty("name", str(market, "market_name"));
            row.addProperty("distance", Math.round(km * 100) / 100.0);
            near.add(row);
        }
        near.sort(Comparator.comparingDouble(row -> row.get("distance").getAsDouble()));
        JsonArray data = new JsonArray();
        for (JsonObject row : near) data.add(row);
        return ok("获取成功", data);
    }

    /** problem_list: the printer help, each {id, problem, content}. */
    static JsonObject problems(Store store, ShopServer.Call call) {
        return ok("获取成功", store.list("problems"));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance between two points, in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
