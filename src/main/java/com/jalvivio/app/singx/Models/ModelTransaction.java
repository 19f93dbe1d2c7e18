/*
 * Models a money-transfer transaction as a flat string map, and fetches lists of them for the
 * signed-in customer from country-specific servers. getTransactionData picks the Singapore, Hong
 * Kong or Australia fetcher by a currency key. Each fetcher reads an id cookie from the default
 * CookieManager, posts a JSON request through JSONParser, and turns every returned row into a
 * ModelTransaction with display-ready strings and an action derived from its status. Singapore and
 * Hong Kong share one query shape and read rows under response.data, while Australia posts a
 * date-range request with a token and reads a top-level data array with other field names. The id
 * cookie must be in the store before any fetch; otherwise the id sent is null.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each transaction is a HashMap of strings keyed by the constants below, with no typed fields, so
 * callers read values with get and receive null for any key a builder did not put.
 */
public class ModelTransaction extends HashMap<String, String> {

    // Name of Data Attribute
    final static public String MAP_ID = "mapId";
    /**
     * These keys serve both as map keys and, in the Singapore and Hong Kong parsers, as the JSON
     * field names read from each row, so renaming one changes what getString looks up.
     */
    final static public String USER_TXN_ID = "userTxnId";
    final static public String TRANSACTION_DT = "transactionDT";
    final static public String EXCHANGE_RATE = "exchangeRate";
    final static public String RECEIVER_NAME = "receiverName";
    final static public String SEND_AMOUNT = "sendAmount";
    final static public String TOTAL_PAYABLE = "totalPayable";
    final static public String TO_CURRENCY_CODE = "toCurrencyCode";
    final static public String FROM_CURRENCY_CODE = "fromCurrencyCode";
    final static public String ENQUIRY_ID = "enquiryId";
    final static public String STATUS_NAME = "statusName";
    final static public String ACTION = "action";
    /**
     * Name the fields of the query request body, but the request builders below write the same
     * names as string literals, so a rename here is not picked up there.
     */
    final static public String QUERY_CRITERIA = "queryCriteria";
    final static public String SQL_ID = "sqlId";
    final static public String PAGE ="page";
    final static public String LIMIT ="limit";
    final static public String START ="start";
    final static public String NAME = "name";
    final static public String VALUE = "value";
    final static public String LABEL = "label";
    final static public String DATATYPE = "datatype";
    final static public String INDEX = "index";
    final static public String FROM_UI = "fromui";




    /**
     * Sets only the four display keys; the date, rate, ids and currency codes stay absent.
     */
    public ModelTransaction(String receiverName, String sendAmount, String statusName, String action) {

        put(RECEIVER_NAME, receiverName);

        put(SEND_AMOUNT, sendAmount);

        put(STATUS_NAME, statusName);

        put(ACTION, action);


    }

    /**
     * Used by the parsers, which fill the empty map with put calls row by row.
     */
    public ModelTransaction() {
        super();
    }

    /**
     * Builds two fixed sample transactions with the four-argument constructor and contacts no
     * server.
     */
    static public ArrayList<ModelTransaction> getData() {
        ArrayList<ModelTransaction> returnList = new ArrayList<>();


        ModelTransaction tempObject1 = new ModelTransaction("Alex The Creditor", "10000 SGD to INR", "Status: Awaiting Payments", "Action: Make Payment");
        ModelTransaction tempObject2 = new ModelTransaction("Sam The Creditor", "10000 SGD to INR", "Status: Awaiting Payments", "Action: Make Payment");

        returnList.add(tempObject1);
        returnList.add(tempObject2);
        return returnList;
    }

    /*
     *-----------Getting all the current country transaction details ------------
     */
    static public ArrayList<ModelTransaction> getTransactionData(int limit, String countryCurrencyNumericCode) throws SessionException, SocketException {

        ArrayList<ModelTransaction> returnList = new ArrayList<>();

        // The switch compares exact strings, so only "SDD", "HKD" and "AUD" select a branch; any
        // other key, including "SGD", takes the default and uses the Singapore fetch.
        switch (countryCurrencyNumericCode) {
            case "SDD": {
                returnList = getSingaporeTransactionData(limit);

            }
            break;

            case "HKD": {
                returnList = getHongKongTransactionData(limit);

            }
            break;

            case "AUD": {
                returnList = getAustraliaTransactionData(limit);

            }
            break;

            default: {

                returnList = getSingaporeTransactionData(limit);


            }
            break;
        }


        return returnList;
    }


    /*
     *-----------Getting the singapore transaction details------------
     */

    static public ArrayList<ModelTransaction> getSingaporeTransactionData(int limit) throws SessionException, SocketException {

        // The base URL is looked up with "SGD" whatever key the caller passed to
        // getTransactionData.
        String baseURL = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/queryExecutor/getData";
        JSONObject criteria;
        JSONArray criteriaArray;

        String customerId = null;

        //todo find way on how to get all cookies with a particular name instead of having to get all then using an if

        //Getting Customer id from cookie
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            // Scans every stored cookie and keeps the value of the last one named customerId; if
            // none matches, customerId stays null. The cast requires the default CookieHandler to
            // be a CookieManager.
            if (cookie.getName().equals("customerId"))
                customerId = cookie.getValue();
        }

        JSONObject jsonBody = new JSONObject();
        criteria = new JSONObject();
        try {

            // A single criterion binds the customer id as a VARCHAR parameter at index "1" of the
            // query named by sqlId.
            criteria.put("name", "customerId");
            criteria.put("fromui", true);
            criteria.put("label", "");
            criteria.put("datatype", "VARCHAR");
            criteria.put("value", customerId);
            criteria.put("index", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // With page 1 and start 0, the request asks for only the first limit rows; later pages
            // are never requested here.
            criteriaArray = new JSONArray().put(criteria);
            jsonBody.put("queryCriteria", criteriaArray);
            jsonBody.put("sqlId", "D188DDC0-F2CF-4A11-9322-924641C6C70D");
            jsonBody.put("page", 1);
            jsonBody.put("limit", limit);
            jsonBody.put("start", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
//        Sending Request and getting the object
        JSONObject jsonDataObject = JSONParser.postStreamGetInnerJSONObject(baseURL, jsonBody.toString());
        JSONArray jsonData;
        JSONObject jsonObj;
        ArrayList<ModelTransaction> returnList = new ArrayList<>();
        try {


            // If "response" or "data" is missing, the JSONException is caught below and reported
            // as a SessionException.
            jsonObj = jsonDataObject.getJSONObject("response");
            jsonData = jsonObj.getJSONArray("data");
            if (jsonData != null) {

                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject temp = jsonData.getJSONObject(i);

                    // These three values are read first because they are combined into the single
                    // exchange-rate string below.
                    String sendToCurrency = temp.getString(ModelTransaction.TO_CURRENCY_CODE);

                    String exchangeRate = temp.getString(ModelTransaction.EXCHANGE_RATE);

                    String sendFromCurrency = temp.getString(ModelTransaction.FROM_CURRENCY_CODE);

                    ModelTransaction tempObject = new ModelTransaction();

                    tempObject.put(ModelTransaction.RECEIVER_NAME, temp.getString(ModelTransaction.RECEIVER_NAME));
                    // Keeps only the first ten characters of the date; a value shorter than ten
                    // throws StringIndexOutOfBoundsException, which the JSONException catch does
                    // not handle.
                    tempObject.put(ModelTransaction.TRANSACTION_DT, temp.getString(ModelTransaction.TRANSACTION_DT).substring(0, 10));
                    // For example, toCurrencyCode "INR", exchangeRate "52.1" and fromCurrencyCode
                    // "SGD" give "INR 52.1/ SGD".
                    tempObject.put(ModelTransaction.EXCHANGE_RATE, sendToCurrency + " " + exchangeRate + "/ " + sendFromCurrency);
                    tempObject.put(ModelTransaction.USER_TXN_ID, temp.getString(ModelTransaction.USER_TXN_ID));
                    tempObject.put(ModelTransaction.ENQUIRY_ID, temp.getString(ModelTransaction.ENQUIRY_ID));
                    tempObject.put(ModelTransaction.TOTAL_PAYABLE, temp.getString(ModelTransaction.TOTAL_PAYABLE));
                    tempObject.put(ModelTransaction.FROM_CURRENCY_CODE, temp.getString(ModelTransaction.FROM_CURRENCY_CODE));
                    tempObject.put(ModelTransaction.TO_CURRENCY_CODE, temp.getString(ModelTransaction.TO_CURRENCY_CODE));
                    // Prefixes the amount with the source currency, e.g. fromCurrencyCode "SGD"
                    // and sendAmount "10000" give "SGD 10000".
                    tempObject.put(ModelTransaction.SEND_AMOUNT, temp.getString(ModelTransaction.FROM_CURRENCY_CODE) + " " + temp.getString(ModelTransaction.SEND_AMOUNT));
                    String status = temp.getString(ModelTransaction.STATUS_NAME);
                    tempObject.put(ModelTransaction.STATUS_NAME, status);

                    // Status matching is exact and case-sensitive; only "Validity Expired" and
                    // "Transfer Initiated" map to an action, and every other status gets "Not
                    // stated".
                    if (status.equals("Validity Expired")) {
                        tempObject.put(ModelTransaction.ACTION, "Create New Transactions");
                    } else if (status.equals("Transfer Initiated")) {
                        tempObject.put(ModelTransaction.ACTION, "Make payments now");
                    } else {
                        tempObject.put(ModelTransaction.ACTION, "Not stated");
                    }

                    // A row is added only after every getString above succeeds. A missing field
                    // throws JSONException, ends the loop, and is reported as a
                    // SessionException.
                    returnList.add(tempObject);

                }
            } else {
                throw new SessionException();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON parsing failure turns the whole call into a SessionException, so the caller
            // gets no partial list.
            throw new SessionException();
        }


        return returnList;
    }

    /*
    Hong Kong Function to get transaction details
     */

    static public ArrayList<ModelTransaction> getHongKongTransactionData(int limit) throws SessionException, SocketException {

        // Request building and row parsing are the same as in the Singapore fetch, including the
        // sqlId; only the base URL, looked up with "HKD", differs. A change to the row mapping in
        // one method is not applied to the other.
        String baseURL = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/queryExecutor/getData";
        JSONObject criteria;
        JSONArray criteriaArray;

        String customerId = null;

        //todo find way on how to get all cookies with a particular name instead of having to get all then using an if

        //Getting Customer id from cookie
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            // As in the Singapore fetch, the last cookie named customerId wins, and the id stays
            // null if there is none.
            if (cookie.getName().equals("customerId"))
                customerId = cookie.getValue();
        }

        JSONObject jsonBody = new JSONObject();
        criteria = new JSONObject();
        try {

            criteria.put("name", "customerId");
            criteria.put("fromui", true);
            criteria.put("label", "");
            criteria.put("datatype", "VARCHAR");
            criteria.put("value", customerId);
            criteria.put("index", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            criteriaArray = new JSONArray().put(criteria);
            jsonBody.put("queryCriteria", criteriaArray);
            jsonBody.put("sqlId", "D188DDC0-F2CF-4A11-9322-924641C6C70D");
            jsonBody.put("page", 1);
            jsonBody.put("limit", limit);
            jsonBody.put("start", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
//        Sending Request and getting the object
        JSONObject jsonDataObject = JSONParser.postStreamGetInnerJSONObject(baseURL, jsonBody.toString());
        JSONArray jsonData;
        JSONObject jsonObj;
        ArrayList<ModelTransaction> returnList = new ArrayList<>();
        try {


            // A missing response or data field throws JSONException, which is rethrown below as a
            // SessionException.
            jsonObj = jsonDataObject.getJSONObject("response");
            jsonData = jsonObj.getJSONArray("data");
            if (jsonData != null) {

                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject temp = jsonData.getJSONObject(i);

                    String sendToCurrency = temp.getString(ModelTransaction.TO_CURRENCY_CODE);

                    String exchangeRate = temp.getString(ModelTransaction.EXCHANGE_RATE);

                    String sendFromCurrency = temp.getString(ModelTransaction.FROM_CURRENCY_CODE);

                    ModelTransaction tempObject = new ModelTransaction();

                    tempObject.put(ModelTransaction.RECEIVER_NAME, temp.getString(ModelTransaction.RECEIVER_NAME));
                    // Truncates the date to its first ten characters, so a shorter value throws
                    // StringIndexOutOfBoundsException rather than JSONException.
                    tempObject.put(ModelTransaction.TRANSACTION_DT, temp.getString(ModelTransaction.TRANSACTION_DT).substring(0, 10));
                    tempObject.put(ModelTransaction.EXCHANGE_RATE, sendToCurrency + " " + exchangeRate + "/ " + sendFromCurrency);
                    tempObject.put(ModelTransaction.USER_TXN_ID, temp.getString(ModelTransaction.USER_TXN_ID));
                    tempObject.put(ModelTransaction.ENQUIRY_ID, temp.getString(ModelTransaction.ENQUIRY_ID));
                    tempObject.put(ModelTransaction.TOTAL_PAYABLE, temp.getString(ModelTransaction.TOTAL_PAYABLE));
                    tempObject.put(ModelTransaction.FROM_CURRENCY_CODE, temp.getString(ModelTransaction.FROM_CURRENCY_CODE));
                    tempObject.put(ModelTransaction.TO_CURRENCY_CODE, temp.getString(ModelTransaction.TO_CURRENCY_CODE));
                    tempObject.put(ModelTransaction.SEND_AMOUNT, temp.getString(ModelTransaction.FROM_CURRENCY_CODE) + " " + temp.getString(ModelTransaction.SEND_AMOUNT));
                    String status = temp.getString(ModelTransaction.STATUS_NAME);
                    tempObject.put(ModelTransaction.STATUS_NAME, status);

                    // Same status-to-action mapping as the Singapore parser; unmatched statuses
                    // get "Not stated".
                    if (status.equals("Validity Expired")) {
                        tempObject.put(ModelTransaction.ACTION, "Create New Transactions");
                    } else if (status.equals("Transfer Initiated")) {
                        tempObject.put(ModelTransaction.ACTION, "Make payments now");
                    } else {
                        tempObject.put(ModelTransaction.ACTION, "Not stated");
                    }

                    returnList.add(tempObject);

                }
            } else {
                throw new SessionException();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new SessionException();
        }


        return returnList;
    }

    //    ----Australia Transactions

    static public ArrayList<ModelTransaction> getAustraliaTransactionData(int limit) throws SessionException, SocketException {


        // The Australia path uses a different endpoint, request body and response layout from the
        // other two countries.
        String baseURL = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "transactionStatement/gettxnhistory";

        String contactID = null;

        //todo find way on how to get all cookies with a particular name instead of having to get all then using an if

        //Getting contact id from cookie
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            // Looks up a cookie named contactId rather than customerId; the last match wins.
            if (cookie.getName().equals("contactId"))
                contactID = cookie.getValue();
        }


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The range runs from sixty days before now to now, both formatted as yyyy-MM-dd. For
        // example, a run on the 61st day of a year sends frmdt as its first day.
        cal.add(Calendar.DATE, -60);

        Date days61Ago = cal.getTime();


        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("allstatus", true);
            // If no contactId cookie was found, parseInt(null) throws NumberFormatException, which
            // the JSONException catch does not handle; the id is sent as a number, not a string.
            jsonBody.put("contactId", Integer.parseInt(contactID));
            jsonBody.put("frmdt", dateFormat.format(days61Ago));
            jsonBody.put("todt", dateFormat.format(date));
            jsonBody.put("stageId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Uses the token-carrying post variant and, unlike the other two fetchers, reads data at
        // the top level of the returned object rather than under response.
        JSONObject jsonDataObject = JSONParser.postStreamWithTokenGetInnerJSONObject(baseURL, jsonBody.toString());
        Log.v("txnresponseee", jsonDataObject.toString());

        JSONArray jsonData;
        ArrayList<ModelTransaction> returnList = new ArrayList<>();
        try {


            jsonData = jsonDataObject.getJSONArray("data");

            if (jsonData != null) {

                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject temp = jsonData.getJSONObject(i);


                    ModelTransaction tempObject = new ModelTransaction();

                    // Rows use server-specific field names (recname, transactiondt, exchngrate,
                    // usrtxnid, sendamnt, txnstatus), mapped onto the shared keys so callers can
                    // read every country the same way.
                    tempObject.put(ModelTransaction.RECEIVER_NAME, temp.getString("recname"));
                    // The date is stored whole here, not cut to ten characters as in the other
                    // parsers.
                    tempObject.put(ModelTransaction.TRANSACTION_DT, temp.getString("transactiondt"));
                    tempObject.put(ModelTransaction.EXCHANGE_RATE, temp.getString("exchngrate"));
                    tempObject.put(ModelTransaction.USER_TXN_ID, temp.getString("usrtxnid"));
                    // No enquiry id is read for Australia, so the key is set to an empty string to
                    // keep it present.
                    tempObject.put(ModelTransaction.ENQUIRY_ID, "");
                    tempObject.put(ModelTransaction.TOTAL_PAYABLE, temp.getString("totalPayable"));
                    // Takes the first three characters as the currency code, e.g. a sendamnt of
                    // "AUD 500" gives "AUD"; a value shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    tempObject.put(ModelTransaction.FROM_CURRENCY_CODE, temp.getString("sendamnt").substring(0, 3));
                    // The target currency code is likewise the first three characters of the
                    // exchange-rate string, so that string must begin with the code.
                    tempObject.put(ModelTransaction.TO_CURRENCY_CODE, temp.getString("exchngrate").substring(0, 3));
                    // Unlike the other parsers, the send amount is stored exactly as the server
                    // returns it, with no currency prefix added.
                    tempObject.put(ModelTransaction.SEND_AMOUNT, temp.getString("sendamnt"));
                    String status = temp.getString("txnstatus");
                    tempObject.put(ModelTransaction.STATUS_NAME, status);

                    // Same status-to-action mapping as the other two countries.
                    if (status.equals("Validity Expired")) {
                        tempObject.put(ModelTransaction.ACTION, "Create New Transactions");
                    } else if (status.equals("Transfer Initiated")) {
                        tempObject.put(ModelTransaction.ACTION, "Make payments now");
                    } else {
                        tempObject.put(ModelTransaction.ACTION, "Not stated");
                    }

                    returnList.add(tempObject);

                }
            } else {
                throw new SessionException();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new SessionException();
        }


        return returnList;


    }


    /*

     *-----------Finding a particular transaction by its id------------
     */


    static public JSONObject findByTransactionId(String userTxnId, String countryCurrencyNumericCode) throws SocketException {

        // The base URL is chosen by the caller's currency key, so any key
        // SingXUtilities.getBaseURL accepts can be used here, not just the three the list fetch
        // switches on.
        HashMap baseSession = SingXUtilities.getBaseURL(countryCurrencyNumericCode);

        JSONObject postRequestBody = new JSONObject();

        try {
            postRequestBody.put("userTxnId", userTxnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts a body holding only userTxnId and unwraps response.data from the reply.
        JSONObject jsonDataObject = JSONParser.postStreamGetInnerJSONObject(baseSession.get("baseUrl") + "/secure/TransactionInfo/findByTxnId", postRequestBody.toString());

        // Falls back to the last object reached if the expected nesting is missing
        JSONObject responseJSONObject = jsonDataObject;
        try {
            // Any exception during unwrapping is caught and printed, so the method never throws
            // it; a caller may get the outer object or the response object instead of data.
            responseJSONObject = jsonDataObject.getJSONObject("response");
            System.out.println(responseJSONObject);
            responseJSONObject = responseJSONObject.getJSONObject("data");
            System.out.println(responseJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);
        return responseJSONObject;
    }

    static public JSONObject findByMapnId(String mapId, String countryCurrencyNumericCode) throws SocketException {

        // Follows the same post-and-unwrap pattern as findByTransactionId but against the
        // bank-account endpoint, keyed by mapId.
        HashMap baseSession = SingXUtilities.getBaseURL(countryCurrencyNumericCode);


        JSONObject postRequestBody = new JSONObject();

        try {
            postRequestBody.put("mapId", mapId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonDataObject = JSONParser.postStreamGetInnerJSONObject(baseSession.get("baseUrl") + "/secure/CustomerBankAccount/getByMapId", postRequestBody.toString());

        // Falls back to the last object reached if the expected nesting is missing
        JSONObject responseJSONObject = jsonDataObject;
        try {
            // As above, a missing response or data key is caught and printed, and the last object
            // reached is returned instead of the data object.
            responseJSONObject = jsonDataObject.getJSONObject("response");
            System.out.println(responseJSONObject);
            responseJSONObject = responseJSONObject.getJSONObject("data");
            System.out.println(responseJSONObject);



        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(responseJSONObject);

        return responseJSONObject;
    }


    /**
     * Cancels a transfer enquiry.
     *
     * @param userTxnId request body sent to the cancel endpoint
     */

    static public void cancelTranscation(String userTxnId, String countryCurrencyNumericCode) {
        // The base URL is cast to String because getBaseURL is read here through a raw map.
        String baseUrl = (String) SingXUtilities.getBaseURL(countryCurrencyNumericCode).get("baseUrl");

        // Sends userTxnId as the raw body of a PUT request; nothing is returned to the caller and
        // no exception is declared.
        JSONParser.requestStream(baseUrl + "/secure/TransferEnquiry/cancel", userTxnId, "PUT");

    }
}
