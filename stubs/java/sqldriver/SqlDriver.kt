/** The SQLDelight runtime's driver and statement under the names ChatQueries and IdBinder import. */
package sqldriver

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
