/*
 * Sends JSON or form requests over HTTP(S) and turns the replies into strings, JSONObjects or
 * JSONArrays. All shared state lives in the cookie store of the process-wide default
 * CookieManager. Each network method copies every stored cookie into a Cookie header, can add an
 * Authorization "Bearer" header whose value comes from a named cookie, writes the body, and reads
 * the reply through readStream. In the methods that send a body, non-4xx replies have their
 * Set-Cookie headers written back into the store, and saveCookiesOfJSONResponse can copy JSON
 * fields there too, so later calls carry what earlier ones received. Every network method casts
 * CookieHandler.getDefault() to CookieManager, so one must be installed before the first call.
 */
package com.jalvivio.app.singx;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Returns the body with every line ending in '\n'. A non-empty body therefore always gains a
	 * trailing newline, and "\r\n" line endings become "\n"; an empty stream gives "". On an
	 * IOException it logs and returns whatever lines were read so far. The stream is closed in
	 * either case.
	 */
	static String readStream(InputStream in) {

		// Read the stream contents into a string, one line at a time.
		StringBuilder sb = new StringBuilder();
		String nextline = "";
		try {
			// The reader decodes with the platform default charset. The buffer size of 8 chars
			// only sets how often it refills; readLine still returns lines of any length.
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in), 8);
			while ((nextline = reader.readLine()) != null)
				sb.append(nextline).append('\n');
		} catch (IOException e) {
			Log.e("readStream Exception", StackTrace.trace(e));
		} finally {
			try {
				// The finally block closes the stream even after a read error, so one call
				// consumes and releases each response stream.
				in.close();
			} catch (IOException e) {
				Log.e("readStream Exception", StackTrace.trace(e));
			}
		}
		return sb.toString();

	}

	/**
	 * Makes a GET request and returns the reply body as text. When jwtToken is true, the
	 * Authorization value is "Bearer " plus the value of the "token" cookie, or just "Bearer " if
	 * no such cookie is stored. It casts to plain HttpURLConnection, so both http and https URLs
	 * work. Unlike the body-sending methods, it never stores Set-Cookie headers. Among error
	 * statuses, only a 404 body is returned; for the others getInputStream throws, and the method
	 * ends in SocketException.
	 */
	public static String getStream(String url, boolean jwtToken) throws SocketException {

		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		InputStream in = null;

		try {
			// Makes a GET connection
			URL urls = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");

			// Sends the cookie with the request
			urlConnection.setRequestProperty(
					"Cookie", TextUtils.join("; ", cm.getCookieStore().getCookies()));

			if(jwtToken) {
				String token = "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "token");
				urlConnection.setRequestProperty("Authorization", token);
			}

			// Connects and gets data from the inputStream
			try {
				// Any exception from connect, checked or unchecked, is replaced by a
				// SocketException that carries no message or cause.
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}
			int responseCode = urlConnection.getResponseCode();
			Log.i("responsecode", Integer.toString(responseCode));

			// For 404 the body comes from getErrorStream, which may be null when the reply has no
			// body. The null check after the try catches that case.
			if (responseCode == 404) {
				in = urlConnection.getErrorStream();
			} else {
				in = urlConnection.getInputStream();
			}
		} catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException and MalformedURLException are IOException subclasses,
			// so they must be listed before the general IOException. In each case in stays null
			// and the method ends in a SocketException.
			Log.e("Unsup Exception", StackTrace.trace(e));
		} catch (MalformedURLException e) {
			Log.e("getStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			// The SocketException thrown when connect fails is itself an IOException. It lands
			// here, is printed, and is replaced by the fresh SocketException below.
			e.printStackTrace();
		}
		// A null stream marks every caught failure above and turns it into a SocketException for
		// the caller.
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}

	/**
	 * The cast to HttpsURLConnection limits this to https URLs. It sends no Authorization header,
	 * and it never rethrows: every exception is logged, and when no response stream was
	 * obtained an empty string is returned.
	 */
	public static String requestStream(String urlString, String postData, String requestType) {

		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		InputStream in = null;

		try {
			// Makes a connection with the given request method
			URL url = new URL(urlString);
			HttpsURLConnection urlConnection = (HttpsURLConnection) url
					.openConnection();
			// setRequestMethod accepts only methods HttpURLConnection supports; any other name
			// throws ProtocolException, which the catch-all below turns into an empty result.
			urlConnection.setRequestMethod(requestType);
			Log.i("requestMethod", urlConnection.getRequestMethod());
			urlConnection.setDoInput(true);
			// setDoOutput(true) is what allows getOutputStream to be used after connect; without
			// it, writing the body fails.
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");

			// Sends the cookie with the request
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			// The declared length is the byte count of postData in the platform default charset,
			// the same encoding written after connect, so the two agree. The count is in bytes,
			// not chars, which differ for non-ASCII text.
			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends the JSON
			urlConnection.connect();
			// The body can only be written after connect. Flushing moves the buffered bytes into
			// the connection before getResponseCode completes the request; without it, bytes could
			// stay in the BufferedOutputStream and the fixed length would not be met.
			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			// A 4xx reply returns its error body at once and skips cookie storage. Status 500 and
			// above takes the else branch, where getInputStream throws for error statuses, so the
			// catch-all leaves in null and the method returns "".
			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();

				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				// Every Set-Cookie header is parsed and stored with a null URI. getCookies()
				// returns all stored cookies regardless of URI, so these are sent with later
				// requests to any host. Only the first cookie of each parse result is kept.
				if (cookieList != null) {
					// The first header containing "XA_ID=" is rebuilt through xaIdCookie. Once
					// this flag is set, later headers go straight to HttpCookie.parse, even if
					// they also contain "XA_ID=".
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								// HttpCookie.parse throws IllegalArgumentException on a header it
								// cannot parse. Here the catch-all logs it, and because in was
								// already assigned, the body is still read and returned; cookies
								// later in the list are not stored. Methods that catch only
								// IOException let this exception propagate instead.
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		}  catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (Exception e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		}
		if (in == null) {
			return "";
		}
		return readStream(in);
	}


	/**
	 * Same flow as postStream, but with PUT and no Authorization header. Only IOException subtypes
	 * are caught.
	 */
	public static String putStream(String urlString, String postData) throws SocketException{
		// Logs the target URL before any connection work.
		Log.i("posturl", urlString);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a PUT connection and sends the json
		try {
			URL url = new URL(urlString);
			HttpsURLConnection urlConnection = (HttpsURLConnection) url
					.openConnection();
			urlConnection.setRequestMethod("PUT");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends the JSON
			try{
				urlConnection.connect();

			}

			catch (Exception e){
				// Connect failures become a SocketException here, and the IOException catch below
				// absorbs it before the null-stream check throws a new one.
				throw new SocketException();
			}
			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			// As in every method here, a 4xx body is returned as text rather than thrown, so
			// callers receive error JSON as an ordinary result.
			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						// Cookie storing follows the same XA_ID rule as requestStream's loop.
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			// Only IOExceptions are caught. An IllegalArgumentException from HttpCookie.parse, or
			// a NullPointerException from a null postData, reaches the caller unchecked.
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}

	/**
	 * Parses the PUT reply as a JSONObject. It returns null when the reply is not an object,
	 * including an empty reply or a top-level array; a SocketException from putStream passes
	 * through.
	 */
	public static JSONObject putStreamGetInnerJSONObject(String url, String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(putStream(url, postData));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Same parsing as putStreamGetInnerJSONObject, but the request goes through putStreamaus with
	 * the Bearer header taken from the "token" cookie.
	 */
	public static JSONObject putStreamGetInnerJSONObjectaus(String url, String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(putStreamaus(url, postData, true));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Sends a JSON POST. When jwtToken is true, the Bearer value comes from the "token" cookie.
	 * jwtToken is a Boolean unboxed by the if, so passing null throws an uncaught
	 * NullPointerException. A 4xx body is returned as text; connection failures and other statuses
	 * whose stream cannot be opened end in SocketException.
	 */
	public static String postStream(String url, String postData, Boolean jwtToken) throws SocketException {
		Log.i("posturl", url);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a post connection and send the json
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			if(jwtToken) {
				urlConnection.setRequestProperty("Authorization", "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "token"));
			}
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends post JSON
			try {
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}

			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}


	/**
	 * Same request as postStream, except the Bearer value comes from the "wallettoken" cookie.
	 */
	public static String postStreamwallet(String url, String postData, Boolean jwtToken) throws SocketException {
		Log.i("posturl", url);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a post connection and send the json
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			if(jwtToken) {
				urlConnection.setRequestProperty("Authorization", "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "wallettoken"));
			}
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends post JSON
			try {
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}

			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}

	/**
	 * Same request as postStream, except the Bearer value comes from the "topuptoken" cookie.
	 */
	public static String postStreamwalletMtopup(String url, String postData, Boolean jwtToken) throws SocketException {
		Log.i("posturlnew", url);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a post connection and send the json
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			if(jwtToken) {
				urlConnection.setRequestProperty("Authorization", "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "topuptoken"));
			}
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends post JSON
			try {
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}

			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}


	/**
	 * Same as postStreamwallet, also reading "wallettoken". Its only caller in this class passes
	 * false, so no Authorization header is sent from there.
	 */
	public static String postStreamwalletOTP(String url, String postData, Boolean jwtToken) throws SocketException {
		Log.i("posturl", url);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a post connection and send the json
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			if(jwtToken) {
				urlConnection.setRequestProperty("Authorization", "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "wallettoken"));
			}
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends post JSON
			try {
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}

			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}

	/**
	 * Same as postStream but with PUT; the Bearer value comes from the "token" cookie.
	 */
	public static String putStreamaus(String url, String postData, Boolean jwtToken) throws SocketException {
		Log.i("posturl", url);
		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a PUT connection and sends the json
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls
					.openConnection();
			urlConnection.setRequestMethod("PUT");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/json, text/plain, */*");
			urlConnection.setRequestProperty("Content-type",
					"application/json");
			// Sends the cookie with the request
			if(jwtToken) {
				urlConnection.setRequestProperty("Authorization", "Bearer " + getValueFromCookies(cm.getCookieStore().getCookies(), "token"));
			}
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends the JSON
			try {
				urlConnection.connect();
			} catch (Exception e){
				throw new SocketException();
			}

			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}

	/**
	 * The session cookie of a Set-Cookie header that contains "XA_ID=". The value runs from
	 * "XA_ID=" to the first ';' or the end of the header.
	 */
	private static HttpCookie xaIdCookie(String header) {
		// For "XA_ID=abc; Path=/", start is 0+6=6 and end is 9, so the value is "abc". For
		// "XA_ID=abc" there is no ';', end is -1, and the value runs to the end. The new cookie
		// keeps only name and value, so attributes in the header such as Path or Max-Age are
		// dropped.
		int start = header.indexOf("XA_ID=") + 6;
		int end = header.indexOf(';', start);
		return new HttpCookie("XA_ID", header.substring(start, end < 0 ? header.length() : end));
	}

	/**
	 * Scans linearly with an exact, case-sensitive name match, so the first match in store order
	 * wins. It returns "" when nothing matches, which leaves the caller's header as "Bearer ".
	 */
	private static String getValueFromCookies(List<HttpCookie> cookies, String key) {
		for(HttpCookie cookie : cookies) {
			if(cookie.getName().equals(key)) {
				return cookie.getValue();
			}
		}

		return "";
	}

	/**
	 * Parses the POST reply, sent without a token. jsonObject is assigned before the logging
	 * lookups, so a reply without response.success still returns the parsed object; only a reply
	 * that fails to parse returns null.
	 */
	public static JSONObject postStreamGetInnerJSONObject(String url,
			String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(postStream(url, postData, false));

			Log.v("jsonparserresponse", jsonObject.toString());
			Log.v("sucesssa",
					jsonObject.getJSONObject("response").getString("success"));
			Log.v("sucesssa",
					jsonObject.getJSONObject("response").getString("success"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * POSTs with the "token" Bearer header and returns the reply as a JSONObject, or null if
	 * parsing fails.
	 */
	public static JSONObject postStreamWithTokenGetInnerJSONObject(String url,
														 String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {
			String response = postStream(url, postData, true);

			// A top-level JSON array is wrapped as {"data": [...]} so callers always receive an
			// object. The first character must be exactly '[', so leading whitespace sends an
			// array to the JSONObject branch, which fails and returns null. An empty response
			// also goes to the JSONObject branch, which fails and returns null.
			if(response.length() > 0 && response.charAt(0) == '[') {
				jsonObject = new JSONObject();
				jsonObject.put("data", new JSONArray(response));
			} else {
				jsonObject = new JSONObject(response);
				Log.v("jsoneone", response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Passes true as well, so it sends the same "token" Bearer header as
	 * postStreamWithTokenGetInnerJSONObject and behaves identically.
	 */
	public static JSONObject postStreamWithoutTokenGetInnerJSONObject(String url,
																   String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {
			String response = postStream(url, postData, true);

			if(response.length() > 0 && response.charAt(0) == '[') {
				jsonObject = new JSONObject();
				jsonObject.put("data", new JSONArray(response));
			} else {
				jsonObject = new JSONObject(response);
				Log.v("jsoneone", response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * The request goes through postStreamwallet, so the Bearer value is the "wallettoken" cookie.
	 * Parsing follows the same array-wrapping rule.
	 */
	public static JSONObject postStreamWithTokenGetInnerJSONObjectWallet(String url,
																	  String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {

			String response = postStreamwallet(url, postData, true);

			if(response.length() > 0 && response.charAt(0) == '[') {
				jsonObject = new JSONObject();
				jsonObject.put("data", new JSONArray(response));
			} else {
				jsonObject = new JSONObject(response);
				Log.v("jsoneone", response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Same as the wallet variant, but through postStreamwalletMtopup with the "topuptoken" cookie.
	 */
	public static JSONObject postStreamWithTokenGetInnerJSONObjectMtopup(String url,
																	  String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {

			String response = postStreamwalletMtopup(url, postData, true);

			if(response.length() > 0 && response.charAt(0) == '[') {
				jsonObject = new JSONObject();
				jsonObject.put("data", new JSONArray(response));
			} else {
				jsonObject = new JSONObject(response);
				Log.v("jsoneone", response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Returns the raw reply text from postStreamwallet, sent with the "wallettoken" Bearer header,
	 * and leaves parsing to the caller. A 4xx error body comes back the same way.
	 */
	public static String postStreamWithTokenGetJSONArray(String url,
														 String postData) throws SocketException {
		String str = postStreamwallet(url, postData, true);
		return str;
	}

	/**
	 * Passes false, so no Authorization header is sent; the raw text is logged and returned
	 * unparsed.
	 */
	public static String postStreamWithTokenGetJSONArrayMtopup(String url,
														 String postData) throws SocketException {
		String str = postStreamwalletMtopup(url, postData, false);
		Log.v("fdddddd",str);
		return str;
	}

	/**
	 * Passes false to postStreamwalletOTP, so no Authorization header is sent. Parsing follows the
	 * same array-wrapping rule.
	 */
	public static JSONObject postStreamWithTokenGetInnerJSONObjectWalletOTP(String url,
																		 String postData) throws SocketException {
		JSONObject jsonObject = null;
		try {

			String response = postStreamwalletOTP(url, postData, false);

			if(response.length() > 0 && response.charAt(0) == '[') {
				jsonObject = new JSONObject();
				jsonObject.put("data", new JSONArray(response));
			} else {
				jsonObject = new JSONObject(response);
				Log.v("jsoneone", response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}


	/**
	 * Sends a GET without Authorization. The reply must be a JSON object; a top-level array, an
	 * empty body or a non-JSON 404 page gives null.
	 */
	public static JSONObject getJSONFromUrl(String url) throws SocketException {
		Log.i("url", url);
		JSONObject json = null;
		try {
			String jsonString = getStream(url, false);
			json = new JSONObject(jsonString);
			Log.v("nbnvvvccxx", json.toString());
		} catch (JSONException e) {
			// Error in parsing
			Log.e("Exception", StackTrace.trace(e));
		}
		return json;
	}

	/**
	 * Sends a GET with the "token" Bearer header. A reply whose first char is '[' is wrapped as
	 * {"data": [...]}, as in the POST wrappers.
	 */
	public static JSONObject getJSONFromUrlWithToken(String url) throws SocketException {
		Log.i("url", url);
		JSONObject json = null;

		try {
			String jsonString = getStream(url, true);
			if(jsonString.length() > 0 && jsonString.charAt(0) == '[') {
				json = new JSONObject();
				json.put("data", new JSONArray(jsonString));
			} else {
				json = new JSONObject(jsonString);
			}
		} catch (JSONException e) {
			// Error in parsing
			Log.e("Exception", StackTrace.trace(e));
		}
		return json;
	}

	/**
	 * Walks response, then key, in the GET reply. For example, {"response":{"user":{"id":1}}} with
	 * key "user" returns {"id":1}. If the reply did not parse, json is null and the general catch
	 * handles the NullPointerException; that case and a missing level both return null.
	 */
	public static JSONObject getDataFromResponse(String url, String key) throws SocketException {
		JSONObject json = getJSONFromUrl(url);
        JSONObject inner = null;
        try {
            inner = json.getJSONObject("response").getJSONObject(key);
            Log.v("singapore",inner.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inner;
	}

	/**
	 * The reply must be a top-level JSON array; an object or empty body gives null.
	 */
	public static JSONArray getJSONArrayFromUrl(String url) throws SocketException {
		Log.i("JSONParser", url);
		JSONArray json = null;
		try {

			String jsonString = getStream(url, false);
			json = new JSONArray(jsonString);

		} catch (JSONException e) {
			// Error in parsing
			Log.e("Exception", StackTrace.trace(e));
		}
		return json;
	}

	/**
	 * Copies each String or Integer field of a JSON object into the cookie store, recursing into
	 * nested objects. Nested keys lose their parent path, so {"a":{"b":"x"}} stores only b=x.
	 * Fields of other types, such as Boolean, Long, Double or JSONArray, are passed to
	 * saveKVAsCookie with a null value.
	 */
	public static void saveCookiesOfJSONResponse(JSONObject json) {
		try {
			Iterator<?> keys = json.keys();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				String value = null;
				if (json.get(key) instanceof JSONObject) {
					saveCookiesOfJSONResponse((JSONObject) json.get(key));
				} else {
					if (json.get(key) instanceof String) {
						value = (String) json.get(key);
					} else if (json.get(key) instanceof Integer) {
						value = Integer.toString(((Integer) json.get(key)));
					}
					saveKVAsCookie(key, value);
				}
			}
		} catch (Exception e) {
			// A failure such as a null json stops the walk at this level only. Each nested call
			// and each saveKVAsCookie call catches its own exceptions.
			e.printStackTrace();
		}
	}

	/**
	 * Stores key=value as a cookie with a null URI, so the network methods send it on every later
	 * request. The value is URL-encoded as UTF-8 first so that characters such as space or ';'
	 * survive parsing; for example, "a b;c" becomes "a+b%3Bc". The key is not encoded, and any
	 * failure, including a key HttpCookie.parse rejects, is printed and nothing is stored.
	 */
	public static void saveKVAsCookie(String key, String value) {
		try {
			CookieManager cm = (CookieManager) CookieHandler.getDefault();
			value = URLEncoder.encode(value, "UTF-8");
			String cookieStr = key + "=" + value;
			HttpCookie myXID = HttpCookie.parse(cookieStr).get(0);
			cm.getCookieStore().add(null, myXID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns postFormStream's raw text unchanged; no JSON parsing happens here.
	 */
	public static String postFormStreamGetInnerJSONObject(String url,
														  String postData) throws SocketException {

		return postFormStream(url, postData);

	}


	/**
	 * POSTs form data. postData is sent exactly as given, so it must already be in URL-encoded
	 * "a=1&b=2" form. It sends stored cookies but never an Authorization header, and otherwise
	 * follows postStream's status, cookie and exception rules.
	 */
	public static String postFormStream(String url, String postData) throws SocketException{
		Log.i("posturl", url);

		InputStream in = null;
		// Get a manager for storing cookies sent and received
		CookieManager cm = (CookieManager) CookieHandler.getDefault();

		// Makes a post connection and sends the form data
		try {
			URL urls = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urls.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Accept",
					"application/x-www-form-urlencoded, text/plain, */*");
			urlConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			String cookies = TextUtils.join("; ", cm.getCookieStore().getCookies());
			urlConnection.setRequestProperty("Cookie", cookies);

			// Uses the default-charset byte length, matching the bytes written after connect.
			urlConnection.setFixedLengthStreamingMode(postData.getBytes().length);

			// Connects and sends the form data
			try {
				urlConnection.connect();
			} catch (Exception e) {
				throw new SocketException();
			}
			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(postData.getBytes());
			out.flush();

			// Gets response code

			Integer statusCode = urlConnection.getResponseCode();

			Log.i("status", Integer.toString(statusCode));

			if (statusCode >= 400 && statusCode < 500) {
				in = urlConnection.getErrorStream();
				Log.i("came", "came in here");
				String err = readStream(in);
				Log.i("error", err);
				return err;

			} else {
				in = urlConnection.getInputStream();
				// Stores cookies sent back from server
				List<String> cookieList = urlConnection.getHeaderFields().get(
						"Set-Cookie");
				if (cookieList != null) {
					boolean isXAIDSet = false;
					for (String cookieTemp : cookieList) {
						if (isXAIDSet) {
							cm.getCookieStore().add(
									null,
									HttpCookie.parse(cookieTemp).get(0));
						} else {
							// if contains the valid cookie
							if (cookieTemp.contains("XA_ID=")) {
								HttpCookie myXID = xaIdCookie(cookieTemp);
								cm.getCookieStore().add(null, myXID);
								isXAIDSet = true;
							} else {
								cm.getCookieStore().add(null,
										HttpCookie.parse(cookieTemp).get(0));
							}
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("postStream Exception", StackTrace.trace(e));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(in == null){
			throw new SocketException();
		}
		return readStream(in);
	}//postFormStream




}
