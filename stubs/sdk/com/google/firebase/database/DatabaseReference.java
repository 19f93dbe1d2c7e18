// Stand-in for the Firebase Realtime Database reference (see FirebaseDatabase): a path whose
// value is read from the JSON file and handed to listeners on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Reads the file once, posted to the main thread; later changes to the file are never
     * delivered, unlike Firebase, which calls onDataChange again on every change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        String name = System.getProperty("firebase.database.file");
        if (name == null || !new File(name).isFile()) return listener;
        final File file = new File(name);
        new Handler(Looper.getMainLooper()).postAtTime(new Runnable() {
            @Override
            public void run() {
                Object root;
                try {
                    root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(root);
                for (String part : path.split("/")) {
                    if (!part.isEmpty()) snapshot = snapshot.child(part);
                }
                listener.onDataChange(snapshot);
            }
        }, listener, SystemClock.uptimeMillis());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).removeCallbacksAndMessages(listener);
    }
}
