package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性（分类）列表实体
 */
public class CommodityTypeResp implements Serializable {

    private int code;
    private String msg;
    /**
     * Gson fills it with an ArrayList, which the commodity screens cast to.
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

    public static class DataBean {

        /**
         * A number in text form; the analysis screen parses it with Integer.valueOf.
         */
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
