package v9;

/**
 * Builds an open helper for the given database configuration.
 */
public interface SqlOpenHelperFactory {
    SqlOpenHelper create(DatabaseConfig databaseConfig);
}
