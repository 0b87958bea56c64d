package com.dorbevia.device.bean.pop;

/**
 * One row of a pick list: the text shown and whether it is checked.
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
