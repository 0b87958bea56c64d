package com.peltanex.bean;

/**
 * Serial port settings of the USB tool: baud rate, data bits, stop bits, parity (0 none, 1 odd,
 * 2 even, 3 mark, 4 space) and RTS/DTR flow control.
 */
public class SerialBaudBean {
    public int baud;
    public int data;
    public int stop;
    public int parity;
    public boolean flow;

    public int getBaud() {
        return baud;
    }

    public void setBaud(int baud) {
        this.baud = baud;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getParity() {
        return parity;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public boolean isFlow() {
        return flow;
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
    }
}
