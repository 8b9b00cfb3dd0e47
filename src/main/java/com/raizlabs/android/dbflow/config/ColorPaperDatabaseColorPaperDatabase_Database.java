/*
 * Registers DBFlow's one ColorPaper table adapter and a column migration keyed to version 2. It
 * also reports fixed settings for the database named ColorPaperDatabase at schema version 2, with
 * foreign keys, consistency checks and backup all off.
 */
package com.raizlabs.android.dbflow.config;

import unnamed.ColorPaper;
import unnamed.ColorPaperAdapter;
import unnamed.ColorPaperDatabase;

public final class ColorPaperDatabaseColorPaperDatabase_Database extends DatabaseDefinition {
  public ColorPaperDatabaseColorPaperDatabase_Database(DatabaseHolder holder) {
    // The adapter is tied to this definition and entered in the shared holder, so later lookups by
    // ColorPaper's class resolve to this database.
    addModelAdapter(new ColorPaperAdapter(this), holder);
    // Keyed by version 2, so an existing file at version 1 gets this step when upgraded, while a
    // file already at 2 skips it.
    addMigration(2, new ColorPaperDatabase.ColorPaperV2Migration(ColorPaper.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ColorPaperDatabase.class;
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
    return "ColorPaperDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 2;
  }
}
