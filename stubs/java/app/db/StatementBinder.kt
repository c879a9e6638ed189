/** SQLDelight's prepared statement, as the binders (RichTextAction kinds 5 and 6) import it. */
package app.db

typealias StatementBinder = app.cash.sqldelight.db.SqlPreparedStatement
