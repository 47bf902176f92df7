/*
 * Builds a command as a hex string: a head (default "DD"), a tag and a content field zero-padded
 * on the right, followed by a two-digit CRC-8 computed over the bytes of all three.
 */
package com.vellenia.sbs_bms.bean;

import com.vellenia.sbs_bms.utils.StringHexUtils;

public class SendData {

    private String topString = "DD";
    private String tagString;
    private String contentStr;
    private String endString = "FF";

    /**
     * 创建
     */
    public SendData(String top, String contentStr) {
        this.tagString = contentStr;
        this.topString = top;
    }

    public SendData(String tagString) {

        this.tagString = tagString;
    }

    public String getSendCmd() {
        StringBuffer sb = new StringBuffer(topString);
        sb.append(tagString);
        // With no content set, the field becomes "000000", so tag "03" gives "DD03000000" plus the
        // check value.
        if (contentStr == null) {
            setContentStr("");
        }
        sb.append(contentStr);
        sb.append(CRC8(StringHexUtils.hexStr2Bytes(sb.toString())));
        return sb.toString();
    }

    /**
     * Pads on the right to at least 6 characters: "12" becomes "120000"; longer input is kept as
     * is.
     */
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
        int length = contentStr.length();
        if (this.contentStr.length() < 6) {
            for (int i = 0; i < 6 - length; i++) {
                this.contentStr += "0";
            }
        }
    }

    public void setContentStr(String contentStr, int len) {
        this.contentStr = contentStr;
        int length = contentStr.length();
        if (this.contentStr.length() < len) {
            for (int i = 0; i < len - length; i++) {
                this.contentStr += "0";
            }
        }
    }

    /**
     * Bitwise CRC-8, low bit first, with polynomial 0x8C and start value 0; each byte is masked
     * with 0xff so negative bytes count as 0..255.
     */
    private String CRC8(byte[] data) {
        int crc = 0;
        for (int i = 0; i < data.length; i++) {
            crc ^= data[i] & 0xff;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x01) != 0) {
                    int p = 0x8C;
                    crc = (crc >> 1) ^ p;
                } else {
                    crc = (crc >> 1);
                }
            }
        }
        String s = StringHexUtils.ten2Sixteen(crc);
        // A one-character result gets a leading 0, e.g. "5" becomes "05".
        return "" + (s.length() < 2 ? "0" + s : s);
    }

}
