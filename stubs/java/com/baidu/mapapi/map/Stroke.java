// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Stroke (no registry serves the Baidu map
// SDK): the outline of a polygon, width in pixels and ARGB colour.
package com.baidu.mapapi.map;

public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
