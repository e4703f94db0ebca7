// Stand-in for DBFlow 4's Property: a typed column of a model's table, which makes conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    /**
     * column = value (IS NULL for null).
     */
    public Operator<T> eq(T value) {
        if (value == null) {
            return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), "IS NULL", null, false);
        }
        return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), "=", value, true);
    }

    /**
     * column != value (IS NOT NULL for null).
     */
    public Operator<T> notEq(T value) {
        if (value == null) {
            return isNotNull();
        }
        return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), "!=", value, true);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), "IS NOT NULL", null, false);
    }
}
