package com.ixreno.bean.sensor6;

/**
 * Plain public fields. Cmd and Value read 0 until assigned.
 */
public class Adjust {
    public String MsgType;//消息类型
    public int Cmd;//命令字
    public int Value;//校准值
}
