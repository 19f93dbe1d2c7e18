/*
 * Fetches reference data for a recipient form (banks, branches, states, countries, nationalities,
 * relationships) and saves new receivers through several sending-currency services. Most public
 * entry points switch on an ISO-3 sending currency ("AUD", "HKD" or "SGD"), treat any other code
 * as SGD, and hand off to a variant that builds a JSON body, posts it through JSONParser to a URL
 * made from SingXUtilities.getBaseURL, and reads the reply. Saves to /secure/RecceiverAccount/save
 * report response.success, while saves to the AUD manageReceiver/save report whether the top-level
 * status equals 200. Lookups turn the reply's data into StringWithTag, NationDataModel or
 * Relationship lists, often sorted behind a "Select ..." placeholder, or into a ModelAddRecipient
 * map of branch fields. The AUD saves take the sender from a contactId cookie in the default
 * CookieManager, and several bank lookups overwrite the shared static modelAccNoLength map.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.OTPreciever.Relationship;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.StringWithTagBankCode;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lookups such as findSingaporeByIFSCCode return an instance filled under literal keys like
 * branchId, bankId, bankName and address, so callers read results with get(key). A key is simply
 * absent when the reply lacked that field, because the copy stops at the first missing one.
 */
public class ModelAddRecipient extends HashMap<String,String> {
    /**
     * Where a constant is used (FIND_KEY, BANK_ID, STATE_NAME, COUNTRY_ID and a few others), its
     * text is sent or read verbatim as a JSON key. Most methods below spell the same keys as
     * string literals, so editing a constant does not change those requests, and editing a literal
     * does not change the constant.
     */
    public static final String RELATIONSHIP = "senderRelationship";
    public static final String RELATIONSHIP_NAME = "relationshipName";

    public static final String RECEIVER_STREET_ADDR = "receiverStreetAddress";
    public static final String RECEIVER_CITY = "receiverCity";
    public static final String RECEIVER_STATE = "receiverState";
    public static final String RECEIVER_POSTAL_CODE = "receiverPostalCode";
    /**
     * The state-list methods write this key, with one fixed value, into every state object before
     * that object is serialized as the StringWithTag tag, so the tag text always contains it.
     */
    public static final String HASH_KEY = "$$hashKey";

    public static final String NATIONALITY_CD = "nationalityCd";
    public static final String COUNTRY_ID = "countryId";
    /**
     * The bank-list methods write the keys "accNoMin" and "accNoMax" into modelAccNoLength as
     * literals; the text matches these two constants, so reading the map through them finds the
     * values.
     */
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
    /**
     * The SGD-style save bodies send "postalcode" in lower case, while the OTP requests use
     * receiverPostalCode and the AUD saves use postalCode, so the key depends on which endpoint is
     * called.
     */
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
    /**
     * Request key that carries the id to search by in the /secure findByCountryId and findByBankId
     * lookups, holding a country id for banks and states and a bank id for branches.
     */
    public static final String FIND_KEY = "findKey";
    public static final String BRANCH_CODE = "branchCode";

    public static final String PRIMARY_KEY = "primaryKey";

    public static final String RECEIVER_SWIFT_CODE = "receiverSwiftcode";
    public static final String RECEIVER_ABA = "receiverABA";

    /**
     * Spelled in lower case as the SGD-style save bodies send it; AUD India uses "accountType"
     * with a capital T instead.
     */
    public static final String ACCOUNT_TYPE = "accounttype";

    /**
     * Capitalized keys used by the SGD-style save bodies, where the AUD bodies send lower-case
     * "city" and "state".
     */
    public static final String CITY ="City";
    public static final String STATE ="State";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String IBAN ="iban";

    public static final String PHONE_NUMBER ="phonenumber";
    public static final String RESIDANCE_ADDR = "residanceAddr";

    /**
     * A single map shared by every caller. getSingaporeBankList, getHongKongBankList and
     * getEWalletList overwrite accNoMin and accNoMax for each bank they keep, so afterwards it
     * holds only the last kept bank's bounds. For example, kept banks with (8, 10) and then (6,
     * 12) leave "6" and "12". It is never cleared here, so when a lookup keeps no bank, the bounds
     * from an earlier lookup remain.
     */
    public static ModelAddRecipient modelAccNoLength;

    static {
        // Created once when the class loads, so the bank-list methods can call put on it without a
        // null check.
        ModelAddRecipient.modelAccNoLength = new ModelAddRecipient();

    }


    /**
     * Only "SGD" and "HKD" have their own bank lookup; "AUD" and every other code go to the SGD
     * service. Because this is a switch on a String, a null country throws NullPointerException
     * before any request is made.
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
    /**
     * Posts {findKey: countryId} to the SGD bank lookup. Each entry of response.data becomes a
     * StringWithTag whose text is the bankId and whose tag is the whole bank JSONObject, so
     * callers can read any bank field from the tag. Unlike getSingaporeBankList, there is no
     * bankTypeId filter, no capitalizing, no sorting and no placeholder.
     */
    public static ArrayList<StringWithTag> findSingaporeByCountryId(String countryId) throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/Bank/findByCountryId";
        JSONObject jsonObject = new JSONObject();

        try
        {
            // If this put fails, the body stays {} and the post below still goes out without a
            // search key.
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        JSONObject jsonobj = null;
        try
        {
            // A JSONException at any point ends the read; banks already added are still returned,
            // so the list can be partial. A SocketException from the post is not caught here and
            // reaches the caller.
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString());
            JSONArray jsonArray = jsonobj.getJSONObject("response").getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Entries without bankId throw on this getString, which also ends the loop at that
                // entry.
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.BANK_ID), obj));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Same request, mapping and partial-result behaviour as findSingaporeByCountryId, but against
     * the HKD base URL.
     */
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
     * Three currencies have their own list, and every other code reads the SGD list. The tags
     * differ: the SGD and HKD lists carry a null tag, while the AUD list carries the countryId
     * string, so a caller that reads tags must know which currency it asked for.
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
    /**
     * GETs the nationality list and keeps only nationalityName as text, with a null tag, so items
     * differ only by their name.
     */
    public static ArrayList<StringWithTag> findAllSingaporeNationalities() throws SocketException {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/CommonRestServiceImpl/findAllNationality";
        JSONObject jsonobj = null;
        // Not inside a try, so a SocketException from this GET propagates as the method declares.
        jsonobj = JSONParser.getJSONFromUrl(url);

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            // Catching Exception here means a missing response or data key, a missing
            // nationalityName, or a null jsonobj all end the loop quietly and return the names
            // collected so far.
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
    /**
     * Identical to findAllSingaporeNationalities except for the HKD base URL.
     */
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
    /**
     * Reads the AUD endpoint, whose reply holds data at the top level instead of under response.
     * Each country name is paired with its countryId as the tag. The AUD path is appended without
     * a leading slash, unlike the /secure paths of the SGD and HKD lookups.
     */
    public static ArrayList<StringWithTag> findAllAustraliaNationalities() throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "country/getAllNationalities";

        // The body is an empty string rather than {}, posted through the token variant of the
        // parser.
        JSONObject jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url,"");

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Reads the name from "country" here, not from nationalityName as the SGD and HKD
                // lists do.
                mList.add(new StringWithTag(obj.getString("country"), obj.getString(ModelAddRecipient.COUNTRY_ID)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("nationalittyyyyy",jsonobj.toString());
        return mList;
    }
    /**
     * Builds one NationDataModel per entry from six string fields read from the AUD reply. If any
     * of the six is missing in an entry, getString throws, the catch ends the loop, and that entry
     * and all later ones are dropped.
     */
    public static ArrayList<NationDataModel> findAllSwiftCountriesaus() throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "country/getAllSwiftCountries";

        JSONObject jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url,"");

        ArrayList<NationDataModel> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Constructor order is name, currency code, country id, the two country codes,
                // then flag; findAllSwiftCountries fills the same positions from its own keys.
                mList.add(new NationDataModel(obj.getString("country"),obj.getString("currencyCode"),obj.getString("countryId"),obj.getString("countryCode1"),obj.getString("countryCode2"),obj.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("mmnnaa",jsonobj.toString());
        // Guarded so that reading element 0 for the log cannot throw IndexOutOfBoundsException
        // when nothing was parsed.
        if (!mList.isEmpty()) {
            Log.v("millaaaa",mList.get(0).getCountryName());
        }
        return mList;
    }
    /**
     * AUD reads manageReceiver/getAllEuroCountries and tags each name with its countryId. HKD and
     * SGD read /secure/Country/findAllEuropean and tag each name with its primaryKey, and every
     * other code uses SGD. Only the AUD list is sorted and headed by a "Select Country"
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
    /**
     * Returns country names tagged with primaryKey, unsorted and without a placeholder.
     */
    private static ArrayList<StringWithTag> getEuropeSingaporeStateList() {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/Country/findAllEuropean";
        JSONObject jsonobj = null;
        try {
            // A SocketException is caught here rather than thrown, leaving jsonobj null. The
            // getJSONObject call below then throws NullPointerException, which the catch
            // (Exception) absorbs, so a network failure produces an empty list and not an
            // exception.
            jsonobj = JSONParser.getJSONFromUrl(url);
        } catch (SocketException e) {
            e.printStackTrace();
        }

        ArrayList<StringWithTag> mList = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // An entry missing countryName or primaryKey ends the loop at that point, and
                // earlier countries are kept.
                mList.add(new StringWithTag(obj.getString(ModelAddRecipient.COUNTRY_NAME), obj.getString(ModelAddRecipient.PRIMARY_KEY)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    /**
     * Identical to getEuropeSingaporeStateList except for the HKD base URL, including returning an
     * empty list when the GET fails.
     */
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
    /**
     * Reads data from the top level of the AUD reply, and each entry becomes its country name with
     * countryId as the tag.
     */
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

            // A normal run returns countryList, not mList. mList stays empty and is returned only
            // when the outer catch fires, for example on a SocketException from the second post;
            // in that case the result has no placeholder either.
            ArrayList<StringWithTag> countryList = new ArrayList<>();
            try {
                jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, "");

                JSONArray jsonArray = jsonobj.getJSONArray("data");
                for (int i = 0; i <jsonArray.length(); i++){
                    JSONObject obj =jsonArray.getJSONObject(i);
                    // An entry without country or countryId throws JSONException, which the inner
                    // catch takes, so the countries read before it still go on to be sorted.
                    countryList.add(new StringWithTag(obj.getString("country"),obj.getString("countryId")));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v("European",jsonobj.toString());
            // Sorting uses the Comparator that StringWithTag supplies. The placeholder is inserted
            // at index 0 only after the sort, so "Select Country" with tag "0" is always first
            // whatever the comparator does.
            Collections.sort(countryList, new StringWithTag());
            countryList.add(0, new StringWithTag("Select Country", "0"));
            return countryList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * The currency code goes straight to getBaseURL without a switch, and the /secure path is
     * appended to whatever base it returns; findAllSwiftCountriesaus reads the AUD endpoint, whose
     * data sits at the top level of the reply.
     */
    public static ArrayList<NationDataModel> findAllSwiftCountries(String country) throws SocketException {

        HashMap<String, String> map = SingXUtilities.getBaseURL(country);
        String url = map.get("baseUrl") + "/secure/Country/findAllSwiftCountries";
        JSONObject jsonobj = null;
        // A SocketException from this GET is not caught and reaches the caller.
        jsonobj = JSONParser.getJSONFromUrl(url);

        ArrayList<NationDataModel> mList = new ArrayList<>();
        try {
            // countryName, currencyCode and countryId are read through the class constants and the
            // other three as literals. A missing field in any entry ends the loop, keeping the
            // entries before it.
            JSONArray jsonArray = jsonobj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                mList.add(new NationDataModel(obj.getString(ModelAddRecipient.COUNTRY_NAME),obj.getString(ModelAddRecipient.CURRENCY_CODE),obj.getString(ModelAddRecipient.COUNTRY_ID),obj.getString("countryCode1"),obj.getString("countryCode2"),obj.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * Declares BankDetailException, but each state helper catches the one it throws, so an empty
     * state list reaches the caller as a list holding only the "Select State" placeholder, never
     * as this exception.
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
    /**
     * Posts {findKey: countryId} and keeps states whose stateName does not contain "dummy" in any
     * letter case. Each kept state object, with a $$hashKey entry added, is serialized as its tag.
     * The list is then sorted with the StringWithTag comparator and led by "Select State" with tag
     * "0".
     */
    private static ArrayList<StringWithTag> getSingaporeStateList(String countryId) {
        HashMap<String, String> map = SingXUtilities.getBaseURL("SGD");
        String url = map.get("baseUrl") + "/secure/State/findByCountryId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobj = null;
        try {
            // Reads response from the post result in one chain, so a reply without it jumps to the
            // catch with jsonArray still the empty array set above.
            jsonobj = JSONParser.postStreamGetInnerJSONObject(url, jsonObject.toString()).getJSONObject("response");
            Log.e("States",jsonobj.toString());
            // getJSONArray("data") is read twice, once for the length test and once for the
            // assignment; both reads see the same reply object.
            if (jsonobj.getJSONArray("data").length() != 0) {
                jsonArray = jsonobj.getJSONArray("data");
                Log.e("States",jsonArray.toString());
            } else {
                // Thrown only to reach the catch a few lines below. The method then carries on
                // with the empty jsonArray, so callers receive just the placeholder.
                throw new BankDetailException();
            }
        } catch (JSONException | SocketException | BankDetailException e) {
            e.printStackTrace();
        }
        ArrayList<StringWithTag> mList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ModelAddRecipient model = new ModelAddRecipient();
            try {
                // The try sits inside the loop, so a malformed entry skips only that entry while
                // later states are still read.
                JSONObject object = jsonArray.getJSONObject(i);
                // Case-insensitive filter. For example, "Dummy State" lower-cases to "dummy state"
                // and is skipped, while "Dumont" is kept because it lacks the full word. A state
                // without stateName throws here and is skipped by the per-entry catch.
                if (!object.getString(ModelAddRecipient.STATE_NAME).toLowerCase().contains("dummy")) {
                    // The state object is changed before toString(), so the tag text includes the
                    // $$hashKey entry with this fixed value next to the server's fields.
                    object.put(ModelAddRecipient.HASH_KEY, "object:422");
                    mList.add(new StringWithTag(object.getString(ModelAddRecipient.STATE_NAME), object.toString()));
                    // Re-sorted after each add; the final order is the same as a single sort after
                    // the loop.
                    Collections.sort(mList, new StringWithTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Added after sorting so it sits at index 0 whatever the sort order; the tag "0" marks it
        // for callers.
        mList.add(0, new StringWithTag("Select State", "0"));
        return mList;
    }
    /**
     * Same filtering, tagging, sorting and placeholder as getSingaporeStateList. The differences
     * are that the request key is countryId instead of findKey, the post uses the token variant,
     * and data is read from the top level of the reply rather than under response.
     */
    private static ArrayList<StringWithTag> getAustraliaStateList(String countryId) {
        Log.v("mmmmmmmidd",countryId);
        HashMap<String, String> map = SingXUtilities.getBaseURL("AUD");
        String url = map.get("baseUrl") + "manageReceiver/getStates";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ModelAddRecipient.COUNTRY_ID, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("bbnnnn",url);
        Log.v("bbvbvcbvcb",jsonObject.toString());

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobj = null;
        try {
            // No response wrapper is read here, unlike the SGD and HKD state lookups.
            jsonobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonObject.toString());
            Log.e("States",jsonobj.toString());
            if (jsonobj.getJSONArray("data").length() != 0) {
                jsonArray = jsonobj.getJSONArray("data");
                Log.e("States",jsonArray.toString());
            } else {
                // As in the SGD variant, this exception is caught right below, so an empty list of
                // states leaves only the placeholder.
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
                // The AUD states must carry a stateName key for the filter; entries without it are
                // skipped one by one.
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
     * Identical to getSingaporeStateList except for the HKD base URL.
     */
    private static ArrayList<StringWithTag> getHongKongStateList (String countryId) {
        HashMap<String, String> map = SingXUtilities.getBaseURL("HKD");
        String url = map.get("baseUrl") + "/secure/State/findByCountryId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ModelAddRecipient.FIND_KEY, countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobj = null;
        try {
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
     * Dispatches by currency. Only the SGD and HKD variants capitalize type "1" bank names and
     * write account-number bounds into modelAccNoLength; the AUD variant does neither.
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

    /**
     * The country argument is not read: every call goes to the AUD lookup, so the result always
     * comes from the AUD bank list whatever country holds.
     */
    public static ArrayList<StringWithTagBankCode> getBankListWithBankCode(String countryId,String country) throws SocketException {
        return getAustraliaBankListWithBankCode(countryId);
    }

    /**
     * GETs bank/getbankdetails with countryId in the query string and keeps banks whose bankTypeId
     * is exactly the string "1" or "4". Each kept bank becomes name, bankId and bankCode; other
     * types such as "2" are dropped.
     */
    public static ArrayList<StringWithTagBankCode> getAustraliaBankListWithBankCode(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl =baseUrl + "bank/getbankdetails";

        // countryId is concatenated without URL encoding, so it must not contain characters that
        // need escaping in a query string.
        String requestURl  = baseUrl+"?countryId=" + countryId;
        ArrayList<StringWithTagBankCode> bankList = new ArrayList<>();
        try
        {
            JSONObject jsonObject = JSONParser.getJSONFromUrlWithToken(requestURl);
            Log.v("nnnnbbbbbbre",jsonObject.toString());
            JSONObject jObject = jsonObject;
            // The AUD reply holds data at the top level; a reply without it throws JSONException
            // and an empty list is returned.
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // Both branches add the same triple, so the effect is a filter on types "1" and
                // "4". A bank missing bankTypeId, bankName, bankId or bankCode throws and ends the
                // loop, keeping the banks already added.
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankList.add(new StringWithTagBankCode(bankObject.getString("bankName"), bankObject.getString("bankId"),bankObject.getString("bankCode")));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTagBankCode(bankObject.getString("bankName"), bankObject.getString("bankId"),bankObject.getString("bankCode")));
                }
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Posts {findKey: countryId} to the SGD bank lookup and keeps banks of bankTypeId "1" or "4"
     * as name with a bankId tag. Type "1" names go through capitalize, while type "4" names keep
     * the server's text. For every kept bank it also overwrites accNoMin and accNoMax in the
     * shared modelAccNoLength.
     */
    public static ArrayList<StringWithTag> getSingaporeBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Log.e with a null countryId would throw before the request is built, so callers pass a
        // non-null id.
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            // A SocketException from the post propagates, as declared; only JSON errors are caught
            // below.
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            String bankName;
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    // For example, "FIRST SAMPLE BANK" becomes "First Sample Bank". Type "4" names
                    // below are not changed.
                    bankName = ModelAddRecipient.capitalize(bankObject.getString("bankName"));
                    bankList.add(new StringWithTag(bankName,bankObject.getString("bankId")));
                    // Overwritten per bank, so after the loop the map reflects only the last kept
                    // bank. A bank lacking accNoMin throws after its name was added, so it appears
                    // in the list while its bounds do not.
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    // Same bounds write as for type "1", so the type of the last kept bank does
                    // not matter for modelAccNoLength.
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
            Log.e("responsebbb", dataArray.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * GETs the AUD bank details by countryId in the query string and keeps types "1" and "4" as
     * name with a bankId tag, without capitalizing and without touching modelAccNoLength.
     */
    public static ArrayList<StringWithTag> getAustraliaBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl =baseUrl + "bank/getbankdetails";

        String requestURl  = baseUrl+"?countryId=" + countryId;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            // A SocketException from the GET propagates; JSON problems end the loop and return the
            // banks read so far.
            JSONObject jsonObject = JSONParser.getJSONFromUrlWithToken(requestURl);
            Log.v("nnnnbbbbbbre",jsonObject.toString());
            JSONObject jObject = jsonObject;
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"), bankObject.getString("bankId")));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"), bankObject.getString("bankId")));
                }
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Same as getSingaporeBankList against the HKD base URL, including its writes to the shared
     * modelAccNoLength and capitalizing only type "1" names.
     */
    public static ArrayList<StringWithTag> getHongKongBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            String bankName;
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankName = ModelAddRecipient.capitalize(bankObject.getString("bankName"));
                    bankList.add(new StringWithTag(bankName,bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
            Log.e("responsebbb", dataArray.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Dispatches by currency; every code other than AUD and HKD uses the SGD branch lookup.
     */
    public static ArrayList<StringWithTag> getBranchList(String bankId, String country) throws SocketException
    {
        switch (country)
        {
            case "AUD":
                return getAustraliaBranchList(bankId);
            case "HKD":
                return getHongKongBranchList(bankId);
            case "SGD":
                return getSingaporeBranchList(bankId);
            default:
                return getSingaporeBranchList(bankId);
        }
    }

    /**
     * Posts {findKey: bankId} to BankBranch/findByBankId. Each branch name is tagged with a new
     * JSONObject holding only branchId and branchCode, so callers read those two through the tag
     * rather than getting the full branch record.
     */
    public static ArrayList<StringWithTag> getSingaporeBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByBankId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", bankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", bankId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            // A SocketException from the post is not caught and reaches the caller.
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                // A fresh object per branch, so tags do not share state between list items.
                JSONObject bankObj = new JSONObject();

                    bankObj.put("branchId",bankObject.getString("branchId"));
                    bankObj.put("branchCode",bankObject.getString("branchCode"));

                    // A branch missing branchId, branchCode or branchName throws and ends the
                    // loop; the branches before it stay in the list.
                    bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
                }
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * GETs the AUD branch list with bankId appended unencoded to the query string, then builds the
     * same tag shape as the SGD and HKD variants.
     */
    public static ArrayList<StringWithTag> getAustraliaBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl =baseUrl + "bankBranch/getbranchdetailsbybankid";

        baseUrl +="?bankId="+bankId;

        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            JSONObject jObject = JSONParser.getJSONFromUrlWithToken(baseUrl);
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                JSONObject bankObj = new JSONObject();

                bankObj.put("branchId",bankObject.getString("branchId"));
                // The AUD reply spells the key as lower-case "branchcode". It is copied into the
                // tag as "branchCode", so tags have the same keys whichever service answered.
                bankObj.put("branchCode",bankObject.getString("branchcode"));

                bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bankList;
    }

    /**
     * Identical to getSingaporeBranchList except for the HKD base URL.
     */
    public static ArrayList<StringWithTag> getHongKongBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByBankId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", bankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", bankId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                JSONObject bankObj = new JSONObject();

                bankObj.put("branchId",bankObject.getString("branchId"));
                bankObj.put("branchCode",bankObject.getString("branchCode"));

                bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
                }
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }


    /**
     * Keeps only bankTypeId "2", the type the bank lists leave out. The currency code goes
     * straight to getBaseURL with the /secure bank lookup path.
     */
    public static ArrayList<StringWithTag> getEWalletList(String countryId, String country) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL(country);
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // Each kept entry also overwrites modelAccNoLength, the same map the bank lists
                // write, so whichever of these lookups ran last decides the bounds held there.
                if (bankObject.getString("bankTypeId").equals("2"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;

    }

    /**
     * SGD and HKD call /secure/Country/findAll on their own base URLs, while AUD reads
     * manageReceiver/getReceiverCountries. All three show currencyCode as text with countryId as
     * the tag, sorted and headed by "Select Currency" with tag "0".
     */
    public static ArrayList<StringWithTag> getCountries(String country) throws SocketException
    {
        switch (country)
        {
            case "SGD":
                return getSingaporeCountries();
            case "AUD":
                return getAustraliaCountries();
            case "HKD":
                return getHongKongCountries();
            default:
                return getSingaporeCountries();
        }
    }

    public static ArrayList<StringWithTag> getSingaporeCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Country/findAll";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            // A SocketException from the GET is not caught and reaches the caller.
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // The text shown is the currency code, not the country name, so two countries
                // sharing a currency appear as two items with equal text that differ only by tag.
                bankList.add(new StringWithTag(bankObject.getString("currencyCode"),bankObject.getString("countryId")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The sort and placeholder run even after a JSONException, so a partial list is still
        // ordered and headed by the placeholder.
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    public static ArrayList<StringWithTag> getAustraliaCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "manageReceiver/getReceiverCountries";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            // Posts an empty string through the token variant; the AUD reply holds data at the top
            // level, so response is not read.
            responseObject = JSONParser.postStreamWithTokenGetInnerJSONObject(baseUrl,"");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                bankList.add(new StringWithTag(bankObject.getString("currencyCode"),bankObject.getString("countryId")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    public static ArrayList<StringWithTag> getHongKongCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Country/findAll";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // HKD itself is left out of the HKD list. The test is an exact, case-sensitive
                // comparison, so only the value "HKD" is excluded.
                if (!bankObject.getString("currencyCode").equals("HKD")) {
                    bankList.add(new StringWithTag(bankObject.getString("currencyCode"), bankObject.getString("countryId")));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    /**
     * The default branch repeats the AUD and HKD checks, but any value reaching it matched neither
     * case already. So every other code, including lower-case "aud", ends in the SGD lookup.
     */
    public static ArrayList<Relationship> getRelationship(String country) throws SocketException
    {
        switch(country)
        {
            case "AUD":
                return getAustraliaRelationship();
            case "HKD":
                return getHongKongRelationship();
            case "SGD":
                return getSingaporeRelationship();
            default:
                if (country.equals("AUD")) {
                    return getAustraliaRelationship();
                }
                else if (country.equals("HKD")) {
                    return getHongKongRelationship();
                }
                else {
                    return getSingaporeRelationship();
                }
        }
    }

    /**
     * GETs all relationships and maps relationshipName, primaryKey and relationshipType into
     * Relationship objects, then puts a placeholder with id "0" and type "3" first. The list is
     * not sorted, so server order is kept after the placeholder.
     */
    public static ArrayList<Relationship> getSingaporeRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Relationship/findAll";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            // A SocketException from the GET propagates; JSON errors leave the relationships read
            // so far.
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("primaryKey"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Added after the try, so even a failed read returns a list holding at least this
        // placeholder.
        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    /**
     * Reads the AUD dropdown through the token GET. Its reply sits at the top level and carries
     * the id as relationshipId rather than primaryKey, but the id goes into the same constructor
     * position, so Relationship objects have the same shape from every service.
     */
    public static ArrayList<Relationship> getAustraliaRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "transaction/getrelationshipdropdown";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            responseObject = JSONParser.getJSONFromUrlWithToken(baseUrl);

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("relationshipId"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    /**
     * Identical to getSingaporeRelationship except for the HKD base URL.
     */
    public static ArrayList<Relationship> getHongKongRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Relationship/findAll";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("primaryKey"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    /**
     * AUD is not a case here and falls to the SGD lookup; findByIFSCCodeAus is the AUD lookup by
     * the same kind of code.
     */
    public static ModelAddRecipient findByIFSCCode(String countryId, String ifscCode, String country) throws BankDetailException, SocketException {
        switch (country) {

            case "HKD":
                return findHongKongByIFSCCode(countryId, ifscCode);
            case "SGD":
                return findSingaporeByIFSCCode(countryId, ifscCode);
            default:
                return findSingaporeByIFSCCode(countryId, ifscCode);
        }
    }

    /**
     * Posts countryId and branchCode to BankBranch/findByIFSCCode and returns seven branch fields
     * copied from the first match. BankDetailException covers both an empty data array and any
     * JSON error in the reply, so callers handle a malformed reply the same way as a missing
     * branch.
     */
    public static ModelAddRecipient findSingaporeByIFSCCode(String countryId, String ifscCode) throws BankDetailException, SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByIFSCCode";

        JSONObject obj = new JSONObject();
        try {
            obj.put("countryId", countryId);
            obj.put("branchCode", ifscCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response;
        JSONObject accValues = null;
        try
        {
            // A SocketException from the post is not caught and leaves the method as declared.
            response = JSONParser.postStreamGetInnerJSONObject(baseUrl, obj.toString());
            response = response.getJSONObject("response");
            if (response.getJSONArray("data").length() == 0) {
                // Thrown inside the try, but since it is not a JSONException it passes the catch
                // below and leaves the method as it is.
                throw new BankDetailException();
            }
            // Only index 0 is used; further matches for the same code are ignored.
            accValues = response.getJSONArray("data").getJSONObject(0);
            Log.e("accValues", accValues.toString()) ;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Rethrown as BankDetailException so the caller sees a single failure type for "no
            // usable branch".
            throw new BankDetailException();
        }

        ArrayList<String> accDetails = new ArrayList<>();
        ModelAddRecipient accModel = new ModelAddRecipient();
        // The puts run in order, so if a later field such as stateName is missing, the map is
        // returned with the earlier fields only, never null.
        try {
            accModel.put("branchId", accValues.getString("branchId"));
            accModel.put("branchName", accValues.getString("branchName"));
            accModel.put("branchCode", accValues.getString("branchCode"));
            accModel.put("bankId", accValues.getString("bankId"));
            accModel.put("address", accValues.getString("address"));
            accModel.put("cityName", accValues.getString("cityName"));
            accModel.put("stateName", accValues.getString("stateName"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return accModel;
    }

    /**
     * Map-backed recipient record. Holds the static routines that look up branch
     * details, request receiver one-time passwords and save new receivers for the
     * supported outward currencies.
     */
    /**
     * Resolves the branch detail for a branch code through the HKD service.
     * @param countryId the country id of the branch
     * @param IFSC the branch code
     * @return the branch details for the branch code
     * @throws BankDetailException if no branch matches the code
     * @throws SocketException
     */
    public static ModelAddRecipient findHongKongByIFSCCode(String countryId, String IFSC) throws BankDetailException, SocketException {
        // Same request, error mapping and field copy as findSingaporeByIFSCCode, against the HKD
        // base URL.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL("HKD");

        JSONObject IFSCJSON = new JSONObject();
        JSONObject filteredValues = null;
        try {
            IFSCJSON.put("countryId", countryId);
            IFSCJSON.put("branchCode", IFSC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Reads response from the post result; a reply without it raises JSONException, which
            // becomes BankDetailException below.
            JSONObject responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/BankBranch/findByIFSCCode", IFSCJSON.toString()).getJSONObject("response");
            // An empty data array becomes BankDetailException, which the JSONException handler
            // below does not catch, so it propagates.
            if(responseJSON.getJSONArray("data").length()==0) {
                throw new BankDetailException();
            }
            // Takes the first match only, as the SGD variant does.
            filteredValues = responseJSON.getJSONArray("data").getJSONObject(0);
            Log.e("accValues", filteredValues.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ArrayList<ModelAddRecipient> recipientDetailList = new ArrayList<>();

        ModelAddRecipient map = new ModelAddRecipient();
        // If a field is missing, the catch stops the copy there and the map keeps only the fields
        // put before it.
        try {
            map.put("branchId", filteredValues.getString("branchId"));
            map.put("branchName", filteredValues.getString("branchName"));
            map.put("branchCode", filteredValues.getString("branchCode"));
            map.put("bankId", filteredValues.getString("bankId"));
            map.put("address", filteredValues.getString("address"));
            map.put("cityName", filteredValues.getString("cityName"));
            map.put("stateName", filteredValues.getString("stateName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Requests a receiver one-time password without receiver details.
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiver(String country) throws SocketException {
        // Posts an empty string body, not an empty JSON object. keepGoing stays false when the
        // reply lacks response.success or its value cannot be read as a boolean.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject responseJSON = new JSONObject();
        try {
             // A SocketException from this post is not caught and reaches the caller.
             responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", "");
             keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Requests a receiver one-time password for an Australian receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the account number
     * @param city the receiver city
     * @param state the receiver state
     * @param swiftCode the SWIFT code
     * @param postalCode the receiver's postcode
     * @param bsb the BSB code
     * @param bankName the name of the bank of the receiver
     * @param bankAddr the address of the bank of the receiver
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverAus(String countryId, String firstName, String lastName, String accNumber, String city, String state, String swiftCode, String postalCode, String bsb, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        // The currency code picks the base URL directly. Every code, AUD included, is sent to
        // /secure/TransactionInfo/getOtpReceiver on that base.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            // The request keys are the receiver* names used only by the OTP requests; the save
            // that follows uses different keys for the same values.
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            requestJSON.put("receiverState", state);
            // Exact, case-sensitive match. Any other receiverType, including "individual", sends
            // firstName as receiverCompanyName and leaves out lastName. A null receiverType throws
            // NullPointerException, which the JSONException catch does not handle.
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);
            requestJSON.put("receiverPostalCode", postalCode);
            // bsb goes under receiverBsbCode here, while addRecipientAustralia sends the same
            // value under iban.
            requestJSON.put("receiverBsbCode", bsb);

            // The post is inside the try, so a JSONException from any put skips it and the method
            // returns false without contacting the service.
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Saves a new Australian receiver with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the account number
     * @param receiverLastName the last name
     * @param countryId the country id of the payout country
     * @param postalCode the receiver's postcode
     * @param bsb the BSB code, sent as iban
     * @param branchCode the branch code
     * @param bankId the bank id
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param streetAddr the receiver's address
     * @param state a JSON object holding the stateId
     * @param OTP the one-time password
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the save
     * @throws SocketException
     */
    public static Boolean addRecipientAustralia(String receiverName, String accNumber, String receiverLastName, String countryId, String postalCode, String bsb, String branchCode, String bankId, String branchId, String receiverType, String nationalityCd, String city, String streetAddr, String state, String OTP, String country) throws SocketException {
        // The body goes to /secure/RecceiverAccount/save on the base URL for country, and success
        // is read from response.success, as in the SGD and HKD saves.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        JSONObject responseJSON = new JSONObject();
        JSONObject requestJSON = new JSONObject();
        try {
            // City and State use capitalized keys, while most other keys here are lower camel
            // case; the text is sent exactly as written.
            requestJSON.put("City", city);
            // JSONObject.put overwrites, so State is first the raw argument and then the stateId
            // parsed from it. Only the id is sent when state is JSON text such as
            // {"stateId":"12"}.
            requestJSON.put("State", state);
            // If state is not JSON or lacks stateId, JSONException jumps to the catch and every
            // put below is skipped, so the request carries only City and the raw State text.
            requestJSON.put("State", new JSONObject(state).getString("stateId"));
            requestJSON.put("accountNumber", accNumber);
            requestJSON.put("accounttype", receiverType);
            requestJSON.put("bankId", bankId);
            requestJSON.put("branchId", branchId);
            requestJSON.put("businessCategory", "NA");
            requestJSON.put("companyRegNo", "NA");
            requestJSON.put("countryId", countryId);
            // customerId is always "-1", and the fields with no input are sent as the literal text
            // "NA" rather than left out.
            requestJSON.put("customerId", "-1");
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("oneTimePassword", OTP);
            requestJSON.put("phonenumber", "NA");
            requestJSON.put("receiverLastName", receiverLastName);
            requestJSON.put("receiverName", receiverName);
            requestJSON.put("receiverType", receiverType);
            requestJSON.put("residanceAddr", streetAddr);
            requestJSON.put("senderRelationship", "NA");
            requestJSON.put("wireTransferModeId", "NA");
            requestJSON.put("branchCode", branchCode);
            requestJSON.put("postalcode", postalCode);
            // The BSB code travels in the iban field of the save.
            requestJSON.put("iban", bsb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside any try, so a SocketException from the post reaches the caller.
        responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/RecceiverAccount/save", requestJSON.toString());
        boolean success = false;

        try {
            // Only response.success decides the result; a reply without it is printed and reported
            // as false.
            success = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Requests a receiver one-time password for a Canadian receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the account number
     * @param city the city of the receiver
     * @param street the receiver's street address
     * @param postal the receiver's postal code
     * @param state the receiver's province
     * @param swiftCode the SWIFT code
     * @param bankCode the bank code
     * @param branchCode the branch code
     * @param bankName the name of the bank of the receiver
     * @param bankAddr the address of the bank of the receiver
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverCan(String countryId, String firstName, String lastName, String accNumber, String city, String street, String postal, String state, String swiftCode, String bankCode, String branchCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        // The currency code picks the base URL directly, and the request goes to the same
        // getOtpReceiver path as the other OTP requests.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            // Exact match on "Individual"; other values send firstName as the company name and
            // leave out lastName, and null throws NullPointerException out of the method.
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            requestJSON.put("receiverPostalCode", postal);
            requestJSON.put("receiverState", state);
            requestJSON.put("receiverStreetAddress", street);
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);
            // The Canadian bank and branch codes travel as receiverBankBankCode and
            // receiverBankBranchCode, keys no other request in this class uses.
            requestJSON.put("receiverBankBankCode", bankCode);
            requestJSON.put("receiverBankBranchCode", branchCode);

            Log.e("OTP Request", requestJSON.toString());
            // Inside the try, so a JSON error while building the body means no request is sent and
            // false is returned.
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Dispatches to the currency-specific routine that saves a Canadian receiver.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @param country the ISO-3 outward currency code
     * @param recvaddress the receiver's address
     * @return the result of the save
     */
    public static Boolean addRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP, String country, String recvaddress) throws SocketException {
        // Only the AUD save receives recvaddress; the SGD and HKD saves send residanceAddr as "NA"
        // whatever the caller entered.
        Boolean addResult = false;
        // A null country throws NullPointerException from the string switch; addResult only holds
        // the chosen save's result.
        switch (country) {
            case "SGD":
                addResult = addSingaporeRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
            case "HKD":
                addResult = addHongKongRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
            case "AUD":
                addResult = addAustraliaRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP, recvaddress);
                break;
            default:
                addResult = addSingaporeRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
        }
        return addResult;
    }

    /**
     * Saves a Canadian receiver through the AUD service, using the contactId cookie of the session.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality id
     * @param city the receiver's city
     * @param otp the one-time password, not sent
     * @param recvaddress the receiver's address
     * @return true if the service answered with status 200
     * @throws SocketException
     */
    private static Boolean addAustraliaRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String otp, String recvaddress) throws SocketException {
        // Reads the contactId cookie, builds a manageReceiver/save body with numeric ids, and
        // reports success only for a top-level status of 200.
        String url = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl");

        url += "manageReceiver/save";

        JSONObject responseJSONValues = new JSONObject();
        JSONObject outerData = new JSONObject();
        String contactDetail = null;

        // Requires the default CookieHandler to be a CookieManager. A different handler fails the
        // cast with ClassCastException, and a null one fails getCookieStore with
        // NullPointerException.
        CookieStore store = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = store.getCookies();
        // If several cookies are named contactId, the last one in store order wins; if none is,
        // contactDetail stays null.
        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("contactId"))
                contactDetail = cookie.getValue();
        }

        boolean success = false;
        try {

            responseJSONValues.put("accountNumber", accNumber);
            // Parsed after accountNumber is put. If state is not JSON with a stateId, the catch
            // skips the rest, so only accountNumber goes into the body.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONValues.put("accounttype", "");
            responseJSONValues.put("activeStatus", 1);
            // Integer.parseInt throws NumberFormatException for null or non-numeric text. Since
            // that is not a JSONException, it leaves the method, so bankId, branchId, countryId
            // and nationalityCd must be decimal integers such as "42".
            responseJSONValues.put("bankId", Integer.parseInt(bankId));
            responseJSONValues.put("branchId", Integer.parseInt(branchId));
            responseJSONValues.put("city", city);
            // The parsed stateId must also be an integer here; the AUD USA save sends it as text
            // instead.
            responseJSONValues.put("state", Integer.parseInt(canState));
            responseJSONValues.put("postalCode", postal);
            responseJSONValues.put("versionId", 1);
            // contactId is sent as a number and again as text under createdBy. Without a contactId
            // cookie, parseInt(null) throws NumberFormatException here.
            responseJSONValues.put("contactId", Integer.parseInt(contactDetail));
            responseJSONValues.put("createdBy", contactDetail);
            responseJSONValues.put("countryId", Integer.parseInt(countryId));
            responseJSONValues.put("nationalityId", Integer.parseInt(nationalityCd));
            responseJSONValues.put("firstName", receiverName);
            responseJSONValues.put("lastName", receiverLastName);
            responseJSONValues.put("middleName", "");
            responseJSONValues.put("receiverType", receiverType);
            responseJSONValues.put("residenceAddress", recvaddress);
            // Both swift flags are 0 for Canadian receivers; swiftCode is still sent as given.
            responseJSONValues.put("isSwift", 0);
            responseJSONValues.put("isSwiftEuro", 0);
            responseJSONValues.put("swiftCode", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("cadddrequesttt", responseJSONValues.toString());
        // The token variant of the post is used for every AUD save; a SocketException from it
        // reaches the caller.
        outerData = JSONParser.postStreamWithTokenGetInnerJSONObject(url, responseJSONValues.toString());
        try {
            // Only a status of exactly 200 counts as success; a reply without status is printed
            // and reported as false.
            if(outerData.getInt("status")==200)
                success = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Saves a Canadian receiver through the SGD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code, sent as iban
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addSingaporeRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP) throws SocketException {
        // Builds the SGD save body with capitalized City and State keys and literal "NA" fillers.
        // The SWIFT code goes into iban, and residanceAddr is always "NA".
        String url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl");

        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // If state is not JSON with a stateId, the rest of the body is skipped and only City
            // is sent.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONData.put("State", canState);
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            responseJSONData.put("branchCode", branchCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", postal);
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", "NA");
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            // The SWIFT code rides in the iban field, while branchCode carries the branch code
            // given by the caller.
            responseJSONData.put("iban", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        // Not inside a try, so a SocketException from the post reaches the caller.
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            // A reply without response or success is printed and reported as false.
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

     /**
     * Saves a Canadian receiver through the HKD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code, sent as iban
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addHongKongRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP) throws SocketException {
        // Identical to addSingaporeRecipientCanada except for the HKD base URL.
        String url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl");
        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // As in the SGD variant, a state that is not JSON with stateId leaves only City in the
            // body.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONData.put("State", canState);
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            responseJSONData.put("branchCode", branchCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", postal);
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", "NA");
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            responseJSONData.put("iban", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Requests a receiver one-time password for a New Zealand receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the receiver's account number
     * @param city the receiver's city
     * @param street the receiver's street
     * @param swiftCode the SWIFT code
     * @param bankName the bank name
     * @param bankAddr the bank address
     * @param receiverType "Individual" or "Company"
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverNewZealand(String countryId, String firstName, String lastName, String accNumber, String city, String street, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        // The currency code picks the base URL directly; unlike the Canadian request, no postal
        // code, state or bank codes are sent.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            // Exact match on "Individual"; other values send firstName as receiverCompanyName, and
            // null throws NullPointerException out of the method.
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            requestJSON.put("receiverStreetAddress", street);
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);

            Log.e("OTP Request", requestJSON.toString());
            // Inside the try, so a JSON error while building the body returns false without a
            // request.
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Dispatches to the currency-specific routine that saves a Japanese receiver.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @param country the ISO-3 outward currency code
     * @return the result of the save
     * @throws SocketException
     */
    public static Boolean addRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String OTP, String country) throws SocketException {
        // A null country throws NullPointerException from the switch, and any code other than SGD,
        // HKD and AUD takes the SGD save.
        Boolean addResult = false;
        switch (country) {
            case "SGD":
                addResult = addSingaporeRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            case "HKD":
                addResult = addHongKongRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            case "AUD":
                addResult = addAustraliaRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            default:
                addResult = addSingaporeRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
        }
        return addResult;
    }

    /**
     * Saves a Japanese receiver through the AUD service, using the contactId cookie of the session.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality id
     * @param city the receiver's city
     * @param otp the one-time password, not sent
     * @return true if the service answered with status 200
     * @throws SocketException
     */
    private static Boolean addAustraliaRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String otp) throws SocketException {
        // Compared with the AUD Canada save, it sends no state, postal code or accounttype, and it
        // adds businessCategory and a wireTransferModeId of 0.
        String url = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl");

        url += "manageReceiver/save";

        JSONObject responseJSONValues = new JSONObject();
        JSONObject outerData = new JSONObject();
        String contactDetail = null;

        // Same cookie lookup as the other AUD saves: the default handler must be a CookieManager,
        // and the last contactId cookie found wins.
        CookieStore store = ((CookieManager)CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = store.getCookies();
        for (HttpCookie c : cookies) {
            if(c.getName().equals("contactId"))
                contactDetail = c.getValue();
        }

        boolean close = false;
        try {
            responseJSONValues.put("accountNumber", accNumber);
            responseJSONValues.put("activeStatus", 1);
            // Integer.parseInt failures are NumberFormatException, not JSONException, so a
            // non-numeric bankId, branchId, countryId, nationalityCd or a missing contactId cookie
            // leaves the method.
            responseJSONValues.put("bankId", Integer.parseInt(bankId));
            responseJSONValues.put("branchId", Integer.parseInt(branchId));
            responseJSONValues.put("businessCategory", "");
            responseJSONValues.put("city", city);
            responseJSONValues.put("versionId", 1);
            responseJSONValues.put("contactId", Integer.parseInt(contactDetail));
            responseJSONValues.put("createdBy", contactDetail);
            responseJSONValues.put("countryId", Integer.parseInt(countryId));
            responseJSONValues.put("nationalityId", Integer.parseInt(nationalityCd));
            responseJSONValues.put("firstName", receiverName);
            responseJSONValues.put("lastName", receiverLastName);
            responseJSONValues.put("middleName", "");
            responseJSONValues.put("receiverType", receiverType);
            responseJSONValues.put("residenceAddress", receiverAddress);
            responseJSONValues.put("wireTransferModeId", 0);
            responseJSONValues.put("isSwift", 0);
            responseJSONValues.put("isSwiftEuro", 0);
            // Both swift flags are 0, and the SWIFT code is sent in swiftCode.
            responseJSONValues.put("swiftCode", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("japannnnrequest", responseJSONValues.toString());
        outerData = JSONParser.postStreamWithTokenGetInnerJSONObject(url, responseJSONValues.toString());
        try {
            // close is true only for a status of exactly 200; any other status or a missing field
            // leaves it false.
            if(outerData.getInt("status")==200)
                close = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return close;
    }

    /**
     * Saves a Japanese receiver through the SGD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code, sent as branchCode
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addSingaporeRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String OTP) throws SocketException {
        // Builds the SGD save body. State is a fixed id string rather than a caller value,
        // postalcode is "0", iban is "NA", and the SWIFT code goes into branchCode.
        String url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl");

        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // A constant, not derived from any argument, so every Japanese receiver saved through
            // this path gets the same State.
            responseJSONData.put("State", "1a29d2fa-5ff5-4a49-bd76-658b32d4c22d");
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            // branchCode carries the SWIFT code and branchId the id chosen by the caller.
            responseJSONData.put("branchCode", swiftCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", "0");
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", receiverAddress);
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            responseJSONData.put("iban", "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        // Outside any try, so a SocketException from the post reaches the caller.
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /*
        Add Hong Kong Receipient for Japan
     */
    private static Boolean addHongKongRecipientJapan(String receiverName, String accNumber, String receiverLastName,
                                                     String countryId, String bankId, String swiftCode, String branchId,
                                                     String receiverType, String receiverAddress, String nationalityCd,
                                                     String city, String OTP) throws SocketException {
        // Same body as addSingaporeRecipientJapan, including the fixed State and the SWIFT code in
        // branchCode, against the HKD base URL.
        String urlAdd = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        boolean addSuccess = false;
        JSONObject dataPost = new JSONObject();
        try {
            String state = "1a29d2fa-5ff5-4a49-bd76-658b32d4c22d";
            dataPost.put("City", city);
            dataPost.put("State", state);
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            dataPost.put("branchCode", swiftCode);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("countryId", countryId);
            dataPost.put("customerId", "-1");
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("postalcode", "0");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            dataPost.put("residanceAddr", receiverAddress);
            dataPost.put("senderRelationship", "NA");
            dataPost.put("wireTransferModeId", "NA");
            dataPost.put("iban", "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamGetInnerJSONObject(urlAdd, dataPost.toString());
        try {
            // A reply without response or success is printed and the save reported as false.
            addSuccess = jObj.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addSuccess;

    }

    /*
        Add Recepient for New Zealand
     */
    public static Boolean addRecipientNewZealand(String receiverName, String accNumber,
                                                 String receiverLastName, String countryId,
                                                 String bankId, String swiftCode, String branchId,
                                                 String receiverType, String receiverAddress,
                                                 String nationalityCd, String city, String OTP,
                                                 String country) throws SocketException {

        // A null country throws NullPointerException from the switch; any unlisted code uses the
        // SGD save.
        switch (country) {
            case "AUD":
                return addAustraliaRecipientNEWZealand(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
            case "HKD":
                return addHongKongRecipientNEWZealand(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
            case "SGD":
                return addSingaporeRecipientNEWZealand(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
            default:
                return addSingaporeRecipientNEWZealand(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
        }
    }

    /*
        Add Australian Receipient
     */
    private static Boolean addAustraliaRecipientNEWZealand(String receiverName, String accNumber, String receiverLastName,
                                                           String countryId, String bankId, String swiftCode, String branchId,
                                                           String receiverType, String receiverAddress, String nationalityCd,
                                                           String city, String otp) throws SocketException {

        // Builds an AUD manageReceiver/save body from the contactId cookie with numeric ids, and
        // success means a status of 200.
        String urlAdd = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        // Iterates the default CookieManager's store directly, so the default handler must be a
        // CookieManager; the last contactId cookie found wins.
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies()) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        boolean addSuccess = false;

        JSONObject dataPost = new JSONObject();
        try {
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", "");
            dataPost.put("activeStatus", 1);
            // Non-numeric ids, or a missing contactId cookie at the parse below, throw
            // NumberFormatException, which is not caught here.
            dataPost.put("bankId", Integer.parseInt(bankId));
            dataPost.put("branchId", Integer.parseInt(branchId));
            dataPost.put("businessCategory", "");
            dataPost.put("city", city);
            dataPost.put("versionId", 1);
            dataPost.put("contactId", Integer.parseInt(contactId));
            dataPost.put("createdBy", contactId);
            dataPost.put("countryId", Integer.parseInt(countryId));
            dataPost.put("nationalityId", Integer.parseInt(nationalityCd));
            dataPost.put("firstName", receiverName);
            dataPost.put("lastName", receiverLastName);
            dataPost.put("middleName", "");
            // receiverType is fixed to "Individual", so the receiverType argument does not reach
            // the service on this path.
            dataPost.put("receiverType", "Individual");
            dataPost.put("residenceAddress", receiverAddress);
            dataPost.put("isSwift", 0);
            dataPost.put("isSwiftEuro", 0);
            dataPost.put("swiftCode", swiftCode);


        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        Log.v("nzreeee", dataPost.toString());
        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamWithTokenGetInnerJSONObject(urlAdd, dataPost.toString());
        try {

            // Success requires a status of exactly 200; a reply without status is printed and
            // reported as false.
            addSuccess = (jObj.getInt("status") == 200);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return addSuccess;
    }

    /*
        Add Singapore Receipient
    */
    private static Boolean addSingaporeRecipientNEWZealand(String receiverName, String accNumber, String receiverLastName,
                                                           String countryId, String bankId, String swiftCode, String branchId,
                                                           String receiverType, String receiverAddress, String nationalityCd, String city,
                                                           String OTP) throws SocketException {
        // Same shape as the SGD Japan save but with a different fixed State id; postalcode is "0",
        // iban "NA", and the SWIFT code goes into branchCode.
        String urlAdd = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        boolean addSuccess = false;
        JSONObject dataPost = new JSONObject();
        try {
            String state = "d4bc543f-68f8-4845-af0d-4edcdbc991d9";
            dataPost.put("City", city);
            dataPost.put("State", state);
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            dataPost.put("branchCode", swiftCode);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("countryId", countryId);
            dataPost.put("customerId", "-1");
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("postalcode", "0");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            dataPost.put("residanceAddr", receiverAddress);
            dataPost.put("senderRelationship", "NA");
            dataPost.put("wireTransferModeId", "NA");
            dataPost.put("iban", "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamGetInnerJSONObject(urlAdd, dataPost.toString());
        try {
            addSuccess = jObj.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addSuccess;

    }

    /*
        Add Hong Kong Receipient
     */
    private static Boolean addHongKongRecipientNEWZealand(String receiverName, String accNumber, String receiverLastName,
                                                          String countryId, String bankId, String swiftCode, String branchId,
                                                          String receiverType, String receiverAddress, String nationalityCd,
                                                          String city, String OTP) throws SocketException {
        // Identical to addSingaporeRecipientNEWZealand except for the HKD base URL.
        String urlAdd = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        boolean addSuccess = false;
        JSONObject dataPost = new JSONObject();
        try {
            String state = "d4bc543f-68f8-4845-af0d-4edcdbc991d9";
            dataPost.put("City", city);
            dataPost.put("State", state);
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            dataPost.put("branchCode", swiftCode);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("countryId", countryId);
            dataPost.put("customerId", "-1");
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("postalcode", "0");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            dataPost.put("residanceAddr", receiverAddress);
            dataPost.put("senderRelationship", "NA");
            dataPost.put("wireTransferModeId", "NA");
            dataPost.put("iban", "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamGetInnerJSONObject(urlAdd, dataPost.toString());
        try {
            addSuccess = jObj.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addSuccess;

    }


    /*
        Add Receipient for Europe
     */
    public static Boolean addRecipientEurope(String receiverName, String accNumber, String receiverLastName,
                                             String iban, String countryId, String swiftCode,
                                             String bankId, String branchId, String receiverType,
                                             String nationalityCd, String city, String streetAddr,
                                             String postalCode, String OTP, String country) throws SocketException {

        // A null country throws NullPointerException from the switch; any unlisted code uses the
        // SGD save.
        switch (country) {
            case "AUD":
                return addAustreliaRecipientEurope(receiverName, accNumber, receiverLastName, iban, countryId, swiftCode, bankId, branchId, receiverType, nationalityCd, city, streetAddr, postalCode, OTP);
            case "HKD":
                return addHongKongRecipientEurope(receiverName, accNumber, receiverLastName, iban, countryId, swiftCode, bankId, branchId, receiverType, nationalityCd, city, streetAddr, postalCode, OTP);
            case "SGD":
                return addSingaporeRecipientEurope(receiverName, accNumber, receiverLastName, iban, countryId, swiftCode, bankId, branchId, receiverType, nationalityCd, city, streetAddr, postalCode, OTP);
            default:
                return addSingaporeRecipientEurope(receiverName, accNumber, receiverLastName, iban, countryId, swiftCode, bankId, branchId, receiverType, nationalityCd, city, streetAddr, postalCode, OTP);
        }
    }

    /*
        Add Australian Receipient
     */
    private static Boolean addAustreliaRecipientEurope(String receiverName, String accNumber, String receiverLastName,
                                                       String iban, String countryId, String swiftCode, String bankId,
                                                       String branchId, String receiverType, String nationalityCd,
                                                       String city, String streetAddr, String postalCode, String otp) throws SocketException {

        // accountNumber carries the IBAN rather than accNumber, the country goes under
        // euroCountryId, and both swift flags are 0.
        String urlAdd = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        String contactId = null;
        // The default handler must be a CookieManager; with no contactId cookie, contactId stays
        // null and the parse below throws NumberFormatException.
        for (HttpCookie cookie : manager.getCookieStore().getCookies()) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;

        try {

            // The IBAN is sent twice, as accountNumber and as iban; the accNumber argument is not
            // sent.
            dataPost.put("accountNumber", iban);
            dataPost.put("activeStatus", 1);
            dataPost.put("bankId", Integer.parseInt(bankId));
            dataPost.put("branchId", Integer.parseInt(branchId));
            dataPost.put("city", city);
            dataPost.put("versionId", 1);
            dataPost.put("contactId", Integer.parseInt(contactId));
            dataPost.put("createdBy", contactId);
            // The key is euroCountryId here; addRecipientEuropeUSEuroaus sends the same id under
            // countryId.
            dataPost.put("euroCountryId", Integer.parseInt(countryId));
            dataPost.put("nationalityId", Integer.parseInt(nationalityCd));
            dataPost.put("firstName", receiverName);
            dataPost.put("lastName", receiverLastName);
            dataPost.put("middleName", "");
            dataPost.put("receiverType", receiverType);
            dataPost.put("residenceAddress", streetAddr);
            dataPost.put("isSwift", 0);
            dataPost.put("isSwiftEuro", 0);
            dataPost.put("swiftCode", swiftCode);
            dataPost.put("iban", iban);

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Log.v("eurooooorequest", dataPost.toString());
        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamWithTokenGetInnerJSONObject(urlAdd, dataPost.toString());
        try {

            // Only a status of exactly 200 counts as success.
            addSuccess = (jObj.getInt("status") == 200);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return addSuccess;
    }

    /*
        Add Receipient for USD , Euro,Australia
     */
    public static Boolean addRecipientEuropeUSEuroaus(String receiverName, String accNumber, String receiverLastName,
                                                      String iban, String countryId, String swiftCode,
                                                      String bankId, String branchId, String receiverType,
                                                      String nationalityCd, String city, String streetAddr,
                                                      String postalCode, String OTP) throws SocketException {

        // Same body as the AUD Europe save, except that the country is sent as countryId and
        // isSwiftEuro is 1. There is no currency switch, so it always posts to the AUD service.
        String urlAdd = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies()) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;

        try {

            // As in the AUD Europe save, the IBAN stands in for the account number, and accNumber
            // is not sent.
            dataPost.put("accountNumber", iban);
            dataPost.put("activeStatus", 1);
            dataPost.put("bankId", Integer.parseInt(bankId));
            dataPost.put("branchId", Integer.parseInt(branchId));
            dataPost.put("city", city);
            dataPost.put("versionId", 1);
            dataPost.put("contactId", Integer.parseInt(contactId));
            dataPost.put("createdBy", contactId);
            dataPost.put("countryId", Integer.parseInt(countryId));
            dataPost.put("nationalityId", Integer.parseInt(nationalityCd));
            dataPost.put("firstName", receiverName);
            dataPost.put("lastName", receiverLastName);
            dataPost.put("middleName", "");
            dataPost.put("receiverType", receiverType);
            dataPost.put("residenceAddress", streetAddr);
            dataPost.put("isSwift", 0);
            // The only save in this class that sets isSwiftEuro to 1.
            dataPost.put("isSwiftEuro", 1);
            dataPost.put("swiftCode", swiftCode);
            dataPost.put("iban", iban);

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Log.v("eurooooorequestusdd", dataPost.toString());
        // Making HTTP request
        JSONObject jObj = JSONParser.postStreamWithTokenGetInnerJSONObject(urlAdd, dataPost.toString());
        try {

            // A reply without status is printed and the method returns false.
            if ((jObj.getInt("status") == 200)) {
                addSuccess = true;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return addSuccess;
    }

    /*
        Add Singapore Receipient
    */
    private static Boolean addSingaporeRecipientEurope(String receiverName, String accNumber, String receiverLastName,
                                                       String iban, String countryId, String swiftCode, String bankId,
                                                       String branchId, String receiverType, String nationalityCd,
                                                       String city, String streetAddr, String postalCode, String OTP) throws SocketException {
        // State and postalcode depend on the countryId text, and the IBAN is put twice under the
        // same key, with the second put writing the same value.
        String urlAdd = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;
        try {
            String state;
            dataPost.put("City", city);
            // countryId must be non-null for contains. Ids containing this suffix get State "NA",
            // and all other ids get a fixed state id.
            if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                state = "NA";
                dataPost.put("State", state);
            } else {
                state = "d4bc543f-68f8-4845-af0d-4edcdbc991d9";
                dataPost.put("State", state);
            }
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("customerId", "-1");
            dataPost.put("countryId", countryId);
            // The one id below gets the postal code. Any other countryId containing this suffix
            // gets postalcode as the number 0, not the string "0" the other requests send, and
            // ids without the suffix get no postalcode key at all.
            if (countryId.equals("3aaafef4-5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", postalCode);
            } else if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", 0);
            }
            // The SWIFT code is sent as branchCode, and the IBAN under iban.
            dataPost.put("branchCode", swiftCode);
            dataPost.put("iban", iban);
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            dataPost.put("residanceAddr", streetAddr);
            dataPost.put("senderRelationship", "NA");
            dataPost.put("wireTransferModeId", "NA");
            dataPost.put("iban", iban);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Not inside a try, so a SocketException reaches the caller.
        JSONObject jObj = JSONParser.postStreamGetInnerJSONObject(urlAdd, dataPost.toString());
        Log.i("response", jObj.toString());

        try {
            // A reply without response or success is printed and the save reported as false.
            addSuccess = jObj.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addSuccess;

    }

    /*
        Add Hong Kong Receipient
     */
    private static Boolean addHongKongRecipientEurope(String receiverName, String accNumber, String receiverLastName,
                                                      String iban, String countryId, String swiftCode, String bankId,
                                                      String branchId, String receiverType, String nationalityCd, String city,
                                                      String streetAddr, String postalCode, String OTP) throws SocketException {
        // Identical to addSingaporeRecipientEurope, including the countryId-based State and
        // postalcode choices, against the HKD base URL.
        String urlAdd = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;
        try {
            String state;
            dataPost.put("City", city);
            // countryId must be non-null, as contains would otherwise throw NullPointerException
            // out of the method.
            if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                state = "NA";
                dataPost.put("State", state);
            } else {
                state = "d4bc543f-68f8-4845-af0d-4edcdbc991d9";
                dataPost.put("State", state);
            }

            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("customerId", "-1");
            dataPost.put("countryId", countryId);
            // The one id below gets the postal code. Other ids containing the suffix get numeric
            // postalcode 0, and ids without it get no postalcode key.
            if (countryId.equals("3aaafef4-5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", postalCode);
            } else if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", 0);
            }
            dataPost.put("branchCode", swiftCode);
            dataPost.put("iban", iban);
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            dataPost.put("residanceAddr", streetAddr);
            dataPost.put("senderRelationship", "NA");
            dataPost.put("wireTransferModeId", "NA");
            dataPost.put("iban", iban);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jObj = JSONParser.postStreamGetInnerJSONObject(urlAdd, dataPost.toString());

        Log.i("response", jObj.toString());

        try {
            addSuccess = jObj.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addSuccess;

    }

    public static boolean getOTPReceiverEuro(String countryId, String receiverFName,
                                             String receiverLName, String receiverAcc,
                                             String receiverCity, String receiverIban,
                                             String receiverSwift, String receiverBankName,
                                             String receiverBankAdd, String receiverType,
                                             String nationalityCd, String country) throws SocketException {

        // Sends IBAN and SWIFT but no account number. The reply's response object is read before
        // the logs, so a reply without it skips both logs and the method returns false.
        String urlSend = SingXUtilities.getBaseURL(country).get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver";
        boolean hasSentOTP = false;
        JSONObject jObj;

        JSONObject dataPost = new JSONObject();

        try {

            dataPost.put("countryId", countryId);
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("receiverBankAddress", receiverBankAdd);
            dataPost.put("receiverBankName", receiverBankName);
            dataPost.put("receiverCity", receiverCity);
            // Exact match on "Individual"; any other value sends receiverFName as the company
            // name, and null throws NullPointerException.
            if (receiverType.equals("Individual")) {
                dataPost.put("receiverFirstName", receiverFName);
                dataPost.put("receiverLastName", receiverLName);
            } else {
                dataPost.put("receiverCompanyName", receiverFName);
            }

            dataPost.put("receiverIban", receiverIban);
            dataPost.put("receiverSwiftcode", receiverSwift);
            dataPost.put("receiverType", receiverType);

            // Making HTTP request
            jObj = JSONParser.postStreamGetInnerJSONObject(urlSend, dataPost.toString()).getJSONObject("response");

            Log.e("request", dataPost.toString());
            Log.i("response", jObj.toString());

            // Only the success flag of the response object is returned.
            hasSentOTP = jObj.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hasSentOTP;
    }

    public static boolean getOTPReceiverUK(String countryId, String firstName, String receiverAccNo,
                                           String sortCode, String bankName, String bankAddress,
                                           String receiverType, String nationalityCd, String country) throws SocketException {

        // Only a first name goes out. An Individual gets receiverFirstName and no last name key at
        // all, and any other type gets receiverCompanyName.
        String urlSend = SingXUtilities.getBaseURL(country).get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver";
        boolean hasSentOTP = false;
        JSONObject dataPost = new JSONObject();

        try {
            dataPost.put("countryId", countryId);
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("receiverBankAccNo", receiverAccNo);
            dataPost.put("receiverBankAddress", bankAddress);
            dataPost.put("receiverBankName", bankName);
            if (receiverType.equals("Individual")) {
                dataPost.put("receiverFirstName", firstName);
            } else {
                dataPost.put("receiverCompanyName", firstName);
            }
            // The sort code takes the place of the SWIFT or IBAN fields sent by the other OTP
            // requests.
            dataPost.put("receiverSortCode", sortCode);
            dataPost.put("receiverType", receiverType);

            // Making HTTP request
            hasSentOTP = JSONParser.postStreamGetInnerJSONObject(urlSend, dataPost.toString())
                    .getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasSentOTP;
    }

	public static Boolean addRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType, String nationalityCd, String OTP, String country, String lastname) throws SocketException {

		// Only the AUD save receives lastname. The SGD and HKD saves send a single space as
		// receiverLastName, and a null country throws from the switch.
		switch (country) {
			case "AUD":
				return ModelAddRecipient.addAustraliaRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country, lastname);
			case "SGD":
				return ModelAddRecipient.addSingaporeRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
			case "HKD":
				return ModelAddRecipient.addHongKongRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
			default:
				return ModelAddRecipient.addSingaporeRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
		}
	}


	private static Boolean addAustraliaRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String otp,  String country, String lastname) throws SocketException {


		// Posts an AUD manageReceiver/save body with empty city, state, postal code, address and
		// phone, and with relationship and wire mode set to 0. The branchCode, otp and country
		// arguments are not sent.
		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");


		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		// Reads every cookie in the default store; the default handler must be a CookieManager.
		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		// the logged-in contact id is kept in a session cookie
		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", "");
			jsonRequest.put("activeStatus", 1);
			// bankId, branchId, countryId, nationalityCd and the contactId cookie must parse as
			// integers, or NumberFormatException leaves the method.
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("businessCategory", "");
			jsonRequest.put("city", "");
			jsonRequest.put("state", "");
			jsonRequest.put("postalCode", "");
			jsonRequest.put("versionId", 1);
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", lastname);
			jsonRequest.put("middleName", "");
			jsonRequest.put("phoneNumber", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", "");
			// senderRelationship and wireTransferModeId are numeric 0 here, where the SGD bodies
			// send the text "NA".
			jsonRequest.put("senderRelationship", 0);
			jsonRequest.put("wireTransferModeId", 0);
			jsonRequest.put("isSwift", 0);
			jsonRequest.put("isSwiftEuro", 0);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("ukkkkkrequest",jsonRequest.toString());

		// Outside any try, so a SocketException from the post reaches the caller.
		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());


			try {

				// A missing status is printed and success stays false; any status other than 200
				// also gives false.
				status = jsonObject.getInt("status");

				if (200 == status) {
					success = true;
				} else {
					success = false;


				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		return success;
	}

	private static Boolean addSingaporeRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String OTP,  String country) throws SocketException {

		// City is empty, State is a fixed id, postalcode is "0" and residanceAddr is "NA".
		// receiverLastName is a single space rather than an empty string.
		HashMap baseUrlMap = SingXUtilities.getBaseURL("SGD");

		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", "");
			jsonRequest.put("State", "cca43c0d-4dc0-4c88-aab4-3845f839842d");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			// A single space, not "", is sent as the last name.
			jsonRequest.put("receiverLastName", " ");
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// Not inside a try, so a SocketException from the post reaches the caller.
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		Log.e("Response", jsonObject.toString());
		boolean success = false;
		try {
			// A reply without response or success is printed and reported as false.
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	private static Boolean addHongKongRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String OTP,  String country) throws SocketException {


		// Identical to addSingaporeRecipientUK except for the HKD base URL.
		HashMap baseUrlMap = SingXUtilities.getBaseURL("HKD");

		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", "");
			jsonRequest.put("State", "cca43c0d-4dc0-4c88-aab4-3845f839842d");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", " ");
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		Log.e("Response", jsonObject.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}



	public static boolean getOTPReceiverUSA(String countryId, String firstName, String lastName, String accNumber, String city, String street, String postal, String state, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {

		// The currency code picks the base URL directly, and the request goes to the common
		// getOtpReceiver path.
		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject=null;
		JSONObject jsonRequest = new JSONObject();
		// Assigned on both paths, the read or the catch, so no initializer is needed; a failed
		// read sets false.
		boolean success;

		try {
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("receiverBankAccNo", accNumber);
			jsonRequest.put("receiverBankAddress", bankAddr);
			jsonRequest.put("receiverBankName", bankName);
			jsonRequest.put("receiverCity", city);
			// Exact match on "Individual"; any other value sends firstName as receiverCompanyName,
			// and null throws NullPointerException out of the method.
			if (receiverType.equals("Individual")) {
				jsonRequest.put("receiverFirstName", firstName);
				jsonRequest.put("receiverLastName", lastName);
			} else {
				jsonRequest.put("receiverCompanyName", firstName);
			}
			jsonRequest.put("receiverPostalCode", postal);
			jsonRequest.put("receiverStreetAddress", street);
			// When swiftCode is exactly "0", receiverState and receiverABA are both left out. Any
			// other value, including "", is sent as receiverABA together with the state. A null
			// swiftCode throws NullPointerException.
			if(!swiftCode.equals("0")) {
				jsonRequest.put("receiverState", state);
				jsonRequest.put("receiverABA", swiftCode);
			}
			jsonRequest.put("receiverType", receiverType);
			Log.e("OTP Request", jsonRequest.toString());
			jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver", jsonRequest.toString());

			// A reply without response or success is caught below and reported as false.
			success = jsonObject.getJSONObject("response").getBoolean("success");

		} catch (JSONException e) {
			e.printStackTrace();
			success = false;
		}

		return success;
	}


	public static Boolean addRecipientUSA(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP, String country ) throws SocketException {

		// The currency code picks the base URL directly. The body uses the SGD-style keys with the
		// parsed stateId, and success comes from response.success.
		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", city);
			// A state that is not JSON with a stateId aborts the remaining puts, so only City is
			// sent.
			jsonRequest.put("State", new JSONObject(state).getString("stateId"));
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			// The postal code goes under lower-case postalcode, as in the other /secure save
			// bodies.
			jsonRequest.put("postalcode", postal);
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// Outside any try, so a SocketException reaches the caller.
		jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save", jsonRequest.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}

	public static Boolean addRecipientUSAAUS(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String branchId, String receiverType, String nationalityCd, String city,String OTP, String address) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");

		// Posts to the AUD service only. The stateId is sent as text under state, not as an
		// integer as in the Canada AUD save, and postalCode is put twice with the same value.
		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		// The last contactId cookie in the store wins; without one, the parse below throws
		// NumberFormatException.
		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("activeStatus", 1);
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			// Parsed after accountNumber, activeStatus and bankId are put, so a bad state leaves
			// just those three in the body.
			jsonRequest.put("state", new JSONObject(state).getString("stateId"));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("city", city);
			jsonRequest.put("versionId", 1);
			// contactId is sent as a number and as text under createdBy.
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", receiverLastName);
			jsonRequest.put("middleName", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", address);
			jsonRequest.put("postalCode", postal);
			jsonRequest.put("isSwift", 0);
			jsonRequest.put("isSwiftEuro", 0);
			jsonRequest.put("postalCode", postal);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("eurooooorequestusdd",jsonRequest.toString());

		// Outside any try, so a SocketException reaches the caller.
		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());

		try {

			// Only a status of exactly 200 gives true; a missing status is printed and gives
			// false.
			status = jsonObject.getInt("status");

			if (200 == status) {
				success = true;
			} else {
				success = false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}


	public static boolean getOTPReceiverOutUSA(String countryId, String firstName, String lastName, String accNumber, String city, String street, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {

		// Same request as getOTPReceiverUSA without postal code, state or ABA, for receivers
		// outside the routing-code path.
		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject=null;
		JSONObject jsonRequest = new JSONObject();
		boolean success=false;

		try {
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("receiverBankAccNo", accNumber);
			jsonRequest.put("receiverBankAddress", bankAddr);
			jsonRequest.put("receiverBankName", bankName);
			jsonRequest.put("receiverCity", city);
			// Exact match on "Individual"; other values send firstName as the company name, and
			// null throws NullPointerException.
			if (receiverType.equals("Individual")) {
				jsonRequest.put("receiverFirstName", firstName);
				jsonRequest.put("receiverLastName", lastName);
			} else {
				jsonRequest.put("receiverCompanyName", firstName);
			}
			jsonRequest.put("receiverStreetAddress", street);
			jsonRequest.put("receiverType", receiverType);
			Log.e("OTP Request", jsonRequest.toString());
			jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver", jsonRequest.toString());
			// The response object is read before the logs, so a reply without it skips both logs
			// and returns false.
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success = jsonObject1.getBoolean("success");
			Log.i("request",jsonRequest.toString());
			Log.e("result",jsonObject1.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}

	public static Boolean addRecipientOutUSA(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP, String country) throws SocketException {

		// A null country throws NullPointerException from the switch; any unlisted code uses the
		// SGD save.
		switch (country) {
			case "AUD":
				return ModelAddRecipient.addRecipientOutUSAAUD(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			case "SGD":
				return ModelAddRecipient.addRecipientOutUSASG(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			case "HKD":
				return ModelAddRecipient.addRecipientOutUSAHK(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			default:
				return ModelAddRecipient.addRecipientOutUSASG(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
		}
	}
	/**
	 * SGD save body with State "NA" and postalcode "0"; the address goes to residanceAddr and
	 * branchCode carries the caller's code.
	 */
	private static Boolean addRecipientOutUSASG(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("SGD");
		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;

		try {
			jsonRequest.put("City", city);
			jsonRequest.put("State", "NA");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", address);
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// Outside any try, so a SocketException reaches the caller.
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		boolean success = false;
		try {
			// A reply without response or success is printed and reported as false.
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success =jsonObject1.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	/**
	 * Identical to addRecipientOutUSASG except for the HKD base URL.
	 */
	private static Boolean addRecipientOutUSAHK(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("HKD");
		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;

		try {
			jsonRequest.put("City", city);
			jsonRequest.put("State", "NA");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", address);
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		boolean success = false;
		try {
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success =jsonObject1.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	/**
	 * Marks the receiver with isSwift 1 and sends branchCode as swiftCode; it is the only AUD save
	 * in this class that sets isSwift to 1.
	 */
	private static Boolean addRecipientOutUSAAUD(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String otp) throws SocketException {


		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");
		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		// Reads the contactId cookie from the default CookieManager; the last match wins.
		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", "");
			jsonRequest.put("activeStatus", 1);
			// Non-numeric ids, or a missing contactId cookie at the parse below, throw
			// NumberFormatException, which is not caught.
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("city", city);
			jsonRequest.put("versionId", 1);
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", receiverLastName);
			jsonRequest.put("middleName", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", address);
			jsonRequest.put("isSwift", 1);
			jsonRequest.put("isSwiftEuro", 0);
			// The code passed as branchCode is what the service receives as swiftCode.
			jsonRequest.put("swiftCode", branchCode);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("usddswiffttt",jsonRequest.toString());


		// Outside any try, so a SocketException reaches the caller.
		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());

			try {

				// Only a status of exactly 200 gives true.
				status = jsonObject.getInt("status");

				if (200 == status) {
					success = true;
				} else {
					success = false;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		return success;
	}

	public static boolean addRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender, String country) throws SocketException {

		// The AUD save takes branchId from the caller. The SGD and HKD saves drop it and look up a
		// branch id from the bank instead.
		switch (country) {
			case "AUD":
				return ModelAddRecipient.addAustraliaRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			case "SGD":
				return ModelAddRecipient.addSingaporeRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			case "HKD":
				return ModelAddRecipient.addHongKongRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			default:
				return ModelAddRecipient.addSingaporeRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
		}
	}

    // Builds and sends recipient account requests for Malaysia, India, Hong Kong and Indonesia
    // routes, per sending country.
    public static boolean addSingaporeRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        // Builds an SGD save body with a fixed wire transfer mode id and the relationship code
        // from SingXUtilities.getRelationshipCode, then reports response.success.
        HashMap<String,String> values = SingXUtilities.getBaseURL("SGD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","NA");
            postBody.put("bankId",bankId);
            postBody.put("branchCode","NA");
            // getBranchId makes a second network call and returns the first branch of the bank, or
            // "" when none can be read, and that value is sent even when empty. Its
            // SocketException propagates out of this method.
            postBody.put("branchId",getBranchId(bankId,"SGD"));
            postBody.put("businessCategory",businessCategory);
            postBody.put("countryId",countryId);
            postBody.put("customerId","-1");
            postBody.put("nationalityCd",nationalityCd);
            postBody.put("oneTimePassword",OTP);
            postBody.put("phonenumber",phoneNumber);
            postBody.put("receiverName",receiverName);
            postBody.put("receiverType",receiverType);
            postBody.put("residanceAddr",residenceAddress);
            // The code returned by getRelationshipCode is sent as text here, while the AUD save
            // parses it as an integer.
            postBody.put("senderRelationship",SingXUtilities.getRelationshipCode(relationWithSender,receiverType));
            // A constant mode id shared with the HKD Malaysia save; the Indonesia and Thailand
            // saves use a different constant.
            postBody.put("wireTransferModeId","A96C2FA7-F789-454B-9B57-DBAE60855F15");
            postBody.put("companyRegNo",companyRegNo);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside any try, so a SocketException reaches the caller.
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Identical to addSingaporeRecipientMalaysia except for the HKD base URL and the HKD branch
     * lookup.
     */
    public static boolean addHongKongRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("HKD");
        String baseURL = values.get("baseUrl");
        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","NA");
            postBody.put("bankId",bankId);
            postBody.put("branchCode","NA");
            postBody.put("branchId",getBranchId(bankId,"HKD"));
            postBody.put("businessCategory",businessCategory);
            postBody.put("countryId",countryId);
            postBody.put("customerId","-1");
            postBody.put("nationalityCd",nationalityCd);
            postBody.put("oneTimePassword",OTP);
            postBody.put("phonenumber",phoneNumber);
            postBody.put("receiverName",receiverName);
            postBody.put("receiverType",receiverType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("senderRelationship",SingXUtilities.getRelationshipCode(relationWithSender,receiverType));
            postBody.put("wireTransferModeId","A96C2FA7-F789-454B-9B57-DBAE60855F15");
            postBody.put("companyRegNo",companyRegNo);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Builds an AUD manageReceiver/save body from the contactId cookie, with an empty last name, a
     * trimmed phone number and a numeric relationship code.
     */
    public static boolean addAustraliaRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("AUD");
        String baseURL = values.get("baseUrl");
        String url = baseURL+"manageReceiver/save";
        String  contactId=null;
        // The default handler must be a CookieManager; without a contactId cookie, the parse below
        // throws NumberFormatException.
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        for (HttpCookie cokie :cookies ) {
            if(cokie.getName().equals("contactId")){
                contactId=cokie.getValue();
            }
        }

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","");
            postBody.put("activeStatus",1);
            postBody.put("bankId",Integer.parseInt(bankId));
            postBody.put("branchId",Integer.parseInt(branchId));
            postBody.put("businessCategory","");
            postBody.put("city","");
            postBody.put("state","");
            postBody.put("postalCode","");
            postBody.put("versionId",1);
            postBody.put("contactId",Integer.parseInt(contactId));
            postBody.put("createdBy",contactId);
            postBody.put("countryId",Integer.parseInt(countryId));
            postBody.put("nationalityId",Integer.parseInt(nationalityCd));
            postBody.put("firstName",receiverName);
            postBody.put("lastName","");
            postBody.put("middleName","");
            // Drops the first three characters; for example, "abc5551234" is sent as "5551234". A
            // phoneNumber shorter than three characters throws StringIndexOutOfBoundsException,
            // and null throws NullPointerException; neither is caught here.
            postBody.put("phoneNumber",phoneNumber.substring(3));
            postBody.put("receiverType",receiverType);
            postBody.put("residenceAddress",residenceAddress);
            // The relationship code must parse as an integer, or NumberFormatException leaves the
            // method.
            postBody.put("senderRelationship",Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender,receiverType)));
            postBody.put("wireTransferModeId",0);
            postBody.put("isSwift",0);
            postBody.put("isSwiftEuro",0);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("myrrre",postBody.toString());
        JSONObject object = JSONParser.postStreamWithTokenGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            // True only for a status of exactly 200.
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

   public static boolean addRecipientIndia(String receiverName,String accNumber,String accountType,String residenceAddress,String countryId,String bankId,String branchCode,String branchId,String OTP,String country) throws SocketException {

        // A null country throws NullPointerException from the switch; any unlisted code uses the
        // SGD save.
        switch (country){

            case  "SGD":
                return addSingaporeRecipientIndia(receiverName,accNumber,accountType,residenceAddress,countryId,bankId,
                        branchCode,branchId,OTP,country);
            case  "AUD":
                return addAustraliaRecipientIndia(receiverName,accNumber,accountType,residenceAddress,countryId,bankId,
                        branchCode,branchId,OTP,country);
            case "HKD":
                return addHongKongRecipientIndia(receiverName,accNumber,accountType,residenceAddress,countryId,bankId,
                        branchCode,branchId,OTP,country);
            default:
                return addSingaporeRecipientIndia(receiverName,accNumber,accountType,residenceAddress,countryId,bankId,
                        branchCode,branchId,OTP,country);
        }

   }

    /**
     * accountType is sent under "accountType" with a capital T, unlike the accounttype key of the
     * other AUD saves. nationalityId is 0 and receiverType is fixed to Individual.
     */
    private static boolean addAustraliaRecipientIndia(String receiverName, String accNumber, String accountType, String residenceAddress, String countryId, String bankId, String branchCode, String branchId, String otp, String country) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("AUD");
        String baseURL = values.get("baseUrl");
        String url = baseURL+"manageReceiver/save";
        String  contactId=null;
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        for (HttpCookie cokie :cookies ) {
            if(cokie.getName().equals("contactId")){
                contactId=cokie.getValue();
            }
        }

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accountType",accountType);
            postBody.put("activeStatus",1);
            postBody.put("bankId",Integer.parseInt(bankId));
            postBody.put("branchId",Integer.parseInt(branchId));
            postBody.put("businessCategory","");
            postBody.put("city","");
            postBody.put("state","");
            postBody.put("postalCode","");
            postBody.put("versionId",1);
            // contactId must be present as a cookie and numeric, or NumberFormatException leaves
            // the method.
            postBody.put("contactId",Integer.parseInt(contactId));
            postBody.put("createdBy",contactId);
            postBody.put("countryId",Integer.parseInt(countryId));
            // No nationality argument exists for India, so 0 is sent.
            postBody.put("nationalityId",0);
            postBody.put("firstName",receiverName);
            postBody.put("lastName","");
            postBody.put("middleName","");
            postBody.put("phoneNumber","");
            postBody.put("receiverType","Individual");
            postBody.put("residenceAddress",residenceAddress);
            postBody.put("senderRelationship",0);
            postBody.put("wireTransferModeId",0);
            postBody.put("isSwift",0);
            postBody.put("isSwiftEuro",0);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("idrbuisnesssreqinddd",postBody.toString());
        JSONObject object = JSONParser.postStreamWithTokenGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            // True only for a status of exactly 200.
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * A short body: no nationality, receiver type or relationship, and a fixed wire transfer mode
     * id. branchCode and branchId come from the caller, unlike the Malaysia path, which looks the
     * branch up.
     */
    private static boolean addSingaporeRecipientIndia(String receiverName, String accNumber, String accountType, String residenceAddress, String countryId, String bankId, String branchCode, String branchId, String OTP, String country) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("SGD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("receiverName",receiverName);
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype",accountType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("countryId",countryId);
            postBody.put("bankId",bankId);
            postBody.put("branchCode",branchCode);
            postBody.put("customerId","-1");
            // A constant mode id, also used by the HKD India and Hong Kong saves.
            postBody.put("wireTransferModeId","2106D191-BC45-4529-BCEE-E1C3E555890C");
            postBody.put("oneTimePassword",OTP);
            postBody.put("branchId",branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

            // Outside any try, so a SocketException reaches the caller.
            JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Identical to addSingaporeRecipientIndia except for the HKD base URL.
     */
    private static boolean addHongKongRecipientIndia(String receiverName, String accNumber, String accountType, String residenceAddress, String countryId, String bankId, String branchCode, String branchId, String OTP, String country) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("HKD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("receiverName",receiverName);
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype",accountType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("countryId",countryId);
            postBody.put("bankId",bankId);
            postBody.put("branchCode",branchCode);
            postBody.put("customerId","-1");
            postBody.put("wireTransferModeId","2106D191-BC45-4529-BCEE-E1C3E555890C");
            postBody.put("oneTimePassword",OTP);
            postBody.put("branchId",branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Any code other than exactly "AUD" goes to the SGD save, including "HKD"; a null country
     * throws NullPointerException on equals.
     */
    public static boolean addRecipientHongKong(String receiverName,String accNumber,String countryId,String bankId,String branchCode,String branchId,String OTP,String country) throws SocketException {
        if(country.equals("AUD")){
            return addAustraliaRecipientHonkKong( receiverName, accNumber, countryId, bankId, branchCode, branchId, OTP, country);
        }else {
            return addSingaporeRecipientHonkKong( receiverName, accNumber, countryId, bankId, branchCode, branchId, OTP);
        }

    }

    /**
     * nationalityId is filled from countryId, since there is no nationality argument. The otp and
     * country arguments are not sent.
     */
    private static boolean addAustraliaRecipientHonkKong(String receiverName, String accNo, String countryId, String bankId, String branchCode, String branchId, String otp, String country) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("AUD");
        String baseURL = values.get("baseUrl");
        String url = baseURL+"manageReceiver/save";
        String  contactId=null;
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        for (HttpCookie cokie :cookies ) {
            if(cokie.getName().equals("contactId")){
                contactId=cokie.getValue();
            }
        }

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNo);
            postBody.put("accounttype","");
            postBody.put("activeStatus",1);
            postBody.put("bankId",Integer.parseInt(bankId));
            postBody.put("branchId",Integer.parseInt(branchId));
            postBody.put("businessCategory","");
            postBody.put("city","");
            postBody.put("state","");
            postBody.put("postalCode","");
            postBody.put("versionId",1);
            postBody.put("contactId",Integer.parseInt(contactId));
            postBody.put("createdBy",contactId);
            postBody.put("countryId",Integer.parseInt(countryId));
            // The country id is parsed a second time and sent as the nationality id.
            postBody.put("nationalityId",Integer.parseInt(countryId));
            postBody.put("firstName",receiverName);
            postBody.put("lastName","");
            postBody.put("middleName","");
            postBody.put("phoneNumber","");
            postBody.put("receiverType","Individual");
            postBody.put("residenceAddress","");
            postBody.put("senderRelationship",0);
            postBody.put("wireTransferModeId",0);
            postBody.put("isSwift",0);
            postBody.put("isSwiftEuro",0);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("hkreeee",postBody.toString());
        JSONObject object = JSONParser.postStreamWithTokenGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            // True only for a status of exactly 200.
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * accounttype and residanceAddr are "NA". The rest matches the SGD India save, including its
     * fixed wire transfer mode id.
     */
    private static boolean addSingaporeRecipientHonkKong(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String OTP) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("SGD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("receiverName",receiverName);
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","NA");
            postBody.put("residanceAddr","NA");
            postBody.put("countryId",countryId);
            postBody.put("bankId",bankId);
            postBody.put("branchCode",branchCode);
            postBody.put("customerId","-1");
            postBody.put("wireTransferModeId","2106D191-BC45-4529-BCEE-E1C3E555890C");
            postBody.put("oneTimePassword",OTP);
            postBody.put("branchId",branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside any try, so a SocketException reaches the caller.
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    public static Boolean addRecipientIndonesia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,String country) throws SocketException {
        // A null country throws NullPointerException from the switch. Only the AUD save takes
        // branchId; the others look one up from bankId.
        switch (country){
            case "SGD":
                return addSingaporeRecipientIndonesia(receiverName,accNumber,residenceAddress,countryId,bankId,
                        receiverType,phoneNumber,companyRegNo,nationalityCd,businessCategory,OTP,relationWithSender);
            case "AUD":
                return addAustraliaRecipientIndonesia(receiverName,accNumber,residenceAddress,countryId,bankId,branchId,
                        receiverType,phoneNumber,companyRegNo,nationalityCd,businessCategory,OTP,relationWithSender);
            case "HKD":
              return   addHongKongRecipientIndonesia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber,
                        companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
            default:
                return  addSingaporeRecipientIndonesia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber,
                        companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender) ;
        }

    }

    /**
     * Same body as addSingaporeRecipientMalaysia except for the wire transfer mode constant, which
     * is shared with the Thailand saves.
     */
    public static Boolean addSingaporeRecipientIndonesia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("SGD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","NA");
            postBody.put("bankId",bankId);
            postBody.put("branchCode","NA");
            // Second network call; the first branch of the bank, or "", is sent as branchId.
            postBody.put("branchId",getBranchId(bankId,"SGD"));
            postBody.put("businessCategory",businessCategory);
            postBody.put("countryId",countryId);
            postBody.put("customerId","-1");
            postBody.put("nationalityCd",nationalityCd);
            postBody.put("oneTimePassword",OTP);
            postBody.put("phonenumber",phoneNumber);
            postBody.put("receiverName",receiverName);
            postBody.put("receiverType",receiverType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("senderRelationship",SingXUtilities.getRelationshipCode(relationWithSender,receiverType));
            postBody.put("wireTransferModeId","F480D17E-A995-11E7-9DD1-5CB9017DC195");
            postBody.put("companyRegNo",companyRegNo);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside any try, so a SocketException reaches the caller.
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Identical to addSingaporeRecipientIndonesia except for the HKD base URL and branch lookup.
     */
    public static Boolean addHongKongRecipientIndonesia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("HKD");
        String baseURL = values.get("baseUrl");

        String url = baseURL+"/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","NA");
            postBody.put("bankId",bankId);
            postBody.put("branchCode","NA");
            postBody.put("branchId",getBranchId(bankId,"HKD"));
            postBody.put("businessCategory",businessCategory);
            postBody.put("countryId",countryId);
            postBody.put("customerId","-1");
            postBody.put("nationalityCd",nationalityCd);
            postBody.put("oneTimePassword",OTP);
            postBody.put("phonenumber",phoneNumber);
            postBody.put("receiverName",receiverName);
            postBody.put("receiverType",receiverType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("senderRelationship",SingXUtilities.getRelationshipCode(relationWithSender,receiverType));
            postBody.put("wireTransferModeId","F480D17E-A995-11E7-9DD1-5CB9017DC195");
            postBody.put("companyRegNo",companyRegNo);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    public static Boolean addAustraliaRecipientIndonesia(String receiverName, String accNumber, String residenceAddress,
                                                         String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                         String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                         String relationWithSender) throws SocketException
    {

        // Posts an AUD manageReceiver/save body; status 200 means success.
        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        // The sender's contact id is taken from the session cookie
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            // A missing contactId cookie makes parseInt(null) throw NumberFormatException here,
            // which is not caught.
            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");

            // Drops the first three characters; a phone number shorter than three characters
            // throws StringIndexOutOfBoundsException out of the method.
            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            // getRelationshipCode must return decimal text, or NumberFormatException leaves the
            // method.
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("idrbuisnesssreq", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            // A reply without status is printed and the method returns false.
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }


    public static Boolean addRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                  String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                  String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                  String relationWithSender, boolean isphpcash, String country) throws SocketException
    {


        // isphpcash only matters for SGD and HKD, where it picks one of two wire transfer mode
        // ids; the AUD save does not receive it. A null country throws from the switch.
        switch (country)
        {
            case "AUD":
                return addAustraliaRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            case "HKD":
                return addHongKongRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);

            case "SGD":
                return addSingaporeRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);
            default:
                return addSingaporeRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);

        }

    }

    /**
     * Same body as the SGD Malaysia save, with the wire transfer mode chosen by isphpcash and the
     * branch looked up from bankId.
     */
    public static Boolean addSingaporeRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                           String countryId, String bankId, String receiverType, String phoneNumber,
                                                           String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,
                                                           boolean isphpcash)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");
            // Second network call for the branch id; an empty string is sent if none is found.
            req.put("branchId", getBranchId(bankId, "SGD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            // true selects the first constant and false the second, so no other mode can be sent
            // from here.
            if (isphpcash)
            {
                req.put("wireTransferModeId", "21A15DD0-A994-11E7-9DD1-5CB9017DC195");
            }
            else
            {
                req.put("wireTransferModeId", "75e6ef8b-9bd6-11ea-a4af-588a5a3b3ba7");
            }

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        // Outside any try, so a SocketException reaches the caller.
        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Identical to addSingaporeRecipientPhilippines except for the HKD base URL and branch lookup.
     */
    public static Boolean addHongKongRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                          String countryId, String bankId, String receiverType, String phoneNumber,
                                                          String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,
                                                          boolean isphpcash)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            req.put("branchId", getBranchId(bankId, "HKD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            // Same two-way choice of mode id as the SGD save.
            if (isphpcash)
            {
                req.put("wireTransferModeId", "21A15DD0-A994-11E7-9DD1-5CB9017DC195");
            }
            else
            {
                req.put("wireTransferModeId", "75e6ef8b-9bd6-11ea-a4af-588a5a3b3ba7");
            }

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Same body as the AUD Indonesia save: trimmed phone, numeric relationship code, empty last
     * name, status 200 as success.
     */
    public static Boolean addAustraliaRecipientPhilippines(String receiverName, String accNumber,
                                                           String residenceAddress, String countryId, String bankId, String branchId, String receiverType,
                                                           String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                           String relationWithSender) throws SocketException
    {

        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            // Requires a numeric contactId cookie; otherwise NumberFormatException leaves the
            // method.
            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");
            // Drops the first three characters; shorter input throws
            // StringIndexOutOfBoundsException.
            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("phprequest", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            // A reply without status is printed and gives false.
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }


    public static Boolean addRecipientThailand(String receiverName, String accNumber, String residenceAddress,
                                               String countryId, String bankId, String receiverType, String phoneNumber,
                                               String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                               String relationWithSender, String country, String branchId) throws SocketException
    {
        // branchId comes last in the argument list and is passed only to the AUD save; SGD and HKD
        // look one up from bankId.
        switch (country)
        {
            case "AUD":
                return addAustraliaRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            case "HKD":
                return addHongKongRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);

            case "SGD":
                return addSingaporeRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            default:
                return addSingaporeRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);

        }

    }

    /**
     * Same body as the AUD Indonesia and Philippines saves, posted to the AUD service.
     */
    private static Boolean addAustraliaRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                        String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                        String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {

        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            // Missing or non-numeric contactId throws NumberFormatException out of the method.
            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");

            // Drops the first three characters; a shorter phone number throws
            // StringIndexOutOfBoundsException.
            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("idrbuisnesssreq", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            // True only for a status of exactly 200.
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }

    /**
     * Uses the same fixed wire transfer mode id as the Indonesia saves and looks up the branch id
     * from bankId.
     */
    private static Boolean addSingaporeRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                        String countryId, String bankId, String receiverType, String phoneNumber,
                                                        String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            // Second network call; its SocketException propagates out of this method.
            req.put("branchId", getBranchId(bankId, "SGD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            req.put("wireTransferModeId", "F480D17E-A995-11E7-9DD1-5CB9017DC195");

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        // Outside any try, so a SocketException reaches the caller.
        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Identical to addSingaporeRecipientThiland except for the HKD base URL and branch lookup.
     */
    private static Boolean addHongKongRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                       String countryId, String bankId, String receiverType, String phoneNumber,
                                                       String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            req.put("branchId", getBranchId(bankId, "HKD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            req.put("wireTransferModeId", "F480D17E-A995-11E7-9DD1-5CB9017DC195");

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }


    public static Boolean addRecipientSouthKorea(String receiverName, String receiverLastName, String accountNumber,
                                                 String accounttype, String bankId, String branchCode, String businessCategory, String countryId,
                                                 String customerId, String phonenumber, String receiverType, String residanceAddr,
                                                 String senderRelationship, String wireTransferModeId, String OTP, String country, String branchId) throws SocketException
    {

        // As in getRelationship, the default branch re-checks AUD, which cannot match there, so
        // every other code ends in the SGD save. Only the AUD save receives branchId.
        switch (country)
        {
            case "AUD":
                return addAustreliaReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP, branchId);
            case "HKD":
                return addHongKongReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP);
            case "SGD":
                return addSingaporeReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP);
            default:
                if (country.equals("AUD"))
                {
                    return addAustreliaReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                            branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                            senderRelationship, wireTransferModeId, OTP, branchId);
                }
                else
                {
                    return addSingaporeReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                            branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                            senderRelationship, wireTransferModeId, OTP);
                }

        }

    }


    /**
     * The wire transfer mode argument is not sent, and wireTransferModeId is 0. nationalityId is
     * taken from countryId, and the phone number and senderRelationship are sent as given, without
     * the trimming or integer parsing the Malaysia save uses.
     */
    private static Boolean addAustreliaReceipientSouthKorea(String receiverName, String receiverLastName, String accoutNumber,
                                                            String accounttype, String bankId, String branchCode, String businessCategory, String countryId,
                                                            String customerId, String phonenumberl, String receiverType, String residanceAddr,
                                                            String senderRelationship, String bankwitrasktransfer, String OTP, String branchId) throws SocketException
    {


        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        // Reads the contactId cookie; the last match wins, and none leads to NumberFormatException
        // at the parse below.
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }

        JSONObject req = new JSONObject();
        Boolean success = false;
        try
        {


            req.put("accountNumber", accoutNumber);

            req.put("accounttype", "");

            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));

            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);
            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            // countryId is parsed a second time and sent as nationalityId.
            req.put("nationalityId", Integer.parseInt(countryId));
            req.put("firstName", receiverName);
            req.put("lastName", receiverLastName);
            req.put("middleName", "");
            req.put("phoneNumber", phonenumberl);
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residanceAddr);
            // Sent as the caller's text, not parsed to a number.
            req.put("senderRelationship", senderRelationship);
            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);

            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("krwrequestttt", req.toString());

        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        try
        {
            // Only a status of exactly 200 gives true.
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }
        return success;
    }

    private static Boolean addSingaporeReceipientSouthKorea(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                            String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                            String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {

        // Sends the caller's customerId, relationship and wire transfer mode, with accounttype
        // fixed to "1" and branchId looked up from the bank.
        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("accountNumber", accountNumber);
            // The accounttype argument is not used; the text "1" is always sent.
            request.put("accounttype", "1");
            request.put("bankId", bankId);
            request.put("branchCode", branchCode);
            // Second network call; an empty string is sent if the bank has no readable branch.
            request.put("branchId", getBranchId(bankId, "SGD"));
            request.put("businessCategory", businessCategory);
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", OTP);
            request.put("phonenumber", phonenumber);
            request.put("receiverType", receiverType);
            request.put("residanceAddr", residanceAddr);
            request.put("senderRelationship", senderRelationship);
            request.put("wireTransferModeId", wireTransferModeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside any try, so a SocketException reaches the caller.
        JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    private static Boolean addHongKongReceipientSouthKorea(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                           String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                           String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {

        // Identical to addSingaporeReceipientSouthKorea except for the HKD base URL and branch
        // lookup.
        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("accountNumber", accountNumber);
            request.put("accounttype", "1");
            request.put("bankId", bankId);
            request.put("branchCode", branchCode);
            request.put("branchId", getBranchId(bankId, "HKD"));
            request.put("businessCategory", businessCategory);
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", OTP);
            request.put("phonenumber", phonenumber);
            request.put("receiverType", receiverType);
            request.put("residanceAddr", residanceAddr);
            request.put("senderRelationship", senderRelationship);
            request.put("wireTransferModeId", wireTransferModeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    public static Boolean addRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                              String branchId, String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                              String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP, String country) throws SocketException {
        // A null country throws NullPointerException from the switch. Only the AUD save receives
        // branchId, and any unlisted code uses the SGD save.
        switch (country){
            case "SGD":{
                return addSingaporeRecipientVietnam(receiverName,receiverLastName,accountNumber,accounttype,bankId,branchCode,businessCategory,countryId,customerId,phonenumber,receiverType,residanceAddr,senderRelationship,wireTransferModeId,OTP);
            }
            case "AUD":{
                return addAustraliaRecipientVietnam(receiverName,receiverLastName,accountNumber,accounttype,bankId,branchId,branchCode,businessCategory,countryId,customerId,phonenumber,receiverType,residanceAddr,senderRelationship,wireTransferModeId,OTP);
            }
            case "HKD":{
                return addHongKongRecipientVietnam(receiverName,receiverLastName,accountNumber,accounttype,bankId,branchCode,businessCategory,countryId,customerId,phonenumber,receiverType,residanceAddr,senderRelationship,wireTransferModeId,OTP);
            }
            default:{
                return addSingaporeRecipientVietnam(receiverName,receiverLastName,accountNumber,accounttype,bankId,branchCode,businessCategory,countryId,customerId,phonenumber,receiverType,residanceAddr,senderRelationship,wireTransferModeId,OTP);
            }
        }
    }

    /**
     * Same body as the SGD South Korea save: accounttype "1", branch looked up from bankId, and
     * caller-supplied customer, relationship and mode.
     */
    public static Boolean addSingaporeRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                              String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                              String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException{
        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("accountNumber", accountNumber);
            request.put("accounttype", "1");
            request.put("bankId", bankId);
            request.put("branchCode", branchCode);
            // Second network call whose SocketException propagates out of this method.
            request.put("branchId", getBranchId(bankId, "SGD"));
            request.put("businessCategory", businessCategory);
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", OTP);
            request.put("phonenumber", phonenumber);
            request.put("receiverType", receiverType);
            request.put("residanceAddr", residanceAddr);
            request.put("senderRelationship", senderRelationship);
            request.put("wireTransferModeId", wireTransferModeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Identical to addSingaporeRecipientVietnam except for the HKD base URL and branch lookup.
     */
    public static Boolean addHongKongRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                              String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                              String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException{
        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("accountNumber", accountNumber);
            request.put("accounttype", "1");
            request.put("bankId", bankId);
            request.put("branchCode", branchCode);
            request.put("branchId", getBranchId(bankId, "HKD"));
            request.put("businessCategory", businessCategory);
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", OTP);
            request.put("phonenumber", phonenumber);
            request.put("receiverType", receiverType);
            request.put("residanceAddr", residanceAddr);
            request.put("senderRelationship", senderRelationship);
            request.put("wireTransferModeId", wireTransferModeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Like the AUD South Korea save, nationalityId comes from countryId. Unlike it, the phone
     * number loses its first three characters and the last name is sent empty.
     */
    public static Boolean addAustraliaRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                String branchId, String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {
        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for(HttpCookie cookie:manager.getCookieStore().getCookies()){
            if(cookie.getName().equals("contactId")){
                contactId = cookie.getValue();
            }
        }
        JSONObject request = new JSONObject();
        boolean result = false;
        try{
            request.put("accountNumber",accountNumber);
            request.put("accounttype","");
            request.put("activeStatus",1);
            request.put("bankId",Integer.parseInt(bankId));
            request.put("branchId",Integer.parseInt(branchId));
            request.put("businessCategory","");
            request.put("city","");
            request.put("state","");
            request.put("postalCode","");
            request.put("versionId",1);
            // A missing or non-numeric contactId cookie throws NumberFormatException out of the
            // method.
            request.put("contactId",Integer.parseInt(contactId));
            request.put("createdBy",contactId);
            request.put("countryId",Integer.parseInt(countryId));
            request.put("nationalityId", Integer.parseInt(countryId));
            request.put("firstName",receiverName);
            request.put("lastName","");
            request.put("middleName","");
            // Drops the first three characters; shorter input throws
            // StringIndexOutOfBoundsException, which is not caught.
            request.put("phoneNumber",phonenumber.substring(3));
            request.put("receiverType",receiverType);
            request.put("residenceAddress",residanceAddr);
            request.put("senderRelationship",senderRelationship);
            request.put("wireTransferModeId",0);
            request.put("isSwift",0);
            request.put("isSwiftEuro",0);
        }catch (JSONException e){e.printStackTrace();}

        Log.v("vnddrequestttt",request.toString());
        JSONObject response = JSONParser.postStreamWithTokenGetInnerJSONObject(url,request.toString());

        try {
            // result becomes true only for a status of exactly 200.
            if(response.getInt("status") == 200) {
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Boolean addRecipientBangladesh(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId,
                                                 String branchCode, String accountType, String relationWithSender, String OTP, String country) throws SocketException{
        // No currency switch: the code picks the base URL, and the /secure save path is used for
        // every code, AUD included. accountType must be non-null because it is upper-cased.
        HashMap baseURl = SingXUtilities.getBaseURL(country);
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber",accNumber);
            // Upper-cased with the default locale before sending, for example "savings" becomes
            // "SAVINGS".
            request.put("accounttype",accountType.toUpperCase());
            request.put("bankId",bankId);
            request.put("branchCode",branchCode);
            request.put("branchId",branchId);
            request.put("countryId",countryId);
            request.put("customerId","-1");
            request.put("oneTimePassword",OTP);
            request.put("receiverName",receiverName);
            request.put("receiverType","Individual");
            request.put("residanceAddr",residenceAddress);
            request.put("senderRelationship",relationWithSender);
            // A fixed mode id, the same constant the Philippines saves send when isphpcash is
            // true.
            request.put("wireTransferModeId","21A15DD0-A994-11E7-9DD1-5CB9017DC195");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside any try, so a SocketException reaches the caller.
        JSONObject response = JSONParser.postStreamGetInnerJSONObject((String) baseURl.get("baseUrl") + "/secure/RecceiverAccount/save", request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean addRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                       String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                       String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                       String companyRegNo, String iban, String country) throws SocketException{
        // A null country throws NullPointerException from the switch; any unlisted code uses the
        // SGD save.
        switch (country){
            case "SGD":{
                return addSingaporeRecipientChina(accountNumber,accounttype,bankId,countryId,customerId,oneTimePassword,phonenumber,
                        receiverLastName,receiverName,residanceAddr,senderRelationship,wireTransferModeId,businessCategory,companyRegNo,iban);
            }
            case "HKD":{
                return addHongKongRecipientChina(accountNumber,accounttype,bankId,countryId,customerId,oneTimePassword,phonenumber,
                        receiverLastName,receiverName,residanceAddr,senderRelationship,wireTransferModeId,businessCategory,companyRegNo,iban);
            }
            case "AUD":{
                return addAustreliaRecipientChina(accountNumber,accounttype,bankId,countryId,customerId,oneTimePassword,phonenumber,
                        receiverLastName,receiverName,residanceAddr,senderRelationship,wireTransferModeId,businessCategory,companyRegNo,iban);
            }
            default:{
                return addSingaporeRecipientChina(accountNumber,accounttype,bankId,countryId,customerId,oneTimePassword,phonenumber,
                        receiverLastName,receiverName,residanceAddr,senderRelationship,wireTransferModeId,businessCategory,companyRegNo,iban);
            }
        }
    }

    /**
     * branchId is parsed from customerId, nationalityId and receiverType are empty strings, and
     * the iban argument is sent as swiftCode. The otp argument is not sent.
     */
    private static boolean addAustreliaRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                 String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                 String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                 String companyRegNo, String iban) throws SocketException{
        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        // The last contactId cookie wins; without one, the parse below throws
        // NumberFormatException.
        for(HttpCookie cookie:manager.getCookieStore().getCookies()){
            if(cookie.getName().equals("contactId")){
                contactId = cookie.getValue();
            }
        }
        JSONObject request = new JSONObject();
        boolean result = false;
        try{
            request.put("accountNumber",accountNumber);
            request.put("accounttype","");
            request.put("activeStatus",1);
            request.put("bankId",Integer.parseInt(bankId));
            request.put("branchCode","");
            // The value the caller passes as customerId must be a decimal integer, because it
            // becomes branchId.
            request.put("branchId",Integer.parseInt(customerId));
            request.put("businessCategory","");
            request.put("city","");
            request.put("versionId",1);
            request.put("contactId",Integer.parseInt(contactId));
            request.put("createdBy",contactId);
            request.put("countryId",Integer.parseInt(countryId));
            request.put("nationalityId","");
            request.put("firstName",receiverName);
            request.put("lastName",receiverLastName);
            request.put("middleName","");
            request.put("receiverType","");
            request.put("residenceAddress","");
            request.put("wireTransferModeId",0);
            request.put("isSwift",0);
            request.put("isSwiftEuro",0);
            // The iban argument travels as swiftCode on this path.
            request.put("swiftCode",iban);
        }catch (JSONException e){e.printStackTrace();}

        Log.v("chinareqqquesttt",request.toString());
        JSONObject response = JSONParser.postStreamWithTokenGetInnerJSONObject(url,request.toString());

        try {
            // result becomes true only for a status of exactly 200.
            if(response.getInt("status") == 200) {
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }
    /**
     * A failing branch lookup only drops branchId from the body, and a failing post makes the
     * method return false. The method declares no SocketException because both network calls sit
     * inside catch (Exception).
     */
    private static boolean addSingaporeRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                 String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                 String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                 String companyRegNo, String iban) {
        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber", accountNumber);
            // accounttype is upper-cased, so it must be non-null.
            request.put("accounttype", accounttype.toUpperCase());
            request.put("bankId", bankId);

            // Catching Exception also catches SocketException from getBranchId, leaving the
            // branchId key absent while the rest of the body is built.
            try {
                request.put("branchId", getBranchId(bankId, "SGD"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", oneTimePassword);
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("residanceAddr", residanceAddr);
            request.put("wireTransferModeId", wireTransferModeId);

            request.put("phonenumber", phonenumber);
            request.put("senderRelationship", senderRelationship);
            request.put("companyRegNo", companyRegNo);
            request.put("iban", iban);
            request.put("businessCategory", businessCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject response = null;
        // Any exception from the post is logged and the save is reported as failed.
        try {
            response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        boolean success = false;
        try {
            // A reply without response or success is printed and reported as false.
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    private static boolean addHongKongRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                    String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                    String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                    String companyRegNo, String iban) {
        // Identical to addSingaporeRecipientChina except for the HKD base URL and branch lookup.
        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber", accountNumber);
            request.put("accounttype", accounttype.toUpperCase());
            request.put("bankId", bankId);
            // As in the SGD variant, any failure of the branch lookup only leaves branchId out of
            // the body.
            try {
                request.put("branchId", getBranchId(bankId, "HKD"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.put("countryId", countryId);
            request.put("customerId", customerId);
            request.put("oneTimePassword", oneTimePassword);
            request.put("receiverName", receiverName);
            request.put("receiverLastName", receiverLastName);
            request.put("residanceAddr", residanceAddr);
            request.put("wireTransferModeId", wireTransferModeId);
            request.put("phonenumber", phonenumber);
            request.put("senderRelationship", senderRelationship);
            request.put("companyRegNo", companyRegNo);
            request.put("iban", iban);
            request.put("businessCategory", businessCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject response = null;
        // Any exception from the post makes the save report false instead of propagating.
        try {
            response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }


    public static boolean addSriLankaIndividualRec(
            String receiverName,
            String accountNumber,
            String accounttype,
            String residanceAddr,
            String countryId,
            String bankId,
            String branchCode,
            String customerId,
            String wireTransferModeId,
            String oneTimePassword,
            String branchId,
            String businessCategory,
            String nationalityCd,
            String phonenumber,
            String receiverType,
            String senderRelationship,
            String country) throws SocketException{
        // Only "AUD" goes to the AUD save; every other code, HKD included, uses the SGD save. A
        // null country throws NullPointerException on equals.
        if(country.equals("AUD")) {
            return addAustraliaSriLankaIndividualRec(receiverName, accountNumber, accounttype, residanceAddr, countryId, bankId, branchCode,
                    customerId, wireTransferModeId, oneTimePassword, branchId, businessCategory, nationalityCd, phonenumber, receiverType, senderRelationship);
        }else{
                return addSingaporeSriLankaIndividualRec(receiverName,accountNumber,accounttype,residanceAddr,countryId,bankId,branchCode,customerId,
                        wireTransferModeId,oneTimePassword,branchId,businessCategory,nationalityCd,phonenumber,receiverType,senderRelationship);
        }
    }

    /**
     * The country argument is ignored; this always calls the AUD save below.
     */
    public static boolean addAusRec(String receiverName, String accountNumber,
			String accounttype, String residanceAddr, String countryId,
			String bankId, String branchCode, String customerId,
			String wireTransferModeId, String oneTimePassword, String branchId,
                String businessCategory, String nationalityCd, String phonenumber,
			String receiverType, String senderRelationship, String country, String lastname) throws SocketException {
        return addAustraliaNepalRec(receiverName, accountNumber, accounttype, residanceAddr, countryId,
                bankId, branchCode, customerId, wireTransferModeId, oneTimePassword,
                branchId, businessCategory, nationalityCd, phonenumber, receiverType,
                senderRelationship, lastname);
	}

    /**
     * branchId is parsed from branchCode, not from the branchId argument. lastName is sent empty
     * rather than as the lastname argument, receiverType is fixed to Individual, and the phone
     * number is sent whole.
     */
    private static boolean addAustraliaNepalRec(String receiverName,
                                                String accountNumber, String accounttype, String residanceAddr,
                                                String countryId, String bankId, String branchCode, String customerId,
                                                String wireTransferModeId, String oneTimePassword, String branchId,
                                                String businessCategory, String nationalityCd, String phonenumber,
                                                String receiverType, String senderRelationship, String lastname)
            throws SocketException {


        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";


        String contactID = null;
        ;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // The last contactId cookie in the default store wins; none leads to NumberFormatException
        // at the parse below.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactID = cookie.getValue();
            }
        }


        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            // branchCode must be a decimal integer, because it is what becomes branchId here.
            recParmas.put("branchId", Integer.parseInt(branchCode));
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            recParmas.put("nationalityId", Integer.parseInt(nationalityCd));
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            // Not trimmed, unlike the AUD Sri Lanka individual save, which drops the first three
            // characters.
            recParmas.put("phoneNumber", phonenumber);
            recParmas.put("receiverType", "Individual");
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", senderRelationship);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.v("nprrreeqqqqq", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // Only a status of exactly 200 gives true.
            int status = json.getInt("status");
            if (status == 200)
                v = true;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * SGD save with every field the caller supplies. accounttype is upper-cased, so it must be
     * non-null.
     */
    public static boolean addSingaporeSriLankaIndividualRec(String receiverName,
                                                            String accountNumber, String accounttype, String residanceAddr,
                                                            String countryId, String bankId, String branchCode, String customerId,
                                                            String wireTransferModeId, String oneTimePassword, String branchId,
                                                            String businessCategory, String nationalityCd, String phonenumber,
                                                            String receiverType, String senderRelationship) {

        String baseURL = (String) SingXUtilities.getBaseURL("SGD").get(
                "baseUrl");

        String url = baseURL + "/secure/RecceiverAccount/save";

        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", accounttype.toUpperCase());
            recParmas.put("bankId", bankId);
            recParmas.put("branchCode", branchCode);
            recParmas.put("branchId", branchId);
            recParmas.put("countryId", countryId);
            // customerId is put twice, and JSONObject.put replaces, so the customerId argument is
            // sent rather than "-1".
            recParmas.put("customerId", "-1");
            recParmas.put("oneTimePassword", oneTimePassword);
            recParmas.put("receiverName", receiverName);
            recParmas.put("residanceAddr", residanceAddr);
            recParmas.put("wireTransferModeId", wireTransferModeId);
            recParmas.put("customerId", customerId);
            recParmas.put("businessCategory", businessCategory);
            recParmas.put("phonenumber", phonenumber);
            recParmas.put("nationalityCd", nationalityCd);
            recParmas.put("receiverType", receiverType);
            recParmas.put("senderRelationship", senderRelationship);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        JSONObject json = null;
        // Any exception from the post is caught, and the save is then reported as failed.
        try {
            json = JSONParser.postStreamGetInnerJSONObject(url,
                    recParmas.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


        boolean v = false;

        // A reply lacking the response object or its success flag yields false.
        try {
            // The response object is read first, so a reply without it also gives false.
            v = json.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * nationalityId is sent as the caller's text, not parsed. phoneNumber and senderRelationship
     * are 0, bankcode goes under swiftCode, and branchCode is sent alongside the numeric branchId.
     */
    public static boolean addAustraliaSouthAfricaIndividualRec(String receiverName,
                                                         String accountNumber, String accounttype, String residanceAddr,
                                                         String countryId, String bankId, String branchCode, String customerId,
                                                         String wireTransferModeId, String oneTimePassword, String branchId,
                                                         String businessCategory, String nationalityCd, String phonenumber,
                                                         String receiverType, String senderRelationship, String bankcode) throws SocketException {


        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";


        String contactID = null;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // The last contactId cookie wins; without one, the parse below throws
        // NumberFormatException.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactID = cookie.getValue();
            }
        }


        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);

            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchId));
            recParmas.put("branchCode", branchCode);
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            // Not parsed, unlike the other AUD saves, so any text is accepted here.
            recParmas.put("nationalityId", nationalityCd);
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            recParmas.put("phoneNumber", 0);
            recParmas.put("receiverType", receiverType);
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", 0);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);
            // The bank code argument is what the service receives as swiftCode.
            recParmas.put("swiftCode", bankcode);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.v("ZARINNreee", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // Only a status of exactly 200 gives true.
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            // The inner try only wraps printing the trace; the result is false either way.
            try {
                e.printStackTrace();
            }catch (Exception E) {
                E.printStackTrace();
            }
        }

        return v;

    }

    /**
     * Same body as the AUD Sri Lanka business save except that receiverType is the caller's value
     * instead of "Business".
     */
    public static boolean addAustraliaSriLankaIndividualRec(String receiverName,
                                                      String accountNumber, String accounttype, String residanceAddr,
                                                      String countryId, String bankId, String branchCode, String customerId,
                                                      String wireTransferModeId, String oneTimePassword, String branchId,
                                                      String businessCategory, String nationalityCd, String phonenumber,
                                                      String receiverType, String senderRelationship) throws SocketException {


        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";

        String contactID = null;;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        for (HttpCookie cookie : cookies) {
            // Without a contactId cookie, contactID stays null and parseInt throws
            // NumberFormatException below.
            if(cookie.getName().equals("contactId")){
                contactID = cookie.getValue();
            }
        }
        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchId));
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            recParmas.put("nationalityId", Integer.parseInt(nationalityCd));
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            // Drops the first three characters; a shorter phone number throws
            // StringIndexOutOfBoundsException out of the method.
            recParmas.put("phoneNumber", phonenumber.substring(3));
            recParmas.put("receiverType", receiverType);
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", senderRelationship);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.v("nbnbnbnindlkr", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // True only for a status of exactly 200.
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    public static boolean addSriLankaBusinessRec(String receiverName,
                                                 String accountNumber, String accounttype, String residanceAddr,
                                                 String countryId, String bankId, String branchCode, String customerId,
                                                 String wireTransferModeId, String oneTimePassword, String branchId,
                                                 String businessCategory, String nationalityCd, String phonenumber,
                                                 String receiverType, String senderRelationship, String companyRegNo
            , String country) throws SocketException {

        // Only "AUD" goes to the AUD save, which does not receive companyRegNo; every other code
        // uses the SGD save, which does.
        if(country.equals("AUD"))
            return addAustraliaSriLankaBuisnessRec(receiverName, accountNumber, accounttype, residanceAddr,
                    countryId, bankId, branchCode, customerId, wireTransferModeId, oneTimePassword,
                    branchId, businessCategory, nationalityCd, phonenumber, receiverType,
                    senderRelationship);
        else
            return addSingaporeSriLankaBuisnessRec(receiverName, accountNumber,
                    accounttype, residanceAddr, countryId, bankId, branchCode,
                    customerId, wireTransferModeId, oneTimePassword, branchId,
                    businessCategory, nationalityCd, phonenumber, receiverType,
                    senderRelationship, companyRegNo);

    }

    /**
     * Same body as addAustraliaSriLankaIndividualRec, with receiverType fixed to "Business".
     */
    private static boolean addAustraliaSriLankaBuisnessRec(String receiverName,
                                                           String accountNumber, String accounttype, String residanceAddr,
                                                           String countryId, String bankId, String branchCode, String customerId,
                                                           String wireTransferModeId, String oneTimePassword, String branchId,
                                                           String businessCategory, String nationalityCd, String phonenumber,
                                                           String receiverType, String senderRelationship) throws SocketException {

        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";

        String contactID = null;;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // The last contactId cookie wins; none leads to NumberFormatException at the parse below.
        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("contactId")){
                contactID = cookie.getValue();
            }
        }


        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchId));
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            recParmas.put("nationalityId", Integer.parseInt(nationalityCd));
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            // Drops the first three characters; shorter input throws
            // StringIndexOutOfBoundsException, which is not caught.
            recParmas.put("phoneNumber", phonenumber.substring(3));
            // Always "Business", whatever receiverType holds.
            recParmas.put("receiverType", "Business");
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", senderRelationship);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }


        Log.v("lkrbuisnessreq", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // True only for a status of exactly 200.
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Same body as addAustraliaSouthAfricaIndividualRec with receiverType fixed to "Business";
     * companyRegNo and the phone number are not sent.
     */
    public static boolean addAusSouthAfricaBusinessRec(String receiverName,
                                                       String accountNumber, String accounttype, String residanceAddr,
                                                       String countryId, String bankId, String branchCode, String customerId,
                                                       String wireTransferModeId, String oneTimePassword, String branchId,
                                                       String businessCategory, String nationalityCd, String phonenumber,
                                                       String receiverType, String senderRelationship, String companyRegNo, String bankCode)
            throws SocketException {

        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";

        String contactID = null;;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // The last contactId cookie wins; without one, parseInt throws NumberFormatException
        // below.
        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("contactId")){
                contactID = cookie.getValue();
            }
        }

        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);

            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchId));
            recParmas.put("branchCode", branchCode);
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            // Sent as text, as in the individual South Africa save.
            recParmas.put("nationalityId", nationalityCd);
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            recParmas.put("phoneNumber", 0);
            recParmas.put("receiverType", "Business");
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", 0);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);
            // bankCode is what the service receives as swiftCode.
            recParmas.put("swiftCode", bankCode);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }


        Log.v("lkrbuisnessreq", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // Only a status of exactly 200 gives true.
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * SGD save body with companyRegNo added to the fields of the individual variant.
     */
    private static boolean addSingaporeSriLankaBuisnessRec(String receiverName,
                                                           String accountNumber, String accounttype, String residanceAddr,
                                                           String countryId, String bankId, String branchCode, String customerId,
                                                           String wireTransferModeId, String oneTimePassword, String branchId,
                                                           String businessCategory, String nationalityCd, String phonenumber,
                                                           String receiverType, String senderRelationship, String companyRegNo) {


        String baseURL = (String) SingXUtilities.getBaseURL("SGD").get(
                "baseUrl");

        String url = baseURL + "/secure/RecceiverAccount/save";

        JSONObject recParmas = new JSONObject();

        try {

            // accounttype is upper-cased, so it must be non-null, and customerId is put twice,
            // with the argument replacing "-1".
            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", accounttype.toUpperCase());
            recParmas.put("bankId", bankId);
            recParmas.put("branchCode", branchCode);
            recParmas.put("branchId", branchId);
            recParmas.put("countryId", countryId);
            recParmas.put("customerId", "-1");
            recParmas.put("oneTimePassword", oneTimePassword);
            recParmas.put("receiverName", receiverName);
            recParmas.put("residanceAddr", residanceAddr);
            recParmas.put("wireTransferModeId", wireTransferModeId);
            recParmas.put("customerId", customerId);
            recParmas.put("businessCategory", businessCategory);
            recParmas.put("phonenumber", phonenumber);
            recParmas.put("nationalityCd", nationalityCd);
            recParmas.put("receiverType", receiverType);
            recParmas.put("senderRelationship", senderRelationship);
            recParmas.put("companyRegNo", companyRegNo);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        JSONObject json = null;
        try {
            json = JSONParser.postStreamGetInnerJSONObject(url,
                    recParmas.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean v = false;

        try {
            // A reply without response or success is printed and reported as false.
            v = json.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }

    public static boolean addRecipientSingapore(String accountNumber, String accounttype, String bankId,
                                                String branchCode, String countryId, String customerId,
                                                String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr
            , String country, String branchId) throws SocketException {

        // Only the AUD save uses branchId; the SGD and HKD saves look one up from bankId. A null
        // country throws from the switch.
        switch (country) {
            case "SGD":
                return addSingaporeRec(accountNumber, accounttype, bankId, branchCode, countryId, customerId,
                        wireTransferModeId, oneTimePassword, receiverName, residanceAddr);
            case "AUD":
                return addAustraliaSingaporeRec(accountNumber, accounttype, bankId, branchCode, countryId, customerId,
                        wireTransferModeId, oneTimePassword, receiverName, residanceAddr, branchId);
            case "HKD":
                return addHongKongRec(accountNumber, accounttype, bankId, branchCode, countryId, customerId,
                        wireTransferModeId, oneTimePassword, receiverName, residanceAddr);
            default:
                return addSingaporeRec(accountNumber, accounttype, bankId, branchCode, countryId, customerId,
                        wireTransferModeId, oneTimePassword, receiverName, residanceAddr);
        }

    }

    /**
     * countryId is sent as a fixed number, and the countryId argument is ignored. The accounttype,
     * oneTimePassword and wireTransferModeId arguments are not sent either.
     */
    private static boolean addAustraliaSingaporeRec(String accountNumber, String accounttype, String bankId,
                                                    String branchCode, String countryId, String customerId,
                                                    String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr,
                                                    String branchId) throws SocketException {
        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get(
                "baseUrl");

        String url = baseURL + "manageReceiver/save";

        String contactID = null;;

        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // The last contactId cookie wins; without one, the parse below throws
        // NumberFormatException.
        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("contactId")){
                contactID = cookie.getValue();
            }
        }

        JSONObject recParmas = new JSONObject();

        try {

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchId));
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            // A constant number, not derived from any argument.
            recParmas.put("countryId", 10000191);
            recParmas.put("nationalityId", 0);
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            recParmas.put("phoneNumber", "");
            recParmas.put("receiverType", "Individual");
            recParmas.put("residenceAddress", residanceAddr);
            recParmas.put("senderRelationship", 0);
            recParmas.put("wireTransferModeId", 0);
            recParmas.put("isSwift", 0);
            recParmas.put("isSwiftEuro", 0);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.v("aussingaporereq", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        boolean v = false;
        try {
            // Only a status of exactly 200 gives true.
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Sends the caller's account, bank, branch code and address with a branch id looked up from
     * bankId; accounttype is upper-cased and must be non-null.
     */
    private static boolean addSingaporeRec(String accountNumber, String accounttype, String bankId, String branchCode, String countryId, String customerId, String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr) throws SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("SGD");
        String url = baseUrlCountry.get("baseUrl") + "/secure/RecceiverAccount/save";

        JSONObject recipientVal = new JSONObject();

        try {
            recipientVal.put("accountNumber", accountNumber);
            recipientVal.put("accounttype", accounttype.toUpperCase());
            recipientVal.put("bankId", bankId);
            recipientVal.put("branchCode", branchCode);
            // Second network call; its SocketException propagates, and "" is sent when no branch
            // is found.
            recipientVal.put("branchId", getBranchId(bankId, "SGD"));
            recipientVal.put("countryId", countryId);
            // the service is sent a fixed customer id and wire transfer mode, not the passed ones
            recipientVal.put("customerId", "-1");
            recipientVal.put("oneTimePassword", oneTimePassword);
            recipientVal.put("receiverName", receiverName);
            recipientVal.put("residanceAddr", residanceAddr);
            recipientVal.put("wireTransferModeId", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside any try, so a SocketException reaches the caller.
        JSONObject jsonRespSave = JSONParser.postStreamGetInnerJSONObject(url, recipientVal.toString());
        boolean saved = false;
        try {
            saved = jsonRespSave.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return saved;

    }

    /**
     * Identical to addSingaporeRec except for the HKD base URL and branch lookup.
     */
    private static boolean addHongKongRec(String accountNumber, String accounttype, String bankId, String branchCode, String countryId, String customerId, String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr) throws SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("HKD");
        String url = baseUrlCountry.get("baseUrl") + "/secure/RecceiverAccount/save";

        JSONObject recipientVal = new JSONObject();

        try {
            recipientVal.put("accountNumber", accountNumber);
            recipientVal.put("accounttype", accounttype.toUpperCase());
            recipientVal.put("bankId", bankId);
            recipientVal.put("branchCode", branchCode);
            recipientVal.put("branchId", getBranchId(bankId, "HKD"));
            recipientVal.put("countryId", countryId);
            // the service is sent a fixed customer id and wire transfer mode, not the passed ones
            recipientVal.put("customerId", "-1");
            recipientVal.put("oneTimePassword", oneTimePassword);
            recipientVal.put("receiverName", receiverName);
            recipientVal.put("residanceAddr", residanceAddr);
            recipientVal.put("wireTransferModeId", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonRespSave = JSONParser.postStreamGetInnerJSONObject(url, recipientVal.toString());
        boolean saved = false;
        try {
            saved = jsonRespSave.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return saved;

    }

    /**
     * Posts {findKey: bankID} to BankBranch/findByBankId on the given currency's base URL and
     * returns the branchId of the first entry. It returns "" when the reply lacks response or
     * data, when data is empty (getJSONObject(0) then throws JSONException), or when that entry
     * has no branchId.
     */
    public static String getBranchId(String bankID, String country) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByBankId";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("findKey", bankID);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String branchId = "";
        try {
            // A SocketException from the post is not caught and reaches the caller and, through
            // it, every save that builds its body with this lookup.
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            JSONArray accValues = responseObj.getJSONArray("data");
            // Only the first branch is used, so for a bank with several branches the result
            // depends on the order the server returns them in.
            JSONObject accellaVal = accValues.getJSONObject(0);
            branchId = accellaVal.getString("branchId");
            Log.e("BranchId", branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return branchId;
    }

    /**
     * Searches by SWIFT code with a fixed countryId. data is read as a positional array, not an
     * object: index 0 is the branch name, 1 the bank name, 2 the bank id and 4 the branch id,
     * while index 3 is not read.
     */
    public static ModelAddRecipient findBySWIFTCode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findBySWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);
            // A constant, not an argument, so every call searches the same country.
            findkeyVal.put("countryId", "56C0C32B-D581-4713-869F-DA6C89C74591");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            // Empty data becomes BankDetailException; it is thrown inside the try but is not a
            // JSONException, so it propagates unchanged.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply without response or data is reported the same way as no match.
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        // If data has fewer than five elements, getString throws at the first missing index and
        // the map keeps the fields put before it. For example, four elements give bankName,
        // branchName and bankId but no branchId.
        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Same positional read as findBySWIFTCode, but the countryId comes from the caller and the
     * path is findByCANBankBranchCode.
     */
    public static ModelAddRecipient findBySWIFTCodeCAD(String reccountryid, String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByCANBankBranchCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("countryId", reccountryid);
            findkeyVal.put("branchCode", IFSC);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            if (responseObj.getJSONArray("data").length() == 0) {
                // Empty data becomes BankDetailException, which propagates past the JSONException
                // catch.
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            // Positions as in findBySWIFTCode; a short array leaves the later keys out of the map.
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Sends the SWIFT code as branchCode together with the IBAN and no country id, and reads the
     * reply by position as findBySWIFTCode does.
     */
    public static ModelAddRecipient findByIBANSWIFTCode(String IFSC, String IENNumber, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByIBANSWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);
            findkeyVal.put("iban", IENNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            // No match becomes BankDetailException, and a malformed reply does too through the
            // catch below.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Sends only the sort code, under branchCode, and reads the reply by position as
     * findBySWIFTCode does.
     */
    public static ModelAddRecipient findBySORTCode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findBySORTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            // Empty data becomes BankDetailException, which propagates to the caller.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Sends only the ABA code, under branchCode, and reads the reply by position as
     * findBySWIFTCode does.
     */
    public static ModelAddRecipient findByABACode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByABACode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            // Empty data becomes BankDetailException, which propagates to the caller.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Searches by SWIFT code with a fixed countryId, like findBySWIFTCode, on the
     * findByUSSWIFTCode path; the result map is created before the request.
     */
    public static ModelAddRecipient findByUSSwiftCode(String USSwift, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByUSSWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", USSwift);
            // A constant country id, so the lookup is always for the same country.
            findkeyVal.put("countryId", "AEC2262E-63ED-4F80-A491-C9EE4BFFB903");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");


            Log.e("response", responseObj.toString());


            // Empty data becomes BankDetailException; a reply without response or data does too,
            // through the catch.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }


        try {
            // Positions as in findBySWIFTCode; a short array leaves the later keys out of the map.
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * AUD lookup that reads fields straight from a flat reply. There is no empty check, so a reply
     * without branchId yields an empty map rather than BankDetailException, even though that
     * exception is declared.
     */
    public static ModelAddRecipient findByUSSwiftCodeAus(String USSwift, String countrId) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByUSSSwiftCode";

        JSONObject responseObj = new JSONObject();

        JSONObject findValues = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("swiftCode", USSwift);
            // countrId must be a decimal integer; Integer.parseInt otherwise throws
            // NumberFormatException, which the JSONException catch does not handle.
            findkeyVal.put("countryId", Integer.parseInt(countrId));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("responseeeifsc", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // branchAddress is stored under address and swiftCode under receiverSwiftcode. A
            // missing field stops the copy there, keeping the fields already put.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("receiverSwiftcode", responseObj.getString("swiftCode"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Sends the routing code under "code" and reads the same flat fields as findByUSSwiftCodeAus,
     * including the SWIFT code.
     */
    public static ModelAddRecipient findByACHCodeAus(String achCode) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByRoutingNumber";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("code", achCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("achhre", findkeyVal.toString());
        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("achreess", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // A missing field stops the copy, so the map may hold only the fields before it.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("receiverSwiftcode", responseObj.getString("swiftCode"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * firstVal is sent as swiftCode and secondVal as branchCode. The result has the four branch
     * and bank fields but no SWIFT code.
     */
    public static ModelAddRecipient findByCanadaBranchCodeAus(String firstVal, String secondVal) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByCADBankBranchCode";

        JSONObject responseObj = new JSONObject();

        JSONObject findValues = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("swiftCode", firstVal);
            findkeyVal.put("branchCode", secondVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("respoconada", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // A missing field stops the copy at that point; there is no BankDetailException for an
            // empty reply.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Sends the IBAN and SWIFT code to the AUD IBAN lookup and copies the same four fields as
     * findByCanadaBranchCodeAus.
     */
    public static ModelAddRecipient findByIbanSwiftCodeAus(String swiftCode, String iban) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByIBANSWIFTCode";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("iban", iban);
            findkeyVal.put("swiftCode", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("respoconada", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // A missing field stops the copy, leaving the earlier fields in the map.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    // Upper-cases the first letter of every word and lower-cases the rest of it.
    public static String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        // Runs of ASCII letters are the words; digits, spaces and punctuation split them and pass
        // through unchanged. For example, "FIRST-SAMPLE bank 2" becomes "First-Sample Bank 2".
        // Accented letters fall outside [a-z] and also split words.
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            // The replacement text contains only letters, so it has no $ or backslash that
            // appendReplacement would treat specially.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        // appendTail adds the text after the last word, so trailing digits or punctuation survive.
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Makes two AUD requests. The first fills six branch fields from a flat reply, and the second
     * looks up the bank name by the bankId just read and stores the reply's message text as
     * bankName.
     */
    public static ModelAddRecipient findByIFSCCodeAus(String IFSCCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/getIfscdetails";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("ifscCode", IFSCCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("responseeeifsc", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // A missing field stops the copy there, but the second request below still runs.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // the bank name comes from a second lookup by bank id
        String urlPath1 = "bank/getBankNameById";
        String url3 = baseUrlCountry.get("baseUrl") + urlPath1;


        JSONObject findkeyVal1 = new JSONObject();

        try {
            // If the first reply lacked bankId, the JSONException here leaves the body empty and
            // the name lookup is sent as {}.
            findkeyVal1.put("bankId", responseObj.getString("bankId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Also outside any try, so a SocketException from the second request reaches the caller
        // after the branch fields were read.
        JSONObject responseOne = JSONParser.postStreamWithTokenGetInnerJSONObject(url3, findkeyVal1.toString());
        try {
            // The bank name is read from message, not from a bankName field, and is left out if
            // message is missing.
            accountFind.put("bankName", responseOne.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("vvcccccc", responseOne.toString());

        return accountFind;

    }

    /**
     * A single AUD request whose flat reply includes bankName, so no second lookup is needed,
     * unlike findByIFSCCodeAus.
     */
    public static ModelAddRecipient getSortCodeDetailsAus(String SortCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/getSortCodeDetails";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("code", SortCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("sortcodeeresponse", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // Seven fields are copied in order; a missing one stops the copy, and bankName, being
            // last, is the first to be lost.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));
            accountFind.put("bankName", responseObj.getString("bankName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return accountFind;

    }


    /**
     * Sends bankCode and branchCode to the AUD Hong Kong branch lookup and copies the same seven
     * flat fields as getSortCodeDetailsAus.
     */
    public static ModelAddRecipient getBankBranchCodeDetailsHKAus(String bankcode, String bankBranchCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/findByHKBankBranchCode";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("bankCode", bankcode);
            findkeyVal.put("branchCode", bankBranchCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Outside any try, so a SocketException reaches the caller.
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("sortcodeeresponse", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // A missing field stops the copy there, and the map is returned with the fields read
            // so far.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));
            accountFind.put("bankName", responseObj.getString("bankName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return accountFind;

    }
}
