package com.jalvivio.app.singx.Models;

import android.util.Log;

import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.OTPreciever.Relationship;
import com.jalvivio.app.singx.SingXConstants;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.StringWithTagBankCode;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * String-to-String map. It is used both as the shared account-number limit holder and as the
 * result of a branch code lookup. The static methods fetch dropdown data from the SGD, AUD or HKD
 * back end, chosen by currency code. Only JSONException is caught in them, and the list parsed up
 * to that point is returned. A SocketException is declared and passes to the caller.
 */
public class ModelAddRecipient extends HashMap<String, String>
{

    /**
     * Shared by every caller. Each bank or e-wallet list fetch overwrites accNoMin and accNoMax,
     * so this holds the limits of the last kept row of the latest fetch, not those of the bank the
     * user picked.
     */
    public static ModelAddRecipient modelAccNoLength = new ModelAddRecipient();


    /**
     * Same as getAustraliaBankList, except that each entry also carries bankCode. Only rows with
     * bankTypeId 1 or 4 are kept, and all others are skipped.
     */
    public static ArrayList<StringWithTagBankCode> getAustraliaBankListWithBankCode(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        // Appended with no leading slash, unlike the SGD and HKD paths, so the joined URL depends
        // on how the AUD base URL ends.
        baseUrl =baseUrl + "bank/getbankdetails";

        String requestURl  = baseUrl+"?countryId=" + countryId;
        ArrayList<StringWithTagBankCode> bankList = new ArrayList<>();
        try
        {
            JSONObject jsonObject = JSONParser.getJSONFromUrlWithToken(requestURl);
            Log.v("nnnnbbbbbbre",jsonObject.toString());
            JSONObject jObject = jsonObject;
            // Australian replies carry the array at the top level, with no "response" wrapper.
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankList.add(new StringWithTagBankCode(bankObject.getString("bankName"), bankObject.getString("bankId"),bankObject.getString("bankCode")));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTagBankCode(bankObject.getString("bankName"), bankObject.getString("bankId"),bankObject.getString("bankCode")));
                }
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Posts findKey set to the country id and keeps rows with bankTypeId 1 or 4. Only type 1 names
     * are capitalized, and type 4 names are shown as returned. Also rewrites modelAccNoLength.
     */
    public static ArrayList<StringWithTag> getSingaporeBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            String bankName;
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankName = ModelAddRecipient.capitalize(bankObject.getString("bankName"));
                    bankList.add(new StringWithTag(bankName,bankObject.getString("bankId")));
                    // The put runs after the add. A row without accNoMin or accNoMax still lands
                    // in the list, but the JSONException then stops the loop, and later rows are
                    // dropped.
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
            Log.e("responsebbb", dataArray.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Same filter and endpoint as getAustraliaBankListWithBankCode, without bankCode in the
     * entries.
     */
    public static ArrayList<StringWithTag> getAustraliaBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl =baseUrl + "bank/getbankdetails";

        String requestURl  = baseUrl+"?countryId=" + countryId;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            JSONObject jsonObject = JSONParser.getJSONFromUrlWithToken(requestURl);
            Log.v("nnnnbbbbbbre",jsonObject.toString());
            JSONObject jObject = jsonObject;
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"), bankObject.getString("bankId")));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"), bankObject.getString("bankId")));
                }
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * Same request and filtering as getSingaporeBankList, sent to the HKD back end. It also
     * rewrites the shared modelAccNoLength.
     */
    public static ArrayList<StringWithTag> getHongKongBankList(String countryId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            String bankName;
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("1"))
                {
                    bankName = ModelAddRecipient.capitalize(bankObject.getString("bankName"));
                    bankList.add(new StringWithTag(bankName,bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
                else if (bankObject.getString("bankTypeId").equals("4"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
            Log.e("responsebbb", dataArray.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * AUD and HKD get their own branch lists, while SGD and any other code use the Singapore one.
     */
    public static ArrayList<StringWithTag> getBranchList(String bankId, String country) throws SocketException
    {
        switch (country)
        {
            case "AUD":
                return getAustraliaBranchList(bankId);
            case "HKD":
                return getHongKongBranchList(bankId);
            case "SGD":
                return getSingaporeBranchList(bankId);
            default:
                return getSingaporeBranchList(bankId);
        }
    }

    /**
     * Here findKey holds the bank id. Each entry shows branchName, and its tag is a JSONObject
     * with branchId and branchCode rather than a plain id string.
     */
    public static ArrayList<StringWithTag> getSingaporeBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByBankId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", bankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", bankId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                JSONObject bankObj = new JSONObject();

                    bankObj.put("branchId",bankObject.getString("branchId"));
                    bankObj.put("branchCode",bankObject.getString("branchCode"));

                    bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
                }
            // Only logged. Branch fetches leave modelAccNoLength unchanged.
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }

    /**
     * The bank id goes straight into the query string. The reply has the array at the top level
     * and uses the "branchcode" spelling.
     */
    public static ArrayList<StringWithTag> getAustraliaBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl =baseUrl + "bankBranch/getbranchdetailsbybankid";

        baseUrl +="?bankId="+bankId;

        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            JSONObject jObject = JSONParser.getJSONFromUrlWithToken(baseUrl);
            JSONArray dataArray = jObject.getJSONArray(SingXConstants.DATA);
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                JSONObject bankObj = new JSONObject();

                bankObj.put("branchId",bankObject.getString("branchId"));
                // The Australian response spells this field "branchcode". It is stored under
                // "branchCode" so branch tags read the same for every country.
                bankObj.put("branchCode",bankObject.getString("branchcode"));

                bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bankList;
    }

    /**
     * Same shape as getSingaporeBranchList against the HKD back end. The tag is a JSONObject
     * holding branchId and branchCode.
     */
    public static ArrayList<StringWithTag> getHongKongBranchList(String bankId) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByBankId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", bankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", bankId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);

                JSONObject bankObj = new JSONObject();

                bankObj.put("branchId",bankObject.getString("branchId"));
                bankObj.put("branchCode",bankObject.getString("branchCode"));

                bankList.add(new StringWithTag(bankObject.getString("branchName"),bankObj));
                }
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;
    }


    /**
     * Uses the same endpoint as the bank lists but keeps only rows with bankTypeId 2. The country
     * code picks the back end. Like the bank lists, it overwrites modelAccNoLength.
     */
    public static ArrayList<StringWithTag> getEWalletList(String countryId, String country) throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL(country);
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Bank/findByCountryId";

        JSONObject obj = new JSONObject();
        try {
            obj.put("findKey", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("countryid", countryId);
        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try
        {
            responseObject = JSONParser.postStreamGetInnerJSONObject(baseUrl,obj.toString());
            responseObject = responseObject.getJSONObject("response");
            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                if (bankObject.getString("bankTypeId").equals("2"))
                {
                    bankList.add(new StringWithTag(bankObject.getString("bankName"),bankObject.getString("bankId")));
                    modelAccNoLength.put("accNoMin",bankObject.getString("accNoMin"));
                    modelAccNoLength.put("accNoMax",bankObject.getString("accNoMax"));
                }
            }
            Log.e("accminmax", modelAccNoLength.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }



        return bankList;

    }

    /**
     * Unknown codes fall back to the Singapore list.
     */
    public static ArrayList<StringWithTag> getCountries(String country) throws SocketException
    {
        switch (country)
        {
            case "SGD":
                return getSingaporeCountries();
            case "AUD":
                return getAustraliaCountries();
            case "HKD":
                return getHongKongCountries();
            default:
                return getSingaporeCountries();
        }
    }

    public static ArrayList<StringWithTag> getSingaporeCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Country/findAll";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            // This request is sent without a token, unlike the Australian lookups.
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                bankList.add(new StringWithTag(bankObject.getString("currencyCode"),bankObject.getString("countryId")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Sort first and insert the placeholder afterwards, so "Select Currency" with tag "0"
        // stays at index 0 whatever the comparator does. If the fetch fails, the list holds only
        // the placeholder.
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    public static ArrayList<StringWithTag> getAustraliaCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "manageReceiver/getReceiverCountries";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            // Posts an empty body with the token. The reply has data at the top level.
            responseObject = JSONParser.postStreamWithTokenGetInnerJSONObject(baseUrl,"");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                bankList.add(new StringWithTag(bankObject.getString("currencyCode"),bankObject.getString("countryId")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    public static ArrayList<StringWithTag> getHongKongCountries() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Country/findAll";

        JSONObject responseObject;
        ArrayList<StringWithTag> bankList = new ArrayList<>();
        try {
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // The Hong Kong list leaves out HKD itself.
                if (!bankObject.getString("currencyCode").equals("HKD")) {
                    bankList.add(new StringWithTag(bankObject.getString("currencyCode"), bankObject.getString("countryId")));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Collections.sort(bankList, new StringWithTag());
        StringWithTag tagObject = new StringWithTag("Select Currency", "0");
        bankList.add(0, tagObject);

        return bankList;
    }

    public static ArrayList<Relationship> getRelationship(String country) throws SocketException
    {
        // Every code other than AUD and HKD ends up with the Singapore list.
        switch(country)
        {
            case "AUD":
                return getAustraliaRelationship();
            case "HKD":
                return getHongKongRelationship();
            case "SGD":
                return getSingaporeRelationship();
            default:
                if (country.equals("AUD")) {
                    return getAustraliaRelationship();
                }
                else if (country.equals("HKD")) {
                    return getHongKongRelationship();
                }
                else {
                    return getSingaporeRelationship();
                }
        }
    }

    public static ArrayList<Relationship> getSingaporeRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Relationship/findAll";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("primaryKey"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The placeholder with id "0" and type "3" goes to index 0. The list is not sorted, so
        // server order follows it. If the fetch fails, only the placeholder is returned.
        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    public static ArrayList<Relationship> getAustraliaRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("AUD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "transaction/getrelationshipdropdown";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            responseObject = JSONParser.getJSONFromUrlWithToken(baseUrl);

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                // Australian rows use relationshipId where the SGD and HKD rows use primaryKey.
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("relationshipId"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    public static ArrayList<Relationship> getHongKongRelationship() throws SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("HKD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/Relationship/findAll";

        JSONObject responseObject;
        ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();

        try {
            responseObject = JSONParser.getJSONFromUrl(baseUrl);
            responseObject = responseObject.getJSONObject("response");

            JSONArray dataArray = responseObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject bankObject = dataArray.getJSONObject(i);
                relationshipList.add(new Relationship(bankObject.getString("relationshipName"), bankObject.getString("primaryKey"), bankObject.getString("relationshipType")));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Relationship relationshipObj = new Relationship("Select Relationship", "0", "3");
        relationshipList.add(0, relationshipObj);

        return relationshipList;
    }

    public static ModelAddRecipient findByIFSCCode(String countryId, String ifscCode, String country) throws BankDetailException, SocketException {
        // There is no AUD case, so AUD and any unknown code use the Singapore lookup.
        switch (country) {

            case "HKD":
                return findHongKongByIFSCCode(countryId, ifscCode);
            case "SGD":
                return findSingaporeByIFSCCode(countryId, ifscCode);
            default:
                return findSingaporeByIFSCCode(countryId, ifscCode);
        }
    }

    /**
     * Looks up a branch by country id and branch code and returns branch, bank and address fields
     * as a map. The request body names the code "branchCode".
     */
    public static ModelAddRecipient findSingaporeByIFSCCode(String countryId, String ifscCode) throws BankDetailException, SocketException
    {
        HashMap<String, String> URLS = SingXUtilities.getBaseURL("SGD");
        String baseUrl = URLS.get("baseUrl");
        baseUrl += "/secure/BankBranch/findByIFSCCode";

        JSONObject obj = new JSONObject();
        try {
            obj.put("countryId", countryId);
            obj.put("branchCode", ifscCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response;
        JSONObject accValues = null;
        try
        {
            response = JSONParser.postStreamGetInnerJSONObject(baseUrl, obj.toString());
            response = response.getJSONObject("response");
            // An empty match list is raised as BankDetailException instead of returning an empty
            // model. When there are several matches, only the first is used.
            if (response.getJSONArray("data").length() == 0) {
                throw new BankDetailException();
            }
            // Every key below must be present in the match. The first missing one stops filling,
            // and the model is returned with only the fields read so far.
            accValues = response.getJSONArray("data").getJSONObject(0);
            Log.e("accValues", accValues.toString()) ;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        ArrayList<String> accDetails = new ArrayList<>();
        ModelAddRecipient accModel = new ModelAddRecipient();
        try {
            accModel.put("branchId", accValues.getString("branchId"));
            accModel.put("branchName", accValues.getString("branchName"));
            accModel.put("branchCode", accValues.getString("branchCode"));
            accModel.put("bankId", accValues.getString("bankId"));
            accModel.put("address", accValues.getString("address"));
            accModel.put("cityName", accValues.getString("cityName"));
            accModel.put("stateName", accValues.getString("stateName"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return accModel;
    }

}
