/*
 * Wraps the remittance service's customer-document, OTP and eKYC endpoints as static calls that
 * each build a JSON body, send it through JSONParser and return the parsed reply. Most public
 * methods first read the logged-in user's contactId, and sometimes emailId or customerTypeName,
 * from the process-wide cookie store, so a session must already have stored those cookies. Each
 * authenticate* method builds and sends a body for a post* counterpart, which fills in the cookie
 * values and then branches on response.success to chain follow-up calls such as the OTP lookup,
 * the verification status change or the profile-status refresh. Several readers unwrap the reply
 * to its response or data object and fall back to the whole reply when that shape is missing.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static request helpers; the only shared state is the default cookie store
 * that the methods read and that JSONParser.saveKVAsCookie writes to.
 */
public class ModelUploadDocument {

    /**
     * Sends contactId, docFile, documentId and referenceNo to CustomerDocument/save, the same
     * endpoint and fields that authenticateUploadDocument uses; a failing put is printed and that
     * key is left out of the body.
     */
    public static JSONObject authenticateMobileBill(String contactId, String docFile, String documentId, String referenceNo) throws SocketException {
        JSONObject info = new JSONObject();

        try {
            info.put("contactId", contactId);
            info.put("docFile", docFile);
            info.put("documentId", documentId);
            info.put("referenceNo", referenceNo);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/CustomerDocument/save", info.toString());
    }

    /**
     * Saves the bill document for the cookie's contact and, only when the save reports success,
     * runs the OTP step and then refreshes the profile status.
     */
    public static JSONObject postMobileBill(String docFile, String documentId, String referenceno) throws SocketException {
        JSONObject jObj;
        String contactId = "";
        // The cast requires the default CookieHandler to be a CookieManager; any other installed
        // handler makes it throw ClassCastException.
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        // If several cookies are named contactId, the last one in the list wins; if none is, an
        // empty string is sent as the contactId.
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        jObj = authenticateMobileBill(contactId, docFile,documentId, referenceno);

        boolean res = false;
        try {
            // A reply without response or success throws JSONException here, which is only logged,
            // so no follow-up call runs and the save reply is still returned.
            res = jObj.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
            if(res){
                // OTP comes before the profile-status refresh; both replies are discarded, so the
                // caller sees only the document-save reply.
                postOTP();
                postProfileStatus();
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }


        return jObj;
    }

    /**
     * Asks TransactionInfo/getOtpmobilenumberAPI for the OTP mobile-number step of the given
     * contact, sending only contactId.
     */
    public static JSONObject authenticateOTP(String contactId) throws SocketException {
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("contactId", contactId);

        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }

        return JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/TransactionInfo/getOtpmobilenumberAPI", info.toString());
    }

    /**
     * Runs the OTP request for the cookie's contact and, on success, marks mobile verification as
     * done through postStatus.
     */
    public static JSONObject postOTP() throws SocketException {
        JSONObject jObj;
        String contactId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        jObj = authenticateOTP(contactId);

        boolean res = false;
        try {
            res = jObj.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
            // The returned object depends on the branch: on success the caller gets the
            // status-change reply, otherwise the OTP reply itself.
            if(res){
                jObj = new JSONObject();

                // set ekycMobVerify to 2 after otp success
                jObj = postStatus("2", contactId);
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }


        return jObj;
    }


    /**
     * Sends contactId and the ekycMobVerify value as strings through a PUT to ekyotpstatuschange,
     * for example "2" from postOTP after a successful OTP; the whole reply is returned whatever
     * its success flag says.
     */
    public static JSONObject postStatus(String ekycMobVerify, String contactId) throws SocketException {
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("contactId", contactId);
            info.put("ekycMobVerify", ekycMobVerify);
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }
        JSONObject responseJSON = JSONParser.putStreamGetInnerJSONObject("https://www.remit.example/app/secure/SingxContacts/ekyotpstatuschange", info.toString());
        try {
            JSONObject info1 = responseJSON.getJSONObject(SingXConstants.RESPONSE);

            boolean res = info1.getBoolean(SingXConstants.SUCCESS);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return responseJSON;
    }




    /**
     * Looks up the individual registration detail, passing the contactId under the key findKey
     * rather than contactId.
     */
    public static JSONObject authenticateMapId(String contactId) throws SocketException {
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("findKey", contactId);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/IndividualRegDetail/findByContactId", info.toString());
    }

    /**
     * Two-step lookup: fetches the registration detail for the cookie's contact, takes its
     * residenceTypeId and then fetches that residence type by id.
     */
    public static JSONObject postMapId() throws SocketException {
        JSONObject jObj;
        String contactId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        jObj = authenticateMapId(contactId);

        boolean res = false;
        try {
            res = jObj.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
            if(res){
                // map the residence type id to its details
                JSONObject jo = null;
                try {
                    jo = jObj.getJSONObject("response");
                    JSONArray data = jo.getJSONArray("data");
                    JSONObject breadCrumb = null;
                    // Only the first entry of data is used; an empty array throws JSONException
                    // and the caller receives an empty object from the catch below.
                    breadCrumb = data.getJSONObject(0);
                    String residenceTypeId = breadCrumb.getString("residenceTypeId");
                    JSONObject info = new JSONObject();

                    //Add the data to the post body
                    try {
                        info.put("findKey", residenceTypeId);

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The returned object is replaced by the residence-type reply, so on success
                    // the caller never sees the registration-detail reply.
                    jObj = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/ResidenceType/findById", info.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An empty object lets the caller tell a malformed registration reply apart
                    // from a failed lookup, which returns the first reply unchanged.
                    jObj = new JSONObject();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jObj;
    }


    /**
     * Posts the eKYC form to ekyc/save; note the keys contactID and emailID use a capital ID, and
     * the discrepancy reason travels as remitAmountComments.
     */
    public static JSONObject authenticateSave(String contactId, String emailId, String industry,
                                               String empName, String openingPurpose, String corridorInterest,
                                               String estTransacamnt, String annualIncome, String industryOthers,String discreapancyReason) throws SocketException {
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("contactID", contactId);
            info.put("emailID", emailId);
            info.put("industry", industry);
            info.put("employerName", empName);
            info.put("openingPurpose", openingPurpose);
            info.put("corridorInterest", corridorInterest);
            info.put("estTransacamnt", estTransacamnt);
            info.put("annualIncome", annualIncome);
            info.put("industryOthers", industryOthers);
            info.put("remitAmountComments",discreapancyReason);

            Log.v("vcvcccc",info.toString());

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/ekyc/save", info.toString());
    }

    /**
     * Same form as authenticateSave plus education, gender and graduation year, sent to the
     * savedetails path under the base URL chosen for the given country code.
     */
    public static JSONObject authenticateSaveHKD(String countrycode,String contactId, String emailId, String industry,
                                               String empName, String openingPurpose, String corridorInterest,
                                               String estTransacamnt, String annualIncome,
                                               String industryOthers,String educationQualification,String gender,String yearofgradu) throws SocketException {
        // The map from SingXUtilities is read only for its baseUrl entry, which is prefixed to
        // /secure/ekyc/savedetails.
        HashMap<String, String> urls = SingXUtilities.getBaseURL(countrycode);
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("annualIncome", annualIncome);
            info.put("contactID", contactId);
            info.put("corridorInterest", corridorInterest);
            info.put("educationQualification", educationQualification);
            info.put("emailID", emailId);
            info.put("employerName", empName);
            info.put("estTransacamnt", estTransacamnt);
            info.put("gender",gender);
            info.put("industry", industry);
            info.put("industryOthers", industryOthers);
            info.put("openingPurpose", openingPurpose);
            // For this variant remitAmountComments is always sent as an empty string.
            info.put("remitAmountComments","");
            info.put("yearOfGraduation",yearofgradu);

            Log.v("vcvcccc",info.toString());

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return JSONParser.postStreamGetInnerJSONObject(urls.get("baseUrl")+"/secure/ekyc/savedetails", info.toString());
    }

    /**
     * Fills contactId and emailId from cookies and forwards everything to authenticateSaveHKD;
     * unlike postSave it neither checks success nor refreshes the profile status.
     */
    public static JSONObject postSaveHKD(String countrycode, String industry, String empName, String openingPurpose,
                                         String corridorInterest, String estTransacamnt, String annualIncome,
                                         String industryOthers, String educationQualification,String gender,String yearOfGraduation) throws SocketException {
        JSONObject jObj;
        String contactId = "", emailId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
            if (cookie.getName().equals("emailId"))
                emailId = cookie.getValue();
        }
        jObj = authenticateSaveHKD(countrycode,contactId, emailId, industry, empName, openingPurpose,
                corridorInterest, estTransacamnt, annualIncome,industryOthers,educationQualification,gender,yearOfGraduation);

        return jObj;
    }


    /**
     * Saves the eKYC form for the cookie's contact and, for individual customers, refreshes the
     * stored profileStatus cookie after a successful save.
     */
    public static JSONObject postSave(String industry, String empName, String openingPurpose,
                                      String corridorInterest, String estTransacamnt, String annualIncome,
                                      String industryOthers,String discrepancyReason) throws SocketException {
        JSONObject jObj;
        String contactId = "", emailId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
            if (cookie.getName().equals("emailId"))
                emailId = cookie.getValue();
        }
        jObj = authenticateSave(contactId, emailId, industry, empName, openingPurpose,
                corridorInterest, estTransacamnt, annualIncome,industryOthers,discrepancyReason);

        boolean res = false;
        try {
            res = jObj.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
            if(res){
                String customerType = "";
                // The customer type is read from the cookie list fetched before the save request.
                for (HttpCookie cookie: cookies) {
                    if (cookie.getName().equals("customerTypeName"))
                        customerType = cookie.getValue();
                }
                // Only an exact, case-sensitive match of Individual triggers the refresh; other
                // types or a missing cookie skip it.
                if(customerType.equals("Individual")){
                    // The profile-status endpoint is called with an empty body and relies on the
                    // session cookies to identify the user.
                    JSONObject responseJSON = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");
                    int dataObj;

                    try {
                        // Reads profileStatus from the first data entry as an int and stores it as
                        // a decimal string cookie, for example 3 becomes "3".
                        dataObj = responseJSON.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                        JSONParser.saveKVAsCookie("profileStatus", Integer.toString(dataObj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }


        return jObj;
    }

    /**
     * Sends the four document fields to CustomerDocument/save and returns the parsed reply.
     */
    public static JSONObject authenticateUploadDocument(String contactId, String docFile, String documentId, String referenceNo) throws SocketException {
        JSONObject info = new JSONObject();

        //Add the data to the post body
        try {
            info.put("contactId", contactId);
            info.put("docFile", docFile);
            info.put("documentId", documentId);
            info.put("referenceNo", referenceNo);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/CustomerDocument/save", info.toString());
    }

    /**
     * Uploads a document for the cookie's contact and returns the save reply unchanged; a reply
     * without response or success is only logged.
     */
    public static JSONObject postUploadDocument(String docFile, String documentId, String referenceNo) throws SocketException {
        JSONObject jObj;
        String contactId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        jObj = authenticateUploadDocument(contactId, docFile, documentId,  referenceNo);

        boolean res = false;
        try {
            res = jObj.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }


        return jObj;
    }


    /**
     * Returns null unless the customerTypeName cookie is exactly Individual; otherwise it returns
     * the profile-status reply and stores its first profileStatus value as a cookie.
     */
    public static JSONObject postProfileStatus() throws SocketException {
        JSONObject jObj = null;

        String customerType = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("customerTypeName"))
                customerType = cookie.getValue();
        }
        if(customerType.equals("Individual")){

            jObj = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");
            int dataObj;

            try {
                dataObj = jObj.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                JSONParser.saveKVAsCookie("profileStatus", Integer.toString(dataObj));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return jObj;
    }


    /**
     * Fetches the saved eKYC details for the cookie's contact and returns the inner response.data
     * object; if either level is missing, the whole reply is returned instead.
     */
    public static JSONObject getAdditionalDetails() throws SocketException {

        // get contact id
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        Log.v("mnmnmnmgggvvvv",contactId);
        JSONObject obj = new JSONObject();

        //Add the data to the post body
        try {
            obj.put("findKey", contactId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/ekyc/findByContactId", obj.toString());

        try {
            JSONObject jo = responseJSONObject.getJSONObject("response");
            JSONObject data = jo.getJSONObject("data");
            responseJSONObject = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);

        return responseJSONObject;
    }

    /**
     * Fetches the contact record from SingxContacts/findById and returns its response.data object,
     * falling back to the whole reply when that path is missing.
     */
    public static JSONObject getGender() throws SocketException {
        // get contact id
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject obj = new JSONObject();

        //Add the data to the post body
        try {
            obj.put("findKey", contactId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/SingxContacts/findById", obj.toString());

        try {
            JSONObject jo = responseJSONObject.getJSONObject("response");
            JSONObject data = jo.getJSONObject("data");

            responseJSONObject = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);

        return responseJSONObject;
    }

    /**
     * Unlike getAdditionalDetails, this returns the response level rather than data, or the whole
     * reply if response is missing.
     */
    public static JSONObject findByEKYC() throws SocketException {
        // get contact id
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject obj = new JSONObject();

        //Add the data to the post body
        try {
            obj.put("findKey", contactId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/ekyc/findByekycaddId", obj.toString());

        try {
            JSONObject jo = responseJSONObject.getJSONObject("response");

            responseJSONObject = jo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);

        return responseJSONObject;
    }

    /**
     * Sends the edited eKYC fields, with contactId and emailId from cookies, through a PUT to
     * ekyc/update and returns the response object.
     */
    public static JSONObject updateAdditionalDetails(String annualIncome, String corridorInterest, String educationQualification,
                                                     String employerName, String estTransacamnt, String industry,
                                                     String openingPurpose, String yearOfGraduation,String entrySource) throws SocketException {
        String contactId = "", emailId = "";
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieJar =  manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie: cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
            if (cookie.getName().equals("emailId"))
                emailId = cookie.getValue();
        }
        JSONObject obj = new JSONObject();
        //Add the data to the post body
        try {
            obj.put("contactID", contactId);
            obj.put("annualIncome", annualIncome);
            obj.put("corridorInterest", corridorInterest);
            obj.put("educationQualification", educationQualification);
            obj.put("emailID", emailId);
            obj.put("employerName", employerName);
            obj.put("estTransacamnt", estTransacamnt);
            obj.put("industry", industry);
            obj.put("openingPurpose", openingPurpose);
            obj.put("yearOfGraduation",yearOfGraduation);
            obj.put("entrySource",entrySource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject responseJSONObject = new JSONObject();
        System.out.println(obj);
        // The PUT call sits inside this try, so any exception it throws, SocketException included,
        // is printed and the method returns the empty object created above.
        try {
            JSONObject jo = JSONParser.putStreamGetInnerJSONObject("https://www.remit.example/app/secure/ekyc/update", obj.toString());
            JSONObject response = jo.getJSONObject("response");

            responseJSONObject = response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);

        return responseJSONObject;
    }

    /**
     * Posts the document file and the expiry and issue dates exactly as given, without
     * reformatting, and returns the response object or the whole reply if response is missing.
     */
    public static JSONObject savePassDetails(String docFile, String expiryDate, String issueDate)
            throws SocketException {
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }
        JSONObject obj = new JSONObject();
        //Add the data to the post body
        try {
            obj.put("contactId", contactId);
            obj.put("docFile", docFile);
            obj.put("expiryDate", expiryDate);
            obj.put("issueDate", issueDate);


        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/CustomerDocument/updatePassDates", obj.toString());

        try {
            JSONObject response = responseJSONObject.getJSONObject("response");

            responseJSONObject = response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseJSONObject;
    }

    /**
     * Fetches the contact's customer documents, passing contactId as findKey, and returns the
     * response object or the whole reply when response is missing.
     */
    public static JSONObject getPassDetails() throws SocketException {
        String contactId = "";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        JSONObject obj = new JSONObject();

        //Add the data to the post body
        try {
            obj.put("findKey", contactId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject responseJSONObject = JSONParser.postStreamGetInnerJSONObject("https://www.remit.example/app/secure/CustomerDocument/findByContactId", obj.toString());

        try {
            JSONObject jo = responseJSONObject.getJSONObject("response");

            responseJSONObject = jo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(responseJSONObject);

        return responseJSONObject;
    }


    /**
     * Fetches all industries with a GET request and returns the response object; on any failure
     * the empty object created below is returned.
     */
    public static JSONObject getIndustryList() throws SocketException {
        JSONObject responseJSONObject = JSONParser.getJSONFromUrl("https://www.remit.example/app/secure/Industry/findAll");
        JSONObject dataObject = new JSONObject();
        try {
            dataObject = responseJSONObject.getJSONObject(SingXConstants.RESPONSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObject;
    }

}
