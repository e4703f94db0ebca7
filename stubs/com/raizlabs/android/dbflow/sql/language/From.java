// Stand-in for DBFlow 4's From: the FROM part of a query (one model's table).
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * The conditions are joined with AND.
     */
    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
