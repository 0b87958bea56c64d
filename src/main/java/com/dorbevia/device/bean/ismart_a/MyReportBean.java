/*
 * Assembles a report object that starts pre-filled: the outer holder creates a DataBean at
 * construction, whose constructor fills five fixed title strings and an empty list of type groups,
 * and each group in turn starts with an empty list of rows. Callers can append TypeListBean groups
 * and DataBeanBean rows to these lists without creating them first. Each row holds three day
 * values plus a name and a unity value, all as plain strings.
 */
package com.dorbevia.device.bean.ismart_a;

import java.util.ArrayList;
import java.util.List;

public class MyReportBean {

    /**
     * Created eagerly so getData() is non-null until setData(null) is called.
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
         * The order of the add calls fixes the title order at indices 0 to 4; nothing here ties a
         * title index to a typeList entry, so keeping them aligned is up to the code that fills
         * typeList.
         */
        public DataBean() {
            title = new ArrayList<>();
            title.add("温度报告");
            title.add("湿度报告");
            title.add("光照报告");
            title.add("风速报告");
            title.add("降雨报告");
            typeList = new ArrayList<>();
        }


        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListBean {
            private String type;

            /**
             * Starts empty rather than null, so rows can be added through getDataBean() straight
             * away.
             */
            private List<DataBeanBean> dataBean = new ArrayList<>();

            public List<DataBeanBean> getDataBean() {
                return dataBean;
            }

            public void setDataBean(List<DataBeanBean> dataBean) {
                this.dataBean = dataBean;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class DataBeanBean {
                private String beforeYesterday;
                private String yesterday;
                private String typeName;
                private String today;
                /**
                 * Stored as given like the day values; no default is filled in, so it stays null
                 * until set.
                 */
                private String unity;

                public String getBeforeYesterday() {
                    return beforeYesterday;
                }

                public void setBeforeYesterday(String beforeYesterday) {
                    this.beforeYesterday = beforeYesterday;
                }

                public String getYesterday() {
                    return yesterday;
                }

                public void setYesterday(String yesterday) {
                    this.yesterday = yesterday;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getToday() {
                    return today;
                }

                public void setToday(String today) {
                    this.today = today;
                }

                public String getUnity() {
                    return unity;
                }

                public void setUnity(String unity) {
                    this.unity = unity;
                }
            }
        }
    }
}
