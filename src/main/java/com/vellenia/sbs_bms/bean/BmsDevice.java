package com.vellenia.sbs_bms.bean;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.vellenia.blelibrary.BleDevice;
import com.vellenia.sbs_bms.app.App;
import com.vellenia.sbs_bms.utils.SharedPreferenceUtil;
import com.vellenia.sbs_bms.utils.StringHexUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A connected BMS. Every command is one frame built by SendData: "DD", a one-byte tag, the
 * content (at least 3 bytes, padded with 00) and a CRC-8. Numbers are little-endian; voltages,
 * currents and capacities in thousandths (mV, mA, mAh), temperatures in whole degrees, times in
 * minutes; text is a length byte and its ASCII bytes. A setting is written with its own tag and
 * value (B2-B4, B6, C0-CF), a base setting with B5: kind 1 (0 sleep minutes, 1 design mAh, 2 full
 * mAh), then the value 3.
 * <p>
 * The BMS answers each command except the break (D3) with a notified frame of the same layout
 * and tag, and the settings query (A4) with two frames, A4 and A5:
 * <ul>
 * <li>A0 status: V 3, A 3 signed, rated mAh 3, cycles 2, SOC 1, flags 1 (bits 0-3 sensor 1-4
 * present, bit 4 charge MOS on, bit 5 discharge MOS on), T1-T4 1 signed each</li>
 * <li>A1 name: text</li>
 * <li>A2 detail: year 2, month 1, day 1, design mV 3, mAh 3, cycles 2, heating 1, cell count 1,
 * then 2 bytes a cell</li>
 * <li>A3 protection: 16 flags in 2 bytes, bit 0 COV to bit 15 BOTD in BmsDeviceState's order</li>
 * <li>A4 settings, first half (the answer to the setting query): design mAh 3, full mAh 3, cell
 * over-voltage and recovery 2 + 2, pack over-voltage and recovery 3 + 3, charge high, its
 * recovery, charge low, its recovery 1 signed each</li>
 * <li>A5 settings, second half: the same eight values for discharge, then full-charge mA 3,
 * design mV 3, empty mV 3, full mV 3, sleep minutes 2</li>
 * <li>D0 password check: 1 right, 0 wrong; D1 password change: 1 done, 0 old password wrong,
 * 2 new password not 6 characters</li>
 * <li>any other command: 01 done, 00 refused</li>
 * </ul>
 * Replies are parsed into getBmsDeviceState() and told to the BmsBleCallback set last.
 */
public class BmsDevice extends BleDevice {
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * The services a scan looks for.
     */
    public static final UUID[] uuids = {SERVICE_UUID};

    public static final boolean IS_TESTING = false;

    /**
     * Advertised-name prefixes of the BMS; a rename keeps the prefix.
     */
    public static final String[] DEVICE_NAME = {"SBBMS", "SBSBM"};

    /**
     * MAC of the device that the screens use; "" while none.
     */
    public static String macAddress = "";

    public static boolean isLikeName(String name) {
        if (name == null) {
            return false;
        }
        for (String prefix : DEVICE_NAME) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replies of the BMS. Both sendSettingBack forms may be left out; the three-argument one is
     * called and hands on to the two-argument one.
     */
    public interface BmsBleCallback {
        void paramsBack();

        void nameBack();

        void singleBack();

        void pwdCheck(boolean isSucc);

        void pwdUpdate(boolean succ, int error);

        void settingBack();

        void ptetectionStatusBack();

        default void sendSettingBack(boolean succ, String code) {
        }

        default void sendSettingBack(boolean success, String order, String result) {
            sendSettingBack(success, order);
        }
    }

    private final BmsDeviceState bmsDeviceState = new BmsDeviceState();
    private final SharedPreferenceUtil sharedPreferenceUtil;
    private BmsBleCallback bmsBleCallback;
    private String newName;
    private String content;
    private int pos;

    public BmsDevice(Context context, BluetoothGatt gatt) {
        super(gatt, SERVICE_UUID, WRITE_UUID, NOTIFY_UUID);
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
    }

    public BmsDeviceState getBmsDeviceState() {
        return bmsDeviceState;
    }

    public void setBmsBleCallback(BmsBleCallback bmsBleCallback) {
        this.bmsBleCallback = bmsBleCallback;
    }

    /**
     * Builds and writes one frame. A callback given here replaces the one set before; a log text
     * puts the command and its frame into the command log.
     */
    private void send(String tag, String content, BmsBleCallback callback, String log) {
        if (callback != null) {
            bmsBleCallback = callback;
        }
        SendData sendData = new SendData(tag);
        if (content != null) {
            sendData.setContentStr(content);
        }
        String cmd = sendData.getSendCmd();
        if (log != null) {
            App.saveCmd(log + " " + cmd);
        }
        write(StringHexUtils.hexStr2Bytes(cmd));
    }

    private void set(String tag, int value, int bytes, BmsBleCallback callback, String log) {
        send(tag, StringHexUtils.highToLow(value, bytes, true), callback, log + " " + value);
    }

    /**
     * Writes a base setting with B5; kind 0 sleep minutes, 1 design mAh, 2 full mAh.
     */
    private void base(int kind, int value, BmsBleCallback callback, String log) {
        send("B5", StringHexUtils.ten2HexStr(kind, 1) + StringHexUtils.highToLow(value, 3, true), callback, log + " " + value);
    }

    private static String text(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        return StringHexUtils.ten2HexStr(bytes.length, 1) + StringHexUtils.bytes2HexStr(bytes);
    }

    public void sendDataQueryStatue(BmsBleCallback callback) {
        send("A0", null, callback, null);
    }

    public void sendDataQueryName(BmsBleCallback callback) {
        send("A1", null, callback, null);
    }

    public void sendDataQueryDetail(BmsBleCallback callback) {
        send("A2", null, callback, null);
    }

    public void sendDataQueryProtection(BmsBleCallback callback) {
        send("A3", null, callback, null);
    }

    public void sendDataQuerySetting(BmsBleCallback callback) {
        send("A4", null, callback, null);
    }

    /**
     * @param isJiaozhunMA true when the password opens the current calibration, not the settings
     */
    public void sendDataCheckPwd(String pwd, boolean isJiaozhunMA, BmsBleCallback callback) {
        send("D0", (isJiaozhunMA ? "01" : "00") + text(pwd), callback, null);
    }

    public void sendDataUpdatePwd(String oldPwd, String newPwd, BmsBleCallback callback) {
        send("D1", text(oldPwd) + text(newPwd), callback, "Change password");
    }

    public void changeName(String name, BmsBleCallback callback) {
        newName = name;
        send("D2", text(name), callback, "Rename " + name);
    }

    public void sendDataBreak(BmsBleCallback callback) {
        send("D3", null, callback, "Break");
    }

    public void sendDataCdMos(boolean isOpen, BmsBleCallback callback) {
        send("D4", isOpen ? "01" : "00", callback, "Charge MOS " + (isOpen ? "on" : "off"));
    }

    public void sendDataFdMos(boolean isOpen, BmsBleCallback callback) {
        send("D5", isOpen ? "01" : "00", callback, "Discharge MOS " + (isOpen ? "on" : "off"));
    }

    /**
     * Static current calibration: the current that flows now, in mA.
     */
    public void sendDataJiaozhunA(int milliA, BmsBleCallback callback) {
        set("D8", milliA, 3, callback, "Static current calibration");
    }

    /**
     * Zero current calibration: no current flows now.
     */
    public void sendDataJiaozhunA(BmsBleCallback callback) {
        sendDataJiaozhunA(0, callback);
    }

    public void sendDataJiaozhunDongtaiA(int milliA, BmsBleCallback callback) {
        set("D9", milliA, 3, callback, "Dynamic current calibration");
    }

    public void sendDataResetSoc(BmsBleCallback callback) {
        send("DA", null, callback, "Reset SOC");
    }

    public void sendDataStoreOnOff(BmsBleCallback callback) {
        send("DB", null, callback, "Storage mode on/off");
    }

    public void sendDataResetOnOff(BmsBleCallback callback) {
        send("DC", null, callback, "Restart");
    }

    public void sendDataResetFactory(BmsBleCallback callback) {
        send("DE", null, callback, "Factory reset");
    }

    public void sendDataJiaozhunDongtaiCD(int milliA, BmsBleCallback callback) {
        set("E0", milliA, 3, callback, "Charge current calibration");
    }

    public void sendDataJiaozhunDongtaiFD(int milliA, BmsBleCallback callback) {
        set("E1", milliA, 3, callback, "Discharge current calibration");
    }

    public void sendDataSetSheJi_MAH(int value, BmsBleCallback callback) {
        base(1, value, callback, "Design capacity");
    }

    public void sendDataSetfull_MAH(int value, BmsBleCallback callback) {
        base(2, value, callback, "Full capacity");
    }

    public void sendDataSetFullMA(int value, BmsBleCallback callback) {
        set("B2", value, 3, callback, "Full-charge current");
    }

    public void sendDataSetShejiMV(int value, BmsBleCallback callback) {
        set("B3", value, 3, callback, "Design voltage");
    }

    public void sendDataSetZeroMV(int value, BmsBleCallback callback) {
        set("B4", value, 3, callback, "Empty voltage");
    }

    public void sendDataSleepTime(int minutes, BmsBleCallback callback) {
        base(0, minutes, callback, "Sleep time");
    }

    public void sendDataSetFullMV(int value, BmsBleCallback callback) {
        set("B6", value, 3, callback, "Full voltage");
    }

    public void sendDataSetSingleGuoCH_MV(int value, BmsBleCallback callback) {
        set("C0", value, 2, callback, "Cell over-voltage");
    }

    public void sendDataSetSingleGuoCHRecover_MV(int value, BmsBleCallback callback) {
        set("C1", value, 2, callback, "Cell over-voltage recovery");
    }

    public void sendDataSetGroupGuoCH_MV(int value, BmsBleCallback callback) {
        set("C2", value, 3, callback, "Pack over-voltage");
    }

    public void sendDataSetGroupGuoCHRecover_MV(int value, BmsBleCallback callback) {
        set("C3", value, 3, callback, "Pack over-voltage recovery");
    }

    public void sendDataSetChdHigh(int value, BmsBleCallback callback) {
        set("C4", value, 1, callback, "Charge high temperature");
    }

    public void sendDataSetChdHighRecover(int value, BmsBleCallback callback) {
        set("C5", value, 1, callback, "Charge high temperature recovery");
    }

    public void sendDataSetChdLow(int value, BmsBleCallback callback) {
        set("C6", value, 1, callback, "Charge low temperature");
    }

    public void sendDataSetChdLowRecover(int value, BmsBleCallback callback) {
        set("C7", value, 1, callback, "Charge low temperature recovery");
    }

    public void sendDataSetSingleGuoF_MV(int value, BmsBleCallback callback) {
        set("C8", value, 2, callback, "Cell under-voltage");
    }

    public void sendDataSetSingleGuoFecover_MV(int value, BmsBleCallback callback) {
        set("C9", value, 2, callback, "Cell under-voltage recovery");
    }

    public void sendDataSetGroupGuoF_MV(int value, BmsBleCallback callback) {
        set("CA", value, 3, callback, "Pack under-voltage");
    }

    public void sendDataSetGroupGuoFecover_MV(int value, BmsBleCallback callback) {
        set("CB", value, 3, callback, "Pack under-voltage recovery");
    }

    public void sendDataSetFdHigh(int value, BmsBleCallback callback) {
        set("CC", value, 1, callback, "Discharge high temperature");
    }

    public void sendDataSetFdHighRecover(int value, BmsBleCallback callback) {
        set("CD", value, 1, callback, "Discharge high temperature recovery");
    }

    public void sendDataSetFdLow(int value, BmsBleCallback callback) {
        set("CE", value, 1, callback, "Discharge low temperature");
    }

    public void sendDataSetFdLowRecover(int value, BmsBleCallback callback) {
        set("CF", value, 1, callback, "Discharge low temperature recovery");
    }

    /**
     * Next number of the reply's content.
     */
    private int next(int bytes, boolean signed) {
        int value = StringHexUtils.strHigh2Low(content.substring(pos * 2, (pos + bytes) * 2), signed);
        pos += bytes;
        return value;
    }

    private int next(int bytes) {
        return next(bytes, false);
    }

    private String nextText() {
        int length = next(1);
        String s = new String(StringHexUtils.hexStr2Bytes(content.substring(pos * 2, (pos + length) * 2)), StandardCharsets.US_ASCII);
        pos += length;
        return s;
    }

    private void saveName(String name) {
        bmsDeviceState.name = name;
        sharedPreferenceUtil.saveData("BLE_NAME", "name_" + mMac, name);
    }

    /**
     * One notified frame; one with a wrong CRC is ignored.
     */
    @Override
    protected void onValue(byte[] value) {
        String frame = StringHexUtils.bytes2HexStr(value);
        if (frame.length() < 8 || !frame.startsWith("DD")) {
            return;
        }
        String tag = frame.substring(2, 4);
        content = frame.substring(4, frame.length() - 2);
        SendData check = new SendData(tag);
        check.setContentStr(content, 0);
        if (!check.getSendCmd().equalsIgnoreCase(frame)) {
            return;
        }
        pos = 0;
        parse(tag);
    }

    private void parse(String tag) {
        BmsDeviceState s = bmsDeviceState;
        BmsBleCallback callback = bmsBleCallback;
        switch (tag) {
            case "A0":
                s.curr_MV = next(3);
                s.curr_MA = next(3, true);
                s.eDing_MAH = next(3);
                s.loop = next(2);
                s.soc = next(1);
                int flags = next(1);
                s.temperature1Statue = (flags & 1) != 0;
                s.temperature2Statue = (flags & 2) != 0;
                s.temperature3Statue = (flags & 4) != 0;
                s.temperature4Statue = (flags & 8) != 0;
                s.mos1 = (flags & 0x10) != 0;
                s.mos2 = (flags & 0x20) != 0;
                s.temperature1 = next(1, true);
                s.temperature2 = next(1, true);
                s.temperature3 = next(1, true);
                s.temperature4 = next(1, true);
                if (callback != null) callback.paramsBack();
                break;
            case "A1":
                saveName(nextText());
                if (callback != null) callback.nameBack();
                break;
            case "A2":
                s.year = String.format("%d-%02d-%02d", next(2), next(1), next(1));
                s.sheJi_MV = next(3);
                s.curr_MAH = next(3);
                s.loop = next(2);
                s.isHoting = next(1) != 0;
                int count = next(1);
                ArrayList<SingelV> cells = new ArrayList<>();
                for (int i = 1; i <= count; i++) {
                    SingelV singelV = new SingelV();
                    singelV.index = i;
                    singelV.v = next(2);
                    cells.add(singelV);
                }
                s.singelVList = cells;
                if (callback != null) {
                    callback.paramsBack();
                    callback.singleBack();
                }
                break;
            case "A3":
                int bits = next(2);
                boolean[] f = new boolean[16];
                for (int i = 0; i < 16; i++) {
                    f[i] = (bits >> i & 1) != 0;
                }
                s.COV = f[0]; s.SOCC = f[1]; s.CUV = f[2]; s.SOCD = f[3];
                s.OTC = f[4]; s.UTC = f[5]; s.OTD = f[6]; s.UTD = f[7];
                s.FC = f[8]; s.FD = f[9]; s.OCD = f[10]; s.SCD = f[11];
                s.OVP = f[12]; s.UVP = f[13]; s.BOTC = f[14]; s.BOTD = f[15];
                if (callback != null) callback.ptetectionStatusBack();
                break;
            case "A4":
                s.sheJi_MAH = next(3);
                s.full_MAH = next(3);
                s.singleGuoCH_MV = next(2);
                s.singleGuoCHRecover_MV = next(2);
                s.groupGuoCH_MV = next(3);
                s.groupGuoCHRecover_MV = next(3);
                s.CHDHigh = next(1, true);
                s.CHDHighRecover = next(1, true);
                s.CHDLow = next(1, true);
                s.CHDLowRecover = next(1, true);
                if (callback != null) callback.settingBack();
                break;
            case "A5":
                s.singleGuoF_MV = next(2);
                s.singleGuoFRecover_MV = next(2);
                s.groupGuoF_MV = next(3);
                s.groupGuoFRecover_MV = next(3);
                s.FDHigh = next(1, true);
                s.FDHighRecover = next(1, true);
                s.FDLow = next(1, true);
                s.FDLowRecover = next(1, true);
                s.full_MA = next(3);
                s.sheJi_MV = next(3);
                s.zero_MV = next(3);
                s.full_MV = next(3);
                s.powerMode = next(2);
                if (callback != null) callback.settingBack();
                break;
            case "D0":
                if (callback != null) callback.pwdCheck(next(1) == 1);
                break;
            case "D1":
                int error = next(1);
                if (callback != null) callback.pwdUpdate(error == 1, error);
                break;
            default:
                String result = content.substring(0, 2);
                boolean success = "01".equals(result);
                if ("D2".equals(tag) && success && newName != null) {
                    saveName(newName);
                }
                if (callback != null) callback.sendSettingBack(success, tag, result);
        }
    }
}
