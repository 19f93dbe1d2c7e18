package com.jalvivio.app.singx.Models;

import android.util.Log;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build a receiver-save request and post it. The AUD paths post to
 * manageReceiver/save on the AUD base URL and identify the sender by the contactId cookie. The SGD
 * paths post to /secure/RecceiverAccount/save on the SGD base URL. Each returns true only when the
 * reply reports success.
 */
public class ModelAddRecipient extends HashMap<String, String> {

    /**
     * Entry point for adding an Australian-side receiver. It forwards to the Australia–Nepal
     * builder, so the country argument is not passed on.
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
     * Builds and posts an AUD manageReceiver/save request with receiverType fixed to "Individual".
     * The server's branchId field takes the branchCode argument here, not branchId. Returns true
     * only when the reply's status is 200.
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

        // The path is appended directly to the base URL with no separator added.
        String url = baseURL + "manageReceiver/save";


        String contactID = null;
        ;

        // getDefault returns null when no handler is installed, and getCookieStore then throws
        // NullPointerException. A handler that is not a CookieManager fails this cast with
        // ClassCastException.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();

        CookieStore cookieJar = manager.getCookieStore();

        List<HttpCookie> cookies = cookieJar.getCookies();

        // Every cookie is scanned without breaking, so if several are named contactId, the last
        // one in the store's order wins.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactID = cookie.getValue();
            }
        }


        JSONObject recParmas = new JSONObject();

        try {

            // Only JSONException is caught here. A missing contactId cookie or a non-numeric id
            // makes Integer.parseInt throw NumberFormatException, which leaves the method before
            // any request is sent.
            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", "");
            recParmas.put("activeStatus", 1);
            recParmas.put("bankId", Integer.parseInt(bankId));
            recParmas.put("branchId", Integer.parseInt(branchCode));
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            // contactId goes out as a number while createdBy carries the same value as the
            // original string.
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
            recParmas.put("nationalityId", Integer.parseInt(nationalityCd));
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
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

        // The result stays false unless status is exactly 200. A reply without a numeric status
        // raises JSONException, which is caught and yields false.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200)
                v = true;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Builds and posts a Singapore–Sri Lanka individual receiver to the SGD endpoint. All fields
     * are sent as strings, unparsed. Success is read from response.success, not from a status
     * code.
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
            // toUpperCase on a null accounttype throws NullPointerException, which the
            // JSONException catch does not handle.
            recParmas.put("accounttype", accounttype.toUpperCase());
            recParmas.put("bankId", bankId);
            recParmas.put("branchCode", branchCode);
            recParmas.put("branchId", branchId);
            recParmas.put("countryId", countryId);
            // The later put of customerId replaces this "-1", so the sent value is always the
            // customerId argument.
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
        // Any exception from the post is caught, which leaves json null.
        try {
            json = JSONParser.postStreamGetInnerJSONObject(url,
                    recParmas.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        boolean v = false;

        // When json is still null, this dereference throws NullPointerException, which this catch
        // does not cover. A reply lacking the response object or its success flag yields false.
        try {
            v = json.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Builds and posts an AUD receiver for South Africa. Unlike the Nepal and Sri Lanka builders,
     * it sends branchCode and swiftCode (from bankcode) alongside the parsed branchId.
     * nationalityId goes out unparsed as a string. phoneNumber and senderRelationship are fixed at
     * 0.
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

        // The last cookie named contactId wins. With none, contactID stays null and the parseInt
        // below throws NumberFormatException.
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
            // bankId, branchId, contactId and countryId must be decimal integer strings. Anything
            // else throws NumberFormatException past the JSONException catch.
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
            recParmas.put("swiftCode", bankcode);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.v("ZARINNreee", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        // true only for status 200. A missing or non-numeric status is caught and gives false.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            try {
                e.printStackTrace();
            }catch (Exception E) {
                E.printStackTrace();
            }
        }

        return v;

    }

    /**
     * Builds and posts an AUD individual receiver for Sri Lanka. Unlike the Nepal builder, it
     * passes receiverType through and trims the phone number.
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
            if(cookie.getName().equals("contactId")){
                contactID = cookie.getValue();
            }
        }
        // Identity, bank, branch, country and nationality values are parsed to int. Non-numeric
        // input throws NumberFormatException out of the method.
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
            // The first three characters are dropped, e.g. "12345678" becomes "45678". A number of
            // exactly three characters becomes "". Fewer than three throws
            // StringIndexOutOfBoundsException, and null throws NullPointerException; neither is
            // caught.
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

        // true only when the reply's status is 200.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Routes a Sri Lanka business receiver by sender currency. Exactly "AUD" goes to the
     * Australian endpoint; any other value goes to the Singapore one, and null throws
     * NullPointerException. companyRegNo is only forwarded on the Singapore path.
     */
    public static boolean addSriLankaBusinessRec(String receiverName,
                                                 String accountNumber, String accounttype, String residanceAddr,
                                                 String countryId, String bankId, String branchCode, String customerId,
                                                 String wireTransferModeId, String oneTimePassword, String branchId,
                                                 String businessCategory, String nationalityCd, String phonenumber,
                                                 String receiverType, String senderRelationship, String companyRegNo
            , String country) throws SocketException {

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
     * Builds and posts an AUD Sri Lanka receiver with receiverType fixed to "Business". It is
     * otherwise shaped like the individual variant, including the three-character phone trim.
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

        // The last matching contactId cookie wins. Without one, the parseInt below throws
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
            recParmas.put("countryId", Integer.parseInt(countryId));
            recParmas.put("nationalityId", Integer.parseInt(nationalityCd));
            recParmas.put("firstName", receiverName);
            recParmas.put("lastName", "");
            recParmas.put("middleName", "");
            // Drops the first three characters. Input shorter than three characters throws
            // StringIndexOutOfBoundsException, uncaught.
            recParmas.put("phoneNumber", phonenumber.substring(3));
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

        // true only when status is 200.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Builds and posts an AUD South Africa receiver with receiverType fixed to "Business". It has
     * the same field layout as the individual South Africa builder: nationalityId is a string,
     * phoneNumber and senderRelationship are fixed at 0, and swiftCode is taken from bankCode.
     * companyRegNo is not sent.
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

        // The last matching contactId cookie wins. Without one, parseInt throws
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
            recParmas.put("branchCode", branchCode);
            recParmas.put("businessCategory", "");
            recParmas.put("city", "");
            recParmas.put("state", "");
            recParmas.put("postalCode", "");
            recParmas.put("versionId", 1);
            recParmas.put("contactId", Integer.parseInt(contactID));
            recParmas.put("createdBy", contactID);
            recParmas.put("countryId", Integer.parseInt(countryId));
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
            recParmas.put("swiftCode", bankCode);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }


        Log.v("lkrbuisnessreq", recParmas.toString());

        JSONObject json = JSONParser.postStreamWithTokenGetInnerJSONObject(url,
                recParmas.toString());

        // true only when status is 200.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;

    }

    /**
     * Builds and posts a Singapore–Sri Lanka business receiver to the SGD endpoint. It is the
     * individual SGD request plus companyRegNo.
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

            recParmas.put("accountNumber", accountNumber);
            recParmas.put("accounttype", accounttype.toUpperCase());
            recParmas.put("bankId", bankId);
            recParmas.put("branchCode", branchCode);
            recParmas.put("branchId", branchId);
            recParmas.put("countryId", countryId);
            // Overwritten by the customerId put below, so only the argument value is sent.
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
        // A failed post is caught and leaves json null. The following dereference then throws
        // NullPointerException, which the JSONException catch does not handle.
        try {
            json = JSONParser.postStreamGetInnerJSONObject(url,
                    recParmas.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean v = false;

        // A reply lacking response or response.success yields false.
        try {
            v = json.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Routes a Singapore-destination receiver by sender currency: "SGD" and any unlisted value go
     * to addSingaporeRec, "AUD" to the Australian endpoint, and "HKD" to addHongKongRec. A null
     * country throws NullPointerException at the switch. branchId is only forwarded on the AUD
     * path.
     */
    public static boolean addRecipientSingapore(String accountNumber, String accounttype, String bankId,
                                                String branchCode, String countryId, String customerId,
                                                String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr
            , String country, String branchId) throws SocketException {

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
     * Builds and posts an AUD receiver for Singapore with receiverType fixed to "Individual". Only
     * the account number, bank, branch, name and address come from the arguments. Country,
     * nationality, phone and relationship are fixed values.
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

        // The last matching contactId cookie wins. Without one, parseInt throws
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
            // A fixed country id is sent in place of the countryId argument.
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

        // true only when the reply's status is 200.
        boolean v = false;
        try {
            int status = json.getInt("status");
            if (status == 200) v = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return v;
    }
}
