// Stand-in for DBFlow 4's DatabaseHolder: the generated holder registers each database definition and its tables here (DBFlow is not served).
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {
    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();
    protected final Map<Class<?>, DatabaseDefinition> databaseClassLookupMap = new HashMap<>();
    protected final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    protected void putDatabase(DatabaseDefinition definition) {
        databaseDefinitionMap.put(definition.getAssociatedDatabaseClassFile(), definition);
        databaseDefinitions.add(definition);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition definition) {
        databaseClassLookupMap.put(table, definition);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseDefinitionMap.get(databaseClass);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseClassLookupMap.get(table);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }
}
