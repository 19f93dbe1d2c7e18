/*
 * Fetches the signed-in user's wallet senders from a remote list endpoint and turns each JSON
 * entry into one of these string maps, which compare can then order. The email address comes from
 * the emailId cookie in the process-wide CookieManager. It is sent with a fixed source country of
 * sg, and each element of the response array is copied field by field into map entries keyed by
 * the constants below.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for making and extracting json objects for a list of wallet senders.
 */

public class ModelWalletSender extends HashMap<String, String> implements Comparator<ModelWalletSender> {

    /**
     * These keys name both the incoming JSON fields and the map entries; NAME exists only on the
     * map side, built from FIRST_NAME and LAST_NAME.
     */
    public final static String FIRST_NAME = "firstName";
    public final static String LAST_NAME = "lastName";
    public final static String NAME = "name";
    public final static String ACCOUNT_NUMBER = "accountNumber";
    public final static String BANK_NAME = "bankName";
    public final static String SENDER_ID = "senderId";

    /**
     * Orders by NAME ignoring case, so Alice sorts before bob; both maps must hold NAME or
     * toLowerCase throws NullPointerException.
     */
    @Override
    public int compare(ModelWalletSender t1, ModelWalletSender t2) {
        return t1.get(NAME).toLowerCase().compareTo(t2.get(NAME).toLowerCase());
    }

    /**
     * Method for making and extracting json objects for a list of senders from wallet.
     * Prepares an array of model objects. The email id is read from the "emailId" cookie.
     * @return ArrayList of <code>ModelWalletSender</code> objects.
     * @throws SocketException Thrown upon network error.
     */
    public static ArrayList<ModelWalletSender> getSingaporeSenderListOfWalletSenders(String country) throws
            SocketException {
        Log.v("ggddd","in sgd");
        // The cast needs the default CookieHandler to be a CookieManager; otherwise it throws
        // ClassCastException.
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();


        String emailId = null;
        // Takes the first cookie named emailId; with none, emailId stays null and org.json leaves
        // that key out of the request body.
        for (HttpCookie  c: cookies) {
            if (c.getName().equals("emailId")) {

                emailId=    c.getValue();
                break;
            }
        }
        if (emailId != null) {
            emailId=    emailId.replace("%40", "@");
        }
        SingXUtilities.getBaseURL("SGD");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("emailId", emailId);
            jsonObject.put("sourceCountry", "sg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        try {
            result = JSONParser.postStreamWithTokenGetJSONArray
                    ("https://intra.remit-host.example/bp/senderacc/list", jsonObject.toString());
        } catch (SocketException e) {
            e.printStackTrace();
            // Rethrown after logging so the caller sees network failures.
            throw e;
        }
        ModelWalletSender item;
        ArrayList<ModelWalletSender> senderListList = new ArrayList<>();
        Log.v("nbbbbass",result.toString());
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);
                item = new ModelWalletSender();
                // First and last names are joined with no separator, e.g. Ann and Lee give AnnLee.
                // A missing field or malformed array throws JSONException, which ends the loop and
                // returns the senders added so far, possibly none.
                item.put(NAME, obj.getString(FIRST_NAME) + obj.getString(LAST_NAME));
                item.put(ACCOUNT_NUMBER, obj.getString(ACCOUNT_NUMBER));
                item.put(BANK_NAME, obj.getString(BANK_NAME));
                item.put(SENDER_ID, obj.getString(SENDER_ID));

                senderListList.add(item);
                Log.v("sizee", String.valueOf(senderListList.size()));
            }
        } catch (JSONException e) {
        }

        return senderListList;
    }
}
