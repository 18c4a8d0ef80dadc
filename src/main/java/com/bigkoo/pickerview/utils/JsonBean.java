/*
 * Holds a three-level region tree for a picker: each province keeps its cities and each city keeps
 * its areas. Every level implements IPickerViewData by returning its name, so the entries can be
 * put straight onto one wheel per level. Fields are filled through the setters or from JSON keys
 * named exactly like the fields, so renaming a field changes which key it reads.
 */
package com.bigkoo.pickerview.utils;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区实体（注册页面的地区选择器用）：省含城市列表，城市含区县列表。
 * 由 App/address/all_zone 返回的 data 数组经 Gson 解析而来。
 */
public class JsonBean implements IPickerViewData {

    /**
     * The region's id as text. It is never shown on the wheel.
     */
    private String id;
    private String name;
    /**
     * The cities of this province.
     */
    private List<TwoListBean> two_list;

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

    /**
     * Returns the stored list itself, or null when the data had no two_list. A caller building the
     * second wheel must check for null.
     */
    public List<TwoListBean> getTwo_list() {
        return two_list;
    }

    public void setTwo_list(List<TwoListBean> two_list) {
        this.two_list = two_list;
    }

    /**
     * The province's name, shown in the first wheel and in the chosen region text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static, so an instance can be created without a province around it. The same holds for
     * ThreeListBean below.
     */
    public static class TwoListBean implements IPickerViewData {

        private String id;
        private String name;
        /**
         * The areas of this city.
         */
        private List<ThreeListBean> three_list;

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

        /**
         * Null when the city came without three_list. An empty list means the city has no areas to
         * pick.
         */
        public List<ThreeListBean> getThree_list() {
            return three_list;
        }

        public void setThree_list(List<ThreeListBean> three_list) {
            this.three_list = three_list;
        }

        /**
         * The name, shown on the picker wheel.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ThreeListBean implements IPickerViewData {

            private String id;
            private String name;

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

            /**
             * The name, shown on the picker wheel.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
