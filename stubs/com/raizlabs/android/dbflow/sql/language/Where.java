// Stand-in for DBFlow 4's Where: a whole query, run over android.database.sqlite with its values
// bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    /**
     * The first matching row as a model, or null when none matches.
     */
    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every matching row as a model; an empty list when none matches.
     */
    public List<T> queryList() {
        return query("");
    }

    /**
     * True when at least one row matches.
     */
    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = sql("COUNT(*)", args);
        Cursor cursor = database.rawQuery(sql, args.toArray(new String[args.size()]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        DatabaseWrapper database = FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
        List<String> args = new ArrayList<>();
        String sql = sql(from.select.columns, args) + limit;
        // Android's rawQuery binds every arg as text, whereas DBFlow writes numbers into the SQL
        // unquoted, so comparisons against numeric columns here depend on SQLite's column
        // affinity.
        FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[args.size()]));
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String sql(String columns, List<String> args) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(adapter.getTableName());
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }
}
