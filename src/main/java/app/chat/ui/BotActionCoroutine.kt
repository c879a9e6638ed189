/*
 * Runs bot, member and sticker actions as suspend functions. Each calls the client API or does
 * file work on Dispatchers.IO, then reports through a callback, a Toast or an error state, and
 * clears its busy flag when the work ends. ActionLambdaCoroutine and BotActionCoroutine hold one
 * of these calls as a body, built from their constructor arguments. They run that body when
 * invoked and ignore the CoroutineScope they are given, so the work runs in whatever coroutine
 * invokes them.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.CreateBotRequest
import dev.messenger.core.StickerPack
import dev.messenger.core.User
import dev.messenger.core.canBeAdmin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MainViewModel
import app.chatlist.ApiException

/**
 * Name and username are trimmed, but the template is sent as entered. Only an ApiException is
 * turned into an error message. Any other exception propagates, although the finally block still
 * clears busyState.
 */
internal suspend fun createBotAction(vm: MainViewModel, onResult: (BotInfo) -> Unit, nameState: MutableState<String>, usernameState: MutableState<String>, templateState: MutableState<String>, errorState: MutableState<String?>, busyState: MutableState<Boolean>) {
    try {
        bots.BotCatalog.templates
        val name = nameState.value.trim()
        val username = usernameState.value.trim()
        val template = templateState.value
        val request = CreateBotRequest(name, username, template)
        // onResult runs only after the server returns the created BotInfo, so a failed request
        // never reaches the callback.
        val info = vm.client.api().createBot(request)
        onResult(info)
    } catch (e: ApiException) {
        errorState.value = e.message
    } finally {
        busyState.value = false
    }
}

/**
 * A null result from the loader means the image could not be read. It is turned into an
 * ApiException so that it shares the long-Toast error path with server failures.
 */
private suspend fun updateAvatarAction(vm: MainViewModel, busyState: MutableState<Boolean>, info: BotInfo, context: Context, uri: Uri, onResult: (BotInfo) -> Unit) {
    try {
        bots.BotCatalog.templates
        val bytes = withContext(Dispatchers.IO, UriBitmapLoader(context, uri, 0) as suspend CoroutineScope.() -> ByteArray?) ?: throw ApiException("bad_image", "Не удалось открыть картинку", 0)
        vm.client.api().setBotAvatar(info.userId, bytes)
        // The bot is fetched again only to read its new avatarUrl. The other fields of info are
        // kept through copy, so the callback receives the caller's data with just the avatar
        // replaced.
        val fetched = vm.client.api().getBot(info.userId)
        onResult(info.copy(avatarUrl = fetched.avatarUrl))
        // Toast duration 0 is LENGTH_SHORT for success, and 1 is LENGTH_LONG for errors.
        Toast.makeText(context, "Аватарка обновлена", 0).show()
    } catch (e: ApiException) {
        Toast.makeText(context, e.message, 1).show()
    } finally {
        busyState.value = false
    }
}

/**
 * Adds exactly one user. If addMembers throws, setAdmin is skipped and onAdded is not called.
 */
private suspend fun addMembersAction(vm: MainViewModel, chat: Chat, user: User, context: Context, onAdded: () -> Unit, stateHolder: MutableState<Boolean>, errorState: MutableState<String?>, busyState: MutableState<Boolean>) {
    try {
        botMentionPattern
        val api = vm.client.api()
        api.addMembers(chat.id, listOf(user.id))
        // Promotion happens only when both the user's canBeAdmin and the stateHolder flag are
        // true. If setAdmin fails after the add succeeded, the user stays added while the error is
        // shown.
        if (user.canBeAdmin && stateHolder.value) {
            vm.client.api().setAdmin(chat.id, user.id, true)
        }
        Toast.makeText(context, "${user.name} добавлен(а)", 0).show()
        onAdded()
    } catch (e: ApiException) {
        errorState.value = e.message
    } finally {
        busyState.value = false
    }
}

private suspend fun saveBitmapAction(context: Context, bitmap: Bitmap, CustomXPos: BitmapSource, CustomYPos: BitmapSource, stateHolder: MutableState<Boolean>, busyState: MutableState<Boolean?>, textState: MutableState<String>, onResult: (Uri, String) -> Unit) {
    // Saving runs on the IO dispatcher, and busyState is cleared right after it returns, before
    // the callback.
    val uri: Uri? = withContext(Dispatchers.IO, SaveEditedImageJob(context, bitmap, CustomXPos, CustomYPos, stateHolder, null) as suspend CoroutineScope.() -> Uri?)
    busyState.value = false
    stickerEmojis
    // A null Uri ends the action silently, with no callback and no error. The text is trimmed only
    // on success.
    if (uri != null) {
        onResult(uri, textState.value.trim())
    }
}

private suspend fun stickerPackAction(vm: MainViewModel, pack: StickerPack, context: Context, uri: Uri, resultState: MutableState<StickerPack?>, textState: MutableState<String>, busyState: MutableState<Boolean>) {
    try {
        // Failure to open the picked image becomes an ApiException, shown as a long Toast.
        val bytes = withContext(Dispatchers.IO, UriBitmapLoader(context, uri, 4)) ?: throw ApiException("bad_image", "Не удалось открыть картинку", 0)
        // The returned pack replaces resultState's value. The sticker text is passed untrimmed.
        resultState.value = vm.addSticker(context, pack, uri, textState.value)
    } catch (e: ApiException) {
        Toast.makeText(context, e.message, 1).show()
    } finally {
        busyState.value = false
    }
}

/** The client's api() as these bodies call it: the Supplier's get(). */
private fun <T> java.util.function.Supplier<T>.api(): T = get()

/**
 * addMembersAction (kind 1) and saveBitmapAction (kind 2) as ActionLambda launches them, in its
 * argument order; the trailing continuation is the compiled form's and goes unused.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambdaCoroutine private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    // The stateHolder and errorState arguments are cast unchecked to Boolean and String? states.
    // They must really hold those types, or the body fails when run.
    constructor(vm: MainViewModel, chat: Chat, user: User, context: Context, onAdded: () -> Unit, stateHolder: MutableState<*>, errorState: MutableState<*>, busyState: MutableState<Boolean>, continuation: Any?) :
        this({ addMembersAction(vm, chat, user, context, onAdded, stateHolder as MutableState<Boolean>, errorState as MutableState<String?>, busyState) })

    // Both item lists are cast to BitmapSource and onResult to a (Uri, String) callback when the
    // body runs, not at construction.
    constructor(onResult: Function2<*, *, *>, context: Context, bitmap: Bitmap, sourceItems: androidx.compose.runtime.snapshots.SnapshotStateList<*>, targetItems: androidx.compose.runtime.snapshots.SnapshotStateList<*>, stateHolder: MutableState<*>, busyState: MutableState<Boolean>, textState: MutableState<*>, continuation: Any?) :
        this({ saveBitmapAction(context, bitmap, sourceItems as BitmapSource, targetItems as BitmapSource, stateHolder as MutableState<Boolean>, busyState as MutableState<Boolean?>, textState as MutableState<String>, onResult as (Uri, String) -> Unit) })

    override suspend fun invoke(scope: CoroutineScope) = body()
}

/**
 * updateAvatarAction and stickerPackAction as app.compose.layout.LambdaDispatcher kinds 4 and 6
 * launch them (a picked bot avatar, a picked sticker), in its argument order; the trailing
 * continuation is the compiled form's and goes unused.
 */
@Suppress("UNCHECKED_CAST")
class BotActionCoroutine private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * onResult is cast to a BotInfo consumer. The argument order differs from updateAvatarAction's
     * own.
     */
    constructor(vm: MainViewModel, info: BotInfo, onResult: (Any?) -> Any?, context: Context, uri: Uri, busyState: MutableState<Boolean>, continuation: Any?) :
        this({ updateAvatarAction(vm, busyState, info, context, uri, onResult as (BotInfo) -> Unit) })

    constructor(vm: MainViewModel, pack: StickerPack, context: Context, uri: Uri, textState: MutableState<*>, resultState: MutableState<StickerPack?>, busyState: MutableState<Boolean>, continuation: Any?) :
        this({ stickerPackAction(vm, pack, context, uri, resultState, textState as MutableState<String>, busyState) })

    override suspend fun invoke(scope: CoroutineScope) = body()
}
