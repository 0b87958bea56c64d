package com.dorbevia.device.bean.bw;

import java.util.List;

/**
 * A titled group of parameter rows: name is the group's title, list its row labels in order.
 */
public class PBean {

    private String name;
    private List<String> list;

    public PBean(String name, List<String> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
