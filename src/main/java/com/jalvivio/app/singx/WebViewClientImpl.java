/*
 * WebView client that sends Singpass login links out of the WebView. An "intent" or "https" URL
 * aimed at singpassmobile.sg, or at its www host with "qrlogin" in the path, is handled here, and
 * every other URL falls through to the default WebViewClient behaviour. Intent URLs launch
 * whatever app resolves them or load a fallback page. https URLs open in the app whose package the
 * code treats as Singpass when that app is among the handlers; otherwise the QR login page loads
 * inside the WebView.
 */
package com.jalvivio.app.singx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.List;

public class WebViewClientImpl extends WebViewClient
{
    private Activity activity = null;

    public WebViewClientImpl(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Uri uri = Uri.parse(url);

        // Returning true tells the WebView that this client handled the URL and the WebView must
        // not load it itself.
        if (openWithSingpassMobile(uri, view))
            return true;

        return super.shouldOverrideUrlLoading(view, url);
    }

    private boolean openWithSingpassMobile(Uri uri, WebView view)
    {
        // retVal stays false only when the URL does not match the Singpass hosts; every branch
        // inside the match sets it to true.
        boolean retVal = false;
        boolean isSingpassInstalled = false;

        if ((uri.getScheme().equalsIgnoreCase("intent") ||
                (uri.getScheme().equalsIgnoreCase("https")))
                && (("singpassmobile.sg".equalsIgnoreCase(uri.getHost())) || ("www.singpassmobile.sg".equalsIgnoreCase(uri.getHost()) && uri.getPath().contains("qrlogin"))))
        {
            Context context = view.getContext();
            PackageManager packageManager = context.getPackageManager();

            if (uri.getScheme().equalsIgnoreCase("intent"))
            {
                try
                {
                    // Adding BROWSABLE limits resolution to activities that accept links from
                    // browsers. Clearing the component and the selector stops the page from naming
                    // a specific target, so only intent filters decide which app opens it.
                    Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    if (packageManager.resolveActivity(intent, 0) != null)
                    {
                        context.startActivity(intent);
                    }
                    else
                    {
                        // browser_fallback_url is used only when it is an http or https URL;
                        // anything else, or no fallback at all, loads the standard QR login page.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (isWebUrl(fallbackUrl))
                        {
                            view.loadUrl(fallbackUrl);
                        }
                        else
                        {
                            view.loadUrl("https://singpassmobile.sg/qrlogin");
                        }
                    }

                    retVal = true;
                }
                catch (URISyntaxException e)
                {
                    // A malformed intent URL still counts as handled and shows the QR login page.
                    view.loadUrl("https://singpassmobile.sg/qrlogin");
                    retVal = true;
                }
            }
            else
            {
                //determine whether SingPass app is installed
                isSingpassInstalled = false;
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // resolveActivity first confirms that some app can open the link; the list of
                // handlers is then searched for that one package.
                if (packageManager.resolveActivity(intent, 0) != null)
                {
                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                    for (ResolveInfo resInfo: resolveInfoList)
                    {
                        if (resInfo.activityInfo.packageName.equalsIgnoreCase("sg.ndi.sp"))
                        {
                            isSingpassInstalled = true;
                            break;
                        }
                    }

                    if (isSingpassInstalled)
                    {
                        // Pinning the package makes the link open directly in that app rather than
                        // in a chooser.
                        intent.setPackage("sg.ndi.sp");
                        context.startActivity(intent);
                        retVal = true;
                    }
                    else
                    {
                        view.loadUrl("https://singpassmobile.sg/qrlogin");
                        retVal = true;
                    }
                }
                else
                {
                    view.loadUrl("https://singpassmobile.sg/qrlogin");
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    /**
     * Accepts only http and https, in any letter case; a null URL or one without a scheme gives
     * false.
     */
    private static boolean isWebUrl(String url)
    {
        if (url == null)
            return false;
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http"));
    }
}
