/*
 * Runs one of five actions picked by the integer `$chatId`, casting the captured `$engine` and
 * `$sessionId` differently in each branch. Selector 0 binds a string and a long to a statement,
 * and 1 deletes a chat along with its pinned, draft, pending and message rows. Selector 2 tests
 * cache entries, 3 starts a draft task on the IO dispatcher, and any other value pushes a combined
 * time into a ChatStateHolder. The casts are unchecked, so each selector must get matching
 * captured and argument types, or a ClassCastException follows.
 */
package app.cache.sql

import androidx.lifecycle.viewModelScope
import bb.SqlDriver
import bb.SqlStatement
import f5.TimeProvider
import hh.CachedEntry
import ii.CoroutineDispatchers
import ii.launch
import app.ui2.SubjectDownloadState
import app.media.DraftMessageTask
import app.media.MainViewModel
import y1.ChatStateHolder

public class ChatDeleteAction(
    private val `$engine`: Any,
    private val `$sessionId`: Long,
    private val `$chatId`: Int,
) : Function1<Any?, Any> {
    public operator override fun invoke(p1: Any?): Any {
        val value = Unit
        val `$engine` = this.`$engine`
        val drivers = this.`$sessionId`
        val chatId = this.`$chatId`
        when (chatId) {
            0 -> {
                val statement = p1 as SqlStatement
                statement.bindString(0, `$engine` as String)
                statement.bindLong(1, drivers)
                return value
            }
            1 -> {
                // Rows keyed by chat_id are removed first, and the chat row itself is deleted last
                // with the same id.
                `$engine` as ChatQueries
                (`$engine`.sqlDriver as SqlDriver).execute(-60707918, "DELETE FROM pinned WHERE chat_id = ?", 1) {
                    bindLong(0, drivers)
                }
                val driver = `$engine`.sqlDriver as SqlDriver
                driver.execute(-60707917, "DELETE FROM draft WHERE chat_id = ?", 1) {
                    bindLong(0, drivers)
                }
                driver.execute(-60707916, "DELETE FROM pending WHERE chat_id = ?", 1) {
                    bindLong(0, drivers)
                }
                driver.execute(-60707915, "DELETE FROM message WHERE chat_id = ?", 1) {
                    bindLong(0, drivers)
                }
                return driver.execute(-60707914, "DELETE FROM chat WHERE id = ?", 1) {
                    bindLong(0, drivers)
                }
            }
            2 -> {
                // Example: with `$sessionId` 10000, an entry whose second is 6999 gives 3001 and
                // matches. One at 7000 gives exactly 3000 and matches only if its key is in the
                // set.
                val keys = `$engine` as HashSet<*>
                val (key, entry) = p1 as Map.Entry<String, CachedEntry>
                // True for keys in the set and for entries more than 3000 behind the stored time
                return keys.contains(key) || drivers - (entry.second as Number).toLong() > 3000L
            }
            3 -> {
                val viewModel = `$engine` as MainViewModel
                val text = p1 as String
                // launch returns at once, so invoke yields Unit before the task has run.
                viewModel.viewModelScope.launch(
                    CoroutineDispatchers.IO,
                    block = DraftMessageTask(viewModel, drivers, text, null, 0),
                )
                return value
            }
            else -> {
                val holder = `$engine` as ChatStateHolder
                val combined = TimeProvider.combine(((p1 as SubjectDownloadState).current() as TimeProvider).value, drivers)
                holder.update(combined)
                // refresh runs only after update has stored the combined value.
                holder.refresh.invoke()
                return value
            }
        }
    }
}
