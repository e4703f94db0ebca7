/*
 * Initializes DBFlow with a single database config that binds AppDatabase to the given file name;
 * it must run before CacheManager queries anything.
 */
package com.pelsarex.lib;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class DBManager {

    public static void init(Context context, String dbName) {
        // The application context is used so that a passed Activity is not kept alive by DBFlow.
        FlowManager.init(FlowConfig.builder(context.getApplicationContext())
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).databaseName(dbName).build()).build());
    }
}
