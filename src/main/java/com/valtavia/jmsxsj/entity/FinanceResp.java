/*
 * Holds the finance home screen's reply, a status code, a message and one DataBean of totals;
 * every member is a plain getter or setter, so any value the reply leaves out stays at its Java
 * default, 0 for code and null for the rest.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 财务首页实体
 */
public class FinanceResp implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data object, so callers must check it before reading any of
     * the totals.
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
         * Amounts and counts come as text and are shown as they are.
         */
        private String sum_money;
        /**
         * Like sum_money, these stay null when the reply omits them, so a getter's result must be
         * checked before it is shown.
         */
        private String day_money;
        private String day_count_order;
        private String balance;

        public String getSum_money() {
            return sum_money;
        }

        public void setSum_money(String sum_money) {
            this.sum_money = sum_money;
        }

        public String getDay_money() {
            return day_money;
        }

        public void setDay_money(String day_money) {
            this.day_money = day_money;
        }

        public String getDay_count_order() {
            return day_count_order;
        }

        public void setDay_count_order(String day_count_order) {
            this.day_count_order = day_count_order;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
