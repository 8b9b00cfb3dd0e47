/*
 * Declares the database named EffectDatabase at schema version 34. It has seven table adapters and
 * eleven migrations, all keyed to 34, so they form one upgrade batch. Foreign keys, consistency
 * checks and backup are reported off.
 */
package com.raizlabs.android.dbflow.config;

import unnamed.DatabaseDevice_Table;
import unnamed.DbMigrations;
import unnamed.DeviceAdapter;
import unnamed.EffectModelAdapter;
import unnamed.EffectTable;
import unnamed.FavoritesModelAdapter;
import unnamed.GroupAdapter;
import unnamed.GroupEntity;
import unnamed.LightDevice2;
import unnamed.SceneAdapter;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public final class UserEffectDataBaseUserEffectDataBase_Database extends DatabaseDefinition {
  public UserEffectDataBaseUserEffectDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new EffectModelAdapter(this), holder);
    addModelAdapter(new DeviceAdapter(this), holder);
    addModelAdapter(new GroupAdapter(this), holder);
    addModelAdapter(new SceneAdapter(this), holder);
    addModelAdapter(new EffectTable(this), holder);
    addModelAdapter(new FavoritesModelAdapter(this), holder);
    addModelAdapter(new DatabaseDevice_Table(this), holder);
    // Since every migration shares key 34, a file at any lower version runs the whole batch when
    // upgraded. A file from 30 gets the same steps as one from 33. The four column migrations
    // bound to model classes are added before the seven data steps that follow.
    addMigration(34, new DbMigrations.DeviceColumnsMigration(LightDevice2.class));
    addMigration(34, new DbMigrations.UserEffectColumnsMigration(UserLightEffect.class));
    addMigration(34, new DbMigrations.FavoriteColumnsMigration(UserLightFavorites.class));
    addMigration(34, new DbMigrations.GroupColumnsMigration(GroupEntity.class));
    addMigration(34, new DbMigrations.DeviceStyleMigration());
    addMigration(34, new DbMigrations.EffectToFavoriteMigration());
    addMigration(34, new DbMigrations.FavoriteNameDedupMigration());
    addMigration(34, new DbMigrations.GroupNameDedupMigration());
    addMigration(34, new DbMigrations.DeviceSceneMigration());
    addMigration(34, new DbMigrations.FavoriteSceneMigration());
    addMigration(34, new DbMigrations.GroupSceneMigration());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // Returns DbMigrations, the same type whose nested classes supply the migrations registered
    // above.
    return DbMigrations.class;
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
    return "EffectDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // If this dropped below 34, the migrations keyed to 34 would never be reached on upgrade.
    return 34;
  }
}
