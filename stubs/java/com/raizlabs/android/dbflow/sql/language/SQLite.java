// Stand-in for DBFlow 4's SQLite query entry point (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    public static Select select(IProperty... properties) {
        return new Select(columns(properties));
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(properties.length == 0 ? "COUNT(*)" : "COUNT(" + columns(properties) + ")");
    }

    /**
     * This returns a From, while DBFlow's update returns an Update<T>.
     */
    public static <T> From<T> update(Class<T> table) {
        return new From<>(From.Kind.UPDATE, table, null);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(From.Kind.DELETE, table, null);
    }

    private static String columns(IProperty[] properties) {
        if (properties.length == 0) return "*";
        StringBuilder sb = new StringBuilder();
        for (IProperty property : properties) {
            if (sb.length() > 0) sb.append(",");
            sb.append(property.getNameAlias().getQuery());
        }
        return sb.toString();
    }
}
