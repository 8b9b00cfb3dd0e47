// Stand-in for DBFlow 4's AutoIncrementModelSaver: inserts with the model's id when it has one, else lets SQLite assign it (DBFlow is not served).
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        boolean hasId = adapter.hasAutoIncrement(model);
        adapter.saveForeignKeys(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(hasId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
        try {
            if (hasId) adapter.bindToStatement(statement, model);
            else adapter.bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            // Unlike DBFlow, no model-change notification is sent after a successful insert.
            if (id > -1) adapter.updateAutoIncrement(model, id);
            return id;
        } finally {
            statement.close();
        }
    }
}
