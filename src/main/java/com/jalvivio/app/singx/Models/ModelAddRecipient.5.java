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
 * Static helpers that post a new recipient, or request a recipient OTP, to the backend for the
 * sender's currency and report whether it was accepted.
 */
public class ModelAddRecipient extends HashMap<String,String> {

	/**
	 * Dispatches a UK recipient by currency. Only the AUD branch uses lastname, and only SGD and
	 * HKD send the OTP.
	 */
	public static Boolean addRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType, String nationalityCd, String OTP, String country, String lastname) throws SocketException {

		// The currency code picks the backend. A null country throws NullPointerException from the
		// String switch. Unknown codes go to the Singapore endpoint.
		switch (country) {
			case "AUD":
				return ModelAddRecipient.addAustraliaRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country, lastname);
			case "SGD":
				return ModelAddRecipient.addSingaporeRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
			case "HKD":
				return ModelAddRecipient.addHongKongRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
			default:
				return ModelAddRecipient.addSingaporeRecipientUK(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP, country);
		}
	}


	private static Boolean addAustraliaRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String otp,  String country, String lastname) throws SocketException {


		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");


		// The path is joined to the base URL with no separator, so the final URL depends on how
		// the AUD base URL ends. The SGD and HKD paths start with "/".
		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		// the logged-in contact id is kept in a session cookie
		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", "");
			jsonRequest.put("activeStatus", 1);
			// bankId, branchId, countryId and nationalityCd must also be decimal integers here. A
			// NumberFormatException from any of them escapes the method.
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("businessCategory", "");
			jsonRequest.put("city", "");
			jsonRequest.put("state", "");
			jsonRequest.put("postalCode", "");
			jsonRequest.put("versionId", 1);
			// Requires a numeric "contactId" cookie. With no such cookie, contactId stays null and
			// Integer.parseInt(null) throws NumberFormatException. That is not a JSONException, so
			// the catch below does not stop it and it leaves this method.
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			// The same contact id is sent twice: as a number under "contactId" and as the raw
			// cookie string under "createdBy".
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", lastname);
			jsonRequest.put("middleName", "");
			jsonRequest.put("phoneNumber", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", "");
			jsonRequest.put("senderRelationship", 0);
			jsonRequest.put("wireTransferModeId", 0);
			jsonRequest.put("isSwift", 0);
			jsonRequest.put("isSwiftEuro", 0);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("ukkkkkrequest",jsonRequest.toString());

		// The AUD endpoint uses the token-carrying post. The SGD and HKD endpoints use the plain
		// post.
		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());


			try {

				// AUD success means an inner "status" of exactly 200. A missing or non-integer
				// status logs the exception and returns false.
				status = jsonObject.getInt("status");

				if (200 == status) {
					success = true;
				} else {
					success = false;


				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		return success;
	}

	private static Boolean addSingaporeRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String OTP,  String country) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("SGD");

		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", "");
			// State is a fixed value here, not taken from the caller. The HKD builder sends the
			// same value.
			jsonRequest.put("State", "cca43c0d-4dc0-4c88-aab4-3845f839842d");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			// customerId is always "-1" in these SGD and HKD requests.
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			// The last name is sent as a single space, so there is no separate last-name input on
			// this path.
			jsonRequest.put("receiverLastName", " ");
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		Log.e("Response", jsonObject.toString());
		boolean success = false;
		try {
			// SGD and HKD success is read from response.success, not from a status code as on the
			// AUD path. A missing "response" object or "success" flag returns false.
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	/**
	 * Builds the same request body as the Singapore path. Only the base URL differs, because it is
	 * looked up with "HKD".
	 */
	private static Boolean addHongKongRecipientUK(String receiverName, String accNumber, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String OTP,  String country) throws SocketException {


		HashMap baseUrlMap = SingXUtilities.getBaseURL("HKD");

		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", "");
			jsonRequest.put("State", "cca43c0d-4dc0-4c88-aab4-3845f839842d");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", " ");
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		Log.e("Response", jsonObject.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}



	/**
	 * Asks the backend to issue an OTP for a US receiver. The returned flag only says whether the
	 * request was accepted.
	 */
	public static boolean getOTPReceiverUSA(String countryId, String firstName, String lastName, String accNumber, String city, String street, String postal, String state, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject=null;
		JSONObject jsonRequest = new JSONObject();
		boolean success;

		try {
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("receiverBankAccNo", accNumber);
			jsonRequest.put("receiverBankAddress", bankAddr);
			jsonRequest.put("receiverBankName", bankName);
			jsonRequest.put("receiverCity", city);
			// Only the exact, case-sensitive "Individual" gets first and last name fields. Any
			// other type sends firstName as the company name, and lastName is dropped. A null
			// receiverType throws NullPointerException.
			if (receiverType.equals("Individual")) {
				jsonRequest.put("receiverFirstName", firstName);
				jsonRequest.put("receiverLastName", lastName);
			} else {
				jsonRequest.put("receiverCompanyName", firstName);
			}
			jsonRequest.put("receiverPostalCode", postal);
			jsonRequest.put("receiverStreetAddress", street);
			// A swiftCode of "0" means no ABA routing. In that case neither state nor ABA is sent.
			if(!swiftCode.equals("0")) {
				jsonRequest.put("receiverState", state);
				jsonRequest.put("receiverABA", swiftCode);
			}
			jsonRequest.put("receiverType", receiverType);
			Log.e("OTP Request", jsonRequest.toString());
			jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver", jsonRequest.toString());

			success = jsonObject.getJSONObject("response").getBoolean("success");

		} catch (JSONException e) {
			e.printStackTrace();
			// success is also set here so it is definitely assigned. Any parse failure in building
			// or reading reports false.
			success = false;
		}

		return success;
	}


	/**
	 * Saves a US receiver on the SGD or HKD style endpoint, chosen by country. OTP must come from
	 * the preceding getOtpReceiver call.
	 */
	public static Boolean addRecipientUSA(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP, String country ) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;


		try {
			jsonRequest.put("City", city);
			// state must be a JSON object string with a "stateId" field. Otherwise the
			// JSONException is caught here, and the later fields, including the OTP, are left out
			// of the posted request.
			jsonRequest.put("State", new JSONObject(state).getString("stateId"));
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", postal);
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", "NA");
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save", jsonRequest.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject("response").getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}

	/**
	 * Saves a US receiver on the AUD endpoint. It has the same contactId cookie and integer-field
	 * preconditions as addAustraliaRecipientUK.
	 */
	public static Boolean addRecipientUSAAUS(String receiverName, String accNumber, String receiverLastName, String postal, String state, String countryId, String bankId, String branchCode, String branchId, String receiverType, String nationalityCd, String city,String OTP, String address) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");

		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("activeStatus", 1);
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			// This parses state the same way as addRecipientUSA, so it needs a JSON string with
			// "stateId".
			jsonRequest.put("state", new JSONObject(state).getString("stateId"));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("city", city);
			jsonRequest.put("versionId", 1);
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", receiverLastName);
			jsonRequest.put("middleName", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", address);
			jsonRequest.put("postalCode", postal);
			jsonRequest.put("isSwift", 0);
			jsonRequest.put("isSwiftEuro", 0);
			// This key was already set above. JSONObject keeps a single entry, so the value sent
			// is unchanged.
			jsonRequest.put("postalCode", postal);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("eurooooorequestusdd",jsonRequest.toString());

		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());

		try {

			status = jsonObject.getInt("status");

			if (200 == status) {
				success = true;
			} else {
				success = false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}


	/**
	 * Same as getOTPReceiverUSA, but it never sends postal code, state or ABA.
	 */
	public static boolean getOTPReceiverOutUSA(String countryId, String firstName, String lastName, String accNumber, String city, String street, String swiftCode, String bankName, String bankAddr, String receiverType, String nationalityCd, String country) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject=null;
		JSONObject jsonRequest = new JSONObject();
		boolean success=false;

		try {
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("receiverBankAccNo", accNumber);
			jsonRequest.put("receiverBankAddress", bankAddr);
			jsonRequest.put("receiverBankName", bankName);
			jsonRequest.put("receiverCity", city);
			if (receiverType.equals("Individual")) {
				jsonRequest.put("receiverFirstName", firstName);
				jsonRequest.put("receiverLastName", lastName);
			} else {
				jsonRequest.put("receiverCompanyName", firstName);
			}
			jsonRequest.put("receiverStreetAddress", street);
			jsonRequest.put("receiverType", receiverType);
			Log.e("OTP Request", jsonRequest.toString());
			jsonObject = JSONParser.postStreamGetInnerJSONObject((String) baseUrlMap.get("baseUrl") + "/secure/TransactionInfo/getOtpReceiver", jsonRequest.toString());
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success = jsonObject1.getBoolean("success");
			Log.i("request",jsonRequest.toString());
			Log.e("result",jsonObject1.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return success;
	}

	/**
	 * Dispatches a non-US receiver by currency. Unknown codes go to the Singapore endpoint.
	 */
	public static Boolean addRecipientOutUSA(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP, String country) throws SocketException {

		switch (country) {
			case "AUD":
				return ModelAddRecipient.addRecipientOutUSAAUD(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			case "SGD":
				return ModelAddRecipient.addRecipientOutUSASG(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			case "HKD":
				return ModelAddRecipient.addRecipientOutUSAHK(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
			default:
				return ModelAddRecipient.addRecipientOutUSASG(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
		}
	}
	private static Boolean addRecipientOutUSASG(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("SGD");
		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;

		try {
			jsonRequest.put("City", city);
			jsonRequest.put("State", "NA");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			// Postal code is always sent as "0" and state as "NA" on this path. Only city and
			// address come from the caller.
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", address);
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		boolean success = false;
		try {
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success =jsonObject1.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	private static Boolean addRecipientOutUSAHK(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String OTP) throws SocketException {

		HashMap baseUrlMap = SingXUtilities.getBaseURL("HKD");
		final String url = (String) baseUrlMap.get("baseUrl") + "/secure/RecceiverAccount/save";


		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;

		try {
			jsonRequest.put("City", city);
			jsonRequest.put("State", "NA");
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", receiverType);
			jsonRequest.put("bankId", bankId);
			jsonRequest.put("branchCode", branchCode);
			jsonRequest.put("branchId", branchId);
			jsonRequest.put("businessCategory", "NA");
			jsonRequest.put("companyRegNo", "NA");
			jsonRequest.put("countryId", countryId);
			jsonRequest.put("customerId", "-1");
			jsonRequest.put("nationalityCd", nationalityCd);
			jsonRequest.put("oneTimePassword", OTP);
			jsonRequest.put("phonenumber", "NA");
			jsonRequest.put("postalcode", "0");
			jsonRequest.put("receiverLastName", receiverLastName);
			jsonRequest.put("receiverName", receiverName);
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residanceAddr", address);
			jsonRequest.put("senderRelationship", "NA");
			jsonRequest.put("wireTransferModeId", "NA");


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		jsonObject = JSONParser.postStreamGetInnerJSONObject(url, jsonRequest.toString());
		boolean success = false;
		try {
			JSONObject jsonObject1 = jsonObject.getJSONObject("response");
			success =jsonObject1.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return success;
	}

	private static Boolean addRecipientOutUSAAUD(String receiverName, String accNumber, String receiverLastName, String address, String countryId, String bankId, String branchCode, String branchId, String receiverType,String nationalityCd, String city,String otp) throws SocketException {


		HashMap baseUrlMap = SingXUtilities.getBaseURL("AUD");
		final String url = (String) baseUrlMap.get("baseUrl") + "manageReceiver/save";

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = manager.getCookieStore();

		List<HttpCookie> cookieList = cookieStore.getCookies();
		String contactId = null;

		for (HttpCookie cookie : cookieList) {
			if (cookie.getName().equals("contactId")) {
				contactId = cookie.getValue();
			}
		}

		JSONObject jsonRequest = new JSONObject();
		JSONObject jsonObject=null;
		int status = 0;
		boolean success = false;
		try {
			jsonRequest.put("accountNumber", accNumber);
			jsonRequest.put("accounttype", "");
			jsonRequest.put("activeStatus", 1);
			jsonRequest.put("bankId", Integer.parseInt(bankId));
			jsonRequest.put("branchId", Integer.parseInt(branchId));
			jsonRequest.put("city", city);
			jsonRequest.put("versionId", 1);
			// This has the same precondition as the UK AUD path. A missing or non-numeric
			// contactId cookie throws NumberFormatException out of the method.
			jsonRequest.put("contactId", Integer.parseInt(contactId));
			jsonRequest.put("createdBy", contactId);
			jsonRequest.put("countryId", Integer.parseInt(countryId));
			jsonRequest.put("nationalityId", Integer.parseInt(nationalityCd));
			jsonRequest.put("firstName", receiverName);
			jsonRequest.put("lastName", receiverLastName);
			jsonRequest.put("middleName", "");
			jsonRequest.put("receiverType",receiverType);
			jsonRequest.put("residenceAddress", address);
			// This AUD path is flagged as SWIFT. branchCode is sent as the SWIFT code rather than
			// as a branch code.
			jsonRequest.put("isSwift", 1);
			jsonRequest.put("isSwiftEuro", 0);
			jsonRequest.put("swiftCode", branchCode);


		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		Log.v("usddswiffttt",jsonRequest.toString());


		jsonObject = JSONParser.postStreamWithTokenGetInnerJSONObject(url, jsonRequest.toString());

			try {

				// A status other than 200, or no status at all, yields false.
				status = jsonObject.getInt("status");

				if (200 == status) {
					success = true;
				} else {
					success = false;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		return success;
	}

	/**
	 * Dispatches a Malaysian receiver by currency. Only the AUD branch is given branchId. Unknown
	 * codes go to the Singapore endpoint.
	 */
	public static boolean addRecipientMalaysia(String receiverName, String accNumber, String residenceAddress, String countryId, String bankId, String branchId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender, String country) throws SocketException {

		switch (country) {
			case "AUD":
				return ModelAddRecipient.addAustraliaRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, branchId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			case "SGD":
				return ModelAddRecipient.addSingaporeRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			case "HKD":
				return ModelAddRecipient.addHongKongRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
			default:
				return ModelAddRecipient.addSingaporeRecipientMalaysia(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP, relationWithSender);
		}
	}
}
