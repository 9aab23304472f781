package app.dao;

/**
 * The key under which AppDB_Impl registers the type converters of the migration specs
 * (AppDatabaseMigrations).
 */
public interface DatabaseMigrationSpecs {
}
