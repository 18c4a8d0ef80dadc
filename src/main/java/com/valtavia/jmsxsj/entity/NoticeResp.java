/*
 * Holds the reply that lists the shop's notices, a status code, a message and a list of DataBean
 * entries each pairing a notice text with its creation time, with plain accessors and no checks.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺公告列表实体
 */
public class NoticeResp implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data array, while an empty array gives an empty list, so both
     * cases need handling before iterating.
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

        private String content;
        /**
         * Shown as it comes, so the server sends it already formatted.
         */
        private String create_time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
