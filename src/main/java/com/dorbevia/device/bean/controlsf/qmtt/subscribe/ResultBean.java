/*
 * Holds an int error code and a String description with plain accessors. The nested ResultBean
 * classes of the sibling topic classes shadow it there and are separate types.
 */
package com.dorbevia.device.bean.controlsf.qmtt.subscribe;

public class ResultBean {

    private int ErrorCode;
    private String ErrorDescribe;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorDescribe() {
        return ErrorDescribe;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorDescribe(String ErrorDescribe) {
        this.ErrorDescribe = ErrorDescribe;
    }
}
