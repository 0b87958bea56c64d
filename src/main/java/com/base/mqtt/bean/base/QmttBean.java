/*
 * Mutable holder for a topic, a payload and a JSON string, passed as EventBus data;
 * MyQmttEventService reads topic for subscribe and unsubscribe requests, and topic with pMsg for
 * publish.
 */
package com.base.mqtt.bean.base;

public class QmttBean {

    private String topic, pMsg,json;

    public QmttBean() {
    }

    public QmttBean(String topic, String pMsg,String json) {
        this.topic = topic;
        this.pMsg = pMsg;
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public String getTopic() {
        return topic;
    }

    public String getpMsg() {
        return pMsg;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setpMsg(String pMsg) {
        this.pMsg = pMsg;
    }
}
