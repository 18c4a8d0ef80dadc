/*
 * Models the reply that loads one commodity for editing: a status code, a message and a DataBean
 * with the commodity's details in ShopFindBean and the list of commodity types in ClassfiyBean.
 * The commodity's type_id links it to the id of one of those types. Every field, flags and numbers
 * included, is text, and all members are plain accessors with no checks or conversions.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑商品时的商品详情实体
 */
public class ShopEditResp implements Serializable {

    private int code;
    private String msg;
    /**
     * A single object; both shop_find and classfiy sit inside it, and either can be null if the
     * reply leaves it out.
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

    /**
     * Pairs the commodity with the types it can be given, so a caller finds the current type by
     * comparing each ClassfiyBean id with shop_find's type_id.
     */
    public static class DataBean {

        /**
         * The commodity being edited.
         */
        private ShopFindBean shop_find;
        /**
         * The commodity types, spelled classfiy as in the reply.
         */
        private List<ClassfiyBean> classfiy;

        public ShopFindBean getShop_find() {
            return shop_find;
        }

        public void setShop_find(ShopFindBean shop_find) {
            this.shop_find = shop_find;
        }

        public List<ClassfiyBean> getClassfiy() {
            return classfiy;
        }

        public void setClassfiy(List<ClassfiyBean> classfiy) {
            this.classfiy = classfiy;
        }

        public static class ShopFindBean {

            private String shopname;
            private String brief;
            /**
             * money, stock and the other numeric values are text, so a caller that checks or
             * computes with them must parse them and handle empty or malformed input.
             */
            private String money;
            private String specifications;
            private String stock;
            private String freshness;
            /**
             * "1" when the commodity takes part in wholesale.
             */
            private String open_pifa;
            /**
             * Matches the id of a commodity type.
             */
            private String type_id;
            /**
             * A time kept as received text, like sj_time; no format is checked here.
             */
            private String sell_time;
            /**
             * "1" not recommended, "2" recommended.
             */
            private String recommend;
            /**
             * "1" no automatic listing, "2" automatic listing at sj_time.
             */
            private String auto_sj;
            /**
             * The class keeps sj_time whatever auto_sj holds; tying the two together is left to
             * the caller.
             */
            private String sj_time;
            /**
             * Original image paths, relative to Constants.DEFAULT_URL.
             */
            private List<String> icon;
            /**
             * Thumbnails, index for index with icon.
             */
            private List<String> icons;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getFreshness() {
                return freshness;
            }

            public void setFreshness(String freshness) {
                this.freshness = freshness;
            }

            /**
             * Returns the flag as a String, so a caller testing it must compare with "1" using
             * equals, not ==.
             */
            public String getOpen_pifa() {
                return open_pifa;
            }

            public void setOpen_pifa(String open_pifa) {
                this.open_pifa = open_pifa;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getSell_time() {
                return sell_time;
            }

            public void setSell_time(String sell_time) {
                this.sell_time = sell_time;
            }

            /**
             * Compare with "1" or "2" using equals; any other text from the reply is kept as it
             * is.
             */
            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getAuto_sj() {
                return auto_sj;
            }

            public void setAuto_sj(String auto_sj) {
                this.auto_sj = auto_sj;
            }

            public String getSj_time() {
                return sj_time;
            }

            public void setSj_time(String sj_time) {
                this.sj_time = sj_time;
            }

            /**
             * Read with the same index as icons; nothing here checks that the two lists have the
             * same size.
             */
            public List<String> getIcon() {
                return icon;
            }

            public void setIcon(List<String> icon) {
                this.icon = icon;
            }

            public List<String> getIcons() {
                return icons;
            }

            public void setIcons(List<String> icons) {
                this.icons = icons;
            }
        }

        /**
         * Both fields are text, so matching an id against type_id is a String comparison with
         * equals.
         */
        public static class ClassfiyBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
