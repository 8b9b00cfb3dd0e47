// Stand-in for DBFlow 4's Property: a table column that makes conditions with bound values (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty<Property<T>> {
    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String toString() {
        return nameAlias.getQuery();
    }

    /**
     * Each value becomes a bound parameter that Operator collects into args, while DBFlow's
     * Property and Operator write values straight into the SQL text.
     */
    private Operator<T> op(String operation, Object value) {
        return new Operator<>(nameAlias.getQuery(), operation, false, Collections.singletonList(value));
    }

    public Operator<T> eq(T value) {
        return op("=", value);
    }

    public Operator<T> is(T value) {
        return op("=", value);
    }

    public Operator<T> notEq(T value) {
        return op("!=", value);
    }

    public Operator<T> isNot(T value) {
        return op("!=", value);
    }

    public Operator<T> greaterThan(T value) {
        return op(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return op(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return op("<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return op("<=", value);
    }

    public Operator<T> like(String value) {
        return op(" LIKE ", value);
    }

    public Operator<T> isNull() {
        return new Operator<>(nameAlias.getQuery(), " IS NULL", false, Collections.emptyList());
    }

    public Operator<T> isNotNull() {
        return new Operator<>(nameAlias.getQuery(), " IS NOT NULL", false, Collections.emptyList());
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        return in(join(firstValue, values));
    }

    public Operator<T> in(Collection<T> values) {
        return new Operator<>(nameAlias.getQuery(), " IN", true, values);
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        return notIn(join(firstValue, values));
    }

    public Operator<T> notIn(Collection<T> values) {
        return new Operator<>(nameAlias.getQuery(), " NOT IN", true, values);
    }

    private static <T> List<T> join(T first, T[] rest) {
        List<T> all = new ArrayList<>(Collections.singletonList(first));
        all.addAll(Arrays.asList(rest));
        return all;
    }
}
