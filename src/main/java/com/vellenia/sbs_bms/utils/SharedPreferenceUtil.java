/*
 * Keeps single values in named, private SharedPreferences files. saveData picks the typed put from
 * the value's runtime class, and getData picks the typed get from one of the four type constants.
 * A key should be read with the constant that matches how it was written, since SharedPreferences
 * throws ClassCastException when the stored type differs.
 */
package com.vellenia.sbs_bms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存数据的工具类
 */

public class SharedPreferenceUtil {
    private Context context;
    //数据类型：String
    public static final int STRING = 0;
    //数据类型：Boolean
    public static final int BOOLEAN = 1;
    //数据类型：Integer
    public static final int INTEGER = 2;
    //数据类型：Float
    public static final int FLOAT = 3;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
    }

    /**
     * 存储数据
     *
     * @param filename 存储数据的文件名
     * @param key      数据 key
     * @param value    数据 value
     */
    public void saveData(String filename, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply writes in the background; a value of any other class, null included, puts nothing
        // and still applies the empty edit.
        editor.apply();
    }

    /**
     * 获取数据
     *
     * @param filename 数据存储的文件名
     * @param key      数据的 key
     * @param type     数据的类型
     * @return 数据对应的 value
     */
    public Object getData(String filename, String key, int type) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        Object value = null;
        // An unknown type code returns null; a missing key gives null for STRING, 0, false, or -1f
        // for FLOAT.
        switch (type) {
            case STRING:
                value = sp.getString(key, null);
                break;
            case INTEGER:
                value = sp.getInt(key, 0);
                break;
            case BOOLEAN:
                value = sp.getBoolean(key, false);
                break;
            case FLOAT:
                value = sp.getFloat(key, -1);
                break;
        }
        return value;
    }

}
