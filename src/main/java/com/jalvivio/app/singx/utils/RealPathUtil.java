package com.jalvivio.app.singx.utils;

import android.content.Context;
import android.net.Uri;

import com.jalvivio.app.singx.FilePath;

/**
 * The file system path of a camera or gallery Uri; null when it has none.
 */
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        return FilePath.getPath(context, uri);
    }
}
