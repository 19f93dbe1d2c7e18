package com.jalvivio.app.singx;

import android.app.Application;
import android.content.Context;

/**
 * The application object. It keeps the application context in a static field so that classes
 * without a context of their own (SplashScreen, the Retrofit clients) can reach it.
 */
public class SingXApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
