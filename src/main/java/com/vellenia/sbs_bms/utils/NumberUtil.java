/*
 * Formats an int counted in thousandths as a decimal string, in full or to two places.
 */
package com.vellenia.sbs_bms.utils;

public class NumberUtil {
    public static String float3(int v) {
        return String.valueOf((double) v / 1000);
    }

    public static String float2(int v) {
        return String.format("%.2f", (double) v / 1000);
    }
}
