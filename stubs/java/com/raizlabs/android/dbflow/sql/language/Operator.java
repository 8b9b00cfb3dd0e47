// Stand-in for DBFlow 4's Operator: one column condition whose values are bound parameters (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

/**
 * Each value is written as a ? and added to args, while DBFlow's Operator writes the converted
 * value into the SQL text.
 */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final boolean list;
    private final Collection<?> values;

    public Operator(String column, String operation, boolean list, Collection<?> values) {
        this.column = column;
        this.operation = operation;
        this.list = list;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        if (list) {
            sql.append(" (");
            for (int i = 0; i < values.size(); i++) sql.append(i == 0 ? "?" : ",?");
            sql.append(")");
        } else if (!values.isEmpty()) {
            sql.append("?");
        }
        args.addAll(values);
    }
}
