/** The SQLDelight runtime's driver, statement and cursor under the names the binders and mappers import. */
package bb

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
typealias SqlCursor = app.cash.sqldelight.db.SqlCursor
