/*
 * Holds a reply like GetTankParamTopic except that Data is a list of GetTankParamTopic.DataBean,
 * so each element has exactly that class's fields and accessors. Code, MsgType and Result sit
 * beside the list and read 0 or null until set.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

import java.util.List;

public class GetTankParamTopicArray {

    private int Code;
    private String MsgType;
    private ResultBean Result;
    private List<GetTankParamTopic.DataBean> Data;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The list is stored and returned as the same reference, so callers see an empty list and an
     * unset null list as distinct.
     */
    public void setData(List<GetTankParamTopic.DataBean> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public String getMsgType() {
        return MsgType;
    }

    public ResultBean getResult() {
        return Result;
    }

    public List<GetTankParamTopic.DataBean> getData() {
        return Data;
    }

    public static class ResultBean {

        private int ErrorCode;
        private String ErrorDescribe;

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }
    }

}
