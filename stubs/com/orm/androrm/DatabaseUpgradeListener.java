// Stand-in for the Androrm ORM's DatabaseUpgradeListener: told when the database file is older
// than the version the app asks for.
package com.orm.androrm;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseUpgradeListener {

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
