/*
 * Fetches and saves sender bank accounts, switching on a currency code ("SGD", "HKD", "AUD") to
 * pick region-specific code for sender countries, bank lists, branch lookup and account saving.
 * Each region builds its URL from SingXUtilities.getBaseURL(code).get("baseUrl"), calls
 * JSONParser, and turns the JSON into NationDataModel or StringWithTag lists. Parsing errors are
 * printed and not rethrown, so callers get empty or partial lists; only SocketException is
 * declared to callers. The bank-list methods also write account-number limits into the shared
 * static modelAccLength. Callers should fetch a bank list before reading those limits, and for AUD
 * look up the branch before calling addSender.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;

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
 * Extends HashMap<String, String> only so an instance can serve as a string map; in this class
 * only the static modelAccLength instance is used that way.
 */
public class ModelAddSender extends HashMap<String, String> {

    /**
     * Shared mutable state keyed by ACC_NO_MIN and ACC_NO_MAX. Each bank parsed overwrites both
     * keys, so after a bank-list call it holds the limits of the last bank in the response. It
     * keeps older values if the response is empty or every record fails.
     */
    public static ModelAddSender modelAccLength = new ModelAddSender();

    /**
     * These constants are both the JSON field names sent in save requests and read from responses,
     * and the keys used in modelAccLength.
     */
    public static final String FIRST_NAME = "firstName";
    public static final String MIDDLE_NAME = "middleName";
    public static final String LAST_NAME = "lastName";
    public static final String ACC_NUM = "accountNumber";
    public static final String JOINT_ACCOUNT_HOLDER_NAME = "jointAccHolderName";
    public static final String CUSTOMER_ID = "customerId";
    public static final String WIRE_TRANSFER_MODE_ID = "wireTransferModeId";
    public static final String BANK_ID = "bankId";
    public static final String BRANCH_ID = "branchId";
    public static final String COUNTRY_ID = "countryId";
    public static final String WIRE_TRANSFER_ID = "wireTransferId";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String BRANCH_CODE = "branchCode";
    public static final String BANK_NAME = "bankName";
    public static final String COUNTRY_NAME = "countryName";
    /**
     * Read from SGD and HKD bank records under these names; the AUD parser reads other fields but
     * stores them under these same keys, so callers read one pair whatever the region.
     */
    public static final String ACC_NO_MIN = "accNoMin";
    public static final String ACC_NO_MAX = "accNoMax";

    /**
     * Any code other than "HKD" or "AUD" falls back to the Singapore list; a null code throws
     * NullPointerException from the String switch.
     */
    public static ArrayList<NationDataModel> getSenderCurrencies(String currencyCode) throws SocketException
    {
        switch (currencyCode) {
            case "SGD":
                return getSingaporeSenderCurrencies();
            case "HKD":
                return getHongKongSenderCurrencies();
            case "AUD":
                return getAustraliaSenderCurrencies();
            default:
                return getSingaporeSenderCurrencies();
        }
    }

    /**
     * GETs the send-country list, then maps each element of response.data to a NationDataModel
     * using six string fields. One try wraps the whole loop, so a record missing a field stops
     * parsing there: earlier records are kept and later ones are dropped. A null response throws
     * inside the try and yields an empty list.
     */
    public static ArrayList<NationDataModel> getSingaporeSenderCurrencies() throws SocketException {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        URL = map.get("baseUrl") + "/secure/Country/findAllSend";
        JSONObject json = JSONParser.getJSONFromUrl(URL);
        ArrayList<NationDataModel> countryData = new ArrayList<>();

        try {
            JSONObject jObject = json.getJSONObject(SingXConstants.RESPONSE);
            JSONArray jArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json_record = jArray.getJSONObject(i);
                countryData.add(new NationDataModel(json_record.getString(COUNTRY_NAME),
                        json_record.getString(CURRENCY_CODE), json_record.getString(COUNTRY_ID),
                        json_record.getString("countryCode1"),
                        json_record.getString("countryCode2"),
                        json_record.getString("countryFlag")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryData;
    }

    /**
     * Makes no network call and always returns a one-element list built from fixed values.
     */
    public static ArrayList<NationDataModel> getAustraliaSenderCurrencies() throws SocketException {
        ArrayList<NationDataModel> countryData = new ArrayList<>();
        countryData.add(new NationDataModel("Australia", "AUD", "10000011", "AU", "AUD", "AUD"));
        return countryData;
    }

    /**
     * Same parsing as the Singapore version, but against the HKD base URL.
     */
    public static ArrayList<NationDataModel> getHongKongSenderCurrencies() throws SocketException {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        URL = map.get("baseUrl") + "/secure/Country/findAllSend";
        JSONObject json = JSONParser.getJSONFromUrl(URL);
        ArrayList<NationDataModel> countryData = new ArrayList<>();

        try {
            JSONObject jObject = json.getJSONObject(SingXConstants.RESPONSE);
            JSONArray jArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json_record = jArray.getJSONObject(i);
                countryData.add(new NationDataModel(json_record.getString(COUNTRY_NAME),
                        json_record.getString(CURRENCY_CODE), json_record.getString(COUNTRY_ID),
                        json_record.getString("countryCode1"),
                        json_record.getString("countryCode2"),
                        json_record.getString("countryFlag")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryData;
    }

    /**
     * Same dispatch as getSenderCurrencies: an unknown code uses the Singapore list.
     */
    public static ArrayList<StringWithTag> getBankList(String countryId, String currencyCode) {
        switch (currencyCode) {
            case "SGD":
                return getSingaporeBankList(countryId);
            case "HKD":
                return getHongKongBankList(countryId);
            case "AUD":
                return getAustraliaBankList(countryId);
            default:
                return getSingaporeBankList(countryId);
        }
    }

    /**
     * POSTs {"findKey": countryId} and reads response.data. Each bank's name and id become a
     * StringWithTag (display text and tag), and its account-number limits are stored in
     * modelAccLength.
     */
    public static ArrayList<StringWithTag> getSingaporeBankList(String countryId) {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        URL = map.get("baseUrl") + "/secure/Bank/findByCountryId";
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("req", parameters.toString());
        // Starts as an empty array, so a network, JSON or null-response failure below leaves it
        // empty, the loop runs zero times, and an empty list is returned.
        JSONArray bankJsonArray = new JSONArray();
        try {
            bankJsonArray = JSONParser.postStreamGetInnerJSONObject(URL, parameters.toString()).getJSONObject("response").getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        Log.i("a", bankJsonArray.toString());
        ArrayList<StringWithTag> bankDetails = new ArrayList<>();
        // The try is inside the loop, so one bad record is skipped and the rest are still added,
        // unlike the sender-currency parsers.
        for (int i = 0; i < bankJsonArray.length(); i++)
            try {
                JSONObject bankJsonObject = bankJsonArray.getJSONObject(i);
                bankDetails.add(new StringWithTag(bankJsonObject.getString(BANK_NAME), bankJsonObject.getString(BANK_ID)));
                // Overwritten for every bank; for three banks the map ends holding only the third
                // bank's limits.
                modelAccLength.put(ACC_NO_MIN, bankJsonObject.getString(ACC_NO_MIN));
                modelAccLength.put(ACC_NO_MAX, bankJsonObject.getString(ACC_NO_MAX));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        Log.i("aneeee", bankDetails.toString());
        return bankDetails;
    }

    /**
     * AUD variant: a GET with countryId in the query string, sent through the token-bearing
     * parser, reading a top-level "data" array rather than response.data.
     */
    public static ArrayList<StringWithTag> getAustraliaBankList(String countryId) {
        String baseURL;
        HashMap<String, String> baseURLs = SingXUtilities.getBaseURL("AUD");
        baseURL = baseURLs.get("baseUrl") + "bank/getbankdetails";
        baseURL = baseURL + "?countryId=" + countryId;
        JSONArray bankJsonArray = new JSONArray();
        try {
            bankJsonArray = JSONParser.getJSONFromUrlWithToken(baseURL).getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> bankDetails = new ArrayList<>();
        for (int i = 0; i < bankJsonArray.length(); i++)
            try {
                JSONObject bankJsonObject = bankJsonArray.getJSONObject(i);
                bankDetails.add(new StringWithTag(bankJsonObject.getString(BANK_NAME), bankJsonObject.getString(BANK_ID)));
                // Reads minimumAccountNo and maximumAccountNo here but stores them under the
                // ACC_NO_MIN and ACC_NO_MAX keys used by the other regions.
                modelAccLength.put(ACC_NO_MIN, bankJsonObject.getString("minimumAccountNo"));
                modelAccLength.put(ACC_NO_MAX, bankJsonObject.getString("maximumAccountNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return bankDetails;
    }

    /**
     * Same request and parsing as the Singapore bank list, against the HKD base URL and without
     * the logging.
     */
    public static ArrayList<StringWithTag> getHongKongBankList(String countryId) {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        URL = map.get("baseUrl") + "/secure/Bank/findByCountryId";
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("req", parameters.toString());
        JSONArray bankJsonArray = new JSONArray();
        try {
            bankJsonArray = JSONParser.postStreamGetInnerJSONObject(URL, parameters.toString()).getJSONObject("response").getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> bankDetails = new ArrayList<>();
        for (int i = 0; i < bankJsonArray.length(); i++)
            try {
                JSONObject bankJsonObject = bankJsonArray.getJSONObject(i);
                bankDetails.add(new StringWithTag(bankJsonObject.getString(BANK_NAME), bankJsonObject.getString(BANK_ID)));
                modelAccLength.put(ACC_NO_MIN, bankJsonObject.getString(ACC_NO_MIN));
                modelAccLength.put(ACC_NO_MAX, bankJsonObject.getString(ACC_NO_MAX));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return bankDetails;
    }

    /**
     * Ignores bankId and always returns the same fixed branch id string.
     */
    public static String getSingaporeBranch(String bankId) {
        return "C216D9B7-F117-486D-A5DC-97B57E15E33C";
    }

    /**
     * Only "AUD" does a network lookup; "SGD", "HKD" and any other code get the fixed value from
     * getSingaporeBranch.
     */
    public static String getBranch(String bankId, String currencyCode) {
        switch (currencyCode) {
            case "AUD":
                return getAustraliaBranch(bankId);
            default:
                return getSingaporeBranch(bankId);
        }
    }

    /**
     * GETs the branches for bankId and uses only the first element. Its int branchId becomes a
     * string, so 42 gives "42".
     */
    public static String getAustraliaBranch(String bankId) {
        String baseURL;
        HashMap<String, String> baseURLs = SingXUtilities.getBaseURL("AUD");
        baseURL = baseURLs.get("baseUrl") + "bankBranch/getbranchdetailsbybankid";
        baseURL = baseURL + "?bankId=" + bankId;
        JSONArray bankJsonArray = new JSONArray();
        try {
            bankJsonArray = JSONParser.getJSONFromUrlWithToken(baseURL).getJSONArray("data");
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // If the array is empty (including after a network or null-response failure above),
        // getJSONObject(0) throws JSONException and the method returns "-1".
        String branchId;
        try {
            JSONObject branchDetail = bankJsonArray.getJSONObject(0);
            branchId = "" + branchDetail.getInt("branchId");
        } catch (JSONException e) {
            e.printStackTrace();
            branchId = "-1";
        }
        Log.v("nbnbnbn", branchId);
        return branchId;
    }


    /**
     * abaCode and branchId are used only on the AUD path. An unknown currency code sends nothing
     * and returns quietly.
     */
    public static void addSender(String accHolderName, String jointHolderName, String accNum, String bankId, String countryId, String abaCode, String branchId, String currencyCode) throws SocketException {
        switch (currencyCode) {
            case "SGD":
                addSingaporeSender(accHolderName, jointHolderName, accNum, bankId, countryId);
                break;
            case "AUD":
                addAustraliaSender(accHolderName, jointHolderName, accNum, bankId, countryId, abaCode, branchId);
                break;
            case "HKD":
                addHongKongSender(accHolderName, jointHolderName, accNum, bankId, countryId);
                break;
            default:
                break;
        }
    }

    /**
     * The whole holder name goes in firstName, with middleName and lastName empty. customerId is
     * sent as the literal "-1", and the branch is the fixed value from getSingaporeBranch. The
     * server response is discarded, so only a SocketException tells the caller anything went
     * wrong.
     */
    public static void addSingaporeSender(String accHolderName, String jointHolderName, String accNum, String bankId, String countryId) throws SocketException {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        URL = map.get("baseUrl") + "/secure/CustomerBankAccount/save";
        JSONObject parameters = new JSONObject();
        try {
            parameters.put(FIRST_NAME, accHolderName);
            parameters.put(MIDDLE_NAME, "");
            parameters.put(LAST_NAME, "");
            parameters.put(ACC_NUM, accNum);
            parameters.put(JOINT_ACCOUNT_HOLDER_NAME, jointHolderName);
            parameters.put(CUSTOMER_ID, "-1");
            parameters.put(WIRE_TRANSFER_MODE_ID, "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
            parameters.put(BANK_ID, bankId);
            parameters.put(BRANCH_ID, getSingaporeBranch(bankId));
            parameters.put(COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("modeladdsen", parameters.toString());
        JSONParser.postStreamGetInnerJSONObject(URL, parameters.toString());

    }

    /**
     * Needs the default CookieHandler to be a CookieManager, or the cast throws
     * ClassCastException. contactId comes from the last cookie named "contactId"; with no such
     * cookie it stays null, and org.json put with a null value removes the key, so contactId and
     * createdBy are left out of the body.
     */
    public static void addAustraliaSender(String accHolderName, String jointHolderName, String accNum, String bankId, String countryId, String abaCode, String branchId) throws SocketException {
        String baseURL;
        HashMap<String, String> baseURLs = SingXUtilities.getBaseURL("AUD");
        baseURL = baseURLs.get("baseUrl") + "managesender/save";
        String contactId = null;
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
        }
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("accountNumber", accNum);
            parameters.put("bankId", bankId);
            parameters.put("branchId", branchId);
            parameters.put("bsbOrABACode", abaCode);
            parameters.put("countryId", countryId);
            parameters.put("contactId", contactId);
            parameters.put("createdBy", contactId);
            parameters.put(FIRST_NAME, accHolderName);
            parameters.put(MIDDLE_NAME, "");
            parameters.put(LAST_NAME, "");
            parameters.put("jointAcctHolderName", jointHolderName);
            // Sent as the number 0, where the SGD and HKD bodies send a fixed id string under the
            // same key.
            parameters.put(WIRE_TRANSFER_MODE_ID, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("modeladdsen", parameters.toString());
        // Response discarded, as in the Singapore save.
        JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL, parameters.toString());

    }

    /**
     * Builds the same body as addSingaporeSender, including its fixed branch, but posts to the HKD
     * base URL.
     */
    public static void addHongKongSender(String accHolderName, String jointHolderName, String accNum, String bankId, String countryId) throws SocketException {
        String URL;
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        URL = map.get("baseUrl") + "/secure/CustomerBankAccount/save";
        JSONObject parameters = new JSONObject();
        try {
            parameters.put(FIRST_NAME, accHolderName);
            parameters.put(MIDDLE_NAME, "");
            parameters.put(LAST_NAME, "");
            parameters.put(ACC_NUM, accNum);
            parameters.put(JOINT_ACCOUNT_HOLDER_NAME, jointHolderName);
            parameters.put(CUSTOMER_ID, "-1");
            parameters.put(WIRE_TRANSFER_MODE_ID, "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
            parameters.put(BANK_ID, bankId);
            parameters.put(BRANCH_ID, getSingaporeBranch(bankId));
            parameters.put(COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("modeladdsen", parameters.toString());
        JSONParser.postStreamGetInnerJSONObject(URL, parameters.toString());
    }

}
