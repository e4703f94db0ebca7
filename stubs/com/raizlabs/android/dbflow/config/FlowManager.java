// Stand-in for DBFlow 4's FlowManager: holds the databases set up with init() and the model
// adapters. With no annotation processor here, a model class X is mapped to the hand-kept adapter
// class X_Table and to the first configured database; X_Table's table is made on its first use.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowManager {
    private static final List<DatabaseDefinition> databases = new ArrayList<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    public static synchronized void init(FlowConfig flowConfig) {
        databases.clear();
        adapters.clear();
        for (DatabaseConfig databaseConfig : flowConfig.databaseConfigs) {
            databases.add(new DatabaseDefinition(flowConfig.context, databaseConfig));
        }
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (databases.isEmpty()) {
            throw new IllegalStateException("The database for " + table.getName()
                    + " is not set up: call FlowManager.init first.");
        }
        return databases.get(0);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition database = getDatabaseForTable(modelClass);
            try {
                Class<?> adapterClass = Class.forName(modelClass.getName() + "_Table", true,
                        modelClass.getClassLoader());
                adapter = (ModelAdapter<T>) adapterClass.getConstructor(DatabaseDefinition.class)
                        .newInstance(database);
            } catch (Exception e) {
                throw new IllegalArgumentException("No model adapter " + modelClass.getName() + "_Table", e);
            }
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }
}
