package data

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.sql.LatestMessagesQuery
import app.cache.sql.LocalQuery
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import db.Database
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local cache opened the way App opens it; a chat and a message go in and come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App itself waits in src/pending
class RepositoryTest {
    @Test
    fun storedChatAndMessageComeBackInTheChatList() {
        System.loadLibrary("sqlcipher")
        val config = SupportSQLiteOpenHelper.Configuration(
            RuntimeEnvironment.getApplication(), "local.db", AndroidSqliteDriver.Callback(Database.Schema), false,
        )
        val driver = AndroidSqliteDriver(SupportOpenHelperFactory(ByteArray(32)).create(config))
        val repo = Repository(Database(driver))
        repo.queries.upsertChat(3, "GROUP", "Друзья", 2, 0, null, 0, 0, 1, null, "", null, 0, 0, "member", 0, 0, 0, 0, 0)
        repo.queries.insertMessage2(70, 3, 7, 5, "c-7", "привет", null, 1_700_000_000_000, null, 0, "", null, null, 0, 0,
            null, null, repo.encodeEntities(emptyList<Any>()))
        repo.queries.raiseLastSeq(7, 3)

        // chatList (LocalQuery kind 1) for me, user 1: title, last text and one unread from user 5.
        val row = LocalQuery(repo.queries, 1L, { Triple(it.getString(2)!!, it.getString(20), it.getLong(25)!!) }, 1)
        assertEquals(Triple("Друзья", "привет", 1L), row.executeAsOne())
        assertEquals(listOf("привет"), LatestMessagesQuery(repo.queries, 3L, 50L, { it.getString(5)!! }).executeAsList())
        assertEquals(mapOf(3L to 7L), repo.cursors())
        assertEquals(7L, repo.chatSeq(3L))
        driver.close()
    }
}
