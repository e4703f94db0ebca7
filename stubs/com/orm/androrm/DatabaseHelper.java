// Stand-in for the Androrm ORM's DatabaseHelper: the SQLiteOpenHelper of the ORM's database file.
package com.orm.androrm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private DatabaseUpgradeListener upgradeListener;

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    void setDatabaseUpgradeListener(DatabaseUpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    /**
     * Tables are made by DatabaseAdapter.setModels, for the models the app names.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (upgradeListener != null) {
            upgradeListener.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
