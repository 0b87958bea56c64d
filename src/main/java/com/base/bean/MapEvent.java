package com.base.bean;

/**
 * Event bus message on the "MapEvent" tag between the main screen and the map fragments: a code
 * saying what to do and its data (a text, a farm id, the layer flags as boolean[] ...).
 */
public class MapEvent {

    private final int code;
    private final Object data;

    public MapEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
