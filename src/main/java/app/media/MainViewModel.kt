package app.media

import android.app.Application
import android.content.Context
import app.chat.ui.buyProductAction
import app.chat.ui.NativeAdPreloader
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import app.chat.upload.VideoPickContinuation
import android.widget.Toast
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import app.chat.ui.VideoPlayerState
import app.chat3.ChatActionsCoroutine
import app.upload.ProgressCallback
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.chat.ui.WebAppLoader
import app.chat.ui.CameraController
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.sql.LocalQuery
import app.cache.sql.PendingMessage
import app.cache.sql.RowMapper
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.chatlist.ApiException
import app.chatlist.ChatItem
import app.chatlist.RowFlow
import app.cache.sql.chatListRow
import app.chatlist.ChatSyncAction
import app.chatlist.DeleteMessageAction
import app.model.CodeMethod
import app.theme.ThemeMode
import auth.VkAuthRedirectParser
import dev.messenger.app.App
import dev.messenger.core.AuthMethods
import dev.messenger.core.AuthStartRequest
import dev.messenger.core.AuthStartResponse
import dev.messenger.core.AuthVerifyRequest
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.ClientFrame
import dev.messenger.core.CreateDirectRequest
import dev.messenger.core.PasswordAuthRequest
import dev.messenger.core.TextEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.coroutineScope
import java.security.MessageDigest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.cache.sql.LatestMessagesQuery
import app.cache.sql.driver
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.api.BackendUrls
import app.chat.ChatMessagesLoader
import app.chat.ui.ChatDeleteAction
import app.chat.ui.TypingIndicatorAction
import app.model.ChatKind
import data.Repository
import dev.messenger.core.BotProfile
import dev.messenger.core.StickerPack
import androidx.compose.runtime.mutableStateListOf
import dev.messenger.core.Button
import dev.messenger.core.Chat
import dev.messenger.core.Media
import dev.messenger.core.BoostState
import kotlinx.serialization.KSerializer
import dev.messenger.core.Message
import dev.messenger.core.ServerFrame
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The app's view model: the screens' state over [App]'s api, repo and sync. It holds the start
 * path (appearance settings, deep links, the chat to open) and sign-in; a successful sign-in ends
 * in [App.signIn].
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val app = application as App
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
    /** The text size step (an index into fontScaleSteps), kept in "textSize" by StateSetterAction kind 14 (ScreenContentLambda's slider). */
    val fontScaleIndex = mutableStateOf(prefs.getInt("textSize", 2))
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

    /** Links the app is opened with: the app's own ([openOwnLink]); the VK ID redirect finishes the VK sign-in. */
    fun handleDeepLink(uri: Uri) {
        viewModelScope.launch {
            if (openOwnLink(uri.toString())) return@launch
            try {
                val request = vkParser.parseRedirect(uri, Build.MODEL ?: "Android") ?: return@launch
                vkLoading.value = true
                signedIn(app.api.authWithVk(request))
                vkError.value = null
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

    /**
     * Sets the signed-in user's @username and keeps the user PATCH /me gives back (with the name the
     * name card saved), so the profile shows both at once; null on success (after [onDone]), else the error text.
     */
    suspend fun loadUsername(username: String, onDone: () -> Unit): String? =
        try {
            val user = app.api.updateProfile(null, username.trim().removePrefix("@"))
            withContext(Dispatchers.IO) { app.repo.upsertUsers(listOf(user)) }
            onDone()
            null
        } catch (e: Exception) {
            e.message ?: "Ошибка"
        }

    fun logout() {
        app.scope.launch { app.logout() }
    }

    /** Keeps the signed-in user locally (the first commit's SendAuthResultAction), then starts the session. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun signedIn(response: AuthVerifyResponse) {
        coroutineScope(SendAuthResultAction(this, response, null, 0) as suspend CoroutineScope.() -> Unit)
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
     * recently pinned on top, then the rest by their last message, newest first. Mutable, as
     * TaskSuspendLambda kind 11 sets it from [chatSource].
     */
    val chats = MutableStateFlow<List<ChatItem>?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun chatList(): Flow<List<ChatItem>?> = feedState.flatMapLatest { session ->
        if (session == null) flowOf(null)
        else RowFlow(LocalQuery(app.repo.queries, session.userId, ::chatListRow, 1).asFlow().mapToList(Dispatchers.IO), app.repo, 0)
            .map { list -> (list as List<ChatItem>).sortedWith(compareByDescending<ChatItem> { it.pinnedAt ?: -1L }.thenByDescending { it.lastAt ?: 0L }) }
    }

    init {
        viewModelScope.launch { chatList().collect { chats.value = it } }
    }

    /** Mutes or unmutes a chat for this account ([updateChatFlags]), so the list's badge turns grey. */
    fun setChatMuted(chatId: Long, muted: Boolean) = updateChatFlags(chatId, muted, null)

    /** Pins or unpins a chat in the local `pinned` table; the chat list re-reads and reorders. */
    fun setChatPinned(chatId: Long, pinned: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            app.repo.queries.setPinned(chatId, if (pinned) System.currentTimeMillis() else null)
        }
    }

    // The root screen (settingsRoot) and its settings sections, log out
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

    /**
     * The PIN lock: the code is one of [App.secrets] ("pin", wiped with the session), kept as the
     * first commit's lock screen (DispatchLambda kind 7) reads it: "salt:hash" in Base64, the hash
     * PBKDF2WithHmacSHA256 over the code, 60000 iterations, 256 bits.
     */
    inner class Security {
        fun hasPin(): Boolean = app.isPinSet
    }
    val security = Security()

    /** Bumped by each PIN change, so the rows that read [Settings.isPasscodeEnabled] redraw at once. */
    private val pinChanges = mutableIntStateOf(0)
    fun setPin(pin: String) = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }.let { salt ->
        app.secrets.putString("pin", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(pinHash(pin, salt), Base64.NO_WRAP))
    }.also { pinChanges.intValue++ }
    private fun pinHash(pin: String, salt: ByteArray): ByteArray =
        javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(javax.crypto.spec.PBEKeySpec(pin.toCharArray(), salt, 60000, 256)).encoded
    fun disablePin() = app.secrets.putBytes("pin", null).also { pinChanges.intValue++ }
    /** True when [code] is the PIN; then the lock ([App.busy]) is lifted. */
    fun unlock(code: String): Boolean =
        (app.secrets.getString("pin")?.split(':')?.takeIf { it.size == 2 }?.let { (salt, hash) ->
            MessageDigest.isEqual(Base64.decode(hash, Base64.NO_WRAP), pinHash(code, Base64.decode(salt, Base64.NO_WRAP)))
        } ?: false).also { if (it) app.busy.value = false }
    /** "Забыли код?" on the lock screen: only signing out (which wipes the PIN) ends the lock. */
    fun resetPin() = logout()

    // The code step's wording
    /** How the last sign-in code was sent (CALL or SMS, the server's choice); the code step words its texts by it. */
    val codeMethod = mutableStateOf(CodeMethod.CALL)

    // BottomSheetContent's sticker pack sheet (add / remove a pack)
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

    // Open a chat and read its history
    /** The signed-in user's id; 0 while signed out. */
    val ownerUserId: Long get() = feedState.value?.userId ?: 0L

    /** A search asked for from outside a chat's screen: the chat's id, until that screen opens it. */
    val searchRequest = mutableStateOf<Long?>(null)

    fun clearSearchRequest() {
        searchRequest.value = null
    }

    /** Media being uploaded before their message is queued. */
    internal val uploads = MutableStateFlow<List<Upload>>(emptyList())

    /** Text shared into the app, until it is sent to a chat. */
    var shareDraft by mutableStateOf<String?>(null)

    fun clearShareDraft() {
        shareDraft = null
    }

    /** Sends the shared text to [chatId] and opens that chat. */
    fun forwardShareDraft(chatId: Long) {
        val text = shareDraft ?: return
        app.sync.queueMessage(chatId, text, null)
        shareDraft = null
        openChatById(chatId)
    }

    /** Everyone the local cache knows, by id (the sync client stores the users of every chat). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val users: StateFlow<Map<Long, User>> = feedState.flatMapLatest { session ->
        if (session == null) flowOf(emptyMap())
        else Query(-1151374532, arrayOf("user"), app.repo.queries.driver, "Local.sq", "users",
            "SELECT id, name, username, avatar_url, color, emoji_status, verified, bot FROM user") { c ->
            User(c.getLong(0)!!, c.getString(1)!!, c.getString(2), c.getString(3), c.getLong(6) == 1L, c.getLong(4)!!.toInt(),
                c.getString(5), c.getLong(7) == 1L)
        }.asFlow().mapToList(Dispatchers.IO).map { list -> list.associateBy { it.id } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Who is typing where (chat id to user id to until when), from the sync socket. */
    val typing: StateFlow<Map<Long, Map<Long, Long>>> get() = app.sync.typingFlow

    /** Online state and last visit by user id, from the sync socket. */
    val presence: StateFlow<Map<Long, ServerFrame.Presence>> get() = app.sync.presenceFlow

    /** One chat from the local cache (chatById), re-read on every write to the chat table; else the [previewChat] of that id. */
    fun chat(chatId: Long): Flow<Chat?> {
        shownChatId = chatId
        return LocalQuery(app.repo.queries, chatId, ::chatFromRow, 0).asFlow().mapToOneOrNull(Dispatchers.IO)
            .combine(previewChat) { stored, preview -> stored ?: preview?.takeIf { it.id == chatId } }
    }

    /** The chat whose screen (or its info) asked for it last ([chat]): the one [joinChannel] and [leaveChannel] mean. */
    private var shownChatId: Long? = null

    /** The chat as stored now, so the screen's first frame already has it. */
    fun cachedChat(chatId: Long): Chat? = LocalQuery(app.repo.queries, chatId, ::chatFromRow, 0).executeAsOneOrNull()

    /**
     * The newest [limit] messages of a chat, oldest first (RowMappingCollector mode 1 turns the seq-descending rows round);
     * more when [loadAround] reached an older one, so the list holds it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun messages(chatId: Long, limit: Int): Flow<List<Message>> = aroundWindow.map { maxOf(limit, it[chatId] ?: 0) }.distinctUntilChanged().flatMapLatest { n ->
        RowFlow(LatestMessagesQuery(app.repo.queries, chatId, n.toLong(), { RowMapper(16)(it) as app.cache.sql.Message })
            .asFlow().mapToList(Dispatchers.IO), app.repo, 1).map { it as List<Message> }
    }

    fun messageById(messageId: Long): Message? =
        app.repo.queries.driver.executeQuery(null, "SELECT * FROM message WHERE id = ?", { c ->
            QueryResult.Value(if (c.next().value) messageFromRow(c) else null)
        }, 1) { bindLong(0, messageId) }.value

    /** The chat's outbox (pendingFor), oldest first. */
    fun pending(chatId: Long): Flow<List<PendingMessage>> =
        LocalQuery(app.repo.queries, chatId, { RowMapper(0)(it) as PendingMessage }, 5).asFlow().mapToList(Dispatchers.IO)

    /**
     * The seq the unread line goes above (ChatSyncAction mode 1's unread marker): the one after my
     * read mark while newer messages exist, else 0; a chat never read (mark 0) gets no line. Like
     * ChatSyncAction it then marks the chat read up to its last seq.
     */
    suspend fun firstUnreadSeq(chatId: Long): Long? = withContext(Dispatchers.IO) {
        val chat = cachedChat(chatId) ?: return@withContext null
        val unread = mutableStateOf<Long?>(null)
        ChatSyncAction(chat.lastSeq, this@MainViewModel, chatId, mutableStateOf(chat), unread).invoke(this)
        unread.value
    }

    /**
     * Marks the chat read up to [seq] (ChatSyncAction mode 1 with its marker already set): my read
     * mark locally, then a read frame; only forward, except in channels.
     */
    fun markRead(chatId: Long, seq: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            ChatSyncAction(seq, this@MainViewModel, chatId, mutableStateOf(cachedChat(chatId)), mutableStateOf<Long?>(0L)).invoke(this)
        }
    }

    /** Fetches the page before the oldest stored message; false once history has no more. */
    suspend fun loadOlder(chatId: Long): Boolean = withContext(Dispatchers.IO) { ChatMessagesLoader.hasOlderMessages(this@MainViewModel, chatId) }

    suspend fun loadOlderMessages(chatId: Long): Boolean = loadOlder(chatId)

    /** Loads older pages until [messageId] is stored (at most 12 pages), then widens the chat's [messages] down to it. */
    fun loadAround(chatId: Long, messageId: Long) {
        viewModelScope.launch {
            run pages@{
                repeat(12) {
                    if (withContext(Dispatchers.IO) { messageById(messageId) } != null || !loadOlder(chatId)) return@pages
                }
            }
            val newer = withContext(Dispatchers.IO) { messageById(messageId)?.let { countFrom(chatId, it.seq) } } ?: return@launch
            aroundWindow.value = aroundWindow.value + (chatId to newer)
        }
    }

    /** A chat picked to share into (TypingIndicatorAction kind 0). */
    @JvmField val pendingShareId = mutableStateOf<Long?>(null)

    /** A typing frame, at most one per 3 seconds (TypingIndicatorAction). */
    fun sendTyping(chatId: Long) {
        TypingIndicatorAction(this, chatId, 1).invoke()
    }

    /** ChatContent's send: the text and its entities (the composer holds them untyped); its "sign" is the composer's paid-post toggle. */
    fun sendText(chatId: Long, text: String, replyTo: Long?, chatType: ChatKind, sign: Boolean, entities: List<Any>) =
        sendText(chatId, text, replyTo, paid = sign, entities = entities.filterIsInstance<TextEntity>())

    /**
     * Sends a picked photo, video or file with [caption]. A video goes through [sendVideo], behind a
     * placeholder with its progress; a photo or file is uploaded as it is and its message queued.
     * Refusals show as a toast.
     */
    fun sendAttachment(chatId: Long, uri: Uri, mimeType: String, caption: String, asFile: Boolean, replyTo: Long?) {
        val kind = if (!asFile && mimeType.startsWith("image/")) "photo" else if (!asFile && mimeType.startsWith("video/")) "video" else "file"
        if (kind == "video") return sendVideo(chatId, uri, caption, replyTo)
        viewModelScope.launch {
            runCatching {
                val bytes = readUriBytes(app, uri)
                // Its size from the file's header (0 when it is no picture), as VideoPrepareJob sends a round note's.
                val size = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size, size)
                app.sync.queueMessage(chatId, caption, replyTo, app.api.uploadMedia(bytes, kind, mimeType, noProgress,
                    maxOf(size.outWidth, 0), maxOf(size.outHeight, 0), name = uri.lastPathSegment))
            }.onFailure {
                if (it is ApiException) showSnack(it.message)
                errorFlow.tryEmit(it.message ?: "Ошибка")
            }
        }
    }

    /** Upload progress nobody watches. */
    private val noProgress = object : wh.e_2 {
        override fun invoke(p1: Any?): Any? = null
    }

    fun sendMedia(chatId: Long, uri: Uri, mimeType: String, replyTo: Long?) = sendAttachment(chatId, uri, mimeType, "", false, replyTo)

    /** Uploads a recorded voice message from [path]. */
    fun sendVoice(chatId: Long, path: String, durationMs: Long, replyTo: Long?) {
        viewModelScope.launch {
            runCatching {
                val bytes = withContext(Dispatchers.IO) { java.io.File(path).readBytes() }
                val media = app.api.uploadMedia(bytes, "voice", "audio/ogg", noProgress, duration = (durationMs / 1000).toInt())
                app.sync.queueMessage(chatId, "", replyTo, media)
            }.onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    fun sendSticker(chatId: Long, sticker: Media, replyTo: Long?) {
        app.sync.queueMessage(chatId, "", replyTo, sticker)
    }

    /** The wire has no poll message, so none can be sent. */
    fun sendPoll(chatId: Long, question: String, options: List<String>, multiple: Boolean, replyTo: Long?) {
        errorFlow.tryEmit("Опросы не поддерживаются")
    }

    /** The wire has no location message, so none can be sent. */
    fun sendLocation(chatId: Long, latitude: Double, longitude: Double, replyTo: Long?) {
        errorFlow.tryEmit("Геопозиция не поддерживается")
    }

    /** Bot profiles already loaded, by the bot's user id. */
    val botProfiles = mutableMapOf<Long, BotProfile>()

    suspend fun loadBotProfile(botId: Long): BotProfile? =
        runCatching { app.api.execute("GET", "/bots/$botId/profile", null, BotProfile.serializer(), null) }.getOrNull()
            ?.also { botProfiles[botId] = it }

    /**
     * Starts a bot chat with /start. ChatContent passes the chat's id, the bot's profile
     * (BotProfileContent) the bot's user id: that one means my direct chat with the bot.
     */
    fun startBot(id: Long) = sendText(
        chats.value?.takeIf { list -> list.none { it.chat.id == id } }
            ?.firstOrNull { it.chat.kind == ChatKind.DIRECT && it.chat.peerId == id }?.chat?.id ?: id,
        "/start", null,
    )

    /** An inline button of the newest stored message that has [data] among its buttons. */
    suspend fun pressBotButton(chatId: Long, chat: Chat?, data: String) {
        val message = withContext(Dispatchers.IO) {
            LatestMessagesQuery(app.repo.queries, chatId, 50, ::messageFromRow).executeAsList().firstOrNull { m ->
                // Each inline string is one row of buttons as JSON text.
                m.markup?.inline.orEmpty().any { row ->
                    Repository.json.decodeFromString(ListSerializer(Button.serializer()), row).any { it.data == data }
                }
            }
        } ?: return
        sendButtonPress(chatId, message.id, data)
    }

    /** Views of a channel's posts by message id, as last loaded. */
    val postViewsCache = mutableMapOf<Long, Map<Long, Int>>()

    suspend fun loadPostViews(chatId: Long): Map<Long, Int> =
        runCatching { app.api.getViews(chatId).mapKeys { it.key.toLong() } }.getOrDefault(postViewsCache[chatId] ?: emptyMap())
            .also { postViewsCache[chatId] = it }

    /** The chat shown now ([shownChatId]) joined or left. */
    fun joinChannel() {
        val chatId = shownChatId ?: return
        viewModelScope.launch {
            runCatching { app.repo.upsertChat(app.api.execute("POST", "/chats/$chatId/join", null, Chat.serializer(), null)) }
                .onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    fun leaveChannel() {
        val chatId = shownChatId ?: return
        viewModelScope.launch {
            runCatching { leaveChat(chatId) }
                .onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    /** The long-press sheet's one action: copying the text. */
    fun onMessageAction(message: Message, action: String, context: Context) {
        if (action == "copy") {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                .setPrimaryClip(android.content.ClipData.newPlainText("message", message.text))
        }
    }

    /** Messages of the chat whose text holds [query], newest first (at most [limit]). */
    suspend fun search(chatId: Long, query: String, limit: Int): List<Message> = withContext(Dispatchers.IO) {
        DraftMessageTask(this@MainViewModel).loadMessages(chatId, query).take(limit)
    }

    /** The sticker packs I have installed, for the composer's sticker tab. */
    val stickerPacks = mutableStateListOf<StickerPack>()

    /** The pack the sticker tab shows (null: the first). */
    val selectedStickerSet = mutableStateOf<Long?>(null)

    fun loadStickerSets() {
        viewModelScope.launch {
            runCatching { app.api.getStickerPacks() }.onSuccess { packs ->
                stickerPacks.clear()
                stickerPacks.addAll(packs.filter { it.installed })
            }
        }
    }

    fun selectStickerSet(packId: Long) {
        selectedStickerSet.value = packId
    }

    /** Where the server serves a media file (GET /media/{id}, no token). */
    fun mediaUrl(media: Media): String = BackendUrls.backend() + "/v1/media/" + media.id

    companion object {
        // The sticker pack row and its share (BotScreenLambda's last kind, ShareStickerPackAction call it statically)
        /** A sticker pack's link by its address [name], under the app's own links ([buildLink]'s base). */
        @JvmStatic fun stickerUrl(name: String): String = BackendUrls.backend() + "/stickers/" + name

        // ChatActions kind 6
        /** A media's URL ([mediaUrl] of the instance) as ChatActions kind 6 reads it statically. */
        fun mediaUrl(media: Media): String = BackendUrls.backend() + "/v1/media/" + media.id

        /** A stored avatar (a media id or a full URL) as a URL the image loader can fetch. */
        fun resolveAvatarUrl(path: String?): String? =
            path?.takeIf { it.isNotEmpty() }?.let { if (it.contains("://")) it else BackendUrls.backend() + "/v1/media/" + it }

        /** A chatById row (the chat table's twenty columns) as the server's model. */
        fun chatFromRow(c: SqlCursor): Chat = Chat(
            id = c.getLong(0)!!, kind = ChatKind.valueOf(c.getString(1)!!), title = c.getString(2)!!,
            avatarUrl = c.getString(11), members = c.getLong(3)!!.toInt(), lastSeq = c.getLong(4)!!,
            peerId = c.getLong(5), myReadSeq = c.getLong(6)!!, othersReadSeq = c.getLong(7)!!,
            canPost = c.getLong(8) == 1L, username = c.getString(9), about = c.getString(10)!!,
            isOwner = c.getLong(12) == 1L, rating = c.getLong(13)!!.toInt(), role = c.getString(14)!!,
            muted = c.getLong(15) == 1L, archived = c.getLong(16) == 1L, subPrice = c.getLong(17)!!.toInt(),
            paidUntil = c.getLong(18)!!, verified = c.getLong(19) == 1L,
        )

        /** A message row (the message table's eighteen columns) as the server's model. */
        fun messageFromRow(c: SqlCursor): Message = Message(
            id = c.getLong(0)!!, chatId = c.getLong(1)!!, seq = c.getLong(2)!!, authorId = c.getLong(3)!!,
            clientId = c.getString(4)!!, text = c.getString(5)!!, replyTo = c.getLong(6), createdAt = c.getLong(7)!!,
            editedAt = c.getLong(8), deleted = c.getLong(9) == 1L,
            reactions = c.getString(10)!!.let { if (it.isEmpty()) emptyMap() else Repository.json.decodeFromString(mapSerializer, it) },
            media = c.getString(11)?.let(Repository::parseMedia), forward = c.getString(12)?.let(Repository::parseForward),
            paid = c.getLong(13) == 1L, locked = c.getLong(14) == 1L, markup = c.getString(15)?.let(Repository::parseMarkup),
            viaBot = c.getLong(16), entities = c.getString(17)?.let { stored ->
                Repository.json.decodeFromString(ListSerializer(TextEntity.serializer()), stored)
                    .map { Repository.json.encodeToString(TextEntity.serializer(), it) }
            } ?: emptyList(),
        )

        private val mapSerializer = MapSerializer(String.serializer(), Int.serializer())
    }

    // Send a text (outbox, drafts, retry), edit or delete, react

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
     * Deletes a message (DeleteMessageAction): the local row is kept with deleted = 1 and its
     * content blanked, then the `delete` frame goes out; the server answers everyone with `updated`.
     */
    fun deleteMessage(chatId: Long, messageId: Long) {
        @Suppress("UNCHECKED_CAST")
        app.scope.launch(block = DeleteMessageAction(app.sync, messageId, chatId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Sets my reaction on a message, or with null takes it back (the message row's onReact). The
     * server answers every member with `reactions`, which the sync client stores.
     */
    fun react(chatId: Long, messageId: Long, emoji: String?) {
        app.sync.sendFrame(ClientFrame.React(chatId, messageId, emoji))
    }

    /**
     * "Повторить" on a failed message, as RepeatAction's link runs it (ChatDeleteAction kind 1 →
     * ClientStatusAction mode 1): back into the outbox, then the outbox is sent again. The dialog
     * that calls this clears its own state, so the action gets one of its own.
     */
    fun retryPending(pending: PendingMessage) {
        ChatDeleteAction(this, pending, mutableStateOf<PendingMessage?>(pending), 1).invoke()
    }

    /** "Удалить" on a failed message (ChatDeleteAction kind 0 → ClientStatusAction mode 0): it leaves the outbox unsent. */
    fun discardPending(pending: PendingMessage) {
        ChatDeleteAction(this, pending, mutableStateOf<PendingMessage?>(pending), 0).invoke()
    }

    /** Draft writes one at a time, in the order typed, so an older text never lands after a newer one. */
    private val draftWrites = Dispatchers.IO.limitedParallelism(1)

    /** Keeps the composer's unsent text for the chat; a blank text removes the draft. */
    fun saveDraft(chatId: Long, text: String) {
        app.scope.launch(draftWrites) { DraftMessageTask(this@MainViewModel).saveDraft(chatId, text) }
    }

    /** The chat's saved draft, "" when it has none (ChatContent's null means not read yet). */
    suspend fun loadDraft(chatId: Long): String =
        withContext(Dispatchers.IO, DeleteChatMessagesAction(this, chatId, null, 2) as suspend CoroutineScope.() -> Any?) as String

    // The first commit's composer (messageContent) reads these
    /** The voice recorder (Android's MediaRecorder, [VoiceRecorder]); the mic button starts it ([startVoiceRecording]). */
    @JvmField val voiceRecorder = VoiceRecorder()

    /** Whether a round video is locked while recording; locking is not done. */
    val videoLocked = mutableStateOf(false)

    /** The round note's recording ([roundRecorder], the first commit's CameraController), which messageContent's bar and back stop or drop. */
    fun isVideoRecording(): Boolean = roundRecorder.isRecording()

    fun stopVideoRecording() = roundRecorder.stopRecording()

    fun cancelVideoRecording() = roundRecorder.cancelRecording()

    fun cancelVoiceRecording() = voiceRecorder.cancel()

    fun sendVoiceRecording() = voiceRecorder.send()

    /** The send options' "Отложенные сообщения": the chat's Composer lists them (ScheduleDialogs.ScheduledList). */
    @Suppress("UNUSED_PARAMETER")
    fun showScheduled(chatId: Long, replyTo: dev.messenger.core.Message?) {
        scheduledChatId.value = chatId
    }

    // The chat list (ChatListContent's folder tab, mute and archive)
    /** ChatListContent shows the archive row only while this is 0; nothing sets it yet (mainContent keeps its own tab). */
    val selectedTab = mutableIntStateOf(0)

    /**
     * Mutes and archives a chat for this account: PUT /chats/{id}/settings, then the same flags in
     * the local chat row (UpdateChatFlagsAction); a null flag stays as it is in both.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateChatFlags(chatId: Long, muted: Boolean?, archived: Boolean?) {
        viewModelScope.launch {
            runCatching {
                app.api.updateChatSettings(chatId, muted, archived)
                withContext(Dispatchers.IO, UpdateChatFlagsAction(this@MainViewModel, chatId, muted, archived, null) as suspend CoroutineScope.() -> Any?)
            }.onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    // StartupWarmup (its kind 2 logs out); its kinds 0 and 1 read these, and nothing in the tree builds them
    /** The session the warmup's kind 0 watches: [feedState]. */
    val sessionState: StateFlow<AuthSession?> get() = feedState

    /** Kind 0's handler for each session; nothing in the tree says what it does, so it does nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun onSessionState(session: AuthSession?) {}

    /** Set by kind 1 once its 4 s wait has passed. */
    val warmupDelayElapsed = mutableStateOf(false)

    // The first commit's draft and edit handlers
    /** A chat whose draft is to be restored when it opens (ChatOpenAction sets it, DraftMessageTask.clearPendingCode takes it). */
    val pendingDraft = mutableStateOf<Long?>(null)

    // SuspendTask kind 17 collects the view model's state from MainActivity
    /** The view model's state as MainActivity collects it: the signed-in session. */
    val state: StateFlow<AuthSession?> get() = feedState

    // ConfirmAction (its pin toggle, and the members its other kinds read)
    /** The chosen chat wallpaper's id ("wallpaper" in the settings preferences); ConfirmAction's kind 13 sets both. */
    val wallpaperId = mutableStateOf(prefs.getString("wallpaper", null))

    /** ConfirmAction's kind 6 (a back step) closes this first while it is open: the bottom sheet ([sheetOpen]). */
    val closableState = ClosableSheet()

    inner class ClosableSheet {
        fun isOpen(): Boolean = sheetOpen.value
        fun close() {
            sheetOpen.value = false
        }
    }

    /** The seed of the account's own avatar gradient (its user id), for FilterChipsContent's first colour swatch. */
    fun lastChatColor(): Long = ownerUserId
    // The first commit's ChatActionHandler (a tapped link in a message) and ChatSendTask
    /**
     * The app's own link for [path]: the backend's address, then the path (a chat's @username or
     * an invite code). The tree names no other host, and the stand-in's POST /join takes the code
     * after the last '/'. With "" it is the prefix ChatActionHandler recognises own links by.
     */
    fun buildLink(path: String): String = BackendUrls.backend() + "/" + path

    /** The first path segment of an own link tapped in a message, for the screen that opens it. */
    val linkTarget = mutableStateOf<String?>(null)

    /** A link [parseLink] recognised: the app's own deep link, handled as a launch link is. */
    fun openLink(target: Uri) = handleDeepLink(target)

    /**
     * Sends [text] as a message, as ChatActionHandler sends a tapped bot command. The wire's `send`
     * frame has no silent or when-online flag, so [options] go no further.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendMessage(chatId: Long, text: String, replyTo: Long?, paid: Boolean, options: app.messages.SendOptions) =
        sendText(chatId, text, replyTo, paid)

    // The first commit's ChatActionsCoroutine (uploads, boost, text to a bot, channel stats); its sendToBot is ChatActionCoroutine kind 8, and the donation is kind 9's
    /** The backend as ChatActionsCoroutine reaches it: [Services.api] for REST, [Services.messages] for the outbox. */
    val services = Services()

    inner class Services {
        fun api() = Api()
        fun messages() = Messages()
        fun mediaUploader() = MediaUploader()
    }

    /** The REST calls ChatActionsCoroutine makes, on the app's ApiClient. */
    inner class Api {
        /**
         * Text for the chat's bot, as a web app sends its data (POST /webapp/data): the bot is the
         * peer of its direct chat.
         */
        suspend fun sendToBot(chatId: Long, text: String) {
            val botId = withContext(Dispatchers.IO) { cachedChat(chatId) }?.peerId ?: chatId
            app.api.sendWebAppData(botId, text)
        }

        suspend fun <T> request(method: String, path: String, jsonBody: String?, serializer: KSerializer<T>, body: okhttp3.RequestBody?): T =
            app.api.execute(method, path, jsonBody, serializer, body)

        suspend fun findUser(query: String): User = app.api.findUser(query)

        /** GET /resolve/{name}: the user or chat an @name stands for (BackgroundTask.checkUsername). */
        suspend fun resolve(name: String): dev.messenger.core.Resolved = app.api.resolve(name)
    }

    /** Messages with an uploaded medium go through the outbox like text ([sendText]). */
    inner class Messages {
        /** [localId] is the upload's own id; the outbox gives the message a client id of its own. [forward] names a forwarded message's source. */
        @Suppress("UNUSED_PARAMETER")
        fun sendMessage(chatId: Long, text: String, replyTo: Long?, media: Media?, localId: String?, forward: dev.messenger.core.ForwardRef? = null) {
            app.sync.queueMessage(chatId, text, replyTo, media = media, forward = forward)
        }
    }

    /** Moves the progress bar of [upload] in [uploads]. */
    fun setUploadProgress(upload: Upload, progress: Float) {
        uploads.value = uploads.value.map { if (it.clientId == upload.clientId) it.withProgress(progress) else it }
    }

    /** A short message over the screen (MainScreen shows [toastMessage] as a toast). */
    fun showSnack(message: String?) {
        toastMessage.value = message
    }

    /**
     * Gives [amount] apples to the chat's author with [comment] (POST /chats/{id}/donate), for
     * MonetizationScreens' "Поддержать" and the tip sheet (ChatActionCoroutine kind 9); the
     * outcome is a toast on [ctx].
     */
    suspend fun donateToChannel(ctx: Context, chatId: Long, amount: Int, comment: String = "") {
        val text = try {
            app.api.donate(chatId, amount, comment)
            "Спасибо за поддержку!"
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.message ?: "Ошибка"
        }
        // A toast needs the main looper; the caller's coroutine may resume on the thread the call ended on.
        withContext(Dispatchers.Main) { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
    }

    /** Boosts the chat (POST /chats/{id}/boost); a refusal (once a day) is shown and gives null. */
    suspend fun boostChat(chatId: Long): BoostState? =
        try {
            app.api.execute("POST", "/chats/$chatId/boost", null, BoostState.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Ошибка")
            null
        }

    // Use bots in a chat (BotUiComponents: inline buttons, phone, inline mode, bot search, mini app)
    /** Presses sent, by the press frame's id: (message id, button data); [BotSession] shows those still unanswered. */
    private val presses = java.util.concurrent.ConcurrentHashMap<String, Pair<Long, String>>()

    /** The sync session as the bot keyboard reads it: `session.state().pendingCallbacks`. */
    val session = BotSession()

    inner class BotSession {
        /**
         * The presses whose answer has not come: a press's id stays among the sync client's
         * notices until the server's notice of that id arrives ([app.chatlist.ChatSyncClient.press]).
         */
        val pendingCallbacks: StateFlow<Map<String, Pair<Long, String>>> =
            app.sync.noticeFlow.map { notices -> presses.filterKeys(notices::containsKey) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

        fun state() = this

        /** The REST client, as androidx.lifecycle.p0_2's kinds reach it: `client.session.api()`. */
        fun api() = app.api

        /** The sync client's frames, as p0_2's kind 19 reads them: `session.realtime().events`. */
        fun realtime() = this
        val events: Flow<ServerFrame> get() = app.sync.eventFlow
    }

    /** Notices from the server (bot answers to presses, no-connection): a text, an alert or a link. */
    val botNotices: Flow<ServerFrame.Notice> = app.sync.eventFlow.filterIsInstance<ServerFrame.Notice>()

    /** Sends a bot button's press (the `press` frame) under an id of its own, so its answer can be told apart. */
    fun sendButtonPress(chatId: Long, messageId: Long, data: String) {
        val id = java.util.UUID.randomUUID().toString()
        presses[id] = messageId to data
        app.sync.press(ClientFrame.Press(chatId, messageId, data, id))
    }

    /**
     * An inline button other than a link or the phone (MessageKeyboard handles those): a web-app
     * button opens its app over the chat ([webAppRequest]), a callback button is pressed.
     */
    fun pressButton(chatId: Long, message: Message, button: Button) {
        val data = button.data ?: return
        when (button.kind) {
            "app" -> webAppRequest.value = chatId to data
            "callback" -> sendButtonPress(chatId, message.id, data)
        }
    }

    /** The user agreed to share their phone number: the press of the fixed "phone" key on [message]. */
    fun sharePhone(chatId: Long, message: Message) = sendButtonPress(chatId, message.id, "phone")

    /** Usernames of the bots the global search (GET /search) finds for [query]; none for a blank query. */
    suspend fun searchBots(query: String): List<String> {
        if (query.isBlank()) return emptyList()
        val found = app.api.execute("GET", "/search?q=" + java.net.URLEncoder.encode(query, "UTF-8"), null,
            dev.messenger.core.SearchResponse.serializer(), null)
        return found.users.filter { it.bot }.mapNotNull { it.username }
    }

    /** Adds the bot [username] to [chat] as a member (POST /chats/{id}/members); without a chat there is nowhere to add it. */
    suspend fun addBotToChat(username: String, chat: Chat?) {
        val target = chat ?: return
        app.api.addMembers(target.id, listOf(app.api.findUser(username).id))
    }

    /** The results of the inline query `@bot query` (GET /inline), after the 300 ms pause BackgroundTask waits too. */
    suspend fun queryInlineBot(bot: String, query: String): dev.messenger.core.InlineResults {
        kotlinx.coroutines.delay(300L)
        return app.api.execute(
            "GET", "/inline?bot=" + java.net.URLEncoder.encode(bot, "UTF-8") + "&q=" + java.net.URLEncoder.encode(query, "UTF-8"),
            null, dev.messenger.core.InlineResults.serializer(), null,
        )
    }

    /** Sends the picked inline result into the chat as the user's message via the bot (POST /inline/send). */
    suspend fun sendInlineResult(chatId: Long, results: dev.messenger.core.InlineResults, result: dev.messenger.core.InlineResult, query: String) {
        val request = dev.messenger.core.InlineSendRequest(chatId, results.botId, result.id, query, java.util.UUID.randomUUID().toString())
        app.api.execute("POST", "/inline/send", app.api.json.encodeToString(dev.messenger.core.InlineSendRequest.serializer(), request),
            Message.serializer(), null)
    }

    /**
     * The chat's bot's web app: the first commit's WebAppLoader asks for it (POST /webapp/init) and
     * gives its name and [url] with the signed init data in the fragment; its error is thrown.
     */
    suspend fun openMiniApp(chatId: Long, url: String, darkTheme: Boolean): Pair<String, String> {
        val botId = withContext(Dispatchers.IO) { cachedChat(chatId) }?.peerId ?: chatId
        val name = mutableStateOf("")
        val page = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        WebAppLoader(this, botId, darkTheme, url, name, page, error).load()
        error.value?.let { throw IllegalStateException(it) }
        return name.value to page.value!!
    }
    // Report a message or user (ComplaintSendContinuation kind 1 and 2, ReportUserContinuation)
    /**
     * Sends a complaint about chat [chatId] (POST /reports): about its message [messageId], or
     * about the chat itself when null; [reason] is the reason's key. True once the server took it,
     * so the caller shows "Жалоба отправлена"; a refusal is shown here and gives false.
     */
    suspend fun sendComplaint(chatId: Long, messageId: Long?, reason: String?): Boolean =
        try {
            app.api.report(dev.messenger.core.ReportRequest(chatId, messageId, reason.orEmpty()))
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Ошибка")
            false
        }

    /** The channel's income (GET /chats/{id}/income); null when it can't be had (not its admin, offline). */
    suspend fun loadChannelIncome(chatId: Long): dev.messenger.core.ChannelIncome? =
        try {
            app.api.execute("GET", "/chats/$chatId/income", null, dev.messenger.core.ChannelIncome.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    // Find a person by phone or @username and start a direct chat (ChatScreen, LoadChatContinuation, ChatUserLookupCoroutine)
    /**
     * My direct chat with [userId]: from the local list, else made on the server (POST /chats/direct
     * gives the existing one back) and kept locally, so the chat list shows it and its screen has it.
     */
    suspend fun openDirectChat(userId: Long): Long {
        chats.value?.firstOrNull { it.chat.kind == ChatKind.DIRECT && it.chat.peerId == userId }?.let { return it.chat.id }
        val body = app.api.json.encodeToString(CreateDirectRequest.serializer(), CreateDirectRequest(userId))
        val chat = app.api.execute("POST", "/chats/direct", body, Chat.serializer(), null)
        withContext(Dispatchers.IO, ChatOperationAction(this, chat, null, 0) as suspend CoroutineScope.() -> Any?)
        return chat.id
    }

    /**
     * The chat an @name leads to (GET /resolve): a public chat as the server has it ([keepPublicChat]:
     * refreshed if joined, else only previewed), or the direct chat with a user; null (with a toast)
     * when the server refuses.
     */
    suspend fun resolveChatId(name: String): Long? =
        try {
            val resolved = app.api.resolve(name)
            val chat = resolved.chat
            if (chat != null) {
                withContext(Dispatchers.IO) { keepPublicChat(chat) }
                chat.id
            } else {
                resolved.user?.let { openDirectChat(it.id) }
            }
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
            null
        }

    /** The direct chat with [chat]'s peer ([openDirectChat]); null for a chat without one, or (with a toast) when refused. */
    suspend fun resolveDirectChatId(chat: Chat): Long? =
        try {
            chat.peerId?.let { openDirectChat(it) }
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
            null
        }

    /**
     * Makes a sticker pack (POST /stickers) titled [title] at the address [name]; null when the server
     * refuses (StickerScreens keeps its form open then).
     */
    suspend fun createStickerPack(title: String, name: String?): StickerPack? =
        try {
            val body = app.api.json.encodeToString(dev.messenger.core.CreatePackRequest.serializer(), dev.messenger.core.CreatePackRequest(title, name.orEmpty()))
            app.api.execute("POST", "/stickers", body, StickerPack.serializer(), null)
        } catch (e: app.chatlist.ApiException) {
            null
        }

    // Global search (people, public channels, messages)
    /** The chat that the name [query] stands for (GET /resolve/{name}); null when none or unreachable. */
    suspend fun resolveChat(query: String): Chat? =
        try {
            app.api.resolve(query).chat
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * The server's search (GET /search?q=): people, public chats and messages of my chats that
     * hold [query]; with [chatId] only that chat's messages. Null when the server can't be asked,
     * so the list says "Поиск…" rather than nothing found.
     */
    suspend fun searchChats(query: String, chatId: Long?): dev.messenger.core.SearchResponse? =
        try {
            val found = app.api.execute("GET", "/search?q=" + java.net.URLEncoder.encode(query, "UTF-8"), null,
                dev.messenger.core.SearchResponse.serializer(), null)
            if (chatId == null) found else found.copy(hits = found.hits.filter { it.chat.id == chatId })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * Public chats whose title or @name holds [query] (the server search's chats). The catalog's
     * own answer (CatalogResponse) holds statistics without chats, so a null query lists none.
     */
    suspend fun searchCatalog(query: String?): List<Chat>? = query?.let { searchChats(it, null)?.chats }

    /** Whether my paid subscription to chat [chatId] runs now (GET /chats/{id}); null when it can't be had. */
    suspend fun checkSubscription(chatId: Long): Boolean? =
        try {
            app.api.execute("GET", "/chats/$chatId", null, Chat.serializer(), null).paidUntil > System.currentTimeMillis()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    // Search inside a chat
    /** Per chat, how many of its newest messages [messages] holds at least: [loadAround] widens it to a message it reached. */
    private val aroundWindow = MutableStateFlow<Map<Long, Int>>(emptyMap())

    /** How many stored, undeleted messages of the chat have seq [seq] or later. */
    private fun countFrom(chatId: Long, seq: Long): Int =
        app.repo.queries.driver.executeQuery(null, "SELECT count(*) FROM message WHERE chat_id = ? AND deleted = 0 AND seq >= ?", { c ->
            QueryResult.Value(if (c.next().value) c.getLong(0)!!.toInt() else 0)
        }, 2) { bindLong(0, chatId); bindLong(1, seq) }.value

    // Chat info, members and admins (ChatAdminLoader, ChatStateLoader, ResumeAfterUpdateContinuation)
    /** GET /chats/{id}/members: each member with the role ("owner", "admin" or "member") the member rows label. */
    suspend fun loadMembers(chatId: Long): List<dev.messenger.core.MemberInfo> =
        app.api.execute("GET", "/chats/$chatId/members", null, ListSerializer(dev.messenger.core.MemberInfo.serializer()), null)

    /** The members as plain users (ChatStateLoader). */
    suspend fun fetchMembers(chatId: Long): List<User> = loadMembers(chatId).map { it.user }

    /** POST /chats/{id}/kick; false (with a toast) when the server refuses, so ChatAdminLoader keeps its list. */
    suspend fun removeMember(chatId: Long, userId: Long): Boolean = memberCall { app.api.kickMember(chatId, userId) }

    /** POST /chats/{id}/admins; false (with a toast) when the server refuses. */
    suspend fun setMemberAdmin(chatId: Long, userId: Long, admin: Boolean): Boolean =
        memberCall { app.api.setAdmin(chatId, userId, admin) }

    private suspend fun memberCall(call: suspend () -> Unit): Boolean =
        try {
            call()
            true
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
            false
        }

    // Devices (sessions), blocked users
    /** GET /sessions: where this account is signed in, this device's session marked `current`. */
    suspend fun fetchSessions(): List<dev.messenger.core.SessionInfo> =
        app.api.execute("GET", "/sessions", null, ListSerializer(dev.messenger.core.SessionInfo.serializer()), null)

    /** DELETE /sessions/{id}; false (with a toast) when the server refuses, so the devices list keeps the row. */
    suspend fun terminateSession(sessionId: String): Boolean =
        try {
            app.api.revokeSession(sessionId)
            true
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
            false
        }

    /** GET /blocks: the users I blocked (ChatStateLoader.isPeerBlocked, the blocked list). */
    suspend fun fetchBlocks(): List<User> = app.api.execute("GET", "/blocks", null, ListSerializer(User.serializer()), null)

    /** POST /blocks; false (with a toast) when the server refuses. */
    suspend fun setBlocked(userId: Long, blocked: Boolean): Boolean =
        try {
            app.api.setBlocked(userId, blocked)
            true
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
            false
        }

    // My profile (name, @username, photo, colour, emoji status); SettingsScreens2 also holds the appearance screen, whose reads come here too
    /** The signed-in account's id; SettingsScreens2 finds its own user in [users] with it. */
    fun currentUserId(): Long = ownerUserId

    /** The theme choice ([themeSettings]) under the name the appearance screen reads. */
    val themeMode get() = themeSettings

    /** The appearance screen's theme choice, kept in "theme" as [themeSettings] reads it. */
    fun updateMode(mode: ThemeMode) {
        themeSettings.value = mode
        prefs.edit().putInt("theme", mode.ordinal).apply()
    }

    /** The appearance screen's wallpaper tile: the preset's id becomes [wallpaperId] and the "wallpaper" key. */
    fun setPreset(preset: app.theme.AvatarPreset) {
        wallpaperId.value = preset.id
        prefs.edit().putString("wallpaper", preset.id).apply()
    }

    /** Sends the picked photo with PUT /me/avatar and stores the user it returns (with its new avatar); null [uri] (a cancelled pick) sends nothing. */
    suspend fun uploadAvatar(uri: Uri?): User? {
        if (uri == null) return null
        val bytes = withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
        val user = app.api.execute("PUT", "/me/avatar", null, User.serializer(), bytes.toRequestBody("image/jpeg".toMediaType()))
        withContext(Dispatchers.IO) { app.repo.upsertUsers(listOf(user)) }
        return user
    }

    /** Sends the emoji status with PUT /me/look (an empty one, for null, removes it) and stores the user it returns. */
    suspend fun setEmojiStatus(status: String?) {
        val user = app.api.execute("PUT", "/me/look", kotlinx.serialization.json.Json.encodeToString(dev.messenger.core.LookRequest.serializer(), dev.messenger.core.LookRequest(emojiStatus = status ?: "")), User.serializer(), null)
        withContext(Dispatchers.IO) { app.repo.upsertUsers(listOf(user)) }
    }

    // Create a group (NewGroupPane, GroupFormContent)
    /**
     * Makes a group [title] with [memberIds] (POST /chats/group) and keeps it locally, so it is in
     * the chat list before the server's `chat` frame comes; the server's refusal goes to [error]
     * (the name field's error) and gives null.
     */
    suspend fun createGroup(title: String, memberIds: List<Long>, error: MutableState<String?>): Chat? =
        try {
            val body = app.api.json.encodeToString(dev.messenger.core.CreateGroupRequest.serializer(),
                dev.messenger.core.CreateGroupRequest(title, memberIds))
            app.api.execute("POST", "/chats/group", body, Chat.serializer(), null)
                .also { chat -> withContext(Dispatchers.IO) { app.repo.upsertChat(chat) } }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message ?: "Ошибка"
            null
        }

    /** Sets channel [chatId]'s monthly subscription price (PUT /chats/{id}/sub-price); a refusal shows as a toast. */
    suspend fun setChannelSubPrice(context: Context, chatId: Long, price: Int) {
        try {
            val chat = app.api.setSubscriptionPrice(chatId, price)
            withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Toast.makeText(context, e.message ?: "Не сохранилось", Toast.LENGTH_SHORT).show()
        }
    }

    // Appearance (what SettingsCardGroup's rows read)
    /** What the settings rows show about the app's settings: the privacy row says whether the passcode (the PIN) is on. */
    inner class Settings {
        fun isPasscodeEnabled(): Boolean = pinChanges.intValue >= 0 && app.isPinSet
    }
    val settings = Settings()

    // Create and edit a channel (NewChannelPane; ChatIdContinuation, ChatIdResultContinuation)
    /**
     * Makes a channel [title] (POST /chats/channel takes only the title), then gives it [about] and
     * the public @[username] when set ([updateChat]); the server's refusal goes to [error] (the
     * title field's error) and gives null. The channel is kept locally so the list shows it at once.
     */
    suspend fun createChannel(title: String, about: String, username: String, error: MutableState<String?>): Chat? =
        try {
            val body = app.api.json.encodeToString(dev.messenger.core.CreateChannelRequest.serializer(),
                dev.messenger.core.CreateChannelRequest(title))
            val chat = app.api.execute("POST", "/chats/channel", body, Chat.serializer(), null)
            withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
            if (about.isBlank() && username.isEmpty()) chat else updateChat(chat.id, null, about.ifBlank { null }, username.ifEmpty { null })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message ?: "Ошибка"
            null
        }

    /** Changes chat [chatId]'s title, about or @username (PATCH /chats/{id}; null leaves one as it is) and stores the chat it returns. */
    suspend fun updateChat(chatId: Long, title: String?, about: String?, username: String?): Chat {
        val body = app.api.json.encodeToString(dev.messenger.core.ChatUpdateRequest.serializer(),
            dev.messenger.core.ChatUpdateRequest(title, about, username))
        val chat = app.api.execute("PATCH", "/chats/$chatId", body, Chat.serializer(), null)
        withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
        return chat
    }

    /** Sends the picked photo as chat [chatId]'s avatar (PUT /chats/{id}/avatar) and stores the chat it returns; null [uri] (a cancelled pick) sends nothing. */
    suspend fun uploadChatAvatar(chatId: Long, uri: Uri?): Chat? {
        if (uri == null) return null
        val bytes = withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
        val chat = app.api.execute("PUT", "/chats/$chatId/avatar", null, Chat.serializer(), bytes.toRequestBody("image/jpeg".toMediaType()))
        withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
        return chat
    }

    // Invite link, join by link
    /** The group's invite link (GET /chats/{id}/invite gives the code); POST /join takes it whole. */
    suspend fun createJoinLink(chatId: Long): String = buildLink("join/" + app.api.getInviteLink(chatId))

    // Leave, clear history, delete a chat
    /**
     * Leaves [chatId] (POST /chats/{id}/leave; a direct chat, which cannot be left, is deleted:
     * DELETE /chats/{id}) and drops it from the phone, so it leaves the list at once
     * (ErrorToastCoroutine kind 0; its toast shows the server's refusal).
     */
    suspend fun leaveChat(chatId: Long) {
        val direct = chats.value?.firstOrNull { it.chat.id == chatId }?.chat?.kind == ChatKind.DIRECT
        if (direct) app.api.deleteChat(chatId) else app.api.leaveChat(chatId)
        withContext(Dispatchers.IO, DeleteChatMessagesAction(this, chatId, null, 1) as suspend CoroutineScope.() -> Any?)
        if (pendingChatId.value == chatId) pendingChatId.value = null
    }

    /** Clears [chatId]'s history for me (POST /chats/{id}/clear), then its stored messages (DeleteChatMessagesAction kind 0). */
    suspend fun clearChatHistory(chatId: Long) {
        app.api.execute("POST", "/chats/$chatId/clear", null, xi.m_2.serializer(), null)
        withContext(Dispatchers.IO, DeleteChatMessagesAction(this, chatId, null, 0) as suspend CoroutineScope.() -> Any?)
    }

    // PIN lock and auto-lock
    /** PinEntryCallback's one call for the PIN switch: a code sets the PIN, null turns it off. */
    fun setPinCode(pin: String?) = if (pin == null) disablePin() else setPin(pin)

    // Deep links and notification taps
    /**
     * Opens the app's own [link] ([buildLink]): "join/{code}" joins (POST /join), "{name}" resolves
     * a chat or channel by @name (GET /resolve); either chat then opens as a notification tap does.
     * False for any other link; a refusal shows the server's message.
     */
    private suspend fun openOwnLink(link: String): Boolean {
        val path = link.takeIf { it.startsWith(buildLink("")) }?.removePrefix(buildLink(""))?.substringBefore('?')?.trim('/') ?: return false
        try {
            val chatId = if (path.startsWith("join/")) {
                app.api.joinChat(path.removePrefix("join/")).also { withContext(Dispatchers.IO) { app.repo.upsertChat(it) } }.id
            } else resolveChatId(path)
            chatId?.let(::openChatById)
        } catch (e: app.chatlist.ApiException) {
            showSnack(e.message)
        }
        return true
    }

    // Notifications, power saving, data and storage
    /** The per-kind notification switches the push code reads ("notify_" + the chat's kind), on by default. */
    val notifyDirect: MutableState<Boolean> = PrefSwitch(prefs, "notify_direct", true)
    val notifyGroup: MutableState<Boolean> = PrefSwitch(prefs, "notify_group", true)
    val notifyChannel: MutableState<Boolean> = PrefSwitch(prefs, "notify_channel", true)
    /** With previews off the push shows only "Новое сообщение". */
    val notifyPreview: MutableState<Boolean> = PrefSwitch(prefs, "notify_preview", true)
    /** The same switch as [powerSavingEnabled] ("power_saving"). */
    val powerSave: MutableState<Boolean> = PrefSwitch(prefs, "power_saving", false)
    /** The text size step StateSetterAction's slider kind keeps in "textSize": [fontScaleIndex] under the name the setter uses. */
    val textSize get() = fontScaleIndex
    /** StateSetterAction's and DisposableCleanup's states: the pane slide progress (0..1), the sticker search, the picked pack, a list position. */
    @JvmField val scrollOffset = mutableFloatStateOf(0f)
    @JvmField var initialized = false
    val searchQuery = mutableStateOf<String?>("")
    val selectedStickerPack = mutableStateOf<Pair<Boolean, StickerPack?>?>(null)
    val listIndex = mutableIntStateOf(0)
    /** Whether a voice message is being recorded; nothing records in the build ([VoiceRecorder]). */
    var isBusy = false
    @JvmField val pendingVoice = mutableStateOf(false)
    /** Shows [message]; null (LifecycleCoroutineTask kind 12, once it has shown [errorMessage]) clears that error. */
    fun setError(message: String?) { if (message == null) vkError.value = null else errorFlow.tryEmit(message) }
    /** CacheTask's cache job: empties the cache as "Очистить кэш" does. */
    suspend fun runCacheJob() = clearCache()

    // The chat list's menu (ChatMenuAction; its kind 3 plays a note through this)
    /** The one player of voice and video notes. */
    @JvmField val playbackController = voice.VoicePlayerHolder()

    // Preview a public channel one has not joined
    /**
     * A public chat opened by its @name or from search that I have not joined. It is kept here and
     * not in the chat table, which is the chat list and what ChannelFooter reads as joined, so the
     * chat stays out of the list and offers "Подписаться"; its screen reads it through [chat].
     */
    val previewChat = MutableStateFlow<Chat?>(null)

    /** A public chat from the server: refreshed where stored (I am in it), else the [previewChat]. */
    fun keepPublicChat(chat: Chat) {
        if (cachedChat(chat.id) != null) app.repo.upsertChat(chat) else previewChat.value = chat
    }

    /** A public chat picked in search opens as a @name link does: joined, or previewed. */
    fun openPublicChat(chat: Chat) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { keepPublicChat(chat) }
            openChatById(chat.id)
        }
    }

    /**
     * The newest posts of a public chat (GET /chats/{id}/messages, which the server gives one who
     * has not joined too), kept in the message table, where its screen reads them; the chat list
     * reads only the chat table. Whether any came; null when the server can't be asked
     * (ChatStateLoader2's StateTracker).
     */
    suspend fun fetchPublicMessages(chatId: Long): Boolean? =
        try {
            val posts = app.api.execute("GET", "/chats/$chatId/messages?limit=50", null, ListSerializer(Message.serializer()), null)
            withContext(Dispatchers.IO) { app.repo.store(posts) }
            posts.isNotEmpty()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    // The feed of the channels one follows
    /**
     * A page of the feed (GET /feed): up to 30 posts of the channels I follow, newest first; with
     * [beforeId] only those older than that post (LoadMoreFeedCoroutine pages on with the last one
     * held). Null when the server can't be asked.
     */
    suspend fun loadFeedBefore(beforeId: Long?): List<dev.messenger.core.FeedItem>? =
        try {
            app.api.execute("GET", "/feed" + beforeId?.let { "?before=$it" }.orEmpty(), null,
                dev.messenger.core.FeedResponse.serializer(), null).items
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    /**
     * LoadMoreFeedCoroutine's other body: a new source for the feed, a channel titled [title] with
     * the public @name [source] and [description] ([createChannel]). Nothing in the tree calls it,
     * so this is worked out from its names alone; no request carries a flag like [safeMode], so it
     * is not sent. A refusal is thrown as the ApiException its caller shows.
     */
    suspend fun addFeedSource(source: String, title: String, safeMode: Boolean, description: String) {
        val error = mutableStateOf<String?>(null)
        createChannel(title, description, source, error) ?: throw ApiException("", error.value ?: "Ошибка", 0)
    }

    // Channel statistics, rating, boosts and levels
    /** The viewer's boost of the chat (GET /chats/{id}/boost): rating, level and when the next one may come; null when it can't be had. */
    suspend fun fetchBoostState(chatId: Long): BoostState? =
        runCatching { app.api.execute("GET", "/chats/$chatId/boost", null, BoostState.serializer(), null) }.getOrNull()

    /** StatsLoader's name for [fetchBoostState]. */
    suspend fun getBoostState(chatId: Long): BoostState? = fetchBoostState(chatId)

    /** The chat's rating over the week (GET /chats/{id}/rating); null when it can't be had. */
    suspend fun fetchRating(chatId: Long): dev.messenger.core.RatingStats? =
        runCatching { app.api.execute("GET", "/chats/$chatId/rating", null, dev.messenger.core.RatingStats.serializer(), null) }.getOrNull()

    /** StatsLoader's name for [fetchRating]. */
    suspend fun getRating(chatId: Long): dev.messenger.core.RatingStats? = fetchRating(chatId)

    /** A bot's profile: the one already loaded unless [refresh], else GET /bots/{id}/profile. */
    suspend fun getBotProfile(botId: Long, refresh: Boolean): BotProfile? =
        botProfiles[botId].takeUnless { refresh } ?: loadBotProfile(botId)

    /** The chat as the server has it now (GET /chats/{id}); StatsLoader polls it. A failure throws, which ends the polling. */
    suspend fun getChatSettings(chatId: Long): Chat = app.api.execute("GET", "/chats/$chatId", null, Chat.serializer(), null)

    // The bot profile
    /** [getBotProfile] under the name whose frame is the first commit's FetchBotProfileContinuation. */
    suspend fun fetchBotProfile(botId: Long, refresh: Boolean): BotProfile? = getBotProfile(botId, refresh)

    // Report a message or user (ActionRunner, which ComplaintSheet's rows run, comes in whole with its
    // other bodies: a bot button (kind 0) and the channel's price save (kind 2, ChannelActionCoroutine, with its other bodies))
    /** A bot app a button asks to open, as ActionRunner kind 0 names it: the [webAppRequest] the chat screen opens. */
    val pendingUser get() = webAppRequest

    /** The API client as ChannelActionCoroutine kind 0 reaches it, through get(). */
    val client = java.util.function.Supplier { app.api }

    /** ChannelActionCoroutine kind 1's paging: fetches the page of older messages; false once history has no more ([loadOlder]). */
    suspend fun checkFlag(chatId: Long): Boolean = loadOlder(chatId)

    /**
     * Sets the channel's subscription price (PUT /chats/{id}/sub-price), as ChannelActionCoroutine kind 2
     * saves its price field; false on a refusal, which is shown.
     */
    suspend fun canPost(chatId: Long, price: Int): Boolean =
        try {
            app.api.setSubscriptionPrice(chatId, price)
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Ошибка")
            false
        }

    /** ChannelActionCoroutine kind 2's name for [loadChannelIncome]. */
    suspend fun fetchChatIncome(chatId: Long): dev.messenger.core.ChannelIncome? = loadChannelIncome(chatId)

    // Wallet, donations to a channel, paid channel subscription (MonetizationScreens)
    /** The wallet pane is open over the others (ChatSettingsContent2 checks it before a chat's panes); its back closes it. */
    val walletVisible = mutableStateOf(false)

    /**
     * My wallet (GET /wallet): balance, what I earned as an author, and its history; null when it
     * can't be had. It returns on the main thread, so the money sheets' effects write it to their
     * state there even when their dispatcher resumes them where the call ended (the test rule's does,
     * and a sheet's window then never showed the balance).
     */
    suspend fun loadWallet(): dev.messenger.core.Wallet? = withContext(Dispatchers.Main) {
        try {
            app.api.execute("GET", "/wallet", null, dev.messenger.core.Wallet.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Pays the channel's monthly price from the wallet (POST /chats/{id}/subscribe); the chat the
     * server gives back, with its new paidUntil, is stored, and its posts are fetched again, so the
     * paid ones it had sent locked show their text. A refusal shows as a toast on [ctx].
     */
    suspend fun subscribeToChannel(ctx: Context, chatId: Long) {
        try {
            val chat = app.api.execute("POST", "/chats/$chatId/subscribe", null, Chat.serializer(), null)
            withContext(Dispatchers.IO) { keepPublicChat(chat) }
            fetchPublicMessages(chatId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            withContext(Dispatchers.Main) { Toast.makeText(ctx, e.message ?: "Ошибка", Toast.LENGTH_SHORT).show() }
        }
    }

    // The apple purchase through the RuStore Pay sheet (BuyProductAction, WalletBalanceLoader)
    /**
     * Asks the server to credit a purchase the pay sheet reported paid (POST /wallet/purchase); the
     * wallet it gives back, or null when it refuses (a payment the server cannot confirm) or fails.
     */
    suspend fun purchaseItem(productId: String, purchaseId: String, invoiceId: String): dev.messenger.core.Wallet? = try {
        app.api.execute("POST", "/wallet/purchase",
            app.api.json.encodeToString(dev.messenger.core.PurchaseRequest.serializer(), dev.messenger.core.PurchaseRequest(productId, purchaseId, invoiceId)),
            dev.messenger.core.Wallet.serializer(), null)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        null
    }

    /** The signed-in user's wallet (GET /wallet), or null when it cannot be loaded. */
    suspend fun fetchMyWallet(): dev.messenger.core.Wallet? = loadWallet()

    // Voice messages
    /** The round-note camera (CameraController, CameraX); the composer releases it when it goes (ChatSendButtonEffects kind 1). */
    val roundRecorder = CameraController(app)

    /**
     * Starts a voice message for the composer's mic button; [onRecorded] gets its file and length
     * when it is sent ([sendVoiceRecording]). While it records, the recording bar's level is read
     * ten times a second. False when the microphone could not be opened.
     */
    fun startVoiceRecording(onRecorded: (String, Long) -> Unit): Boolean {
        if (!voiceRecorder.start(app, onRecorded)) return false
        viewModelScope.launch {
            while (voiceRecorder.isRecording()) {
                voiceRecorder.sampleLevel()
                kotlinx.coroutines.delay(100)
            }
        }
        return true
    }

    // Sticker packs (StickerScreensKt: new pack, its stickers, the packs grid)
    /**
     * Adds the picture at [uri] to my [pack] as a sticker tagged [emoji]: the bytes go up as a
     * sticker (POST /media?kind=sticker), then into the pack (POST /stickers/{id}/stickers). The
     * pack as the server now has it, or null (with a toast on [ctx]) when either step fails.
     */
    suspend fun addSticker(ctx: Context, pack: StickerPack, uri: Uri, emoji: String): StickerPack? =
        try {
            val bytes = withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
            val media = app.api.uploadMedia(bytes, "sticker", app.contentResolver.getType(uri) ?: "image/png", noProgress)
            val body = app.api.json.encodeToString(dev.messenger.core.AddStickerRequest.serializer(), dev.messenger.core.AddStickerRequest(media.id, emoji))
            app.api.execute("POST", "/stickers/${pack.id}/stickers", body, StickerPack.serializer(), null)
                .also { loadStickerPacks() }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Toast.makeText(ctx, e.message ?: "Ошибка", Toast.LENGTH_LONG).show()
            null
        }

    /** The pack at the address [slug] (GET /stickers/by-name/{name}); null when there is none or the server is out of reach. */
    suspend fun stickerPackBySlug(slug: String): StickerPack? =
        try {
            app.api.execute("GET", "/stickers/by-name/" + java.net.URLEncoder.encode(slug, "UTF-8").replace("+", "%20"), null, StickerPack.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    /** Reads my installed packs into [stickerPacks] and waits for them, as the packs grid loads them on opening. */
    suspend fun loadStickerPacks() {
        runCatching { app.api.getStickerPacks() }.onSuccess { packs ->
            stickerPacks.clear()
            stickerPacks.addAll(packs.filter { it.installed })
        }
    }

    // Articles (ArticleScreenKt: articleEditor, articleScreen, articlePreview)
    /** The article editor's drafts and the reader's positions: the "articles" preferences. */
    val draftPrefs: android.content.SharedPreferences get() = app.getSharedPreferences("articles", Context.MODE_PRIVATE)

    /** The article open in the editor (MainScreen draws articleEditor over everything while set). */
    @JvmField val articleEditState = mutableStateOf<ArticleEdit?>(null)

    /** The article open in the reader, by id (MainScreen draws articleScreen while set). */
    @JvmField val openArticleId = mutableStateOf<String?>(null)

    /** The shown chat when it is a channel, where the composer offers "Статья"; else null. */
    fun articleChatId(): Long? = shownChatId?.takeIf { cachedChat(it)?.kind == ChatKind.CHANNEL }

    /** Opens the editor on a new article for [chatId] (the composer's "Статья"). */
    fun writeArticle(chatId: Long) {
        articleEditState.value = ArticleEdit(chatId)
    }

    /** The reader's "Изменить": the editor opens on [article]. */
    fun editArticle(article: dev.messenger.core.Article) {
        articleEditState.value = ArticleEdit(article.chatId, article)
    }

    suspend fun loadArticle(id: String): dev.messenger.core.Article? =
        app.api.execute("GET", "/articles/$id", null, dev.messenger.core.Article.serializer(), null)

    /** Publishes a new article in [chatId] under a new id; the server posts its card to the chat. */
    suspend fun publishArticle(chatId: Long, article: dev.messenger.core.Article): Boolean =
        saveArticle(java.util.UUID.randomUUID().toString(), chatId, article, "Статья опубликована")

    suspend fun updateArticle(existing: dev.messenger.core.Article, article: dev.messenger.core.Article): Boolean =
        saveArticle(existing.id, existing.chatId, article, "Статья обновлена")

    /** PUT /articles/{id}; says [done] or the server's refusal, as BackgroundTask.saveArticleTask does. */
    private suspend fun saveArticle(id: String, chatId: Long, article: dev.messenger.core.Article, done: String): Boolean =
        try {
            app.api.saveArticle(id, dev.messenger.core.SaveArticleRequest(chatId, article))
            showSnack(done)
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Не удалось опубликовать")
            false
        }

    /** Uploads a cover, photo or video of an article (POST /media); null when it fails, which the editor shows as no media. */
    suspend fun uploadArticleMedia(uri: Uri, progress: (Float) -> Unit): Media? =
        try {
            val mime = app.contentResolver.getType(uri) ?: "image/jpeg"
            val bytes = withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
            val onProgress = object : wh.e_2 {
                override fun invoke(p1: Any?): Any? = progress(p1 as Float)
            }
            app.api.uploadMedia(bytes, if (mime.startsWith("video/")) "video" else "photo", mime, onProgress, name = uri.lastPathSegment)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Ошибка")
            null
        }

    /** A tapped @name in an article opens its chat (true: the reader closes); other kinds open nothing. */
    suspend fun openEntity(type: String, value: String): Boolean {
        if (type != "mention") return false
        val chatId = resolveChatId(value.removePrefix("@")) ?: return false
        openChatById(chatId)
        return true
    }

    // Scheduled posts (the composer's "Отправить позже", ScheduleDialogs)
    /** The chat whose scheduled posts are listed now ([showScheduled]). */
    @JvmField val scheduledChatId = mutableStateOf<Long?>(null)

    /** Schedules [text] in [chatId] for [at] (POST /chats/{id}/scheduled); the server posts it when due. */
    fun schedulePost(chatId: Long, text: String, at: Long) {
        viewModelScope.launch {
            try {
                val body = app.api.json.encodeToString(dev.messenger.core.ScheduledPost.serializer(), dev.messenger.core.ScheduledPost("", chatId, text, at))
                app.api.execute("POST", "/chats/$chatId/scheduled", body, dev.messenger.core.ScheduledPost.serializer(), null)
                showSnack("Запланировано на " + java.text.SimpleDateFormat("d MMM HH:mm", java.util.Locale("ru")).format(java.util.Date(at)))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                showSnack(e.message ?: "Ошибка")
            }
        }
    }

    /** The chat's posts waiting for their time, soonest first; empty when they can't be had. */
    suspend fun loadScheduled(chatId: Long): List<dev.messenger.core.ScheduledPost> =
        try {
            app.api.execute("GET", "/chats/$chatId/scheduled", null, kotlinx.serialization.builtins.ListSerializer(dev.messenger.core.ScheduledPost.serializer()), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            emptyList()
        }

    suspend fun deleteScheduled(chatId: Long, postId: String) {
        try {
            app.api.execute("DELETE", "/chats/$chatId/scheduled/$postId", null, kotlinx.serialization.json.JsonElement.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showSnack(e.message ?: "Ошибка")
        }
    }

    // Download a file (MediaDownloadAction)
    /** The application, where MediaDownloadAction finds the DownloadManager. */
    fun appContext(): Context = app

    /** A short message over whatever screen is open. */
    fun showToast(text: String) {
        Toast.makeText(app, text, Toast.LENGTH_LONG).show()
    }

    /** The media the viewer shows, as MediaDownloadAction's other kind sets it (no screen builds that kind yet). */
    val openedMediaId = mutableStateOf<String?>(null)

    // TaskSuspendLambda (the push event loop) comes in whole; its kind 11 reloads the chat list, kind 17 opens a forward's origin
    /** Where TaskSuspendLambda kind 11 reloads [chats] from; nothing in the tree builds that kind yet. */
    val chatSource = ChatSource()

    inner class ChatSource {
        /** The reader for the account signed in now (the list follows the session). */
        fun current(): ChatSource = this

        /** The chat list the local cache holds now, ordered as [chats] is; null while signed out. */
        suspend fun loadChats(): List<ChatItem>? = chatList().first()
    }

    /** The chat an @name leads to ([resolveChatId]), as kind 17 looks up a forward's origin. */
    suspend fun findUserId(name: String): Long? = resolveChatId(name)

    /** Opens a chat by its id ([openChatById]). */
    fun openChat(chatId: Long) = openChatById(chatId)

    // App.dispatch.ActionDispatcher comes in whole with TaskSuspendLambda (its kind 21); its variants 7, 8 and 15 read these
    /** What a media's preview loads: its URL (variant 8). */
    fun previewOf(media: Media): String = mediaUrl(media)

    /**
     * Variant 15 closes a panel: it resets [controller], calls [setEnabled] with false and hides
     * [shownState]. The tree shows no more of that panel, so these hold only that state.
     */
    val controller = PanelController()

    class PanelController {
        fun reset() {}
    }

    val panelEnabled = mutableStateOf(false)

    fun setEnabled(enabled: Boolean) {
        panelEnabled.value = enabled
    }

    val shownState = mutableStateOf(false)

    // The slide pane's drag (DragTrackingCoroutine, ProgressAnimationCoroutine) and app.media's resume frames
    /** The pane slide progress ([scrollOffset]) under the name DragTrackingCoroutine and ProgressAnimationCoroutine write it by. */
    val progress get() = scrollOffset
    /** [getChatSettings] under the name whose frame is the first commit's ChatIdStepContinuation. */
    suspend fun loadChatSettings(chatId: Long): Chat = getChatSettings(chatId)

    // App.ui4.ComposeLambda kinds 4 and 5 (a chat's avatar) read this
    /** The loadable URL of a stored avatar path ([resolveAvatarUrl]). */
    fun resolveUrl(path: String?): String? = resolveAvatarUrl(path)

    // The first commit's app/chat files that call these (AnimatedMessageContent: the now-playing bar; MediaLoadJob: an article block's upload)
    /**
     * Pauses or resumes [nowPlaying] when [playbackController] holds it, and starts it otherwise (as
     * ChatMenuAction kind 3 starts a note: no known length).
     */
    fun togglePlayback(nowPlaying: NowPlaying) {
        if (playbackController.state.value.key == nowPlaying.key) playbackController.toggle()
        else playbackController.play(0, nowPlaying.key, nowPlaying.title)
    }

    /** The bar's speed chip: 1× → 1.5× → 2× → 1× ([voice.VoicePlayerHolder.cycleSpeed]). */
    fun cycleSpeed() = playbackController.cycleSpeed()

    /** The bar's close button: stops the held note (a round one too) and forgets it, keeping the chosen speed; the bar goes. */
    fun closePlayer() {
        playbackController.stop()
        videoPlayer.reset()
        pendingAudio.value = null
    }

    /** An article block's photo upload with its progress ([uploadArticleMedia]). */
    suspend fun uploadMedia(uri: Uri, progress: (Float) -> Unit): Media? = uploadArticleMedia(uri, progress)

    /** An article block's video upload: [uploadArticleMedia] sends a Uri of a video type as kind video. */
    suspend fun uploadVideo(uri: Uri, progress: (Float) -> Unit): Media? = uploadArticleMedia(uri, progress)

    // An audio item's button (the first commit's MediaSend)
    /**
     * MediaSend: the note [key] (its URL, as ChatMenuAction plays NowPlaying.key) pauses or goes on
     * when the player holds it, else starts.
     */
    fun playMedia(key: String, media: Media, message: Message?) {
        val player = playbackController
        if (player.state.value.key == key) player.toggle() else player.play(media.duration, key, media.name ?: "")
    }

    // App.media.MultiLambda (kind 0, an upload's progress) and StateResetAction (the resets its kinds run)
    /** [uploads] under the name MultiLambda kind 0 moves an upload's progress in. */
    internal val messageListState get() = uploads
    /** Whether an attachment is on its way; StateResetAction kinds 1, 8, 9, 11 and 12 set it. */
    val uploading = mutableStateOf(false)
    fun setUploading(value: Boolean) {
        uploading.value = value
    }
    /** [pendingShareId] under the name StateResetAction kind 3 and its default kind set. */
    val pendingShare get() = pendingShareId
    /** A picked avatar and sticker not yet sent; StateResetAction kinds 5 and 6 drop them. */
    val pendingAvatar = mutableStateOf<Any?>(null)
    val pendingSticker = mutableStateOf<Any?>(null)
    /** The round-note camera ([roundRecorder]): its recording start (StateResetAction kind 13) and stop (kind 14). */
    val mediaCache get() = roundRecorder
    /** The voice recorder ([voiceRecorder]), whose elapsed time StateResetAction kind 15 reads. */
    val recorder get() = voiceRecorder
    /** The video player, built when first used; StateResetAction kind 19 lets it go. */
    val videoPlayer by lazy { VideoPlayerState(app) }
    /** The note or video queued to play; StateResetAction kind 19 drops it. */
    val pendingAudio = mutableStateOf<NowPlaying?>(null)
    /** Minutes in the background before the PIN is asked again, kept in "autolock_min" (AppLifecycleObserver reads it there). */
    val autolockMinutes = mutableIntStateOf(prefs.getInt("autolock_min", 1))

    // The links InviteContent shows (case 1: a channel's @name, the pack form: its short name)
    /** A public channel's link: the app's own link base ([buildLink]) and the @name, which [openOwnLink] resolves. */
    fun channelLink(name: String): String = buildLink(name)

    /** A sticker pack's link by its short name ([stickerUrl], the link ShareStickerPackAction shares). */
    fun packLink(name: String): String = stickerUrl(name)

    // The first commit's BackgroundTask (app.messenger.tasks) reaches the view model under these names
    /** My direct chat with [userId] ([openDirectChat]); a refusal is thrown, as BackgroundTask kinds 9 and 10 turn it into their message. */
    suspend fun chatIdForUser(userId: Long): Long = openDirectChat(userId)

    /** A short message at the bottom of the screen ([showSnack]). */
    fun showMessage(message: String) = showSnack(message)

    /**
     * Saves [article] in [chatId] (PUT /articles/{id}): under [draftId] when it updates that
     * article, else under a new id. The wire has no message to answer, so [messageId] goes no further.
     * Its JVM name is the first commit's saveArticle, whose resume frame (WrapResultContinuation) calls it.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("saveArticle")
    suspend fun publishArticle(chatId: Long, article: dev.messenger.core.Article, messageId: Long?, draftId: String?): Result<dev.messenger.core.Article> =
        try {
            Result.success(app.api.saveArticle(draftId ?: java.util.UUID.randomUUID().toString(), dev.messenger.core.SaveArticleRequest(chatId, article)))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }

    /** Keeps [article] as the chat's article draft (the editor's "draft_{chatId}"), or drops it when null. */
    fun setArticleDraft(chatId: Long, article: dev.messenger.core.Article?) {
        val edit = draftPrefs.edit()
        if (article == null) edit.remove("draft_$chatId") else edit.putString("draft_$chatId", app.api.json.encodeToString(dev.messenger.core.Article.serializer(), article))
        edit.apply()
    }

    /** Joins by an invite [code] (POST /join) and keeps the chat locally; a refusal is thrown (BackgroundTask kind 12). */
    suspend fun subscribe(code: String): Chat =
        app.api.joinChat(code).also { withContext(Dispatchers.IO) { app.repo.upsertChat(it) } }

    /** My wallet's history (GET /wallet/history), newest first; a failure is thrown (StateLoadCoroutine kind 0). */
    suspend fun loadItems(): List<dev.messenger.core.WalletEntry> =
        app.api.execute("GET", "/wallet/history", null, ListSerializer(dev.messenger.core.WalletEntry.serializer()), null)

    /** [loadItems], or null when it can't be had (StateLoadCoroutine kind 1). */
    suspend fun loadItemsOrNull(): List<dev.messenger.core.WalletEntry>? =
        try {
            loadItems()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

    /** Asks the server for the wallet again (GET /wallet); StateLoadCoroutine's refresh then bumps its counter so the wallet's readers load it anew. */
    suspend fun refreshWallet() {
        loadWallet()
    }

    /** Adds or removes the pack [id] from my packs (POST or DELETE /stickers/{id}/install); a refusal is thrown (BackgroundTask's last kind). */
    suspend fun setStickerPackInstalled(id: Long, installed: Boolean): StickerPack =
        app.api.execute(if (installed) "POST" else "DELETE", "/stickers/$id/install", null, StickerPack.serializer(), null)

    // The settings list (app.ui.content.ComposeLambda, its last kind)
    /** The power-saving switch ([powerSave]) as the settings list's "Энергосбережение" row reads it. */
    val powerSaving get() = Switch(powerSave)

    /** A settings switch as the settings list reads it: on or off. */
    class Switch(private val state: MutableState<Boolean>) {
        fun isOn(): Boolean = state.value
    }

    // Androidx.lifecycle.p0_2's own kinds (MessengerClient)
    /** Sends [bytes] as chat [chatId]'s photo (PUT /chats/{id}/avatar) and stores the chat it returns. */
    suspend fun uploadChatPhoto(chatId: Long, bytes: ByteArray) {
        val chat = app.api.execute("PUT", "/chats/$chatId/avatar", null, Chat.serializer(), bytes.toRequestBody("image/jpeg".toMediaType()))
        withContext(Dispatchers.IO) { app.repo.upsertChat(chat) }
    }

    /**
     * The text androidx.lifecycle.p0_2's kind 15 submits (a trimmed input, then its callback; an
     * ApiException's message goes to its error state). No caller in the tree builds that kind and
     * nothing in it names where the text goes, so it is refused through that error path.
     */
    suspend fun submitText(text: String) {
        throw ApiException("unsupported", "Не поддерживается", 0)
    }

    /** Subscribes to channel [chatId] (POST /chats/{id}/subscribe) and keeps the chat it returns; true when it did. */
    suspend fun subscribe(chatId: Long): Boolean {
        val chat = app.api.execute("POST", "/chats/$chatId/subscribe", null, Chat.serializer(), null)
        withContext(Dispatchers.IO) { keepPublicChat(chat) }
        return true
    }

    // ChatActions (the chat menu's share, a round note's play, the peer's card, channel statistics)
    /** The note player ([playbackController]) under the name ChatActions kind 6 stops it by before a round video plays. */
    val audioPlayer get() = playbackController

    /** Who wrote [message], as the known users name him; empty when the message or its author is unknown. */
    fun senderName(message: Message?): String = message?.let { users.value[it.authorId]?.name }.orEmpty()

    /**
     * ChatActions kind 3: the direct chat's other member, as the local cache knows him, goes to
     * [onUser]; the sheet ([open], raised by the caller while he loads) closes when there is none.
     */
    suspend fun openPeerAccount(chat: Chat, onUser: (User) -> Unit, open: MutableState<Boolean>) {
        val user = chat.peerId?.let { users.value[it] }
        if (user != null) onUser(user) else open.value = false
    }

    /**
     * ChatActions kind 4: the channel's statistics for the first period (GET /chats/{id}/stats,
     * ChatActionsCoroutine.loadChannelStats) into [stats]; [loading] goes off either way.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadChannelStats(chat: Chat, stats: MutableState<*>, loading: MutableState<Boolean>) {
        try {
            ChatActionsCoroutine().loadChannelStats(this, chat.id, mutableStateOf(null), mutableIntStateOf(0),
                stats as MutableState<dev.messenger.core.ChannelStats?>)
        } finally {
            loading.value = false
        }
    }

    /**
     * ChatActions kinds 0 and 2: no caller in the tree builds them and nothing in it names what they
     * do to the chat, so they only say so and close the sheet they were opened from.
     */
    fun starAllInChat(chat: Chat, context: Context, open: MutableState<Boolean>) {
        open.value = false
        Toast.makeText(context, "Не поддерживается", Toast.LENGTH_SHORT).show()
    }

    fun sendMultiStep(chat: Chat, context: Context) {
        Toast.makeText(context, "Не поддерживается", Toast.LENGTH_SHORT).show()
    }

    // AttachmentSender (a picked video or file, a recorded video note)
    /**
     * A picked video with [caption]: the first commit's [VideoPickContinuation] probes it and sends it
     * through [VideoUploadJob] behind a placeholder; one over [maxVideoBytes] is refused with its message.
     */
    fun sendVideo(chatId: Long, uri: Uri, caption: String, replyTo: Long?) {
        viewModelScope.launch {
            runCatching {
                val size = withContext(Dispatchers.IO) {
                    runCatching { app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else 0L } }.getOrNull() ?: 0L
                }
                VideoPickContinuation(this@MainViewModel, uri, size, chatId, caption, replyTo, app, null).invoke(null)
            }.onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    /** A picked file with [caption], sent as a file whatever its type ([sendAttachment]). */
    fun sendFile(chatId: Long, uri: Uri, caption: String, replyTo: Long?) =
        sendAttachment(chatId, uri, app.contentResolver.getType(uri) ?: "application/octet-stream", caption, true, replyTo)

    /** A recorded video note from [file], [durationSec] long: the first commit's [VideoPrepareJob] sends it with its thumbnail behind a placeholder. */
    fun sendVideoNote(chatId: Long, file: java.io.File, durationSec: Int, replyTo: Long?) {
        viewModelScope.launch {
            runCatching { VideoPrepareJob(this@MainViewModel, file, durationSec, chatId, replyTo).run() }
                .onFailure { errorFlow.tryEmit(it.message ?: "Ошибка") }
        }
    }

    // A picked video goes up through VideoUploadJob
    /** The largest video VideoUploadJob sends ("Видео больше 25 МБ"). */
    val maxVideoBytes = 25 * 1024 * 1024

    // The paid subscription's frame (ChatLookupContinuation)
    /** A paid channel's subscription under the name its first-commit frame resumes: [subscribe] (POST /chats/{id}/subscribe). */
    suspend fun subscribeToPaidChat(chatId: Long): Boolean = subscribe(chatId)

    // BotSettingsCoroutine (an AI bot's settings save; the chat search's local and server halves)
    /**
     * An AI bot's model and prompts edited but not yet saved, by bot id: the pane's "Нейросеть"
     * sheet reopens with them; BotSettingsCoroutine drops a bot's once the server has taken them.
     */
    val pendingBotEdits = mutableMapOf<Long, dev.messenger.core.BotInfo>()

    /** The chat's messages on this device that hold [query] ([search], all of them). */
    suspend fun searchLocal(chatId: Long, query: String): List<Message> = search(chatId, query, Int.MAX_VALUE)

    /** The server's hits for [query] in the chat [chatId] ([searchChats]). */
    suspend fun searchOnServer(query: String, chatId: Long) = searchChats(query, chatId)

    // The feed's native ads (app.compose.layout.LambdaDispatcher kind 5 places them between posts)
    /**
     * The feed's ad preloader, made on first use: its adCache holds the ads the feed shows (none
     * until the ads SDK, a stand-in here, loads one); androidx.lifecycle.LifecycleCoroutineTask
     * reads the same preloader as lazyAppStorage.
     */
    val adState: Lazy<NativeAdPreloader> = lazy { NativeAdPreloader(getApplication()) }

    // ScreenContentLambda (the sign-in error text, the text-size slider)
    /** The sign-in screen's error under the name ScreenContentLambda case 0 reads: [vkError], which the welcome step shows. */
    val errorMessage get() = vkError

    // LifecycleCoroutineTask (the cache clearing, a pending chat, the error toast, the feed's ads)
    /** The application context, under the name LifecycleCoroutineTask kind 7 reads. */
    val context: Context get() = getApplication()

    /** Clears the chat to open once it has been handled (LifecycleCoroutineTask kind 11). */
    fun setPendingChatId(chatId: Long?) { pendingChatId.value = chatId }

    /** The feed's ad preloader ([adState]) under the name LifecycleCoroutineTask's last kind reads. */
    val lazyAppStorage get() = adState

    // StickerPackItemContent (the chat card's avatar)
    /** A chat's stored avatar (a media id or a full URL) as a URL the image loader fetches: [resolveAvatarUrl]. */
    fun mediaUrl(path: String?): String? = resolveAvatarUrl(path)

    // ChatHeaderItem (the channel header's avatar)
    /** A chat's stored avatar as a URL the image loader fetches ([resolveAvatarUrl]), under the name ChatHeaderItem calls. */
    fun resolveMediaUrl(path: String?): String? = resolveAvatarUrl(path)

    // The first commit's placeholder sends (PhotoImportTask, VideoPrepareJob, VideoPickContinuation)
    /** [uploads] under the name PhotoImportTask reads: the placeholders a chat shows while their media go up. */
    val pendingAttachments get() = uploads

    /** [services] under the name PhotoImportTask reaches them by. */
    val repositories get() = services

    /** PhotoImportTask's and VideoPickContinuation's error line, shown as a toast ([showSnack]). */
    fun showError(message: String?) = showSnack(message)

    /** [setUploadProgress] for the placeholder with [clientId]. */
    fun onUploadProgress(clientId: String, progress: Float) {
        uploads.value.firstOrNull { it.clientId == clientId }?.let { setUploadProgress(it, progress) }
    }

    /** Shows [pending] while [upload] sends the medium, then queues its message ([ChatActionsCoroutine.uploadAndSend]). */
    suspend fun sendMessage(chatId: Long, text: String?, replyTo: Long?, pending: Upload, upload: suspend ((Float) -> Unit) -> Media) =
        ChatActionsCoroutine().uploadAndSend(this, pending, upload, chatId, text.orEmpty(), replyTo)

    /** A photo's upload as PhotoImportTask makes it: the JPEG with its size (POST /media). */
    inner class MediaUploader {
        suspend fun upload(bytes: ByteArray, width: Int, height: Int, progress: (Float) -> Unit): Media =
            app.api.uploadImage(bytes, width, height, ProgressCallback(5, progress))
    }
}
