package app.media

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.sql.LocalQuery
import app.cache.sql.PendingMessage
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.chatlist.ChatItem
import app.chatlist.ChatSyncAction
import app.theme.ThemeMode
import auth.VkAuthRedirectParser
import dev.messenger.app.App
import dev.messenger.core.AuthMethods
import dev.messenger.core.AuthStartRequest
import dev.messenger.core.AuthStartResponse
import dev.messenger.core.AuthVerifyRequest
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.ClientFrame
import dev.messenger.core.PasswordAuthRequest
import dev.messenger.core.TextEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.MessageDigest

/**
 * The app's view model: the screens' state over [App]'s api, repo and sync. It holds the start
 * path (appearance settings, deep links, the chat to open) and sign-in; a successful sign-in ends
 * in [App.signIn].
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    val app = application as App
    val prefs = application.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The session; null while signed out (the root screen then shows sign-in). */
    val feedState: StateFlow<AuthSession?> = app.currentSession

    /** A chat to open once the chat list is shown (a notification tap). */
    val pendingChatId = mutableStateOf<Long?>(null)

    private val errorFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errors: SharedFlow<String> = errorFlow

    // Appearance, kept in the "settings" preferences.
    val themeSettings = mutableStateOf(ThemeMode.values().getOrElse(prefs.getInt("theme", 0)) { ThemeMode.SYSTEM })
    val paletteId = mutableStateOf(prefs.getString("palette", "default") ?: "default")
    val fontScaleIndex = mutableStateOf(prefs.getInt("font_scale", 2))
    val reducedMotion = ReducedMotion(prefs.getBoolean("reduced_motion", false))

    // Sign-in.
    val authMethods = mutableStateOf(AuthMethods())
    val methodsLoaded = mutableStateOf(false)
    val vkLoading = mutableStateOf(false)
    val vkError = mutableStateOf<String?>(null)
    private val vkParser = VkAuthRedirectParser()
    private var lastStart: AuthStartResponse? = null

    fun openChatById(chatId: Long) {
        pendingChatId.value = chatId
    }

    /** Links the app is opened with; the VK ID redirect finishes the VK sign-in. */
    fun handleDeepLink(uri: Uri) {
        viewModelScope.launch {
            try {
                val request = vkParser.parseRedirect(uri, Build.MODEL ?: "Android") ?: return@launch
                vkLoading.value = true
                signedIn(app.api.authWithVk(request))
            } catch (e: Exception) {
                vkError.value = e.message
                errorFlow.tryEmit(e.message ?: "Ошибка")
            } finally {
                vkLoading.value = false
            }
        }
    }

    /** Which sign-in methods the server offers; a failure leaves none, so only VK is shown. */
    suspend fun loadAuthMethods() {
        authMethods.value = runCatching { app.api.authMethods() }.getOrDefault(AuthMethods())
        methodsLoaded.value = true
    }

    /** Opens VK ID in the browser (OAuth with PKCE); the redirect comes back to [handleDeepLink]. */
    fun loginWithVk(ctx: Context) {
        vkError.value = null
        val verifier = VkAuthRedirectParser.generateRandomString(64)
        val state = VkAuthRedirectParser.generateRandomString(32)
        vkParser.codeVerifier = verifier
        vkParser.state = state
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        val uri = Uri.parse("https://id.vk.com/authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", "YOUR_APP_ID")
            .appendQueryParameter("redirect_uri", "vkYOUR_APP_ID://vk.ru/blank.html")
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { vkError.value = "Не удалось открыть браузер" }
    }

    /** Asks the server to send a sign-in code to [phone] (SMS or a call). */
    suspend fun sendAuthCode(phone: String): AuthStartResponse =
        app.api.startAuth(AuthStartRequest(phone)).also { lastStart = it }

    /** Sends the code again to the number of the last request; the server knows no e-mail codes. */
    suspend fun startAuth(isEmail: Boolean) {
        lastStart?.let { sendAuthCode(it.phone) }
    }

    suspend fun verifyAuthCode(phone: String, code: String): AuthVerifyResponse =
        app.api.verifyAuth(AuthVerifyRequest(phone, code, Build.MODEL ?: "")).also { signedIn(it) }

    suspend fun loginWithPassword(username: String, password: String, create: Boolean, name: String?): AuthVerifyResponse =
        app.api.passwordAuth(PasswordAuthRequest(username, password, create, name, Build.MODEL ?: "")).also { signedIn(it) }

    suspend fun createNewUser(username: String, password: String) {
        loginWithPassword(username, password, true, null)
    }

    /** Sets the signed-in user's @username; null on success (after [onDone]), else the error text. */
    suspend fun loadUsername(username: String, onDone: () -> Unit): String? =
        try {
            app.api.updateProfile(null, username.trim().removePrefix("@"))
            onDone()
            null
        } catch (e: Exception) {
            e.message ?: "Ошибка"
        }

    fun logout() {
        app.scope.launch { app.logout() }
    }

    /** Keeps the signed-in user locally, then starts the session. */
    private fun signedIn(response: AuthVerifyResponse) {
        app.repo.upsertUsers(listOf(response.user))
        app.signIn(response.user.id, response.token)
    }

    /** The app's "reduced motion" setting, read as Compose state so the theme follows a change. */
    class ReducedMotion(initial: Boolean) {
        val enabled = mutableStateOf(initial)
        fun isEnabled(): Boolean = enabled.value
    }

    /**
     * The chat list from the local cache for the signed-in user (chatList re-runs on every write
     * to its tables); null until first read and while signed out. Pinned chats come first, most
     * recently pinned on top, then the rest by their last message, newest first.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val chats: StateFlow<List<ChatItem>?> = feedState.flatMapLatest { session ->
        if (session == null) flowOf(null)
        else LocalQuery(app.repo.queries, session.userId, ChatItem::fromRow, 1).asFlow().mapToList(Dispatchers.IO)
            .map { list -> list.sortedWith(compareByDescending<ChatItem> { it.pinnedAt ?: -1L }.thenByDescending { it.lastAt ?: 0L }) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Mutes or unmutes a chat for this account (PUT /chats/{id}/settings); the chat the server
     * answers with is stored, so the list's badge turns grey at once.
     */
    fun setChatMuted(chatId: Long, muted: Boolean) {
        viewModelScope.launch {
            runCatching { app.repo.upsertChat(app.api.updateChatSettings(chatId, muted, null)) }
                .onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    /** Pins or unpins a chat in the local `pinned` table; the chat list re-reads and reorders. */
    fun setChatPinned(chatId: Long, pinned: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            app.repo.queries.setPinned(chatId, if (pinned) System.currentTimeMillis() else null)
        }
    }

    // send: J11 send a text (outbox, drafts, retry), J12 edit or delete, J13 react

    /** A bot's web app to open over the chat: chat id and the app's URL (ChatActionLambda2 kind 0). */
    val webAppRequest = mutableStateOf<Pair<Long, String>?>(null)

    /** A dialog the chat screen should open (ChatActionLambda2 kind 1 asks for one about a message). */
    val dialogRequest = mutableStateOf<ChatDialogRequest?>(null)

    /**
     * Queues a text for [chatId] in the outbox (table `pending`); ChatSyncClient sends it at once
     * when the socket is open, else on the next connection's backlog. [paid] marks a post for paid
     * subscribers. The composer shows its send button only for non-blank text and the server
     * refuses an empty message, so a blank one is not queued.
     */
    fun sendText(chatId: Long, text: String, replyTo: Long?, paid: Boolean = false, entities: List<TextEntity> = emptyList()) {
        if (text.isBlank()) return
        app.sync.queueMessage(chatId, text, replyTo, paid = paid, entities = entities)
    }

    /** Changes one of my messages: the local row first, then the `edit` frame (ChatSyncAction mode 0). */
    fun editMessage(chatId: Long, messageId: Long, text: String, entities: List<TextEntity> = emptyList()) {
        app.scope.launch(block = ChatSyncAction(app.sync, messageId, text, entities, chatId))
    }

    /**
     * Deletes a message as DeleteMessageAction does: the local row is kept with deleted = 1 and its
     * content blanked, then the `delete` frame goes out; the server answers everyone with `updated`.
     */
    fun deleteMessage(chatId: Long, messageId: Long) {
        app.scope.launch {
            app.repo.queries.markDeleted(messageId)
            app.sync.sendFrame(ClientFrame.Delete(chatId, messageId))
        }
    }

    /**
     * Sets my reaction on a message, or with null takes it back (the message row's onReact). The
     * server answers every member with `reactions`, which the sync client stores.
     */
    fun react(chatId: Long, messageId: Long, emoji: String?) {
        app.sync.sendFrame(ClientFrame.React(chatId, messageId, emoji))
    }

    /** "Повторить" on a failed message: back into the outbox, then the outbox is sent again. */
    fun retryPending(pending: PendingMessage) {
        app.scope.launch {
            app.repo.queries.resetFailed(pending.clientId)
            app.sync.resendPending()
        }
    }

    /** "Удалить" on a failed message: it leaves the outbox unsent. */
    fun discardPending(pending: PendingMessage) {
        app.scope.launch { app.repo.queries.deletePendingByClientId(pending.clientId) }
    }

    /** Draft writes one at a time, in the order typed, so an older text never lands after a newer one. */
    private val draftWrites = Dispatchers.IO.limitedParallelism(1)

    /** Keeps the composer's unsent text for the chat; a blank text removes the draft. */
    fun saveDraft(chatId: Long, text: String) {
        app.scope.launch(draftWrites) {
            if (text.isBlank()) app.repo.queries.deleteDraft(chatId) else app.repo.queries.saveDraft(chatId, text)
        }
    }

    /** The chat's saved draft, or null when it has none. */
    suspend fun loadDraft(chatId: Long): String? = withContext(Dispatchers.IO) {
        LocalQuery(app.repo.queries, chatId, { it.getString(0)!! }, 2).executeAsOneOrNull()
    }
}
