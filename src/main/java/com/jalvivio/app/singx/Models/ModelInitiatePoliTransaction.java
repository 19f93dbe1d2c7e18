/*
 * Handles a payment flow against the AUD base URL: initiatePoliTransaction starts a transaction
 * and returns its outcome as a string map. savePoliSuccessStatus and savePoliFailureStatus report
 * the result, and getPoliStatus checks it. The AUD request bodies carry the contactId read from
 * the cookie store. A static slot lets one caller store a started transaction for another to read
 * back. Every method parses totalPayable with Double.parseDouble, so non-numeric input throws
 * NumberFormatException before any request is sent.
 */
package com.jalvivio.app.singx.Models;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends HashMap<String, String> so a started transaction can be returned as string keys:
 * success, amount, usertxnId, navigateURL and poliError.
 */
public class ModelInitiatePoliTransaction extends HashMap<String, String> {
    /**
     * Null until setModelInitiatePoliTransactionNew is called; only the getter and setter touch
     * it.
     */
    static ModelInitiatePoliTransaction modelPoliTranNew;


    public static void setModelInitiatePoliTransactionNew(ModelInitiatePoliTransaction modelPoliTranNew)
    {
        ModelInitiatePoliTransaction.modelPoliTranNew = modelPoliTranNew;
    }

    public static ModelInitiatePoliTransaction getModelInitiatePoliTransactionNew()
    {
        return modelPoliTranNew;
    }

    public static ModelInitiatePoliTransaction initiatePoliTransaction(String totalPayable, String currencyCode, String userTxnId ) throws SocketException
    {
        String baseURL;
        HashMap<String,String> baseURLs=SingXUtilities.getBaseURL("AUD");
        baseURL=baseURLs.get("baseUrl")+"politransaction/initiatepoliurl";
        String contactId = null;
        JSONObject init_parameters = new JSONObject();
        // The amount is sent as a JSON number, and later written back with Double.toString, so
        // "25" becomes 25.0 and is stored as "25.0".
        Double d = Double.parseDouble(totalPayable);
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
        }
        try {
            init_parameters.put("contactId",contactId);
            init_parameters.put("amount",d);
            init_parameters.put("currencyCode",currencyCode);
            init_parameters.put("usertxnId",userTxnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json= JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL,init_parameters.toString());
        ModelInitiatePoliTransaction modelPoliTransaction = new ModelInitiatePoliTransaction();
        try {
            String successString;
            // The boolean is turned into the strings "true" and "false" because the map holds only
            // strings.
            if(json.getBoolean("success"))
            {
                successString = "true";
            }
            else
            {
                successString = "false";
            }
            modelPoliTransaction.put("success",successString);
            modelPoliTransaction.put("amount",d.toString());
            modelPoliTransaction.put("usertxnId",userTxnId);
            // Read after success, amount and usertxnId are stored. If navigateURL is missing, the
            // JSONException leaves the map without navigateURL and without poliError.
            modelPoliTransaction.put("navigateURL",json.getString("navigateURL"));
            // poliError is "None" on success; otherwise it holds a fixed user-facing message.
            if(successString.equals("true"))
            {
                modelPoliTransaction.put("poliError", "None");
            }
            else
            {
                modelPoliTransaction.put("poliError", "This amount can not be processed via POLi. Please try bank transfer.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelPoliTransaction;
    }

    /**
     * Uses the keys totalpayable and usrtxnId. Returns true only when the response's "Status
     * Updated" string equals "Yes"; a missing key is printed and returns false.
     */
    public static Boolean savePoliSuccessStatus(String totalPayable, String userTxnId ) throws SocketException
    {
        String baseURL;
        HashMap<String,String> baseURLs=SingXUtilities.getBaseURL("AUD");
        baseURL=baseURLs.get("baseUrl")+"politransaction/polisuccess";
        JSONObject json_parameters = new JSONObject();
        Double d = Double.parseDouble(totalPayable);
        try {
            json_parameters.put("totalpayable",d);
            json_parameters.put("usrtxnId",userTxnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json= JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL,json_parameters.toString());
        boolean savedPoli = false;
        try {
            savedPoli = json.getString("Status Updated").equals("Yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return savedPoli;
    }

    /**
     * Same request shape as the success call, but the result is the response's boolean success
     * field, defaulting to false when it is absent.
     */
    public static Boolean savePoliFailureStatus(String totalPayable, String userTxnId ) throws SocketException
    {
        String baseURL;
        HashMap<String,String> baseURLs=SingXUtilities.getBaseURL("AUD");
        baseURL=baseURLs.get("baseUrl")+"politransaction/polifail";
        JSONObject json_parameters = new JSONObject();
        Double d = Double.parseDouble(totalPayable);
        try {
            json_parameters.put("totalpayable",d);
            json_parameters.put("usrtxnId",userTxnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json= JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL,json_parameters.toString());
        boolean savedPoliFail = false;
        try {
            savedPoliFail = json.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return savedPoliFail;
    }

    /**
     * Sends contactId from the cookie store (left out when the cookie is absent, since put with
     * null removes the key), the given token and the transaction id under usrtxnid. Uses the same
     * "Status Updated" equals "Yes" test as savePoliSuccessStatus.
     */
    public static Boolean getPoliStatus(String token, String userTxnId ) throws SocketException
    {
        String baseURL;
        HashMap<String,String> baseURLs=SingXUtilities.getBaseURL("AUD");
        baseURL=baseURLs.get("baseUrl")+"politransaction/getpolistatus";
        JSONObject json_parameters = new JSONObject();
        String contactId = null;
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
        }
        try {
            json_parameters.put("contactId",contactId);
            json_parameters.put("token",token);
            json_parameters.put("usrtxnid",userTxnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json= JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL,json_parameters.toString());
        boolean poliStatus = false;
        try {
            poliStatus = json.getString("Status Updated").equals("Yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poliStatus;
    }
}
