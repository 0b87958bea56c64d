/*
 * Builds a three-day comparison report in memory. A new DataBean comes with five fixed report
 * titles and an empty type list, which callers fill with TypeListBean groups, each holding
 * DataBeanBean rows with fields for today, yesterday and the day before. The defaults come from
 * constructors, so a new MyReportBean is ready for appending without null checks on its lists.
 */
package com.dorbevia.device.bean.controlzygg;

import java.util.ArrayList;
import java.util.List;

public class MyReportBean {


    /**
     * Created eagerly, so getData returns null only after setData has been passed null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> title;
        private List<TypeListBean> typeList;

        /**
         * The titles are added in a fixed order, one per report kind. The list is a mutable
         * ArrayList, so callers may append or replace entries, while setTitle swaps the whole
         * list.
         */
        public DataBean() {
            title = new ArrayList<>();
            title.add("温度报告");
            title.add("湿度报告");
            title.add("光照报告");
            title.add("风速报告");
            title.add("降雨报告");
            // Starts empty; callers add one TypeListBean for each group they want shown.
            typeList = new ArrayList<>();
        }

        public List<String> getTitle() {
            return title;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListBean {

            private String type;
            private List<DataBeanBean> dataBean;

            /**
             * dataBean starts as an empty list, so rows can be added through getDataBean().add
             * without calling the setter; type stays null until set.
             */
            public TypeListBean() {
                dataBean = new ArrayList<>();
            }

            public List<DataBeanBean> getDataBean() {
                return dataBean;
            }

            public String getType() {
                return type;
            }

            public void setDataBean(List<DataBeanBean> dataBean) {
                this.dataBean = dataBean;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * One report row: a name, values for three days and a unit string, all kept as text;
             * every field is null until set.
             */
            public static class DataBeanBean {

                private String typeName;
                private String today;
                private String yesterday;
                private String beforeYesterday;
                private String unity;

                public String getBeforeYesterday() {
                    return beforeYesterday;
                }

                public String getToday() {
                    return today;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUnity() {
                    return unity;
                }

                public String getYesterday() {
                    return yesterday;
                }

                public void setBeforeYesterday(String beforeYesterday) {
                    this.beforeYesterday = beforeYesterday;
                }

                public void setToday(String today) {
                    this.today = today;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUnity(String unity) {
                    this.unity = unity;
                }

                public void setYesterday(String yesterday) {
                    this.yesterday = yesterday;
                }
            }
        }
    }
}
