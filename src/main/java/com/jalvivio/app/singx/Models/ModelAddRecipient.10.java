package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXUtilities;
import java.net.SocketException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A string map filled by one of the bank or branch lookups below. Which keys it holds depends on
 * the lookup, and a key is absent when the response lacked that field.
 */
public class ModelAddRecipient extends HashMap<String, String> {

    /**
     * Saves a recipient through the SGD base URL and returns true only when response.success is
     * true. A malformed response gives false, not an exception. A null accounttype throws on
     * toUpperCase before anything is sent.
     */
    private static boolean addSingaporeRec(String accountNumber, String accounttype, String bankId, String branchCode, String countryId, String customerId, String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr) throws SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("SGD");
        String url = baseUrlCountry.get("baseUrl") + "/secure/RecceiverAccount/save";

        JSONObject recipientVal = new JSONObject();

        try {
            recipientVal.put("accountNumber", accountNumber);
            recipientVal.put("accounttype", accounttype.toUpperCase());
            recipientVal.put("bankId", bankId);
            recipientVal.put("branchCode", branchCode);
            // This is a separate request made before the save. If that lookup fails, an empty
            // branchId is sent.
            recipientVal.put("branchId", getBranchId(bankId, "SGD"));
            recipientVal.put("countryId", countryId);
            // the service is sent a fixed customer id and wire transfer mode, not the passed ones
            recipientVal.put("customerId", "-1");
            recipientVal.put("oneTimePassword", oneTimePassword);
            recipientVal.put("receiverName", receiverName);
            recipientVal.put("residanceAddr", residanceAddr);
            recipientVal.put("wireTransferModeId", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonRespSave = JSONParser.postStreamGetInnerJSONObject(url, recipientVal.toString());
        boolean saved = false;
        try {
            // A missing "response" object or "success" flag ends in the catch, so saved stays
            // false.
            saved = jsonRespSave.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return saved;

    }

    /**
     * Same body as addSingaporeRec, but against the HKD base URL and an HKD branch lookup. Keep
     * the two payloads in step.
     */
    private static boolean addHongKongRec(String accountNumber, String accounttype, String bankId, String branchCode, String countryId, String customerId, String wireTransferModeId, String oneTimePassword, String receiverName, String residanceAddr) throws SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("HKD");
        String url = baseUrlCountry.get("baseUrl") + "/secure/RecceiverAccount/save";

        JSONObject recipientVal = new JSONObject();

        try {
            recipientVal.put("accountNumber", accountNumber);
            recipientVal.put("accounttype", accounttype.toUpperCase());
            recipientVal.put("bankId", bankId);
            recipientVal.put("branchCode", branchCode);
            recipientVal.put("branchId", getBranchId(bankId, "HKD"));
            recipientVal.put("countryId", countryId);
            // the service is sent a fixed customer id and wire transfer mode, not the passed ones
            recipientVal.put("customerId", "-1");
            recipientVal.put("oneTimePassword", oneTimePassword);
            recipientVal.put("receiverName", receiverName);
            recipientVal.put("residanceAddr", residanceAddr);
            recipientVal.put("wireTransferModeId", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonRespSave = JSONParser.postStreamGetInnerJSONObject(url, recipientVal.toString());
        boolean saved = false;
        try {
            saved = jsonRespSave.getJSONObject("response").getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return saved;

    }

    /**
     * Returns the branchId of the first entry in response.data, or "" when the lookup yields
     * nothing. An empty data array also gives "", because getJSONObject(0) throws JSONException
     * there. When a bank has several branches, only the first is used.
     */
    public static String getBranchId(String bankID, String country) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByBankId";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("findKey", bankID);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String branchId = "";
        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            JSONArray accValues = responseObj.getJSONArray("data");
            JSONObject accellaVal = accValues.getJSONObject(0);
            branchId = accellaVal.getString("branchId");
            Log.e("BranchId", branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return branchId;
    }

    /**
     * The country argument only picks the base URL. The countryId in the body is fixed. Throws
     * BankDetailException when data is empty or the response cannot be read.
     */
    public static ModelAddRecipient findBySWIFTCode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findBySWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);
            findkeyVal.put("countryId", "56C0C32B-D581-4713-869F-DA6C89C74591");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            // Whether or not this exception reaches the JSONException catch, the caller receives a
            // BankDetailException either way.
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        // data is a flat positional array: 0 branch name, 1 bank name, 2 bank id, 4 branch id;
        // index 3 is not read. The broad catch stops at the first bad index and keeps the keys
        // already put. For example, a three-element array yields bankName, branchName and bankId,
        // but no branchId.
        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Unlike findBySWIFTCode, the countryId comes from the caller. The response has the same
     * positional layout.
     */
    public static ModelAddRecipient findBySWIFTCodeCAD(String reccountryid, String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByCANBankBranchCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("countryId", reccountryid);
            findkeyVal.put("branchCode", IFSC);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * IENNumber is sent as the iban field next to branchCode. The result is read by the same
     * positional indices.
     */
    public static ModelAddRecipient findByIBANSWIFTCode(String IFSC, String IENNumber, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByIBANSWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);
            findkeyVal.put("iban", IENNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Only branchCode is sent, with no countryId. Same positional result layout and empty-data
     * rule as findBySWIFTCode.
     */
    public static ModelAddRecipient findBySORTCode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findBySORTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Only branchCode is sent, with no countryId. Same positional result layout and empty-data
     * rule as findBySWIFTCode.
     */
    public static ModelAddRecipient findByABACode(String IFSC, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByABACode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", IFSC);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");
            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }

        ModelAddRecipient accountFind = new ModelAddRecipient();

        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Sends a fixed countryId with the code. The empty map is built before the request, but it is
     * only returned once data is non-empty.
     */
    public static ModelAddRecipient findByUSSwiftCode(String USSwift, String country) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL(country);
        String url = baseUrlCountry.get("baseUrl") + "/secure/BankBranch/findByUSSWIFTCode";

        JSONObject responseObj;

        JSONArray findValues;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("branchCode", USSwift);
            findkeyVal.put("countryId", "AEC2262E-63ED-4F80-A491-C9EE4BFFB903");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {
            JSONObject jsonRespfindBySwift = JSONParser.postStreamGetInnerJSONObject(url, findkeyVal.toString());
            responseObj = jsonRespfindBySwift.getJSONObject("response");


            Log.e("response", responseObj.toString());


            if (responseObj.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            } else {
                findValues = responseObj.getJSONArray("data");
                Log.e("accValues", findValues.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new BankDetailException();
        }


        try {
            accountFind.put("bankName", findValues.getString(1));
            accountFind.put("branchName", findValues.getString(0));
            accountFind.put("bankId", findValues.getString(2));
            accountFind.put("branchId", findValues.getString(4));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * The AUD lookups below post with a token, and they read named fields from one flat object
     * instead of a positional array. None of them throws BankDetailException, even though it is
     * declared.
     */
    public static ModelAddRecipient findByUSSwiftCodeAus(String USSwift, String countrId) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByUSSSwiftCode";

        JSONObject responseObj = new JSONObject();

        JSONObject findValues = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("swiftCode", USSwift);
            // A non-numeric countrId throws NumberFormatException here. Only JSONException is
            // caught, so it reaches the caller.
            findkeyVal.put("countryId", Integer.parseInt(countrId));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("responseeeifsc", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // Keys are put in this order and the first missing field ends the block. If bankName
            // is absent, only branchId is set.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("receiverSwiftcode", responseObj.getString("swiftCode"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }


    /**
     * Sends the code as "code". The result has the same five keys, in the same order, as
     * findByUSSwiftCodeAus.
     */
    public static ModelAddRecipient findByACHCodeAus(String achCode) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByRoutingNumber";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("code", achCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("achhre", findkeyVal.toString());
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("achreess", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("receiverSwiftcode", responseObj.getString("swiftCode"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * firstVal goes out as swiftCode and secondVal as branchCode. Unlike the two lookups above, no
     * receiverSwiftcode is stored.
     */
    public static ModelAddRecipient findByCanadaBranchCodeAus(String firstVal, String secondVal) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByCADBankBranchCode";

        JSONObject responseObj = new JSONObject();

        JSONObject findValues = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("swiftCode", firstVal);
            findkeyVal.put("branchCode", secondVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("respoconada", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    /**
     * Fills branchId, bankName, bankId and address, in that order. A missing field drops it and
     * all later ones.
     */
    public static ModelAddRecipient findByIbanSwiftCodeAus(String iban, String swiftCode) throws BankDetailException, SocketException {

        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        String url = baseUrlCountry.get("baseUrl") + "bankBranch/findByIBANSWIFTCode";

        JSONObject responseObj;

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("iban", swiftCode);
            findkeyVal.put("swiftCode", iban);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.v("hhbbbb", findkeyVal.toString());
        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());

        Log.v("respoconada", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("bankName", responseObj.getString("bankName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountFind;

    }

    // Upper-cases the first letter of every word and lower-cases the rest of it.
    public static String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        // [a-z] with CASE_INSENSITIVE but no UNICODE_CASE matches ASCII letters only. Any other
        // character splits words and is left as is. For example, "hELLO wORLD-x" becomes "Hello
        // World-X", and "émile" becomes "éMile".
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            // The replacement holds only matched ASCII letters, so appendReplacement never sees a
            // '$' or '\' that would need quoting.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Makes two requests: the branch details first, then the bank name looked up by the bankId
     * they return.
     */
    public static ModelAddRecipient findByIFSCCodeAus(String IFSCCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/getIfscdetails";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("ifscCode", IFSCCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("responseeeifsc", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            // bankName is not in this response; it is filled by the second request below.
            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // the bank name comes from a second lookup by bank id
        String urlPath1 = "bank/getBankNameById";
        String url3 = baseUrlCountry.get("baseUrl") + urlPath1;


        JSONObject findkeyVal1 = new JSONObject();

        try {
            // If the first response has no bankId, this put fails and the second request is still
            // sent, with an empty "{}" body.
            findkeyVal1.put("bankId", responseObj.getString("bankId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject responseOne = JSONParser.postStreamWithTokenGetInnerJSONObject(url3, findkeyVal1.toString());
        try {
            // The bank name is carried in the "message" field of this response. If that field is
            // missing, the map has no bankName.
            accountFind.put("bankName", responseOne.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("vvcccccc", responseOne.toString());

        return accountFind;

    }

    /**
     * One request returns the bank name along with the branch. Because bankName is put last, any
     * earlier missing field also leaves it out.
     */
    public static ModelAddRecipient getSortCodeDetailsAus(String SortCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/getSortCodeDetails";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("code", SortCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("sortcodeeresponse", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));
            accountFind.put("bankName", responseObj.getString("bankName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return accountFind;

    }


    /**
     * Uses the AUD base URL even though the lookup is by Hong Kong bank and branch code. Sends
     * both codes, and the result has the same keys and order as getSortCodeDetailsAus.
     */
    public static ModelAddRecipient getBankBranchCodeDetailsHKAus(String bankcode, String bankBranchCode) throws SocketException {


        HashMap<String, String> baseUrlCountry = SingXUtilities.getBaseURL("AUD");
        final String urlPath = "bankBranch/findByHKBankBranchCode";
        String url = baseUrlCountry.get("baseUrl") + urlPath;


        Log.v("posturlll", url);
        JSONObject responseObj = new JSONObject();

        JSONObject findkeyVal = new JSONObject();

        try {
            findkeyVal.put("bankCode", bankcode);
            findkeyVal.put("branchCode", bankBranchCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        responseObj = JSONParser.postStreamWithTokenGetInnerJSONObject(url, findkeyVal.toString());


        Log.v("sortcodeeresponse", responseObj.toString());
        ModelAddRecipient accountFind = new ModelAddRecipient();
        try {

            accountFind.put("branchId", responseObj.getString("branchId"));
            accountFind.put("branchName", responseObj.getString("branchName"));
            accountFind.put("bankId", responseObj.getString("bankId"));
            accountFind.put("address", responseObj.getString("branchAddress"));
            accountFind.put("cityName", responseObj.getString("cityName"));
            accountFind.put("stateName", responseObj.getString("stateName"));
            accountFind.put("bankName", responseObj.getString("bankName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return accountFind;

    }


}
