/*
 * Same pattern for the database named ConfigInfo: one device-config table adapter, one column-add
 * migration keyed to 13, and schema version 13 with foreign keys, consistency checks and backup
 * off.
 */
package com.raizlabs.android.dbflow.config;

import unnamed.ConfigInfoDataBase;
import unnamed.DeviceConfigInfo;
import unnamed.DeviceConfigInfoAdapter;

public final class ConfigInfoDataBaseConfigInfoDataBase_Database extends DatabaseDefinition {
  public ConfigInfoDataBaseConfigInfoDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new DeviceConfigInfoAdapter(this), holder);
    // The key matches getDatabaseVersion, so a file at 12 or below runs this when upgraded to 13,
    // and a file already at 13 does not.
    addMigration(13, new ConfigInfoDataBase.ColumnAddMigration(DeviceConfigInfo.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ConfigInfoDataBase.class;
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
    return "ConfigInfo";
  }

  @Override
  public final int getDatabaseVersion() {
    return 13;
  }
}
