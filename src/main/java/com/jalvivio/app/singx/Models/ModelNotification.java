/*
 * Fetches the active app notifications and turns each into a string map keyed by the constants
 * declared here. getNotifications takes its host from SingXUtilities.getBaseURL(country) and keeps
 * only primaryKey, title and body for each entry. getNotificationsCount calls a fixed URL and
 * returns just the size of the data array.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a HashMap, so callers read fields with get(TITLE) and similar. PRIMARY_KEY,
 * TITLE and BODY also name the JSON fields read from each server entry.
 */
public class ModelNotification extends HashMap<String, String> {
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String TXN_ACCESS_CODE = "txnAccessCode";
    public static final String TRANSFER_PURPOSE_ID = "transferPurposeId";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String ACTIVE_STATUS = "activeStatus";
    public static final String SYSTEM_INFO = "systemInfo";
    public static final String PRIMARY_KEY = "primaryKey";
    public static final String VERSION_ID = "versionId";
    public static final String PRIMARY_DISPLAY = "primaryDisplay";


    /**
     * A JSONException, such as a missing response, data or one of the three fields in any entry,
     * discards the whole list and is rethrown as SessionException, so callers get either every
     * entry or none.
     */
    public static ArrayList<ModelNotification> getNotifications(String country) throws SessionException, SocketException {

        JSONObject baseUrlMapJo2 = JSONParser.getJSONFromUrl(SingXUtilities.getBaseURL(country).get("baseUrl")
                +"/secure/AppNotification/findAllActive");
        JSONArray js = null;
        ArrayList<ModelNotification> list = new ArrayList<ModelNotification>();
        try {
            js = baseUrlMapJo2.getJSONObject("response").getJSONArray("data");
            Log.e("Receiver", js.toString());

            if (js == null)
                throw new SessionException();

            for (int i = 0; i < js.length(); i++) {
                JSONObject jsonObject = js.getJSONObject(i);
                ModelNotification showListModel = new ModelNotification();
                showListModel.put(ModelNotification.PRIMARY_KEY, jsonObject.getString(PRIMARY_KEY));
                showListModel.put(ModelNotification.TITLE, jsonObject.getString(TITLE));
                showListModel.put(ModelNotification.BODY, jsonObject.getString(BODY));


                list.add(showListModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new SessionException();
        }

        return list;
    }
    /**
     * Unlike getNotifications, parse failures are only printed and the count falls back to 0, so
     * an empty list and an unreadable response look the same to the caller.
     */
    public static int getNotificationsCount() throws SessionException, SocketException {

        JSONObject baseUrlMapJo2 = JSONParser.getJSONFromUrl("https://www.remit.example/app/secure/AppNotification/findAllActive");
        JSONArray js = null;
        ArrayList<ModelNotification> list = new ArrayList<ModelNotification>();
        try {
            js = baseUrlMapJo2.getJSONObject("response").getJSONArray("data");
            Log.e("Receiver", js.toString());

            if (js == null)
                throw new SessionException();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return js == null ? 0 : js.length();
    }
}
