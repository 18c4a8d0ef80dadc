package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 登录返回实体
 */
public class LoginResp implements Serializable {

    private int code;
    private String msg;
    /**
     * The session of the signed-in account. Third-party sign-in replies carry the same object,
     * parsed on its own.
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
         * uid, token and shop_information_id are stored as the "uid", "token" and "shop_id"
         * settings and sent back with later requests.
         */
        private String uid;
        private String token;
        private String shop_information_id;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getShop_information_id() {
            return shop_information_id;
        }

        public void setShop_information_id(String shop_information_id) {
            this.shop_information_id = shop_information_id;
        }
    }
}
