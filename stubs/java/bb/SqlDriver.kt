/** The SQLDelight runtime's driver, statement and cursor under the names the binders and mappers import. */
package bb

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
typealias SqlCursor = app.cash.sqldelight.db.SqlCursor

typealias j_2 = app.cash.sqldelight.db.SqlDriver

/** execute(identifier, sql, parameters, binders), the parameter count read from the statement's placeholders. */
fun app.cash.sqldelight.db.SqlDriver.c(identifier: Int, sql: String, binders: (SqlStatement) -> Unit) =
    execute(identifier, sql, sql.count { it == '?' }, binders)
