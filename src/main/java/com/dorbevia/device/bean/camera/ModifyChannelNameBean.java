/*
 * Holds a code, msg and success flag, with data typed as Object, so callers must check its runtime
 * type before casting.
 */
package com.dorbevia.device.bean.camera;

public class ModifyChannelNameBean {

    public int code;
    public Object data;
    public String msg;
    public boolean success;
}
