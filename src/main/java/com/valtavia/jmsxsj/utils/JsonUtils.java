/*
 * Builds the JSON request bodies the app sends to its server. Each static method puts its
 * arguments into a new org.json JSONObject under fixed keys and returns the compact JSON text. The
 * methods share no state. Those that take a Context also read the stored shop_id, uid and token
 * through SharedUtil and send them as shop_information_id, uid and token. A JSONException raised
 * inside a try is printed, and the object is returned as filled up to that point, so the caller
 * gets a string rather than an exception from the JSON step. A null value passed to Android's
 * JSONObject.put removes that key, so null arguments are left out of the output.
 */
package com.valtavia.jmsxsj.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; each call builds and discards its own JSONObject, so one call's output never
 * depends on an earlier call.
 */
public class JsonUtils {

    //发送验证码  参数json
    public static String addJsonSendMsg(String mobile, int type) {
        // The int type goes out as a JSON number. For example, addJsonSendMsg("123", 2) returns
        // {"mobile":"123","type":2}, while the one-argument overload below returns
        // {"mobile":"123"} with no type key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("发送验证码 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }


    //发送验证码  参数json
    public static String addJsonSendMsg(String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("发送验证码 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }


    //注册 参数json
    public static String addJsonRegister(String mobile, String yzm, String password
            , String provinceId, String cityId, String countyId
            , String shopAddress, String marketId, String latitude, String longitude) {
        // Every argument is passed through as a string, coordinates included. user_type is always
        // added as the string "1", so the output has "user_type":"1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("yzm", yzm);
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("province_id", provinceId);
            jsonObject.put("city_id", cityId);
            jsonObject.put("county_id", countyId);
            jsonObject.put("shop_address", shopAddress);
            jsonObject.put("market_id", marketId);
            jsonObject.put("user_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a label goes with this call, not the body, so the password is not part of that
        // text.
        L.i("注册 参数");
        return jsonObject.toString();
    }

    //账号登陆 参数json
    public static String addJsonZhanghaoLogin(String mobile, String password, String uniquecode) {
        // uniquecode is sent under tel_unique, and user_type is the string "1", as in
        // addJsonRegister.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("tel_unique", uniquecode);
            jsonObject.put("user_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("账号登陆 参数------");
        return jsonObject.toString();
    }

    //验证码登陆 参数json
    public static String addJsonCodeLogin(String mobile, String yzm, String uniquecode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // The verification code goes under "code" here, while addJsonRegister and
            // addJsonForgetPwd send it under "yzm".
            jsonObject.put("code", yzm);
            jsonObject.put("tel_unique", uniquecode);
            jsonObject.put("user_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("验证码登陆 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //忘记密码 参数json
    public static String addJsonForgetPwd(String mobile, String yzm, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("yzm", yzm);
            // The int overload is used here, so the output holds "user_type":1 (a number), where
            // the login and register bodies hold "user_type":"1" (a string).
            jsonObject.put("user_type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("忘记密码 参数");
        return jsonObject.toString();
    }

    //修改密码 参数json
    public static String addJsonUpdatePwd(String token, String uid, String phone, String yzm, String newpwd) {
        // The phone number goes under "phone", not "mobile" as in the other account bodies, and
        // the new password goes under new_pwd.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("uid", uid);
            jsonObject.put("phone", phone);
            jsonObject.put("yzm", yzm);
            jsonObject.put("new_pwd", newpwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("修改密码 参数");
        return jsonObject.toString();
    }

    //获取店铺信息 参数json
    public static String addJsonCommodity_detail(String shop_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument named shop_id is sent under the key shop_information_id.
            jsonObject.put("shop_information_id", shop_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("获取店铺信息 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //入库上传信息 参数json
    public static String addJson_add_file(String uid, int card_imgz, int card_imgf, int business_license, int health_certificate, String token) {
        // The four document arguments are ints, so they go out as JSON numbers, and user_type is
        // the number 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_type", 1);
            jsonObject.put("uid", uid);
            jsonObject.put("card_imgz", card_imgz);
            jsonObject.put("card_imgf", card_imgf);
            jsonObject.put("business_license", business_license);
            jsonObject.put("health_certificate", health_certificate);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("入库上传信息 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //  当前城市的市场
    public static String addJson_show_market(String city_num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city_num", city_num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("当前城市的市场 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //更多市场
    public static String addJson_more_market(Double longitude, Double latitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Boxed Doubles resolve to put(String, Object). A null Double drops its key. A NaN or
            // infinite value makes put throw before anything is stored, so longitude NaN returns
            // "{}", because the latitude line after it is skipped as well.
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("更多市场 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //入库编辑店铺信息
    public static String addJson_shop_information
    (String address, String province_id, String city_id, String county_id
            , String shop_name, String shop_logo, String shop_introduction, String shop_about
            , String business_hours, int is_reserve, int automatic_receipt, String uid, String market_id
            , String longitude, String latitude, String token) {
        // Unlike addJson_more_market, the coordinates here are strings and are passed through
        // unchanged. is_reserve and automatic_receipt are ints and go out as numbers. The address
        // argument is sent as shop_address.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_name", shop_name);
            jsonObject.put("shop_logo", shop_logo);
            jsonObject.put("shop_introduction", shop_introduction);
            jsonObject.put("shop_about", shop_about);
            jsonObject.put("province_id", province_id);
            jsonObject.put("city_id", city_id);
            jsonObject.put("county_id", county_id);
            jsonObject.put("shop_address", address);
            jsonObject.put("business_hours", business_hours);
            jsonObject.put("is_reserve", is_reserve);
            jsonObject.put("automatic_receipt", automatic_receipt);
            jsonObject.put("uid", uid);
            // The shop's market, not its shop_information_id.
            jsonObject.put("market_id", market_id);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("商家编辑店铺信息 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //所有商品
    public static String addJson_shop_head(String shop_information_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("所有商品 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //用户信息
    public static String addJson_user(String uid, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("用户信息 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //店铺内按关键字搜索
    public static String addJson_shop_Serch(String shop_information_id, String keyword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            // The keyword is passed as given; an empty string is still sent as "keyword":"", while
            // null drops the key.
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("用户信息 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //商家添加商品
    public static String addJson_create_commodity(String shopname, String brief, String money, String stock, String specifications, String icons
            , String freshness, String type_id, String sell_time, String recommend, String shop_information_id, String open_pifa) {
        // All twelve fields are strings, so numeric-looking values stay quoted. For example, money
        // "12.5" goes out as "money":"12.5".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopname", shopname);
            jsonObject.put("brief", brief);
            jsonObject.put("money", money);
            jsonObject.put("stock", stock);
            jsonObject.put("specifications", specifications);
            jsonObject.put("icons", icons);
            jsonObject.put("freshness", freshness);
            jsonObject.put("type_id", type_id);
            jsonObject.put("sell_time", sell_time);
            jsonObject.put("recommend", recommend);
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("open_pifa", open_pifa);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("商家添加商品 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //编辑后保存商品
    public static String addJson_edit_commodity(String shopname, String money, String stock, String specifications, String icons
            , String freshness, String type_id, String sell_time, String shop_information_id
            , String id, String brief, String recommend, String auto_sj, String sj_time, String open_pifa) {
        // Holds the same keys as addJson_create_commodity plus id, auto_sj and sj_time, fifteen in
        // all, every one a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopname", shopname);
            jsonObject.put("money", money);
            jsonObject.put("stock", stock);
            jsonObject.put("specifications", specifications);
            jsonObject.put("icons", icons);
            jsonObject.put("freshness", freshness);
            jsonObject.put("type_id", type_id);
            jsonObject.put("sell_time", sell_time);
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("id", id);
            jsonObject.put("brief", brief);
            jsonObject.put("recommend", recommend);
            jsonObject.put("auto_sj", auto_sj);
            jsonObject.put("sj_time", sj_time);
            jsonObject.put("open_pifa", open_pifa);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("编辑后保存商品 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //批量上下架商品
    public static String addJson_batchsx(String id, String shop_information_id, String type) {
        // Both id and type are single strings. addJson_lower_shelf sends its type as an int
        // instead, so its output holds a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("批量上下架商品 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //查看所有下架和库存不足商品
    public static String addJson_lower_shelf(String shop_information_id, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("查看所有下架和库存不足商品 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //修改商品
    public static String addJson_shop_edit(String shop_information_id, String shop_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            // Here shop_id keeps its own key next to shop_information_id. addJsonCommodity_detail
            // instead sends its shop_id argument as shop_information_id.
            jsonObject.put("shop_id", shop_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("编辑商品 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }

    //我的评价（商家）参数
    public static String addJson_business_evaluate(String shop_information_id, String uid, String token, int page, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // page is an int and goes out as a number; type is a string.
            jsonObject.put("page", page);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("我的评价（商家） 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //回复评价（商家）参数
    public static String addJson_reply_evaluate(String shop_information_id, String uid, String token, String id, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // The argument named id is sent under comment_id.
            jsonObject.put("comment_id", id);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("回复评价（商家） 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //商家添加满减活动参数
    public static String addJson_new_ull_reduction(String shop_information_id, String uid, String token, String start_time, String endtime, JSONArray rules) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // The time keys are start_time and end_time here and in addJson_new_coupon, but
            // starttime and endtime in addJson_new_discount.
            jsonObject.put("start_time", start_time);
            jsonObject.put("end_time", endtime);
            // rules is a JSONArray, so it is nested as a real array, e.g. {"str":[...]}. In
            // addJson_new_discount, str is a String and goes out quoted, so an array serialized by
            // the caller arrives as text, e.g. "str":"[1,2]".
            jsonObject.put("str", rules);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("商家添加满减活动 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }

    //商家添加折扣活动参数
    public static String addJson_new_discount(String shop_information_id, String uid, String token, String start_time, String endtime, int xg_num, String commodity_id, String discount, String content, String stock, int is_xg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("starttime", start_time);
            jsonObject.put("endtime", endtime);
            // Argument names differ from the keys: commodity_id is sent as str, stock as count_s,
            // and content as discount_notes. xg_num and is_xg are numbers; the rest are strings.
            jsonObject.put("xg_num", xg_num);
            jsonObject.put("str", commodity_id);
            jsonObject.put("discount", discount);
            jsonObject.put("discount_notes", content);
            jsonObject.put("count_s", stock);
            jsonObject.put("is_xg", is_xg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("商家添加折扣活动 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //商家添加优惠券参数
    public static String addJson_new_coupon(String shop_information_id, String uid, String token, String start_time, String endtime, String max_money, String money, String nums, String coupon_name) {
        // Every amount and count is a string, so the values go out quoted exactly as the caller
        // formatted them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_information_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("start_time", start_time);
            jsonObject.put("end_time", endtime);
            // max_money is the order amount the coupon needs, money the amount it takes off, nums
            // how many there are.
            jsonObject.put("max_money", max_money);
            jsonObject.put("money", money);
            jsonObject.put("nums", nums);
            jsonObject.put("coupon_name", coupon_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("商家添加优惠券 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //商家发布公告参数
    public static String addJson_add_notice(Context context, String time, String conent) {
        JSONObject jsonObject = new JSONObject();
        // The three stored values are read on every call before the body is built, so an updated
        // token is picked up on the next call. The stored "shop_id" is sent under the key
        // shop_information_id.
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("create_time", time);
            jsonObject.put("content", conent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("商家发布公告 参数" + jsonObject.toString());
        return jsonObject.toString();
    }

    //订单列表参数--商家
    public static String addJson_business_order(Context context, String type) {
        JSONObject jsonObject = new JSONObject();
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // The type argument is sent under the key "status".
            jsonObject.put("status", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("订单列表 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }

    //接单/拒单/删除订单参数--商家
    public static String addJson_change_orders(Context context, String order_id) {
        JSONObject jsonObject = new JSONObject();
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // The order id goes under "id". The body carries no action field, so it does not say
            // whether the order is accepted, rejected or deleted.
            jsonObject.put("id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("接单/拒单/删除订单 参数-------" + jsonObject.toString());
        return jsonObject.toString();
    }

    //店铺id、uid、token 默认参数
    public static String addJson_default(Context context) {
        // Builds only the stored shop, uid and token trio. The other Context-taking methods build
        // this same trio and add their own keys after it.
        JSONObject jsonObject = new JSONObject();
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("addJson_default 参数--------" + jsonObject.toString());
        return jsonObject.toString();
    }

    //菜品分析参数
    public static String addJson_commodity_analysis(Context context, int page, int type_id, int type) {
        JSONObject jsonObject = new JSONObject();
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // page, type_id and type are all ints, so each goes out as a JSON number.
            jsonObject.put("page", page);
            jsonObject.put("type_id", type_id);
            // type is the sort; type_id, the category, is a separate field.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i("菜品分析 参数--------" + jsonObject.toString());
        return jsonObject.toString();
    }


    //营业分析详情参数
    public static String addJson_more_commodity_analysis(Context context, String time) {
        JSONObject jsonObject = new JSONObject();
        String shop_id = SharedUtil.getString(context, "shop_id");
        String uid = SharedUtil.getString(context, "uid");
        String token = SharedUtil.getString(context, "token");
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            // The time argument is sent under the key "date".
            jsonObject.put("date", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.e("营业分析详情 参数" + jsonObject.toString());
        return jsonObject.toString();
    }


}
