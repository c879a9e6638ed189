/** The tree's SQLite database and open helper under the obfuscated names app.ui.ActionRunner kinds 3 and 4 use: a_2 the database, G getWritableDatabase, m compileStatement. */
package v9

typealias a_2 = SqlDatabase

fun SqlOpenHelper.G(): SqlDatabase = writableDatabase

fun SqlDatabase.m(sql: String): SqlStatement = compileStatement(sql)
