// Stand-in for DBFlow 4's QueryBuilder: only the name quoting the adapters call (DBFlow is not served).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    public static String quote(String name) {
        return "`" + name.replace(".", "`.`") + "`";
    }

    public static String quoteIfNeeded(String name) {
        return name != null && !name.startsWith("`") ? quote(name) : name;
    }

    public static String stripQuotes(String name) {
        return name != null && name.startsWith("`") && name.endsWith("`") ? name.substring(1, name.length() - 1) : name;
    }
}
