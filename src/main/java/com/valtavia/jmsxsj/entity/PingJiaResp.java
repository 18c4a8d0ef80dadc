/*
 * Models the reply for the shop's reviews: a status code, a message and one DataBean holding a
 * page of reviews and the counts for each filter. Each review is a ListBean with the reviewer's
 * name and avatar, stars, text, image and video paths, the order it belongs to and the shop's
 * reply. All members are plain accessors with no checks or conversions.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家评价列表实体
 */
public class PingJiaResp implements Serializable {

    private int code;
    private String msg;
    /**
     * A single object, not a list; the reviews themselves sit in data.list.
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
         * The reviews of the requested page; null when the reply carries no list.
         */
        private List<ListBean> list;
        /**
         * Counts for the filter tabs: all, good, middling and bad.
         */
        private String count;
        /**
         * Each count is text, so a caller that sums or compares them must parse them, and a count
         * the reply omits stays null.
         */
        private String praise;
        private String z_praise;
        private String c_praise;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getZ_praise() {
            return z_praise;
        }

        public void setZ_praise(String z_praise) {
            this.z_praise = z_praise;
        }

        public String getC_praise() {
            return c_praise;
        }

        public void setC_praise(String c_praise) {
            this.c_praise = c_praise;
        }

        /**
         * One review, in which every field is text or a list of text, stars included, so a rating
         * must be parsed before it is used as a number.
         */
        public static class ListBean {

            private String comment_id;
            private String create_time;
            /**
             * Avatar path relative to Constants.DEFAULT_URL.
             */
            private String icon;
            private String nickname;
            /**
             * The rating as text; no range is checked here.
             */
            private String stars;
            private String content;
            /**
             * Image paths, relative to Constants.DEFAULT_URL.
             */
            private List<String> imgarr;
            /**
             * Video paths, relative to Constants.DEFAULT_URL.
             */
            private List<String> mparr;
            /**
             * The order as text, while OrderResp keeps order_id as an int, so matching the two
             * needs a conversion.
             */
            private String order_id;
            /**
             * pay_time and create_time are both text kept as received.
             */
            private String pay_time;
            /**
             * The ordered goods as one display text.
             */
            private String list;
            /**
             * The shop's reply; empty until the shop answers.
             */
            private String sjhf;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getStars() {
                return stars;
            }

            public void setStars(String stars) {
                this.stars = stars;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list itself, which stays null when the reply has no imgarr, so
             * callers must check it before counting images.
             */
            public List<String> getImgarr() {
                return imgarr;
            }

            public void setImgarr(List<String> imgarr) {
                this.imgarr = imgarr;
            }

            /**
             * Null in the same way as imgarr when no videos come with the review.
             */
            public List<String> getMparr() {
                return mparr;
            }

            public void setMparr(List<String> mparr) {
                this.mparr = mparr;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            /**
             * Since no answer is an empty string rather than null, a check for a reply must test
             * for empty as well as null.
             */
            public String getSjhf() {
                return sjhf;
            }

            public void setSjhf(String sjhf) {
                this.sjhf = sjhf;
            }
        }
    }
}
