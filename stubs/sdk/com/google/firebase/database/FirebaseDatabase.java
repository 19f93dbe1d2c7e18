// Stand-in for the Firebase Realtime Database client, which is not served here. The value tree
// is read from the JSON file named by the system property "firebase.database.file" (e.g.
// stubs/firebase-database.json). With no property or no such file the database has no data yet
// and listeners are never called; a file that is not valid JSON calls onCancelled.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
