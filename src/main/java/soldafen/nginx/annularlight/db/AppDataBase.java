package soldafen.nginx.annularlight.db;

/**
 * The database the SoldafenScene table names: "EffectDatabase", whose definition
 * (UserEffectDataBaseUserEffectDataBase_Database) is keyed by DbMigrations.
 */
public class AppDataBase {
}
