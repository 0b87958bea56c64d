package com.dorbevia.device.bean;

/**
 * One channel offered as a checkbox by ChoseABCDPop: its name and whether it is chosen.
 */
public class ChoseTdBean {
    private String name;
    private boolean checked;
    /** The channel's type as the formula screen sets it (-1 for the acid channel). */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }
}
