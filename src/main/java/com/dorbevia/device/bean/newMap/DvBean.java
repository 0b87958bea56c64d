/*
 * Pairs a type name with two boxed integers, set either all at once by the three-argument
 * constructor or one at a time through setters after the empty constructor.
 */
package com.dorbevia.device.bean.newMap;

public class DvBean {
    private String dvTypeName;
    /**
     * Integer rather than int, so after the empty constructor getDvType and getDvIcon return null,
     * and unboxing either then throws NullPointerException.
     */
    private Integer dvType;
    private Integer dvIcon;
    public DvBean() {
    }

    public Integer getDvIcon() {
        return dvIcon;
    }

    public Integer getDvType() {
        return dvType;
    }

    public String getDvTypeName() {
        return dvTypeName;
    }

    public void setDvIcon(Integer dvIcon) {
        this.dvIcon = dvIcon;
    }

    public void setDvType(Integer dvType) {
        this.dvType = dvType;
    }

    public void setDvTypeName(String dvTypeName) {
        this.dvTypeName = dvTypeName;
    }

    public DvBean(String dvTypeName, Integer dvType, Integer dvIcon) {
        this.dvTypeName = dvTypeName;
        this.dvType = dvType;
        this.dvIcon = dvIcon;
    }
}
