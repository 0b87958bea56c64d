package com.dorbevia.device.bean.cq;

import java.util.List;

/**
 * The spore monitor's images of a date range: each the image's path under the image address and
 * when it was taken.
 */
public class GetSporeImg {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Path;
        private String Date;

        public String getPath() {
            return Path;
        }

        public String getDate() {
            return Date;
        }
    }
}
