/*
 * Static network calls for a money-transfer flow, split by a currency code into Singapore (SGD),
 * Hong Kong (HKD) and Australia (AUD) back ends. They cover OTP request and check,
 * transfer-purpose lists, promo validation, saving an enquiry and a transaction, wallet debit,
 * cheque details and mail notices. Most calls build a JSONObject body, send it through JSONParser
 * to a base URL from SingXUtilities.getBaseURL, and read the reply. A JSONException is usually
 * printed rather than thrown, so callers get a default value. Session ids such as contactId,
 * customerId and corridorId come from cookies in the default CookieManager, so one must be
 * installed as the CookieHandler default and hold those cookies first.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.OTPException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are result records returned by saveTransferInquiry, saveAustraliaTransactionDetails
 * and failedTransaction, keyed by the constants below, with every value stored as a display
 * string.
 */
public class ModelInitiateTransaction extends HashMap<String, String>{
    public static boolean iswalletsg, iskewindividual , iskewbusiness, isWallet,isskip;
    public static boolean isBDT = false;

    /**
     * Result-map keys; SUCCESS holds the text "true" or "false", not a boolean.
     */
    public static final String SUCCESS = "success";
    /**
     * USER_TRANSACTION_ID and USER_TXN_ID hold the same string, so either one reaches the same map
     * entry or JSON field.
     */
    public static final String USER_TRANSACTION_ID = "userTxnId";
    public static final String TOTAL_PAYABLE = "totalPayable";
    public static final String EXPIRY_DATE = "expirydate";
    public static final String EXCHANGE_RATE = "exchangeRate";
    public static final String SEND_AMOUNT = "sendAmount";
    public static final String SINGX_FEE = "singxFee";
    public static final String RECEIVED_AMOUNT = "receivedAmount";

    public static final String SAVINGS = "savings";
    public static final String FEE_TYPE = "feeType";
    public static final String VALIDITY_PERIOD = "validityPeriod";

    /**
     * JSON field names for the request bodies that saveTransferInquiry posts to the fund-receiver
     * and transaction endpoints.
     */
    public static final String CORRIDOR_ID = "corridorId";
    public static final String CONTACT_ID = "contactId";
    public static final String CUSTOMER_ID = "customerId";
    public static final String ACCOUNT_MAP_ID = "accountMapId";
    public static final String STAGE_ID = "stageId";
    public static final String STATUS_ID = "statusId";
    public static final String USER_TXN_ID = "userTxnId";
    public static final String RECEIVER_ID = "receiverId";
    public static final String ACTIVITY_ID = "activityId";
    public static final String ENQUIRY_ID = "enquiryId";
    public static final String ENQUIRY_DT = "enquiryDT";
    public static final String TRANSACTION_DT = "transactionDT";
    public static final String PROMOCODE = "promoCode";
    public static final String TRANSFER_PURPOSE_ID = "transferPurposeId";
    public static final String TRANSFER_REMARK = "transferRemark";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String ONE_TIME_PASSWORD = "oneTimePassword";
    public static final String RECEIVER_BANK_ID = "receiverBankId";
    public static final String RECEIVER_COUNTRY_ID = "receiverCountryId";
    public static final String TRANSFER_PURPOSE_NAME = "transferPurposeName";
    public static final String TXN_REFERENCE = "txnreference";
    public static final String GROSS_SINGX_FEE= "grossSingxFee";
    public static final String TO_CURRENCY_CODE = "toCurrencyCode";
    public static final String TO_COUNTRY_ID = "toCountryId";
    public static final String FROM_CURRENCYCODE = "fromCurrencyCode";
    public static final String FROM_COUNTRYID = "fromCountryId";
    public static final String RECEIVER_RELATION = "receiverRelationship";

    public static final String AMOUNT = "amount";
    public static final String CHEQUE_NUMBER = "chequeNumber";
    public static final String TRANSFER_MODE = "transferMode";
    public static final String BANK_NAME = "bankName";

    /**
     * Chooses the OTP request by currency: SGD uses the non-wallet Singapore call, HKD and AUD use
     * their own calls, and any other code falls back to Singapore. A null code throws
     * NullPointerException from the switch. The result is true only when that back end reports
     * success.
     */
    public static boolean getOTP(String currencycode) throws SocketException{
        switch (currencycode) {
            case "SGD":
                return getSingaporeOTP(false);
            case "HKD":
                return getHongKongOTP();
            case "AUD":
                return getAustraliaOTP();
            default:
                return getSingaporeOTP(false);
        }
    }

    /**
     * The boxed Boolean is unboxed in the if, so passing null throws NullPointerException. true
     * selects the wallet OTP endpoint and false the normal one; both requests are posted with an
     * empty body.
     */
    public static boolean getSingaporeOTP(Boolean iswallet) throws SocketException{
        String requestURL = "";
        if (iswallet){
            requestURL = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl")+"/secure/TransactionInfo/getwalletOtp";
        }else {
            requestURL = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl")+"/secure/TransactionInfo/getOtp";
        }

        boolean status = false;
        JSONObject responseJSONObject = null;
        try {
            // The reply must hold a "response" object with a boolean "success". If either is
            // missing, the JSONException is caught and status stays false.
            responseJSONObject = JSONParser.postStreamGetInnerJSONObject(requestURL,"").getJSONObject("response");
            status = responseJSONObject.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs "null" when parsing failed before the assignment.
        Log.i("b",String.valueOf(responseJSONObject));
        return status;
    }

    /**
     * Same request and success rule as the non-wallet Singapore call, only against the HKD base
     * URL.
     */
    public static boolean getHongKongOTP() throws SocketException {
        String requestURL = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl")+"/secure/TransactionInfo/getOtp";
        boolean status = false;
        JSONObject responseJSONObject = null;
        try {


            responseJSONObject = JSONParser.postStreamGetInnerJSONObject(requestURL,"").getJSONObject("response");
            status = responseJSONObject.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("b",String.valueOf(responseJSONObject));
        return status;
    }

    /**
     * The Australian back end uses a different contract from SGD and HKD: the path is appended
     * with no leading slash, the body carries the contactId cookie and type "transfer", and
     * success means the reply's "status" string equals "200".
     */
    public static boolean getAustraliaOTP() throws SocketException {
        String baseURL = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl");

        String requestURL = baseURL + "OTP/getReceiverOtp";

        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        // If several cookies are named contactId, the last one wins. If none is found, contactId
        // stays null and org.json's put drops the key, so the body holds only "type".
        for (HttpCookie cookie: httpCookieList) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }

        }

        JSONObject parameters = new JSONObject();
        try {
            parameters.put("contactId", contactId);
            parameters.put("type", "transfer");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject responseJSON = JSONParser.postStreamWithTokenGetInnerJSONObject(requestURL, parameters.toString());
        // Starting from an empty string means a reply without "status" yields false instead of a
        // NullPointerException at the comparison.
        String status = "";

        try {
            status = responseJSON.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status.equals("200");

    }

    /**
     * Checks an AUD OTP in two ordered calls. It first GETs the profile to rebuild the mobile
     * number, then posts that number with the entered OTP to verifyOtp. It returns true only when
     * the reply's status is "200".
     */
    public static boolean verifyCorrectAustraliaOTP(String enteredOTP) throws SocketException {
        HashMap<String, String> returnURLs = SingXUtilities.getBaseURL("AUD");
        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie: httpCookieList) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
        }

        JSONObject parameters = new JSONObject();

        String urlprofile = returnURLs.get("baseUrl") + "profilestepone/getdata";

        // With no contactId cookie, string concatenation sends the literal query
        // "?contactId=null".
        JSONObject responseJSONObject = JSONParser
                .getJSONFromUrlWithToken(urlprofile+"?contactId="+contactId);

        String url = returnURLs.get("baseUrl") + "OTP/verifyOtp";

        // If the profile lacks countryCode or phoneNumber, the exception skips both puts, so the
        // body is posted with neither mobileNumber nor otp. Example: countryCode "+61" and
        // phoneNumber "412345678" give "61412345678".
        try {
            // the stored country code starts with a leading character that is dropped
            parameters.put("mobileNumber", responseJSONObject.getString("countryCode").substring(1) + responseJSONObject.getString("phoneNumber"));
            parameters.put("otp", enteredOTP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The variable is reused here, so from this point it holds the verification reply, not the
        // profile.
        responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, parameters.toString());
        boolean isCorrectOTP = false;
        try {
            isCorrectOTP = responseJSONObject.getString("status").equals("200");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isCorrectOTP;
    }

    /**
     * Returns the purpose list for the currency's back end, with the same fallback to Singapore as
     * getOTP. The empty list made first is replaced in every branch.
     */
    public static ArrayList<StringWithTag> getPurposeNew(String countryId, String currencycode) throws SocketException{
        ArrayList<StringWithTag> purpose = new ArrayList<>();
        switch (currencycode) {
            case "SGD":
                purpose = getSingaporeTransferPurpose(countryId);
                break;
            case "HKD":
                purpose = getHongKongTransferPurpose(countryId);
                break;
            case "AUD":
                purpose = getAustraliaTransferPurpose();
                break;
            default:
                purpose = getSingaporeTransferPurpose(countryId);
                break;
        }
        return purpose;
    }

    /**
     * Posts the country id as findKey and maps each item of response.data to a StringWithTag of
     * (transferPurposeName, transferPurposeId). If a later item fails to parse, the loop stops but
     * the items already added are kept.
     */
    public static ArrayList<StringWithTag> getSingaporeTransferPurpose(String countryId) throws SocketException{
        String requestURL = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/TransferPurpose/findByCountryId";
        ArrayList<StringWithTag> transferPurposes = new ArrayList<>();

        JSONObject parameters = new JSONObject();

        try {
            parameters.put("findKey", countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject(requestURL, parameters.toString());

            JSONArray transferPurposesJSONArray = responseJSONObject.getJSONObject("response").getJSONArray("data");
            Log.v("purposseee",transferPurposesJSONArray.toString());
            for (int i = 0; i < transferPurposesJSONArray.length(); i++) {

                JSONObject transferPurpose = transferPurposesJSONArray.getJSONObject(i);
                StringWithTag tempString = new StringWithTag(transferPurpose.getString("transferPurposeName"), transferPurpose.getString("transferPurposeId"));
                transferPurposes.add(tempString);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Added after the loop so the "Select Purpose" entry, whose tag is empty, always sits at
        // index 0, even when the request failed and the list is otherwise empty.
        transferPurposes.add(0,new StringWithTag("Select Purpose", ""));
        return transferPurposes;
    }

    /**
     * Uses a token-carrying GET and reads "data" from the top level of the reply, with no
     * "response" wrapper. No placeholder is inserted, so index 0 is a real purpose, and a failed
     * parse returns an empty list.
     */
    public static ArrayList<StringWithTag> getAustraliaTransferPurpose() throws SocketException{
        String requestURL = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl") + "transaction/getpurposeofintdropdown";
        JSONObject responseJSONObject;
        ArrayList<StringWithTag> transferPurposes = new ArrayList<>();

        try {
            responseJSONObject = JSONParser.getJSONFromUrlWithToken(requestURL);

            JSONArray transferPurposesJSONArray = responseJSONObject.getJSONArray("data");

            for (int i = 0; i < transferPurposesJSONArray.length(); i++) {

                JSONObject transferPurpose = transferPurposesJSONArray.getJSONObject(i);
                StringWithTag tempString = new StringWithTag(transferPurpose.getString("transferPurposeName"), transferPurpose.getString("transferPurposeId"));
                transferPurposes.add(tempString);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return transferPurposes;
    }

    /**
     * Builds the same list shape as the Singapore version, with the placeholder at index 0. Here
     * the list comes from a findAll endpoint fetched by a plain GET with no token.
     */
    public static ArrayList<StringWithTag> getHongKongTransferPurpose(String countryId) throws SocketException{
        String requestURL = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/TransferPurpose/findAll";
        ArrayList<StringWithTag> transferPurposes = new ArrayList<>();

        JSONObject parameters = new JSONObject();

        try {
            parameters.put("findKey", countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject responseJSONObject = JSONParser.getJSONFromUrl(requestURL);

            JSONArray transferPurposesJSONArray = responseJSONObject.getJSONObject("response").getJSONArray("data");

            for (int i = 0; i < transferPurposesJSONArray.length(); i++) {

                JSONObject transferPurpose = transferPurposesJSONArray.getJSONObject(i);
                StringWithTag tempString = new StringWithTag(transferPurpose.getString("transferPurposeName"), transferPurpose.getString("transferPurposeId"));
                transferPurposes.add(tempString);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        transferPurposes.add(0,new StringWithTag("Select Purpose", ""));

        return transferPurposes;
    }

    /**
     * Unlike the routed methods, this passes any currency code straight to getBaseURL. The broad
     * catch also absorbs exceptions from the request itself, so callers get an empty JSONObject
     * rather than a thrown error.
     */
    public static JSONObject getTransferPurpose(String enquiryId,String currencycode) throws SocketException{
        String requestURL = (String) SingXUtilities.getBaseURL(currencycode).get("baseUrl")+"/secure/TransferPurpose/findByEnquiryId";

        JSONObject responseJSONObject = new JSONObject();
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("enquiryId", enquiryId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject transferPurposesJSONArray = JSONParser.postStreamGetInnerJSONObject(requestURL, parameters.toString());

            responseJSONObject = transferPurposesJSONArray.getJSONObject("response");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseJSONObject;
    }


    /**
     * Builds the promo-validation body. Note that fromId and toId receive currency codes, not
     * country ids. The parsed reply is returned whole, still wrapped in "response".
     */
    private static JSONObject authenticatePromoCode(String promoCodeName, String id,String fromCountryId, String fromCurrencyCode,String customerId,String receivedAmount, String sendAmount, String toCountryId, String toCurrencyCode, String transferPurposeId, String currencycode) throws SocketException{
        HashMap<String,String> returnURLs = SingXUtilities.getBaseURL(currencycode);
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("promoName", promoCodeName);
            parameters.put("custContactId", id);

            parameters.put("sendAmt", sendAmount);
            parameters.put("receiveAmt", receivedAmount);
            parameters.put("customerId", customerId);
            parameters.put("fromId", fromCurrencyCode);
            parameters.put("toId", toCurrencyCode);
            parameters.put("fromCountryId", fromCountryId);
            parameters.put("toCountryId", toCountryId);
            parameters.put("transferPurposeId", transferPurposeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestUrl = returnURLs.get("baseUrl") + "/secure/PromoCodeWS/validatePromo";
        return JSONParser.postStreamGetInnerJSONObject(requestUrl, parameters.toString());
    }

    /**
     * Unlike most cookie readers here, customerId and contactId default to empty strings, so the
     * keys are still sent, as "", when the cookies are absent.
     */
    public static JSONObject postPromoCode(String promoCodeName, String fromCountryId, String fromCurrencyCode,String receivedAmount, String sendAmount, String toCountryId, String toCurrencyCode, String transferPurposeId, String currencycode) throws SocketException{
        String customerId = "";
        String id = "";
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie: httpCookieList) {

            if (cookie.getName().equals("customerId"))
                customerId = cookie.getValue();
            if (cookie.getName().equals("contactId"))
                id = cookie.getValue();
        }

        JSONObject responseJSONObject = authenticatePromoCode(promoCodeName, id,fromCountryId,fromCurrencyCode,customerId,receivedAmount, sendAmount, toCountryId, toCurrencyCode, transferPurposeId, currencycode);
        boolean status = false;
        // Reading the flag here only prints a JSONException when the reply lacks response.success.
        // The reply is returned either way, and the caller inspects it.
        try {
            status = responseJSONObject.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return responseJSONObject;
    }

    /**
     * Debits the wallet in a fixed SGD/Singapore context with paymentType "Wallet" and
     * transactionType "Debit". The balance, amount and fee strings are passed through unchanged.
     * It posts to a fixed wallet URL through the wallet-specific parser call and returns that
     * reply.
     */
    public static JSONObject saveWalletDebitData(String sendamount, String senderid, String totalpayble, String transactionfee, String txnid, String exchangerate,String walletstartbal, String walletendbal) throws SocketException{
        String conatctid= "";
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie : httpCookieList) {


            if (cookie.getName().equals("contactId")) {
                conatctid = cookie.getValue();

            }
        }


        JSONObject parameters = new JSONObject();
        JSONObject responseJSONObject = null;
        try {

            parameters.put("contactId", conatctid);
            parameters.put("countryCode", "SG");
            parameters.put("currencyCode", "SGD");
            parameters.put("paymentType", "Wallet");
            parameters.put("sendAmount", sendamount);
            parameters.put("senderId", "0");
            parameters.put("totalPayable", totalpayble);
            parameters.put("transactionFee", transactionfee);
            parameters.put("transactionType", "Debit");
            parameters.put("productTxnId", txnid);
            parameters.put("exchangeRate", exchangerate);
            parameters.put("startbal",walletstartbal );
            parameters.put("endbal", walletendbal);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("wadbrequestt",parameters.toString());
        responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.transfer-service.example/bp/wallet/debit", parameters.toString());
        Log.v("waldbresponse",responseJSONObject.toString());
        return responseJSONObject;
    }

    /**
     * Runs the non-AUD save as a strict sequence: look up the corridor, save the enquiry (the
     * server checks the OTP), save the fund receiver, fetch the receiver account, then save the
     * transaction. Each later body needs enquiryId, and the transaction body also needs the bank
     * and country from the account lookup. A failed enquiry or account parse returns
     * failedTransaction(). A rejected OTP throws OTPException.
     */
    public static ModelInitiateTransaction saveTransferInquiry(String exchangeRate, String feeType, String fromCountryId, String fromCurrencyCode, String receivedAmount, String savings, String sendAmount, String grossSingxFee, String singxFee, String toCountryId, String toCurrencyCode, String totalPayable, String accountNumber, String receiverId, String transferPurposeId, String transferRemark, String relationWithSender, String promocode, String remarks, String OTP, String accountMapId, String transferMode, String statusID , String currencycode) throws OTPException, SocketException{
        HashMap<String,String> returnURLs = SingXUtilities.getBaseURL(currencycode);
        JSONObject parameters = new JSONObject();
        // A non-numeric amount or rate throws NumberFormatException before any request is sent.
        // These three values go out as JSON numbers, while the other amounts stay strings.
        Double douExchangeRate =  Double.parseDouble(exchangeRate);
        Double douSendAmount =  Double.parseDouble(sendAmount);
        Double douReceivedAmount =  Double.parseDouble(receivedAmount);

        String corridorId = null;

        String getUrlCorridor = returnURLs.get("baseUrl")+"/secure/Corridor/FindByFromToCountryId/"+fromCountryId+"/"+toCountryId;

        JSONObject res = JSONParser.postStreamGetInnerJSONObject(getUrlCorridor,"");

        Log.e("Corridor Response", res.toString());
        try {
            // Only the first corridor in data is used. An empty array throws, which leaves
            // corridorId null, so the key is left out of the enquiry body.
            corridorId = res.getJSONObject("response").getJSONArray("data").getJSONObject(0).getString("corridorId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This path sends fixed "-1" ids instead of reading the contactId and customerId cookies.
        String contactId = "-1";
        String customerId = "-1";

        String enquiryDT = null;
        try {
            parameters.put("contactId", contactId);
            parameters.put("corridorId", corridorId);
            parameters.put("customerId", customerId);
            // Captured once and reused as TRANSACTION_DT below, so the enquiry and the transaction
            // carry the same local timestamp, year-month-day then 24-hour time.
            enquiryDT  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            parameters.put("enquiryDT", enquiryDT);
            parameters.put("exchangeRate", douExchangeRate);
            parameters.put("feeType", feeType);
            parameters.put("fromCountryId", fromCountryId);
            parameters.put("fromCurrencyCode", fromCurrencyCode);
            parameters.put("oneTimePassword", OTP);
            parameters.put("receivedAmount", douReceivedAmount);
            parameters.put("savings", savings);
            parameters.put("sendAmount", douSendAmount);
            parameters.put("singxFee", singxFee);
            parameters.put("grossSingxFee", grossSingxFee);
            parameters.put("toCountryId", toCountryId);
            parameters.put("toCurrencyCode", toCurrencyCode);
            parameters.put("totalPayable", totalPayable);
            parameters.put("validityPeriod", 24);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestURL = returnURLs.get("baseUrl") + "/secure/TransferEnquiry/save";

        JSONObject enquiryResponseJSON = JSONParser.postStreamGetInnerJSONObject(requestURL, parameters.toString());
        Log.e("Transfer Enquiry", parameters.toString());
        String enquiryId = null;
        try {
            // OTPException is not a JSONException, so it escapes this catch to the caller. If
            // "message" is missing, get throws JSONException and the method returns the failed
            // record.
            if (enquiryResponseJSON.getJSONObject("response").get("message").equals("InvalidOTP"))
                throw new OTPException();
            enquiryId = enquiryResponseJSON.getJSONObject("response").getJSONObject("data").getString(ENQUIRY_ID);
        } catch (JSONException e) {
            e.printStackTrace();
            return failedTransaction();
        }

        parameters = new JSONObject();
        try {
            parameters.put(ENQUIRY_ID, enquiryId);
            parameters.put(RECEIVER_ID, receiverId);
            parameters.put(TRANSFER_PURPOSE_ID, transferPurposeId);
            parameters.put(TRANSFER_REMARK, transferRemark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestURL = returnURLs.get("baseUrl") + "/secure/FundReceiver/save";
        // The fund-receiver reply is not checked, so the flow continues even if that save failed.
        JSONParser.postStreamGetInnerJSONObject(requestURL, parameters.toString());
        Log.e("fund receiver", parameters.toString());

        parameters = new JSONObject();
        try {
            parameters.put("findKey", receiverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String findByIdURL = returnURLs.get("baseUrl") + "/secure/RecceiverAccount/findById";
        // The receiver's account record supplies the bankId and countryId that the transaction
        // body needs.
        JSONObject findByIdResponseJSON = JSONParser.postStreamGetInnerJSONObject(findByIdURL, parameters.toString());
        Log.e("fbir", findByIdResponseJSON.toString());
        JSONObject responseJSONObject;
        try {
            responseJSONObject = findByIdResponseJSON.getJSONObject("response").getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return failedTransaction();
        }

        parameters = new JSONObject();
        try {
            parameters.put(ACCOUNT_MAP_ID, accountMapId);
            parameters.put(ACCOUNT_NUMBER, accountNumber);
            parameters.put(ACTIVITY_ID, 1);
            parameters.put(ENQUIRY_ID, enquiryId);
            // If bankId or countryId is missing, the exception skips every later put, so the
            // transaction is posted with only the first four fields.
            parameters.put(RECEIVER_BANK_ID, responseJSONObject.getString("bankId"));
            parameters.put(RECEIVER_COUNTRY_ID, responseJSONObject.getString("countryId"));
            parameters.put(RECEIVER_ID, receiverId);
            parameters.put(RECEIVER_RELATION, relationWithSender);
            parameters.put(STAGE_ID, 1);
            parameters.put(STATUS_ID, statusID);
            parameters.put(TRANSACTION_DT, enquiryDT);
            // Sent as the number -1. The real user transaction id is read back from the save reply
            // below.
            parameters.put(USER_TRANSACTION_ID, -1);
            parameters.put(PROMOCODE, promocode);
            parameters.put(TXN_REFERENCE, remarks);
            parameters.put(TRANSFER_MODE, transferMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("accountMapId", accountMapId);
        requestURL = returnURLs.get("baseUrl") + "/secure/TransactionInfo/save";

        responseJSONObject = JSONParser.postStreamGetInnerJSONObject(requestURL, parameters.toString());
        Log.e("Transaction Response", parameters.toString());
        Log.v("trarespoo",responseJSONObject.toString());

        // Display values are prefixed with a currency code and a space. For example,
        // fromCurrencyCode "SGD" and totalPayable "1005.00" give "SGD 1005.00". The exchange rate
        // and received amount take the receiving currency instead.
        ModelInitiateTransaction transactionResponse = new ModelInitiateTransaction();

        try {
            // Entries are filled in order, so a failed read leaves the later keys unset, for
            // example SUCCESS present but no user transaction id. The expiry date comes from the
            // enquiry reply, not the transaction reply.
            transactionResponse.put(SUCCESS, responseJSONObject.getJSONObject("response").getString("success"));
            transactionResponse.put(USER_TRANSACTION_ID, responseJSONObject.getJSONObject("response").getJSONObject("data").getString("userTxnId"));
            transactionResponse.put(TOTAL_PAYABLE,   fromCurrencyCode+" "+totalPayable);
            transactionResponse.put(EXPIRY_DATE, enquiryResponseJSON.getJSONObject("response").getJSONObject("data").getString("expirydate"));
            transactionResponse.put(SEND_AMOUNT,   fromCurrencyCode+" "+sendAmount);
            transactionResponse.put(EXCHANGE_RATE,   toCurrencyCode+" "+exchangeRate);
            transactionResponse.put(RECEIVED_AMOUNT,   toCurrencyCode+" "+receivedAmount);
            transactionResponse.put(SINGX_FEE,   fromCurrencyCode+" "+singxFee);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return transactionResponse;
    }

    /**
     * A record holding only SUCCESS = "false". All other keys are absent, so callers must check
     * SUCCESS before reading them.
     */
    private static ModelInitiateTransaction failedTransaction() {
        ModelInitiateTransaction failed = new ModelInitiateTransaction();
        failed.put(SUCCESS, "false");
        return failed;
    }

    /**
     * The AUD save is a single token-authenticated post. contactId and corridorId both come from
     * cookies rather than a corridor lookup. transferRemark is sent as both otherpurpose and
     * purposeRemarks, and accountNumber is sent as senderId.
     */
    public static ModelInitiateTransaction saveAustraliaTransactionDetails(String exchangeRate, String feeType, String fromCountryId, String fromCurrencyCode, String receivedAmount, String savings, String sendAmount, String grossSingxFee, String singxFee, String totalFee, String transferModeFee,String toCountryId, String toCurrencyCode, String totalPayable, String accountNumber, String receiverId, String transferPurposeId, String transferRemark, String relationWithSender, String promocode, String remarks, String OTP, String accountMapId, String transferMode, String isswift) throws OTPException, SocketException{
        String requestURL = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl") + "transaction/save";
        JSONObject parameters = new JSONObject();
        String contactId = null;
        String corridorId = null;
        Double douExchangeRate =  Double.parseDouble(exchangeRate);
        Double douSendAmount =  Double.parseDouble(sendAmount);
        Double douReceivedAmount =  Double.parseDouble(receivedAmount);

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie: httpCookieList) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();

            if (cookie.getName().equals("corridorId"))
                corridorId = cookie.getValue();
        }
        try {
            parameters.put("contactId", contactId);
            parameters.put("corridorId", corridorId);
            parameters.put("exchangeRate", douExchangeRate);
            parameters.put("otherpurpose", transferRemark);
            parameters.put("promoCode", promocode);
            parameters.put("purposeId", transferPurposeId);
            parameters.put("purposeRemarks", transferRemark);
            parameters.put("receiveAmount", douReceivedAmount);
            parameters.put("receiverId", receiverId);
            parameters.put("relationshipwithId", relationWithSender);
            parameters.put("sendAmount", douSendAmount);
            parameters.put("senderId", accountNumber);
            parameters.put("singxFee", singxFee);
            parameters.put("grosssingxFee", grossSingxFee);
            parameters.put("totalFee", totalFee);
            parameters.put("totalPayable", totalPayable);
            parameters.put("transfermodeFee", transferModeFee);
            parameters.put("transfermodeId", transferMode);
            // The wire-transfer mode id is always sent as 0.
            parameters.put("wiretransfermodeId", 0);
            parameters.put("isswift", isswift);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("transacti",parameters.toString());
        JSONObject enquiryResponseJSON = JSONParser.postStreamWithTokenGetInnerJSONObject(requestURL, parameters.toString());
        Log.v("nbnbnbmbhbjm", enquiryResponseJSON.toString());
        ModelInitiateTransaction transactionResponse = new ModelInitiateTransaction();
        try {
            // Success is derived, not read: a non-empty userTxnID gives "true" and "" gives
            // "false". The reply key uses capital "ID". If that key is missing, the exception
            // leaves the record completely empty, with no SUCCESS entry.
            transactionResponse.put(SUCCESS, !enquiryResponseJSON.getString("userTxnID").equals("") ? "true" : "false");
            transactionResponse.put(USER_TRANSACTION_ID, enquiryResponseJSON.getString("userTxnID"));
            transactionResponse.put(TOTAL_PAYABLE,   fromCurrencyCode+" "+totalPayable);
            // The expiry date is always set to an empty string on this path.
            transactionResponse.put(EXPIRY_DATE, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transactionResponse;

    }

    /**
     * Posts an AUD transaction check with insert false and the fixed placeholder "DUMMY" as
     * usrtxnId, using the contactId cookie. The raw reply is returned for the caller to read.
     */
    public static JSONObject validatetransactionaus(String receiverid, String samount, String sid) throws SocketException{
        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie: httpCookieList) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        String requestURL = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl") + "transaction/validatetransaction";



        JSONObject parameters = new JSONObject();

        try {
            parameters.put("contactId", contactId);
            parameters.put("insert", false);
            parameters.put("receiverId", receiverid);
            parameters.put("sendAmount", samount);
            parameters.put("senderId",  sid);
            parameters.put("usrtxnId", "DUMMY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("validateausssrequest",parameters.toString());
        JSONObject responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObject(requestURL, parameters.toString());
        Log.v("aasssssss",responseJSONObject.toString());
        return responseJSONObject;
    }

    /**
     * Sends the AUD initiate-transfer mail notice. Every value is passed through unchanged along
     * with the contactId cookie, and the raw reply is returned.
     */
    public static JSONObject sendMailNotification(String erate,String recvamount,String receivercurrency,String receiveraccno,String rbanknme, String recvname,String samount,String sendcurrency,String singxfee,String totalpayable,String transermodeid,String txnid) throws SocketException{
        String contactId = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookieList = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie: httpCookieList) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        String requestURL = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl") + "mailNotification/initiateTransfer";


        JSONObject parameters = new JSONObject();

        try {
            parameters.put("contactId", contactId);
            parameters.put("exchangeRate", erate);
            parameters.put("receiveAmount", recvamount);
            parameters.put("receiveCurrency", receivercurrency);
            parameters.put("receiverAccountNumber", receiveraccno);
            parameters.put("receiverBankName",  rbanknme);
            parameters.put("receiverName", recvname);
            parameters.put("sendAmount", samount);
            parameters.put("sendCurrency", sendcurrency);
            parameters.put("singxFee", singxfee);
            parameters.put("totalPayable",  totalpayable);
            parameters.put("transfermodeId",  transermodeid);
            parameters.put("userTxnId", txnid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("rewwsssss",parameters.toString());
        JSONObject responseJSONObject = JSONParser.postStreamWithTokenGetInnerJSONObject(requestURL, parameters.toString());
        Log.v("aadddd",responseJSONObject.toString());
        return responseJSONObject;
    }


    /**
     * Posts cheque details to a fixed URL and returns response.success.
     */
    public static Boolean saveChequeDetails(String amount,String bankName,String cheqnmbr, String txnid) throws SocketException{
        JSONObject jsonObject = null;
        String urlString = "https://www.transfer-service.example/app/secure/ChequeDetail/save";

        JSONObject parameters = new JSONObject();

        try {
            parameters.put("amount", amount);
            parameters.put("bankName", bankName);
            parameters.put("chequeNumber", cheqnmbr);
            parameters.put("userTxnId",  txnid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject responseJSON = JSONParser.postStreamGetInnerJSONObject(urlString, parameters.toString());
            jsonObject = responseJSON.getJSONObject("response");

            System.out.println(jsonObject);
            return jsonObject.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a caught JSONException. A missing "response" leaves jsonObject null
        // and gives false, and a missing or non-boolean "success" also gives false through
        // optBoolean, so the result is never null.
        return jsonObject != null && jsonObject.optBoolean("success");
    }

    /**
     * The caller's data is sent as the value of an empty-string key in a one-field body.
     */
    public static  Boolean  getGoogleReviewStatus(String data) throws SocketException{
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("",data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(parameters.toString());
        try {
            JSONObject responseJSON = JSONParser.postStreamGetInnerJSONObject("https://www.transfer-service.example/app/secure/CommonRestServiceImpl/isReviewPopupClicked", parameters.toString());
            // The "response" object is only printed. If the reply lacks it, the JSONException is
            // caught.
            JSONObject jsonObject = responseJSON.getJSONObject("response");

            System.out.println(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts the same one-field body shape to the set endpoint. The reply is only printed and
     * nothing is returned.
     */
    public static void setGoogleReviewStatus(String data) throws SocketException{
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("",data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject responseJSON = null;
        try {
            responseJSON = JSONParser.postStreamGetInnerJSONObject("https://www.transfer-service.example/app/secure/CommonRestServiceImpl/setReviewPopupClicked", parameters.toString());
            JSONObject jsonObject = responseJSON.getJSONObject("response");

            System.out.println(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
