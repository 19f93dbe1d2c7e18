/*
 * Static helpers that build JSON request bodies for registration and profile endpoints, send them
 * through JSONParser, and unwrap or check the replies. The GET lookups return the RESPONSE object,
 * or the list object for salutations, and fall back to an empty object when extraction fails. Each
 * authenticate/post pair splits one call: the first method builds and sends the body, and the
 * second reads the success flag under RESPONSE and returns the reply. The two combined methods
 * chain four steps: a profile update, a registration-detail update, an address write and, for
 * customers whose customerTypeName cookie is Individual, a profile-status fetch. Each step runs
 * only if the previous reply reported success. Customer id and type come from the default
 * CookieHandler, so a CookieManager holding the session cookies must be installed before those
 * methods run.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends HashMap only so that postResidence and postResidenceHKD can hand back the reply text
 * under the key json; every other method is static and returns a JSONObject.
 */
public class ModelProfileData extends HashMap<String, String>  {
    /**
     * POSTs findKey to the residence-type lookup on the fixed portal host and returns JSONParser's
     * inner object unchanged. Under org.json a null findKey removes the key, so the body then goes
     * out as an empty object.
     */
    public static JSONObject authenticate(String findKey) throws SocketException {

        String url = "https://www.remit-portal.example/portal/secure/ResidenceType/findByCountryId";
        JSONObject params = new JSONObject();
        try {

            params.put("findKey", findKey);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(url, params.toString());
    }
    /**
     * Same lookup as authenticate, but against the baseUrl entry that SingXUtilities.getBaseURL
     * returns for HKD, and with a fixed findKey instead of one supplied by the caller.
     */
    public static JSONObject authenticatehkd() throws SocketException {
        HashMap<String, String> hkd = SingXUtilities.getBaseURL("HKD");

        JSONObject params = new JSONObject();
        try {
            params.put("findKey", "05A72C21-EAA8-414C-8C02-C5DA9B097925");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(hkd.get("baseUrl") + "/secure/ResidenceType/findByCountryId", params.toString());  }


    /**
     * Wraps authenticate's reply in a ModelProfileData under the key json. Reading the success
     * flag acts as a shape check: if the reply lacks RESPONSE or its SUCCESS boolean,
     * getJSONObject or getBoolean throws JSONException and json is overwritten with an empty
     * string. A reply whose flag is present but false still keeps its full text.
     */
    public static ModelProfileData postResidence(String findKey) throws SocketException {
        ModelProfileData res = new ModelProfileData();
        JSONObject js = authenticate(findKey);
        try {
            res.put("json", js.toString());
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();
            res.put("json", "");
        }
        return res;
    }

    /**
     * Same wrapping and shape check as postResidence, applied to the HKD residence-type reply.
     */
    public static ModelProfileData postResidenceHKD() throws SocketException {
        ModelProfileData res = new ModelProfileData();
        JSONObject js = authenticatehkd();
        try {
            res.put("json", js.toString());
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();
            res.put("json", "");
        }
        return res;
    }


    /**
     * POSTs findKey to the registration-detail lookup by contact id on the HKD base URL; postMapId
     * is its only caller in this class.
     */
    public static JSONObject authenticateMapId(String findKey) throws SocketException {
        HashMap<String, String> hkd = SingXUtilities.getBaseURL("HKD");
        JSONObject params = new JSONObject();
        try {

            params.put("findKey", findKey);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(hkd.get("baseUrl") +"/secure/IndividualRegDetail/findByContactId", params.toString());
    }

    /**
     * Returns the reply whether the success flag is true, false or absent; a missing flag only
     * prints a stack trace, so callers must check success themselves.
     */
    public static JSONObject postMapId(String findKey) throws SocketException {
        JSONObject js = authenticateMapId(findKey);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }

    /**
     * GETs the address list and returns its RESPONSE object. The catch takes any Exception, so
     * both a missing key and a null reply end in the preset empty object instead of a throw.
     */
    public static JSONObject getFullAddress() throws SocketException {
        String url = "https://www.remit-portal.example/portal/secure/SingxAddress/findAll1";
        JSONObject jsonObj = JSONParser.getJSONFromUrl(url);
        JSONObject data = new JSONObject();
        try {
           data= jsonObj.getJSONObject(SingXConstants.RESPONSE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same extraction and empty-object fallback as getFullAddress, for the occupation list.
     */
    public static JSONObject getOccupation() throws SocketException {
        String url = "https://www.remit-portal.example/portal/secure/SingxOccupation/findAll";
        JSONObject jsonObj = JSONParser.getJSONFromUrl(url);
        JSONObject data = new JSONObject();
        try {
            data = jsonObj.getJSONObject(SingXConstants.RESPONSE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Unlike the other lookups, this reads the top-level list key rather than RESPONSE, and the
     * country query is fixed to SG. The URL, the raw reply and the extracted object all go to the
     * verbose log.
     */
    public static JSONObject getSalutation() throws SocketException {
        Log.v("urllll","https://www.remit-portal.example/portal/centralizecode/registrationapi/Salutation?country=SG");
        String url = "https://www.remit-portal.example/portal/centralizecode/registrationapi/Salutation?country=SG";
        JSONObject jsonObj = JSONParser.getJSONFromUrl(url);
        Log.v("respppp",String.valueOf(jsonObj));
        JSONObject data = new JSONObject();
        try {
            data = jsonObj.getJSONObject("list");
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.v("salutationnnnn",data.toString());

        return data;
    }

    /**
     * Ordered nationality list, with the same RESPONSE extraction and empty-object fallback.
     */
    public static JSONObject getOrderNationality() throws SocketException {
        String url = "https://www.remit-portal.example/portal/secure/Nationality/findOrderdNationality";
        JSONObject jsonObj = JSONParser.getJSONFromUrl(url);
        JSONObject data = new JSONObject();
        try {
            data = jsonObj.getJSONObject(SingXConstants.RESPONSE);

        }catch(Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Nationality list read from the HKD base URL instead of the fixed host.
     */
    public static JSONObject getNationalityHongKong() throws SocketException {
        HashMap<String, String> hkd = SingXUtilities.getBaseURL("HKD");
        String url = hkd.get("baseUrl") + "/secure/CommonRestServiceImpl/findAllNationality";
        JSONObject jsonObj = JSONParser.getJSONFromUrl(url);
        JSONObject data = new JSONObject();
        try {
            data = jsonObj.getJSONObject(SingXConstants.RESPONSE);

        }catch(Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Takes the customer id from the cookie store of the default CookieManager and POSTs it as
     * findKey. If no cookie named customerId exists, findKey is sent as an empty string. If the
     * default handler is not a CookieManager, the cast throws before any request is made.
     */
    public static JSONObject findByCustomerId() throws SocketException {
        String url = "https://www.remit-portal.example/portal/secure/IndividualRegDetail/findByCustomerId";
        JSONObject params = new JSONObject();
        String CustomerId="";
        CookieManager cookieMgr = (CookieManager)CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieMgr.getCookieStore().getCookies();

        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("customerId")){
                CustomerId = cookie.getValue();
                // break keeps the first match when several cookies share the name.
                break;
            }
        }
        try {
            params.put("findKey", CustomerId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


        JSONObject js = JSONParser.postStreamGetInnerJSONObject(url, params.toString());
        // Unwraps the literal response key. If that key is missing, the catch leaves js as the
        // whole reply, so on failure callers receive a differently shaped object.
        try {
            js = js.getJSONObject("response");
        }catch (Exception e){
            e.printStackTrace();
        }
        return  js;
    }

    /**
     * Sends the code under the promoCode key rather than findKey, to the referral-code endpoint.
     */
    public static JSONObject authenticatePromoCode(String PromoCode) throws SocketException {

        String url = "https://www.remit-portal.example/portal/secure/ReferralCode/findByContactId";
        JSONObject params = new JSONObject();
        try {

            params.put("promoCode", PromoCode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(url, params.toString());
    }

    /**
     * Same non-blocking success check as postMapId; the reply is returned unchanged.
     */
    public static JSONObject postPromoCode(String PromoCode) throws SocketException {
        JSONObject js = authenticatePromoCode(PromoCode);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }

    /**
     * Looks up a contact by findKey; postMobileNo adds the same non-blocking success check.
     */
    public static JSONObject authenticateMobileNo(String findKey) throws SocketException {

        String url = "https://www.remit-portal.example/portal/secure/SingxContacts/findById";
        JSONObject params = new JSONObject();
        try {

            params.put("findKey", findKey);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(url, params.toString());
    }
    public static JSONObject postMobileNo(String findKey) throws SocketException {
        JSONObject js = authenticateMobileNo(findKey);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }


    //Post Json Data(Profile Data)

    public static JSONObject authenticateProfileData(String contactId, String phoneNumber, String genderId, String prefixId,
                                                     String firstName, String middleName, String lastName, String dateOfBirth,
                                                     String occupation,String otherOccupation,String promoCode, String countryCode) throws SocketException {

        // Sends the twelve profile fields as one flat object using PUT through
        // putStreamGetInnerJSONObject, not POST. The countryCode argument goes out under
        // phoneCountryCode. Null arguments drop their keys under org.json, so the server sees them
        // as absent rather than null.
        String url = "https://www.remit-portal.example/portal/secure/SingxContacts/update";
        JSONObject params = new JSONObject();
        try {
                params.put("contactId", contactId);
                params.put("phoneNumber", phoneNumber);
                params.put("genderId", genderId);
                params.put("phoneCountryCode", countryCode);
                params.put("prefixId", prefixId);
                params.put("firstName", firstName);
                params.put("middleName", middleName);
                params.put("lastName", lastName);
                params.put("dateOfBirth", dateOfBirth);
                params.put("occupation", occupation);
                params.put("otherOccupation", otherOccupation);
                params.put("promoCode", promoCode);
                Log.e("authenticateJSONRequest", params.toString());


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.putStreamGetInnerJSONObject(url, params.toString());
    }

    //Post the Profile data
    public static JSONObject postProfileData(String contactId, String phoneNumber, String genderId, String prefixId, String firstName, String middleName,
                                             String lastName, String dateOfBirth,String occupation,String otherOccupation,String promoCode, String CountryCode) throws SocketException {
        // Same check-and-return pattern. The two combined methods call authenticateProfileData
        // directly rather than this wrapper.
        JSONObject js = authenticateProfileData(contactId, phoneNumber, genderId, prefixId, firstName, middleName, lastName, dateOfBirth,occupation,otherOccupation,promoCode, CountryCode);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }


    //Post Json Data(Nationality and Residence)

    public static JSONObject authenticateNationalityAndResidence(String idProofValue, String nationalityId, String mapId, String residenceTypeId,
                                                                 String contactId, String customerId) throws SocketException {

        // POSTs the six registration-detail fields to update1; the combined methods send the same
        // fields to the same path with PUT.
        String url = "https://www.remit-portal.example/portal/secure/IndividualRegDetail/update1";
        JSONObject params = new JSONObject();
        try {

            params.put("idProofValue", idProofValue);
            params.put("nationalityId", nationalityId);
            params.put("mapId", mapId);
            params.put("residenceTypeId", residenceTypeId);
            params.put("contactId", contactId);
            params.put("customerId", customerId);
            Log.e("authenticateJSONReq1",params.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(url, params.toString());
    }

    //Post the Nationality and Residence
    public static JSONObject postNationalityAndResidence(String idProofValue, String nationalityId, String mapId, String residenceTypeId,
                                                         String contactId, String customerId) throws SocketException {
        JSONObject js = authenticateNationalityAndResidence(idProofValue, nationalityId, mapId, residenceTypeId, contactId, customerId);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }

    //Post Json Data(Address)

    public static JSONObject authenticateAddress(String addressLabel, String line1, String line2, String city,
                                                         String postalCode) throws SocketException {

        // city is sent under Line3 and postalCode under line4. This body carries no country,
        // contactId or customerId.
        String url = "https://www.remit-portal.example/portal/secure/SingxAddress/save";
        JSONObject params = new JSONObject();
        try {

            params.put("addressLabel", addressLabel);
            params.put("line1", line1);
            params.put("line2", line2);
            params.put("Line3", city);
            params.put("line4", postalCode);
            Log.e("authenticateJSONReq2",params.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONParser.postStreamGetInnerJSONObject(url, params.toString());
    }

    //Post the Address
    public static JSONObject postAddress(String addressLabel, String line1, String line2, String city,
                                         String postalCode) throws SocketException {
        // Returns the save reply even if it reports failure or lacks the flag.
        JSONObject js = authenticateAddress(addressLabel, line1, line2, city, postalCode);
        try {
            boolean success = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return js;
    }

    public static JSONObject postJoharProfData(String contactId, String phoneNumber, String genderId, String prefixId, String firstName, String middleName,
                                               String lastName, String dateOfBirth, String occupation, String otherOccupation, String promoCode, String CountryCode,
                                               String idProofValue, String nationalityId, String mapId, String residenceTypeId,String customerId,
                                               String addressLabel, String line1, String line2, String city, String postalCode, String country) throws SocketException {
        // Runs the chain in this order: profile update, update1 with the caller's idProofValue,
        // address save, and the status fetch for Individual customers. Return value: if the
        // update1 or address-save reply lacks the flag, that reply is returned; if update1 reports
        // false, its reply is returned; if the status reply fails to parse, the address reply is
        // returned. In every other case, including a false profile update or a false address save,
        // the result is the profile-update reply js.
        JSONObject js = authenticateProfileData(contactId, phoneNumber, genderId, prefixId, firstName, middleName, lastName, dateOfBirth,occupation,otherOccupation,promoCode, CountryCode);
        // The default handler must be a CookieManager; this list is searched later for
        // customerTypeName.
        CookieManager cookieMgr = (CookieManager)CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieMgr.getCookieStore().getCookies();

        try {

            boolean isUserRegistered = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

            if (isUserRegistered) {


                JSONObject params = new JSONObject();
                try {

                    params.put("idProofValue", idProofValue);
                    params.put("nationalityId", nationalityId);
                    params.put("mapId", mapId);
                    params.put("residenceTypeId", residenceTypeId);
                    params.put("contactId", contactId);
                    params.put("customerId", customerId);
                    Log.e("authenticateJSONReq2",params.toString());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // update1 is sent here with PUT, not the POST that
                // authenticateNationalityAndResidence uses.
                JSONObject jresponse = JSONParser.putStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/IndividualRegDetail/update1", params.toString());


                // Preset to false; a reply without the flag is handled by the catch, which returns
                // jresponse itself.
                boolean iscScuess= false;
                try {
                    iscScuess = jresponse.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return jresponse;
                }
                if(iscScuess) {
                    String name = "";
                    // There is no break, so if several cookies share the name the last one wins.
                    // With no such cookie, name stays empty and the status step is skipped.
                    for (HttpCookie cookie : cookies) {
                        if(cookie.getName().equals("customerTypeName")){
                            name = cookie.getValue();
                        }
                    }


                    JSONObject params1 = new JSONObject();
                    try {

                        params1.put("addressLabel", addressLabel);
                        params1.put("line1", line1);
                        params1.put("line2", line2);
                        // The country key carries a fixed value; the caller's country argument
                        // goes under state, and city and postalCode under their own keys.
                        params1.put("country", "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A");
                        params1.put("city", city);
                        params1.put("state", country);
                        params1.put("postalCode", postalCode);
                        Log.e("authenticateJSONReq3", params1.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    JSONObject jresponse1 = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/SingxAddress/save", params1.toString());
                    boolean iscScuess1 = false;
                    try {
                        iscScuess1 = jresponse1.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return jresponse1;
                    }

                    // Profile status is fetched only after a successful address save and only when
                    // name is exactly Individual, case included; this request sends an empty body.
                    if (iscScuess1 && name.equals("Individual")) {
                        JSONObject jresponse2 = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");

                        try {
                            JSONObject profileData = jresponse2.getJSONObject(SingXConstants.RESPONSE);
                            // Reads profileStatus from the first element of the DATA array. An
                            // empty array makes getJSONObject(0) throw JSONException, so the
                            // method returns the address reply.
                            int profileStatus = profileData.getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                            Log.e("c",""+jresponse2);
                            // The int is saved as its decimal string under profileStatus; for
                            // example, 3 is stored as "3".
                            JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
                            Log.e("test",""+profileStatus);
                        }catch(JSONException e){
                            e.printStackTrace();
                            return jresponse1;
                        }
                    }
                } else {
                    return jresponse;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }



    public static JSONObject postProfData(String contactId, String phoneNumber, String genderId, String prefixId, String firstName, String middleName,
                                               String lastName, String dateOfBirth, String occupation, String otherOccupation, String promoCode, String CountryCode,
                                               String idProofValue, String nationalityId, String mapId, String residenceTypeId,String customerId,
                                               String addressLabel, String line1, String line2, String line3, String line4, String country, String myInfoUser) throws SocketException {
        // Same chain as postJoharProfData, with three differences. The idProofValue sent to
        // update1 is read back from the server's registration record for contactId. The address
        // step either updates an existing address or saves a new one, depending on myInfoUser.
        // Failures from the record lookup onward are caught as Exception, and the method then
        // returns js.
        JSONObject js = authenticateProfileData(contactId, phoneNumber, genderId, prefixId, firstName, middleName, lastName, dateOfBirth,occupation,otherOccupation,promoCode, CountryCode);
        CookieManager cookieMgr = (CookieManager)CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieMgr.getCookieStore().getCookies();

        try {

            boolean isUserRegistered = js.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

            if (isUserRegistered) {

                /**
                 * update idProofValue
                 *
                 **/
                JSONObject params2 = new JSONObject();
                try {
                    params2.put("findKey", contactId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // The findByContactId reply must contain response.data with at least one
                    // element. Otherwise the JSONException reaches the outer Exception catch and
                    // js is returned.
                    JSONObject data = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/IndividualRegDetail/findByContactId", params2.toString()).getJSONObject("response");

                    JSONArray jArr = data.getJSONArray("data");
                    JSONObject jObj = jArr.getJSONObject(0);


                    JSONObject params = new JSONObject();
                    try {

                        // Sends the stored idProofValue from the first record, not the
                        // idProofValue argument.
                        params.put("idProofValue", jObj.getString("idProofValue"));
                        params.put("nationalityId", nationalityId);
                        params.put("mapId", mapId);
                        params.put("residenceTypeId", residenceTypeId);
                        params.put("contactId", contactId);
                        params.put("customerId", customerId);
                        Log.e("authenticateJSONReq2",params.toString());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // As in postJoharProfData, update1 goes out with PUT, and a reply without the
                    // flag is returned as is.
                    JSONObject jresponse = JSONParser.putStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/IndividualRegDetail/update1", params.toString());
                    boolean iscScuess= false;
                    try {
                        iscScuess = jresponse.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return jresponse;
                    }
                    if(iscScuess) {
                        String name = "";
                        // The last matching cookie wins; with none, name stays empty.
                        for (HttpCookie cookie : cookies) {
                            if(cookie.getName().equals("customerTypeName")){
                                name = cookie.getValue();
                            }
                        }
                        // Picks one of two fixed type keys: the first when name is exactly
                        // Individual, and the second otherwise, including when no customerTypeName
                        // cookie exists. Only the new-address branch sends it.
                        String customerTypeId = (name.equals("Individual")) ? "6554D1FF-33BF-4772-80D6-159F246621E7" : "0BE9B7D3-57D1-4F94-9974-94B830E78A9C";

                        JSONObject params1 = new JSONObject();
                        // Starts empty, so a failed address-id lookup returns an empty object to
                        // the caller.
                        JSONObject jresponse1 = new JSONObject();

                        // Only the exact string myInfoUser selects the update path. A null
                        // myInfoUser throws NullPointerException, which the outer catch absorbs,
                        // and js is returned.
                        if(myInfoUser.equals("myInfoUser")) {
                            /**
                             * get the address ID
                             *
                             **/
                            JSONObject param3 = new JSONObject();
                            // Looks up the contact's stored addresses and takes addressId from the
                            // first one, so the update below targets that address. An empty or
                            // malformed reply returns the still-empty jresponse1.
                            param3.put("findKey", contactId);
                            JSONObject addressResponse = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/SingxAddress/findByContactId", param3.toString());
                            String address_id ="";
                            try {
                                JSONArray jArr1 = addressResponse.getJSONObject(SingXConstants.RESPONSE).getJSONArray("data");
                                JSONObject jObj1 = jArr1.getJSONObject(0);
                                 address_id = jObj1.getString("addressId");
                            }
                            catch(JSONException e){
                                e.printStackTrace();
                                return jresponse1;
                            }

                            // This body is sent with PUT to the address base path. Both branches
                            // send the same fixed country key and the same line fields; this
                            // branch adds addressId, and the other adds customerTypeId.
                            try {

                                params1.put("addressLabel", addressLabel);
                                params1.put("line1", line1);
                                params1.put("line2", line2);
                                params1.put("line3", line3);
                                params1.put("line4", line4);
                                params1.put("country", "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE");
                                params1.put("contactId", contactId);
                                params1.put("customerId", customerId);
                                params1.put("addressId", address_id);
                                params1.put("postalCode", country);
                                Log.e("authenticateJSONReq3", params1.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            /**
                             * UPDATE RECEIVED DATA TO MYINFOUSER API
                             *
                             **/
                            jresponse1 = JSONParser.putStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/SingxAddress/", params1.toString());

                        }

                        else {
                            // Creates a new address with POST to saveApi, tagged with the
                            // customerTypeId chosen above.
                            try {

                                params1.put("addressLabel", addressLabel);
                                params1.put("line1", line1);
                                params1.put("line2", line2);
                                params1.put("line3", line3);
                                params1.put("line4", line4);
                                params1.put("country", "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE");
                                params1.put("contactId", contactId);
                                params1.put("customerId", customerId);
                                params1.put("customerTypeId", customerTypeId);
                                params1.put("postalCode", country);
                                Log.e("authenticateJSONReq3", params1.toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            /**
                             *ADDING RECEIVED DATA TO OTHER USERS API
                             *
                             **/
                            jresponse1 = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/SingxAddress/saveApi", params1.toString());
                        }
                        // A reply without the flag is returned as is; a false flag falls through,
                        // and the method returns js.
                        boolean iscScuess1 = false;
                        try {
                            iscScuess1 = jresponse1.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return jresponse1;
                        }

                        // Same status fetch as postJoharProfData: Individual only, empty body,
                        // first DATA element. A parse failure returns the address reply.
                        if (iscScuess1 && name.equals("Individual")) {
                            JSONObject jresponse2 = JSONParser.postStreamGetInnerJSONObject("https://www.remit-portal.example/portal/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");

                            try {
                                JSONObject profileData = jresponse2.getJSONObject(SingXConstants.RESPONSE);
                                int profileStatus = profileData.getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                                Log.e("c",""+jresponse2);
                                JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
                                Log.e("test",""+profileStatus);
                            }catch(JSONException e){
                                e.printStackTrace();
                                return jresponse1;
                            }
                        }
                    } else {
                        return jresponse;
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned after a false or unparsed profile update, after a false address-save flag,
        // after any exception from the lookup onward, and when every step succeeds.
        return js;
    }

}
