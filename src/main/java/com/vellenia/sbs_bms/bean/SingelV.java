/*
 * Holds one entry of BmsDeviceState's singelVList: a value, its index and a status.
 */
package com.vellenia.sbs_bms.bean;

public class SingelV {
    public int v;
    public int index;
    public int statue;

}
