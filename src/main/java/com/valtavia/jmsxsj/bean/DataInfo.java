/*
 * Holds a set of counters, all kept as strings, and a list of ListBean entries that each pair a
 * count string with a long date; the classes have accessors only and no logic.
 */
package com.valtavia.jmsxsj.bean;

import java.util.List;

public class DataInfo {

    /**
     * Every counter is a String, so callers parse it before arithmetic, and a value that was never
     * set reads as null rather than 0.
     */
    private String deal;
    private String count_new;
    private String lod_count;
    private String recount_new;
    private String recount_old;
    private String collection_count;
    private String thisweek;
    /**
     * Null until setList runs; getList returns this same list reference, so changes made through
     * it show up here.
     */
    private List<ListBean> list;

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getCount_new() {
        return count_new;
    }

    public void setCount_new(String count_new) {
        this.count_new = count_new;
    }

    public String getLod_count() {
        return lod_count;
    }

    public void setLod_count(String lod_count) {
        this.lod_count = lod_count;
    }

    public String getRecount_new() {
        return recount_new;
    }

    public void setRecount_new(String recount_new) {
        this.recount_new = recount_new;
    }

    public String getRecount_old() {
        return recount_old;
    }

    public void setRecount_old(String recount_old) {
        this.recount_old = recount_old;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getThisweek() {
        return thisweek;
    }

    public void setThisweek(String thisweek) {
        this.thisweek = thisweek;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be created without an enclosing DataInfo instance.
     */
    public static class ListBean {

        private String count;
        /**
         * Primitive long: it reads 0 when never set, unlike count, which reads null.
         */
        private long date;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
