/*
 * Drives the mobile OTP step of eKYC: requesting an OTP, verifying the code the user enters, and
 * recording the outcome. Each operation has a default variant that posts to fixed URLs and an HKD
 * variant that takes its host from SingXUtilities.getBaseURL(country). postOTPVerify and
 * postOTPVerifyHKD read contactId from the default CookieManager, call the matching authenticate
 * method, then call postStatus or postStatusHKD with 4 on success or 3 otherwise. Those PUT the
 * status and, when it is accepted and the customer is Individual, refresh the profileStatus
 * cookie.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ModelOTP {

	/**
	 * Requests an OTP by posting an empty body and returns the response as it comes back.
	 */
	public static JSONObject authenticateOTP() throws SocketException {

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		String contactId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("contactId"))
				contactId = cookie.getValue();

		}

		JSONObject jsonObject = JSONParser.postStreamGetInnerJSONObject(
				"https://www.remit.example/app/secure/TransactionInfo/getOtpmobilenumber", "");
		return jsonObject;
	}

	/**
	 * Same request against the country's base URL; getBaseURL's map must hold a baseUrl entry,
	 * which is cast to String and prefixed to the path.
	 */
	public static JSONObject authenticateOTPHKD(String country) throws SocketException {
		HashMap baseURL = SingXUtilities.getBaseURL(country);
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        String contactId ="";
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();

        }

		JSONObject jsonObject = JSONParser.postStreamGetInnerJSONObject(
                (String) baseURL.get("baseUrl")+"/secure/TransactionInfo/getOtpmobilenumber", "");
		return jsonObject;
	}

	/**
	 * Returns the OTP request response unchanged; a missing response or success field is only
	 * logged.
	 */
	public static JSONObject postOTP() throws SocketException {

		JSONObject authenticateJSONRes = authenticateOTP();
		try {
			boolean success = authenticateJSONRes.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
			
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}
		return authenticateJSONRes;
	}

	/**
	 * HKD counterpart of postOTP, with the same pass-through behaviour.
	 */
	public static JSONObject postOTPHKD(String country) throws SocketException {

		JSONObject authenticateJSONRes = authenticateOTPHKD(country);
		try {
			boolean success = authenticateJSONRes.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}
		return authenticateJSONRes;
	}

	/**
	 * Verifies the code by posting {contactId, OTP} to the fixed OTPAPI endpoint. Put failures are
	 * logged and the partly built object is still posted.
	 */
	public static JSONObject authenticateOTPVerify(String otp, String contactId) throws SocketException {
		JSONObject json = new JSONObject();
		try {
			json.put("contactId", contactId);
			json.put("OTP", otp);
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}

		JSONObject jsonObject = JSONParser.postStreamGetInnerJSONObject(
				"https://www.remit.example/app/secure/RecceiverAccount/OTPAPI", json.toString());

		return jsonObject;
	}

	/**
	 * The HKD check sends only the OTP field, with no contactId, to the /OTP path under the
	 * country's base URL rather than /OTPAPI.
	 */
	public static JSONObject authenticateOTPVerifyHKD(String otp, String country) throws SocketException {
		HashMap baseURL = SingXUtilities.getBaseURL(country);
		JSONObject json = new JSONObject();
		try {
			json.put("OTP", otp);
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}

		JSONObject jsonObject = JSONParser.postStreamGetInnerJSONObject(
                (String) baseURL.get("baseUrl")+"/secure/RecceiverAccount/OTP", json.toString());
		Log.v("otpresponseee",jsonObject.toString());

		return jsonObject;
	}

	/**
	 * Verifies the code, then records the result through postStatus with a selfie value of "0". If
	 * the response has no readable success flag, it returns early and no status is written. The
	 * status call's response is only logged; the caller gets the verification response.
	 */
	public static JSONObject postOTPVerify(String otp) throws SocketException {
		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		String contactId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("contactId"))
				contactId = cookie.getValue();

		}
		JSONObject authenticateJSONRes = authenticateOTPVerify(otp, contactId);
		boolean success = false;
		try {
			success = authenticateJSONRes.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
			return authenticateJSONRes;
		}
		// mobile verification status: 4 when the OTP was accepted, 3 otherwise
		if (success) {
			JSONObject authenticateStatusRes = new JSONObject();
			authenticateStatusRes = postStatus("4", contactId, "0");
			Log.e("authenticateStatusRes", authenticateStatusRes.toString());
		} else {
			JSONObject authenticateStatusRes = new JSONObject();
			authenticateStatusRes = postStatus("3", contactId, "0");
			Log.e("authenticateStatusRes", authenticateStatusRes.toString());

		}
		return authenticateJSONRes;
	}

	/**
	 * Same flow as postOTPVerify, but through the HKD verify and status calls. contactId is read
	 * here only to pass to postStatusHKD, because the HKD verify request leaves it out.
	 */
	public static JSONObject postOTPVerifyHKD(String otp,String country) throws SocketException {
		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		String contactId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("contactId"))
				contactId = cookie.getValue();

		}
		JSONObject authenticateJSONRes = authenticateOTPVerifyHKD(otp,country);
		boolean success = false;
		try {
			success = authenticateJSONRes.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
			return authenticateJSONRes;
		}
		if (success) {
			JSONObject authenticateStatusRes = new JSONObject();
			authenticateStatusRes = postStatusHKD("4", contactId, country);
			Log.e("authenticateStatusRes", authenticateStatusRes.toString());
		} else {
			JSONObject authenticateStatusRes = new JSONObject();
			authenticateStatusRes = postStatusHKD("3", contactId, country);
			Log.e("authenticateStatusRes", authenticateStatusRes.toString());

		}
		return authenticateJSONRes;
	}

	/**
	 * Writes the mobile verification status by PUTting {contactId, ekycMobVerify, ekyc_selfie}.
	 * The cookie list is fetched before the request but only used afterwards, to look up
	 * customerTypeName. If the response lacks a readable success flag, it is returned without
	 * touching the profile.
	 */
	public static JSONObject postStatus(String ekycMobVerify, String contactId, String ekyc_selfie) throws SocketException {

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();

		JSONObject json = new JSONObject();
		try {
			json.put("contactId", contactId);
			json.put("ekycMobVerify", ekycMobVerify);
			json.put("ekyc_selfie", ekyc_selfie);
			Log.e("authenticateJsonRequest", json.toString());
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}

		JSONObject jsonObject = JSONParser.putStreamGetInnerJSONObject(
				"https://www.remit.example/app/secure/SingxContacts/ekyotpstatuschange", json.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

		} catch (JSONException e) {
			e.printStackTrace();

			return jsonObject;
		}
		if (success) {
			String customerType = "";

			for (HttpCookie cookie : cookies) {
				if (cookie.getName().equals("customerTypeName")) {
					customerType = cookie.getValue();
				}
			}

			// refresh the cached profile status for individual customers
			if (customerType.equals("Individual")) {
				// For an Individual, a successful status write is followed by a profile status
				// fetch. A response.data[0].profileStatus of 2 is saved as the cookie value "2"; a
				// parse failure is printed and leaves the cookie as it was.
				JSONObject profileJson = JSONParser
						.postStreamGetInnerJSONObject(
						"https://www.remit.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus",
						"");
				int profileStatus = 0;
				try {
					profileStatus = profileJson
							.getJSONObject(SingXConstants.RESPONSE)
							.getJSONArray(SingXConstants.DATA)
							.getJSONObject(0)
							.getInt("profileStatus");
					Log.e("c", profileJson + "");
					JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
					Log.e("test", profileStatus + "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return jsonObject;
	}

	/**
	 * Matches postStatus, except that no ekyc_selfie field is sent and both the status PUT and the
	 * profile fetch use the country's base URL.
	 */
	public static JSONObject postStatusHKD(String ekycMobVerify, String contactId, String country) throws SocketException {

		HashMap baseURL = SingXUtilities.getBaseURL(country);
		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();
		JSONObject json = new JSONObject();
		try {
			json.put("contactId", contactId);
			json.put("ekycMobVerify", ekycMobVerify);
			Log.e("autheneJsonRequestekyy", json.toString());
		} catch (JSONException e) {
			Log.e("JSONException", e.toString());
		}

		JSONObject jsonObject = JSONParser.putStreamGetInnerJSONObject(
                (String) baseURL.get("baseUrl")+"/secure/SingxContacts/ekyotpstatuschange", json.toString());
		Log.v("jjjdddd",jsonObject.toString());
		boolean success = false;
		try {
			success = jsonObject.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);

		} catch (JSONException e) {
			e.printStackTrace();

			return jsonObject;
		}
		if (success) {
			String customerType = "";

			for (HttpCookie cookie : cookies) {
				if (cookie.getName().equals("customerTypeName")) {
					customerType = cookie.getValue();
				}
			}

			if (customerType.equals("Individual")) {
				JSONObject profileJson = JSONParser
						.postStreamGetInnerJSONObject(
                                (String) baseURL.get("baseUrl")+"/secure/IndividualProfileStatusServiceWS/individualProfileStatus",
						"");
				int profileStatus = 0;
				try {
					profileStatus = profileJson
							.getJSONObject(SingXConstants.RESPONSE)
							.getJSONArray(SingXConstants.DATA)
							.getJSONObject(0)
							.getInt("profileStatus");
					Log.e("c", profileJson + "");
					JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
					Log.e("test", profileStatus + "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return jsonObject;
	}

	


}
