/*
 * Single-method factory building a SupportSQLiteOpenHelper from its Configuration.
 */
package v9;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface SqlOpenHelperFactory {
    SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration databaseConfig);
}
