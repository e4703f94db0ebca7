// Stand-in for DBFlow 4's QueryBuilder: here only its name quoting.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Puts a name in backticks unless it already is: key -> `key`, `key` -> `key`.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
