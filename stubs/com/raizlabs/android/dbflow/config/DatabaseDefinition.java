// Stand-in for DBFlow 4's DatabaseDefinition: one SQLite database file, opened over
// android.database.sqlite. Its version is the database class's static VERSION field (1 if none).
// Tables are made by FlowManager when a model's adapter is first used.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.Field;

public class DatabaseDefinition {
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    DatabaseDefinition(Context context, DatabaseConfig config) {
        String name = config.databaseName != null ? config.databaseName : config.databaseClass.getSimpleName();
        helper = new SQLiteOpenHelper(context, name + ".db", null, version(config.databaseClass)) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    private static int version(Class<?> databaseClass) {
        try {
            Field field = databaseClass.getDeclaredField("VERSION");
            field.setAccessible(true);
            return field.getInt(null);
        } catch (Exception e) {
            return 1;
        }
    }
}
