/*
 * Mutable holder whose public fields carry one device's readings, settings and status flags; other
 * code fills and reads them directly, with no checks.
 */
package com.vellenia.sbs_bms.bean;

import java.util.ArrayList;

public class BmsDeviceState {
    public boolean isHoting =false;
    public int singleGuoF_MV,singleGuoFRecover_MV,groupGuoF_MV,groupGuoFRecover_MV;
    public int singleGuoCH_MV,singleGuoCHRecover_MV,groupGuoCH_MV,groupGuoCHRecover_MV;
    public int full_MAH,curr_MAH,sheJi_MAH,eDing_MAH,soc,curr_MV,full_MV,sheJi_MV,zero_MV;
    /**
     * FDHigh and CHDHigh start at 1; every other int field starts at 0.
     */
    public int FDLow,FDLowRecover,FDHigh = 1,FDHighRecover;
    public int CHDLow,CHDLowRecover,CHDHigh = 1,CHDHighRecover;
    public int loop;
    // sleep time in minutes
    public int powerMode;
    public String name ;
    public String year ;
    /**
     * Starts empty, never null, so entries can be added at once.
     */
    public ArrayList<SingelV> singelVList = new ArrayList<>();
    public int temperature1,temperature2,temperature3,temperature4,curr_MA,full_MA;
    public boolean temperature1Statue,temperature2Statue,temperature3Statue,temperature4Statue;
    public boolean COV,SOCC,CUV,SOCD,OTC,UTC,OTD,UTD,FC,FD,OCD,SCD,OVP,UVP,BOTC,BOTD;
    public boolean mos1,mos2;
}
