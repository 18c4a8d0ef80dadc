/*
 * Holds one Serializable record with accessors and no logic. Apart from the boolean isSelect and
 * the double now_money, every value is text, so numeric-looking fields such as money, stock and
 * monthly_sales must be parsed by callers. Unset String fields read as null, while the two
 * primitives read false and 0.0.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

public class SpDataBean implements Serializable {

    private String     id;
    private String     shopname;
    private String     money;
    private String     stock;
    /**
     * Defaults to false; the accessors isSelect and setSelect form a bean property named select
     * rather than isSelect.
     */
    private boolean    isSelect;
    private String     specifications;
    /**
     * icons and icon are two separate fields; nothing here links or derives one from the other.
     */
    private String     icons;
    private String     freshness;
    private String     icon;
    private String     type_id;
    private String     sell_time;
    private String     recommend;
    private String     auto_sj;
    private String     sj_time;
    private String     shop_information_id;
    private String     create_time;
    private String     is_sj;
    /**
     * Primitive double: it reads 0.0 when unset, which cannot be told apart from a real zero; no
     * code ties it to the String money field.
     */
    private double     now_money;
    private String     monthly_sales;

    /**
     * Returns the selection flag, false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the flag only; no other field changes with it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    /**
     * Returns the text as stored; comparing it with now_money needs parsing first, e.g. "12.5"
     * becomes 12.5 through Double.parseDouble.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Stock is text; a caller treating it as a count parses it and handles null.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getFreshness() {
        return freshness;
    }

    public void setFreshness(String freshness) {
        this.freshness = freshness;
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

    public String getShop_information_id() {
        return shop_information_id;
    }

    public void setShop_information_id(String shop_information_id) {
        this.shop_information_id = shop_information_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the stored text; any meaning of its values is decided by callers, not here.
     */
    public String getIs_sj() {
        return is_sj;
    }

    public void setIs_sj(String is_sj) {
        this.is_sj = is_sj;
    }

    /**
     * Never null, unlike the String getters, because the field is a primitive.
     */
    public double getNow_money() {
        return now_money;
    }

    /**
     * Accepts any double, including negatives and NaN; nothing checks the range.
     */
    public void setNow_money(double now_money) {
        this.now_money = now_money;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Text, so a caller summing sales parses each value and must handle null.
     */
    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }
}
