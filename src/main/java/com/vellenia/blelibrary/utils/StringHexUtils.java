package com.vellenia.blelibrary.utils;

/**
 * Hex string and byte conversions for the frames sent to and read from a device.
 */
public class StringHexUtils {

    /**
     * "DD0A" gives {0xDD, 0x0A}; upper and lower case digits are both read.
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Two upper case digits a byte, e.g. {0xDD, 0x0A} gives "DD0A".
     */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Decimal to upper case hex without padding, e.g. 10 gives "A".
     */
    public static String ten2Sixteen(int value) {
        return Integer.toHexString(value).toUpperCase();
    }
}
