/*
 * Looks up the city or the district for a coordinate by posting lat and lng through postDual, and
 * sends the reply to the given AbsRequestBack.
 */
package com.vellenia.net.api;

import com.google.gson.JsonElement;
import com.vellenia.net.AbsRequestBack;
import com.vellenia.net.NetData;

import java.util.HashMap;

public class NetDataSysInfo extends NetData {

	/**
	 * 根据经纬度获取城市
	 * @param lt
	 * @param lg
	 * @param requestBack
	 */
	public void getCity(double lt,double lg,AbsRequestBack<JsonElement> requestBack) {
		HashMap<String, String> params = new HashMap<>();
		// Adding "" turns the double into its Double.toString form, so 22.5 is sent as "22.5".
		params.put("lat", lt + "");
		params.put("lng",lg + "");
		postDual(getFront()+"/sjtyApi/app/getCityByLatLng", params, null, requestBack);
	}

	/**
	 * 根据经纬度获取城区
	 * @param lt
	 * @param lg
	 * @param requestBack
	 */
	public void getDistrictByLatLng(double lt, double lg, AbsRequestBack<JsonElement> requestBack) {
		HashMap<String, String> params = new HashMap<>();
		params.put("lat", lt + "");
		params.put("lng", lg + "");
		postDual(getFront() + "/sjtyApi/app/getDistrictByLatLng", params, null, requestBack);
	}

}
