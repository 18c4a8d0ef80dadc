/*
 * Declares HTTP endpoints for Retrofit, which builds an implementation whose methods each return
 * an unexecuted Call for one request. A Call runs once, by execute or enqueue, and must be cloned
 * to retry. Paths resolve against the Retrofit instance's base URL. Most requests send a
 * caller-built RequestBody unchanged, so the content type and JSON fields are up to the caller.
 * The reply body is converted to the declared entity type.
 */
package com.valtavia.jmsxsj.interfaces;

import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.CaipinfenxiResp;
import com.valtavia.jmsxsj.entity.CommodityTypeResp;
import com.valtavia.jmsxsj.entity.DiscountResp;
import com.valtavia.jmsxsj.entity.FinanceResp;
import com.valtavia.jmsxsj.entity.LoginResp;
import com.valtavia.jmsxsj.entity.MarketResp;
import com.valtavia.jmsxsj.entity.NoticeResp;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.entity.PingJiaResp;
import com.valtavia.jmsxsj.entity.ProblemResp;
import com.valtavia.jmsxsj.entity.RegisterResp;
import com.valtavia.jmsxsj.entity.ShangPin2Resp;
import com.valtavia.jmsxsj.entity.ShangPinResp;
import com.valtavia.jmsxsj.entity.ShopEditResp;
import com.valtavia.jmsxsj.entity.ShopInfoResp;
import com.valtavia.jmsxsj.entity.ShopSerchResp;
import com.valtavia.jmsxsj.entity.SmsCode;
import com.valtavia.jmsxsj.entity.StoreManagementResp;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.entity.UserInfoResp;
import com.valtavia.jmsxsj.entity.YingyeFenxiResp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitRequestInterface {

  @POST("App/shop/batchsx")
  Call<BaseResp> batchsx(@Body RequestBody body);

  @POST("App/shop/classify_up")
  Call<BaseResp> paiXuCaoZuo(@Body RequestBody body);

  @POST("App/public/login")
  Call<LoginResp> login(@Body RequestBody body);

  @Multipart
  @POST("app/public/uploads")
  Call<UploadResp> uploads(@Part MultipartBody.Part body);

  @POST("App/shop/shop_head")
  Call<ShangPinResp> shop_head(@Body RequestBody body);

  @POST("App/shop/commodity_detail")
  Call<ShopInfoResp> commodity_detail(@Body RequestBody body);

  @POST("App/shop/create_commodity")
  Call<BaseResp> create_commodity(@Body RequestBody body);

  @POST("App/shop/edit_commodity")
  Call<BaseResp> edit_commodity(@Body RequestBody body);

  /**
   * Has no parameters, so the POST goes out with an empty body; problem_list works the same way.
   */
  @POST("App/shop/show_commodity_type")
  Call<CommodityTypeResp> show_commodity_type();

  @POST("App/shop/lower_shelf")
  Call<ShangPin2Resp> lower_shelf(@Body RequestBody body);

  /**
   * Order4Fragment posts to this same path directly through HttpUtils; here the reply is read as
   * OrderResp.
   */
  @POST("App/order/business_order")
  Call<OrderResp> business_order(@Body RequestBody body);

  @POST("App/order/refusal_of_orders")
  Call<BaseResp> refusal_of_orders(@Body RequestBody body);

  @POST("App/order/receipt")
  Call<BaseResp> receipt(@Body RequestBody body);

  /**
   * Interface fields are implicitly public static final. This one holds the same path as login's
   * annotation, for code that needs the path as a string.
   */
  String APP_PUBLIC_LOGIN = "App/public/login";

  @POST("App/public/phone_login")
  Call<LoginResp> sms_login(@Body RequestBody body);

  @POST("App/public/yzm")
  Call<SmsCode> sendCodeByLogin(@Body RequestBody body);

  /**
   * The only GET here. Both headers come from the caller on each call, and a null value leaves
   * that header out.
   */
  @GET("user/logout")
  Call<BaseResp> logout(@Header("Cookie") String cookie, @Header("token") String token);


  @POST("App/order/delete_orders")
  Call<BaseResp> delete_orders(@Body RequestBody body);

  @POST("App/shop/shop_information")
  Call<BaseResp> shop_information(@Body RequestBody body);

  @POST("App/shop/shop_edit")
  Call<ShopEditResp> shop_edit(@Body RequestBody body);

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
   * base URL has, unlike the relative paths elsewhere.
   */
  @POST("/App/order/confirm_delivery")
  Call<BaseResp> receiptSend(@Body RequestBody body);

  @POST("App/user/add_file")
  Call<BaseResp> add_file(@Body RequestBody body);

  @POST("App/user/user")
  Call<UserInfoResp> user(@Body RequestBody body);

  @POST("App/public/tel_verify")
  Call<SmsCode> sendCode(@Body RequestBody body);

  @POST("App/shop/show_market")
  Call<MarketResp> show_market(@Body RequestBody body);

  @POST("App/shop/shop_search")
  Call<ShopSerchResp> shop_search(@Body RequestBody body);

  @POST("app/public/resgin")
  Call<RegisterResp> register(@Body RequestBody body);

  @POST("app/public/forget")
  Call<BaseResp> forget(@Body RequestBody body);

  @POST("App/printer/problem_list")
  Call<ProblemResp> problem_list();

  @POST("App/market/more_market")
  Call<MarketResp> more_market(@Body RequestBody body);

  @POST("App/user/edit_pwd")
  Call<BaseResp> edit_pwd(@Body RequestBody body);

  @POST("App/Finance/finance_index")
  Call<FinanceResp> finance_index(@Body RequestBody body);

  @POST("App/Finance/more_business_analysis")
  Call<YingyeFenxiResp> more_business_analysis(@Body RequestBody body);

  @POST("App/Finance/store_management")
  Call<StoreManagementResp> store_management(@Body RequestBody body);

  @POST("App/Finance/commodity_analysis")
  Call<CaipinfenxiResp> commodity_analysis(@Body RequestBody body);

  @POST("App/Evaluate/business_evaluate")
  Call<PingJiaResp> business_evaluate(@Body RequestBody body);

  @POST("App/Evaluate/reply_evaluate")
  Call<BaseResp> reply_evaluate(@Body RequestBody body);

  @POST("App/notice/notice_list")
  Call<NoticeResp> notice_list(@Body RequestBody body);

  @POST("App/notice/add_notice")
  Call<BaseResp> add_notice(@Body RequestBody body);

  @POST("App/coupon/discount_list")
  Call<DiscountResp> discount_list(@Body RequestBody body);

  @POST("App/coupon/new_discount")
  Call<BaseResp> new_discount(@Body RequestBody body);

  @POST("App/coupon/new_coupon")
  Call<BaseResp> new_coupon(@Body RequestBody body);

  @POST("App/coupon/new_ull_reduction")
  Call<BaseResp> new_ull_reduction(@Body RequestBody body);


}
