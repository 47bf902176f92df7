/*
 * Wraps the user account endpoints on top of the request helpers from NetData: reading the current
 * user, setting a location, updating the profile and uploading an avatar picture. Each method
 * builds its parameters or body, then hands the request to getDual, postDual, putJsonDual or
 * request. The reply goes to the given AbsRequestBack.
 */
package com.vellenia.net.api;

import android.util.Log;

import com.google.gson.JsonElement;
import com.vellenia.net.AbsRequestBack;
import com.vellenia.net.NetData;
import com.vellenia.net.NetInterface;
import com.vellenia.net.bean.ClientUser;
import com.vellenia.net.bean.ReBean;
import com.vellenia.net.thread.ThreadPool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NetDataClientUser extends NetData {

    /**
     * 获取当前用户信息
     * ClientUser clientUser = ReBean.getBean(backData,ClientUser.class)
     * @param callback
     */
    public void getUserInfo(AbsRequestBack<JsonElement> callback) {
        Log.v("DESC","获取当前用户信息\nClientUser clientUser = ReBean.getBean(backData,ClientUser.class)");
        getDual(GET_SELF_INFO, null, null, callback);
    }


    /**
     * 设置经纬度,根据经纬度获取城市名称修改用户信息并返回城市名称
     * @param lat
     * @param lng
     * @param callback
     */
    public void setLngLat(Double lat, Double lng,final AbsRequestBack<JsonElement> callback) {
        Log.v("DESC","设置经纬度,根据经纬度获取城市名称修改用户信息并返回城市名称");
        Map<String,String> params = new HashMap<>();
        // lat and lng must be non-null because toString is called on them. For example, 22.5
        // becomes the string "22.5".
        params.put("lat", lat.toString());
        params.put("lng", lng.toString());
        postDual(getFront()+"/sjtyApi/app/clientUser/setLngLat", params, null, callback);
    }


    /**
     * 修改用户信息
     * @param clientUser
     * @param requestBack
     */
    public void putUserInfo(final ClientUser clientUser, final AbsRequestBack<JsonElement> requestBack){
        Log.v("DESC","修改用户信息");
        // Serialisation and the PUT both run on ThreadPool, so this method returns at once and
        // clientUser is read later. Changes made to that object after the call may be sent.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                putJsonDual(PUT_USER_INFO_URL,ReBean.getDateGson().toJson(clientUser),null,requestBack);
            }
        });

    }

    /**
     * 上传头像
     * @param filePath
     * @param requestBack
     */
    public void putHead(String filePath, AbsRequestBack<JsonElement> requestBack){
        Log.v("DESC","上传头像");
        File file = new File(filePath);
        Map<String,File> files = new HashMap<>();
        files.put("file",file);
        Map<String,String>headers = new HashMap<>();
        headers.put("productId", NetInterface.getProductId());
        // Sends the file under the form name file with the content type image/jpeg, and adds the
        // product id as a productId header.
        request("PUT",PUT_USER_IMG,null,null,null,null,files,"image/jpeg; charset=utf-8",headers,null,requestBack);

    }
}
