package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map-backed recipient record. Holds the static routines that look up branch
 * details, request receiver one-time passwords and save new receivers for the
 * supported outward currencies.
 */

public class ModelAddRecipient extends HashMap<String, String> {

    /**
     * Resolves the branch detail for a branch code through the HKD service.
     * @param countryId the country id of the branch
     * @param IFSC the branch code
     * @return the branch details for the branch code
     * @throws BankDetailException if no branch matches the code
     * @throws SocketException
     */
    public static ModelAddRecipient findHongKongByIFSCCode(String countryId, String IFSC) throws BankDetailException, SocketException {
        // The branch lookup always goes to the HKD service, whatever currency the caller is using.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL("HKD");

        JSONObject IFSCJSON = new JSONObject();
        JSONObject filteredValues = null;
        try {
            IFSCJSON.put("countryId", countryId);
            IFSCJSON.put("branchCode", IFSC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The branch list sits under response.data in the object the service returns.
            JSONObject responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/BankBranch/findByIFSCCode", IFSCJSON.toString()).getJSONObject("response");
            // An empty data array means no branch matches the code. BankDetailException is not a
            // JSONException, so it passes out of this try block to the caller.
            if(responseJSON.getJSONArray("data").length()==0) {
                throw new BankDetailException();
            }
            // Only the first matching branch is used, even when the service returns several.
            filteredValues = responseJSON.getJSONArray("data").getJSONObject(0);
            Log.e("accValues", filteredValues.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<ModelAddRecipient> recipientDetailList = new ArrayList<>();

        // getString turns a numeric field into text, so a branchId of 7 is stored as "7". If one
        // key is missing, the keys put before it stay in the map and the ones after it are absent.
        ModelAddRecipient map = new ModelAddRecipient();
        try {
            map.put("branchId", filteredValues.getString("branchId"));
            map.put("branchName", filteredValues.getString("branchName"));
            map.put("branchCode", filteredValues.getString("branchCode"));
            map.put("bankId", filteredValues.getString("bankId"));
            map.put("address", filteredValues.getString("address"));
            map.put("cityName", filteredValues.getString("cityName"));
            map.put("stateName", filteredValues.getString("stateName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Requests a receiver one-time password without receiver details.
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiver(String country) throws SocketException {
        // The country argument is a currency code such as "SGD", and it picks which service base
        // URL is used.
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        // This starts as false, so a reply without response.success, or any JSONException, gives
        // false rather than an exception.
        boolean keepGoing = false;
        JSONObject responseJSON = new JSONObject();
        try {
             // This variant sends an empty body, with no receiver details.
             responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", "");
             keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Requests a receiver one-time password for an Australian receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the account number
     * @param city the receiver city
     * @param state the receiver state
     * @param swiftCode the SWIFT code
     * @param postalCode the receiver's postcode
     * @param bsb the BSB code
     * @param bankName the name of the bank of the receiver
     * @param bankAddr the address of the bank of the receiver
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverAus(String countryId, String firstName, String lastName, String accNumber, String city, String state, String swiftCode, String postalCode, String bsb, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            requestJSON.put("receiverState", state);
            // Only the exact, case-sensitive value "Individual" sends first and last name. Any
            // other value sends firstName as the company name and drops lastName. A null
            // receiverType throws NullPointerException, which the JSONException handler does not
            // catch.
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);
            requestJSON.put("receiverPostalCode", postalCode);
            requestJSON.put("receiverBsbCode", bsb);

            // The request is posted only if every put above succeeded, because a JSONException
            // skips straight to the handler and false is returned.
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Saves a new Australian receiver with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the account number
     * @param receiverLastName the last name
     * @param countryId the country id of the payout country
     * @param postalCode the receiver's postcode
     * @param bsb the BSB code, sent as iban
     * @param branchCode the branch code
     * @param bankId the bank id
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param streetAddr the receiver's address
     * @param state a JSON object holding the stateId
     * @param OTP the one-time password
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the save
     * @throws SocketException
     */
    public static Boolean addRecipientAustralia(String receiverName, String accNumber, String receiverLastName, String countryId, String postalCode, String bsb, String branchCode, String bankId, String branchId, String receiverType, String nationalityCd, String city, String streetAddr, String state, String OTP, String country) throws SocketException {
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        // The default CookieHandler must be a CookieManager, or this cast throws
        // ClassCastException.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        JSONObject responseJSON = new JSONObject();
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("City", city);
            requestJSON.put("State", state);
            // state must be JSON text holding a stateId. For state {"stateId":"12"}, "State" is
            // sent as "12". A state that is not valid JSON throws JSONException here, and the
            // fields from this point on are left out of the request.
            requestJSON.put("State", new JSONObject(state).getString("stateId"));
            requestJSON.put("accountNumber", accNumber);
            requestJSON.put("accounttype", receiverType);
            requestJSON.put("bankId", bankId);
            requestJSON.put("branchId", branchId);
            // Fixed values such as "NA" and a customerId of "-1" are sent the same for every
            // receiver, and only the arguments vary.
            requestJSON.put("businessCategory", "NA");
            requestJSON.put("companyRegNo", "NA");
            requestJSON.put("countryId", countryId);
            requestJSON.put("customerId", "-1");
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("oneTimePassword", OTP);
            requestJSON.put("phonenumber", "NA");
            requestJSON.put("receiverLastName", receiverLastName);
            requestJSON.put("receiverName", receiverName);
            requestJSON.put("receiverType", receiverType);
            requestJSON.put("residanceAddr", streetAddr);
            requestJSON.put("senderRelationship", "NA");
            requestJSON.put("wireTransferModeId", "NA");
            requestJSON.put("branchCode", branchCode);
            requestJSON.put("postalcode", postalCode);
            // The BSB code travels in the iban field of the save request.
            requestJSON.put("iban", bsb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The post sits outside the try block, so a request is still sent if a JSONException
        // stopped the fields early. A SocketException from the post goes to the caller.
        responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/RecceiverAccount/save", requestJSON.toString());
        boolean success = false;

        try {
            // false unless the reply holds response.success set to true.
            success = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Requests a receiver one-time password for a Canadian receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the account number
     * @param city the city of the receiver
     * @param street the receiver's street address
     * @param postal the receiver's postal code
     * @param state the receiver's province
     * @param swiftCode the SWIFT code
     * @param bankCode the bank code
     * @param branchCode the branch code
     * @param bankName the name of the bank of the receiver
     * @param bankAddr the address of the bank of the receiver
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverCan(String countryId, String firstName, String lastName, String accNumber, String city, String street, String postal, String state, String swiftCode, String bankCode, String branchCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            requestJSON.put("receiverPostalCode", postal);
            requestJSON.put("receiverState", state);
            requestJSON.put("receiverStreetAddress", street);
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);
            requestJSON.put("receiverBankBankCode", bankCode);
            requestJSON.put("receiverBankBranchCode", branchCode);

            Log.e("OTP Request", requestJSON.toString());
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Dispatches to the currency-specific routine that saves a Canadian receiver.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @param country the ISO-3 outward currency code
     * @param recvaddress the receiver's address
     * @return the result of the save
     */
    public static Boolean addRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP, String country, String recvaddress) throws SocketException {
        Boolean addResult = false;
        // A null country throws NullPointerException here, because switch on a String calls
        // hashCode.
        switch (country) {
            case "SGD":
                // The SGD and HKD routines receive the one-time password but not recvaddress, and
                // they send residanceAddr as "NA".
                addResult = addSingaporeRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
            case "HKD":
                addResult = addHongKongRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
            case "AUD":
                // Only the AUD routine receives recvaddress. It takes the one-time password as a
                // parameter but never sends it.
                addResult = addAustraliaRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP, recvaddress);
                break;
            // Any currency other than SGD, HKD or AUD saves through the SGD service.
            default:
                addResult = addSingaporeRecipientCanada(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, swiftCode, branchId, receiverType, nationalityCd, city, OTP);
                break;
        }
        return addResult;
    }

    /**
     * Saves a Canadian receiver through the AUD service, using the contactId cookie of the session.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality id
     * @param city the receiver's city
     * @param otp the one-time password, not sent
     * @param recvaddress the receiver's address
     * @return true if the service answered with status 200
     * @throws SocketException
     */
    private static Boolean addAustraliaRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String otp, String recvaddress) throws SocketException {
        String url = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl");

        // The path is appended to the AUD base URL without a leading slash, unlike the
        // "/secure/..." paths used for SGD and HKD.
        url += "manageReceiver/save";

        JSONObject responseJSONValues = new JSONObject();
        JSONObject outerData = new JSONObject();
        String contactDetail = null;

        // The default CookieHandler must be a CookieManager that holds the session cookies, or the
        // cast fails.
        CookieStore store = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = store.getCookies();
        // The loop does not stop at the first match, so if several cookies are named contactId,
        // the last one in store order wins. With none, contactDetail stays null.
        for (HttpCookie cookie : cookies) {
            if(cookie.getName().equals("contactId"))
                contactDetail = cookie.getValue();
        }

        boolean success = false;
        try {

            responseJSONValues.put("accountNumber", accNumber);
            // The state JSON is parsed after accountNumber is put. If state is not valid JSON,
            // only accountNumber is in the request that still gets sent.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONValues.put("accounttype", "");
            responseJSONValues.put("activeStatus", 1);
            // The AUD service takes ids as JSON numbers, so bankId "45" is sent as 45. A value
            // that is not numeric throws NumberFormatException, which is unchecked and not caught
            // by the JSONException handler.
            responseJSONValues.put("bankId", Integer.parseInt(bankId));
            responseJSONValues.put("branchId", Integer.parseInt(branchId));
            responseJSONValues.put("city", city);
            responseJSONValues.put("state", Integer.parseInt(canState));
            responseJSONValues.put("postalCode", postal);
            responseJSONValues.put("versionId", 1);
            // contactId goes out as a number and createdBy as text of the same value. A cookie
            // value of "1024" gives contactId 1024 and createdBy "1024". A missing cookie makes
            // parseInt(null) throw NumberFormatException.
            responseJSONValues.put("contactId", Integer.parseInt(contactDetail));
            responseJSONValues.put("createdBy", contactDetail);
            responseJSONValues.put("countryId", Integer.parseInt(countryId));
            responseJSONValues.put("nationalityId", Integer.parseInt(nationalityCd));
            responseJSONValues.put("firstName", receiverName);
            responseJSONValues.put("lastName", receiverLastName);
            responseJSONValues.put("middleName", "");
            responseJSONValues.put("receiverType", receiverType);
            responseJSONValues.put("residenceAddress", recvaddress);
            responseJSONValues.put("isSwift", 0);
            responseJSONValues.put("isSwiftEuro", 0);
            responseJSONValues.put("swiftCode", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("cadddrequesttt", responseJSONValues.toString());
        // The AUD save uses the token-carrying post, while the SGD and HKD saves use the plain
        // one.
        outerData = JSONParser.postStreamWithTokenGetInnerJSONObject(url, responseJSONValues.toString());
        try {
            // Success means a top-level status of exactly 200. Any other status, or no status key,
            // gives false.
            if(outerData.getInt("status")==200)
                success = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Saves a Canadian receiver through the SGD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code, sent as iban
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addSingaporeRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP) throws SocketException {
        // This routine always uses the SGD base URL, whatever the caller chose.
        String url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl");

        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // state must be JSON text holding a stateId. For {"stateId":"12"}, State is "12". If
            // it does not parse, only City is in the request that still gets sent.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONData.put("State", canState);
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            responseJSONData.put("branchCode", branchCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", postal);
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", "NA");
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            // The SWIFT code travels in the iban field. The branchCode argument is sent on its own
            // in branchCode.
            responseJSONData.put("iban", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        // The post runs even if building the request failed partway. A SocketException goes to the
        // caller.
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            // false unless the reply holds response.success set to true.
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

     /**
     * Saves a Canadian receiver through the HKD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param postal the receiver's postal code
     * @param state a JSON object holding the stateId
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param branchCode the branch code
     * @param swiftCode the SWIFT code, sent as iban
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addHongKongRecipientCanada(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String swiftCode, String branchId, String receiverType, String nationalityCd, String city, String OTP) throws SocketException {
        // This routine always uses the HKD base URL, whatever the caller chose.
        String url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl");
        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // state must be JSON text holding a stateId. For {"stateId":"12"}, State is "12". If
            // it does not parse, only City is in the request that still gets sent.
            String canState = new JSONObject(state).getString("stateId");
            responseJSONData.put("State", canState);
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            responseJSONData.put("branchCode", branchCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", postal);
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", "NA");
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            // The SWIFT code travels in the iban field, as in the SGD Canadian save.
            responseJSONData.put("iban", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            // false unless the reply holds response.success set to true.
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Requests a receiver one-time password for a New Zealand receiver, sending the entered receiver details.
     * @param countryId the country id of the payout country
     * @param firstName the first name, or the company name for a company receiver
     * @param lastName the last name
     * @param accNumber the receiver's account number
     * @param city the receiver's city
     * @param street the receiver's street
     * @param swiftCode the SWIFT code
     * @param bankName the bank name
     * @param bankAddr the bank address
     * @param receiverType "Individual" or "Company"
     * @param nationalityCd the nationality code
     * @param country the ISO-3 currency code selecting the service
     * @return the success flag of the request
     * @throws SocketException
     */
    public static boolean getOTPReceiverNewZealand(String countryId, String firstName, String lastName, String accNumber, String city, String street, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {
        HashMap<String, String> baseURL = SingXUtilities.getBaseURL(country);

        boolean keepGoing = false;
        JSONObject requestJSON = new JSONObject();
        JSONObject responseJSON = new JSONObject();
        try {
            requestJSON.put("countryId", countryId);
            requestJSON.put("nationalityCd", nationalityCd);
            requestJSON.put("receiverBankAccNo", accNumber);
            requestJSON.put("receiverBankAddress", bankAddr);
            requestJSON.put("receiverBankName", bankName);
            requestJSON.put("receiverCity", city);
            // Only the exact value "Individual" sends first and last name. Any other value sends
            // firstName as the company name, and a null receiverType throws NullPointerException.
            if(receiverType.equals("Individual")) {
                requestJSON.put("receiverFirstName", firstName);
                requestJSON.put("receiverLastName", lastName);
            } else {
                requestJSON.put("receiverCompanyName", firstName);
            }
            // The New Zealand request has no postal code, state or bank code fields, unlike the
            // Australian and Canadian ones.
            requestJSON.put("receiverStreetAddress", street);
            requestJSON.put("receiverSwiftcode", swiftCode);
            requestJSON.put("receiverType", receiverType);

            Log.e("OTP Request", requestJSON.toString());
            responseJSON = JSONParser.postStreamGetInnerJSONObject(baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpReceiver", requestJSON.toString());
            keepGoing = responseJSON.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keepGoing;
    }

    /**
     * Dispatches to the currency-specific routine that saves a Japanese receiver.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @param country the ISO-3 outward currency code
     * @return the result of the save
     * @throws SocketException
     */
    public static Boolean addRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String OTP, String country) throws SocketException {
        Boolean addResult = false;
        // A null country throws NullPointerException here, because switch on a String calls
        // hashCode.
        switch (country) {
            case "SGD":
                addResult = addSingaporeRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            case "HKD":
                addResult = addHongKongRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            case "AUD":
                // The AUD routine takes the one-time password as a parameter but never sends it.
                addResult = addAustraliaRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
            // Any currency other than SGD, HKD or AUD saves through the SGD service.
            default:
                addResult = addSingaporeRecipientJapan(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
                break;
        }
        return addResult;
    }

    /**
     * Saves a Japanese receiver through the AUD service, using the contactId cookie of the session.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality id
     * @param city the receiver's city
     * @param otp the one-time password, not sent
     * @return true if the service answered with status 200
     * @throws SocketException
     */
    private static Boolean addAustraliaRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String otp) throws SocketException {
        String url = (String) SingXUtilities.getBaseURL("AUD").get("baseUrl");

        // The path is appended to the AUD base URL without a leading slash, as in the AUD Canadian
        // save.
        url += "manageReceiver/save";

        JSONObject responseJSONValues = new JSONObject();
        JSONObject outerData = new JSONObject();
        String contactDetail = null;

        CookieStore store = ((CookieManager)CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = store.getCookies();
        // The last cookie named contactId in store order wins. With none, contactDetail stays
        // null, and parseInt(null) below throws NumberFormatException.
        for (HttpCookie c : cookies) {
            if(c.getName().equals("contactId"))
                contactDetail = c.getValue();
        }

        boolean close = false;
        try {
            responseJSONValues.put("accountNumber", accNumber);
            responseJSONValues.put("activeStatus", 1);
            // The ids are sent as JSON numbers. A value that is not numeric throws
            // NumberFormatException, which the JSONException handler does not catch.
            responseJSONValues.put("bankId", Integer.parseInt(bankId));
            responseJSONValues.put("branchId", Integer.parseInt(branchId));
            responseJSONValues.put("businessCategory", "");
            responseJSONValues.put("city", city);
            responseJSONValues.put("versionId", 1);
            // contactId goes out as a number and createdBy as text of the same value. A cookie
            // value of "1024" gives contactId 1024 and createdBy "1024".
            responseJSONValues.put("contactId", Integer.parseInt(contactDetail));
            responseJSONValues.put("createdBy", contactDetail);
            responseJSONValues.put("countryId", Integer.parseInt(countryId));
            responseJSONValues.put("nationalityId", Integer.parseInt(nationalityCd));
            responseJSONValues.put("firstName", receiverName);
            responseJSONValues.put("lastName", receiverLastName);
            responseJSONValues.put("middleName", "");
            responseJSONValues.put("receiverType", receiverType);
            responseJSONValues.put("residenceAddress", receiverAddress);
            // Unlike the Canadian AUD save, this request carries wireTransferModeId as the number
            // 0 and has no state or postal code.
            responseJSONValues.put("wireTransferModeId", 0);
            responseJSONValues.put("isSwift", 0);
            responseJSONValues.put("isSwiftEuro", 0);
            responseJSONValues.put("swiftCode", swiftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("japannnnrequest", responseJSONValues.toString());
        outerData = JSONParser.postStreamWithTokenGetInnerJSONObject(url, responseJSONValues.toString());
        try {
            // Success means a top-level status of exactly 200. Any other status, or no status key,
            // gives false.
            if(outerData.getInt("status")==200)
                close = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return close;
    }

    /**
     * Saves a Japanese receiver through the SGD service with the entered details and the one-time password.
     * @param receiverName the receiver's first name
     * @param accNumber the receiver's account number
     * @param receiverLastName the receiver's last name
     * @param countryId the country id of the payout country
     * @param bankId the bank id
     * @param swiftCode the SWIFT code, sent as branchCode
     * @param branchId the branch id
     * @param receiverType Individual or Company
     * @param receiverAddress the receiver's address
     * @param nationalityCd the nationality code
     * @param city the receiver's city
     * @param OTP the one-time password
     * @throws SocketException
     */
    private static Boolean addSingaporeRecipientJapan(String receiverName, String accNumber, String receiverLastName, String countryId, String bankId, String swiftCode, String branchId, String receiverType, String receiverAddress, String nationalityCd, String city, String OTP) throws SocketException {
        // This routine always uses the SGD base URL, whatever the caller chose.
        String url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl");

        url += "/secure/RecceiverAccount/save";

        JSONObject responseJSONData = new JSONObject();
        JSONObject outerData = new JSONObject();

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        try {
            responseJSONData.put("City", city);
            // Japanese receivers have no state or postal code argument, so fixed values are sent
            // for State, postalcode and iban on every save.
            responseJSONData.put("State", "1a29d2fa-5ff5-4a49-bd76-658b32d4c22d");
            responseJSONData.put("accountNumber", accNumber);
            responseJSONData.put("accounttype", receiverType);
            responseJSONData.put("bankId", bankId);
            // The SWIFT code travels in the branchCode field of this request.
            responseJSONData.put("branchCode", swiftCode);
            responseJSONData.put("branchId", branchId);
            responseJSONData.put("businessCategory", "NA");
            responseJSONData.put("companyRegNo", "NA");
            responseJSONData.put("countryId", countryId);
            responseJSONData.put("customerId", "-1");
            responseJSONData.put("nationalityCd", nationalityCd);
            responseJSONData.put("oneTimePassword", OTP);
            responseJSONData.put("phonenumber", "NA");
            responseJSONData.put("postalcode", "0");
            responseJSONData.put("receiverLastName", receiverLastName);
            responseJSONData.put("receiverName", receiverName);
            responseJSONData.put("receiverType", receiverType);
            responseJSONData.put("residanceAddr", receiverAddress);
            responseJSONData.put("senderRelationship", "NA");
            responseJSONData.put("wireTransferModeId", "NA");
            responseJSONData.put("iban", "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Save Request", responseJSONData.toString());
        // The post runs even if building the request failed partway. A SocketException goes to the
        // caller.
        outerData = JSONParser.postStreamGetInnerJSONObject(url, responseJSONData.toString());
        boolean success = false;
        try {
            // false unless the reply holds response.success set to true.
            success = outerData.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }
}
