// Stand-in for DBFlow 4's FlowManager: loads the generated database holder and finds databases and adapters (DBFlow is not served).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

public class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    /** Loads com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder and opens every database it names. */
    public static synchronized void init(Context context) {
        Transaction.awaitQueued();
        FlowManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (holder == null) {
            try {
                holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
            }
        }
        // DBFlow opens databases at init only when its config sets openDatabasesOnInit, which is
        // off by default; this stub always opens each one here.
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) definition.getWritableDatabase();
    }

    public static synchronized void destroy() {
        Transaction.awaitQueued();
        if (holder != null) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) definition.destroy();
        }
        holder = null;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("FlowManager.init(context) was not called");
        return context;
    }

    private static DatabaseHolder holder() {
        if (holder == null) throw new IllegalStateException("FlowManager.init(context) was not called");
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        // DBFlow throws its own InvalidDBConfiguration for an unknown database or table; this stub
        // throws IllegalArgumentException instead.
        if (definition == null) throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        return definition;
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) throw new IllegalArgumentException("Table " + table.getName() + " is in no database");
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
