// Stand-in for DBFlow 4's Operator: a condition on one column, e.g. `key`=? with its value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    /**
     * columnName quoted; operation "=" or "!=" take a value, "IS NULL" and "IS NOT NULL" take none.
     */
    public Operator(String columnName, String operation, Object value, boolean hasValue) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName);
        if (hasValue) {
            query.append(operation).append("?");
            args.add(String.valueOf(value));
        } else {
            query.append(" ").append(operation);
        }
    }
}
