package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for ActiveAndroid, written for this project: opens the app's SQLite database "shop.db"
 * and wraps its transaction calls. Tables are created from the annotations of a Model class the
 * first time that class is used (see {@link TableInfo}).
 */
public final class ActiveAndroid {

    private static final String DATABASE_NAME = "shop.db";

    private static volatile SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /** Opens, or creates, shop.db in the app's database folder. */
    public static synchronized void initialize(Context context) {
        SQLiteDatabase old = database;
        if (old != null && old.isOpen()) {
            old.close();
        }
        TableInfo.reset();
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase db = database;
        if (db == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return db;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
