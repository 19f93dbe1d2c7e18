/*
 * Fetches exchange-rate quotes and country and currency lists from remote endpoints and turns the
 * JSON replies into in-memory models. The quote methods pick a regional variant from the sending
 * currency code, build a request, post it or encode it in a query string, then copy numeric fields
 * from the reply into a new ModelExchangeRate keyed by the class constants. Several quote methods
 * also write static fields (destination country id, destination currency, customer id) that later
 * calls and other code can read, so the most recent request overwrites them. The list methods read
 * an array under response then data and map each element to a small model; on any parse failure
 * they return whatever was collected before it.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.CurrencyNames;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.jalvivio.app.singx.JSONParser.getJSONFromUrl;
import static com.jalvivio.app.singx.SingXUtilities.getJSONDouble;

/**
 * A quote is stored as string keys and values in this map, and the class also holds the static
 * shared state and the static fetch methods that build quotes.
 */
public class ModelExchangeRate extends HashMap<String, String> {

    /**
     * Most of these constants serve two roles: the key under which a value is stored in this map,
     * and, in the Singapore and Hong Kong requests, the JSON field name sent to and read from the
     * server.
     */
    public static final String MARKUP = "markup";
    public static final String TXN_SAVINGS = "txnsavings";
    public static final String EXCHANGE_RATE = "exchangeRate";
    public static final String SAVINGS = "totalsaving";
    public static final String COST = "singxFee";
    public static final String RECEIVE_AMOUNT = "receiveamount";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String LABEL = "label";
    public static final String SEND_AMOUNT = "amount";
    public static final String FROM_ID = "fromId";
    public static final String TO_ID = "toId";
    public static final String FROM_COUNTRY_ID = "fromCountryId";
    public static final String TO_COUNTRY_ID = "toCountryId";
    /**
     * The post-login request sends the receive amount under this name, while the reply is read
     * under RECEIVE_AMOUNT.
     */
    public static final String POST_RECEIVE_AMOUNT = "receiveAmt";
    public static final String FEE_TYPE = "feeType";
    /**
     * Mutable and shared: the post-login and cash quote methods overwrite it with the destination
     * country id on every call, and the Australian post-login method reads it straight back to
     * choose the isswift flag.
     */
    public static String getCountryId = "";
    public static final String FX_SAVINGS = "fxSavings";
    public static final String COMPETITOR_FEE = "competitorFee";
    public static final String COST_BEFORE_PROMO = "oldSingxFee";
    public static final String CORRIDOR_ID = "corridorId";
    public static final String TOTAL_PAYABLE = "totalPayable";
    public static final String TRANSFER_MODE = "transferMode";
    public static final String CUSTOMER_ID = "customerId";
    public static final String MODEL_EXCHANGE_RATE = "modelExchangeRate";
    /**
     * Written together with custId only by the Singapore and Hong Kong post-login methods, so they
     * keep the values from the last such call.
     */
    public static String getToId = "";
    public static String custId = "";

    /**
     * Process-wide holder for one current quote; it is null until setModelExchangeRate stores one.
     */
    static ModelExchangeRate modelExchangeRatenew;

    /**
     * The parameter shadows the field, so the class-qualified name is needed to assign the static
     * field.
     */
    public static void setModelExchangeRate(ModelExchangeRate modelExchangeRatenew) {
        ModelExchangeRate.modelExchangeRatenew = modelExchangeRatenew;
    }

    public static ModelExchangeRate getModelExchangeRate() {

        return modelExchangeRatenew;

    }

    /**
     * Requires that setModelExchangeRate has stored a non-null instance first, otherwise the put
     * throws NullPointerException; it overwrites only the send amount and destination currency and
     * leaves every other key of the held quote as it was.
     */
    public static void reset() {
        ModelExchangeRate.modelExchangeRatenew.put(SEND_AMOUNT, "10000");
        ModelExchangeRate.modelExchangeRatenew.put(TO_ID, "INR");
    }

    /**
     * Chooses the regional endpoint from the sending currency: SGD, HKD and AUD each have their
     * own method, and any other code falls through to the Singapore variant, so for example "USD"
     * is quoted the same way as "SGD".
     */
    public static ModelExchangeRate getExchangeRateDataPostLogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SessionException, SocketException {

        Log.v("fromidddd", from);
        if (from.equals("SGD")) {
            return getExchangeRateDataSingaporePostLogin(from, to, amt, recAmt, fcid, tcId, feetype, label, custId, isSwift, customerCountry);
        } else if (from.equals("HKD")) {
            Log.v("in hkd", "yesssss");
            return getExchangeRateDataHongKongPostLogin(from, to, amt, recAmt, fcid, tcId, feetype, label, custId,isSwift,  customerCountry);
        } else if (from.equals("AUD")) {
            Log.v("bbvvvv", "in aud post login");
            return getExchangeRateDataAustraliaPostLogin(from, to, amt, recAmt, fcid, tcId, feetype, label, custId, isSwift,  customerCountry);
        } else {
            return getExchangeRateDataSingaporePostLogin(from, to, amt, recAmt, fcid, tcId, feetype, label, custId,isSwift, customerCountry);
        }

    }


    /**
     * Public entry for cash-pickup quotes; it forwards every argument unchanged to the private
     * method below.
     */
    public static ModelExchangeRate getPhpCashratespostlogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SessionException, SocketException {

        return getausPhpCashratespostlogin(from, to, amt, recAmt, fcid, tcId, feetype, label, custId,isSwift, customerCountry);
    }

    /**
     * Posts a token-authenticated request to the cash-rate endpoint under the base URL chosen for
     * customerCountry and copies the reply fields into a new map.
     */
    private static ModelExchangeRate getausPhpCashratespostlogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        // The path is appended without a leading slash, unlike the /secure/ paths used elsewhere,
        // so it relies on how the base URL for this country ends.
        String url = countryData.get("baseUrl") + "exchangecal/getPhpCashratespostlogin";
        JSONObject param = new JSONObject();
        // Recorded before the request, so the shared destination id changes even if the request
        // then fails.
        getCountryId = tcId;
        Log.v("countryid", tcId);
        try {
            // The reply uses lower-case keys such as sendamount and receiveamount, unlike the
            // constant names, so each request and reply field here is spelled out literally.
            param.put("contactId", 0);
            param.put("customerType", "Individual");
            param.put("fromAmount", amt);
            param.put("fromcurrencycode", from);
            param.put("isswift", false);
            param.put("label", label);
            param.put("toAmount", recAmt);
            param.put("tocurrencycode", to);


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("calcashrequest", param.toString());
        // Created before the request, so this method returns a map, possibly empty or partly
        // filled, rather than null when parsing fails.
        ModelExchangeRate modelExchangeRate = new ModelExchangeRate();

        try {
            // The object under "response" holds the quote fields directly, with no success flag or
            // data wrapper as in the Singapore reply.
            JSONObject dataObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, param.toString()).getJSONObject("response");
            Log.v("calresponsecash", dataObject.toString());

            // Each call passes the reply key, then the constant used as this map's key, then a
            // digit count: 2 for amounts and fee, 4 for the rate, 0 for savings.
            getJSONDouble(modelExchangeRate, dataObject, "sendamount", SEND_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "receiveamount", RECEIVE_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "exchangeRate", EXCHANGE_RATE, 4);
            getJSONDouble(modelExchangeRate, dataObject, "totalsaving", SAVINGS, 0);
            getJSONDouble(modelExchangeRate, dataObject, "singxFee", COST, 2);
            // The corridor id is kept as a cookie value for later requests; if the reply lacks it,
            // getString throws JSONException after the quote fields have been read, and the map
            // built so far is still returned.
            JSONParser.saveKVAsCookie(CORRIDOR_ID, dataObject.getString(CORRIDOR_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }

    /**
     * The endpoint here does not depend on customerCountry, unlike the Hong Kong variant, which
     * joins its path to the base URL for that country.
     */
    public static ModelExchangeRate getExchangeRateDataSingaporePostLogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SessionException, SocketException {
        String url = "https://www.remitapp.example/app/secure/ExchangeRateWS/getExchangeRates";


        JSONObject param = new JSONObject();
        // All three statics are set before the request is sent, so they reflect this call even
        // when it fails or throws.
        getCountryId = tcId;
        ModelExchangeRate.getToId = to;
        // The class name is needed because the parameter custId shadows the static field of the
        // same name.
        ModelExchangeRate.custId = custId;
        try {
            // Field names come from the class constants, so renaming a constant also changes the
            // request sent to the server.
            param.put(ModelExchangeRate.FROM_ID, from);
            param.put(ModelExchangeRate.TO_ID, to);
            param.put(ModelExchangeRate.SEND_AMOUNT, amt);
            param.put(ModelExchangeRate.POST_RECEIVE_AMOUNT, recAmt);
            param.put(ModelExchangeRate.FROM_COUNTRY_ID, fcid);
            param.put(ModelExchangeRate.TO_COUNTRY_ID, tcId);
            param.put(ModelExchangeRate.FEE_TYPE, feetype);
            param.put(ModelExchangeRate.LABEL, label);
            param.put(ModelExchangeRate.CUSTOMER_ID, custId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("aa", param.toString());

        // Stays null unless the reply reports success and carries a data object, so callers must
        // handle a null quote.
        ModelExchangeRate modelExchangeRate = null;

        try {
            JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, param.toString()).getJSONObject("response");
            // A missing success key, a missing data key or a malformed reply raises JSONException,
            // which is caught below and leads to a null return; an explicit false flag throws
            // SessionException instead.
            if (response.getBoolean(SingXConstants.SUCCESS)) {

                JSONObject dataObject = response.getJSONObject("data");
                if (dataObject != null) {
                    modelExchangeRate = new ModelExchangeRate();
                    getJSONDouble(modelExchangeRate, dataObject, SEND_AMOUNT, SEND_AMOUNT, 2);
                    getJSONDouble(modelExchangeRate, dataObject, RECEIVE_AMOUNT, RECEIVE_AMOUNT, 2);
                    getJSONDouble(modelExchangeRate, dataObject, EXCHANGE_RATE, EXCHANGE_RATE, 4);
                    getJSONDouble(modelExchangeRate, dataObject, SAVINGS, SAVINGS, 0);
                    getJSONDouble(modelExchangeRate, dataObject, COST, COST, 2);
                } else {
                    // SessionException is declared in the throws clause, so callers must handle it
                    // alongside the null-return case.
                    throw new SessionException();
                }
            } else {
                throw new SessionException();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }

    /**
     * Australian quotes use a token-authenticated post with literal lower-case field names; unlike
     * the Singapore path, a map is always returned, even if the reply could not be read.
     */
    public static ModelExchangeRate getExchangeRateDataAustraliaPostLogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        String url = countryData.get("baseUrl") + "exchangecal/getratespostlogin";
        JSONObject param = new JSONObject();
        // Set first because the isswift choice just below reads this shared field rather than the
        // tcId parameter.
        getCountryId = tcId;
        Log.v("countryid", tcId);
        try {
            param.put("contactId", 0);
            param.put("customerType", "Individual");
            param.put("fromAmount", amt);
            param.put("fromcurrencycode", from);
            // this destination country id is sent as a SWIFT transfer
            if(getCountryId.equals("10000269")){
            // Any other destination id, including an empty one, sends false.
            param.put("isswift", true);

            }else {
                param.put("isswift", false);

             }
            param.put("label", label);
            param.put("toAmount", recAmt);
            param.put("tocurrencycode", to);


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("ausbankrequest", param.toString());

        ModelExchangeRate modelExchangeRate = new ModelExchangeRate();
        try {
            // As in the cash method, the quote fields sit directly under "response" without a
            // success check.
            JSONObject dataObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, param.toString()).getJSONObject("response");
            Log.v("calresponse", dataObject.toString());

            getJSONDouble(modelExchangeRate, dataObject, "sendamount", SEND_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "receiveamount", RECEIVE_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "exchangeRate", EXCHANGE_RATE, 4);
            getJSONDouble(modelExchangeRate, dataObject, "totalsaving", SAVINGS, 0);
            getJSONDouble(modelExchangeRate, dataObject, "singxFee", COST, 2);
            // A missing corridor id throws JSONException here, after the quote fields were copied,
            // so the caller still receives those values.
            JSONParser.saveKVAsCookie(CORRIDOR_ID, dataObject.getString(CORRIDOR_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }

    /**
     * Same request and reply handling as the Singapore post-login method; only the URL differs,
     * being joined to the base URL for customerCountry.
     */
    public static ModelExchangeRate getExchangeRateDataHongKongPostLogin(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String custId, Boolean isSwift, String customerCountry) throws SessionException, SocketException {

        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        // This path starts with a slash, while the Australian paths do not, so the two styles
        // assume different base URL endings.
        String url = countryData.get("baseUrl") + "/secure/ExchangeRateWS/getExchangeRates";

        JSONObject param = new JSONObject();
        // The statics are overwritten exactly as in the Singapore variant, so whichever region was
        // quoted last wins.
        getCountryId = tcId;
        ModelExchangeRate.getToId = to;
        ModelExchangeRate.custId = custId;
        try {
            param.put(ModelExchangeRate.FROM_ID, from);
            param.put(ModelExchangeRate.TO_ID, to);
            param.put(ModelExchangeRate.SEND_AMOUNT, amt);
            param.put(ModelExchangeRate.POST_RECEIVE_AMOUNT, recAmt);
            param.put(ModelExchangeRate.FROM_COUNTRY_ID, fcid);
            param.put(ModelExchangeRate.TO_COUNTRY_ID, tcId);
            param.put(ModelExchangeRate.FEE_TYPE, feetype);
            param.put(ModelExchangeRate.LABEL, label);
            param.put(ModelExchangeRate.CUSTOMER_ID, custId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("aa", param.toString());

        // Remains null on a JSON failure, so callers need the same null handling as for the
        // Singapore variant.
        ModelExchangeRate modelExchangeRate = null;

        try {
            JSONObject response = JSONParser.postStreamGetInnerJSONObject(url, param.toString()).getJSONObject("response");
            // The reply must carry a boolean success flag and a data object; a false flag leads to
            // SessionException.
            if (response.getBoolean(SingXConstants.SUCCESS)) {

                JSONObject dataObject = response.getJSONObject("data");
                if (dataObject != null) {
                    modelExchangeRate = new ModelExchangeRate();
                    getJSONDouble(modelExchangeRate, dataObject, SEND_AMOUNT, SEND_AMOUNT, 2);
                    getJSONDouble(modelExchangeRate, dataObject, RECEIVE_AMOUNT, RECEIVE_AMOUNT, 2);
                    getJSONDouble(modelExchangeRate, dataObject, EXCHANGE_RATE, EXCHANGE_RATE, 4);
                    getJSONDouble(modelExchangeRate, dataObject, SAVINGS, SAVINGS, 0);
                    getJSONDouble(modelExchangeRate, dataObject, COST, COST, 2);
                } else {
                    throw new SessionException();
                }
            } else {
                throw new SessionException();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }


    /**
     * Quote lookup before login: SGD and AUD have dedicated methods and every other currency, HKD
     * included, uses the Singapore one; the AUD variant receives only amounts, currencies, label
     * and country.
     */
    public static ModelExchangeRate getExchangeRateData(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String customerCountry) throws SocketException {
        if (from.equals("SGD")) {
            return getSingaporeExchangeRateData(from, to, amt, recAmt, fcid, tcId, feetype, label, customerCountry);
        } else if (from.equals("AUD")) {
            return getAustraliaExchangeRateData(from, to, amt, recAmt, label, customerCountry);
        }

        return getSingaporeExchangeRateData(from, to, amt, recAmt, fcid, tcId, feetype, label, customerCountry);
    }

    /**
     * Sends the inputs as a query string whose names equal the constants FROM_ID, TO_ID,
     * SEND_AMOUNT, POST_RECEIVE_AMOUNT, FROM_COUNTRY_ID, TO_COUNTRY_ID, FEE_TYPE and LABEL, then
     * reads the object named data from the reply.
     */
    public static ModelExchangeRate getSingaporeExchangeRateData(String from, String to, String amt, String recAmt, String fcid, String tcId, String feetype, String label, String customerCountry) throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        // Values are joined into the URL exactly as passed, so for example amt "1000" and recAmt
        // "" produce amount=1000&receiveAmt= in the query.
        JSONObject dataObject = JSONParser.getDataFromResponse(countryData.get("baseUrl") + "/secure/CommonRestServiceImpl/getExchangeRates?fromId=" + from + "&toId=" + to + "&amount=" + amt + "&receiveAmt=" + recAmt + "&fromCountryId=" + fcid + "&toCountryId=" + tcId + "&feeType=" + feetype + "&label=" + label, "data");
        ModelExchangeRate modelExchangeRate = null;
        try {
            // Built as the first step inside the try, so a failure in the field copies leaves a
            // non-null, partly filled map rather than null.
            modelExchangeRate = new ModelExchangeRate();
            getJSONDouble(modelExchangeRate, dataObject, SEND_AMOUNT, SEND_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, RECEIVE_AMOUNT, RECEIVE_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, EXCHANGE_RATE, EXCHANGE_RATE, 4);
            getJSONDouble(modelExchangeRate, dataObject, SAVINGS, SAVINGS, 0);
            getJSONDouble(modelExchangeRate, dataObject, COST, COST, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }


    /**
     * Posts an unauthenticated request with literal lower-case field names to the Australian rates
     * endpoint and copies amounts, rate and fee, but not savings, so the SAVINGS key is absent
     * from this quote.
     */
    public static ModelExchangeRate getAustraliaExchangeRateData(String from, String to, String amt, String recAmt, String label, String customerCountry) throws SocketException {
        JSONObject param = new JSONObject();
        try {
            param.put("contactId", 0);
            param.put("customerType", "Individual");
            param.put("fromAmount", amt);
            param.put("fromcurrencycode", from);
            param.put("isswift", false);
            param.put("label", label);
            param.put("toAmount", recAmt);
            param.put("tocurrencycode", to);


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("nbbvbvcdd", String.valueOf(param));
        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        // The parsed reply object is read directly, with no unwrapping of response or data, unlike
        // the post-login Australian call.
        JSONObject dataObject = JSONParser.postStreamGetInnerJSONObject(countryData.get("baseUrl") + "exchangecal/getrates", param.toString());
        Log.v("ausexchangerate", dataObject.toString());
        ModelExchangeRate modelExchangeRate = null;
        try {
            modelExchangeRate = new ModelExchangeRate();
            getJSONDouble(modelExchangeRate, dataObject, "sendamount", SEND_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "receiveamount", RECEIVE_AMOUNT, 2);
            getJSONDouble(modelExchangeRate, dataObject, "exchangeRate", EXCHANGE_RATE, 4);
            // The fee is read under the same key as the constant, while the amounts and rate use
            // lower-case reply keys.
            getJSONDouble(modelExchangeRate, dataObject, COST, COST, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelExchangeRate;
    }

    /**
     * Builds the list of sending countries; each element must carry all six string fields in the
     * order the constructor takes them, and the first element missing one ends the loop, keeping
     * the earlier entries.
     */
    public static ArrayList<NationDataModel> getSenderCurrencies(String customerCountry) throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);
        JSONObject jsonObject = JSONParser.getJSONFromUrl(countryData.get("baseUrl") + "/secure/Country/findAllSend");
        ArrayList<NationDataModel> currencySelectPostLogins = new ArrayList<>();
        try {
            // A reply without response or data yields an empty list rather than an exception,
            // since the catch below swallows it.
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currencySelectPostLogins.add(new NationDataModel(jsonObject1.getString("countryName"), jsonObject1.getString("currencyCode"),
                        jsonObject1.getString("countryId"), jsonObject1.getString("countryCode1"), jsonObject1.getString("countryCode2"), jsonObject1.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencySelectPostLogins;
    }

    /**
     * Same parsing as the sending list but from the findAll endpoint, followed by a sort on
     * currency code.
     */
    public static ArrayList<NationDataModel> getReceiverCurrencies(String customerCountry) throws SocketException {

        HashMap<String, String> countryData = SingXUtilities.getBaseURL(customerCountry);

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAll");
        Log.v("vvdferrrdrrdr", url.toString());
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());
        ArrayList<NationDataModel> currencySelectPostLogins = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            Log.v("bbvcccsssss",jsonArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currencySelectPostLogins.add(new NationDataModel(jsonObject1.getString("countryName"), jsonObject1.getString("currencyCode"),
                        jsonObject1.getString("countryId"), jsonObject1.getString("countryCode1"), jsonObject1.getString("countryCode2"), jsonObject1.getString("countryFlag")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!currencySelectPostLogins.isEmpty()) {

            // The sort ignores case, so for example "inr" sorts after "AUD" and before "USD";
            // Collections.sort is stable, so countries sharing a currency code keep their server
            // order.
            Collections.sort(currencySelectPostLogins, new Comparator<NationDataModel>() {
                @Override
                public int compare(NationDataModel model, NationDataModel t1) {
                    return model.getCurrencyCode().compareToIgnoreCase(t1.getCurrencyCode());
                }
            });
        }
        return currencySelectPostLogins;
    }

    /**
     * Chooses the country list by the customer's currency: HKD uses the Hong Kong base URL and SGD
     * or any other value uses the Singapore one; a null argument throws NullPointerException from
     * the string switch.
     */
    public static ArrayList<CurrencyNames> getReceiverCnamegnormal(String custCountry) throws SocketException {

        switch (custCountry) {
            case "SGD":
                return getSingaporeReceiverCnamegnormal();
            case "HKD":
                return getHongKongReceiverCnamegnormal();
            default:
                return getSingaporeReceiverCnamegnormal();


        }

    }

    /**
     * Always uses the base URL for "SGD", whatever the customer's country, and keeps only country
     * id and currency code per entry, in server order and unsorted.
     */
    public static ArrayList<CurrencyNames> getSingaporeReceiverCnamegnormal() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("SGD");

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAll");
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());

        ArrayList<CurrencyNames> currenecynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // The constructor takes the country id first and the currency code second;
                // swapping them would silently mislabel every entry.
                currenecynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currenecynames;
    }


    /**
     * Identical to the Singapore version except for the base URL looked up for "HKD".
     */
    public static ArrayList<CurrencyNames> getHongKongReceiverCnamegnormal() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("HKD");

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAll");

        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());

        ArrayList<CurrencyNames> currenecynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currenecynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currenecynames;
    }

    /**
     * Same dispatch as the normal list, but for the European country endpoint; any code other than
     * HKD falls back to Singapore.
     */
    public static ArrayList<CurrencyNames> getReceiverCnameeuropean(String custCountry) throws SocketException {
        switch (custCountry) {
            case "SGD":
                return getSingaporeReceiverCnameeuropean();
            case "HKD":
                return getHongKongReceiverCnameeuropean();
            default:
                return getSingaporeReceiverCnameeuropean();

        }

    }

    /**
     * Reads the findAllEuropean endpoint on the Singapore base URL; a parse failure returns only
     * the entries collected before it.
     */
    public static ArrayList<CurrencyNames> getSingaporeReceiverCnameeuropean() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("SGD");

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAllEuropean");
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());
        ArrayList<CurrencyNames> currenecynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currenecynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currenecynames;
    }

    /**
     * Hong Kong counterpart of the European list, differing only in the base URL key.
     */
    public static ArrayList<CurrencyNames> getHongKongReceiverCnameeuropean() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("HKD");
        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAllEuropean");
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());
        ArrayList<CurrencyNames> currenecynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currenecynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currenecynames;
    }

    /**
     * Dispatch for SWIFT-eligible destinations, with the same HKD-or-Singapore rule as the other
     * list dispatchers.
     */
    public static ArrayList<CurrencyNames> getReceiverCnameswift(String custCountry) throws SocketException {
        switch (custCountry) {
            case "SGD":
                return getSingaporeReceiverCnameswift();
            case "HKD":
                return getHongKongReceiverCnameswift();
            default:
                return getSingaporeReceiverCnameswift();

        }

    }

    /**
     * Reads findAllSwiftCountries on the Singapore base URL and returns country id and currency
     * code pairs in server order.
     */
    public static ArrayList<CurrencyNames> getSingaporeReceiverCnameswift() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("SGD");

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAllSwiftCountries");
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());

        ArrayList<CurrencyNames> currencynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currencynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencynames;
    }

    /**
     * Same as the Singapore SWIFT list but on the Hong Kong base URL.
     */
    public static ArrayList<CurrencyNames> getHongKongReceiverCnameswift() throws SocketException {
        HashMap<String, String> countryData = SingXUtilities.getBaseURL("HKD");

        StringBuilder url = new StringBuilder()
                .append(countryData.get("baseUrl"))
                .append("/secure/Country/findAllSwiftCountries");
        JSONObject jsonObject = JSONParser.getJSONFromUrl(url.toString());

        ArrayList<CurrencyNames> currencynames = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                currencynames.add(new CurrencyNames(jsonObject1.getString("countryId"), jsonObject1.getString("currencyCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencynames;
    }


    /**
     * Returns currency code and country id pairs for every country except the one named "China",
     * using a fixed endpoint rather than a per-country base URL.
     */
    public static ArrayList<StringWithTag> getCountries() throws SocketException {

        Log.i("gotin", "git");
        ArrayList<StringWithTag> arrayList = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            Log.i("z", getJSONFromUrl("https://www.remitapp.example/app/secure/Country/findAll").toString());
            jsonArray = getJSONFromUrl("https://www.remitapp.example/app/secure/Country/findAll").getJSONObject("response").getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Exact, case-sensitive match on the display name, so a name such as "china" or
                // one with extra spaces would pass the filter.
                if (!(jsonObject.getString("countryName").equals("China"))) {
                    // The currency code is the display text and the country id is the tag, which
                    // the logging loop below reads back with a cast to String.
                    arrayList.add(new StringWithTag(jsonObject.getString("currencyCode"), jsonObject.getString("countryId")));

                    Log.i("currcode", jsonObject.getString("currencyCode"));
                    Log.i("countryid", jsonObject.getString("countryId"));

                }


            }

            Log.i("Nation", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonArray stays null if the request or the response-data lookup fails, and this check
        // keeps that case from throwing.
        if (jsonArray != null) {
            Log.i("gotin", jsonArray.toString());
        }
        for (StringWithTag stringWithTag : arrayList) {
            Log.i("sarray", stringWithTag.toString());
            Log.i("id", (String) stringWithTag.getTag());

        }


        return arrayList;

    }

}
