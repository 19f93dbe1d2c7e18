package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.StringWithTagBankCode;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A HashMap of string fields for one recipient. The constants below are the JSON field names used
 * in request bodies and read back from responses. Most lookups are static and return lists of
 * StringWithTag, each pairing display text with a tag (an id or a JSON string).
 */
public class ModelAddRecipient extends HashMap<String,String> {
    public static final String RELATIONSHIP = "senderRelationship";
    public static final String RELATIONSHIP_NAME = "relationshipName";

    public static final String RECEIVER_STREET_ADDR = "receiverStreetAddress";
    public static final String RECEIVER_CITY = "receiverCity";
    public static final String RECEIVER_STATE = "receiverState";
    public static final String RECEIVER_POSTAL_CODE = "receiverPostalCode";
    public static final String HASH_KEY = "$$hashKey";

    public static final String NATIONALITY_CD = "nationalityCd";
    public static final String COUNTRY_ID = "countryId";
    public static final String ACC_NO_MAX = "accNoMax";
    public static final String ACC_NO_MIN = "accNoMin";

    public static final String BUSINESS_CATEGORY = "businessCategory";
    public static final String CURRENCY_CODE = "currencyCode";

    public static final String RECEIVER_TYPE = "receiverType";
    public static final String RECEIVER_FIRST_NAME = "receiverFirstName";
    public static final String RECEIVER_LAST_NAME = "receiverLastName";

    public static final String NATIONALITY_NAME = "nationalityName";
    public static final String RECEIVER_NAME = "receiverName";

    public static final String ADDRESS = "address";
    public static final String POSTAL_CODE = "postalcode";

    // one time password
    public static final String ONE_TIME_PASSWORD = "oneTimePassword";
    public static final String CUSTOMER_ID = "customerId";


    public static final String COUNTRY_NAME = "countryName";
    public static final String BANK_ID = "bankId";
    public static final String BANK_NAME = "bankName";
    public static final String BANK_TYPE_ID = "bankTypeId";
    public static final String BRANCH_ID = "branchId";
    public static final String BRANCH_NAME = "branchName";
    public static final String CITY_NAME = "cityName";
    public static final String STATE_NAME = "stateName";
    public static final String WIRE_TRANSFER_MODE_ID = "wireTransferModeId";



    public static final String RECEIVER_BANK_NAME = "receiverBankName";
    public static final String RECEIVER_IBAN = "receiverIban";
    public static final String RECEIVER_SORT_CODE = "receiverSortCode";
    public static final String RECEIVER_ACC_NO = "receiverBankAccNo";
    public static final String RECEIVER_BANK_ADDR = "receiverBankAddress";
    public static final String RECEIVER_BRANCH_CODE = "receiverBankBranchCode";
    public static final String RECEIVER_COMPANY_NAME = "receiverCompanyName";



    // relationship type
    public static final String RELATIONSHIP_TYPE = "relationshipType";

    public static final String COMPANY_REG_NO = "companyRegNo";
    public static final String RECEIVER_BSB_CODE = "receiverBsbCode";
    public static final String RECEIVER_BANK_CODE = "receiverBankBankCode";
    public static final String FIND_KEY = "findKey";
    public static final String BRANCH_CODE = "branchCode";

    public static final String PRIMARY_KEY = "primaryKey";

    public static final String RECEIVER_SWIFT_CODE = "receiverSwiftcode";
    public static final String RECEIVER_ABA = "receiverABA";

    public static final String ACCOUNT_TYPE = "accounttype";

    public static final String CITY ="City";
    public static final String STATE ="State";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String IBAN ="iban";

    public static final String PHONE_NUMBER ="phonenumber";
    public static final String RESIDANCE_ADDR = "residanceAddr";

    /**
     * One shared instance, created when the class loads. Callers that read it before assigning it
     * still get an empty map rather than null.
     */
    public static ModelAddRecipient modelAccNoLength;

    static {
        ModelAddRecipient.modelAccNoLength = new ModelAddRecipient();

    }


    /**
     * Only "HKD" uses the Hong Kong service. Every other code, including "AUD", falls through to
     * the Singapore lookup.
     */
    public static ArrayList<StringWithTag> findByCountryId(String countryId, String country)throws SocketException{
        switch(country){
            case "SGD":
                return findSingaporeByCountryId(countryId);
            case "HKD":
                return findHongKongByCountryId(countryId);
            default:
                return findSingaporeByCountryId(countryId);
        }
    }
    public static ArrayList<StringWithTag> findSingaporeByCountryId(String countryId) throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        // Needs a "baseUrl" entry from getBaseURL. Without it the string concatenation yields a
        // URL starting with "null".
        String url = map.get("baseUrl") + "/secure/Bank/findByCountryId";
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        JSONObject jsonobj = null;
        try
        {
            // The reply must hold response.data as an array. If either level is missing, a
            // JSONException is printed and the list built so far is returned. That list is empty
            // if nothing was parsed. A SocketException is not caught here, so it reaches the
            // caller.
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString());
            JSONArray jsonArray = jsonobj.getJSONObject("response").getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                // The tag is the whole bank JSON object, so callers can read any bank field from
                // the selected item, not only BANK_ID.
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.BANK_ID), obj));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return mList;
    }

    public static ArrayList<StringWithTag> findHongKongByCountryId(String countryId) throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        String url = map.get("baseUrl") + "/secure/Bank/findByCountryId";
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        JSONObject jsonobj = null;
        try
        {
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString());
            JSONArray jsonArray = jsonobj.getJSONObject("response").getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.BANK_ID), obj));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return mList;
    }







    /**
     * An unknown or unmatched currency code is treated as "SGD".
     */
    public static ArrayList<StringWithTag> findAllNationalities(String country)throws SocketException {
        switch (country){
            case "AUD":
                return findAllAustraliaNationalities();
            case "HKD":
                return findAllHongKongNationalities();
            case "SGD":
                return findAllSingaporeNationalities();
            default:
                return findAllSingaporeNationalities();
        }
    }
    public static ArrayList<StringWithTag> findAllSingaporeNationalities() throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/CommonRestServiceImpl/findAllNationality";
        JSONObject jsonobj = null;
        jsonobj = JSONParser.getJSONFromUrl(url);

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Only the name is kept here; the tag is null. The Australia variant tags each
                // entry with its COUNTRY_ID instead.
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.NATIONALITY_NAME), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    public static ArrayList<StringWithTag> findAllHongKongNationalities() throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        String url = map.get("baseUrl") + "/secure/CommonRestServiceImpl/findAllNationality";
        JSONObject jsonobj = null;
        jsonobj = JSONParser.getJSONFromUrl(url);

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.NATIONALITY_NAME), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    public static ArrayList<StringWithTag> findAllAustraliaNationalities() throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        // The AUD paths have no leading slash, unlike the SGD and HKD paths. They are appended to
        // the AUD base URL exactly as given.
        String url = map.get("baseUrl") + "country/getAllNationalities";

        // The AUD token call returns an object that holds "data" directly. It has no "response"
        // wrapper like the SGD and HKD replies.
        JSONObject jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url,"");

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                mList.add(new StringWithTag(obj.getString("country"), obj.getString(ModelAddRecipient.COUNTRY_ID)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("nationalittyyyyy",jsonobj.toString());
        return mList;
    }
    public static ArrayList<NationDataModel> findAllSwiftCountriesaus() throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "country/getAllSwiftCountries";

        JSONObject jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url,"");

        ArrayList<NationDataModel> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // All six fields are required. One missing key stops the loop at that entry, and
                // earlier entries are kept.
                mList.add(new NationDataModel(obj.getString("country"),obj.getString("currencyCode"),obj.getString("countryId"),obj.getString("countryCode1"),obj.getString("countryCode2"),obj.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("mmnnaa",jsonobj.toString());
        if (!mList.isEmpty()) {
            Log.v("millaaaa",mList.get(0).getCountryName());
        }
        return mList;
    }
    /**
     * Unmatched codes use the Singapore list. Only the AUD result is sorted and gets a leading
     * placeholder.
     */
    public static ArrayList<StringWithTag> findAllEuropean(String country) throws SocketException {
        switch (country){

            case "AUD":
                return getEuropeAustraliaStateList();

            case "HKD":
                return getEuropeHongKongStateList();

            case "SGD":
                return getEuropeSingaporeStateList();

            default:
                return getEuropeSingaporeStateList();
        }
    }
    private static ArrayList<StringWithTag> getEuropeSingaporeStateList() {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/Country/findAllEuropean";
        JSONObject jsonobj = null;
        try {
            // On a SocketException, jsonobj stays null. The read below then throws, which the
            // general catch prints, and the empty list is returned.
            jsonobj = JSONParser.getJSONFromUrl(url);
        } catch (SocketException e) {
            e.printStackTrace();
        }

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // The tag is the country's PRIMARY_KEY. The AUD list tags entries with "countryId"
                // instead.
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.COUNTRY_NAME), obj.getString(ModelAddRecipient.PRIMARY_KEY)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    private static ArrayList<StringWithTag> getEuropeHongKongStateList() {
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        String url = map.get("baseUrl") + "/secure/Country/findAllEuropean";
        JSONObject jsonobj = null;
        try {
            jsonobj = JSONParser.getJSONFromUrl(url);
        } catch (SocketException e) {
            e.printStackTrace();
        }

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.COUNTRY_NAME), obj.getString(ModelAddRecipient.PRIMARY_KEY)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    private static ArrayList<StringWithTag> getEuropeAustraliaStateList() {
        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "manageReceiver/getAllEuroCountries";
        // the result of this first request is not used
        try {
            JSONParser.postStreamWithTokenGetInnerJSONObject(url,"");
        } catch (SocketException e) {
            e.printStackTrace();
        }

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONObject  jsonobj = null;

            ArrayList<StringWithTag> countryList = new ArrayList<>();
            try {
                // This second call is the one whose reply is parsed.
                jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, "");

                JSONArray jsonArray = jsonobj.getJSONArray("data");
                for (int i = 0; i <jsonArray.length(); i++){
                    JSONObject obj =jsonArray.getJSONObject(i);
                    countryList.add(new StringWithTag(obj.getString("country"),obj.getString("countryId")));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("European",jsonobj.toString());
            // The list is sorted before the placeholder is added. "Select Country" therefore stays
            // first whatever the comparator does with it.
            Collections.sort(countryList, new StringWithTag());
            // Tag "0" marks "no country chosen" and is distinct from real country ids.
            countryList.add(0, new StringWithTag("Select Country", "0"));
            return countryList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * The country code goes straight to getBaseURL with no switch or default, so the caller must
     * pass a code that getBaseURL accepts.
     */
    public static ArrayList<NationDataModel> findAllSwiftCountries(String country) throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL(country);
        String url = map.get("baseUrl") + "/secure/Country/findAllSwiftCountries";
        JSONObject jsonobj = null;
        jsonobj = JSONParser.getJSONFromUrl(url);

        ArrayList<NationDataModel> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Unlike the AUD variant, the name and currency are read through the COUNTRY_NAME
                // and CURRENCY_CODE constants.
                mList.add(new NationDataModel(obj.getString(ModelAddRecipient.COUNTRY_NAME),obj.getString(ModelAddRecipient.CURRENCY_CODE),obj.getString(ModelAddRecipient.COUNTRY_ID),obj.getString("countryCode1"),obj.getString("countryCode2"),obj.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * Any code other than "AUD" or "HKD" is served by the Singapore state list.
     */
    public static ArrayList<StringWithTag> findAllStates(String countryId, String country) throws BankDetailException, SocketException {
        switch (country){
            case "AUD":
                return getAustraliaStateList(countryId);
            case "HKD":
                return getHongKongStateList(countryId);
            case "SGD":
                return getSingaporeStateList(countryId);
            default:
                return getSingaporeStateList(countryId);
        }
    }
    private static ArrayList<StringWithTag> getSingaporeStateList(String countryId) {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/State/findByCountryId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = null;
        JSONObject jsonobj = null;
        try {
            // SGD and HKD replies wrap the state array in "response". The AUD call below reads
            // "data" at the top level.
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString()).getJSONObject("response");
            Log.e("States",jsonobj.toString());
            if (jsonobj.getJSONArray("data").length() != 0) {
                jsonArray = jsonobj.getJSONArray("data");
                Log.e("States",jsonArray.toString());
            } else {
                // This is caught a few lines down, together with JSON and socket errors, so it
                // never leaves this method.
                throw new BankDetailException();
            }
        } catch (JSONException | SocketException | BankDetailException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ModelAddRecipient model = new ModelAddRecipient();
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                // States whose name contains "dummy" in any letter case are left out of the list.
                if (!object.getString(ModelAddRecipient.STATE_NAME).toLowerCase().contains("dummy")) {
                    // A fixed string is written under HASH_KEY before the object is serialized.
                    // The tag therefore carries the full state JSON plus that field.
                    object.put(ModelAddRecipient.HASH_KEY, "object:422");
                    mList.add(new StringWithTag(object.getString(ModelAddRecipient.STATE_NAME), object.toString()));
                    // Sorting after each add keeps the list ordered at every step, so the final
                    // order is the StringWithTag comparator's.
                    Collections.sort(mList, new StringWithTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The placeholder goes in after all sorting, so it is always at index 0, with tag "0".
        mList.add(0, new StringWithTag("Select State", "0"));
        return mList;
    }
    private static ArrayList<StringWithTag> getAustraliaStateList(String countryId) {
        Log.v("mmmmmmmidd",countryId);
        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "manageReceiver/getStates";
        JSONObject jsonObject = new JSONObject();
        try {
            // The AUD endpoint expects COUNTRY_ID in the body, where SGD and HKD send FIND_KEY.
            jsonObject.put(ModelAddRecipient.COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("bbnnnn",url);
        Log.v("bbvbvcbvcb",jsonObject.toString());

        JSONArray jsonArray = null;
        JSONObject jsonobj = null;
        try {
            // The AUD token call returns "data" at the top level, without a "response" wrapper.
            jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonObject.toString());
            Log.e("States",jsonobj.toString());
            if (jsonobj.getJSONArray("data").length() != 0) {
                jsonArray = jsonobj.getJSONArray("data");
                Log.e("States",jsonArray.toString());
            } else {
                throw new BankDetailException();
            }
        } catch (JSONException | SocketException | BankDetailException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ModelAddRecipient model = new ModelAddRecipient();
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                // The same filter as the other state lists: names containing "dummy" in any case
                // are dropped.
                if (!object.getString(ModelAddRecipient.STATE_NAME).toLowerCase().contains("dummy")) {
                    object.put(ModelAddRecipient.HASH_KEY, "object:422");
                    mList.add(new StringWithTag(object.getString(ModelAddRecipient.STATE_NAME), object.toString()));
                    Collections.sort(mList, new StringWithTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Added after sorting so that "Select State" stays first.
        mList.add(0, new StringWithTag("Select State", "0"));
        return mList;
    }
    private static ArrayList<StringWithTag> getHongKongStateList (String countryId) {
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        String url = map.get("baseUrl") + "/secure/State/findByCountryId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = null;
        JSONObject jsonobj = null;
        try {
            // This is the same request and reply shape as the Singapore state list, sent to the
            // HKD base URL.
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString()).getJSONObject("response");
            Log.e("States",jsonobj.toString());
            if (jsonobj.getJSONArray("data").length() != 0) {
                jsonArray = jsonobj.getJSONArray("data");
                Log.e("States",jsonArray.toString());
            } else {
                throw new BankDetailException();
            }
        } catch (JSONException | SocketException | BankDetailException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ModelAddRecipient model = new ModelAddRecipient();
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                if (!object.getString(ModelAddRecipient.STATE_NAME).toLowerCase().contains("dummy")) {
                    object.put(ModelAddRecipient.HASH_KEY, "object:422");
                    mList.add(new StringWithTag(object.getString(ModelAddRecipient.STATE_NAME), object.toString()));
                    Collections.sort(mList, new StringWithTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mList.add(0, new StringWithTag("Select State", "0"));
        return mList;
    }






    /**
     * Unmatched currency codes use the Singapore bank list.
     */
    public static ArrayList<StringWithTag> getBankList(String countryId,String country) throws SocketException {
        switch (country){
            case "AUD":
                return getAustraliaBankList(countryId);

            case "HKD":
                return getHongKongBankList(countryId);

            case "SGD":
                return getSingaporeBankList(countryId);

            default:
                return getSingaporeBankList(countryId);
        }
    }

    public static ArrayList<StringWithTagBankCode> getBankListWithBankCode(String countryId,String country) throws SocketException {
        return getAustraliaBankListWithBankCode(countryId);
    }
}
