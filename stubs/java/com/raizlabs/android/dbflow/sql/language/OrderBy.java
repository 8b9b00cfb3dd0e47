// Stand-in for DBFlow 4's OrderBy (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {
    private final String term;
    private boolean ascending = true;
    private final boolean raw;

    private OrderBy(String term, boolean raw) {
        this.term = term;
        this.raw = raw;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property.getNameAlias().getQuery(), false);
    }

    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString, true);
    }

    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public String getQuery() {
        return raw ? term : term + (ascending ? " ASC" : " DESC");
    }
}
