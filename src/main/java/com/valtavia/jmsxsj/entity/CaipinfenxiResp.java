/*
 * Holds the dish analysis response: code and msg give the outcome, and data holds the page of
 * rows. Each row carries shopname, sell, money, freshness and icons, all kept as the strings sent,
 * so any arithmetic on them needs parsing first.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品分析实体
 */
public class CaipinfenxiResp implements Serializable {

    private int code;
    private String msg;
    /**
     * One page of commodities, in the order the chosen sort asks for.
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

    /**
     * Null when the response had no data key. An empty list means the page has no rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be created on their own from each element of the data array.
     */
    public static class DataBean {

        private String shopname;
        /**
         * Monthly sales.
         */
        private String sell;
        /**
         * Kept as text exactly as sent. Nothing here rounds or formats it.
         */
        private String money;
        private String freshness;
        /**
         * Image path relative to Constants.DEFAULT_URL.
         */
        private String icons;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getSell() {
            return sell;
        }

        public void setSell(String sell) {
            this.sell = sell;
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

        /**
         * Must be joined with Constants.DEFAULT_URL before loading, as ImageAdapter does for its
         * paths.
         */
        public String getIcons() {
            return icons;
        }

        public void setIcons(String icons) {
            this.icons = icons;
        }
    }
}
