/*
 * Fetches wallet history and balance for the logged-in contact and turns each reply into string
 * maps. Both calls read contactId from the default cookie store, send it with the fixed country
 * code sg through JSONParser's token-carrying wallet post, and copy the chosen fields into
 * ModelWallet maps keyed by the class constants.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JSONParser;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a string map for one history row or for the balance, keyed by the constants
 * below; values are copied with getString, so numbers arrive as text.
 */
public class ModelWallet extends HashMap<String, String> {

    public static final String PROD_TXN_ID = "producttxnid";
    public static final String TXN_DATE = "txndate";
    public static final String TRANSACTION_TYPE = "transactiontype";
    public static final String PAYMENT_TYPE = "paymenttype";
    public static final String WALLET_MAIN_BALANCE = "Balance";
    public static final String WALLET_BALANCE = "runningbal";
    public static final String WALLET_AMOUNT = "amount";
    public static final String WALLET_STATUS = "txnstatus";
    public static final String WALLET_DESC = "description";

    /**
     * Returns the history rows in the order of the reply's data array, each holding the seven
     * fields copied in the loop.
     */
    public static ArrayList<ModelWallet> getWallethistory() throws SocketException, JSONException {

        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        JSONObject obj = new JSONObject();

        //Add the data to the post body
        try {
            obj.put("contactId", contactId);
            // The country code is fixed to sg rather than taken from the user or a cookie.
            obj.put("countrycode", "sg");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("walhistoryrequest",obj.toString());
        JSONObject responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit.example/bp/wallet/history", obj.toString());
        Log.v("sasasaa", responseJSONObject.toString());
        ArrayList<ModelWallet> cashbackList = new ArrayList<>();
        try {
            JSONArray historyArray = responseJSONObject.getJSONArray("data");
            if (historyArray == null) {
                throw new SessionException();
            } else {
                // A row missing any of the seven fields throws JSONException, which stops the
                // loop; the rows already added are still returned.
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject localArrayList = historyArray.getJSONObject(i);
                    ModelWallet wallet = new ModelWallet();
                    wallet.put(PROD_TXN_ID, localArrayList.getString(PROD_TXN_ID));
                    wallet.put(TXN_DATE, localArrayList.getString(TXN_DATE));
                    wallet.put(TRANSACTION_TYPE, localArrayList.getString(TRANSACTION_TYPE));
                    wallet.put(WALLET_BALANCE, localArrayList.getString(WALLET_BALANCE));
                    wallet.put(WALLET_STATUS, localArrayList.getString(WALLET_STATUS));
                    wallet.put(WALLET_DESC, localArrayList.getString(WALLET_DESC));
                    wallet.put(WALLET_AMOUNT, localArrayList.getString(WALLET_AMOUNT));

                    cashbackList.add(wallet);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (SessionException e) {
            e.printStackTrace();
        }
        Log.v("modellllll",new Gson().toJson(cashbackList));

        return cashbackList;

    }

    /**
     * Returns a map holding only the Balance value from the top level of the reply; if that key is
     * missing, getString throws JSONException straight to the caller, since nothing here catches
     * it.
     */
    public static ModelWallet getWalletBalance() throws SocketException, JSONException {

        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject obj = new JSONObject();
        //Add the data to the post body
        try {
            obj.put("contactId", contactId);
            obj.put("countrycode", "sg");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("walbalrequesttt",obj.toString());
        JSONObject responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit.example/bp/wallet/balance", obj.toString());
        Log.v("walres",responseJSONObject.toString());
        ModelWallet modelWallet = new ModelWallet();
        modelWallet.put(WALLET_MAIN_BALANCE, responseJSONObject.getString(WALLET_MAIN_BALANCE));

        return modelWallet;

    }

}
