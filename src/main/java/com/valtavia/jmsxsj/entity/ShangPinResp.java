/*
 * Models the shop's commodity list reply: a status code, a message and a DataBeanX holding the
 * categories and the commodities of one page. ClassifyBean is filled from the reply and is also
 * Parcelable, so a category can be written into a Parcel and read back; its shopType exists only
 * on the app side. The Parcel constructor and writeToParcel must handle the same four fields in
 * the same order.
 */
package com.valtavia.jmsxsj.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品列表实体（商品分类和商品）
 */
public class ShangPinResp implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, so both lists need a null check on it first.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The shop's commodity categories.
         */
        private List<ClassifyBean> classify;
        /**
         * The commodities of the requested category and page.
         */
        private List<SpDataBean> list;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public List<SpDataBean> getList() {
            return list;
        }

        public void setList(List<SpDataBean> list) {
            this.list = list;
        }

        /**
         * A category in the left list of the commodity tab. Parcelable, as a new category comes
         * back from AddCategory inside an Intent.
         */
        public static class ClassifyBean implements Parcelable {

            private String id;
            private String title;
            /**
             * sort is text like id, so ordering categories by it needs parsing, and no ordering
             * happens in this class.
             */
            private String sort;
            /**
             * Not in the reply: 1 折扣, 2 热销, 3 店家推荐 for the fixed entries the list starts with,
             * 0 for the shop's own categories.
             */
            private int shopType;

            /**
             * The empty constructor lets code build the fixed entries and set their fields one by
             * one.
             */
            public ClassifyBean() {
            }

            /**
             * Reads id, title, sort and then shopType; a new field must be added at the same place
             * here and in writeToParcel, or every later field is read from the wrong position.
             */
            protected ClassifyBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                sort = in.readString();
                shopType = in.readInt();
            }

            /**
             * Required by Parcelable so that a ClassifyBean or an array of them can be recreated
             * from a Parcel.
             */
            public static final Creator<ClassifyBean> CREATOR = new Creator<ClassifyBean>() {
                @Override
                public ClassifyBean createFromParcel(Parcel in) {
                    return new ClassifyBean(in);
                }

                @Override
                public ClassifyBean[] newArray(int size) {
                    return new ClassifyBean[size];
                }
            };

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

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            /**
             * 0 because the bean holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(sort);
                dest.writeInt(shopType);
            }
        }
    }
}
