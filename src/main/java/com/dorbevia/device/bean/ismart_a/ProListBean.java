package com.dorbevia.device.bean.ismart_a;

/**
 * One valve of a program to run: its id, name and run time in seconds.
 */
public class ProListBean {

    private String id;
    private String name;
    private int runTime;

    public ProListBean(String id, String name, int runTime) {
        this.id = id;
        this.name = name;
        this.runTime = runTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRunTime() {
        return runTime;
    }
}
