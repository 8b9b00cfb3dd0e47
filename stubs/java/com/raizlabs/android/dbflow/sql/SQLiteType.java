// Stand-in for DBFlow 4's SQLiteType (DBFlow is not served).
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
