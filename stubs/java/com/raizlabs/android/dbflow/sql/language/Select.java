// Stand-in for DBFlow 4's Select (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(From.Kind.SELECT, table, columns);
    }
}
