// Stand-in for the Firebase Instance ID client, which is not served here: one random token per
// install, kept in the running app's SharedPreferences ("firebase_iid").
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvivio.app.singx.SingXApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token != null) return token;
        Context context = SingXApp.getAppContext();
        if (context == null) return token = UUID.randomUUID().toString();
        SharedPreferences prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
