/*
 * Pairs a name with a used flag; both are set by the only constructor and can be changed later
 * through the setters.
 */
package com.dorbevia.device.bean.fismart;

public class FIFwListBean {
    private String name = "";
    private boolean isUsed = false;

    /**
     * The name passed in is stored as it is, null included.
     */
    public FIFwListBean(String name, boolean isUsed) {
        this.name = name;
        this.isUsed = isUsed;
    }

    public String getName() {
        return name;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
