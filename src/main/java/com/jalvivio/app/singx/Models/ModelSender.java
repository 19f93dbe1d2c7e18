/*
 * Loads a customer's saved bank accounts from region-specific endpoints and turns each account
 * entry into a string map. Each map holds a display name, the account details and the raw entry
 * JSON, and each list is sorted by name, ignoring case. Two entry points pick the region:
 * getSenderListOfAllCountries chooses by currency code and getSenderData by country id, and
 * unrecognised values fall back to the Singapore endpoints. The Singapore and Hong Kong loaders
 * read the same fields, while the Australian loader reads different keys and asks the server for
 * each bank name separately. updateSenderData sends edited fields back with a PUT, and a static
 * slot holds one shared instance.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is one account map. A fresh empty instance also serves as the Comparator passed to
 * Collections.sort.
 */
public class ModelSender extends HashMap<String, String> implements Comparator<ModelSender> {
    /**
     * Most of these constants are both map keys and the field names read from the server's account
     * entries. NAME and SENDERID are filled in from other fields rather than read under their own
     * names.
     */
    public final static String NAME = "name";
    public final static String BANK_ID = "bankId";
    public final static String FIRST_NAME = "firstName";
    public final static String MIDDLE_NAME = "middleName";
    public final static String LAST_NAME = "lastName";
    public final static String JOINT_ACC_HOLDER_NAME = "jointAccHolderName";
    public final static String ACC_NUM = "accountNumber";
    public final static String BANK_NAME = "bankName";
    /**
     * Holds the whole account entry as JSON text, which updateSenderData can parse back as its
     * starting object.
     */
    public final static String SENDER_JSON = "senderJson";
    public final static String SENDERID = "senderId";
    public final static String MAP_ID = "mapId";
    public final static String COUNTRY_ID = "countryId";
    public final static String FIND_KEY = "findKey";
    public final static String WIRE_TRANSFER_ID = "wireTransferId";
    /**
     * One shared instance, null until setModelSenderNew is called. Every caller reads and replaces
     * this same slot.
     */
    static ModelSender modelSenderNew;

    public static void setModelSenderNew(ModelSender modelSender) {
        modelSenderNew = modelSender;
    }

    public static ModelSender getModelSenderNew() {
        return modelSenderNew;
    }

    /**
     * Starts from the stored entry JSON and overwrites five fields, then PUTs the whole object to
     * the account endpoint. Fields that are not passed in, such as lastName, are sent back
     * unchanged.
     */
    public static void updateSenderData(String firstName, String jointAccHolderName, String bankName, String bankId, String accNum, String senderJson) {
        JSONObject json = null;
        try {
            json = new JSONObject(senderJson);
            json.put(ModelSender.FIRST_NAME, firstName);
            json.put(ModelSender.ACC_NUM, accNum);
            json.put(ModelSender.BANK_NAME, bankName);
            json.put(ModelSender.BANK_ID, bankId);
            json.put(ModelSender.JOINT_ACC_HOLDER_NAME, jointAccHolderName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONParser.requestStream("https://www.remitapp.example/remitapp/secure/CustomerBankAccount/", json.toString(), "PUT");
    }

    /**
     * Chooses the loader by currency code. SGD, HKD and AUD pick their own region, and any other
     * code uses the Singapore loader, so EUR returns Singapore accounts.
     */
    public static ArrayList<ModelSender> getSenderListOfAllCountries(String countryId) throws SocketException {
        switch (countryId) {
            case "SGD"://singapore
                return getSingaporeSenderListOfAllCountries();
            case "HKD"://hongkong
                return getHongKongSenderListOfAllCountries();
            case "AUD"://australia
                return getAustraliaSenderListOfAllCountries();
        }
        return getSingaporeSenderListOfAllCountries();
    }

    public static ArrayList<ModelSender> getSingaporeSenderListOfAllCountries() throws SocketException {
        // Fetches all saved accounts from the Singapore base URL. The account list sits in the
        // data array inside the reply's response object.
        String JsonURL = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/CustomerBankAccount/getCustomerAccDetails";
        JSONObject json = JSONParser.getJSONFromUrl(JsonURL);
        Log.v("dsss", json.toString());
        JSONObject response = null;
        JSONArray data = null;
        ArrayList<ModelSender> list = new ArrayList<>();
        try {
            response = json.getJSONObject(SingXConstants.RESPONSE);
            data = response.getJSONArray(SingXConstants.DATA);
            // The inner try drops only the entry that fails. The outer catch covers a missing
            // response or data field and leaves the list empty.
            for (int i = 0; i < data.length(); i++) {
                try {
                JSONObject obj = data.getJSONObject(i);
                ModelSender sl = new ModelSender();
                // isNull is true when middleName is absent or JSON null. The parts are joined with
                // no separator, so Ann, null, Lee gives AnnLee, and Ann, Marie, Lee gives
                // AnnMarieLee.
                if (obj.isNull(ModelSender.MIDDLE_NAME)) {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME) + obj.getString(ModelSender.LAST_NAME));
                } else {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME).concat(obj.getString(ModelSender.MIDDLE_NAME)).concat(obj.getString(ModelSender.LAST_NAME)));
                }
                // Every later key must be present. A missing mapId, for example, throws after the
                // name is stored, and the half-built entry is never added.
                sl.put(ModelSender.ACC_NUM, obj.getString(ModelSender.ACC_NUM));
                sl.put(ModelSender.BANK_NAME, obj.getString(ModelSender.BANK_NAME));
                sl.put(ModelSender.JOINT_ACC_HOLDER_NAME, obj.getString(ModelSender.JOINT_ACC_HOLDER_NAME));
                sl.put(ModelSender.SENDER_JSON, obj.toString());
                sl.put(ModelSender.MAP_ID, obj.getString(ModelSender.MAP_ID));
                sl.put(ModelSender.COUNTRY_ID, obj.getString(ModelSender.COUNTRY_ID));
                list.add(sl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting uses compare below, so names are ordered ignoring case.
        Collections.sort(list, new ModelSender());
        return list;
    }

    public static ArrayList<ModelSender> getHongKongSenderListOfAllCountries() throws SocketException {
        // Same steps as the Singapore loader, but against the HKD base URL.
        String JsonURL = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/CustomerBankAccount/getCustomerAccDetails";
        JSONObject json = JSONParser.getJSONFromUrl(JsonURL);
        Log.v("dsss", json.toString());
        JSONObject response = null;
        JSONArray data = null;
        ArrayList<ModelSender> list = new ArrayList<>();
        try {
            response = json.getJSONObject(SingXConstants.RESPONSE);
            data = response.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < data.length(); i++) {
                try {
                JSONObject obj = data.getJSONObject(i);
                ModelSender sl = new ModelSender();
                if (obj.isNull(ModelSender.MIDDLE_NAME)) {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME) + obj.getString(ModelSender.LAST_NAME));
                } else {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME).concat(obj.getString(ModelSender.MIDDLE_NAME)).concat(obj.getString(ModelSender.LAST_NAME)));
                }
                sl.put(ModelSender.ACC_NUM, obj.getString(ModelSender.ACC_NUM));
                sl.put(ModelSender.BANK_NAME, obj.getString(ModelSender.BANK_NAME));
                sl.put(ModelSender.JOINT_ACC_HOLDER_NAME, obj.getString(ModelSender.JOINT_ACC_HOLDER_NAME));
                sl.put(ModelSender.SENDER_JSON, obj.toString());
                sl.put(ModelSender.MAP_ID, obj.getString(ModelSender.MAP_ID));
                sl.put(ModelSender.COUNTRY_ID, obj.getString(ModelSender.COUNTRY_ID));
                list.add(sl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(list, new ModelSender());
        return list;
    }

    public static ArrayList<ModelSender> getAustraliaSenderListOfAllCountries() {

        HashMap baseURLMap = SingXUtilities.getBaseURL("AUD");
        // The customer is chosen by the value of the contactId cookie, which is appended as a
        // query parameter.
        String getSenderURL = (String) baseURLMap.get("baseUrl") + "managesender/getsendaccdetails";
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        String contactId = null;
        for (HttpCookie c : cookies) {
            // If several cookies are named contactId, the last one in store order wins.
            if (c.getName().equals("contactId")) {
                contactId = c.getValue();
            }
        }
        getSenderURL = getSenderURL + "?contactId=" + contactId;
        JSONObject response = null;
        JSONArray data = null;
        try {
            // A SocketException here leaves response null. The getJSONArray call below then throws
            // inside the outer catch, and the method returns an empty list.
            response = JSONParser.getJSONFromUrlWithToken(getSenderURL);
            Log.v("bbvbvbvb", response.toString());
        } catch (SocketException e) {
            e.printStackTrace();
        }

        ArrayList<ModelSender> list = new ArrayList<>();
        try {
            // This response holds the array directly under data, with no wrapping response object.
            data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                try {
                JSONObject obj = data.getJSONObject(i);
                ModelSender sl = new ModelSender();
                if (obj.isNull(ModelSender.MIDDLE_NAME)) {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME) + obj.getString(ModelSender.LAST_NAME));
                } else {
                    sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME).concat(obj.getString(ModelSender.MIDDLE_NAME)).concat(obj.getString(ModelSender.LAST_NAME)));
                }
                sl.put(ModelSender.ACC_NUM, obj.getString(ModelSender.ACC_NUM));
                // Each entry costs one more request: its bank id is posted, and the bank name
                // comes back in the reply's message field. Ten accounts therefore mean eleven
                // requests.
                String bankDetailsURL = (String) baseURLMap.get("baseUrl") + "bank/getBankNameById";
                JSONObject bank = new JSONObject();
                try {
                    bank.put("bankId", obj.getString(ModelSender.BANK_ID));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject getBankName = JSONParser.postStreamWithTokenGetInnerJSONObject(bankDetailsURL, bank.toString());
                sl.put(ModelSender.BANK_NAME, getBankName.getString("message"));
                // These entries supply jointAcctHolderName and customerBankAcctId, which are
                // stored under the shared keys. mapId is set empty and no countryId is stored.
                sl.put(ModelSender.JOINT_ACC_HOLDER_NAME, obj.getString("jointAcctHolderName"));
                sl.put(ModelSender.SENDER_JSON, obj.toString());
                sl.put(ModelSender.SENDERID, obj.getString("customerBankAcctId"));
                sl.put(ModelSender.MAP_ID, "");
                list.add(sl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(list, new ModelSender());
        return list;
    }

    /**
     * Chooses the loader by country id. The numeric id selects Australia, which ignores the id and
     * loads all accounts, and the two GUIDs select Singapore or Hong Kong. Any other id is sent to
     * the Singapore endpoint as given.
     */
    public static ArrayList<ModelSender> getSenderData(String country) {
        if (country.equals("10000011"))
            return getAustraliaSenderListOfAllCountries();
        else if (country.equals("59C3BBD2-5D26-4A47-8FC1-2EFA628049CE"))
            return getSingaporeSenderData(country);
        else if (country.equals("05A72C21-EAA8-414C-8C02-C5DA9B097925"))
            return getHongKongSenderData(country);
        return getSingaporeSenderData(country);
    }

    public static ArrayList<ModelSender> getSingaporeSenderData(String country) {

        // Posts a body of the form {countryId: id} and reads the accounts from response.data in
        // the reply.
        String JsonURL = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/CustomerBankAccount/getCustomerAccDetailsByCountryId";
        JSONArray data = null;
        JSONObject json = new JSONObject();
        JSONObject response = null;
        try {
            json.put(ModelSender.COUNTRY_ID, country);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A network or JSON failure here leaves data null, and the check below turns that into an
        // empty list.
        try {
            json = JSONParser.postStreamGetInnerJSONObject(JsonURL, json.toString());
            response = json.getJSONObject("response");
            data = response.getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ArrayList<ModelSender> list = new ArrayList<>();
        // Missing or empty data gives an empty list. Each entry has its own try, so a malformed
        // entry is skipped and later ones are still read.
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = null;
                try {
                    obj = data.getJSONObject(i);
                    ModelSender sl = new ModelSender();
                    if (obj.isNull(ModelSender.MIDDLE_NAME)) {
                        sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME) + obj.getString(ModelSender.LAST_NAME));
                    } else {
                        sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME).concat(obj.getString(ModelSender.MIDDLE_NAME)).concat(obj.getString(ModelSender.LAST_NAME)));
                    }
                    sl.put(ModelSender.ACC_NUM, obj.getString(ModelSender.ACC_NUM));
                    sl.put(ModelSender.BANK_NAME, obj.getString(ModelSender.BANK_NAME));
                    sl.put(ModelSender.JOINT_ACC_HOLDER_NAME, obj.getString(ModelSender.JOINT_ACC_HOLDER_NAME));
                    sl.put(ModelSender.SENDER_JSON, obj.toString());
                    sl.put(ModelSender.MAP_ID, obj.getString(ModelSender.MAP_ID));
                    sl.put(ModelSender.COUNTRY_ID, obj.getString(ModelSender.COUNTRY_ID));
                    list.add(sl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Collections.sort(list, new ModelSender());
        }
        return list;
    }

    public static ArrayList<ModelSender> getHongKongSenderData(String country) {

        // Follows getSingaporeSenderData against the HKD base URL, with the same null check and
        // per-entry handling.
        String JsonURL = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/CustomerBankAccount/getCustomerAccDetailsByCountryId";
        JSONArray data = null;
        JSONObject json = new JSONObject();
        JSONObject response = null;
        try {
            json.put(ModelSender.COUNTRY_ID, country);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json = JSONParser.postStreamGetInnerJSONObject(JsonURL, json.toString());
            response = json.getJSONObject("response");
            data = response.getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ArrayList<ModelSender> list = new ArrayList<>();
        // Missing or empty data gives an empty list, and each entry has its own try, so a
        // malformed entry is skipped.
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = null;
                try {
                    obj = data.getJSONObject(i);
                    ModelSender sl = new ModelSender();
                    if (obj.isNull(ModelSender.MIDDLE_NAME)) {
                        sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME) + obj.getString(ModelSender.LAST_NAME));
                    } else {
                        sl.put(ModelSender.NAME, obj.getString(ModelSender.FIRST_NAME).concat(obj.getString(ModelSender.MIDDLE_NAME)).concat(obj.getString(ModelSender.LAST_NAME)));
                    }
                    sl.put(ModelSender.ACC_NUM, obj.getString(ModelSender.ACC_NUM));
                    sl.put(ModelSender.BANK_NAME, obj.getString(ModelSender.BANK_NAME));
                    sl.put(ModelSender.JOINT_ACC_HOLDER_NAME, obj.getString(ModelSender.JOINT_ACC_HOLDER_NAME));
                    sl.put(ModelSender.SENDER_JSON, obj.toString());
                    sl.put(ModelSender.MAP_ID, obj.getString(ModelSender.MAP_ID));
                    sl.put(ModelSender.COUNTRY_ID, obj.getString(ModelSender.COUNTRY_ID));
                    list.add(sl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Collections.sort(list, new ModelSender());
        }
        return list;
    }

    /**
     * Orders by NAME after lowercasing both sides, so bob sorts before Carl, although plain
     * compareTo would put Carl first. Every entry the loaders add has NAME, because a failed name
     * read skips the entry.
     */
    @Override
    public int compare(ModelSender arg0, ModelSender arg1) {
        String str1 = (String) arg0.get(ModelSender.NAME);
        String str2 = (String) arg1.get(ModelSender.NAME);
        return str1.toLowerCase().compareTo(str2.toLowerCase());
    }
}
