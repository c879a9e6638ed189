/** androidx.sqlite's SupportSQLiteOpenHelper.Callback under the made-up name app.db.Callback (DatabaseConfig is its helper's Configuration). */
package app.db

typealias Callback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
