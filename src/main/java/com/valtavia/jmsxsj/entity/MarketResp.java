/*
 * Holds the reply that lists markets, a status code, a message and a list of DataBean entries each
 * with an id, names and a position, where getters and setters store and hand back the same
 * references with no copying or checks, so a caller that changes the returned list changes this
 * response too.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 市场列表实体
 */
public class MarketResp implements Serializable {

    private int code;
    private String msg;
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

        private String id;
        /**
         * Filled by the screens from market_name when they build the list by hand.
         */
        private String name;
        /**
         * The name as the reply sends it, while getName returns only what was set into name, which
         * stays null until a caller copies it over.
         */
        private String market_name;
        /**
         * Latitude and longitude are text, so a caller that needs numbers must parse them and
         * handle empty or malformed values itself.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
