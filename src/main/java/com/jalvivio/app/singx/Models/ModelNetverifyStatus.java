/*
 * Reports an eKYC upload status for the signed-in contact and, when the server accepts it,
 * refreshes the cached profile status. postStatus calls authenticateStatus, which takes contactId
 * from the default CookieManager's cookies and PUTs {contactId, ekyc_upload_status} to the
 * upload-status endpoint. postStatus then reads response.success. Only if it is true and the
 * customerTypeName cookie equals Individual does it fetch the profile status and save it as the
 * profileStatus cookie.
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

public class ModelNetverifyStatus {

    /**
     * A missing contactId cookie puts an empty contactId in the request rather than raising an
     * error; with duplicates, the last match wins.
     */
    public static JSONObject authenticateStatus(String status) throws SocketException {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();

        String contactId = "";
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("contactId", contactId);
            json.put("ekyc_upload_status", status);
            Log.e("authenticateJsonRequest", json.toString());
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }

        json = JSONParser.putStreamGetInnerJSONObject("https://www.remit.example/app/secure/SingxContacts/ekycuploadstatus", json.toString());
        return json;
    }

    public static JSONObject postStatus(String status) throws SocketException {
        JSONObject authenticateJSONRes = authenticateStatus(status);
        boolean success = false;
        try {
            // If response or success is missing, the raw response is returned at once and no
            // profile refresh happens.
            success = authenticateJSONRes.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
            return authenticateJSONRes;
        }
        if (success) {
            CookieManager manager = (CookieManager) CookieHandler.getDefault();
            List<HttpCookie> cookies = manager.getCookieStore().getCookies();

            String customerType = "";

            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("customerTypeName")) {
                    customerType = cookie.getValue();
                }
            }

            // refresh the cached profile status for individual customers
            if (customerType.equals("Individual")) {
                JSONObject jsonObject = JSONParser
                        .postStreamGetInnerJSONObject(
                                "https://www.remit.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus",
                                "");
                int profileStatus = 0;
                try {
                    // Reads response.data[0].profileStatus; any JSONException, including an empty
                    // data array, is printed and the previous cookie value stays.
                    profileStatus = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                    Log.e("c", jsonObject + "");
                    JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
                    Log.e("test",profileStatus+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return authenticateJSONRes;
    }
}
