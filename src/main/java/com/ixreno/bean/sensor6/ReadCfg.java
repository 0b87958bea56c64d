/*
 * Fields for a read-config message; ReadCfgAdapter writes MsgType, DevNo, BatRev and VS but none
 * of the four Integer lists.
 */
package com.ixreno.bean.sensor6;

import java.util.List;

/**
 * READ CFG  返回的实体参数
 */
public class ReadCfg {

    public String MsgType;
    public String DevNo;
    public int BatRev;
    public String VS;
    public List<Integer> ExpPar;
    public List<Integer> WirePar;
    public List<Integer> DataPar;
    public List<Integer> SysPar;

}
