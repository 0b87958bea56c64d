/*
 * Four public fields: MsgType, an integer Result, BatRev and the VS text.
 */
package com.ixreno.bean.sensor6;

/**
 * WRITE CFG  返回的实体参数
 */
public class WriteCfg {

    public String MsgType;
    public int Result;
    public int BatRev;
    public String VS;
}
