// Stand-in for the Jumio mobile SDK base, which is not served here: the only permission it needs is CAMERA.
package com.jumio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class MobileSDK {
    public static boolean hasAllRequiredPermissions(Activity activity) {
        return getMissingPermissions(activity).length == 0;
    }

    public static String[] getMissingPermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return new String[0];
        }
        return new String[]{Manifest.permission.CAMERA};
    }
}
