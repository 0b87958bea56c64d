/*
 * Holds one response envelope, with a result code, a message, a success flag and a list of areas.
 * Each area carries an id, its blocks (each block an id and a name) and a list of PopBean entries.
 * Every member is a plain field with a getter and a setter and no checks.
 */
package com.dorbevia.device.bean;

import java.util.List;

public class AreaInfoBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Left null until setData is called, so callers iterating getData must allow for null.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One area entry; the fields here are the only link between an area and its blocks.
     */
    public static class DataBean {

        private int areaId;
        private List<BlockListBean> blockList;
        /**
         * A separate list beside blockList, with no ordering tied to it in this class.
         */
        private List<PopBean> popBeanList;

        public int getAreaId() {
            return areaId;
        }

        public List<BlockListBean> getBlockList() {
            return blockList;
        }


        public List<PopBean> getPopBeanList() {
            return popBeanList;
        }


        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setBlockList(List<BlockListBean> blockList) {
            this.blockList = blockList;
        }

        public void setPopBeanList(List<PopBean> popBeanList) {
            this.popBeanList = popBeanList;
        }

        /**
         * One block within an area: an integer id paired with a display name.
         */
        public static class BlockListBean {

            private int blockId;
            private String blockName;

            public int getBlockId() {
                return blockId;
            }

            public String getBlockName() {
                return blockName;
            }

            public void setBlockId(int blockId) {
                this.blockId = blockId;
            }

            public void setBlockName(String blockName) {
                this.blockName = blockName;
            }
        }
    }
}
