/*
 * Holds a response envelope with an integer code, a boolean status, a message and one DataBean.
 * DataBean mixes boxed Double, primitive int and String fields and nests a single ListBean object.
 * ListBean maps thirty fixed JSON keys, "04-01" through "04-30", onto String fields through Gson's
 * @SerializedName, because keys with a dash that begin with a digit cannot be Java field names.
 * All three classes are Serializable so the whole object graph can be serialized together.
 */
package com.valtavia.jmsxsj.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 营业分析
 */
public class YingyeFenxiResp implements Serializable {

    /**
     * code and status are primitives, so they read 0 and false when the response omits them.
     */
    private int code;
    private boolean status;
    private String msg;
    /**
     * Null when the response carries no data object; check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the nested object as stored, possibly null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable as well, or serializing the outer response would fail on this field with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Boxed Double, so it stays null when the value is missing; unboxing it, as in double d =
         * getDay_turnover(), then throws NullPointerException.
         */
        private Double day_turnover;
        /**
         * Primitive int: a missing value reads 0, indistinguishable from a real 0.
         */
        private int day_order;
        /**
         * Kept as text, unlike the numeric day_turnover and day_expenditure, so callers parse it
         * separately.
         */
        private String day_unit_price;
        /**
         * Primitive int defaulting to 0; nothing here limits its range.
         */
        private int close;
        private Double day_expenditure;
        /**
         * Despite its name, this is a single ListBean object, not a collection; the JSON value
         * must be an object keyed by the thirty strings, and Gson rejects an array here with a
         * JsonSyntaxException.
         */
        private ListBean list;

        /**
         * Returns the boxed value unchanged, possibly null.
         */
        public Double getDay_turnover() {
            return this.day_turnover;
        }

        public void setDay_turnover(Double day_turnover) {
            this.day_turnover = day_turnover;
        }

        /**
         * Returns 0 when the value was absent, never null.
         */
        public int getDay_order() {
            return this.day_order;
        }

        public void setDay_order(int day_order) {
            this.day_order = day_order;
        }

        public String getDay_unit_price() {
            return this.day_unit_price;
        }

        public void setDay_unit_price(String day_unit_price) {
            this.day_unit_price = day_unit_price;
        }

        public int getClose() {
            return this.close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        /**
         * Follows the same null rule as getDay_turnover.
         */
        public Double getDay_expenditure() {
            return this.day_expenditure;
        }

        public void setDay_expenditure(Double day_expenditure) {
            this.day_expenditure = day_expenditure;
        }

        /**
         * Null when the response carries no list object.
         */
        public ListBean getList() {
            return this.list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Holds one String per fixed key; each field reads null when its key is absent, and Gson
         * ignores any key outside these thirty.
         */
        public static class ListBean implements Serializable {

            @SerializedName("04-01")
            private String _$0401;
            @SerializedName("04-02")
            private String _$0402;
            @SerializedName("04-03")
            private String _$0403;
            @SerializedName("04-04")
            private String _$0404;
            @SerializedName("04-05")
            private String _$0405;
            @SerializedName("04-06")
            private String _$0406;
            @SerializedName("04-07")
            private String _$0407;
            @SerializedName("04-08")
            private String _$0408;
            @SerializedName("04-09")
            private String _$0409;
            /**
             * Each field name is its key with the dash dropped behind a _$ prefix, so "04-10"
             * becomes _$0410.
             */
            @SerializedName("04-10")
            private String _$0410;
            @SerializedName("04-11")
            private String _$0411;
            @SerializedName("04-12")
            private String _$0412;
            @SerializedName("04-13")
            private String _$0413;
            @SerializedName("04-14")
            private String _$0414;
            @SerializedName("04-15")
            private String _$0415;
            @SerializedName("04-16")
            private String _$0416;
            @SerializedName("04-17")
            private String _$0417;
            @SerializedName("04-18")
            private String _$0418;
            @SerializedName("04-19")
            private String _$0419;
            @SerializedName("04-20")
            private String _$0420;
            @SerializedName("04-21")
            private String _$0421;
            @SerializedName("04-22")
            private String _$0422;
            @SerializedName("04-23")
            private String _$0423;
            @SerializedName("04-24")
            private String _$0424;
            @SerializedName("04-25")
            private String _$0425;
            @SerializedName("04-26")
            private String _$0426;
            @SerializedName("04-27")
            private String _$0427;
            @SerializedName("04-28")
            private String _$0428;
            @SerializedName("04-29")
            private String _$0429;
            /**
             * Last mapped key; a "04-31" entry in the response would match no field and be
             * dropped.
             */
            @SerializedName("04-30")
            private String _$0430;

            /**
             * Getters return the raw text; callers parse it before arithmetic and must handle null
             * for absent keys.
             */
            public String get_$0401() {
                return this._$0401;
            }

            /**
             * Gson fills these fields by reflection rather than through the setters, so the
             * setters only matter to code that builds a ListBean by hand.
             */
            public void set_$0401(String _$0401) {
                this._$0401 = _$0401;
            }

            public String get_$0402() {
                return this._$0402;
            }

            public void set_$0402(String _$0402) {
                this._$0402 = _$0402;
            }

            public String get_$0403() {
                return this._$0403;
            }

            public void set_$0403(String _$0403) {
                this._$0403 = _$0403;
            }

            public String get_$0404() {
                return this._$0404;
            }

            public void set_$0404(String _$0404) {
                this._$0404 = _$0404;
            }

            public String get_$0405() {
                return this._$0405;
            }

            public void set_$0405(String _$0405) {
                this._$0405 = _$0405;
            }

            public String get_$0406() {
                return this._$0406;
            }

            public void set_$0406(String _$0406) {
                this._$0406 = _$0406;
            }

            public String get_$0407() {
                return this._$0407;
            }

            public void set_$0407(String _$0407) {
                this._$0407 = _$0407;
            }

            public String get_$0408() {
                return this._$0408;
            }

            public void set_$0408(String _$0408) {
                this._$0408 = _$0408;
            }

            public String get_$0409() {
                return this._$0409;
            }

            public void set_$0409(String _$0409) {
                this._$0409 = _$0409;
            }

            public String get_$0410() {
                return this._$0410;
            }

            public void set_$0410(String _$0410) {
                this._$0410 = _$0410;
            }

            public String get_$0411() {
                return this._$0411;
            }

            public void set_$0411(String _$0411) {
                this._$0411 = _$0411;
            }

            /**
             * Like every getter here, it returns the stored text without parsing or supplying a
             * default.
             */
            public String get_$0412() {
                return this._$0412;
            }

            public void set_$0412(String _$0412) {
                this._$0412 = _$0412;
            }

            public String get_$0413() {
                return this._$0413;
            }

            public void set_$0413(String _$0413) {
                this._$0413 = _$0413;
            }

            public String get_$0414() {
                return this._$0414;
            }

            public void set_$0414(String _$0414) {
                this._$0414 = _$0414;
            }

            public String get_$0415() {
                return this._$0415;
            }

            public void set_$0415(String _$0415) {
                this._$0415 = _$0415;
            }

            public String get_$0416() {
                return this._$0416;
            }

            public void set_$0416(String _$0416) {
                this._$0416 = _$0416;
            }

            public String get_$0417() {
                return this._$0417;
            }

            public void set_$0417(String _$0417) {
                this._$0417 = _$0417;
            }

            public String get_$0418() {
                return this._$0418;
            }

            public void set_$0418(String _$0418) {
                this._$0418 = _$0418;
            }

            public String get_$0419() {
                return this._$0419;
            }

            public void set_$0419(String _$0419) {
                this._$0419 = _$0419;
            }

            /**
             * No setter checks its argument; null or non-numeric text is stored as given.
             */
            public String get_$0420() {
                return this._$0420;
            }

            public void set_$0420(String _$0420) {
                this._$0420 = _$0420;
            }

            public String get_$0421() {
                return this._$0421;
            }

            public void set_$0421(String _$0421) {
                this._$0421 = _$0421;
            }

            public String get_$0422() {
                return this._$0422;
            }

            public void set_$0422(String _$0422) {
                this._$0422 = _$0422;
            }

            public String get_$0423() {
                return this._$0423;
            }

            public void set_$0423(String _$0423) {
                this._$0423 = _$0423;
            }

            public String get_$0424() {
                return this._$0424;
            }

            public void set_$0424(String _$0424) {
                this._$0424 = _$0424;
            }

            public String get_$0425() {
                return this._$0425;
            }

            public void set_$0425(String _$0425) {
                this._$0425 = _$0425;
            }

            public String get_$0426() {
                return this._$0426;
            }

            public void set_$0426(String _$0426) {
                this._$0426 = _$0426;
            }

            public String get_$0427() {
                return this._$0427;
            }

            public void set_$0427(String _$0427) {
                this._$0427 = _$0427;
            }

            public String get_$0428() {
                return this._$0428;
            }

            public void set_$0428(String _$0428) {
                this._$0428 = _$0428;
            }

            public String get_$0429() {
                return this._$0429;
            }

            public void set_$0429(String _$0429) {
                this._$0429 = _$0429;
            }

            /**
             * Getter for the last mapped key; returns null when the response has no "04-30" entry.
             */
            public String get_$0430() {
                return this._$0430;
            }

            /**
             * Overwrites only this one key's value; the other twenty-nine fields are untouched.
             */
            public void set_$0430(String _$0430) {
                this._$0430 = _$0430;
            }
        }
    }
}
