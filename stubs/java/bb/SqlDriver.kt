/** The SQLDelight runtime's driver, statement and cursor under the names the binders and mappers import. */
package bb

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
typealias SqlCursor = app.cash.sqldelight.db.SqlCursor

typealias j_2 = app.cash.sqldelight.db.SqlDriver

/** execute(identifier, sql, parameters, binders), the parameter count read from the statement's placeholders. */
fun app.cash.sqldelight.db.SqlDriver.c(identifier: Int, sql: String, binders: (SqlStatement) -> Unit) =
    execute(identifier, sql, sql.count { it == '?' }, binders)

/**
 * AndroidSqliteDriver's private open helper and lazy database (app.ui.ActionRunner kinds 3 and 4,
 * the driver's own lambdas, which only the library runs): no public API, plain declarations.
 */
val app.cash.sqldelight.db.SqlDriver.c: v9.SqlOpenHelper? get() = throw UnsupportedOperationException("SQLDelight driver internal")

fun app.cash.sqldelight.db.SqlDriver.n(): v9.SqlDatabase = throw UnsupportedOperationException("SQLDelight driver internal")

/** AndroidSqliteDriver's prepared statement over a compiled one (internal). */
class b_2(val statement: v9.SqlStatement)
