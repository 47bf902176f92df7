package com.vellenia.sbs_bms.bean;

/**
 * Holds constants only. Both are lower limits: a year and a temperature in °C.
 */
public interface Constans {
     //最小年份
     int MIN_YEAR = 2000;
     //最低温度 °c
     int MIN_TEMP = -40;
}
