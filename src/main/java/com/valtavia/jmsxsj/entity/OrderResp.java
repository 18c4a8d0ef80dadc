/*
 * Models the order reply: a status code, a message and a list of orders. Each order is a DataBean
 * with its ids, status, receiver, address and position, times, money amounts and the ordered goods
 * as ListBean entries. DataBean and ListBean are Serializable, so an order with its goods can be
 * put whole into an Intent extra. Apart from the two toString methods, which print the fields on
 * one line, every member is a plain getter or setter.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单实体
 */
public class OrderResp implements Serializable {

    private int code;
    private String msg;
    /**
     * The order lists also parse this array on their own, from the data of the reply. A
     * DataBean travels to the map screen as the Serializable extra "order".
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
     * Returns the stored list itself, so changes a caller makes to it show in this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so an order can pass whole between screens; its fields are Strings, ints, a
     * long and a list of ListBean, which is Serializable as well, so the whole graph serializes as
     * long as the list object itself does.
     */
    public static class DataBean implements Serializable {

        /**
         * The order's id as text; accept and delete requests send it as "id".
         */
        private String id;
        /**
         * The same order's id as a number, which the order tabs send instead.
         */
        private int order_id;
        /**
         * The order number as text, separate from both id fields above.
         */
        private String ordernumber;
        /**
         * 0 待接单, 1 进行中, 2 已完成, 3 已取消, 4 售后退款.
         */
        private int status;
        /**
         * 1 hides the delete button in the order search.
         */
        private int sj_status;
        /**
         * The receiver.
         */
        private String accept_name;
        /**
         * The receiver's mobile, kept apart from phone.
         */
        private String accept_mobile;
        /**
         * The number the order tabs dial.
         */
        private String phone;
        private String user_name;
        private String address;
        /**
         * Position as text; latitude and longitude have only getters, so only the reply parsing
         * fills them and code that builds a DataBean by hand cannot set them.
         */
        private String latitude;
        private String longitude;
        /**
         * The door number, shown after the address.
         */
        private String menpai;
        /**
         * The delivery time the customer asked for.
         */
        private String arrive_time;
        /**
         * Kept as received text, unlike create_time, which is a number.
         */
        private String ps_time;
        /**
         * Seconds since the epoch.
         */
        private long create_time;
        private String remarks;
        /**
         * total_num is text like the other counts here, so a caller that compares or adds it must
         * parse it first.
         */
        private String total_num;
        /**
         * How many orders this customer has placed here.
         */
        private String xiadan_count;
        /**
         * 0 when the customer has not collected the shop.
         */
        private int collection;
        /**
         * What the shop earns from the order.
         */
        private String income;
        /**
         * pay_price and send_price are text amounts shown as given, and no arithmetic on them
         * happens in this class.
         */
        private String pay_price;
        private String send_price;
        /**
         * What a coupon took off, shown on the order details.
         */
        private String coupon_price;
        /**
         * The ordered goods. Gson fills an ArrayList, which the adapters cast to.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOrder_id() {
            return order_id;
        }

        /**
         * order_id is an int while id is a String for the same order, so code that matches orders
         * must compare the right one of the two.
         */
        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Nothing limits status to the five listed values; any int from the reply is stored and
         * returned as it is.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getSj_status() {
            return sj_status;
        }

        public void setSj_status(int sj_status) {
            this.sj_status = sj_status;
        }

        public String getAccept_name() {
            return accept_name;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public String getAccept_mobile() {
            return accept_mobile;
        }

        public void setAccept_mobile(String accept_mobile) {
            this.accept_mobile = accept_mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMenpai() {
            return menpai;
        }

        public void setMenpai(String menpai) {
            this.menpai = menpai;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getPs_time() {
            return ps_time;
        }

        public void setPs_time(String ps_time) {
            this.ps_time = ps_time;
        }

        /**
         * Returns seconds, so a caller building a java.util.Date must multiply by 1000 first, for
         * example 1700000000 seconds becomes 1700000000000 milliseconds.
         */
        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getXiadan_count() {
            return xiadan_count;
        }

        public void setXiadan_count(String xiadan_count) {
            this.xiadan_count = xiadan_count;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getSend_price() {
            return send_price;
        }

        public void setSend_price(String send_price) {
            this.send_price = send_price;
        }

        /**
         * coupon_price has a getter and no setter, like latitude and longitude, so only the parsed
         * reply fills it.
         */
        public String getCoupon_price() {
            return coupon_price;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the goods list with the given reference, null included.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Prints every field except latitude, longitude and coupon_price, with create_time as raw
         * seconds and the goods through ListBean.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", order_id=" + order_id +
                    ", ordernumber='" + ordernumber + '\'' +
                    ", status=" + status +
                    ", sj_status=" + sj_status +
                    ", accept_name='" + accept_name + '\'' +
                    ", accept_mobile='" + accept_mobile + '\'' +
                    ", phone='" + phone + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", address='" + address + '\'' +
                    ", menpai='" + menpai + '\'' +
                    ", arrive_time='" + arrive_time + '\'' +
                    ", ps_time='" + ps_time + '\'' +
                    ", create_time=" + create_time +
                    ", remarks='" + remarks + '\'' +
                    ", total_num='" + total_num + '\'' +
                    ", xiadan_count='" + xiadan_count + '\'' +
                    ", collection=" + collection +
                    ", income='" + income + '\'' +
                    ", pay_price='" + pay_price + '\'' +
                    ", send_price='" + send_price + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One ordered item: its name, count and money, all as text, Serializable so it survives
         * inside a serialized DataBean's list.
         */
        public static class ListBean implements Serializable {

            private String shopname;
            /**
             * The count as text; the adapters check it with Integer.valueOf.
             */
            private String nums;
            private String money;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            /**
             * Lets DataBean.toString print the goods as readable entries instead of object hashes.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "shopname='" + shopname + '\'' +
                        ", nums='" + nums + '\'' +
                        ", money='" + money + '\'' +
                        '}';
            }
        }
    }
}
