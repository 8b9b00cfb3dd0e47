/*
 * Declares the database named PageStatusDatabase: one table adapter, no migrations, schema version
 * 1.
 */
package com.raizlabs.android.dbflow.config;

import unnamed.PageStatusDatabase;
import unnamed.PageStatusModelAdapter;

public final class PageStatusDatabasePageStatusDatabase_Database extends DatabaseDefinition {
  public PageStatusDatabasePageStatusDatabase_Database(DatabaseHolder holder) {
    // No migration is registered; at version 1 there is no older schema to upgrade from.
    addModelAdapter(new PageStatusModelAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return PageStatusDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "PageStatusDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
