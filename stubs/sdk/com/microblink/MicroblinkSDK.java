// Stand-in for the Microblink SDK, which is not served here: the app only asks it for the application context.
package com.microblink;

import android.content.Context;

import com.jalvivio.app.singx.SingXApp;

public class MicroblinkSDK {
    public static Context getApplicationContext() {
        return SingXApp.getAppContext();
    }
}
