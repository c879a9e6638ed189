/** Stand-in for sqlcipher-android's factory on the JVM host, whose native library exists only for Android ABIs: hands on to the framework SQLite (Robolectric's), the password unused. */
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(password: ByteArray) : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
