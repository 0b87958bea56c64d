/*
 * Pairs an address string with two independent flags: state comes from the constructor, while the
 * open flag starts false and changes only through setOpen.
 */
package com.dorbevia.device.bean.fismart;

public class FIDeviceBean {
    private String address;
    private boolean state;
    private boolean isOpen = false;

    /**
     * Being the only constructor, it forces callers to supply both values, so no instance can be
     * built without arguments.
     */
    public FIDeviceBean(String address, boolean state) {
        this.address = address;
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
