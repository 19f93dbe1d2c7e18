/*
 * Books, lists and checks meeting calendar slots and schedules meetings over HTTP. Each post
 * method reads cookies from the default CookieManager and then calls its paired authenticate
 * method, which builds the request body and sends it to a fixed endpoint through JSONParser. Slot
 * calls send a form body and return JSONParser's string, while scheduling sends JSON by PUT and
 * returns a JSONObject. Because CookieHandler.getDefault() is cast to CookieManager, a
 * CookieManager must be installed as the default handler before any of these run.
 */
package com.jalvivio.app.singx.Models;

import android.net.Uri;
import android.util.Log;

import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.SingXConstants;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelMeeting {

	/**
	 * Builds a key=value form body with the calendar id fixed at 100. Only location passes through
	 * Uri.encode, where a space becomes %20, so the ids and date-times are embedded exactly as
	 * passed.
	 */
	public static String authenticateSaveMeetingData(String customerId, String verifierId, String selectedFromDateTime, String selectedToDateTime, String location) throws SocketException {

		StringBuilder sb = new StringBuilder();
		sb.append("customerId=");
		sb.append(customerId);
		sb.append("&verifierId=");
		sb.append(verifierId);
		sb.append("&selectedFromDateTime=");
		sb.append(selectedFromDateTime);
		sb.append("&selectedToDateTime=");
		sb.append(selectedToDateTime);
		sb.append("&calendarId=");
		sb.append("100");
		sb.append("&location=");
		sb.append(Uri.encode(location));

        String jsonObject = JSONParser.postFormStreamGetInnerJSONObject("https://www.remit.example/Calendar/calendarAPI/slotBooking.do", sb.toString());

		return jsonObject;
	}

	/**
	 * Uses the customerId cookie. If several cookies share that name, the last one in the store's
	 * list wins, and if there is none an empty customerId is sent rather than failing.
	 */
	public static String postSaveMeetingData(String verifierId, String selectedFromDateTime, String selectedToDateTime, String location) throws SocketException {

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();

		String customerId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("customerId")) {
				customerId = cookie.getValue();
			}

		}
        String authenticateJSONRes = authenticateSaveMeetingData(customerId, verifierId, selectedFromDateTime, selectedToDateTime, location);

		return authenticateJSONRes;
	}


	/**
	 * Lists slots between the two date-times. Both the customer id and the calendar id are fixed
	 * literals here, so no caller-specific id goes into the body.
	 */
	public static String authenticateTimeSlot(String selectedFromDateTime, String selectedToDateTime) throws SocketException {

		StringBuilder sb = new StringBuilder();
		sb.append("customerId=");
		sb.append("777");
		sb.append("&selectedFromDateTime=");
		sb.append(selectedFromDateTime);
		sb.append("&selectedToDateTime=");
		sb.append(selectedToDateTime);
		sb.append("&calendarId=");
		sb.append("100");

        String jsonObject = JSONParser.postFormStreamGetInnerJSONObject("https://www.remit.example/Calendar/calendarAPI/getAllSlots.do", sb.toString());

        return jsonObject;
	}

	public static String postTimeSlot(String selectedFromDateTime, String selectedToDateTime) throws SocketException {

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();

		// the contact id is read but not sent; the slot query uses a fixed customer id
		String customerId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("contactId")) {
				customerId = cookie.getValue();
			}

		}
        String authenticateJSONRes = authenticateTimeSlot(selectedFromDateTime, selectedToDateTime);
        return authenticateJSONRes;
	}

	/**
	 * Builds the same body as authenticateTimeSlot; only the endpoint differs.
	 */
	public static String authenticateCheckTimeSlot(String selectedFromDateTime, String selectedToDateTime) throws SocketException {

		StringBuilder sb = new StringBuilder();
		sb.append("customerId=");
		sb.append("777");
		sb.append("&selectedFromDateTime=");
		sb.append(selectedFromDateTime);
		sb.append("&selectedToDateTime=");
		sb.append(selectedToDateTime);
		sb.append("&calendarId=");
		sb.append("100");

        String jsonObject = JSONParser.postFormStreamGetInnerJSONObject("https://www.remit.example/Calendar/calendarAPI/checkSlotAvailable.do", sb.toString());

        return jsonObject;
	}

	public static String postCheckTimeSlot(String selectedFromDateTime, String selectedToDateTime) throws SocketException {

		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		List<HttpCookie> cookies = manager.getCookieStore().getCookies();

		String customerId = "";
		for (HttpCookie cookie : cookies) {
			if (cookie.getName().equals("contactId")) {
				customerId = cookie.getValue();
			}

		}
        String authenticateJSONRes = authenticateCheckTimeSlot(selectedFromDateTime, selectedToDateTime);
        return authenticateJSONRes;
	}

	/**
	 * Sends the meeting as JSON with keys mail, name1, time, meetingType and place. A failing put
	 * is only printed and the partly filled object is still sent. The variable is then reused for
	 * the server's response, which is what gets returned.
	 */
	public static JSONObject authenticateSchedule(String mail, String name, String selectedFromDateTime, String meetingType, String location) throws SocketException {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mail", mail);
			jsonObject.put("name1", name);
			jsonObject.put("time", selectedFromDateTime);
			jsonObject.put("meetingType", meetingType);
			jsonObject.put("place", location);
			Log.e("authenticateJSONReq2", jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		jsonObject = JSONParser.putStreamGetInnerJSONObject("https://www.remit.example/app/secure/CommonRestServiceImpl/schedulemeeting", jsonObject.toString());

		return jsonObject;
	}

	/**
	 * Fills mail and name1 from the emailId and fName cookies, each empty when absent, and
	 * schedules the meeting. It then refreshes the profileStatus cookie for Individual customers
	 * whatever the scheduling outcome, and returns the scheduling response.
	 */
	public static JSONObject postScheduleMeeting(String selectedFromDateTime, String meetingType, String location) throws SocketException {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        String emailId =""; String name1 ="";
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("emailId"))
                emailId = cookie.getValue();

            if (cookie.getName().equals("fName"))
                name1 = cookie.getValue();


        }

        JSONObject authenticateJSONRes = authenticateSchedule(emailId,name1,selectedFromDateTime,meetingType,location);

        String customerType = "";

        // The equals check is exact and case-sensitive; without the cookie, the empty string skips
        // the refresh.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("customerTypeName")) {
                customerType = cookie.getValue();
            }
        }

        // refresh the cached profile status for individual customers
        if (customerType.equals("Individual")) {
            JSONObject jsonObject = JSONParser
                    .postStreamGetInnerJSONObject(
                            "https://www.remit.example/app/secure/IndividualProfileStatusServiceWS/individualProfileStatus",
                            "");
            int profileStatus = 0;
            try {
                // Expects response.data[0].profileStatus. A missing key or an empty array throws
                // JSONException, which is printed and leaves the old cookie in place. A data array
                // of [{profileStatus: 2}] saves "2".
                profileStatus = jsonObject.getJSONObject(SingXConstants.RESPONSE).getJSONArray(SingXConstants.DATA).getJSONObject(0).getInt("profileStatus");
                Log.e("c", jsonObject + "");
                JSONParser.saveKVAsCookie("profileStatus", Integer.toString(profileStatus));
                Log.e("test",profileStatus+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return authenticateJSONRes;
	}


}
