/*
 * Holds a name and three Integer values, with a getter and a setter for each field.
 */
package com.dorbevia.device.bean;

public class OpenSet {

    /**
     * These are Integer wrappers, so null means unset and differs from 0; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer bfc;
    private Integer bzc;
    private String name;
    private Integer yfc;

    public Integer getBfc() {
        return bfc;
    }

    public Integer getBzc() {
        return bzc;
    }

    public String getName() {
        return name;
    }

    public Integer getYfc() {
        return yfc;
    }

    public void setBfc(Integer bfc) {
        this.bfc = bfc;
    }

    public void setBzc(Integer bzc) {
        this.bzc = bzc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYfc(Integer yfc) {
        this.yfc = yfc;
    }
}
