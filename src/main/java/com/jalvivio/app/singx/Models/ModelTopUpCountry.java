/*
 * Fetches the countries supported for airtime top-up and turns each item of the JSON array into a
 * map of country id, name, phone code and country code. The request is posted with an empty body,
 * and the response is read as the text of a JSON array, one country per item. A network failure is
 * logged and then rethrown as a SocketException. A JSON failure stops parsing, and the countries
 * already built are kept.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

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
 * Each instance is one country, and the four key constants are both the field names read from a
 * response item and the map keys that callers use.
 */
public class ModelTopUpCountry extends HashMap<String, String>{
    public final static String COUNTRY_ID="partnerCountryId";
    public final static String COUNTRY_NAME_TOPUP="countryName";
    public final static String PHONE_CODE="phoneCountryCode";
    public final static String COUNTRY_CODE_TOPUP="countryCode";

    public static ArrayList<ModelTopUpCountry> getTopupCountries() throws SocketException {
        Log.v("ggddd", "in sgd");
        String emailId = null;
        // Requires a CookieManager as the default CookieHandler, otherwise this cast throws.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();

        String contactId="";
        for(HttpCookie c: cookies){
            if(c.getName().equals("emailId"))
            {
                emailId=c.getValue();
            }
            else if(c.getName().equals("contactId")){

                contactId=c.getValue();
            }
        }
        if (emailId != null) {
            emailId=emailId.replace("%40","@");
        }
        SingXUtilities.getBaseURL("SGD");
        JSONObject operator_json = new JSONObject();

        String result=null;
        try {
            result= JSONParser.postStreamWithTokenGetJSONArrayMtopup("https://www.remitapp.example/mtopup/API/Info/getCountries","");

        } catch (SocketException e) {
            e.printStackTrace();
            throw e;
        }
        ArrayList<ModelTopUpCountry> airtimePlanArrayList = new ArrayList<>();
        Log.v("nbbbbass",result.toString());

        try {
            // All four fields must be present in an item. If one is missing, getString throws
            // before the add, so that country and every later one are left out of the list.
            final JSONArray array = new JSONArray(result);
            for(int i=0;i<array.length();i++)
            {
                final JSONObject item = array.getJSONObject(i);
                ModelTopUpCountry modelPrice = new ModelTopUpCountry();
                modelPrice.put(ModelTopUpCountry.COUNTRY_ID,item.getString(ModelTopUpCountry.COUNTRY_ID));
                modelPrice.put(ModelTopUpCountry.COUNTRY_NAME_TOPUP,item.getString(ModelTopUpCountry.COUNTRY_NAME_TOPUP));
                modelPrice.put(ModelTopUpCountry.PHONE_CODE,item.getString(ModelTopUpCountry.PHONE_CODE));
                modelPrice.put(ModelTopUpCountry.COUNTRY_CODE_TOPUP,item.getString(ModelTopUpCountry.COUNTRY_CODE_TOPUP));
                airtimePlanArrayList.add(modelPrice);

                Log.v("topuppp",String.valueOf(airtimePlanArrayList.size()));
            }

        } catch (JSONException e) {
            // a malformed response keeps the countries parsed so far
        }

        return airtimePlanArrayList;
    }

}
