/*
 * Keeps a list of String arrays and an int position, both settable and returned as stored.
 */
package com.dorbevia.device.bean;

import java.util.List;

/**
 * 记录缩放图片的list和当前打开图片的位置
 */
public class PhotoViewBean {
    /**
     * Each element is an array, so one position can hold several strings; null until set.
     */
    private List<String[]> imageList;
    /**
     * Starts at 0 and is never checked against the size of imageList.
     */
    private int position = 0;

    public List<String[]> getImageList() {
        return imageList;
    }

    public int getPosition() {
        return position;
    }

    public void setImageList(List<String[]> imageList) {
        this.imageList = imageList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
