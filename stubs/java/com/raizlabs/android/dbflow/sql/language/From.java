// Stand-in for DBFlow 4's From / Where / Set chain: builds one SELECT, UPDATE or DELETE with bound values and runs it (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    enum Kind { SELECT, UPDATE, DELETE }

    private final Kind kind;
    private final Class<T> table;
    private final String columns;
    private final List<SQLOperator> sets = new ArrayList<>();
    private final OperatorGroup where = OperatorGroup.nonGroupingClause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    From(Kind kind, Class<T> table, String columns) {
        this.kind = kind;
        this.table = table;
        this.columns = columns;
    }

    public From<T> set(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) sets.add(condition);
        return this;
    }

    /**
     * DBFlow's where returns a separate Where object; this stub keeps one From that carries every
     * clause.
     */
    public From<T> where(SQLOperator... conditions) {
        where.andAll(conditions);
        return this;
    }

    public From<T> and(SQLOperator condition) {
        where.and(condition);
        return this;
    }

    public From<T> or(SQLOperator condition) {
        where.or(condition);
        return this;
    }

    public From<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) groupBy.add(property.getNameAlias().getQuery());
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getNameAlias().getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public From<T> orderBy(OrderBy order) {
        orderBy.add(order.getQuery());
        return this;
    }

    public From<T> limit(int count) {
        limit = count;
        return this;
    }

    public From<T> offset(int count) {
        offset = count;
        return this;
    }

    /**
     * Condition values are gathered into args and bound later, whereas DBFlow's getQuery takes no
     * arguments and writes the values into the SQL text itself.
     */
    public String getQuery(List<Object> args) {
        String tableName = FlowManager.getTableName(table);
        StringBuilder sql = new StringBuilder();
        if (kind == Kind.SELECT) {
            sql.append("SELECT ").append(columns).append(" FROM ").append(tableName);
        } else if (kind == Kind.DELETE) {
            sql.append("DELETE FROM ").append(tableName);
        } else {
            sql.append("UPDATE ").append(tableName).append(" SET ");
            for (int i = 0; i < sets.size(); i++) {
                if (i > 0) sql.append(",");
                sets.get(i).appendConditionToQuery(sql, args);
            }
        }
        if (where.size() > 0) {
            sql.append(" WHERE ");
            where.appendConditionToQuery(sql, args);
        }
        if (!groupBy.isEmpty()) sql.append(" GROUP BY ").append(String.join(",", groupBy));
        if (!orderBy.isEmpty()) sql.append(" ORDER BY ").append(String.join(",", orderBy));
        if (limit >= 0) sql.append(" LIMIT ").append(limit);
        if (offset >= 0) sql.append(" OFFSET ").append(offset);
        return sql.toString();
    }

    private DatabaseWrapper writable() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        return wrapper.rawQuery(sql, args);
    }

    public List<T> queryList() {
        return queryList(writable());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(wrapper)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public T querySingle() {
        return querySingle(writable());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        limit(1);
        List<T> models = queryList(wrapper);
        return models.isEmpty() ? null : models.get(0);
    }

    public long count() {
        return count(writable());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        if (!sql.startsWith("SELECT COUNT(")) sql = "SELECT COUNT(*) FROM (" + sql + ")";
        try (FlowCursor cursor = wrapper.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        executeUpdateDelete(writable());
    }

    public void execute(DatabaseWrapper wrapper) {
        executeUpdateDelete(wrapper);
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(writable());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        try {
            for (int i = 0; i < args.size(); i++) statement.bindObject(i + 1, args.get(i));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
