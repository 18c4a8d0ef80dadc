/*
 * Holds the reply for the shop management home page: a status code, its message and one DataBean
 * of figures. Each figure for the day pairs with a yesterday counterpart, for turnover, order
 * count and unit price, so a screen can show them side by side. All six are Strings and must be
 * parsed before they are compared.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 店铺管理首页数据实体
 */
public class StoreManagementResp implements Serializable {

    private int code;
    private String msg;
    /**
     * A single object, not a list; null when the reply has no data, so check it before reading the
     * figures.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public static class DataBean {

        /**
         * Today's and yesterday's figures, as text.
         */
        private String day_turnover;
        /**
         * Yesterday's counterpart of day_turnover; the order and unit price fields below pair up
         * the same way.
         */
        private String yesterday_turnover;
        private String day_order;
        private String yesterday_order;
        /**
         * Unit price as the reply gives it; this class does not work it out from turnover and
         * orders.
         */
        private String day_unit_price;
        private String yesterday_unit_price;

        public String getDay_turnover() {
            return day_turnover;
        }

        public void setDay_turnover(String day_turnover) {
            this.day_turnover = day_turnover;
        }

        public String getYesterday_turnover() {
            return yesterday_turnover;
        }

        public void setYesterday_turnover(String yesterday_turnover) {
            this.yesterday_turnover = yesterday_turnover;
        }

        public String getDay_order() {
            return day_order;
        }

        public void setDay_order(String day_order) {
            this.day_order = day_order;
        }

        public String getYesterday_order() {
            return yesterday_order;
        }

        public void setYesterday_order(String yesterday_order) {
            this.yesterday_order = yesterday_order;
        }

        public String getDay_unit_price() {
            return day_unit_price;
        }

        public void setDay_unit_price(String day_unit_price) {
            this.day_unit_price = day_unit_price;
        }

        public String getYesterday_unit_price() {
            return yesterday_unit_price;
        }

        public void setYesterday_unit_price(String yesterday_unit_price) {
            this.yesterday_unit_price = yesterday_unit_price;
        }
    }
}
