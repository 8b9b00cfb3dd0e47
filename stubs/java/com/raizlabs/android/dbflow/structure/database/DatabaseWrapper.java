// Stand-in for DBFlow 4's DatabaseWrapper over android.database.sqlite.SQLiteDatabase (DBFlow is not served).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * In DBFlow this is an interface, and its rawQuery takes a String[] of selection args rather than
 * a list of objects.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /** Runs a query whose values are bound with their own types (numbers stay numbers). */
    public FlowCursor rawQuery(String query, List<Object> args) {
        return new FlowCursor(database.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            for (int i = 0; i < args.size(); i++) DatabaseStatement.bind(sqLiteQuery, i + 1, args.get(i));
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query, null, null));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
