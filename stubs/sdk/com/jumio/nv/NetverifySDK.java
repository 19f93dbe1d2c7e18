// Stand-in for the Jumio Netverify identity-verification SDK, which is not served here: keeps its
// settings and starts NetverifyActivity, which reports a successful scan at once.
package com.jumio.nv;

import android.app.Activity;
import android.content.Intent;

import com.jumio.MobileSDK;
import com.jumio.core.enums.JumioDataCenter;
import com.jumio.core.exceptions.MissingPermissionException;
import com.jumio.core.exceptions.PlatformNotSupportedException;

public class NetverifySDK extends MobileSDK {
    public static final int REQUEST_CODE = 200;

    private final Activity activity;
    final String apiToken, apiSecret;
    final JumioDataCenter dataCenter;
    boolean enableVerification, enableIdentityVerification;
    String customerInternalReference, userReference;
    int customTheme;

    private NetverifySDK(Activity activity, String apiToken, String apiSecret, JumioDataCenter dataCenter) {
        this.activity = activity;
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
        this.dataCenter = dataCenter;
    }

    /**
     * These are fixed answers: every device counts as supported and none as rooted.
     */
    public static boolean isSupportedPlatform(Activity activity) {
        return true;
    }

    public static boolean isRooted(Activity activity) {
        return false;
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, JumioDataCenter dataCenter)
            throws PlatformNotSupportedException {
        return new NetverifySDK(activity, apiToken, apiSecret, dataCenter);
    }

    public void setEnableVerification(boolean enable) {
        enableVerification = enable;
    }

    public void setEnableIdentityVerification(boolean enable) {
        enableIdentityVerification = enable;
    }

    public void setCustomerInternalReference(String reference) {
        customerInternalReference = reference;
    }

    public void setUserReference(String reference) {
        userReference = reference;
    }

    public void setCustomTheme(int themeRes) {
        customTheme = themeRes;
    }

    /**
     * The stored settings are not put in the intent, so the scan screen never sees them.
     */
    public Intent getIntent() throws MissingPermissionException {
        if (!hasAllRequiredPermissions(activity)) throw new MissingPermissionException("Missing camera permission");
        return new Intent(activity, NetverifyActivity.class);
    }

    public void destroy() {
    }
}
