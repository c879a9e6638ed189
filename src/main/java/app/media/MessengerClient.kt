/**
 * The view model under the name androidx.lifecycle.p0_2's own kinds (14 to 23) give it, and the
 * API calls those hand-written state machines make with their own continuation.
 */
package app.media

import app.api.ApiClient
import dev.messenger.core.BotInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer
import okhttp3.RequestBody

typealias MessengerClient = MainViewModel

/** A bot's id: the bot's own user id (BotInfo names it userId). */
val BotInfo.id: Long get() = userId

/** ApiClient.execute under the name the state machines call, with their continuation. */
fun <T> ApiClient.request(
    method: String, path: String, jsonBody: String?, serializer: KSerializer<T>, body: RequestBody?,
    continuation: Continuation<Any?>,
): Any? = suspend { execute(method, path, jsonBody, serializer, body) }.startCoroutineUninterceptedOrReturn(continuation)

/** ApiClient.addMembers with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun ApiClient.addMembers(chatId: Long, userIds: List<*>, continuation: Continuation<Any?>): Any? =
    suspend { addMembers(chatId, userIds as List<Long>) }.startCoroutineUninterceptedOrReturn(continuation)

/** ApiClient.setAdmin with the caller's continuation. */
fun ApiClient.setAdmin(chatId: Long, userId: Long, isAdmin: Boolean, continuation: Continuation<Any?>): Any? =
    suspend { setAdmin(chatId, userId, isAdmin) }.startCoroutineUninterceptedOrReturn(continuation)

/** ApiClient.deleteBot with the caller's continuation. */
fun ApiClient.deleteBot(botId: Long, continuation: Continuation<Any?>): Any? =
    suspend { deleteBot(botId) }.startCoroutineUninterceptedOrReturn(continuation)

/** MainViewModel.uploadChatPhoto with the caller's continuation. */
fun MainViewModel.uploadChatPhoto(chatId: Long, bytes: ByteArray, continuation: Continuation<Any?>): Any? =
    suspend { uploadChatPhoto(chatId, bytes) }.startCoroutineUninterceptedOrReturn(continuation)

/** MainViewModel.subscribe with the caller's continuation. */
fun MainViewModel.subscribe(chatId: Long, continuation: Continuation<Any?>): Any? =
    suspend { subscribe(chatId) }.startCoroutineUninterceptedOrReturn(continuation)

/** MainViewModel.submitText with the caller's continuation. */
fun MainViewModel.submitText(text: String, continuation: Continuation<Any?>): Any? =
    suspend { submitText(text) }.startCoroutineUninterceptedOrReturn(continuation)
