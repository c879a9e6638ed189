package app.chat.ui

import app.chatlist.ApiException
import app.core.IconSet
import app.media.MainViewModel
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import dev.messenger.core.Resolved
import dev.messenger.core.User

internal class UserLookupCoroutine(
    val queryState: MutableState<String>,
    val repository: MainViewModel,
    val nameState: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val variant: Int,
    val errorState: MutableState<String?>,
    val userState: MutableState<Any?>,
) : UiCoroutine, suspend (CoroutineScope) -> Unit {
    /**
     * The first commit's order, as ProfileSaveAction kind 2 launches it (having set [busy]): a new
     * sticker pack from [title] and [slug] goes to [pack], a refusal's text to [error]. Which state
     * is which is our reading; the first commit shows no caller of that kind.
     */
    constructor(
        repository: MainViewModel,
        title: MutableState<String>,
        slug: MutableState<Any?>,
        pack: MutableState<Any?>,
        error: MutableState<String?>,
        busy: MutableState<Boolean>,
        completion: Continuation<*>?,
        variant: Int,
    ) : this(title, repository, slug, busy, variant, error, pack)

    /** Launched as a coroutine body (ProfileSaveAction kind 2 hands it to launch). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Both variants clear their loading flag in finally, so it resets after success, after an
     * ApiException, and when any other exception propagates.
     */
    override suspend fun run() {
        when (variant) {
            0 -> {
                try {
                    try {
                        // A query that does not parse is resolved to a user and a chat; otherwise the user is fetched.
                        if (IconSet.normalize(queryState.value) == null) {
                            val value = queryState.value
                            val resolved = repository.app.api.resolve(value) as Resolved
                            // The resolve path sets both name and user. The getUser path sets only
                            // the name and leaves userState as it was.
                            nameState.value = resolved.user
                            userState.value = resolved.chat
                        } else {
                            val value = queryState.value
                            val user = repository.app.api.findUser(value)
                            nameState.value = user as User
                        }
                    } catch (e: ApiException) {
                        // A 404 gets a fixed not-found hint. Other API errors show their own
                        // message, which may be null.
                        errorState.value =
                            if (e.errorCode == 404)
                                "Никого не нашли: проверьте номер или @имя"
                            else
                                e.message
                    }
                } finally {
                    setSearching(loadingState, false)
                }
            }

            else -> {
                try {
                    try {
                        // Only the query is trimmed. The name is passed through unchanged and may
                        // be null.
                        val trimmedQuery = queryState.value.trim()
                        val value = nameState.value as String?
                        val pack = repository.createStickerPack(trimmedQuery, value)
                        userState.value = pack
                    } catch (e: ApiException) {
                        errorState.value = e.message
                    }
                } finally {
                    setCreating(loadingState, false)
                }
            }
        }
    }
}
