/*
 * Mutable holder for one named item: a text value, three integer settings (Addr, Module, TP) and a
 * clickable flag, all read and written through plain getters and setters.
 */
package com.ixreno.bean.getway;

public class ItemBean {
    private String name;
    private String value;
    private int Addr;
    private int Module;
    private int TP;
    /**
     * Starts true, so items built with the no-arg or two-argument constructor are clickable until
     * setClickAble(false) or the three-argument constructor says otherwise.
     */
    private boolean isClickAble=true;

    public int getAddr() {
        return Addr;
    }

    public int getModule() {
        return Module;
    }

    public String getName() {
        return name;
    }

    public int getTP() {
        return TP;
    }

    public String getValue() {
        return value;
    }

    public boolean isClickAble() {
        return isClickAble;
    }

    public void setAddr(int addr) {
        Addr = addr;
    }

    public void setClickAble(boolean clickAble) {
        isClickAble = clickAble;
    }

    public void setModule(int module) {
        Module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTP(int TP) {
        this.TP = TP;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves name and value null and Addr, Module and TP at 0.
     */
    public ItemBean() {
    }

    public ItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ItemBean(String name,String value, boolean is) {
        this.name = name;
        this.value = value;
        this.isClickAble=is;
    }
}
