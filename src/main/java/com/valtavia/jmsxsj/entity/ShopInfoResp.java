/*
 * Holds a response envelope made of an integer code, a boolean status, a message and one DataBean
 * with a shop's details. Both classes are Serializable, so the whole object can pass through Java
 * serialization, for example as an Intent extra. Apart from toString, neither class has logic.
 * Every DataBean value, including longitude, latitude and min_money, is stored as a String.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 商家信息实体
 */
public class ShopInfoResp implements Serializable {

    /**
     * code and status are primitives, so they read 0 and false until set.
     */
    private int code;
    private boolean status;
    private String msg;
    /**
     * Null until set; getData returns it as is, so callers check for null before reading any shop
     * field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must be Serializable too; otherwise serializing a ShopInfoResp that holds a DataBean fails
     * with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String shop_name;
        private String shop_logo;
        private String shop_introduction;
        private String shop_about;
        private String business_hours;
        private String min_money;
        /**
         * is_reserve, automatic_receipt and business_status are Strings, so any test against them
         * is a string comparison, not a boolean or numeric one.
         */
        private String is_reserve;
        private String automatic_receipt;
        private String uid;
        private String business_status;
        private String market_id;
        /**
         * Coordinates are text; a caller needing numbers uses Double.parseDouble, which throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String longitude;
        private String latitude;
        private String shop_address;
        /**
         * Independent of shop_logo; no code here derives one from the other or keeps them in step.
         */
        private String shop_logo_path;
        /**
         * These four fields start non-null, unlike the sixteen above, so their getters return a
         * non-null value until a setter stores null.
         */
        private String province_id = "";
        private String county_id = "";
        private String city_id = "";
        private String market_name = "";

        /**
         * Returns the initialised value when nothing has called setMarket_name.
         */
        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCounty_id() {
            return county_id;
        }

        public void setCounty_id(String county_id) {
            this.county_id = county_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Returns null when the id was never set, like the other fields without an initialiser.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_introduction() {
            return shop_introduction;
        }

        public void setShop_introduction(String shop_introduction) {
            this.shop_introduction = shop_introduction;
        }

        public String getShop_about() {
            return shop_about;
        }

        public void setShop_about(String shop_about) {
            this.shop_about = shop_about;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        /**
         * Returns the raw text; it is not checked or converted to a number here.
         */
        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getIs_reserve() {
            return is_reserve;
        }

        public void setIs_reserve(String is_reserve) {
            this.is_reserve = is_reserve;
        }

        public String getAutomatic_receipt() {
            return automatic_receipt;
        }

        public void setAutomatic_receipt(String automatic_receipt) {
            this.automatic_receipt = automatic_receipt;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBusiness_status() {
            return business_status;
        }

        public void setBusiness_status(String business_status) {
            this.business_status = business_status;
        }

        public String getMarket_id() {
            return market_id;
        }

        public void setMarket_id(String market_id) {
            this.market_id = market_id;
        }

        /**
         * Returns the stored text unchanged; parse it before using it as a coordinate.
         */
        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        /**
         * Returns the path field alone; shop_logo is read separately through getShop_logo.
         */
        public String getShop_logo_path() {
            return shop_logo_path;
        }

        /**
         * Stores the argument as given, null included; nothing validates it.
         */
        public void setShop_logo_path(String shop_logo_path) {
            this.shop_logo_path = shop_logo_path;
        }

        /**
         * Lists all twenty fields as name='value', with null fields printed as 'null'; with only
         * shop_name set to "A", the output starts DataBean{id='null', shop_name='A', and ends with
         * market_name set to its initialised value.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", shop_name='" + shop_name + '\'' +
                    ", shop_logo='" + shop_logo + '\'' +
                    ", shop_introduction='" + shop_introduction + '\'' +
                    ", shop_about='" + shop_about + '\'' +
                    ", business_hours='" + business_hours + '\'' +
                    ", min_money='" + min_money + '\'' +
                    ", is_reserve='" + is_reserve + '\'' +
                    ", automatic_receipt='" + automatic_receipt + '\'' +
                    ", uid='" + uid + '\'' +
                    ", business_status='" + business_status + '\'' +
                    ", market_id='" + market_id + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", shop_address='" + shop_address + '\'' +
                    ", shop_logo_path='" + shop_logo_path + '\'' +
                    ", province_id='" + province_id + '\'' +
                    ", county_id='" + county_id + '\'' +
                    ", city_id='" + city_id + '\'' +
                    ", market_name='" + market_name + '\'' +
                    '}';
        }
    }
}
