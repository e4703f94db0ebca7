// Stand-in for the Androrm ORM's DatabaseAdapter: opens the app's ORM database (name set with
// setDatabaseName) and makes the tables of the models the app names.
package com.orm.androrm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DatabaseAdapter {
    private static String databaseName;
    private static DatabaseAdapter instance;

    private final DatabaseHelper helper;

    private DatabaseAdapter(Context context, int version) {
        helper = new DatabaseHelper(context.getApplicationContext(), databaseName, version);
    }

    public static void setDatabaseName(String name) {
        databaseName = name;
    }

    /**
     * One adapter for the process, made on the first call with the name set before it.
     */
    public static synchronized DatabaseAdapter getInstance(Context context, int version) {
        if (instance == null) {
            instance = new DatabaseAdapter(context, version);
        }
        return instance;
    }

    /**
     * Must be set before setModels, which opens the database and so runs any upgrade.
     */
    public void setDatabaseUpgradeListener(DatabaseUpgradeListener listener) {
        helper.setDatabaseUpgradeListener(listener);
    }

    /**
     * Makes the table of each model that has none yet.
     */
    public void setModels(List<Class<? extends Model>> models) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Class<? extends Model> model : models) {
            db.execSQL(DatabaseBuilder.getCreationQuery(model));
        }
    }
}
