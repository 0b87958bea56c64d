package com.dorbevia.device.bean.controlzygg;

/**
 * One valve of a program: its id, its display name and its run time in seconds.
 */
public class ProListBean {

    private String valveId;
    private String name;
    private int runTime;

    public ProListBean(String valveId, String name, int runTime) {
        this.valveId = valveId;
        this.name = name;
        this.runTime = runTime;
    }

    public String getValveId() {
        return valveId;
    }

    public String getName() {
        return name;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setValveId(String valveId) {
        this.valveId = valveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }
}
