/*
 * Holds the type and position of a tapped point together with a flag, settable after construction.
 */
package com.dorbevia.device.bean;

/**
 * 记录点击点的状态
 */
public class TagBean {
    /**
     * The 0 initialisers are replaced by the constructor, which is the only way to build an
     * instance.
     */
    private int type = 0;//点击的类别
    private int position = 0;//点击的是第几个
    /**
     * Starts false; only setShowPop changes it.
     */
    private boolean isShowPop = false;//是否显示弹窗
    /**
     * Declaring this two-argument constructor removes the implicit no-argument one, so new
     * TagBean() does not compile.
     */
    public TagBean(int type, int position) {
        this.type = type;
        this.position = position;
    }
    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isShowPop() {
        return isShowPop;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowPop(boolean showPop) {
        isShowPop = showPop;
    }

    public void setType(int type) {
        this.type = type;
    }
}
