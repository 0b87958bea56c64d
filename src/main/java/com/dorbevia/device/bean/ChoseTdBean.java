package com.dorbevia.device.bean;

/**
 * One channel offered as a checkbox by ChoseABCDPop: its name and whether it is chosen.
 */
public class ChoseTdBean {
    private String name;
    private boolean checked;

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
}
