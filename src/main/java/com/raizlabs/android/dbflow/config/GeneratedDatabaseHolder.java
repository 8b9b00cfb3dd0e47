/*
 * Registers five database definitions with DBFlow's holder when it is constructed, passing each
 * one this holder so that definition and holder are linked at creation; FlowManager.init in
 * App.initDatabases is what causes the construction.
 */
package com.raizlabs.android.dbflow.config;

/**
 * The holder DBFlow's annotation processor generates: FlowManager.init loads it by name and it
 * registers the database definitions.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // All five registrations happen in this one constructor, so every database is known as soon as
    // the holder exists.
    putDatabase(new ColorPaperDatabaseColorPaperDatabase_Database(this));
    putDatabase(new ConfigInfoDataBaseConfigInfoDataBase_Database(this));
    putDatabase(new ERDataBaseERDataBase_Database(this));
    putDatabase(new PageStatusDatabasePageStatusDatabase_Database(this));
    putDatabase(new UserEffectDataBaseUserEffectDataBase_Database(this));
  }
}
