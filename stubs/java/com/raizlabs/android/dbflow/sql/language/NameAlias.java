// Stand-in for DBFlow 4's NameAlias: a column name, plain or quoted (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = QueryBuilder.stripQuotes(name);
    }

    public String name() {
        return name;
    }

    public String getQuery() {
        return QueryBuilder.quote(name);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
