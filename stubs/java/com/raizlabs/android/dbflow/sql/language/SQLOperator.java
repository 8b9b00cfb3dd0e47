// Stand-in for DBFlow 4's SQLOperator: a condition that writes its SQL and collects its bound values (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
