/*
 * Loads the fixed-denomination top-up plans for an operator and turns each one into a string map
 * keyed by the constants declared here. getTopupPlans posts the operator through JSONParser's
 * top-up call, parses the returned string as a JSON array, and copies six fields from each entry.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each plan is a HashMap read with get(SINGX_PRICE) and similar keys; every value is stored as the
 * string getString returns.
 */
public class ModelPlans extends HashMap<String, String> {

	public static final String PLAN_DESC = "description";
	public static final String DEMO_VALUE_TOPUP = "denomValue";
	public static final String DEMO_CURRENCY = "denomCurrency";
	public static final String SINGX_PRICE = "singxPrice";
	public static final String SINGX_PRICE_CURRENCY = "singxPriceCurrency";
	public static final String DENOM_TYPE_TOPUP = "denomType";

	public static ArrayList<ModelPlans> getTopupPlans(
			String operator) throws SocketException {

		Log.v("ggddd","in sgd");
		
		CookieManager manager =(CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		String emailId ="";
		String contactId ="";
		for(HttpCookie cookie : cookies){

			if(cookie.getName().equals("emailId")){
				 emailId = cookie.getValue();
			}else if(cookie.getName().equals("contactId")){

				
				contactId = cookie.getValue();
			}
		
		}

		String jsonString2 = null;
		// A SocketException from the request is printed and rethrown unchanged to the caller.
		try {
			jsonString2 = JSONParser.postStreamWithTokenGetJSONArrayMtopup(
					"https://www.remit.example/mtopup/API/Info/getFixedDenoms",
					operator);
		} catch (SocketException e) {
			e.printStackTrace();
			throw e;
		}


		ArrayList<ModelPlans> list = new ArrayList<ModelPlans>();

			Log.v("ppdd",jsonString2.toString());
		try {

			// A JSONException stops the loop and is swallowed, so the returned list holds the
			// plans parsed before the bad entry. For example, if the third entry lacks singxPrice,
			// the first two come back.
			JSONArray jsonArray = new JSONArray(jsonString2);

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json2 = jsonArray.getJSONObject(i);
					ModelPlans showListModel = new ModelPlans();


					// description is optional and defaults to an empty string; the other five
					// fields are required.
					if (json2.has("description")) {
						showListModel.put(ModelPlans.PLAN_DESC,
								json2.getString("description"));
					} else
						showListModel.put(ModelPlans.PLAN_DESC, "");

					showListModel.put(ModelPlans.DEMO_VALUE_TOPUP,
							json2.getString("denomValue"));
					showListModel.put(ModelPlans.DEMO_CURRENCY,
							json2.getString("denomCurrency"));
					showListModel.put(ModelPlans.SINGX_PRICE,
							json2.getString("singxPrice"));
					showListModel.put(ModelPlans.SINGX_PRICE_CURRENCY,
							json2.getString("singxPriceCurrency"));
					showListModel.put(ModelPlans.DENOM_TYPE_TOPUP,
							json2.getString("denomType"));

					list.add(showListModel);
					Log.v("planss", String.valueOf(list.size()));
				}

		} catch (JSONException e) {
		}

		return list;
	}


}
