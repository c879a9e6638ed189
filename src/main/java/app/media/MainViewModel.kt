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
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.chatlist.ChatItem
import app.model.ChatKind
import app.model.CodeMethod
import app.theme.ThemeMode
import auth.VkAuthRedirectParser
import dev.messenger.app.App
import dev.messenger.core.AuthMethods
import dev.messenger.core.AuthStartRequest
import dev.messenger.core.AuthStartResponse
import dev.messenger.core.AuthVerifyRequest
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.CreateDirectRequest
import dev.messenger.core.PasswordAuthRequest
import kotlinx.coroutines.CancellationException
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
        app.api.startAuth(AuthStartRequest(phone)).also { lastStart = it; codeMethod.value = it.method }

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

    // settings: the root screen (settingsRoot) and its settings sections, J6 log out
    /** True while a bottom sheet is open over the main content; the sheet then outranks every pane. */
    val sheetOpen = mutableStateOf(false)

    /** A short message the main screen shows once as a toast. */
    val toastMessage = mutableStateOf<String?>(null)

    /**
     * The chat "Избранное", the direct chat with oneself: from the local list, or made on the server
     * (POST /chats/direct with one's own id) and kept locally. The settings tab opens it from a bare
     * launch, so a failure is shown as a toast and cancels the opening instead of throwing.
     */
    suspend fun savedMessagesChatId(): Long {
        val me = feedState.value?.userId ?: throw CancellationException("signed out")
        chats.value?.firstOrNull { it.chat.kind == ChatKind.DIRECT && it.chat.peerId == me }?.let { return it.chat.id }
        val body = app.api.json.encodeToString(CreateDirectRequest.serializer(), CreateDirectRequest(me))
        val chat = try {
            app.api.execute("POST", "/chats/direct", body, Chat.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            toastMessage.value = e.message ?: "Ошибка"
            throw CancellationException(e.message)
        }
        withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
        return chat.id
    }

    // The switches of the settings sections, kept in the "settings" preferences.
    fun notificationsEnabled(ctx: Context): Boolean = prefs.getBoolean("notifications", true)
    fun setNotificationsEnabled(ctx: Context, enabled: Boolean) = prefs.edit().putBoolean("notifications", enabled).apply()
    fun soundEnabled(ctx: Context): Boolean = prefs.getBoolean("sound", true)
    fun setSoundEnabled(ctx: Context, enabled: Boolean) = prefs.edit().putBoolean("sound", enabled).apply()
    fun powerSavingEnabled(ctx: Context): Boolean = prefs.getBoolean("power_saving", false)
    fun setPowerSavingEnabled(ctx: Context, enabled: Boolean) = prefs.edit().putBoolean("power_saving", enabled).apply()

    /** Bytes in the app's cache directory (downloaded media and the like). */
    suspend fun cacheSize(): Long = withContext(Dispatchers.IO) {
        app.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    suspend fun clearCache() {
        withContext(Dispatchers.IO) { app.cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** The PIN lock: the code is one of [App.secrets] ("pin", wiped with the session). */
    inner class Security {
        fun hasPin(): Boolean = app.isPinSet
    }
    val security = Security()

    fun setPin(pin: String) = app.secrets.putString("pin", pin)
    fun disablePin() = app.secrets.putBytes("pin", null)
    /** True when [code] is the PIN. */
    fun unlock(code: String): Boolean = app.secrets.getString("pin") == code
    fun resetPin() = disablePin()

    // auth: J2 the code step's wording
    /** How the last sign-in code was sent (CALL or SMS, the server's choice); the code step words its texts by it. */
    val codeMethod = mutableStateOf(CodeMethod.CALL)

    // auth: BottomSheetContent's sticker pack sheet (add / remove a pack)
    /** Adds [pack] to the user's packs; the pack as the server now has it, or null (with a toast) when refused. */
    suspend fun installStickerPack(ctx: Context, pack: dev.messenger.core.StickerPack): dev.messenger.core.StickerPack? =
        stickerPackCall(ctx, "POST", pack)

    /** Removes [pack] from the user's packs; as [installStickerPack]. */
    suspend fun removeStickerPack(ctx: Context, pack: dev.messenger.core.StickerPack): dev.messenger.core.StickerPack? =
        stickerPackCall(ctx, "DELETE", pack)

    private suspend fun stickerPackCall(ctx: Context, method: String, pack: dev.messenger.core.StickerPack) =
        try {
            app.api.execute(method, "/stickers/${pack.id}/install", null, dev.messenger.core.StickerPack.serializer(), null)
        } catch (e: app.chatlist.ApiException) {
            android.widget.Toast.makeText(ctx, e.message, android.widget.Toast.LENGTH_LONG).show()
            null
        }
}
