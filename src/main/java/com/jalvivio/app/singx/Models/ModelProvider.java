/*
 * Fetches the airtime top-up operators for one country from the top-up service and turns each item
 * of the JSON array into a map holding the operator name and id. The country id passed in is the
 * request body, and the response is read as the text of a JSON array. A SocketException from the
 * request is logged and rethrown. A JSON parse failure stops parsing, and the method returns
 * whatever operators it had already built.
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
 * Each instance is one operator, keyed by OPERATOR_NAME and OPERATOR_ID, which are also the field
 * names read from each response item.
 */
public class ModelProvider extends HashMap<String, String>{
    public final static String OPERATOR_ID="airtimeOperatorId";
    public final static String OPERATOR_NAME="operatorName";

    public static ArrayList<ModelProvider> getTopupOperator(String countryId) throws SocketException {
        Log.v("ggddd", "in sgd");
        String emailId = null;
        // Needs a CookieManager installed as the default CookieHandler, because any other handler
        // type fails this cast.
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
        if(emailId!=null)
            emailId=emailId.replace("%40","@");
        SingXUtilities.getBaseURL("SGD");
        JSONObject operator_json = new JSONObject();

        String result=null;
        try {
            result= JSONParser.postStreamWithTokenGetJSONArrayMtopup("https://www.remitapp.example/mtopup/API/Info/getOperators",countryId);

        } catch (SocketException e) {
            e.printStackTrace();
            throw e;
        }
        ArrayList<ModelProvider> airtimePlanArrayList = new ArrayList<>();
        Log.v("ppdd",result.toString());

        try {
            // Items are read in order, and operatorName is stored before airtimeOperatorId. With
            // three items where the second lacks airtimeOperatorId, the second throws before its
            // add, and the list ends with only the first.
            final JSONArray array = new JSONArray(result);
            for(int i=0;i<array.length();i++)
            {
                final JSONObject item = array.getJSONObject(i);
                ModelProvider modelPrice = new ModelProvider();
                modelPrice.put(ModelProvider.OPERATOR_NAME,item.getString(ModelProvider.OPERATOR_NAME));
                modelPrice.put(ModelProvider.OPERATOR_ID,item.getString(ModelProvider.OPERATOR_ID));

                airtimePlanArrayList.add(modelPrice);
                Log.v("providerr",String.valueOf(airtimePlanArrayList.size()));

            }
        } catch (JSONException e) {
            // a malformed response keeps the operators parsed so far
        }

        return airtimePlanArrayList;
    }

}
