/*
 * Fetches the app's text pages (operation manual, about us, privacy policy and user agreement)
 * through getDual from NetData, and builds the URL for the usage tips page. Each fetch sends the
 * product id from NetInterface and the language code of the default locale, such as "en" for an
 * English locale. The reply goes to the given AbsRequestBack.
 */
package com.vellenia.net.api;

import android.util.Log;

import com.google.gson.JsonElement;
import com.vellenia.net.AbsRequestBack;
import com.vellenia.net.NetData;
import com.vellenia.net.NetInterface;

import java.util.HashMap;
import java.util.Locale;

public class NetDataHtml extends NetData {

    /**
     * 操作手册
     * @param requestBack
     */
    public void getProcedures(AbsRequestBack<JsonElement> requestBack) {
        Log.v("DESC","操作手册");
        HashMap<String, String> params = new HashMap<>();
        params.put("productId",NetInterface.getProductId());
        // The language is read at call time, so a change of locale takes effect on the next
        // request.
        params.put("lang", Locale.getDefault().getLanguage());
        getDual(getFront()+"/sjtyApi/app/html/getProcedures",params,null,requestBack);
    }

    /**
     * 关于我们
     * @param requestBack
     */
    public void getAboutUs(AbsRequestBack<JsonElement> requestBack) {
        Log.v("DESC","关于我们");
        HashMap<String, String> params = new HashMap<>();
        params.put("productId",NetInterface.getProductId());
        params.put("lang", Locale.getDefault().getLanguage());
        getDual(getFront()+"/sjtyApi/app/html/getAboutUs",params,null,requestBack);
    }

    /**
     * 隐私政策
     * @param requestBack
     */
    public void getPrivacyPolicy(AbsRequestBack<JsonElement> requestBack) {
        Log.v("DESC","隐私政策");
        HashMap<String, String> params = new HashMap<>();
        params.put("productId",NetInterface.getProductId());
        params.put("lang", Locale.getDefault().getLanguage());
        getDual(getFront()+"/sjtyApi/app/html/getPrivacyPolicy",params,null,requestBack);

    }

    /**
     * 用户协议
     * @param requestBack
     */
    public void getProtocol(AbsRequestBack<JsonElement> requestBack) {
        Log.v("DESC","用户协议");
        HashMap<String, String> params = new HashMap<>();
        params.put("productId",NetInterface.getProductId());
        params.put("lang", Locale.getDefault().getLanguage());
        getDual(getFront()+"/sjtyApi/app/html/getProtocol",params,null,requestBack);
    }

    /**
     * 使用说明
     * @return
     */
    public static String getWebTips() {
        // Builds the address without sending a request. The language goes under langu rather than
        // lang as in the other methods. The current time in milliseconds is added as _, so each
        // call gives a different URL.
        String url = getTIPS_WEB_VIEW_URL()+"?productId="+ NetInterface.getProductId()
                +"&langu="+Locale.getDefault().getLanguage()+"&_="+System.currentTimeMillis();
        return url;
    }
}
