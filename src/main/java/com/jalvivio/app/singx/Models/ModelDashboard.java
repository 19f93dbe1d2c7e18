/*
 * Builds and sends the app's account, profile, rating, session, wallet and mobile top-up requests
 * as static calls, so the class holds no state of its own. Most methods follow one path: read
 * session values such as contactId or customerId from the process-wide default CookieManager, put
 * them with the arguments into a JSONObject, form string or query string, choose a base URL from
 * SingXUtilities.getBaseURL or a fixed absolute address, and pass the result to a JSONParser send
 * method whose parsed reply is returned. The cookie store is the only shared state, and some
 * methods write back to it through JSONParser.saveKVAsCookie. findByContactId stores CallingCode,
 * getCallingcode reads that and stores Finalcallingcode, and the profile-status methods store
 * profileStatus, so within that chain the order of calls matters. Failure handling differs by
 * method: many print the exception and return an empty JSONObject, some let exceptions reach the
 * caller, and postForReferralCodeaus can return null.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ModelDashboard
{

	/**
	 * Unlike most methods here, this one takes the contact id as a parameter instead of reading
	 * cookies, and picks the base URL from custCountry. No try surrounds the send, so a
	 * SocketException or a runtime failure from the parser reaches the caller. postForReferralCode
	 * is the in-file caller and passes the cookie-derived id.
	 */
	public static JSONObject authenticateReferralCode(String contactId, String custCountry) throws SocketException
	{
		HashMap baseURLs = SingXUtilities.getBaseURL(custCountry);
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// baseURLs is a raw HashMap, so get returns Object and string concatenation turns it into
		// text. If the map has no baseUrl entry, the URL starts with the literal text null. The
		// path here begins with a slash, while several AUD paths below are appended with none.
		return JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/ReferralCode/findByContactId1", jsonObject.toString());
	}

	/**
	 * Fetches the rating record for the contact in the cookie store, using the base URL for the
	 * given Country and a token-bearing POST. contactid starts as null, not as an empty string.
	 * With no contactId cookie, JSONObject.put with a null value removes the key, so the body sent
	 * is {} instead of an empty id.
	 */
	public static JSONObject getratingforaus(String Country) throws SocketException
	{
		String contactid = null;
		// Requires the default CookieHandler to be a java.net.CookieManager. A handler of another
		// type fails the cast with ClassCastException, and having no handler makes getCookieStore
		// throw NullPointerException. Every cookie-reading method below has this precondition;
		// postForReferralCode is the only one that catches the failure.
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		// The loop does not break on a match, so when several cookies named contactId are present,
		// the last one in store order wins. The same applies to the other cookie loops without a
		// break.
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL(Country);
		// The path is appended with no slash of its own, so the base value itself must end at a
		// path boundary for the URL to be well formed.
		postRequestUrl= baseURLs.get("baseUrl") + "customer/getrating";

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Preset to an empty object so that, if the send throws, there is still something to log
		// and return. The caller then sees {} rather than an exception.
		JSONObject response = new JSONObject();
		try
		{
			response =  JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("bvbvdsdseeee", response.toString());
		return response;
	}

	/**
	 * Marks the rating as done for the cookie contact. The body fixes isratingdone to true and
	 * rating to 0, so no score chosen by the caller reaches the server through this method. As in
	 * getratingforaus, a missing contactId cookie drops that key from the body.
	 */
	public static JSONObject setratingforaus(String Country) throws SocketException
	{
		String contactid = null;
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL(Country);
		postRequestUrl= baseURLs.get("baseUrl") + "customer/setrating";

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
			jsonObject.put("isratingdone", true);
			jsonObject.put("rating", 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("setretingree",jsonObject.toString());


		JSONObject response = new JSONObject();
		try
		{
			response =  JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("setretting", response.toString());
		return response;
	}

	/**
	 * Registers the device session against the AUD base URL. Here contactId starts as an empty
	 * string, so unlike getratingforaus the key is still sent, as "", when no cookie is found. The
	 * email in the body comes from the argument.
	 */
	public static JSONObject savesessioninfoforaus(String deviceoinfo, String gaid, String ftoken, String email) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "signup/saveSession";

		JSONObject jsonObject = new JSONObject();

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		String emailid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("RememberEmailId"))
			{
				emailid = cookie.getValue();
				break;
			}
		}

		try
		{
			// webdeviceId and idfa are sent as empty strings and country as fixed text.
			// deviceInfo, emailId, gaid, pushnotificationtoken and contactId are the values that
			// change per call. A null argument removes its key instead of sending JSON null.
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("emailId", email);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("country", "Australia");
			jsonObject.put("contactId", contactid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("sessionreq", jsonObject.toString());
		try
		{
			response = JSONParser.postStreamGetInnerJSONObject(postRequestUrl, jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Sends the same device payload as savesessioninfoforaus with three differences: loginId
	 * replaces emailId, countryId replaces country, and no contactId is included. The request goes
	 * to a fixed absolute address, not to a URL built from the base-URL map.
	 */
	public static JSONObject savesessioninfoforsg(String deviceoinfo, String gaid, String ftoken, String email) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= (String) baseURLs.get("baseUrl");

		JSONObject jsonObject = new JSONObject();

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		String emailid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("RememberEmailId"))
			{
				emailid = cookie.getValue();
				break;
			}
		}

		try
		{
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("loginId", email);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("countryId", "Singapore");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("sggserequest", jsonObject.toString());
		try
		{
			// Sent without a token through postStreamGetInnerJSONObject. Any exception, including
			// SocketException, is printed and turned into the empty response.
			response = JSONParser.postStreamGetInnerJSONObject("https://au.remit-service.example/login/SgLoginController/saveSession", jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("sessionsgresponse", response.toString());
		return response;
	}

	/**
	 * Identical to savesessioninfoforsg except for the countryId text and the controller in the
	 * fixed address. The two methods share log tags, so log lines alone do not show which country
	 * was sent.
	 */
	public static JSONObject savesessioninfoforhk(String deviceoinfo, String gaid, String ftoken, String email) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= (String) baseURLs.get("baseUrl");

		JSONObject jsonObject = new JSONObject();

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		String emailid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("RememberEmailId"))
			{
				emailid = cookie.getValue();
				break;
			}
		}

		try
		{
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("loginId", email);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("countryId", "Hong Kong");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("sggserequest", jsonObject.toString());
		try
		{
			response = JSONParser.postStreamGetInnerJSONObject("https://au.remit-service.example/login/HkLoginController/saveSession", jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("sessionsgresponse", response.toString());
		return response;
	}

	/**
	 * Issues a GET with no body through getJSONFromUrl to a fixed address. Failures are printed
	 * and an empty object is returned, so a logout error cannot be told apart from an empty reply.
	 */
	public static JSONObject logoutsessionforsg() throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= (String) baseURLs.get("baseUrl");
		JSONObject response = new JSONObject();
		try
		{
			response = JSONParser.getJSONFromUrl("https://au.remit-service.example/login/SgLoginController/logoutSession");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("logouuttsgg", response.toString());
		return response;
	}

	/**
	 * GET to signup/logoutSession under the AUD base URL. No contact id, body or token is added
	 * here, and failures become an empty object as in logoutsessionforsg.
	 */
	public static JSONObject logoutsessionforaus() throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "signup/logoutSession";



		JSONObject response = new JSONObject();
		try
		{
			response =  JSONParser.getJSONFromUrl(postRequestUrl);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("logouuttausss", response.toString());
		return response;
	}

	/**
	 * Verifies a promo code in the AUD flow. The body carries the cookie contactId, the caller's
	 * email, the promo name, and the send amount as a string, so an input of "100.50" is sent as
	 * text, not as a number. The parser call is not wrapped, so its exceptions go to the caller.
	 */
	public static JSONObject authenticatePromeCodeAUS(String emailid, String promocode, String sendamount) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "promoCode/verifyPromo";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
			jsonObject.put("emailId", emailid);
			jsonObject.put("promoName", promocode);
			jsonObject.put("sendAmount", sendamount);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("promorequestttt", jsonObject.toString());

		return JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());

	}

	/**
	 * Records device details without reading any cookie, so it has no CookieManager precondition
	 * and sends no contact id or email. Only deviceInfo, gaid and pushnotificationtoken come from
	 * the arguments.
	 */
	public static JSONObject saveProspectinfoforaus(String deviceoinfo, String gaid, String ftoken) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "signup/saveProspectInfo";

		JSONObject jsonObject = new JSONObject();

		try
		{
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("country", "Australia");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("prospecttreq", jsonObject.toString());
		try
		{
			 response = JSONParser.postStreamGetInnerJSONObject(postRequestUrl, jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return response ;
	}

	/**
	 * Sends the same payload as saveProspectinfoforaus with country set to Singapore. The target
	 * is a fixed absolute address, and the response is logged before it is returned.
	 */
	public static JSONObject saveProspectinfoforsg(String deviceoinfo, String gaid, String ftoken) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= (String) baseURLs.get("baseUrl");

		JSONObject jsonObject = new JSONObject();

		try
		{
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("country", "Singapore");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("prospecttreqsg", jsonObject.toString());
		try
		{
			response = JSONParser.postStreamGetInnerJSONObject("https://au.remit-service.example/login/SgLoginController/saveProspectInfo", jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("sgressss", response.toString());
		return response ;
	}

	/**
	 * Matches saveProspectinfoforsg apart from the country text and the controller in the fixed
	 * address. It logs its request under the same tag as the Singapore variant.
	 */
	public static JSONObject saveProspectinfoforhk(String deviceoinfo, String gaid, String ftoken) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= (String) baseURLs.get("baseUrl");

		JSONObject jsonObject = new JSONObject();

		try
		{
			jsonObject.put("webdeviceId", "");
			jsonObject.put("deviceInfo", deviceoinfo);
			jsonObject.put("gaid", gaid);
			jsonObject.put("idfa", "");
			jsonObject.put("pushnotificationtoken", ftoken);
			jsonObject.put("country", "Hong Kong");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject response = new JSONObject();
		Log.v("prospecttreqsg", jsonObject.toString());
		try
		{
			response = JSONParser.postStreamGetInnerJSONObject("https://au.remit-service.example/login/HkLoginController/saveProspectInfo", jsonObject.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("hkressss", response.toString());
		return response ;
	}


	/**
	 * Posts the caller's cra value unchanged, with the cookie contactId, to
	 * profilestepone/changecrastatus using the token-bearing sender. Exceptions from the send go
	 * to the caller.
	 */
	public static JSONObject changeCRAStatus(String crastatus) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilestepone/changecrastatus";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
			jsonObject.put("cra", crastatus);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("promorequestttt", jsonObject.toString());

		return JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());

	}

	/**
	 * Posts the cookie contactId to customer/status with a token. The empty object on the next
	 * lines is replaced by the parser result with no try around the call, so failures go to the
	 * caller instead of producing {}.
	 */
	public static JSONObject getcustomerstatus() throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "customer/status";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("promorequestttt", jsonObject.toString());
		JSONObject jsonObject2 = new JSONObject();
		 jsonObject2 = JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());
		Log.v("vvfssee",jsonObject2.toString());
		return jsonObject2;

	}

	/**
	 * Queries profilestepthree/skipped with a token-bearing GET. The contact id travels in the
	 * query string.
	 */
	public static JSONObject getcustomerskipped() throws SocketException
	{

		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilestepthree/skipped";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		// The id is appended as it stands. A contactId of 42 gives a URL ending in
		// profilestepthree/skipped?contactId=42, and an empty id gives one ending in ?contactId= .
		postRequestUrl=postRequestUrl+"?contactId="+contactid;
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Log.v("skipprequest", postRequestUrl);
		JSONObject response = JSONParser.getJSONFromUrlWithToken(postRequestUrl);
		Log.v("skioresponsee", response.toString());
		return response;
	}


	/**
	 * Uses the same token-bearing GET-with-query pattern as getcustomerskipped, against
	 * referral/getreferral under the AUD base URL. Callers must be ready for a null result.
	 */
	public static JSONObject postForReferralCodeaus() throws SocketException
	{
		String contactid = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "referral/getreferral";
		postRequestUrl=postRequestUrl+"?contactId="+contactid;
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("ausrefralreqest", postRequestUrl);
		JSONObject response=null;
		// Only StringIndexOutOfBoundsException is caught here. A SocketException or any other
		// runtime failure from the call goes to the caller.
		try {
			response =  JSONParser.getJSONFromUrlWithToken(postRequestUrl);
		}catch(StringIndexOutOfBoundsException nfe) {
			// response stays null
		}

		return response;
	}

	/**
	 * Saves the first profile step for the AUD flow through a token-bearing POST to
	 * profilestepone/save. Exceptions from the send go to the caller.
	 */
	public static JSONObject authenticateProfileStepOnedata(String address, String addressone,
															String addressstwo, String addressthree,
															String addressfour, String addressfive,
															String Country,
															String countrycode,
															String cra, String dob, String employername,
															String estimatedamount, String fname,
															String gender, String lastname, String middlename,
															String nationality, String Occupation,
															String Openingpurpose, String Otheroccupation,
															String Phonenumber, String designation,
															String postalcode, String promocode, String residencestatus,
															String state, String salutation, String countryofbirth) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilestepone/save";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try
		{
			// Each argument maps to one key, and contactId is the only value not taken from the
			// parameters. A null argument removes its key, so the server receives that field as
			// absent, not as null.
			jsonObject.put("address", address);
			jsonObject.put("addressLine1", addressone);
			jsonObject.put("addressLine2", addressstwo);
			jsonObject.put("addressLine3", addressthree);
			jsonObject.put("addressLine4", addressfour);
			jsonObject.put("addressLine5", addressfive);
			jsonObject.put("contactId", contactid);
			jsonObject.put("country", Country);
			jsonObject.put("countryCode", countrycode);
			jsonObject.put("cra", cra);
			jsonObject.put("dateOfBirth", dob);
			jsonObject.put("employerName", employername);
			jsonObject.put("estimatedTxnamount", estimatedamount);
			jsonObject.put("firstName", fname);
			jsonObject.put("gender", gender);
			jsonObject.put("lastName", lastname);
			jsonObject.put("middleName", middlename);
			jsonObject.put("nationality", nationality);
			jsonObject.put("occupation", Occupation);
			jsonObject.put("openingPurpose", Openingpurpose);
			jsonObject.put("otherOccupation", Otheroccupation);
			jsonObject.put("phoneNumber", Phonenumber);
			// The designation argument is sent under the key position, and salutation under
			// tittle. Keys are sent spelled exactly as written here.
			jsonObject.put("position", designation);
			jsonObject.put("postalCode", postalcode);
			jsonObject.put("promoCode", promocode);
			jsonObject.put("residenceId", residencestatus);
			jsonObject.put("state", state);
			jsonObject.put("tittle", salutation);
			// Only this save call sends countryOfBirth. The update variant further down has no
			// such parameter.
			jsonObject.put("countryOfBirth", countryofbirth);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("profilereqq", jsonObject.toString());
		return JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());
	}



	/**
	 * Reads the wallet balance through the wallet-specific sender at a fixed address. countrycode
	 * is lowercase sg here and in ValidateWallet. changeMtopupStatus sends uppercase SG under the
	 * same key, and the topup methods send SG under countryCode.
	 */
	public static JSONObject getWalletbalance() throws SocketException
	{
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("contactId",contactId);
			request.put("countrycode","sg");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("walbalrequest", request.toString());
		// The preset empty object is always overwritten, and there is no try. A send failure
		// therefore goes to the caller instead of yielding {}, and a null reply would fail on the
		// log line that follows.
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit-service.example/bp/wallet/balance", request.toString());
		Log.v("baa",response.toString());
		return response;
	}


	/**
	 * Changes a top-up transaction's status by posting the caller's reference under usrtxnId,
	 * together with the cookie contactId and SG, to the wallet sender.
	 */
	public static JSONObject changeMtopupStatus(String usertrxref) throws SocketException
	{
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("contactId",contactId);
			request.put("countrycode","SG");
			request.put("usrtxnId",usertrxref);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("walbalrequest", request.toString());
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit-service.example/bp/mtopup/txnstatuschange", request.toString());
		Log.v("baa",response.toString());
		return response;
	}



	/**
	 * Creates a mobile top-up transaction through the top-up-specific sender. The caller supplies
	 * the destination, denomination and operator, and the source number comes from the mobNo
	 * cookie.
	 */
	public static JSONObject getSelectPlanStatus(String cname, String denom, String denomtype, String destcocode, String destno, String operatorid, String sourcecountrycode) throws SocketException
	{
		String contactId = "",mobNo = "",callingcode="";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		// The else-if chain lets each cookie match at most one name per pass. As elsewhere, a
		// later cookie with the same name overwrites an earlier one.
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
			else if (cookie.getName().equals("mobNo"))
			{
				mobNo = cookie.getValue();
			}
			else if (cookie.getName().equals("Finalcallingcode"))
			{
				callingcode = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("countryName",cname);
			request.put("denom",denom);
			request.put("denomType",denomtype);
			request.put("destCountryCode",destcocode);
			request.put("destNo",destno);
			request.put("partnerOperatorId",operatorid);
			request.put("sourceCountryCode",sourcecountrycode);
			// mobNo starts as "", so with no mobNo cookie sourceNo is sent as an empty string. It
			// is not dropped.
			request.put("sourceNo",mobNo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("planrequest", request.toString());
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectMtopup("https://www.remit-service.example/mtopup/API/transactions/createNew", request.toString());
		Log.v("planress",response.toString());
		return response;
	}

	/**
	 * Asks for the status of a top-up transaction through the top-up-specific sender. Its
	 * exceptions go to the caller.
	 */
	public static JSONObject getTopStatus(String usertrxid) throws SocketException
	{
		String contactId = "",mobNo = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
			else if (cookie.getName().equals("mobNo"))
			{
				mobNo = cookie.getValue();
			}
		}


		JSONObject response = new JSONObject();
		// The body is the raw usertrxid string, not a JSON object, so the caller fixes its exact
		// format.
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectMtopup("https://www.remit-service.example/mtopup/API/transactions/getStatus", usertrxid);
		Log.v("planress",response.toString());
		return response;
	}


	/**
	 * Checks a wallet amount before a debit. The amount is the caller's string unchanged, paired
	 * with the cookie contactId and lowercase sg, and failures go to the caller.
	 */
	public static JSONObject ValidateWallet(String sendamount) throws SocketException
	{
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("amount",sendamount);
			request.put("contactId",contactId);
			request.put("countrycode","sg");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("walbalrequest", request.toString());
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit-service.example/bp/wallet/Validation", request.toString());
		Log.v("baa",response.toString());
		return response;
	}


	/**
	 * Credits the wallet with paymentType Bank. totalPayable repeats sendAmount and transactionFee
	 * is the string 0. A sendamount of "50" therefore sends sendAmount 50, totalPayable 50 and fee
	 * 0.
	 */
	public static JSONObject topuoWalletAmount(String senderid, String sendamount, String startbal, String endbal) throws SocketException
	{
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("contactId",contactId);
			request.put("countryCode","SG");
			request.put("currencyCode","SGD");
			request.put("paymentType","Bank");
			request.put("sendAmount",sendamount);
			request.put("senderId",senderid);
			request.put("totalPayable",sendamount);
			request.put("transactionFee","0");
			request.put("transactionType","Credit");
			// startbal and endbal are passed through as given. Neither value is computed or
			// compared in this method.
			request.put("startbal",startbal);
			request.put("endbal",endbal);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("topuprequest", request.toString());
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit-service.example/bp/wallet/topup", request.toString());
		Log.v("topupresponse",response.toString());
		return response;
	}

	/**
	 * Differs from topuoWalletAmount only in the paymentType value and the log tags. Both post to
	 * the same topup address with the same fee and total rules.
	 */
	public static JSONObject topuoWalletAmountPayNow(String senderid, String sendamount, String startbal, String endbal) throws SocketException
	{
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}

		JSONObject request = new JSONObject();
		try
		{
			request.put("contactId",contactId);
			request.put("countryCode","SG");
			request.put("currencyCode","SGD");
			request.put("paymentType","PayNow");
			request.put("sendAmount",sendamount);
			request.put("senderId",senderid);
			request.put("totalPayable",sendamount);
			request.put("transactionFee","0");
			request.put("transactionType","Credit");
			request.put("startbal",startbal);
			request.put("endbal",endbal);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("paynowrequest", request.toString());
		JSONObject response = new JSONObject();
		response = JSONParser.postStreamWithTokenGetInnerJSONObjectWallet("https://www.remit-service.example/bp/wallet/topup", request.toString());
		Log.v("paynowres",response.toString());
		return response;
	}


	/**
	 * Saves the third profile step (education, income, industry and partner details) through a
	 * token-bearing POST to profilestepthree/save. Exceptions from the send go to the caller.
	 */
	public static JSONObject authenticateProfileStepthreedta(String qualification, String workingsince,
															 String annualincome, String familyincone,
															 String industry, String otherindustry, String cointerest,
															 String pname,String employer,String pdesignation,
															 String partworkifrom,String partannincome,
															 String pemployer,String partnerocc,String partotheroccupation,
															 String position) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilestepthree/save";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		JSONObject jsonObject = new JSONObject();
		try
		{
			// Keys such as partnerannaulincome and partnerdesignation are sent exactly as spelled
			// here. A null argument removes its key.
			jsonObject.put("contactId", contactid);
			jsonObject.put("eduQualification", qualification);
			jsonObject.put("workingSince", workingsince);
			jsonObject.put("annualIncome", annualincome);
			jsonObject.put("familyIncome", familyincone);
			jsonObject.put("industry", industry);
			jsonObject.put("otherIndustry", otherindustry);
			jsonObject.put("corridorOfInterest", cointerest);
			jsonObject.put("partnerName", pname);
			jsonObject.put("employer", employer);
			jsonObject.put("partnerdesignation", pdesignation);
			jsonObject.put("partnerworkingfrom", partworkifrom);
			jsonObject.put("partnerannaulincome", partannincome);
			jsonObject.put("partneremployer", pemployer);
			jsonObject.put("partneroccupation", partnerocc);
			jsonObject.put("partnerotherOccupation", partotheroccupation);
			jsonObject.put("position", position);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("threereqq", jsonObject.toString());
		return JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, jsonObject.toString());
	}

	/**
	 * PUT counterpart of authenticateProfileStepOnedata, sent through
	 * putStreamGetInnerJSONObjectaus to profilestepone/update. The payload keys match the save
	 * call except that countryOfBirth is absent.
	 */
	public static JSONObject authenticateProfileStepOneeditdata(String address, String addressone,
																String addressstwo, String addressthree,
																String addressfour, String addressfive,
																String Country,
																String countrycode,
																String cra,
																String dob, String employername,
																String estimatedamount, String fname,
																String gender, String lastname, String middlename,
																String nationality, String Occupation,
																String Openingpurpose, String Otheroccupation,
																String Phonenumber, String designation,
																String postalcode, String promocode, String residencestatus,
																String state, String salutation) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilestepone/update";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}


		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("address", address);
			jsonObject.put("addressLine1", addressone);
			jsonObject.put("addressLine2", addressstwo);
			jsonObject.put("addressLine3", addressthree);
			jsonObject.put("addressLine4", addressfour);
			jsonObject.put("addressLine5", addressfive);
			jsonObject.put("contactId", contactid);
			jsonObject.put("country", Country);
			jsonObject.put("countryCode", countrycode);
			jsonObject.put("cra", cra);
			jsonObject.put("dateOfBirth", dob);
			jsonObject.put("employerName", employername);
			jsonObject.put("estimatedTxnamount", estimatedamount);
			jsonObject.put("firstName", fname);
			jsonObject.put("gender", gender);
			jsonObject.put("lastName", lastname);
			jsonObject.put("middleName", middlename);
			jsonObject.put("nationality", nationality);
			jsonObject.put("occupation", Occupation);
			jsonObject.put("openingPurpose", Openingpurpose);
			jsonObject.put("otherOccupation", Otheroccupation);
			jsonObject.put("phoneNumber", Phonenumber);
			jsonObject.put("position", designation);
			jsonObject.put("postalCode", postalcode);
			jsonObject.put("promoCode", promocode);
			jsonObject.put("residenceId", residencestatus);
			jsonObject.put("state", state);
			jsonObject.put("tittle", salutation);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("edittrequesttt", jsonObject.toString());

		// The PUT sender is not wrapped, so its failures go to the caller.
		return JSONParser.putStreamGetInnerJSONObjectaus(postRequestUrl, jsonObject.toString());
	}

	/**
	 * Saves the second profile step by posting the caller's documents string verbatim with the
	 * token-bearing sender. The body must therefore already be complete JSON with every field the
	 * endpoint reads.
	 */
	public static JSONObject authenticateProfileStepTwodata(String documents) throws SocketException
	{
		String postRequestUrl;
		HashMap	baseURLs = SingXUtilities.getBaseURL("AUD");
		postRequestUrl= baseURLs.get("baseUrl") + "profilesteptwo/save";

		java.net.CookieManager cookieManager = (java.net.CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		Log.v("ptworequest", documents);
		return JSONParser.postStreamWithTokenGetInnerJSONObject(postRequestUrl, documents);

	}


	/**
	 * Resolves the contact id from cookies and delegates to authenticateReferralCode. It is the
	 * only cookie reader in this file that wraps the lookup in a try. A missing or differently
	 * typed CookieManager therefore leaves contactid as "" and the request still goes out.
	 */
	public static JSONObject postForReferralCode(String custCountry) throws SocketException
	{
		String contactid = "";
		try
		{
			CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
			List<HttpCookie> cookies = cookieStore.getCookies();
			for (HttpCookie cookie : cookies)
			{
				if (cookie.getName().equals("contactId"))
				{
					contactid = cookie.getValue();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// Network exceptions from authenticateReferralCode are not caught here and go to the
		// caller.
		JSONObject referralCode=authenticateReferralCode(contactid, custCountry);

		boolean success = false;
		try
		{
			// A missing or mistyped RESPONSE or SUCCESS entry throws JSONException, which is
			// printed and swallowed. The response object is returned whether or not this read
			// succeeds. A null response would throw NullPointerException, which this catch does
			// not handle.
			success = referralCode.getJSONObject(SingXConstants.RESPONSE).getBoolean(SingXConstants.SUCCESS);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			e.printStackTrace();
		}
		return referralCode;
	}

	/**
	 * Looks up calendar slots with a form-encoded POST and returns the parser's String result. It
	 * reads the customerId cookie, not contactId.
	 */
	public static String authenticateScheduleMeeting(String selectedFromDateTime, String selectedToDateTime) throws SocketException
	{
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String customerId = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("customerId"))
			{
				customerId = cookie.getValue();
			}
		}
		// The values are joined without encoding. With customerId C and the range A to B, the body
		// is
		// customerId=C&filterBy=customer&selectedFromDateTime=A&selectedToDateTime=B&calendarId=100,
		// so each input must already be form-safe.
		return JSONParser.postFormStreamGetInnerJSONObject("https://www.remit-service.example/Calendar/calendarAPI/getSlotByFilter.do", "customerId=" + customerId + "&filterBy=customer&selectedFromDateTime=" + selectedFromDateTime + "&selectedToDateTime=" + selectedToDateTime + "&calendarId=100");
	}

	public static String postScheduleMeeting(String selectedFromDateTime, String selectedToDateTime) throws SocketException
	{
		// A plain pass-through. Both names reach the same request.
		return authenticateScheduleMeeting(selectedFromDateTime, selectedToDateTime);
	}



	/**
	 * Runs the third eKYC step for the cookie contact, using the base URL for custCountry. It
	 * returns only the response member of the reply.
	 */
	public static JSONObject authenticateEkyc(String custCountry) throws SocketException
	{
		HashMap baseURLs = SingXUtilities.getBaseURL(custCountry);
		String contactid = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactid);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		JSONObject jsonResponce = new JSONObject();
		try
		{
			// If the send throws or the reply has no response object, jsonResponce stays the empty
			// object created above. Callers get {} rather than an exception.
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/SingxContacts/ekycvalidation3rdstep", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("aasssaa", jsonResponce.toString());
		return jsonResponce;
	}

	/**
	 * Takes the contact id as a parameter and PUTs it to a fixed ekycvalidation address.
	 * Exceptions from the call go to the caller.
	 */
	public static JSONObject authenticateEkycValidation(String contactId) throws SocketException
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", contactId);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return JSONParser.putStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/SingxContacts/ekycvalidation", jsonObject.toString());
	}

	/**
	 * Validates eKYC for the cookie contact. For individual customers it then refreshes the
	 * profileStatus cookie from the profile-status service.
	 */
	public static JSONObject postEkycValidation() throws SocketException
	{
		String customerType = null;
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		String contactid = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
			// These are separate if statements, not else-if, so one pass can collect both values.
			// customerType stays null when its cookie is absent, which the constant-first equals
			// below tolerates.
			if (cookie.getName().equals("customerTypeName"))
			{
				customerType = cookie.getValue();
			}
		}
		// Validation runs first, and its result is what this method returns. The status lookup
		// below changes only the profileStatus cookie.
		JSONObject jsonObject = authenticateEkycValidation(contactid);
		if ("Individual".equals(customerType))
		{
			// The status request is posted with an empty string as its body, so the service has to
			// identify the customer from what is sent with the request, not from the body.
			JSONObject profileStatus = JSONParser.postStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");

			try
			{
				// The lookup follows RESPONSE, then the DATA array, then its first element, then
				// profileStatus as an int. An empty array or a missing key throws JSONException,
				// and the cookie is left unchanged. A status of 3 is stored as the text 3.
				int kycStatus = profileStatus.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");

				Log.e("c", "" + profileStatus);
				JSONParser.saveKVAsCookie("profileStatus", Integer.toString(kycStatus));
				Log.e("test", "" + kycStatus);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	/**
	 * Performs the same status refresh as postEkycValidation on its own. It posts an empty body,
	 * saves the profileStatus cookie and returns the raw parsed reply.
	 */
	public static JSONObject updateProfileStatus() throws SocketException
	{
		JSONObject profileStatus = new JSONObject();
		try
		{
			// The reply is assigned before the status is read. If the status path is missing, the
			// caller still gets the fetched object, not {}. The catch covers all exceptions,
			// including send failures, which leave the empty object.
			profileStatus = JSONParser.postStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");

			int kycStatus = profileStatus.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");

			JSONParser.saveKVAsCookie("profileStatus", Integer.toString(kycStatus));
			Log.e("test", "" + kycStatus);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return profileStatus;
	}

	/**
	 * Same refresh as updateProfileStatus, but the base URL comes from the country argument and a
	 * slash-prefixed path.
	 */
	public static JSONObject updateProfileStatushkd(String country) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(country);
		JSONObject profileStatus = new JSONObject();
		try
		{
			profileStatus = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/IndividualProfileStatusServiceWS/individualProfileStatus", "");

			int kycStatus = profileStatus.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");

			JSONParser.saveKVAsCookie("profileStatus", Integer.toString(kycStatus));
			Log.e("test", "" + kycStatus);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return profileStatus;
	}



	/**
	 * Looks up the registration detail record for the cookie contact, sending it as findKey under
	 * the country's base URL. It returns the response member, or {} when the send or the unwrap
	 * fails.
	 */
	public static JSONObject getMapId(String country) throws SocketException
	{
		JSONObject jsonObject = new JSONObject();
		CookieStore cookieStore = (((CookieManager) CookieHandler.getDefault()).getCookieStore());
		List<HttpCookie> cookies = cookieStore.getCookies();
		HashMap	baseURLs = SingXUtilities.getBaseURL(country);
		String contactId = "";
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("findKey", contactId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/IndividualRegDetail/findByContactId", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return jsonResponce;
	}
	/**
	 * Sends the cookie contactId as findKey to the document-configuration lookup under the base
	 * URL for the HKD key. It returns the unwrapped response member or {}.
	 */
	public static JSONObject findByResidenceType(String country) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL("HKD");
		JSONObject jsonObject = new JSONObject();
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("findKey",contactId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/CfgDocIndividual/findByResidenceTypeAndCountryId", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return jsonResponce;
	}
	/**
	 * Saves one customer document under the HKD base URL. It sends the cookie contactId with the
	 * file name, document id, issue date and the hkidnumber argument as referenceNo.
	 */
	public static JSONObject saveSteptwoData(String country, String finename, String documentid, String issedate, String hkidnumber) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL("HKD");
		JSONObject jsonObject = new JSONObject();
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("contactId", contactId);
			jsonObject.put("docFile", finename);
			jsonObject.put("documentId", documentid);
			jsonObject.put("issueDate", issedate);
			jsonObject.put("referenceNo", hkidnumber);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/CustomerDocument/save", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return jsonResponce;
	}
	/**
	 * PUTs nationality, mapping and residence type to IndividualRegDetail/update1 with the
	 * contactId and customerId cookies. idProofValue is sent as an empty string, and
	 * nationalityname is sent under nationalityId.
	 */
	public  static  JSONObject postNationalityHKD(String country, String nationalityname, String mapid, String residencetypeid) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject = new JSONObject();
		String contactId = "";
		String customerId = "";
		CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
			if (cookie.getName().equals("customerId"))
			{
				customerId = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("idProofValue","");
			jsonObject.put("nationalityId", nationalityname);
			jsonObject.put("mapId", mapid);
			jsonObject.put("residenceTypeId", residencetypeid);
			jsonObject.put("contactId", contactId);
			jsonObject.put("customerId", customerId);


		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.putStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/IndividualRegDetail/update1", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return  jsonResponce;
	}
	/**
	 * PUTs personal details to SingxContacts/update under the country's base URL, with the cookie
	 * contactId. Failures and replies without a response member both return {}.
	 */
	public static JSONObject postDataHKD(String country, String phonenumber, String prefixid ,String fname ,String middlename ,String lastname, String dob, String Occupation, String otheroccupation, String promocode) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject = new JSONObject();
		String contactid = "";
		CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactid = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("contactId", contactid);
			jsonObject.put("phoneNumber", phonenumber);
			// genderId and phoneCountryCode are fixed constants here, not taken from any argument
			// or cookie.
			jsonObject.put("genderId","00CF63C8-E1A3-465B-981D-029A9367D92B");
			jsonObject.put("phoneCountryCode","+852");
			jsonObject.put("prefixId", prefixid);
			jsonObject.put("firstName", fname);
			jsonObject.put("middleName", middlename);
			jsonObject.put("lastName", lastname);
			jsonObject.put("dateOfBirth", dob);
			jsonObject.put("occupation", Occupation);
			jsonObject.put("otherOccupation", otheroccupation);
			jsonObject.put("promoCode", promocode);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.putStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/SingxContacts/update", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return  jsonResponce;
	}
	/**
	 * Saves the present address with the contactId, customerId, countryId and customerTypeName
	 * cookies. The five address arguments go to line1 to line5 in order, and postalCode is sent
	 * empty.
	 */
	public static JSONObject postAddressHKD(String country,String flatnumber, String buildingname, String buildingnumber, String villagename, String region) throws SocketException
	{
		HashMap baseURLs = SingXUtilities.getBaseURL(country);
		JSONObject jsonObject = new JSONObject();
		String countryId = "";
		String contactId = "";
		String customerId = "";
		String customerType = "";
		CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
			if (cookie.getName().equals("customerId"))
			{
				customerId = cookie.getValue();
			}
			if (cookie.getName().equals("countryId"))
			{
				countryId = cookie.getValue();
			}
			if (cookie.getName().equals("customerTypeName"))
			{
				customerType = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("addressLabel", "Present Address");
			jsonObject.put("line1", flatnumber);
			jsonObject.put("line2", buildingname);
			jsonObject.put("line3", buildingnumber);
			jsonObject.put("line4", villagename);
			jsonObject.put("line5", region);
			// country receives the countryId cookie, not the country argument. The argument only
			// picks the base URL.
			jsonObject.put("country", countryId);
			jsonObject.put("contactId", contactId);
			jsonObject.put("customerId", customerId);
			// Only the exact text Corporate selects the first id. Any other value, including ""
			// when the cookie is missing, selects the second. customerType starts as "", so this
			// equals call cannot hit a null.
			jsonObject.put("customerTypeId", customerType.equals("Corporate") ? "0BE9B7D3-57D1-4F94-9974-94B830E78A9C" : "6554D1FF-33BF-4772-80D6-159F246621E7");
			jsonObject.put("postalCode", "");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(baseURLs.get("baseUrl") + "/secure/SingxAddress/save", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return jsonResponce;
	}
	/**
	 * Looks up a residence type by id at a fixed address and returns the unwrapped response
	 * member, or {} on any failure.
	 */
	public static JSONObject getResidenceTypeName(String residenceTypeId) throws SocketException
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("findKey", residenceTypeId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/ResidenceType/findById", jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonResponce;
	}
	/**
	 * Checks a cash-pickup transfer limit by posting the argument as findKey to a slash-prefixed
	 * path under the country's base URL. It returns the unwrapped response member or {}.
	 */
	public static JSONObject getPhpCashlimit(String residenceTypeId, String country) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(country);
		String urll = ("/secure/TransferEnquiry/checkPHPCashPickTransferLimit");
		String validationurl = baseURLs.get("baseUrl") + urll;
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("findKey", residenceTypeId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject(validationurl, jsonObject.toString()).getJSONObject("response");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonResponce;
	}

	/**
	 * The argument named residenceTypeId is sent under the key contactId. The token-bearing POST
	 * result is returned whole, without the response unwrap that getPhpCashlimit does.
	 */
	public static JSONObject getPhpCashlimitforaus(String residenceTypeId, String Country) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(Country);
		String validationurl = baseURLs.get("baseUrl") + "transaction/checkPHPCashPickTransferLimit";
		Log.v("cashurllll", validationurl);
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", residenceTypeId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			// The log call sits inside the try, so a null reply is caught along with send
			// failures. The method then returns whatever jsonResponce held at that point.
			jsonResponce  =JSONParser.postStreamWithTokenGetInnerJSONObject(validationurl, jsonObject.toString());
			Log.v("Cashhhhh",jsonResponce.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonResponce;
	}

	/**
	 * Same shape as getPhpCashlimitforaus, but against transaction/checkChinaPayTransferLimit. The
	 * argument is again sent as contactId, and the reply is returned without unwrapping.
	 */
	public static JSONObject getCNYforaus(String residenceTypeId, String Country) throws SocketException
	{
		HashMap	baseURLs = SingXUtilities.getBaseURL(Country);
		String validationurl = baseURLs.get("baseUrl") + "transaction/checkChinaPayTransferLimit";
		Log.v("cnyurlll", validationurl);
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("contactId", residenceTypeId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce  =JSONParser.postStreamWithTokenGetInnerJSONObject(validationurl, jsonObject.toString());
			Log.v("cnyresult",jsonResponce.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonResponce;
	}

	/**
	 * First step of the calling-code chain. It fetches the contact record, unwraps response.data
	 * and saves its phoneCountryCode as the CallingCode cookie that getCallingcode reads, so it
	 * must run before getCallingcode.
	 */
	public static JSONObject findByContactId() throws SocketException
	{
		JSONObject jsonObject = new JSONObject();
		String contactId = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("contactId"))
			{
				contactId = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("findKey", contactId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			// jsonResponce is replaced by the data object before phoneCountryCode is read. A
			// record without that field is still returned; only the cookie is not saved.
			jsonResponce = JSONParser.postStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/SingxContacts/findById", jsonObject.toString()).getJSONObject("response").getJSONObject("data");
			JSONParser.saveKVAsCookie("CallingCode", jsonResponce.getString("phoneCountryCode"));
			Log.v("gfddd", jsonResponce.getString("phoneCountryCode"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println(jsonResponce);
		return jsonResponce;
	}

	/**
	 * Second step of the calling-code chain. It sends the CallingCode cookie as findKey, unwraps
	 * response.data and stores its callingCode as Finalcallingcode, the cookie read in
	 * getSelectPlanStatus. With no CallingCode cookie, findKey is sent as an empty string.
	 */
	public static JSONObject getCallingcode() throws SocketException
	{
		JSONObject jsonObject = new JSONObject();
		String callingCode = "";
		CookieStore cookieStore = ((java.net.CookieManager)CookieHandler.getDefault()).getCookieStore();
		List<HttpCookie> cookies = cookieStore.getCookies();
		for (HttpCookie cookie : cookies)
		{
			if (cookie.getName().equals("CallingCode"))
			{
				callingCode = cookie.getValue();
			}
		}
		try
		{
			jsonObject.put("findKey", callingCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		JSONObject jsonResponce = new JSONObject();
		try
		{
			jsonResponce = JSONParser.postStreamGetInnerJSONObject("https://www.remit-service.example/app/secure/CallingCode/findById", jsonObject.toString()).getJSONObject("response").getJSONObject("data");
			Log.v("ccccode",jsonResponce.toString());
			// The value is trimmed before it is stored, so a callingCode with surrounding spaces
			// is saved without them. If the key is missing, the data object is still returned but
			// no cookie is written.
			JSONParser.saveKVAsCookie("Finalcallingcode", jsonResponce.getString("callingCode").trim());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Log.v("callingcoderess",jsonResponce.toString());
		System.out.println(jsonResponce);
		return jsonResponce;
	}

}
