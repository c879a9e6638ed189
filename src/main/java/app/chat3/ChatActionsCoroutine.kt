package app.chat3

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ui.statPeriods
import app.chatlist.ApiException
import app.media.MainViewModel
import app.media.Upload
import dev.messenger.core.BoostState
import dev.messenger.core.ChannelStats
import dev.messenger.core.Media
import dev.messenger.core.User
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ChatActionsCoroutine() : suspend (CoroutineScope) -> Unit {

    /**
     * Ставит загрузку в очередь, загружает файл через [upload] и отправляет сообщение с полученным медиа.
     * При ошибке API или чтения файла показывает ошибку; в любом случае убирает загрузку из очереди.
     */
    suspend fun uploadAndSend(
        vm: MainViewModel,
        pending: Upload,
        upload: suspend (onProgress: (Float) -> Unit) -> Media,
        chatId: Long,
        text: String,
        replyToId: Long?,
    ) {
        // The entry goes in before the upload starts, so the finally block always has one to
        // remove.
        vm.uploads.value = vm.uploads.value + pending
        try {
            val media = upload { progress -> vm.setUploadProgress(pending, progress) }
            vm.services.messages().sendMessage(chatId, text.trim(), replyToId, media, pending.clientId)
            // Keeps the upload entry in the queue for 300 ms after the send returns, before the
            // finally block removes it.
            delay(300)
        } catch (e: ApiException) {
            vm.showSnack(e.message)
        } catch (e: IOException) {
            Log.w("upload", "upload failed", e)
            vm.showSnack("Не удалось прочитать файл")
        } finally {
            // Removal is by id, not by instance. It runs after success, after a handled error, and
            // on cancellation.
            vm.uploads.value = vm.uploads.value.filter { it.clientId != pending.clientId }
        }
    }

    /**
     * Бустит чат. При успехе сохраняет новое состояние, вызывает [onBoosted] и увеличивает счётчик;
     * флаг [inProgress] сбрасывается всегда.
     */
    suspend fun boostChat(
        vm: MainViewModel,
        chatId: Long,
        onBoosted: () -> Unit,
        boostState: MutableState<BoostState?>,
        boostCount: MutableIntState,
        inProgress: MutableState<Boolean>,
    ) {
        val state = vm.boostChat(chatId)
        if (state != null) {
            boostState.value = state
            onBoosted()
            boostCount.intValue++
        }
        // A null state changes nothing but this flag.
        inProgress.value = false
    }

    /**
     * Отправляет текст боту чата и показывает тост с результатом.
     */
    suspend fun sendToBot(vm: MainViewModel, chatId: Long, text: String, context: Context, onSent: () -> Unit) {
        // runCatching catches every Throwable, so any failure, not only an API error, ends in the
        // failure toast.
        runCatching { vm.services.api().sendToBot(chatId, text) }
            .onSuccess {
                Toast.makeText(context, "Отправлено боту", Toast.LENGTH_SHORT).show()
                onSent()
            }
            .onFailure { e ->
                Toast.makeText(context, e.message ?: "Не отправилось", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Загружает статистику канала за выбранный период; при ошибке API кладёт её текст в [error].
     */
    suspend fun loadChannelStats(
        vm: MainViewModel,
        chatId: Long,
        error: MutableState<String?>,
        periodIndex: MutableIntState,
        stats: MutableState<ChannelStats?>,
    ) {
        // Clears the last error first. Earlier stats stay in place if this request fails.
        error.value = null
        try {
            // periodIndex must be a valid index into statPeriods. Out of range throws outside the
            // ApiException catch.
            val days = statPeriods[periodIndex.intValue]
            val result = vm.services.api().request(
                "GET",
                "/chats/$chatId/stats?days=$days",
                null,
                ChannelStats.serializer(),
                null,
            )
            stats.value = result
        } catch (e: ApiException) {
            error.value = e.message
        }
    }

    /**
     * Ищет пользователя по строке запроса и добавляет его в списки получателей (кроме [ownId]),
     * затем очищает запрос. При ошибке API кладёт её текст в [error].
     */
    suspend fun addRecipient(
        vm: MainViewModel,
        ownId: Long,
        recipients: SnapshotStateList<User>,
        recipientIds: SnapshotStateList<Long>,
        query: MutableState<String>,
        error: MutableState<String?>,
    ) {
        try {
            val candidate = vm.services.api().findUser(query.value)
            // The query is cleared even when the user found is the caller.
            if (candidate.id != ownId) {
                // Each list is checked for duplicates on its own, so an id missing from only one
                // list is added to that one.
                if (recipients.none { user -> user.id == candidate.id }) {
                    recipients.add(candidate)
                }
                if (!recipientIds.contains(candidate.id)) {
                    recipientIds.add(candidate.id)
                }
            }
            query.value = ""
        } catch (e: ApiException) {
            error.value = if (e.errorCode == 404) "Никого не нашли" else e.message
        }
    }

    // The boost click's coroutine, as CoroutineLaunchAction kind 0 launches it
    private var boost: (suspend () -> Unit)? = null

    /**
     * Kind 3, which the "Поднять" click (CoroutineLaunchAction kind 0) launches: [boostChat] with
     * these arguments. The other kinds are run as the member functions above.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        vm: MainViewModel,
        chatId: Long,
        onBoosted: () -> Unit,
        boostState: MutableState<BoostState?>,
        boostCount: MutableIntState,
        inProgress: MutableState<Boolean>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this() {
        boost = { boostChat(vm, chatId, onBoosted, boostState, boostCount, inProgress) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        boost?.invoke()
    }
}
