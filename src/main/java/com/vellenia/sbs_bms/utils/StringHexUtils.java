package com.vellenia.sbs_bms.utils;

/**
 * 16进制字符串工具类
 */

public class StringHexUtils extends com.vellenia.blelibrary.utils.StringHexUtils {
    /**
     * 16进制字符串的高低字节颠倒
     * 根据字节数不同（digitHex），截取前面对应个数的字节
     *
     * @param intHex   16进制int类型
     * @param digitHex 字节数 [1, 4]
     * @return 16进制字符串
     */
    public static String highToLow(int intHex, int digitHex) {
        return highToLow(intHex, digitHex, false);
    }

    /**
     * 16进制字符串的高低字节颠倒
     * 根据字节数不同（digitHex），截取前面对应个数的字节
     *
     * @param intHex   16进制int类型
     * @param digitHex 字节数
     * @param isSigned true：负数则在最高位补1
     * @return 16进制字符串
     */
    public static String highToLow(int intHex, int digitHex, boolean isSigned) {
        // Only the upper bound is checked; a digitHex of 0 ends as an empty string.
        if (digitHex > 4) {
            throw new RuntimeException("digitHex最大值为4");
        }
        int[] bytes = new int[4];
        for (int i = 0; i < digitHex; i++) {
            bytes[i] = (intHex >> 8 * i) & 0xFF;
        }
        int result = 0;
        // Writes the bytes back in reverse order, e.g. 0x1234 with digitHex 2 gives 0x3412, shown
        // as "3412".
        for (int i = 0; i < digitHex; i++) {
            result |= bytes[i] << (digitHex - 1 - i) * 8;
        }
        if (isSigned) {
            // For a negative intHex this sets the top bit of the field's most significant byte,
            // which the reversal put last; ten2HexStr masks away the bits above the field.
            result = intHex >> 31 << 7 & 0xFF | result;
        }
        return ten2HexStr(result, digitHex);
    }

    /**
     * 将十进制转十六进制字符串
     * 可根据字节数不同（digitHex）返回对应个数的字节
     *
     * @param intHex   十进制int
     * @param digitHex 字节数 [1, 4]
     * @return 十六进制字符串
     */
    public static String ten2HexStr(int intHex, int digitHex) {
        if (digitHex > 4) {
            throw new RuntimeException("digitHex最大值为4");
        }
        String result = "";
        if (digitHex == 1) {
            result = Integer.toHexString(intHex & 0xFF);

        } else if (digitHex == 2) {
            result = Integer.toHexString(intHex & 0xFFFF);

        } else if (digitHex == 3) {
            result = Integer.toHexString(intHex & 0xFFFFFF);

        } else if (digitHex == 4) {
            result = Integer.toHexString(intHex & 0xFFFFFFFF);
        }
        // Left-pads with zeros to two characters per byte, e.g. 0x5 with digitHex 2 gives "0005".
        int statfillCount = digitHex * 2 - result.length();
        for (int i = 0; i < statfillCount; i++) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 将16进制字符串的高低字节颠倒，返回int类型
     *
     * @param hexStr 16进制字符串 例如："66778899"
     * @return int
     */
    public static int strHigh2Low(String hexStr, boolean isSigned) {
        String resultStr = "";
        // Reverses byte pairs, e.g. "66778899" becomes "99887766"; an odd trailing character is
        // dropped.
        for (int i = 0; i < hexStr.length() / 2; i++) {
            resultStr = hexStr.substring(i * 2, (i + 1) * 2) + resultStr;
        }
        // Read as a long, so that a four-byte result with its top bit set wraps into the int.
        int result = (int) Long.parseLong(resultStr, 16);
        if (isSigned) {
            result = result << (32 - hexStr.length() / 2 * 8) >> (32 - hexStr.length() / 2 * 8);
        }
        return result;
    }
}
