/** SQLDelight's prepared statement under the name SyncedAtBinder's binders import. */
package sql

typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
