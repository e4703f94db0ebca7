// Stand-in for DBFlow 4's OperatorGroup: conditions joined with AND, in brackets.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        conditions.add(operator);
        return this;
    }

    /**
     * DBFlow writes condition values straight into the SQL text; this stub adds them to args for
     * binding instead.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append("(");
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        query.append(")");
    }
}
