/*
 * Holds an event code, 0 until set, and a boolean array that is null until setStateArray stores
 * the caller's array itself.
 */
package com.dorbevia.device.bean.newMap;

public class SendBean {

    private int eventCode = 0;
    private boolean[] stateArray;

    public int getEventCode() {
        return eventCode;
    }

    /**
     * Returns the stored array, so writes to it change this bean's state.
     */
    public boolean[] getStateArray() {
        return stateArray;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setStateArray(boolean[] stateArray) {
        this.stateArray = stateArray;
    }
}
