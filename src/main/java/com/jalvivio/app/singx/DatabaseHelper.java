/*
 * One table holds the primaryKey of each notification marked read. insertNotification adds keys,
 * getReadNotification lists them, and getFinalCount compares a fetched notification list with them
 * to count the unread ones.
 */
package com.jalvivio.app.singx;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvivio.app.singx.Models.ModelNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Local database of the notifications the customer has already read, by their primaryKey.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_READ = "read_notification";
    private static final String COLUMN_PRIMARY_KEY = "primary_key";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring the key column PRIMARY KEY is what makes a second insert of the same key a
        // conflict, which insertNotification then ignores.
        db.execSQL("CREATE TABLE " + TABLE_READ + " (" + COLUMN_PRIMARY_KEY + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table and every read mark with it, so all
        // notifications count as unread again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_READ);
        onCreate(db);
    }

    // A notification already marked as read is kept once.
    public void insertNotification(String primaryKey) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PRIMARY_KEY, primaryKey);
        getWritableDatabase().insertWithOnConflict(TABLE_READ, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public List<String> getReadNotification() {
        List<String> primaryKeys = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_READ, new String[]{COLUMN_PRIMARY_KEY}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            primaryKeys.add(cursor.getString(0));
        }
        cursor.close();
        return primaryKeys;
    }

    // The number of the given notifications that are not read yet.
    public Integer getFinalCount(ArrayList<ModelNotification> notifications) {
        List<String> read = getReadNotification();
        int count = 0;
        for (ModelNotification notification : notifications) {
            // Each key is looked up in the read list by equals, with one linear scan per
            // notification. Example: five notifications with two of their keys stored give 3. An
            // empty list gives 0, and a notification listed twice counts twice.
            if (!read.contains(notification.get(ModelNotification.PRIMARY_KEY))) {
                count++;
            }
        }
        return count;
    }
}
