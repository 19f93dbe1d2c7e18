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
 * Groups static calls that post a new receiver to the backend of the selected sending side and
 * return whether it was accepted. Each call reads session state from the process-wide cookie
 * handler.
 */
public class ModelAddRecipient extends HashMap<String,String> {
    private static Boolean addSingaporeReceipientSouthKorea(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                            String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                            String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {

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

    private static Boolean addHongKongReceipientSouthKorea(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                           String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                           String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {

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
     * Picks the backend by the sending-side code ("SGD", "AUD" or "HKD") and returns whether that
     * backend accepted the new Vietnam receiver.
     */
    public static Boolean addRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                              String branchId, String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                              String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP, String country) throws SocketException {
        // Switching on a null country throws NullPointerException. Any code other than "SGD",
        // "AUD" or "HKD" is handled as Singapore.
        switch (country){
            case "SGD":{
                return addSingaporeRecipientVietnam(receiverName,receiverLastName,accountNumber,accounttype,bankId,branchCode,businessCategory,countryId,customerId,phonenumber,receiverType,residanceAddr,senderRelationship,wireTransferModeId,OTP);
            }
            case "AUD":{
                // Only the AUD path forwards the caller's branchId. The SGD and HKD paths drop it
                // and look the branch up from bankId instead.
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
     * Posts the SGD-shaped receiver record. A JSONException while building the request is only
     * logged, and whatever fields were added up to that point are still sent.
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
            // branchId is derived from bankId for the SGD backend, not taken from an argument.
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
            // A response without a response object, or without a boolean success inside it, is
            // logged and reported as false rather than thrown.
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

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
     * Builds the AUD-shaped receiver record, which uses different keys from the SGD and HKD record
     * (firstName, residenceAddress, isSwift) and is posted with the token-bearing call. The casts
     * assume the process-wide CookieHandler default is a CookieManager holding the session
     * cookies.
     */
    public static Boolean addAustraliaRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId,
                                                String branchId, String branchCode, String businessCategory, String countryId, String customerId, String phonenumber,
                                                String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, String OTP) throws SocketException {
        // No separator is added here, so the path is joined directly onto whatever the AUD base
        // URL ends with, unlike the SGD and HKD paths, which start with a slash.
        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        // Scans every cookie in the default store and keeps the value of the last one named
        // contactId. If none is present, contactId stays null and Integer.parseInt(null) below
        // throws NumberFormatException, which is not a JSONException, so it reaches the caller.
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
            // bankId, branchId and countryId must be decimal integer strings. A non-numeric value
            // throws NumberFormatException, which escapes this method instead of being logged like
            // JSON errors.
            request.put("bankId",Integer.parseInt(bankId));
            request.put("branchId",Integer.parseInt(branchId));
            request.put("businessCategory","");
            request.put("city","");
            request.put("state","");
            request.put("postalCode","");
            request.put("versionId",1);
            // The same cookie value is sent twice: as an int under contactId and as the raw string
            // under createdBy.
            request.put("contactId",Integer.parseInt(contactId));
            request.put("createdBy",contactId);
            request.put("countryId",Integer.parseInt(countryId));
            // Nationality is filled from countryId rather than from a separate argument.
            request.put("nationalityId", Integer.parseInt(countryId));
            request.put("firstName",receiverName);
            request.put("lastName","");
            request.put("middleName","");
            // Drops the first three characters of phonenumber, e.g. a 12-character value is sent
            // as its last 9 characters. A value shorter than three characters throws
            // StringIndexOutOfBoundsException, and null throws NullPointerException, both outside
            // the JSONException catch.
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
            // The AUD endpoint reports acceptance through a top-level status of 200, not through
            // response.success as the SGD and HKD endpoints do. A missing status key yields false.
            if(response.getInt("status") == 200) {
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The backend is chosen directly from country with no fallback, so the code must be one that
     * SingXUtilities.getBaseURL knows.
     */
    public static Boolean addRecipientBangladesh(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId,
                                                 String branchCode, String accountType, String relationWithSender, String OTP, String country) throws SocketException{
        // Raw HashMap, so the base URL needs an explicit String cast when the path is appended.
        HashMap baseURl = SingXUtilities.getBaseURL(country);
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber",accNumber);
            // Throws NullPointerException on a null accountType. The value is sent in upper case.
            request.put("accounttype",accountType.toUpperCase());
            request.put("bankId",bankId);
            request.put("branchCode",branchCode);
            request.put("branchId",branchId);
            request.put("countryId",countryId);
            // customerId and receiverType are fixed here and do not come from the arguments.
            request.put("customerId","-1");
            request.put("oneTimePassword",OTP);
            request.put("receiverName",receiverName);
            request.put("receiverType","Individual");
            request.put("residanceAddr",residenceAddress);
            request.put("senderRelationship",relationWithSender);
            // A fixed transfer mode id is always sent for this route, whatever the caller picked.
            request.put("wireTransferModeId","21A15DD0-A994-11E7-9DD1-5CB9017DC195");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject response = JSONParser.postStreamGetInnerJSONObject((String) baseURl.get("baseUrl") + "/secure/RecceiverAccount/save", request.toString());
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Same dispatch rule as the Vietnam route: unknown codes go to Singapore, and a null country
     * throws NullPointerException.
     */
    public static boolean addRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                       String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                       String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                       String companyRegNo, String iban, String country) throws SocketException{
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
     * Builds the AUD-shaped record for a China receiver and judges success by a top-level status
     * of 200.
     */
    private static boolean addAustreliaRecipientChina(String accountNumber, String accounttype, String bankId, String countryId, String customerId,
                                                 String oneTimePassword, String phonenumber, String receiverLastName, String receiverName,
                                                 String residanceAddr, String senderRelationship, String wireTransferModeId, String businessCategory,
                                                 String companyRegNo, String iban) throws SocketException{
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
            request.put("branchCode","");
            request.put("branchId",Integer.parseInt(customerId));
            request.put("businessCategory","");
            request.put("city","");
            request.put("versionId",1);
            // Same cookie lookup rule as the AUD Vietnam path: a missing contactId cookie makes
            // parseInt throw to the caller.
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
            // In this AUD variant the iban argument is sent under swiftCode, while the SGD and HKD
            // variants send it under iban.
            request.put("swiftCode",iban);
        }catch (JSONException e){e.printStackTrace();}

        Log.v("chinareqqquesttt",request.toString());
        JSONObject response = JSONParser.postStreamWithTokenGetInnerJSONObject(url,request.toString());

        try {
            if(response.getInt("status") == 200) {
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }
    /**
     * Declares no SocketException, since every exception from the post is caught inside. The
     * branch is looked up from bankId with "SGD" rather than passed in.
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
            // Throws NullPointerException on a null accounttype before anything is sent.
            request.put("accounttype", accounttype.toUpperCase());
            request.put("bankId", bankId);

            // Wrapped on its own so that any failure while resolving the branch only leaves
            // branchId out. The remaining fields are still added and the request is still sent.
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
        // Any exception from the post is logged and leaves response null. The next step then
        // throws NullPointerException to the caller, because only JSONException is caught there.
        try {
            response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean success = false;
        try {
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
        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject request = new JSONObject();
        try {
            request.put("accountNumber", accountNumber);
            request.put("accounttype", accounttype.toUpperCase());
            request.put("bankId", bankId);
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
        try {
            response = JSONParser.postStreamGetInnerJSONObject(url, request.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean success = false;
        try {
            success = response.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }


    /**
     * Only "AUD" is routed to the Australian backend. Every other code, including "HKD", goes to
     * the Singapore one.
     */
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
        // country must be non-null, since equals is called on it.
        if(country.equals("AUD")) {
            return addAustraliaSriLankaIndividualRec(receiverName, accountNumber, accounttype, residanceAddr, countryId, bankId, branchCode,
                    customerId, wireTransferModeId, oneTimePassword, branchId, businessCategory, nationalityCd, phonenumber, receiverType, senderRelationship);
        }else{
                return addSingaporeSriLankaIndividualRec(receiverName,accountNumber,accounttype,residanceAddr,countryId,bankId,branchCode,customerId,
                        wireTransferModeId,oneTimePassword,branchId,businessCategory,nationalityCd,phonenumber,receiverType,senderRelationship);
        }
    }
}
