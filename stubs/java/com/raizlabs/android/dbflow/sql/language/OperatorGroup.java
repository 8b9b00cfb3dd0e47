// Stand-in for DBFlow 4's OperatorGroup: conditions joined by AND / OR, in parentheses when nested (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean grouped;

    protected OperatorGroup(boolean grouped) {
        this.grouped = grouped;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    public static OperatorGroup clause(SQLOperator... condition) {
        return clause().andAll(condition);
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        return andAll(Arrays.asList(operators));
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> operators) {
        for (SQLOperator operator : operators) and(operator);
        return this;
    }

    public OperatorGroup orAll(SQLOperator... operators) {
        return orAll(Arrays.asList(operators));
    }

    public OperatorGroup orAll(Collection<? extends SQLOperator> operators) {
        for (SQLOperator operator : operators) or(operator);
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            operators.add(operator);
        }
        return this;
    }

    public int size() {
        return operators.size();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        if (operators.isEmpty()) return;
        boolean parens = grouped && operators.size() > 1;
        if (parens) sql.append("(");
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) sql.append(separators.get(i));
            operators.get(i).appendConditionToQuery(sql, args);
        }
        if (parens) sql.append(")");
    }
}
