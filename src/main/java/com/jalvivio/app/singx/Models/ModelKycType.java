/*
 * Submits a KYC verification choice and, after it succeeds for an individual customer, refreshes
 * the stored profile status. authenticateKyc PUTs the verification fields with the contactId
 * cookie. postKyc calls it, checks response.success, and when the customerTypeName cookie is
 * exactly "Individual" it POSTs for the profile status and saves it as a cookie through
 * JSONParser.saveKVAsCookie.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelKycType {

    public static JSONObject authenticateKyc(String verificationType,
                                             String ekyc_mobverify) throws SocketException {


        // Starts as an empty string, so a missing cookie sends "" for contactId rather than
        // leaving the key out.
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
        }
        String url = "https://www.remit-portal.example/portal/secure/Contacts/update1";
        JSONObject json = new JSONObject();
        try {

            json.put("verificationType", verificationType);
            json.put("contactId", contactId);
            json.put("ekycMobVerify", ekyc_mobverify);
            Log.e("authenticateJsonRequest", json.toString());

        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }

        // Returns the parsed PUT response unchanged; postKyc is the caller that interprets it.
        return JSONParser.putStreamGetInnerJSONObject(url, json.toString());
    }

        public static JSONObject postKyc(String verificationType,
                                         String ekyc_mobverify) throws SocketException {

        JSONObject responseObject = authenticateKyc(verificationType, ekyc_mobverify);

        // Stays false when the response lacks response.success, so the profile-status step is
        // skipped.
        Boolean isSuccess = false;
        try {

            JSONObject response = responseObject.getJSONObject(SingXConstants.RESPONSE);
            isSuccess = response.getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }

            if (isSuccess) {
                String customerTypeStr = "";
                CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
                for (HttpCookie cookie : cookies) {
                    if (cookie.getName().equals("customerTypeName")) {
                        customerTypeStr = cookie.getValue();
                    }
                }
                // Exact, case-sensitive match; any other customer type, or a missing cookie, skips
                // the profile refresh.
                if(customerTypeStr.equals("Individual")) {
                    String profileStatusUrl = "https://www.remit-portal.example/portal/secure/IndividualProfileStatusServiceWS/individualProfileStatus";
                    JSONObject profileStatusJson = JSONParser.postStreamGetInnerJSONObject(profileStatusUrl, "");
                    try {
                        // Takes profileStatus from the first element of response.data. For
                        // example, 2 is saved as the cookie value "2"; an empty array or missing
                        // field throws JSONException and nothing is saved.
                        Integer c = profileStatusJson.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                        Log.e("c", "" + profileStatusJson);
                        JSONParser.saveKVAsCookie("profileStatus", Integer.toString(c));
                        Log.e("test", c + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        // Returns the update response whether or not the profile-status step ran or succeeded.
        return responseObject;
    }
    }
