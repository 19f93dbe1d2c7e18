package com.jalvivio.app.singx.Models;

import android.util.Log;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static helpers. Each one builds a JSON body, posts it and reduces the reply to a
 * boolean. The /secure endpoints answer with response.success, while the AUD manageReceiver
 * endpoint answers with a top-level status of 200. A JSONException while reading the reply gives
 * false instead of an exception.
 */
public class ModelAddRecipient extends HashMap<String, String> {

    /*
        Add Hong Kong Receipient for Japan
     */
    private static Boolean addHongKongRecipientJapan(String receiverName, String accNumber, String receiverLastName,
                                                     String countryId, String bankId, String swiftCode, String branchId,
                                                     String receiverType, String receiverAddress, String nationalityCd,
                                                     String city, String OTP) throws SocketException {
        // The same /secure save path is used for the HKD and SGD base URLs. Only the base URL and
        // the State value differ between those requests.
        String urlAdd = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        boolean addSuccess = false;
        JSONObject dataPost = new JSONObject();
        // If a put throws, the rest of the fields are skipped, but the partial body is still
        // posted below.
        try {
            // This Japan HKD path sends a different fixed State id from the other /secure requests
            // in this class.
            String state = "1a29d2fa-5ff5-4a49-bd76-658b32d4c22d";
            dataPost.put("City", city);
            dataPost.put("State", state);
            dataPost.put("accountNumber", accNumber);
            dataPost.put("accounttype", receiverType);
            dataPost.put("bankId", bankId);
            // swiftCode travels under the key branchCode, while branchId is sent separately.
            dataPost.put("branchCode", swiftCode);
            dataPost.put("branchId", branchId);
            dataPost.put("businessCategory", "NA");
            dataPost.put("companyRegNo", "NA");
            dataPost.put("countryId", countryId);
            // customerId is always the string "-1", and postalcode is always the string "0", in
            // these /secure requests.
            dataPost.put("customerId", "-1");
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("oneTimePassword", OTP);
            dataPost.put("phonenumber", "NA");
            dataPost.put("postalcode", "0");
            dataPost.put("receiverLastName", receiverLastName);
            dataPost.put("receiverName", receiverName);
            dataPost.put("receiverType", receiverType);
            // The key is spelled residanceAddr on the /secure endpoints and residenceAddress on
            // the AUD endpoint. Each must keep its own spelling.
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
            // Both the "response" object and its "success" flag must be present. If either is
            // missing or has the wrong type, the JSONException leaves false.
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

        // A switch on a null String throws NullPointerException. Any currency other than AUD or
        // HKD, including lowercase spellings, is routed to the Singapore request.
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

        // The path has no leading slash, unlike the /secure paths, so the joined URL depends on
        // how the AUD base URL ends.
        String urlAdd = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        // This needs the process-wide default CookieHandler to be a java.net.CookieManager holding
        // the session cookies. Any other handler fails the cast, and a null default fails on
        // getCookieStore.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        // The loop has no break, so if the store holds several contactId cookies, the last one
        // iterated wins. With none, contactId stays null and Integer.parseInt below throws
        // NumberFormatException. Only JSONException is caught, so that escapes the method.
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies()) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        boolean addSuccess = false;

        JSONObject dataPost = new JSONObject();
        try {
            dataPost.put("accountNumber", accNumber);
            // accounttype and businessCategory are sent empty here. The /secure requests send
            // receiverType and "NA" for these keys.
            dataPost.put("accounttype", "");
            dataPost.put("activeStatus", 1);
            // The AUD endpoint takes numeric ids. bankId, branchId, countryId and nationalityCd
            // must be decimal integer strings, or NumberFormatException escapes the method.
            dataPost.put("bankId", Integer.parseInt(bankId));
            dataPost.put("branchId", Integer.parseInt(branchId));
            dataPost.put("businessCategory", "");
            dataPost.put("city", city);
            dataPost.put("versionId", 1);
            // contactId is sent as a number here and as the raw cookie string under createdBy.
            dataPost.put("contactId", Integer.parseInt(contactId));
            dataPost.put("createdBy", contactId);
            dataPost.put("countryId", Integer.parseInt(countryId));
            dataPost.put("nationalityId", Integer.parseInt(nationalityCd));
            dataPost.put("firstName", receiverName);
            dataPost.put("lastName", receiverLastName);
            dataPost.put("middleName", "");
            // receiverType is always "Individual" on this endpoint, whatever the receiverType
            // argument holds.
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

            // Success here means the parsed reply's status field equals 200. A missing or
            // non-numeric status throws JSONException, which leaves false.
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
        String urlAdd = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        boolean addSuccess = false;
        JSONObject dataPost = new JSONObject();
        try {
            // This fixed State id is shared with addHongKongRecipientNEWZealand and with the
            // non-suffix branch of the Europe requests.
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

        // Same routing as addRecipientNewZealand: unknown currencies go to Singapore, and a null
        // country throws.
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

            // On this endpoint accountNumber carries the iban value, and the same value is sent
            // again under "iban".
            dataPost.put("accountNumber", iban);
            dataPost.put("activeStatus", 1);
            dataPost.put("bankId", Integer.parseInt(bankId));
            dataPost.put("branchId", Integer.parseInt(branchId));
            dataPost.put("city", city);
            dataPost.put("versionId", 1);
            dataPost.put("contactId", Integer.parseInt(contactId));
            // createdBy keeps the cookie's string form, while the contactId key above carries the
            // parsed int.
            dataPost.put("createdBy", contactId);
            // The Europe variant sends the country under euroCountryId. The other AUD requests use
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

            // Same success rule as the New Zealand Australian request: a status of 200 in the
            // parsed reply, otherwise false.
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

            // As in the Australian Europe request, accountNumber is filled from iban.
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
            // isSwiftEuro is 1 here and 0 in the other two AUD requests. Otherwise the body
            // matches addAustreliaRecipientEurope.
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

            // Equivalent to assigning the comparison, so a status other than 200 leaves false.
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
        String urlAdd = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;
        try {
            String state;
            dataPost.put("City", city);
            // The suffix test uses contains, so every countryId ending in this suffix gets State
            // "NA". All other ids get the fixed State id. The postalcode branch below uses the
            // same test.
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
            // Any countryId containing this suffix gets postalcode as the number 0, not the string
            // "0" the other requests send. An id without the suffix cannot equal the full id
            // below, so those ids get no postalcode key at all.
            if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", 0);
            } else if (countryId.equals("3aaafef4-5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", postalCode);
            }
            dataPost.put("branchCode", swiftCode);
            // iban is put again further down with the same value. The later put replaces this one,
            // so the body holds one iban key.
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
        // The reply is logged before success is read, so it appears in the log even when parsing
        // then fails.
        Log.i("response", jObj.toString());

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
    private static Boolean addHongKongRecipientEurope(String receiverName, String accNumber, String receiverLastName,
                                                      String iban, String countryId, String swiftCode, String bankId,
                                                      String branchId, String receiverType, String nationalityCd, String city,
                                                      String streetAddr, String postalCode, String OTP) throws SocketException {
        String urlAdd = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        JSONObject dataPost = new JSONObject();
        boolean addSuccess = false;
        try {
            String state;
            dataPost.put("City", city);
            // Same rule as the Singapore Europe request: ids containing this suffix get State
            // "NA", and all others get the fixed State id.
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
            // Ids containing the suffix get numeric postalcode 0. Ids without it get no postalcode
            // key, because the equals test below can only match an id that also contains the
            // suffix.
            if (countryId.contains("5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", 0);
            } else if (countryId.equals("3aaafef4-5d8f-11e8-9c2d-fa7ae01bbebc")) {
                dataPost.put("postalcode", postalCode);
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

        // As in the Singapore Europe request, the reply is logged before the success flag is read.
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

        // Unlike the add requests, which fix their currency key, the base URL here follows the
        // caller's country argument.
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
            // The test is an exact, case-sensitive match. Any other type, including "individual",
            // sends receiverFName as receiverCompanyName and omits the last name. A null
            // receiverType throws NullPointerException, which is not caught.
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

            // The request body is logged only after the call returns, and only when the reply has
            // a "response" object.
            Log.e("request", dataPost.toString());
            Log.i("response", jObj.toString());

            hasSentOTP = jObj.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hasSentOTP;
    }

    public static boolean getOTPReceiverUK(String countryId, String firstName, String receiverAccNo,
                                           String sortCode, String bankName, String bankAddress,
                                           String receiverType, String nationalityCd, String country) throws SocketException {

        String urlSend = SingXUtilities.getBaseURL(country).get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver";
        boolean hasSentOTP = false;
        JSONObject dataPost = new JSONObject();

        try {
            dataPost.put("countryId", countryId);
            dataPost.put("nationalityCd", nationalityCd);
            dataPost.put("receiverBankAccNo", receiverAccNo);
            dataPost.put("receiverBankAddress", bankAddress);
            dataPost.put("receiverBankName", bankName);
            // For any type other than exactly "Individual", firstName is sent as
            // receiverCompanyName. A null receiverType throws NullPointerException.
            if (receiverType.equals("Individual")) {
                dataPost.put("receiverFirstName", firstName);
            } else {
                dataPost.put("receiverCompanyName", firstName);
            }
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
}
