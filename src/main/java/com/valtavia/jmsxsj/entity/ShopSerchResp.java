/*
 * Holds the reply of a search for goods inside the shop: a status code, its message and a list of
 * DataBean rows, one per goods item. Readers get the rows through getData, then read each row
 * through its getters. Every figure in a row arrives as text. A row also carries a selection flag
 * that only the app sets.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺内搜索商品实体
 */
public class ShopSerchResp implements Serializable {

    /**
     * Status of the reply, with msg as its text; stays 0 if the reply carries no code.
     */
    private int code;
    private String msg;
    /**
     * One DataBean per matching goods item; null until set, so check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods row. Prices, monthly sales, stock and freshness are all Strings, so any arithmetic
     * or comparison must parse them first, and the caller must handle an empty or non-numeric
     * value.
     */
    public static class DataBean {

        private String id;
        private String shopname;
        private String monthly_sales;
        private String now_money;
        private String money;
        private String freshness;
        private String stock;
        /**
         * "1" while the commodity is on the shelf.
         */
        private String is_sj;
        /**
         * Image path relative to Constants.DEFAULT_URL.
         */
        private String icon;
        /**
         * Marks the row as chosen in batch mode.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getMonthly_sales() {
            return monthly_sales;
        }

        public void setMonthly_sales(String monthly_sales) {
            this.monthly_sales = monthly_sales;
        }

        public String getNow_money() {
            return now_money;
        }

        public void setNow_money(String now_money) {
            this.now_money = now_money;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFreshness() {
            return freshness;
        }

        public void setFreshness(String freshness) {
            this.freshness = freshness;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getIs_sj() {
            return is_sj;
        }

        public void setIs_sj(String is_sj) {
            this.is_sj = is_sj;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * The bean property is "select", from isSelect and setSelect; it is not part of the reply.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes only the local flag; nothing here sends the choice anywhere.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
