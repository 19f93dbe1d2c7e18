/*
 * Runs the client side of sign-in and password handling against per-currency back ends, and keeps
 * session state in the default CookieHandler's cookie store. postLogin picks a flow by currency
 * code. The SGD and HKD flows authenticate, save returned fields as cookies, then read those
 * cookies back to decide which profile-status, contact and terms requests follow. The AUD flow
 * uses a separate token-based set of endpoints. Helpers such as getWalletToken, getTopUpToken and
 * getApiID read cookies like emailId and contactId from that store, so their results depend on
 * what earlier calls saved there. Results reach callers as a ModelLogin map holding ERROR or
 * RESPONSE_CODE, or as raw JSON objects.
 */
package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result map of a login attempt. An ERROR entry holds one of the ERROR_* messages. A RESPONSE_CODE
 * entry holds the profile status as decimal text. A map with neither key is what a successful AUD
 * login, a non-Individual SGD/HKD login, or an unknown currency code returns.
 */
public class ModelLogin extends HashMap<String, String> {

    //    Keys
    public static final String RESPONSE_CODE = "responseCode";
    /**
     * JSON request key for the password sent by authenticate.
     */
    public static final String PASSWORD = "password";
    /**
     * Map key whose presence marks a failed login; its value is one of the messages below.
     */
    public static final String ERROR = "error";
    /**
     * JSON request key for the login id sent by authenticate.
     */
    public static final String LOGIN_ID = "loginId";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * Set when the authentication reply lacks the response/success structure, or on any JSON
     * failure in the AUD flow.
     */
    public static final String ERROR_AUTHENTICATE = "failed to authenticate";
    /**
     * Set only when the reply parses and its success flag is false.
     */
    public static final String ERROR_INVALID_CREDENTIALS = "Invalid Credentials";
    /**
     * Set when the customer-type lookup reply cannot be read or its data cannot be saved.
     */
    public static final String ERROR_COOKIE = "Failed to store cookie";
    /**
     * Set when the profile-status or contact lookup fails to parse; RESPONSE_CODE may already be
     * in the map by then.
     */
    public static final String ERROR_INDIVIDUAL_STATUS = "Failed to get individual status";

    public ModelLogin() {
    }

    /**
     * Posts a JSON body of loginId and password to the authentication path under the currency's
     * base URL, and returns the parser's result unchanged for the caller to inspect.
     */
    public static JSONObject authenticate(String loginId, String password, String latitude,
                                          String longitude, String custCountry) throws SocketException {
        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);
        JSONObject jsonResponse, jsonInput;

        // The path is appended directly, with its leading slash, so the stored base URL and this
        // suffix must join into a valid address.
        String urlAddress = custBaseUrl.get("baseUrl") + "/secure/Authentication/authenticate";

        jsonInput = new JSONObject();
        Log.v("asdddd", jsonInput.toString());
        try {
            jsonInput.put(LOGIN_ID, loginId);
            jsonInput.put(PASSWORD, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers expect this result to hold a "response" object with a boolean success flag.
        jsonResponse = JSONParser.postStreamGetInnerJSONObject(urlAddress, jsonInput.toString());

        Log.v("uytt", jsonResponse.toString());

        return jsonResponse;
    }

    /**
     * AUD variant of authenticate: the body uses the keys username and password, and the path has
     * no leading slash.
     */
    public static JSONObject authenticateAustralia(String loginId, String password, String latitude,
                                          String longitude, String custCountry) throws SocketException {
        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);
        JSONObject jsonResponse, jsonInput;

        String urlAddress = custBaseUrl.get("baseUrl") + "customer/verify";

        jsonInput = new JSONObject();
        try {
            jsonInput.put("username", loginId);
            jsonInput.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is read at top level by postLoginAustralia, which expects contactId and token
        // fields rather than a nested response object.
        jsonResponse = JSONParser.postStreamGetInnerJSONObject(urlAddress, jsonInput.toString());
        return jsonResponse;
    }

    public static ModelLogin postLogin(String loginId, String password, String latitude,
                                       String longitude, String custCountry) throws SocketException {
        // Dispatches on currency code. For example "HKD" goes to postLoginHongKong, while any code
        // other than SGD, HKD or AUD yields an empty map. Switching on a null String throws
        // NullPointerException.
        switch (custCountry) {
            default:
                return new ModelLogin();
            case "SGD":
                return postLoginSingapore(loginId, password, latitude, longitude, custCountry);
            case "HKD":
                return postLoginHongKong(loginId, password, latitude, longitude, custCountry);
            case "AUD":
                return postLoginAustralia(loginId, password, latitude, longitude, custCountry);
        }
    }

    /**
     * Runs the SGD login: authenticate, save user info as cookies, look up the customer type, and
     * for Individual customers fetch the profile status and, when it is at least 1, the contact
     * details and terms status. Network errors surface as SocketException; JSON problems become
     * ERROR entries.
     */
    public static ModelLogin postLoginSingapore(String loginId, String password, String latitude,
                                                 String longitude, String custCountry) throws SocketException {
        ModelLogin modelLogin = new ModelLogin();
        JSONObject jsonResponse = authenticate(loginId, password, latitude, longitude, custCountry);
        Log.e("login_response", jsonResponse.toString());
        boolean jsonBoolean;
        try {
            // A missing response object or success flag means the reply is unusable, so the method
            // stops with ERROR_AUTHENTICATE before any cookie is written.
            JSONObject jsonObject= jsonResponse.getJSONObject(SingXConstants.RESPONSE);
            jsonBoolean = jsonObject.getBoolean(SingXConstants.SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
            modelLogin.put(ERROR, ERROR_AUTHENTICATE);
            return modelLogin;
        }
        if (jsonBoolean) {
            try {
                JSONObject jsonObject= jsonResponse.getJSONObject(SingXConstants.RESPONSE);
                String userInfo = jsonObject.getString("userinfo");
                // Strips every backslash so that userinfo, which arrives as an escaped JSON
                // string, can be parsed as an object. For example {\"a\":1} becomes {"a":1}.
                String st = userInfo.replace("\\", "");

                JSONObject jsonObj = new JSONObject(st);
                JSONParser.saveCookiesOfJSONResponse(jsonObj);

                JSONParser.saveKVAsCookie("RememberEmailId", loginId);
                JSONParser.saveKVAsCookie("userType", "");
                JSONParser.saveKVAsCookie("customerType", "Individual");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);

            // Sends an empty JSON object as the body. The reply's data fields are saved as
            // cookies, and the loop below reads them back.
            jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                    "/secure/CustomerType/findById", "{ }");
            JSONObject responseObj = null;
            try {
                responseObj = jsonResponse.getJSONObject(SingXConstants.RESPONSE);
                JSONParser.saveCookiesOfJSONResponse(responseObj.getJSONObject(SingXConstants.DATA));
            } catch (Exception e) {
                e.printStackTrace();
                modelLogin.put(ERROR, ERROR_COOKIE);
                return modelLogin;
            }
            List<HttpCookie> cookiesList;
            Iterator<HttpCookie> i;
            HttpCookie cook;
            String customerType = null;
            String contactId = null;
            // Reads the values back from the shared cookie store rather than from the reply. With
            // duplicate names the last match in iteration order wins, because the loop does not
            // break.
            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
            cookiesList = cookieManager.getCookieStore().getCookies();
            i = cookiesList.iterator();
            while (i.hasNext()) {
                cook = i.next();
                if (cook.getName().equals("customerTypeName"))
                    customerType = cook.getValue();
                else if (cook.getName().equals("contactId")) {
                    contactId = cook.getValue();
                }
            }
            // Only the Individual customer type gets the profile-status, contact and terms
            // requests. Other types go straight to the wallet token and return a map without
            // RESPONSE_CODE.
            if (customerType.equals("Individual")) {

                jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                        "/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");
                try {
                    // Takes profileStatus from the first element of the data array. An empty array
                    // or a missing field throws JSONException, which leads to
                    // ERROR_INDIVIDUAL_STATUS.
                    Integer profile_status=jsonResponse.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                    Log.e("c",""+jsonResponse);
                    // Stored before the contact lookup. If that lookup then fails, the returned
                    // map holds both RESPONSE_CODE and ERROR.
                    modelLogin.put(RESPONSE_CODE, Integer.toString(profile_status));
                    JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profile_status));
                    Log.e("test",""+profile_status);
                    // A status of 0 or below skips the contact and terms requests and is only
                    // logged. For example, status 0 returns {responseCode=0}, while status 2
                    // continues to the contact lookup.
                    if (profile_status >= 1) {
                        // If no contactId cookie was found, org.json's put with a null value
                        // leaves findKey out, and the body is {}.
                        JSONObject contact = new JSONObject().put("findKey", contactId);
                        jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                                "/secure/SingxContacts/findById", contact.toString());
                        jsonResponse = jsonResponse.getJSONObject("response").getJSONObject("data");
                        // The three name parts are trimmed before saving. Phone number and
                        // onboarding date are stored as received. Any missing field aborts with
                        // ERROR_INDIVIDUAL_STATUS.
                        JSONParser.saveKVAsCookie("fName", jsonResponse.getString("firstName").trim());

                        JSONParser.saveKVAsCookie("mName", jsonResponse.getString("middleName").trim());

                        JSONParser.saveKVAsCookie("lName", jsonResponse.getString("lastName").trim());

                        JSONParser.saveKVAsCookie("mobNo", jsonResponse.getString("phoneNumber"));
                        JSONParser.saveKVAsCookie("onboardingDate", jsonResponse.getString("onboardedDt"));
                        // The boolean result is ignored; the call itself saves the terms status
                        // cookie when it succeeds.
                        getTermsCondStatus(loginId, custCountry);
                    } else {
                        Log.e("e","error");

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    modelLogin.put(ERROR, ERROR_INDIVIDUAL_STATUS);
                    return modelLogin;                }
}
            // Runs for every successful SGD login that got past the cookie step, whatever the
            // customer type, and after an early ERROR_INDIVIDUAL_STATUS return it is not reached.
            getWalletToken();
        } else {
            modelLogin.put(ERROR, ERROR_INVALID_CREDENTIALS);
        }
        return modelLogin;
    }


    /**
     * Same sequence as the SGD flow, with two differences. Only fName, mobNo and onboardingDate
     * are stored, and no wallet token is requested.
     */
    public static ModelLogin postLoginHongKong(String loginId, String password, String latitude,
                                                String longitude, String custCountry) throws SocketException {
        // Apart from the stored contact fields and the wallet token, the status codes, error keys
        // and their order match postLoginSingapore.
        ModelLogin modelLogin = new ModelLogin();
        JSONObject jsonResponse = authenticate(loginId, password, latitude, longitude, custCountry);
        Log.e("login_response", jsonResponse.toString());
        boolean jsonBoolean;
        try {
            JSONObject jsonObject= jsonResponse.getJSONObject(SingXConstants.RESPONSE);
            jsonBoolean = jsonObject.getBoolean(SingXConstants.SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
            modelLogin.put(ERROR, ERROR_AUTHENTICATE);
            return modelLogin;
        }
        // A false success flag lands in the else branch with ERROR_INVALID_CREDENTIALS.
        if (jsonBoolean) {
            try {
                JSONObject jsonObject= jsonResponse.getJSONObject(SingXConstants.RESPONSE);
                String userInfo = jsonObject.getString("userinfo");
                String st = userInfo.replace("\\", "");

                JSONObject jsonObj = new JSONObject(st);
                JSONParser.saveCookiesOfJSONResponse(jsonObj);

                JSONParser.saveKVAsCookie("RememberEmailId", loginId);
                JSONParser.saveKVAsCookie("userType", "");
                JSONParser.saveKVAsCookie("customerType", "Individual");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);

            jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                    "/secure/CustomerType/findById", "{ }");
            JSONObject responseObj = null;
            try {
                responseObj = jsonResponse.getJSONObject(SingXConstants.RESPONSE);
                JSONParser.saveCookiesOfJSONResponse(responseObj.getJSONObject(SingXConstants.DATA));
            } catch (Exception e) {
                e.printStackTrace();
                modelLogin.put(ERROR, ERROR_COOKIE);
                return modelLogin;
            }
            List<HttpCookie> cookiesList;
            Iterator<HttpCookie> i;
            HttpCookie cook;
            String customerType = null;
            String contactId = null;
            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
            cookiesList = cookieManager.getCookieStore().getCookies();
            i = cookiesList.iterator();
            while (i.hasNext()) {
                cook = i.next();
                if (cook.getName().equals("customerTypeName"))
                    customerType = cook.getValue();
                else if (cook.getName().equals("contactId")) {
                    contactId = cook.getValue();
                }
            }
            // The Individual check decides whether the profile-status request is made at all.
            if (customerType.equals("Individual")) {

                jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                        "/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");
                try {
                    Integer profile_status=jsonResponse.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                    Log.e("c",""+jsonResponse);
                    modelLogin.put(RESPONSE_CODE, Integer.toString(profile_status));
                    JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profile_status));
                    Log.e("test",""+profile_status);
                    if (profile_status >= 1) {
                        JSONObject contact = new JSONObject().put("findKey", contactId);
                        jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                                "/secure/SingxContacts/findById", contact.toString());
                        jsonResponse = jsonResponse.getJSONObject("response").getJSONObject("data");
                        JSONParser.saveKVAsCookie("fName", jsonResponse.getString("firstName").trim());

                        JSONParser.saveKVAsCookie("mobNo", jsonResponse.getString("phoneNumber"));
                        JSONParser.saveKVAsCookie("onboardingDate", jsonResponse.getString("onboardedDt"));
                        getTermsCondStatus(loginId, custCountry);
                    } else {
                        Log.e("e","error");

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // There is no early return here, but control falls through to the same final
                    // return, so the caller sees the same map either way.
                    modelLogin.put(ERROR, ERROR_INDIVIDUAL_STATUS);
                }
            }

        } else {
            modelLogin.put(ERROR, ERROR_INVALID_CREDENTIALS);
        }
        return modelLogin;
    }

    /**
     * Posts the raw loginId as the request body, not wrapped in JSON. Only when the reply's
     * response.success is true does it save response.data under terms&CondStatus and return true.
     * Any failure, including a missing field, returns false.
     */
    public static boolean getTermsCondStatus(String loginId, String custCountry) {
        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);
        JSONObject jsonResponse;
        try
        {
            jsonResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                    "/secure/CommonRestServiceImpl/gettermsandcondition", loginId);
            jsonResponse=jsonResponse.getJSONObject("response");
            if(jsonResponse.getBoolean("success"))
            {
                JSONParser.saveKVAsCookie("terms&CondStatus", jsonResponse.getString("data"));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts loginId to a fixed address rather than the per-currency base URL. It returns the
     * reply's "response" object, or null when the request result cannot be read.
     */
    public static JSONObject setTermsCondStatus(String loginId) {
        JSONObject jsonResponse=null;
        try
        {
            jsonResponse = JSONParser.postStreamGetInnerJSONObject("https://www.remitco.example/app" +
                    "/secure/CommonRestServiceImpl/settermsandcondition", loginId);
            jsonResponse=jsonResponse.getJSONObject("response");
        } catch (Exception e) {
            e.printStackTrace();
            jsonResponse = null;
        }
        return jsonResponse;
    }

    /**
     * Builds a wallet authentication request from the first emailId cookie and fixed values for
     * source country and user type. It then saves the returned token without its Bearer prefix and
     * returns the whole reply.
     */
    public static JSONObject getWalletToken()
            throws SocketException {
        List<HttpCookie> cookiesList;
        Iterator<HttpCookie> i;
        HttpCookie cook;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        cookiesList = cookieManager.getCookieStore().getCookies();
        i = cookiesList.iterator();
        String emailId = null;
        while (i.hasNext()) {
            cook = i.next();
            if (cook.getName().equals("emailId")) {
                emailId = cook.getValue();
                // Stops at the first emailId cookie, unlike getTopUpToken, which keeps the last
                // one.
                break;
            }
        }

        String emailid = emailId.replace("%40","@");

        JSONObject jsonobj = new JSONObject();
        try{
            jsonobj.put("emailID",emailid);
            jsonobj.put("sourceCountry","SG");
            jsonobj.put("userType","Customer");
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject myinfoobj;
        myinfoobj = JSONParser.postStreamGetInnerJSONObject("https://www.remitco.example/bp/Commonrest/authenticateuser",jsonobj.toString());
        // Stays empty if the reply has no token field, so an empty wallettoken cookie is then
        // saved.
        String token = "";
        try {
            token = myinfoobj.getString("token");

        }catch (JSONException e){
            e.printStackTrace();
        }
        // Only the leading "Bearer " text is removed, so "Bearer abc" is stored as abc.
        JSONParser.saveKVAsCookie("wallettoken", token.replace("Bearer ", ""));

        return myinfoobj;
    }


    /**
     * Builds a top-up session request from the emailId, contactId and mobNo cookies, plus fixed
     * Singapore residence and country code. The reply's token is saved unchanged as topuptoken,
     * and the reply is returned.
     */
    public static JSONObject getTopUpToken()
            throws SocketException {
        List<HttpCookie> cookiesList;
        Iterator<HttpCookie> i;
        HttpCookie cook;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        cookiesList = cookieManager.getCookieStore().getCookies();
        i = cookiesList.iterator();
        String emailId = null,mobNo = null,contactId = null;
        // No break, so for each of the three names the last matching cookie wins.
        while (i.hasNext()) {
            cook = i.next();
            if (cook.getName().equals("emailId")) {
                emailId = cook.getValue();
            }else if (cook.getName().equals("contactId")){
                contactId = cook.getValue();
            }
            else if (cook.getName().equals("mobNo")){
                mobNo = cook.getValue();
            }
        }

        String contact_id = contactId;

        String emailid = emailId.replace("%40","@");

        JSONObject jsonobj = new JSONObject();
        try{
            jsonobj.put("countryOfResidence","Singapore");
            jsonobj.put("emailId",emailid);
            // A null mobNo or contactId is left out of the body, because org.json's put removes a
            // key given a null value.
            jsonobj.put("mobileNumber",mobNo);
            jsonobj.put("phoneCountryCode","+65");
            jsonobj.put("remittanceContactId",contact_id);

        }catch (Exception e){
            e.printStackTrace();
        }
        Log.v("rdseeee",jsonobj.toString());
        JSONObject myinfoobj;
        myinfoobj = JSONParser.postStreamGetInnerJSONObject("https://www.remitco.example/mtopup/API/auth/getSession",jsonobj.toString());
        String token = "";
        try {
            token = myinfoobj.getString("token");

        }catch (JSONException e){
            e.printStackTrace();
        }
        // Unlike the wallet token, this token is stored without removing any Bearer prefix.
        JSONParser.saveKVAsCookie("topuptoken", token);

        return myinfoobj;
    }


    /**
     * Runs the AUD login. It authenticates, saves contactId, the stripped token and the login id
     * as cookies, then fetches the customer status and saves statusId and customerType. Success
     * returns an empty map; the status is only kept as a cookie.
     */
    public static ModelLogin postLoginAustralia(String loginId, String password, String latitude,
                                                 String longitude, String custCountry) throws SocketException {
        ModelLogin modelLogin = new ModelLogin();
        JSONObject jsonResponse = authenticateAustralia(loginId, password, latitude, longitude, custCountry);
        try {
            Long contactId = jsonResponse.getLong("contactId");
            String token = jsonResponse.getString("token");
            JSONParser.saveKVAsCookie("RememberEmailId", loginId);
            JSONParser.saveKVAsCookie("contactId", contactId.toString());
            JSONParser.saveKVAsCookie("token", token.replace("Bearer ", ""));
            // This placeholder customerType is overwritten below by the value from the status
            // reply.
            JSONParser.saveKVAsCookie("customerType", "Individual");

            HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(custCountry);
            String urlAddress = custBaseUrl.get("baseUrl") + "customer/status";
            JSONObject jsonInput = new JSONObject();
            try {
                jsonInput.put("contactId", contactId.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The token-bearing request variant is called only after the token cookie has been
            // saved above.
            jsonResponse = JSONParser.postStreamWithTokenGetInnerJSONObject(urlAddress, jsonInput.toString());
            Log.v("statusasus",jsonResponse.toString());
            Long statusId = jsonResponse.getLong("statusId");
            String customerType = jsonResponse.getString("customerType");
            JSONParser.saveKVAsCookie("profileStatus", statusId.toString());
            JSONParser.saveKVAsCookie("customerType", customerType);
        } catch (JSONException e) {
            e.printStackTrace();
            modelLogin.put(ERROR, ERROR_AUTHENTICATE);
            return modelLogin;
        }

        return modelLogin;
    }

    /**
     * Three steps: register the authorize request URL under the emailId cookie, read back an
     * apiId, then exchange the authorization code, apiId, contactId and customerId for a token.
     * Every failure path returns an empty JSONObject rather than null.
     */
    public static JSONObject getApiID(String authorizationCode, String authorizeRequestUrl) throws SocketException {
        Log.v("bbfdddd","in get API ID");
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookiesList = cookieManager.getCookieStore().getCookies();
        JSONObject jsonResponse;
        JSONObject valueObj = new JSONObject();
        JSONObject jsonInput = new JSONObject();
        try{
            Iterator<HttpCookie> i = cookiesList.iterator();
            String emailId = null;
            HttpCookie cook;
            while (i.hasNext()) {
                cook = i.next();
                if (cook.getName().equals("emailId")) {
                    emailId = cook.getValue();
                    break;
                }
            }
            // If no emailId cookie exists, replace throws, the catch below swallows it, and the
            // save request is still sent without emailId.
            String emailid = emailId.replace("%40", "@");
            Log.v("ssccaaaa",emailid);

            jsonInput.put("emailId", emailid);
            jsonInput.put("authorizeRequestUrl", authorizeRequestUrl);
        } catch (Exception e){
            e.printStackTrace();
        }
        String apiId;
        try {
            jsonResponse = JSONParser.
                    postStreamGetInnerJSONObject("https://www.remitco.example/app" +
                            "/secure/ApiResponseMyInfo/save", jsonInput.toString());

            jsonResponse = jsonResponse.getJSONObject("response");
            // The success flag is compared as text, so only a value that reads as "true" passes;
            // anything else returns an empty object.
            if (!"true".equals(jsonResponse.getString("success"))) {
                return new JSONObject();
            }
            apiId = jsonResponse.getJSONObject("data").getString("apiId");
        } catch (Exception e){
            e.printStackTrace();
            return new JSONObject();
        }
        try {
            HttpCookie cook1;
            Iterator<HttpCookie> j = cookiesList.iterator();
            // These default to empty strings, so the token request always carries both keys even
            // when the cookies are absent.
            String contactId = "";
            String customerId = "";
            while (j.hasNext()) {
                cook1 = j.next();
                if (cook1.getName().equals("contactId"))
                    contactId = cook1.getValue();
                else if (cook1.getName().equals("customerId"))
                    customerId = cook1.getValue();
            }
            valueObj.put("code", authorizationCode);
            valueObj.put("apiId", apiId);
            valueObj.put("contactId", contactId);
            valueObj.put("customerId", customerId);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            jsonResponse = JSONParser.
                    postStreamGetInnerJSONObject("https://www.remitco.example/app/" +
                            "secure/CommonRestServiceImpl/getToken", valueObj.toString());

            // Returns only the inner "response" object; a reply without one falls into the catch
            // and yields an empty object.
            return jsonResponse.getJSONObject("response");
        } catch (Exception e){
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Posts the email to a fixed reset address. The server's reply is not read, and the method
     * returns the request body it built.
     */
    public static JSONObject forgotPassword(String emailId) throws SocketException {

        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("emailId", emailId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONParser.postStreamGetInnerJSONObject("https://www.remitco.example/app" +
                "/secure/CommonRestServiceImpl/resetPwdUsingOTP", jsonInput.toString());
        return jsonInput;
    }

    /**
     * Same as forgotPassword but sends to the HKD base URL, again returning the request body
     * rather than the reply.
     */
    public static JSONObject forgotHKDPassword(String emailId) throws SocketException {

        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL("HKD");
        JSONObject jsonInput = new JSONObject();

        try {
            jsonInput.put("emailId", emailId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                "/secure/CommonRestServiceImpl/resetPwdUsingOTP", jsonInput.toString());
        return jsonInput;

    }


    /**
     * Sends the old and new password and the next-login flag to the country's base URL. It returns
     * the reply's "response" object, or an empty object when that cannot be read.
     */
    public static JSONObject changePassword(Boolean changePasswordInNextLogin, String newPassword, String oldPassword, String country)
            throws SocketException {

        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL(country);


        JSONObject jsonInput;
        jsonInput = new JSONObject();
        try {
            jsonInput.put("changePasswordInNextLogin", changePasswordInNextLogin);
            jsonInput.put("newPassword", newPassword);
            jsonInput.put("oldPassword", oldPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonResponse = new JSONObject();
        try{
             JSONObject rawResponse = JSONParser.postStreamGetInnerJSONObject(custBaseUrl.get("baseUrl") +
                    "/secure/PasswordGenerator/changePassword", jsonInput.toString());

             jsonResponse = rawResponse.getJSONObject("response");
        }
        catch (Exception e){e.printStackTrace();}
        return jsonResponse;
    }


    /**
     * AUD password change: takes the last contactId cookie, adds the fixed country Australia, and
     * posts with the token-bearing variant. It returns the raw parsed reply, or null if the call
     * throws a non-declared exception.
     */
    public static JSONObject changePasswordaus(Boolean changePasswordInNextLogin, String newPassword, String oldPassword)
            throws SocketException {

        List<HttpCookie> cookiesList;
        Iterator<HttpCookie> i;
        HttpCookie cook;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        cookiesList = cookieManager.getCookieStore().getCookies();
        i = cookiesList.iterator();
        String contactId = null;
        while (i.hasNext()) {
            cook = i.next();
            if (cook.getName().equals("contactId")) {
                contactId = cook.getValue();
            }
        }

        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL("AUD");
        String urlAddress = custBaseUrl.get("baseUrl") + "password/change";

        JSONObject jsonInput;
        jsonInput = new JSONObject();
        try {
            jsonInput.put("contactId", contactId);
            jsonInput.put("country", "Australia");
            jsonInput.put("newPassword", newPassword);
            jsonInput.put("oldPassword", oldPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonResponse = null;
        try{
            jsonResponse = JSONParser.postStreamWithTokenGetInnerJSONObject(urlAddress, jsonInput.toString());
        }
        catch (Exception e){e.printStackTrace();}
        Log.v("bbfreappp",String.valueOf(jsonResponse));
        return jsonResponse;
    }

    /**
     * Posts the email under the key email to the AUD forget path. The reply is discarded and the
     * request body is returned.
     */
    public static JSONObject forgotPasswordaus(String email) throws SocketException {
        HashMap<String, String> custBaseUrl = SingXUtilities.getBaseURL("AUD");
        String urlAddress = custBaseUrl.get("baseUrl") + "password/forget";

        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("idrbuisnesssreq",jsonInput.toString());
        JSONParser.postStreamGetInnerJSONObject(urlAddress, jsonInput.toString());
        return jsonInput;
    }
}
