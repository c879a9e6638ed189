/** Room's database and query under the names the WorkManager DAO body uses. */
package roomdb

import androidx.room.RoomDatabase

typealias RoomDb = RoomDatabase
typealias RoomQuery = androidx.room.RoomSQLiteQuery

/** The shortened name of Room's check that no suspending transaction is open on this thread. */
fun RoomDatabase.assertNotSuspended() = assertNotSuspendingTransaction()
