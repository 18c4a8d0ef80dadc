/*
 * Holds the shop's promotions response. data groups them into three lists, full reductions,
 * coupons and discounts, and each item carries its own end time as text. The nested classes only
 * carry values, and their field names must match the JSON keys, including the discount's
 * differently spelled endtime.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠活动列表实体
 */
public class DiscountResp implements Serializable {

    private int code;
    private String msg;
    /**
     * The three kinds of promotion, each in its own list.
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

    /**
     * Null when the response had no data object, so the lists must be reached through a null
     * check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested classes, so every level can be built from JSON without an enclosing instance.
     */
    public static class DataBean {

        /**
         * Full reductions (满减).
         */
        private List<ShopInformationMjBean> shop_information_mj;
        /**
         * Each entry pairs a threshold with an amount off.
         */
        private List<CouponBean> coupon;
        /**
         * Discounted commodities (折扣).
         */
        private List<DiscountBean> discount;

        public List<ShopInformationMjBean> getShop_information_mj() {
            return shop_information_mj;
        }

        public void setShop_information_mj(List<ShopInformationMjBean> shop_information_mj) {
            this.shop_information_mj = shop_information_mj;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        /**
         * Any of the three lists may be null or empty on its own. The others are still usable.
         */
        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        /**
         * The rules arrive as one ready-made string and are not split into thresholds and amounts
         * here.
         */
        public static class ShopInformationMjBean {

            private String end_time;
            /**
             * The full-reduction rules as one display text.
             */
            private String list;

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }
        }

        /**
         * Worked reading: max_money "100" with money "10" means 10 off an order that reaches 100.
         * Both stay strings, so comparing them needs parsing.
         */
        public static class CouponBean {

            /**
             * The order amount the coupon needs.
             */
            private String max_money;
            /**
             * The amount taken off.
             */
            private String money;
            /**
             * Stored as sent. No time format is checked or assumed here.
             */
            private String end_time;

            public String getMax_money() {
                return max_money;
            }

            public void setMax_money(String max_money) {
                this.max_money = max_money;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * A discounted commodity's rate and end time, both as text.
         */
        public static class DiscountBean {

            /**
             * The rate, e.g. "8.5" for 8.5折.
             */
            private String discount;
            /**
             * Named endtime here, unlike end_time in the other two kinds.
             */
            private String endtime;

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            /**
             * Reads the endtime key, so code shared with the other two kinds cannot call
             * getEnd_time here.
             */
            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }
        }
    }
}
