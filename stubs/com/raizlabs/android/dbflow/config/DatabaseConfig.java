// Stand-in for DBFlow 4's DatabaseConfig: names the database class and its file.
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {
    final Class<?> databaseClass;
    final String databaseName;

    DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static final class Builder {
        final Class<?> databaseClass;
        String databaseName;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        /**
         * The file name without extension; ".db" is added. Defaults to the database class's
         * simple name.
         */
        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
