package com.dorbevia.device.bean;

/**
 * Reply of deleting dropped (offline) records: the server's message is shown to the user.
 */
public class DeleteOffLine {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
