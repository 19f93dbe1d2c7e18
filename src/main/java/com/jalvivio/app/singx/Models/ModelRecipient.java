/*
 * Fetches, filters, sorts and deletes a user's saved receiver accounts on three currency-specific
 * servers, chosen by the codes SGD, AUD and HKD. Each receiver is a ModelRecipient, a
 * String-to-String map keyed by the constants below, and the class is also its own Comparator, so
 * every fetcher hands a fresh empty instance to Collections.sort. The dispatchers
 * getRecipientData, getRecipientDataByCountryId and deleteReceiver pick a currency branch; unknown
 * codes fall back to SGD when fetching but do nothing when deleting. The SGD and HKD fetchers post
 * an empty body, read response.data and filter by country on the device, while the AUD fetchers
 * send the contactId cookie value (plus countryId when filtering) and make one extra bank-name
 * request per active receiver. Only records whose activeStatus reads "1" are returned, and a
 * single static slot, modelRecipientNew, holds one receiver shared by every caller.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a flat map from the key constants to text, so every value, including IDs and
 * the activeStatus flag, is a String, and get returns null for any key a parser did not fill. The
 * Comparator side ignores the instance's own entries: compare reads only its two arguments, which
 * is why an empty new ModelRecipient() can serve as the sorter.
 */
public class ModelRecipient extends HashMap<String, String> implements Comparator<ModelRecipient>{
    /**
     * Read only by the by-country SGD and HKD filters, in their case for the ID commented as any
     * European country: a record passes when its own countryId equals one of these entries.
     * ArrayList.contains uses String.equals, so letter case matters, and since the entries mix
     * upper and lower case each must match the server's spelling exactly. The list is public,
     * static and mutable, so adding to it changes that filter for every later call in the process.
     */
    public static ArrayList<String> europeanCountries = new ArrayList<>(
            Arrays.asList("a6b2efc4-04bf-43dd-a7b6-9408be90817e",
                    "052874DC-7590-4998-8870-79C203617C46",
                    "8DA9EC47-9233-46FF-9E66-0D366782FD0C",
                    "09A1C827-47CE-4D08-83C8-EE9644029323",
                    "B715E786-1D1D-454F-8B38-87F2E681232F",
                    "621B55E3-290F-4271-889E-C93BF59A60C8",
                    "1D054798-F361-4BC4-AD2F-6333A7E04701",
                    "A657715D-6072-43A4-8994-AE89694C52B0",
                    "C9D78854-4CEF-40E1-82A0-087BD0CA8793",
                    "C7DBC410-C891-4B4D-A44F-083EE61C2176",
                    "3521D8FE-7FB7-4D69-9D85-51FA96DCF044",
                    "F62A63E8-A1FA-48B6-A376-5AE76B8A488B",
                    "B882FDDE-DF1D-4E3A-A06D-4F79CFDE07C1",
                    "ED104E33-4F71-4166-BD1E-D884B0257D03",
                    "0F8E0220-008E-4F52-9AED-6EBFC6DD1948",
                    "A4F58542-E100-4222-B331-CD731D4E306A",
                    "F8FAEC3D-E3A9-4BC0-8D21-198FC5F700E9",
                    "25F42B95-2289-4E0F-84BD-72EE53E93DD5",
                    "6E8FF7A0-7D14-4EB1-82E9-8CC9EE767F30",
                    "3E86B1D2-F233-459D-8138-9EB530432CCD",
                    "6063FB32-DCB4-442A-B0AF-167FD4CDE7FD",
                    "BA7C0E79-7425-4D6D-9BBF-7A39DCE14ABE",
                    "6373D848-B71D-45A0-A787-1308EFD8D6B0",
                    "37aaad15-af43-11e8-8ba5-005056b60422",
                    "6D45A4CE-8D70-44DD-8554-7F3F13F54156",
                    "84b72aef-a00d-4dad-b2a6-3abde24c705d"
            ));

    public static final String MODEL_RECIPIENT = "modelRecipient";
    /**
     * These values serve twice: as the map keys every caller reads and, in the SGD and HKD
     * parsers, as the JSON field names fetched from the server, so changing one value changes
     * both. The AUD parsers read several fields under other names (firstName, middleName,
     * lastName, receiverAccountId, nationalityId, phoneNumber, businessCateogry, residenceAddress)
     * and store them under these keys, so the map has the same keys whichever server filled it.
     */
    public static final String NAME = "receiverName",
            ACC_NUM = "accountNumber",
            BANK_NAME = "bankName",
            RECEIVER_ID = "receiverId",
            COUNTRY_ID = "countryId",
            COUNTRY_NAME = "countryName",
            RECEIVER_TYPE= "receiverType",
            BRANCH_CODE= "branchCode",
            BRANCH_NAME= "branchName",
            ACCOUNT_TYPE= "accountType",
            BANK_ID = "bankId",
            BRANCH_ID = "branchId",
            WIRE_TRANSFER_MODE_ID = "wireTransferModeId",
            BANK_TYPE_ID = "bankTypeId",
            NATIONALITY_CD = "nationalityCd",
            COMPANY_REG_NO = "companyRegNo",
            PHONE_NUMBER = "phonenumber",
            BUSINESS_CATEGORY = "businessCategory",
            ACTIVE_STATUS = "activeStatus",
            ADDRESS =  "address";

    /**
     * Creates an empty map; the parsers fill it afterwards with put calls, and the fetchers also
     * pass a fresh one to Collections.sort purely for its compare method.
     */
    public ModelRecipient() {
    }

    /**
     * Fills only the name, account number and bank name keys; every other key stays absent, so get
     * returns null for the IDs, and a delete built from such an instance carries none of them.
     */
    public ModelRecipient(String name, String accNumber, String bankName) {
        super();
        put(NAME, name);
        put(ACC_NUM, accNumber);
        put(BANK_NAME, bankName);
    }

    // Static method to return a list of recipients
    public static ArrayList<ModelRecipient> getRecipientData(String curr_code) throws SessionException, SocketException {
        // Chooses the fetcher with String.equals semantics, so "sgd" in lower case is not matched
        // and takes the default branch, and a null code throws NullPointerException from the
        // switch itself. Any code other than the three listed returns the SGD list, e.g. "EUR"
        // gives the same result as "SGD".
        switch (curr_code) {
            case "SGD":
                return getSingaporeRecipientData();
            case "AUD":
                return getAustraliaRecipientData();
            case "HKD":
                return getHongKongRecipientData();
            default:
                return getSingaporeRecipientData();
        }
    }

    /**
     * Posts an empty body to the SGD receiver-list endpoint and expects the inner object to hold
     * response.data, an array of receiver records. Each record is copied field by field into a new
     * ModelRecipient, inactive ones are dropped, and the rest are sorted by receiverName ignoring
     * case. JSON shape errors are caught inside, and the list built so far is returned.
     */
    public static ArrayList<ModelRecipient> getSingaporeRecipientData() throws SessionException, SocketException {
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("SGD");
        String baseUrl = baseUrlHash.get("baseUrl");
        // The path starts with a slash and is appended directly to the value stored under baseUrl,
        // whereas the AUD methods append their paths with no leading slash.
        String url = baseUrl+"/secure/ReceiverAccountDetailServiceWS/getReceiverAccList";
        JSONObject rootJSON = JSONParser
                .postStreamGetInnerJSONObject(url, "");
        ArrayList<ModelRecipient> result = new ArrayList<>();

        try{
            // getJSONObject and getJSONArray throw JSONException when the key is absent or holds
            // the wrong type, so a reply without response or data ends in the catch below and the
            // method returns an empty list instead of failing.
            JSONObject jsonObj = rootJSON.getJSONObject("response");
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            Log.e("Receiver", jsonArray.toString());

            if(jsonArray == null){
                throw new SessionException();
            }

            // There is no per-record try here: getString throws JSONException when any of the
            // nineteen fields is missing from a record, and that leaves the loop at once. Records
            // before it are kept and those after it are lost, e.g. with five records and the third
            // lacking address, only the active ones among the first two come back.
            for (int i = 0; i< jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.i("Rec", jsonObject.toString());
                ModelRecipient recipient = new ModelRecipient();
                recipient.put(NAME, jsonObject.getString(NAME));
                recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                recipient.put(BANK_ID, jsonObject.getString(BANK_ID));
                recipient.put(BRANCH_ID, jsonObject.getString(BRANCH_ID));
                recipient.put(WIRE_TRANSFER_MODE_ID, jsonObject.getString(WIRE_TRANSFER_MODE_ID));
                recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));
                recipient.put(ADDRESS, jsonObject.getString(ADDRESS));

                //                activeStatus == 1 means its active, 0 = not active
                if(recipient.get(ACTIVE_STATUS).equals("1")) {
                    result.add(recipient);
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(result, new ModelRecipient());
        return result;
    }

    //Australia Receiver data fetch
    public static ArrayList<ModelRecipient> getAustraliaRecipientData() throws SessionException, SocketException {
        // Here result holds the configuration map from getBaseURL, not the receiver list; its
        // baseUrl entry is read again inside the loop to build the bank-name URL.
        HashMap<String, String> result = SingXUtilities.getBaseURL("AUD");
        String baseURL = result.get("baseUrl") + "manageReceiver/getReceiverAccDetails";

        String contactId = null;
        // The cast requires the process-wide default CookieHandler to be a java.net.CookieManager:
        // if none is installed getDefault returns null and the next call throws
        // NullPointerException, and a different handler type throws ClassCastException.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List cookies = cookieStore.getCookies();
        // Scans every stored cookie regardless of domain; if several are named contactId the last
        // one in the store's order wins, and if none is found contactId stays null.
        for (Object cookie : cookies) {
            HttpCookie c = (HttpCookie) cookie;
            if (c.getName().equals("contactId")) {
                contactId = c.getValue();
            }
        }

        JSONObject contactObj = new JSONObject();

        try {
            // With Android's org.json, put with a null value removes the key instead of storing
            // JSON null, so without the cookie the request body is just {}.
            contactObj.put("contactId", contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The AUD reply is read differently from SGD and HKD: the data array sits directly in the
        // returned object, with no response wrapper.
        JSONObject rootObj = JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL, contactObj.toString());

        ArrayList<ModelRecipient> modelRecipientsList = new ArrayList<>();

        try {
            // A reply without a data array throws JSONException, caught by the outer handler, and
            // the method returns an empty list.
            JSONArray dataArr = rootObj.getJSONArray("data");
            if (dataArr == null) {
                throw new SessionException();
            }

            // Each record has its own try, so a JSONException from one record, whether from a
            // missing receiver field or from the bank lookup, skips only that record and the loop
            // continues; in the SGD and HKD parsers one bad record ends the loop instead.
            for (int i = 0; i < dataArr.length(); i++) {
                try {
                JSONObject recpObj = dataArr.getJSONObject(i);
                Log.i("Rec", recpObj.toString());

                // Testing activeStatus before anything else means inactive receivers cost no
                // bank-name request and need not carry any of the other fields.
                if(recpObj.getString("activeStatus").equals("1")) {

                    //For getting the bank name, we need to call another API
                    String url = result.get("baseUrl") + "bank/getBankNameById";
                    JSONObject contId = new JSONObject();

                    try {
                        // If the record lacks bankId, getString throws here, the inner catch only
                        // prints it, and the bank request still goes out with an empty body; the
                        // record is then skipped further down when bankId is read again.
                        contId.put("bankId", recpObj.getString("bankId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // One bank-name request is made per active receiver, in sequence, so 20 active
                    // receivers cost 21 requests in all. The name is read from this response's
                    // "message" field. A response without that field throws JSONException and
                    // skips this receiver.
                    JSONObject bankName = JSONParser.postStreamWithTokenGetInnerJSONObject(url, contId.toString());

                    ModelRecipient value = new ModelRecipient();
                    // The display name joins three fields with single spaces and no trimming, e.g.
                    // firstName "Ann", middleName "" and lastName "Lee" give "Ann  Lee" with two
                    // spaces; a record missing any of the three is skipped. This joined name is
                    // what compare sorts on.
                    value.put(NAME, recpObj.getString("firstName")+" "+recpObj.getString("middleName")+" "+
                            recpObj.getString("lastName"));
                    value.put(ACC_NUM, recpObj.getString("accountNumber"));
                    value.put(BANK_NAME, bankName.getString("message"));
                    value.put(RECEIVER_ID, recpObj.getString("receiverAccountId"));
                    // COUNTRY_NAME receives the countryId value, so on AUD records both keys hold
                    // the same ID text rather than a readable name.
                    value.put(COUNTRY_NAME, recpObj.getString("countryId"));
                    value.put(RECEIVER_TYPE, recpObj.getString("receiverType"));
//                Branch id is used as branch code.
                    value.put(BRANCH_CODE, recpObj.getString("branchId"));
                    // This parser stores an empty string under BRANCH_NAME, so callers get ""
                    // rather than null for that key.
                    value.put(BRANCH_NAME, "");
                    value.put(ACCOUNT_TYPE, recpObj.getString("accountType"));
                    value.put(COUNTRY_ID, recpObj.getString("countryId"));
                    value.put(BANK_ID, recpObj.getString("bankId"));
                    value.put(BRANCH_ID, recpObj.getString("branchId"));
                    value.put(WIRE_TRANSFER_MODE_ID, recpObj.getString("wireTransferModeId"));
                    // NATIONALITY_CD is filled from the server's nationalityId field, not from a
                    // field named nationalityCd.
                    value.put(NATIONALITY_CD, recpObj.getString("nationalityId"));
                    value.put(COMPANY_REG_NO, recpObj.getString("companyRegNo"));
                    value.put(PHONE_NUMBER, recpObj.getString("phoneNumber"));
                    // The source field is read under the exact name businessCateogry; a record
                    // without a field of that spelling throws and is skipped.
                    value.put(BUSINESS_CATEGORY, recpObj.getString("businessCateogry"));
                    value.put(ACTIVE_STATUS, recpObj.getString("activeStatus"));
                    // ADDRESS is filled from residenceAddress; the SGD and HKD parsers read a
                    // field named address instead.
                    value.put(ADDRESS, recpObj.getString("residenceAddress"));
//                activeStatus == 1 means its active, 0 = not active

                    if(value.get(ACTIVE_STATUS).equals("1")) {
                        modelRecipientsList.add(value);
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(modelRecipientsList, new ModelRecipient());
        return modelRecipientsList;
    }

    /**
     * Same steps as getSingaporeRecipientData, differing only in the currency code passed to
     * getBaseURL, so a field added to one parser has to be added to the other to keep both maps
     * alike.
     */
    public static ArrayList<ModelRecipient> getHongKongRecipientData() throws SessionException, SocketException {
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("HKD");
        String baseUrl = baseUrlHash.get("baseUrl");
        String url = baseUrl+"/secure/ReceiverAccountDetailServiceWS/getReceiverAccList";
        JSONObject rootJSON = JSONParser
                .postStreamGetInnerJSONObject(url, "");
        ArrayList<ModelRecipient> result = new ArrayList<>();

        try{
            // As in the SGD version, a reply missing response or data ends in the catch below and
            // an empty list.
            JSONObject jsonObj = rootJSON.getJSONObject("response");
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            Log.e("Receiver", jsonArray.toString());

            if(jsonArray == null){
                throw new SessionException();
            }

            // One record missing any of the nineteen fields ends the loop; active receivers
            // gathered before it are still returned.
            for (int i = 0; i< jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.i("Rec", jsonObject.toString());
                ModelRecipient recipient = new ModelRecipient();
                recipient.put(NAME, jsonObject.getString(NAME));
                recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                recipient.put(BANK_ID, jsonObject.getString(BANK_ID));
                recipient.put(BRANCH_ID, jsonObject.getString(BRANCH_ID));
                recipient.put(WIRE_TRANSFER_MODE_ID, jsonObject.getString(WIRE_TRANSFER_MODE_ID));
                recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));
                recipient.put(ADDRESS, jsonObject.getString(ADDRESS));

                //                activeStatus == 1 means its active, 0 = not active
                if(recipient.get(ACTIVE_STATUS).equals("1")) {
                    result.add(recipient);
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(result, new ModelRecipient());
        return result;
    }
    
    /**
     * One receiver shared process-wide through static state; it starts null, holds whatever
     * reference was last passed to the setter, and no lock guards it. The map itself is stored,
     * not a copy, so later puts on that object are seen by every caller of getModelRecipientNew.
     */
    static ModelRecipient modelRecipientNew = null;
    public static void setModelRecipientNew(ModelRecipient value){
        modelRecipientNew = value;
    }
    /**
     * Returns null until setModelRecipientNew has been called at least once.
     */
    public static ModelRecipient getModelRecipientNew(){
        return modelRecipientNew;
    }


    // Static method to return a list of receipients beased upon the COUNTRY ID
    public static ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> getRecipientDataByCountryId(String countryID, String curr_code) throws SessionException, SocketException {
        // Same currency routing as getRecipientData, with the same SGD fallback for unknown codes
        // and NullPointerException for a null code; the AUD branch asks the server to filter,
        // while the SGD and HKD branches download the whole list and filter on the device.
        switch (curr_code) {
            case "SGD":
                return getSingaporeRecipientDataByCountryId(countryID);
            case "AUD":
                return getAustraliaRecipientDataByCountryId(countryID);
            case "HKD":
                return getHongKongRecipientDataByCountryId(countryID);
            default:
                return getSingaporeRecipientDataByCountryId(countryID);
        }
    }


    /**
     * Downloads the full SGD receiver list and keeps those matching countryID, then sorts.
     * Matching depends on the ID: one special ID selects any country in europeanCountries, two
     * others add a receiver-type or account-type rule read from ModelInitiateTransaction flags,
     * and every other ID is a substring test on the record's countryId. Records built here carry
     * fifteen keys; bankId, branchId, wireTransferModeId and address are never set, so get returns
     * null for them.
     */
    public static ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> getSingaporeRecipientDataByCountryId(String countryID) throws SessionException, SocketException {
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("SGD");
        String baseUrl = baseUrlHash.get("baseUrl");
        String url = baseUrl+"/secure/ReceiverAccountDetailServiceWS/getReceiverAccList";
        JSONObject rootJSON = JSONParser.postStreamGetInnerJSONObject(url, "");
        ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> result = new ArrayList<>();

        try{
            // A reply without response or data is caught below and yields an empty list.
            JSONObject jsonObj = rootJSON.getJSONObject("response");
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            Log.v("recevv", jsonArray.toString());

            if(jsonArray == null){
                throw new SessionException();
            }

            // This one ID is cut down to its tail from the first hyphen before the loop, so it
            // reaches the default case, whose contains test then accepts any record whose
            // countryId holds "-5d8f-11e8-9c2d-fa7ae01bbebc", e.g. both the full ID and one
            // differing only in the group before that hyphen.
            if(countryID.equals("3aacc2de-5d8f-11e8-9c2d-fa7ae01bbebc")){
                countryID="-5d8f-11e8-9c2d-fa7ae01bbebc";
            }
            Log.e("countryId", countryID);
            // The switch sits inside the loop but its selector never changes, so every record of
            // one call goes through the same case.
            for (int i = 0; i< jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Case labels are compared with String.equals, so an ID differing from a label
                // only in letter case falls to the default case.
                switch (countryID){
                    case "4c55e5b4-af58-4822-816c-66e89916954b":   // any European country
                        // The requested ID is not compared with the record here; a record
                        // qualifies by having its own countryId listed in europeanCountries, so
                        // one request can return receivers from several countries.
                        if(europeanCountries.contains(jsonObject.getString(COUNTRY_ID))) {
                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            //                    activeStatus == 1 means its active, 0 = not active
                            if(recipient.get(ACTIVE_STATUS).equals("1")) {
                                result.add(recipient);
                            }
                        }
                        break;
                    case "b43c8586-d724-4f6c-adc9-1876d89c03ea":
                        // contains rather than equals: the record's countryId must include the
                        // requested ID as a substring, which also accepts longer IDs that embed
                        // it.
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            Log.e("krwww", ""+jsonObject.toString());

                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            // Besides being active, the receiver type must fit the static flag
                            // ModelInitiateTransaction.iskewbusiness: when true only receiverType
                            // "Business" is kept, otherwise only "Individual"; any other type, or
                            // a different letter case, is dropped either way. The flag is read for
                            // each matching record, so it must be set before this call.
                            if(ModelInitiateTransaction.iskewbusiness){
                                if(recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(RECEIVER_TYPE).equals("Business")) {
                                    result.add(recipient);
                                }
                            }
                            else {
                                if (recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(RECEIVER_TYPE).equals("Individual")) {
                                    result.add(recipient);
                                }
                            }
                        }
                        break;
                    // The label is in upper case and the check below is a case-sensitive contains,
                    // so records must carry the ID in that same upper case to match.
                    case"043A9F21-71C8-40E6-A95F-72DA2EC84885":
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            Log.e("bdt", ""+jsonObject.toString());

                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            Log.e("isWallet", ModelInitiateTransaction.isWallet+"");
                            // With ModelInitiateTransaction.isWallet true only accountType
                            // "E-WALLET" is kept, otherwise only "BANK"; the comparison is exact,
                            // so other account types never appear for this ID.
                            if(ModelInitiateTransaction.isWallet){
                                if(recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(ACCOUNT_TYPE).equals("E-WALLET")) {
                                    result.add(recipient);
                                }
                            }
                            else {
                                if (recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(ACCOUNT_TYPE).equals("BANK")) {
                                    result.add(recipient);
                                }
                            }
                        }
                        break;
                    default:
                        // Every other ID, including the shortened one produced before the loop, is
                        // matched as a substring of the record's countryId and needs only the
                        // active flag.
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            //                    activeStatus == 1 means its active, 0 = not active
                            if(recipient.get(ACTIVE_STATUS).equals("1")) {
                                result.add(recipient);
                            }
                        }
                        break;
                }
            }

            Log.i("model", result.toString());
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(result, new com.jalvivio.app.singx.Models.ModelRecipient());
        return result;
    }

    /**
     * Asks the AUD server for the receivers of one country, then fetches each active receiver's
     * bank name. Sorting happens after every addition. A record that throws is skipped.
     */
    public static ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> getAustraliaRecipientDataByCountryId(String countryID) throws SessionException, SocketException {
        // The server receives both contactId and countryID and returns only that country's
        // receivers, so unlike the SGD and HKD variants no European list or substring matching
        // happens here; the ID is passed through unchanged.
        HashMap<String, String> result = SingXUtilities.getBaseURL("AUD");
        String baseURL = result.get("baseUrl") + "manageReceiver/getReceiverByCountryId";

        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List cookies = cookieStore.getCookies();
        for (Object cookie : cookies) {
            HttpCookie c = (HttpCookie) cookie;
            if (c.getName().equals("contactId")) {
                contactId = c.getValue();
            }
        }

        JSONObject contactObj = new JSONObject();

        try {
            contactObj.put("contactId", contactId);
            // As with contactId, a null value is left out of the body by put instead of being sent
            // as JSON null.
            contactObj.put("countryId", countryID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("reqqqq", contactObj.toString());
        JSONObject rootObj = JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL, contactObj.toString());

        Log.v("countryreceiver", rootObj.toString());
        ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> modelRecipientsList = new ArrayList<>();

        try {
            // data is read directly from the returned object; a reply without it ends in the outer
            // catch and an empty list.
            JSONArray dataArr = rootObj.getJSONArray("data");
            if (dataArr == null) {
                throw new SessionException();
            }

            for (int i = 0; i < dataArr.length(); i++) {
                try {
                // A per-record try again, so one malformed record or failed bank-name read skips
                // only that record.
                JSONObject recpObj = dataArr.getJSONObject(i);
                Log.i("Rec", recpObj.toString());

                // Same filter as the unfiltered AUD fetcher, here through the ACTIVE_STATUS
                // constant, whose value is the same "activeStatus" string.
                if(recpObj.getString(ACTIVE_STATUS).equals("1")) {

                    //For getting the bank name, we need to call another API
                    String url = result.get("baseUrl") + "bank/getBankNameById";
                    JSONObject contId = new JSONObject();

                    try {
                        contId.put(BANK_ID, recpObj.getString(BANK_ID));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The bank lookup runs before the country branch, so every active record costs
                    // a request even if the type rule below then drops it.
                    JSONObject bankName = JSONParser.postStreamWithTokenGetInnerJSONObject(url, contId.toString());

                    // Exact equals against "10000280", unlike the contains tests in the SGD and
                    // HKD variants; only this ID adds the iskewbusiness Business/Individual rule,
                    // and every other ID keeps all active receivers.
                    if(countryID.equals("10000280")){
                        com.jalvivio.app.singx.Models.ModelRecipient value = new com.jalvivio.app.singx.Models.ModelRecipient();
                        // Name joined from three parts with single spaces, as in
                        // getAustraliaRecipientData, and a missing part skips the record.
                        value.put(NAME, recpObj.getString("firstName")+" "+recpObj.getString("middleName")+" "+
                                recpObj.getString("lastName"));
                        value.put(ACC_NUM, recpObj.getString(ACC_NUM));
                        value.put(BANK_NAME, bankName.getString("message"));
                        value.put(RECEIVER_ID, recpObj.getString("receiverAccountId"));
                        value.put(COUNTRY_NAME, recpObj.getString(COUNTRY_ID));
                        value.put(RECEIVER_TYPE, recpObj.getString(RECEIVER_TYPE));
//                Branch id is used as branch code.
                        value.put(BRANCH_CODE, recpObj.getString(BRANCH_ID));
                        value.put(BRANCH_NAME, "");
                        value.put(ACCOUNT_TYPE, recpObj.getString(ACCOUNT_TYPE));
                        value.put(COUNTRY_ID, recpObj.getString(COUNTRY_ID));
                        value.put(BANK_ID, recpObj.getString(BANK_ID));
                        value.put(BRANCH_ID, recpObj.getString(BRANCH_ID));
                        value.put(WIRE_TRANSFER_MODE_ID, recpObj.getString(WIRE_TRANSFER_MODE_ID));
                        value.put(NATIONALITY_CD, recpObj.getString("nationalityId"));
                        value.put(COMPANY_REG_NO, recpObj.getString(COMPANY_REG_NO));
                        value.put(PHONE_NUMBER, recpObj.getString("phoneNumber"));
                        value.put(BUSINESS_CATEGORY, recpObj.getString("businessCateogry"));
                        value.put(ACTIVE_STATUS, recpObj.getString("activeStatus"));
                        value.put(ADDRESS, recpObj.getString("residenceAddress"));

                        if(ModelInitiateTransaction.iskewbusiness){
                            if(value.get(ACTIVE_STATUS).equals("1") && value.get(RECEIVER_TYPE).equals("Business")) {
                                modelRecipientsList.add(value);
                            }
                        }
                        else {
                            if (value.get(ACTIVE_STATUS).equals("1") && value.get(RECEIVER_TYPE).equals("Individual")) {
                                modelRecipientsList.add(value);
                            }
                        }
                        // Sorting sits inside the branch and runs once per active record, even
                        // when the type rule drops it; with three active records the list is
                        // sorted three times and ends in the same order a single final sort would
                        // give.
                        Collections.sort(modelRecipientsList, new ModelRecipient());
                    }
                    else {
                        com.jalvivio.app.singx.Models.ModelRecipient value = new com.jalvivio.app.singx.Models.ModelRecipient();
                        value.put(NAME, recpObj.getString("firstName")+" "+recpObj.getString("middleName")+" "+
                                recpObj.getString("lastName"));
                        value.put(ACC_NUM, recpObj.getString(ACC_NUM));
                        value.put(BANK_NAME, bankName.getString("message"));
                        value.put(RECEIVER_ID, recpObj.getString("receiverAccountId"));
                        value.put(COUNTRY_NAME, recpObj.getString(COUNTRY_ID));
                        value.put(RECEIVER_TYPE, recpObj.getString(RECEIVER_TYPE));
//                Branch id is used as branch code.
                        value.put(BRANCH_CODE, recpObj.getString(BRANCH_ID));
                        value.put(BRANCH_NAME, "");
                        value.put(ACCOUNT_TYPE, recpObj.getString(ACCOUNT_TYPE));
                        value.put(COUNTRY_ID, recpObj.getString(COUNTRY_ID));
                        value.put(BANK_ID, recpObj.getString(BANK_ID));
                        value.put(BRANCH_ID, recpObj.getString(BRANCH_ID));
                        value.put(WIRE_TRANSFER_MODE_ID, recpObj.getString(WIRE_TRANSFER_MODE_ID));
                        value.put(NATIONALITY_CD, recpObj.getString("nationalityId"));
                        value.put(COMPANY_REG_NO, recpObj.getString(COMPANY_REG_NO));
                        value.put(PHONE_NUMBER, recpObj.getString("phoneNumber"));
                        value.put(BUSINESS_CATEGORY, recpObj.getString("businessCateogry"));
                        value.put(ACTIVE_STATUS, recpObj.getString("activeStatus"));
                        value.put(ADDRESS, recpObj.getString("residenceAddress"));
//                activeStatus == 1 means its active, 0 = not active

                        if(value.get(ACTIVE_STATUS).equals("1")) {
                            modelRecipientsList.add(value);
                        }
                        // Same per-record sort as the other branch, so the list stays in name
                        // order after each pass.
                        Collections.sort(modelRecipientsList, new ModelRecipient());
                    }
                }
                } catch (JSONException e) {
                    // The record is skipped; receivers added earlier remain in the list, already
                    // sorted.
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No sort after the loop, since each branch already sorted; the list comes back in name
        // order, or empty if nothing was added.
        return modelRecipientsList;
    }

    /**
     * Same as getSingaporeRecipientDataByCountryId except for the HKD base URL; the shortened-ID
     * rewrite, European list, flag-based rules and fifteen-key records are all repeated here, so
     * any change to the filtering must be made in both.
     */
    public static ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> getHongKongRecipientDataByCountryId(String countryID) throws SessionException, SocketException {
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("HKD");
        String baseUrl = baseUrlHash.get("baseUrl");
        String url = baseUrl+"/secure/ReceiverAccountDetailServiceWS/getReceiverAccList";
        JSONObject rootJSON = JSONParser.postStreamGetInnerJSONObject(url, "");
        ArrayList<com.jalvivio.app.singx.Models.ModelRecipient> result = new ArrayList<>();

        try{
            JSONObject jsonObj = rootJSON.getJSONObject("response");
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            Log.v("recevv", jsonArray.toString());

            if(jsonArray == null){
                throw new SessionException();
            }

            // Same tail rewrite as in the SGD variant, turning this exact ID into a substring test
            // on its part after the first hyphen.
            if(countryID.equals("3aacc2de-5d8f-11e8-9c2d-fa7ae01bbebc")){
                countryID="-5d8f-11e8-9c2d-fa7ae01bbebc";
            }
            Log.e("countryId", countryID);
            for (int i = 0; i< jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                switch (countryID){
                    case "4c55e5b4-af58-4822-816c-66e89916954b":   // any European country
                        // Qualifies by the record's own countryId being listed in
                        // europeanCountries, not by comparison with countryID.
                        if(europeanCountries.contains(jsonObject.getString(COUNTRY_ID))) {
                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            //                    activeStatus == 1 means its active, 0 = not active
                            if(recipient.get(ACTIVE_STATUS).equals("1")) {
                                result.add(recipient);
                            }
                        }
                        break;
                    case "b43c8586-d724-4f6c-adc9-1876d89c03ea":
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            Log.e("krwww", ""+jsonObject.toString());

                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            // Same iskewbusiness rule as in the SGD variant: Business when true,
                            // Individual otherwise, both only when active.
                            if(ModelInitiateTransaction.iskewbusiness){
                                if(recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(RECEIVER_TYPE).equals("Business")) {
                                    result.add(recipient);
                                }
                            }
                            else {
                                if (recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(RECEIVER_TYPE).equals("Individual")) {
                                    result.add(recipient);
                                }
                            }
                        }
                        break;
                    case"043A9F21-71C8-40E6-A95F-72DA2EC84885":
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            Log.e("bdt", ""+jsonObject.toString());

                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            Log.e("isWallet", ModelInitiateTransaction.isWallet+"");
                            // Same isWallet rule as in the SGD variant: E-WALLET when true, BANK
                            // when false.
                            if(ModelInitiateTransaction.isWallet){
                                if(recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(ACCOUNT_TYPE).equals("E-WALLET")) {
                                    result.add(recipient);
                                }
                            }
                            else {
                                if (recipient.get(ACTIVE_STATUS).equals("1") && recipient.get(ACCOUNT_TYPE).equals("BANK")) {
                                    result.add(recipient);
                                }
                            }
                        }
                        break;
                    default:
                        // Substring match on countryId plus the active flag, with no further
                        // rules.
                        if(jsonObject.getString(COUNTRY_ID).contains(countryID)) {
                            com.jalvivio.app.singx.Models.ModelRecipient recipient = new com.jalvivio.app.singx.Models.ModelRecipient();
                            recipient.put(NAME, jsonObject.getString(NAME));
                            recipient.put(ACC_NUM, jsonObject.getString(ACC_NUM));
                            recipient.put(BANK_NAME, jsonObject.getString(BANK_NAME));
                            recipient.put(RECEIVER_ID, jsonObject.getString(RECEIVER_ID));
                            recipient.put(COUNTRY_NAME, jsonObject.getString(COUNTRY_NAME));
                            recipient.put(RECEIVER_TYPE, jsonObject.getString(RECEIVER_TYPE));
                            recipient.put(BRANCH_CODE, jsonObject.getString(BRANCH_CODE));
                            recipient.put(COUNTRY_ID, jsonObject.getString(COUNTRY_ID));
                            recipient.put(BRANCH_NAME, jsonObject.getString(BRANCH_NAME));
                            recipient.put(ACCOUNT_TYPE, jsonObject.getString(ACCOUNT_TYPE));
                            recipient.put(NATIONALITY_CD, jsonObject.getString(NATIONALITY_CD));
                            recipient.put(COMPANY_REG_NO, jsonObject.getString(COMPANY_REG_NO));
                            recipient.put(PHONE_NUMBER, jsonObject.getString(PHONE_NUMBER));
                            recipient.put(BUSINESS_CATEGORY, jsonObject.getString(BUSINESS_CATEGORY));
                            recipient.put(ACTIVE_STATUS, jsonObject.getString(ACTIVE_STATUS));

                            //                    activeStatus == 1 means its active, 0 = not active
                            if(recipient.get(ACTIVE_STATUS).equals("1")) {
                                result.add(recipient);
                            }
                        }
                        break;
                }
            }

            Log.i("model", result.toString());
        }
        catch (JSONException e){
            // A matching record missing a field ends the loop here as well; receivers matched
            // before it are still sorted and returned.
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(result, new com.jalvivio.app.singx.Models.ModelRecipient());
        return result;
    }

    //Swift Receiver fetch
    public static ArrayList<ModelRecipient> getAustraliaSwiftRecipientData() throws SessionException, SocketException {
        // Fetches the AUD swift receiver list with only contactId in the body and no country
        // filter; otherwise the bank lookup, mapping and active filter follow
        // getAustraliaRecipientData. getRecipientData does not route to it, so callers call it by
        // name.
        HashMap<String, String> result = SingXUtilities.getBaseURL("AUD");
        String baseURL = result.get("baseUrl") + "manageReceiver/getSwiftReceiverAcc";

        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List cookies = cookieStore.getCookies();
        for (Object cookie : cookies) {
            HttpCookie c = (HttpCookie) cookie;
            if (c.getName().equals("contactId")) {
                contactId = c.getValue();
            }
        }

        JSONObject contactObj = new JSONObject();

        try {
            contactObj.put("contactId", contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("reqqqq", contactObj.toString());
        // As in the other AUD fetchers, the data array is read directly from the returned object.
        JSONObject rootObj = JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL, contactObj.toString());

        Log.v("countryreceiver", rootObj.toString());
        ArrayList<ModelRecipient> modelRecipientsList = new ArrayList<>();

        try {
            JSONArray dataArr = rootObj.getJSONArray("data");
            if (dataArr == null) {
                throw new SessionException();
            }

            // Per-record try, so one bad record is skipped and the loop continues.
            for (int i = 0; i < dataArr.length(); i++) {
                try {
                JSONObject recpObj = dataArr.getJSONObject(i);
                Log.i("Rec", recpObj.toString());

                if(recpObj.getString("activeStatus").equals("1")) {

                    //For getting the bank name, we need to call another API
                    String url = result.get("baseUrl") + "bank/getBankNameById";
                    JSONObject contId = new JSONObject();

                    try {
                        contId.put("bankId", recpObj.getString("bankId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // As in getAustraliaRecipientData, the bank request is made before the
                    // receiver's fields are read, so a record later skipped for a missing field
                    // has still cost a request.
                    JSONObject bankName = JSONParser.postStreamWithTokenGetInnerJSONObject(url, contId.toString());

                    ModelRecipient value = new ModelRecipient();
                    value.put(NAME, recpObj.getString("firstName")+" "+recpObj.getString("middleName")+" "+
                            recpObj.getString("lastName"));
                    // Uses ACC_NUM where getAustraliaRecipientData writes "accountNumber"
                    // literally; the values are equal, so both read the same field.
                    value.put(ACC_NUM, recpObj.getString(ACC_NUM));
                    value.put(BANK_NAME, bankName.getString("message"));
                    value.put(RECEIVER_ID, recpObj.getString("receiverAccountId"));
                    value.put(COUNTRY_NAME, recpObj.getString(COUNTRY_ID));
                    value.put(RECEIVER_TYPE, recpObj.getString(RECEIVER_TYPE));
//                Branch id is used as branch code.
                    value.put(BRANCH_CODE, recpObj.getString(BRANCH_ID));
                    value.put(BRANCH_NAME, "");
                    value.put(ACCOUNT_TYPE, recpObj.getString(ACCOUNT_TYPE));
                    value.put(COUNTRY_ID, recpObj.getString(COUNTRY_ID));
                    value.put(BANK_ID, recpObj.getString(BANK_ID));
                    value.put(BRANCH_ID, recpObj.getString(BRANCH_ID));
                    value.put(WIRE_TRANSFER_MODE_ID, recpObj.getString(WIRE_TRANSFER_MODE_ID));
                    value.put(NATIONALITY_CD, recpObj.getString("nationalityId"));
                    value.put(COMPANY_REG_NO, recpObj.getString(COMPANY_REG_NO));
                    value.put(PHONE_NUMBER, recpObj.getString("phoneNumber"));
                    value.put(BUSINESS_CATEGORY, recpObj.getString("businessCateogry"));
                    value.put(ACTIVE_STATUS, recpObj.getString("activeStatus"));
                    value.put(ADDRESS, recpObj.getString("residenceAddress"));
//                activeStatus == 1 means its active, 0 = not active

                    if(value.get(ACTIVE_STATUS).equals("1")) {
                        modelRecipientsList.add(value);
                    }

                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sort as per alphabetical order
        Collections.sort(modelRecipientsList, new ModelRecipient());
        return modelRecipientsList;
    }



    // Comparator to sort case-insensitively on the receiver name
    @Override
    public int compare(ModelRecipient m1, ModelRecipient m2) {
        // Lower-cases both receiverName values with the device's default locale, then compares
        // them by UTF-16 code units, e.g. "alice" against "Bob" becomes "alice" against "bob", a
        // negative result, so alice sorts first; names equal apart from case return 0. A missing
        // receiverName in either map throws NullPointerException, so only maps holding that key
        // may be sorted, and every fetcher above fills it.
        return m1.get("receiverName").toLowerCase().compareTo(m2.get("receiverName").toLowerCase());
    }

    /**
     * Routes a delete by currency like the fetch dispatchers, but an unknown code reaches a
     * default that does nothing, and a null code throws NullPointerException from the switch.
     * Nothing is returned, so a caller learns nothing about the outcome.
     */
    public static void deleteReceiver(ModelRecipient modelRecp, String curr_code) {
        switch (curr_code) {
            case "SGD":
                deleteSingaporeReceiver(modelRecp);
                break;
            case "HKD":
                deleteHongKongReceiver(modelRecp);
                break;
            case "AUD":
                deleteAustraliaReceiver(modelRecp);
                break;
            default:
                break;
        }
    }

    /**
     * For SGD, deleting is a PUT of the receiver's details with systemInfo.activeStatus set to 0,
     * not a removal call; since the fetchers keep only activeStatus "1", a receiver the server
     * stores that way drops out of their lists. Every exception, from building the JSON or from
     * requestStream, is caught and printed, so a failed delete looks the same to the caller as a
     * successful one.
     */
    public static void deleteSingaporeReceiver(ModelRecipient modelRecp){
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("SGD");
        String baseUrl = baseUrlHash.get("baseUrl");
        // The path is sent exactly as written, "/secure/RecceiverAccount/", and must match the
        // server's route in that spelling.
        String url = baseUrl+"/secure/RecceiverAccount/";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject systemInfo = new JSONObject();
            // Values come straight from the map; with Android's org.json a null from a missing key
            // removes that field from the body, e.g. a receiver from the by-country fetchers has
            // no bankId, branchId or wireTransferModeId and is sent without them.
            jsonObject.put("accountNumber",modelRecp.get("accountNumber"));
            jsonObject.put("bankId",modelRecp.get("bankId"));
            jsonObject.put("branchId",modelRecp.get("branchId"));
            jsonObject.put("receiverId", modelRecp.get("receiverId"));
            jsonObject.put("receiverName",modelRecp.get("receiverName"));
            // The status is the JSON number 0 nested under systemInfo, not a top-level
            // activeStatus string like the one the fetchers read.
            systemInfo.put("activeStatus",0);
            jsonObject.put("systemInfo",systemInfo);
            jsonObject.put("wireTransferModeId",modelRecp.get("wireTransferModeId"));

            Log.e("model", jsonObject.toString());
            // requestStream is called with "PUT" as the method and returns the reply as a string,
            // which is only logged.
            String jsonResponse = JSONParser
                    .requestStream(url, jsonObject.toString(), "PUT");
            Log.e("response", jsonResponse);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For AUD the delete is a POST of receiverAccountId alone, taken from RECEIVER_ID, which the
     * AUD fetchers fill from the server's receiverAccountId field. The reply is discarded, and any
     * exception is printed, not rethrown.
     */
    public static void deleteAustraliaReceiver(ModelRecipient modelRecp){
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("AUD");
        String baseUrl = baseUrlHash.get("baseUrl");
        String url = baseUrl+"manageReceiver/deleteReceiverAccDetails";
        try {
            JSONObject contactObj = new JSONObject();
            contactObj.put("receiverAccountId", modelRecp.get("receiverId"));
            JSONParser.postStreamWithTokenGetInnerJSONObject(url,  contactObj.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HKD delete: the same body and PUT route as deleteSingaporeReceiver, built on the HKD base
     * URL, with exceptions likewise printed and not rethrown.
     */
    public static void deleteHongKongReceiver(ModelRecipient modelRecp){
        HashMap<String, String> baseUrlHash = SingXUtilities.getBaseURL("HKD");
        String baseUrl = baseUrlHash.get("baseUrl");
        String url = baseUrl+"/secure/RecceiverAccount/";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject systemInfo = new JSONObject();
            jsonObject.put("accountNumber",modelRecp.get("accountNumber"));
            jsonObject.put("bankId",modelRecp.get("bankId"));
            jsonObject.put("branchId",modelRecp.get("branchId"));
            jsonObject.put("receiverId", modelRecp.get("receiverId"));
            jsonObject.put("receiverName",modelRecp.get("receiverName"));
            // Same nested numeric 0 under systemInfo as in the SGD delete.
            systemInfo.put("activeStatus",0);
            jsonObject.put("systemInfo",systemInfo);
            jsonObject.put("wireTransferModeId",modelRecp.get("wireTransferModeId"));

            Log.e("model", jsonObject.toString());
            String jsonResponse = JSONParser
                    .requestStream(url, jsonObject.toString(), "PUT");
            Log.e("response", jsonResponse);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
