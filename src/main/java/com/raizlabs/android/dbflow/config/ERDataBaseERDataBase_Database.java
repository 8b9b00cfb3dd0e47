/*
 * Declares the database named ERInfo at schema version 3. It has five table adapters and five
 * migrations, one keyed to version 3 and four keyed to version 2. Foreign keys, consistency checks
 * and backup are all reported off.
 */
package com.raizlabs.android.dbflow.config;

import soldafen.nginx.annularlight.entity.ABParam_Table;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.ManualParam_Table;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

import unnamed.ERInfoDatabase;
import unnamed.PageStatusAdapter;

public final class ERDataBaseERDataBase_Database extends DatabaseDefinition {
  public ERDataBaseERDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new ABParam_Table(this), holder);
    addModelAdapter(new PageStatusAdapter(this), holder);
    addModelAdapter(new ManualParam_Table(this), holder);
    addModelAdapter(new RealtimeParam_Table(this), holder);
    addModelAdapter(new TimelapseParam_Table(this), holder);
    // Migrations are grouped by version number rather than by registration order. Upgrading from 1
    // to 3 runs the four version-2 entries before this version-3 one, even though it is added
    // first; upgrading from 2 to 3 runs only this one.
    addMigration(3, new ERInfoDatabase.ERV3ManualMigration(ManualParam.class));
    addMigration(2, new ERInfoDatabase.ERV2RealtimeMigration(RealtimeParam.class));
    // This entry and ERV2ResetMigration are built without a model class, unlike the other
    // version-2 entries.
    addMigration(2, new ERInfoDatabase.ERV2PlainMigration());
    addMigration(2, new ERInfoDatabase.ERV2TimelapseMigration(TimelapseParam.class));
    addMigration(2, new ERInfoDatabase.ERV2ResetMigration());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ERInfoDatabase.class;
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
    return "ERInfo";
  }

  @Override
  public final int getDatabaseVersion() {
    return 3;
  }
}
