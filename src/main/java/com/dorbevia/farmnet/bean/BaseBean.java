package com.dorbevia.farmnet.bean;

/**
 * The server's reply envelope: {"code", "msg", "success", "data"}. Replies that carry no data are
 * read as this class (or a subclass named after the call); the others add their data.
 */
public class BaseBean {

    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
