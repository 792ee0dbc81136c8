/*
 * Holds the app's single AppDatabase. BaseApplication calls init(app) once in the main process;
 * everything else reaches the database through getInstance().getAppDatabase().
 */
package com.zenrelor.common.db;

import android.content.Context;

import androidx.room.Room;

public final class DBHelper {

    private static final String DATABASE_NAME = "app_database.db";

    private static volatile DBHelper sInstance;

    private final AppDatabase appDatabase;

    private DBHelper(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    /** Opens the database once; later calls keep the first instance. */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (DBHelper.class) {
                if (sInstance == null) {
                    sInstance = new DBHelper(context);
                }
            }
        }
    }

    public static DBHelper getInstance() {
        DBHelper helper = sInstance;
        if (helper == null) {
            throw new IllegalStateException("DBHelper.init(context) has not been called");
        }
        return helper;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
