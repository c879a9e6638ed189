package app.chat

import app.api.ApiClient
import app.cache.sql.ChatQueries
import app.cache.sql.LocalQuery
import app.cash.sqldelight.Query
import data.Repository
import dev.messenger.app.App
import dev.messenger.core.Message
import kotlinx.serialization.KSerializer
import okhttp3.RequestBody

// The names ChatMessagesLoader reads the app's cache and api by, joined to the members that hold them.

/** [App.repo] under the loader's name. */
val App.repository: Repository get() = repo

/** [Repository.queries] under the loader's name. */
val Repository.chatQueries: ChatQueries get() = queries

/** Stores a fetched page of history ([Repository.store]). */
fun Repository.saveMessages(messages: List<Message>) = store(messages)

/** The row of minSeq: the lowest stored seq of a chat, null when none is stored. */
class OldestMessageTimestamp(val value: Long?)

/** minSeq (LocalQuery kind 4): the oldest stored message seq, the `before` of the next older page. */
fun ChatQueries.oldestMessageTimestamp(chatId: Long): Query<OldestMessageTimestamp> =
    LocalQuery(this, chatId, { OldestMessageTimestamp(it.getLong(0)) }, 4)

fun <T : Any> Query<T>.executeQuery(): T? = executeAsOneOrNull()

/** [ApiClient.execute] under the loader's name and argument names. */
suspend fun <T> ApiClient.sendRequest(method: String, endpoint: String, body: String?, serializer: KSerializer<T>, headers: RequestBody?): T =
    execute(method, endpoint, body, serializer, headers)
