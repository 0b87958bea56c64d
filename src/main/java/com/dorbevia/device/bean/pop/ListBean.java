package com.dorbevia.device.bean.pop;

/**
 * One row of a check list (CheckListPopup, the valve and output-point pickers): a name and whether
 * it is ticked.
 */
public class ListBean {

    private String name;
    private boolean check;

    public ListBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
