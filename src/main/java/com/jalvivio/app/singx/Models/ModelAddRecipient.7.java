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
 * Holds only static helpers that post a new recipient to a currency-specific back end and report
 * success as a Boolean. None of these methods reads or writes the map this class inherits.
 */
public class ModelAddRecipient extends HashMap<String, String>
{

    /**
     * Posts an Indonesia recipient to the AUD endpoint through the token post and returns true
     * only when the inner JSON "status" is 200. It needs a numeric "contactId" cookie and numeric
     * bankId, branchId, countryId and nationalityCd. OTP and companyRegNo are not put in the
     * payload, and businessCategory is always sent empty.
     */
    public static Boolean addAustraliaRecipientIndonesia(String receiverName, String accNumber, String residenceAddress,
                                                         String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                         String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                         String relationWithSender) throws SocketException
    {

        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        // The sender's contact id is taken from the session cookie
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        // If several cookies are named "contactId", the last one iterated wins. If there are none,
        // contactId stays null.
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        // Only JSONException is caught here, so a NumberFormatException from any parseInt escapes
        // the method, including parseInt(null) when the cookie is absent. After a JSONException,
        // req keeps the fields put so far and is still posted.
        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            // This endpoint receives ids as numbers, so a non-numeric string throws
            // NumberFormatException. The SGD and HKD builders send the same ids as strings.
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            req.put("contactId", Integer.parseInt(contactId));
            // Carries the same id as contactId, but as the cookie's original string rather than a
            // number.
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");

            // Drops the first three characters, so "12345678" is sent as "45678". A phone number
            // shorter than three characters throws StringIndexOutOfBoundsException.
            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            // The relationship code must parse as an int for this endpoint. The SGD and HKD
            // builders send it unparsed.
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("idrbuisnesssreq", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            // If the response has no "status", the JSONException is caught below and the method
            // returns false. If jobj is null, this throws NullPointerException instead.
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }


    /**
     * Chooses the endpoint by currency code, and any code other than AUD or HKD goes to Singapore.
     * A null country throws NullPointerException at the switch. branchId is used only by the AUD
     * path, and isphpcash only by the SGD and HKD paths.
     */
    public static Boolean addRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                  String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                  String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                  String relationWithSender, boolean isphpcash, String country) throws SocketException
    {


        switch (country)
        {
            case "AUD":
                return addAustraliaRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            case "HKD":
                return addHongKongRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);

            case "SGD":
                return addSingaporeRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);
            default:
                return addSingaporeRecipientPhilippines(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender, isphpcash);

        }

    }

    /**
     * Posts a Philippines recipient to the SGD endpoint without the token post and returns the
     * inner "response.success" flag. Ids are sent as strings as given, so no parsing can fail
     * here. This variant takes no branch id from the caller.
     */
    public static Boolean addSingaporeRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                           String countryId, String bankId, String receiverType, String phoneNumber,
                                                           String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,
                                                           boolean isphpcash)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");
            // The branch id is derived from the bank id for SGD. "branchCode" is always the
            // literal "NA".
            req.put("branchId", getBranchId(bankId, "SGD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            // Every request from this builder sends the constant "-1" here.
            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            // The flag only chooses between two fixed wireTransferModeId values. All other fields
            // are the same either way.
            if (isphpcash)
            {
                req.put("wireTransferModeId", "21A15DD0-A994-11E7-9DD1-5CB9017DC195");
            }
            else
            {
                req.put("wireTransferModeId", "75e6ef8b-9bd6-11ea-a4af-588a5a3b3ba7");
            }

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            // If "response" or its "success" is missing, the caught JSONException leaves the
            // result false. If jobj is null, this throws NullPointerException.
            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Builds the same payload as the SGD Philippines builder. The only differences are the HKD
     * base URL and the currency passed to getBranchId, so changes to one usually belong in both.
     */
    public static Boolean addHongKongRecipientPhilippines(String receiverName, String accNumber, String residenceAddress,
                                                          String countryId, String bankId, String receiverType, String phoneNumber,
                                                          String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender,
                                                          boolean isphpcash)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            req.put("branchId", getBranchId(bankId, "HKD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            if (isphpcash)
            {
                req.put("wireTransferModeId", "21A15DD0-A994-11E7-9DD1-5CB9017DC195");
            }
            else
            {
                req.put("wireTransferModeId", "75e6ef8b-9bd6-11ea-a4af-588a5a3b3ba7");
            }

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Builds the same payload and status check as the AUD Indonesia builder, with the same cookie,
     * parsing and phone-trimming rules. Only the log tag differs.
     */
    public static Boolean addAustraliaRecipientPhilippines(String receiverName, String accNumber,
                                                           String residenceAddress, String countryId, String bankId, String branchId, String receiverType,
                                                           String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                                           String relationWithSender) throws SocketException
    {

        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");
            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("phprequest", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }


    /**
     * Here country comes before branchId at the end of the parameter list. The Philippines
     * dispatcher takes branchId earlier, so check the argument order at call sites. Any code other
     * than AUD or HKD goes to Singapore.
     */
    public static Boolean addRecipientThailand(String receiverName, String accNumber, String residenceAddress,
                                               String countryId, String bankId, String receiverType, String phoneNumber,
                                               String companyRegNo, String nationalityCd, String businessCategory, String OTP,
                                               String relationWithSender, String country, String branchId) throws SocketException
    {
        switch (country)
        {
            case "AUD":
                return addAustraliaRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            case "HKD":
                return addHongKongRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);

            case "SGD":
                return addSingaporeRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);
            default:
                return addSingaporeRecipientThiland(receiverName, accNumber, residenceAddress, countryId,
                        bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP,
                        relationWithSender);

        }

    }

    /**
     * Follows the AUD builder rules described for Indonesia: the numeric "contactId" cookie,
     * numeric ids, the phone number with its first three characters dropped, and success only on
     * status 200.
     */
    private static Boolean addAustraliaRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                        String countryId, String bankId, String branchId, String receiverType, String phoneNumber,
                                                        String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {

        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }
        JSONObject req = new JSONObject();

        try
        {
            req.put("accountNumber", accNumber);
            req.put("accounttype", "");
            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));
            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);


            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            req.put("nationalityId", Integer.parseInt(nationalityCd));
            req.put("firstName", receiverName);
            req.put("lastName", "");
            req.put("middleName", "");

            req.put("phoneNumber", phoneNumber.substring(3));
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residenceAddress);
            req.put("senderRelationship",
                    Integer.parseInt(SingXUtilities.getRelationshipCode(relationWithSender, receiverType)));

            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);
            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("idrbuisnesssreq", req.toString());
        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        Boolean success = false;
        try
        {
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        return success;
    }

    /**
     * Unlike the Philippines builders, this has no cash flag and always sends one fixed
     * wireTransferModeId. branchId is derived from bankId via getBranchId.
     */
    private static Boolean addSingaporeRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                        String countryId, String bankId, String receiverType, String phoneNumber,
                                                        String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            req.put("branchId", getBranchId(bankId, "SGD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            // The same fixed value is sent by the HKD Thailand builder.
            req.put("wireTransferModeId", "F480D17E-A995-11E7-9DD1-5CB9017DC195");

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Matches the SGD Thailand builder except for the HKD base URL and the currency passed to
     * getBranchId.
     */
    private static Boolean addHongKongRecipientThiland(String receiverName, String accNumber, String residenceAddress,
                                                       String countryId, String bankId, String receiverType, String phoneNumber,
                                                       String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender)
            throws SocketException
    {


        String url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/secure/RecceiverAccount/save";

        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        JSONObject req = new JSONObject();

        try
        {


            req.put("accountNumber", accNumber);
            req.put("accounttype", "NA");

            req.put("bankId", bankId);

            req.put("branchCode", "NA");

            req.put("branchId", getBranchId(bankId, "HKD"));

            req.put("businessCategory", businessCategory);

            req.put("countryId", countryId);

            req.put("customerId", "-1");

            req.put("nationalityCd", nationalityCd);

            req.put("oneTimePassword", OTP);
            req.put("phonenumber", phoneNumber);
            req.put("receiverName", receiverName);
            req.put("receiverType", receiverType);
            req.put("residanceAddr", residenceAddress);
            req.put("senderRelationship",
                    SingXUtilities.getRelationshipCode(relationWithSender, receiverType));

            req.put("wireTransferModeId", "F480D17E-A995-11E7-9DD1-5CB9017DC195");

            req.put("companyRegNo", companyRegNo);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        JSONObject jobj = JSONParser.postStreamGetInnerJSONObject(url,
                req.toString());
        Boolean success = false;

        try
        {

            success = jobj.getJSONObject("response").getBoolean("success");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return success;
    }


    /**
     * The caller supplies the relationship value, the last name and the mode id directly rather
     * than having them derived. Any code other than AUD or HKD ends in the Singapore call.
     */
    public static Boolean addRecipientSouthKorea(String receiverName, String receiverLastName, String accountNumber,
                                                 String accounttype, String bankId, String branchCode, String businessCategory, String countryId,
                                                 String customerId, String phonenumber, String receiverType, String residanceAddr,
                                                 String senderRelationship, String wireTransferModeId, String OTP, String country, String branchId) throws SocketException
    {

        switch (country)
        {
            case "AUD":
                return addAustreliaReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP, branchId);
            case "HKD":
                return addHongKongReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP);
            case "SGD":
                return addSingaporeReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                        branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                        senderRelationship, wireTransferModeId, OTP);
            default:
                if (country.equals("AUD"))
                {
                    return addAustreliaReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                            branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                            senderRelationship, wireTransferModeId, OTP, branchId);
                }
                else
                {
                    return addSingaporeReceipientSouthKorea(receiverName, receiverLastName, accountNumber, accounttype, bankId,
                            branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr,
                            senderRelationship, wireTransferModeId, OTP);
                }

        }

    }


    /**
     * Shares the cookie, numeric parsing and status-200 rules of the other AUD builders, but the
     * phone number, relationship and nationality are handled differently below.
     */
    private static Boolean addAustreliaReceipientSouthKorea(String receiverName, String receiverLastName, String accoutNumber,
                                                            String accounttype, String bankId, String branchCode, String businessCategory, String countryId,
                                                            String customerId, String phonenumberl, String receiverType, String residanceAddr,
                                                            String senderRelationship, String bankwitrasktransfer, String OTP, String branchId) throws SocketException
    {


        String url = SingXUtilities.getBaseURL("AUD").get("baseUrl") + "manageReceiver/save";
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        String contactId = null;
        for (HttpCookie cookie : manager.getCookieStore().getCookies())
        {

            if (cookie.getName().equals("contactId"))
            {
                contactId = cookie.getValue();
            }

        }

        JSONObject req = new JSONObject();
        // Declared before the try, so any caught JSONException returns false.
        Boolean success = false;
        try
        {


            req.put("accountNumber", accoutNumber);

            req.put("accounttype", "");

            req.put("activeStatus", 1);
            req.put("bankId", Integer.parseInt(bankId));
            req.put("branchId", Integer.parseInt(branchId));

            req.put("businessCategory", "");
            req.put("city", "");
            req.put("state", "");
            req.put("postalCode", "");
            req.put("versionId", 1);
            req.put("contactId", Integer.parseInt(contactId));
            req.put("createdBy", contactId);
            req.put("countryId", Integer.parseInt(countryId));
            // nationalityId reuses countryId, because this path has no nationality argument.
            // countryId must therefore be numeric for both fields.
            req.put("nationalityId", Integer.parseInt(countryId));
            req.put("firstName", receiverName);
            req.put("lastName", receiverLastName);
            req.put("middleName", "");
            // The phone number is sent unmodified here. The other AUD builders drop its first
            // three characters.
            req.put("phoneNumber", phonenumberl);
            req.put("receiverType", receiverType);

            req.put("residenceAddress", residanceAddr);
            // The caller's string goes out as given and is not mapped through getRelationshipCode
            // or parsed to an int, unlike the other AUD builders.
            req.put("senderRelationship", senderRelationship);
            req.put("wireTransferModeId", 0);
            req.put("isSwift", 0);

            req.put("isSwiftEuro", 0);
        } catch (JSONException e)
        {

            e.printStackTrace();
        }

        Log.v("krwrequestttt", req.toString());

        JSONObject jobj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, req.toString());
        try
        {
            int status = jobj.getInt("status");
            if (status == 200)
            {
                success = true;
            }
            else
            {
                success = false;
            }
        } catch (JSONException e)
        {

            e.printStackTrace();
        }
        return success;
    }

}
