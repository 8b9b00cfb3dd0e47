// Stand-in for DBFlow 4's FlowCursor: a Cursor with by-name getters that default when the column is absent or NULL (DBFlow is not served).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? null : getString(index);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = present(columnName);
        return index == -1 ? defValue : getString(index);
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    public long getLongOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getLong(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
