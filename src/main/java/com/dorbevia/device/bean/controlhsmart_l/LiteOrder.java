/*
 * Holds a flat string list P and a nested string list T, each stored and returned by reference
 * with no copying or checks.
 */
package com.dorbevia.device.bean.controlhsmart_l;

import java.util.List;

public class LiteOrder {
    //状态字段
    private List<String> P;
    //时间字段
    private List<List<String>> T;

    public List<String> getP() {
        return P;
    }

    public List<List<String>> getT() {
        return T;
    }

    public void setP(List<String> p) {
        P = p;
    }

    public void setT(List<List<String>> t) {
        T = t;
    }
}
