package unnamed;

/**
 * Holder of the "PageStatusDatabase" database (version 1): its definition is
 * PageStatusDatabasePageStatusDatabase_Database.
 */
public class PageStatusDatabase {
}
