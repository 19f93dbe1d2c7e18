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

// Builds and sends recipient account requests for Malaysia, India, Hong Kong and Indonesia
// routes, per sending country.
public class ModelAddRecipient extends HashMap<String, String> {

    /**
     * Posts a Malaysia recipient through the SGD server and returns whether the server reported
     * success.
     */
    public static boolean addSingaporeRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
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
            // branchId is derived from the bank through getBranchId for this sending currency, so
            // branchCode is fixed at "NA" and no branch is taken from the caller.
            postBody.put("branchId",getBranchId(bankId,"SGD"));
            postBody.put("businessCategory",businessCategory);
            postBody.put("countryId",countryId);
            // The customer id is always sent as "-1" on the SGD and HKD routes. The AUD routes
            // identify the sender by contactId instead.
            postBody.put("customerId","-1");
            postBody.put("nationalityCd",nationalityCd);
            postBody.put("oneTimePassword",OTP);
            postBody.put("phonenumber",phoneNumber);
            postBody.put("receiverName",receiverName);
            postBody.put("receiverType",receiverType);
            postBody.put("residanceAddr",residenceAddress);
            postBody.put("senderRelationship",SingXUtilities.getRelationshipCode(relationWithSender,receiverType));
            // The Malaysia routes for SGD and HKD senders share this wire transfer mode id. India
            // and Hong Kong use a second id and Indonesia a third, so the id follows the
            // destination, not the sender.
            postBody.put("wireTransferModeId","A96C2FA7-F789-454B-9B57-DBAE60855F15");
            postBody.put("companyRegNo",companyRegNo);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object = JSONParser.postStreamGetInnerJSONObject(url, postBody.toString());
        boolean successStatus=false;
        try {
            // Success is read from response.success. If either key is missing, the JSONException
            // is caught and the method returns false rather than throwing.
            successStatus = object.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Same body and endpoint as the SGD Malaysia route, but sent to the HKD base URL with the
     * branch looked up for HKD.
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
     * The AUD server takes a different body: receiver name in firstName, the branch given by the
     * caller, and the contact id read from the cookie store. The request goes through the
     * token-carrying post.
     */
    public static boolean addAustraliaRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) throws SocketException {
        HashMap<String,String> values = SingXUtilities.getBaseURL("AUD");
        String baseURL = values.get("baseUrl");
        // The AUD path has no leading slash, unlike the "/secure/..." paths of the SGD and HKD
        // routes, so the URL is the base URL and this path joined directly.
        String url = baseURL+"manageReceiver/save";
        String  contactId=null;
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        // The loop does not stop at the first match, so if the store holds several contactId
        // cookies, the last one listed wins.
        for (HttpCookie cokie :cookies ) {
            if(cokie.getName().equals("contactId")){
                contactId=cokie.getValue();
            }
        }

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("accountNumber",accNumber);
            postBody.put("accounttype","");
            // activeStatus and versionId are always sent as 1 on the AUD routes. The swift flags
            // and wireTransferModeId are always 0.
            postBody.put("activeStatus",1);
            // The AUD endpoint takes the ids as JSON numbers, unlike the SGD and HKD routes, which
            // send them as strings. Any non-numeric id throws NumberFormatException before the
            // post.
            postBody.put("bankId",Integer.parseInt(bankId));
            postBody.put("branchId",Integer.parseInt(branchId));
            postBody.put("businessCategory","");
            postBody.put("city","");
            postBody.put("state","");
            postBody.put("postalCode","");
            postBody.put("versionId",1);
            // Integer.parseInt needs a contactId cookie holding a number. With no such cookie
            // contactId stays null and parseInt throws NumberFormatException, which the
            // JSONException handler does not catch, so the exception leaves this method. createdBy
            // carries the same value as a string.
            postBody.put("contactId",Integer.parseInt(contactId));
            postBody.put("createdBy",contactId);
            postBody.put("countryId",Integer.parseInt(countryId));
            postBody.put("nationalityId",Integer.parseInt(nationalityCd));
            postBody.put("firstName",receiverName);
            postBody.put("lastName","");
            postBody.put("middleName","");
            // Only the first three characters are dropped: a 12-character input sends its last 9
            // characters. An input shorter than three characters throws
            // StringIndexOutOfBoundsException, which is not caught here.
            postBody.put("phoneNumber",phoneNumber.substring(3));
            postBody.put("receiverType",receiverType);
            postBody.put("residenceAddress",residenceAddress);
            // The relationship code is sent as a number on this route, so getRelationshipCode must
            // return digits here. The SGD and HKD routes send the same code as a string.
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
            // On this route success means an inner "status" of 200, not a "response.success" flag.
            // A missing "status" is caught and reported as false.
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

   /**
    * Dispatches by sending currency. Any currency other than "AUD" or "HKD" falls through to the
    * SGD route, and a null country throws NullPointerException from the switch.
    */
   public static boolean addRecipientIndia(String receiverName,String accNumber,String accountType,String residenceAddress,String countryId,String bankId,String branchCode,String branchId,String OTP,String country) throws SocketException {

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
     * This AUD body always sends receiverType "Individual", with nationalityId and
     * senderRelationship set to 0 and an empty phone number.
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
            postBody.put("contactId",Integer.parseInt(contactId));
            postBody.put("createdBy",contactId);
            postBody.put("countryId",Integer.parseInt(countryId));
            // A fixed 0 is sent here, whereas the AUD Malaysia route parses the caller's
            // nationality code.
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
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * Unlike the Malaysia and Indonesia routes, the India body carries the caller's account type,
     * branch code and branch id, with no phone, nationality or relationship fields.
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
     * Same body as the SGD India route, posted to the HKD base URL.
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
     * Only "AUD" is routed separately. Every other value, including "HKD", goes to the SGD route,
     * and a null country throws NullPointerException.
     */
    public static boolean addRecipientHongKong(String receiverName,String accNumber,String countryId,String bankId,String branchCode,String branchId,String OTP,String country) throws SocketException {
        if(country.equals("AUD")){
            return addAustraliaRecipientHonkKong( receiverName, accNumber, countryId, bankId, branchCode, branchId, OTP, country);
        }else {
            return addSingaporeRecipientHonkKong( receiverName, accNumber, countryId, bankId, branchCode, branchId, OTP);
        }

    }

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
            // nationalityId is sent as the same number as countryId.
            postBody.put("nationalityId",Integer.parseInt(countryId));
            postBody.put("firstName",receiverName);
            postBody.put("lastName","");
            postBody.put("middleName","");
            postBody.put("phoneNumber","");
            postBody.put("receiverType","Individual");
            // Residence address is always empty on this route, and receiverType is always
            // "Individual".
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
            successStatus = object.getInt("status")==200?true:false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return successStatus;
    }

    /**
     * The Hong Kong body through SGD has no address input, so "NA" is sent for both account type
     * and residence address.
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
            // The residence address is always "NA" on this route.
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
     * Dispatches by sending currency. Unknown values default to SGD. Only the AUD route takes the
     * caller's branchId, while the others derive it from the bank.
     */
    public static Boolean addRecipientIndonesia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,String country) throws SocketException {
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
     * Same fields as the SGD Malaysia route, with only the wire transfer mode id differing.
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
            // Indonesia's wire transfer mode id is shared by the SGD and HKD sending routes.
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

    /**
     * Same as the SGD Indonesia route, but posted to the HKD base URL with the branch looked up
     * for HKD.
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
}
