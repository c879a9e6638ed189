/** The SQLDelight runtime's result of an execute (rows changed) under the names ChatQueries imports. */
package sqlresult

typealias QueryResult = app.cash.sqldelight.db.QueryResult<Long>
typealias ExecuteResult = app.cash.sqldelight.db.QueryResult<Long>
