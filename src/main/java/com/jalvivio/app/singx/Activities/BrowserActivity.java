/*
 * Shows a web page in an AdvancedWebView and reacts to the URLs it starts loading. The page comes
 * from the "url" extra, and the activity forwards its lifecycle events, results and back presses
 * to the web view. When a starting page carries a MyInfo code, getApiId sends that code and a
 * rebuilt authorise URL to ModelLogin.getApiID in the background, and any reply opens sign-up
 * details as a MyInfo user. Other URL matches open the transaction screen or sign-up details
 * without MyInfo.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.WebViewClientImpl;

import im.delight.android.webview.AdvancedWebView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.SocketException;
import java.util.Calendar;

import org.json.JSONObject;

public class BrowserActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    private AdvancedWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        mWebView = findViewById(R.id.browser);
        // The URL checks in onPageStarted are reached through the listener set here.
        mWebView.setListener(this, this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        WebViewClientImpl webViewClient = new WebViewClientImpl(this);
        mWebView.setWebViewClient(webViewClient);
        String url = "";
        url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The web view returns false when it has used the press itself, for example to go back in
        // its own history, and the activity then stays open.
        if (!mWebView.onBackPressed()) { return; }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        System.out.println(url);
        // For ".../myinfo?code=abc&state=1", splitting at "?" gives two halves, and "code=abc"
        // passes "abc" to getApiId. URLs with more than one "?" and parameters whose value
        // contains "=" are skipped, and a repeated code parameter calls getApiId once per
        // occurrence.
        if (url.contains("myinfo?code=")) {
            String[] secondPart = url.split("\\?");
            if (secondPart.length > 0) {
                if (secondPart.length == 2) {
                    String[] parameters = secondPart[1].split("&");
                    for (int i = 0; i < parameters.length; i++) {
                        String resPar[] = parameters[i].split("=");
                        if (resPar.length == 2) {
                            if (resPar[0].equals("code")) {
                                getApiId(resPar[1], getUrl());
                            }
                        }
                    }
                }
            }
        }else if (url.contains("?token=") && url.contains("Australia")) {
            Intent returnIntent = new Intent(BrowserActivity.this, ActivityTransaction.class);
            returnIntent.putExtra("poliStatusUrl", url);
            startActivity(returnIntent);
        } else if(url.contains("error=access_denied")){
            Intent returnIntent = new Intent(BrowserActivity.this, ActivitySignUpDetails.class);
            returnIntent.putExtra("myInfoUser", false);
            startActivity(returnIntent);
        }
    }

    @Override
    public void onPageFinished(String url) { }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) { }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) { }

    @Override
    public void onExternalPageRequest(String url) { }

    /**
     * Builds the MyInfo authorise URL. Only purpose is already percent-encoded; the attribute list
     * and redirect address are appended as they are. state is the current timestamp, so calls made
     * at different times give different URLs.
     */
    public String getUrl() {
        String clientId = "YOUR_MYINFO_CLIENT_ID";
        String attributes = "name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment";
        String purpose = "account%20opening%20in%20PayApp";
        String stamp = getTimeStamp();
        String redirectUrl = "https://www.payapp.example/payapp/CompleteDetails/myinfo";
        String url =  "https://api.myinfo.gov.sg/com/v3/authorise?client_id="+clientId+
                "&attributes="+attributes+"&purpose="+purpose+"&state="+stamp+
                "&redirect_uri="+redirectUrl;
        return url;
    }

    /**
     * Every part after the year has two digits. For example, 5 March at 9:07:03 ends in
     * "0305090703".
     */
    public String getTimeStamp() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to give 1 for January through 12 for
        // December.
        int years = c.get(Calendar.YEAR);
        int months = c.get(Calendar.MONTH) + 1;
        int days = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int sec = c.get(Calendar.SECOND);

        String y = Integer.toString(years);
        String m = Integer.toString(months);
        String d = Integer.toString(days);

        String h = Integer.toString(hour);
        String mi = Integer.toString(minute);
        String s = Integer.toString(sec);

        if (months < 10)
            m = "0"+m;
        if (days < 10)
            d = "0"+d;
        if (hour < 10)
            h = "0"+h;
        if (minute < 10)
            mi = "0"+mi;
        if (sec < 10)
            s = "0"+s;
        // With a four-digit year the result is always 14 digits.
        String tStamp = y+m+d+h+mi+s;
        return tStamp;
    }

    /**
     * Runs ModelLogin.getApiID with the code and authorise URL off the main thread. Any non-null
     * reply, whatever its content, opens sign-up details as a MyInfo user. A null reply, including
     * one after a SocketException, shows a toast and clears every cookie in the default store.
     */
    public void getApiId(String code, String authorizationReqUrl) {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... arg0) {

                    JSONObject resp = null;
                    try {
                        resp = ModelLogin.getApiID(arg0[0], arg0[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return resp;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (jsonObject != null) {
                        Intent intent = new Intent(BrowserActivity.this, ActivitySignUpDetails.class);
                        intent.putExtra("myInfoUser", true);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Unable to connect to server, please check connection.", Toast.LENGTH_LONG).show();
                        CookieManager manager = (CookieManager) CookieHandler.getDefault();
                        manager.getCookieStore().removeAll();
                    }
                }

            }.execute(code, authorizationReqUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
