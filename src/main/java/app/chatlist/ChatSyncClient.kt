package app.chatlist

import app.chat.upload.ChatPairMapper
import app.api.ApiClient
import data.Repository as CacheFileHolder
import app.api.BackendUrls
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.ForwardRef
import dev.messenger.core.Media
import dev.messenger.core.ServerFrame
import dev.messenger.core.TextEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID

class ChatSyncClient(
    private val okHttp: ApiClient,
    @JvmField val repository: CacheFileHolder,
    @JvmField val scope: CoroutineScope,
    private val tokenProvider: () -> String,
    val cursorProvider: () -> Long?,
    val onRevoked: () -> Unit,
) {
    private val pendingIds = mutableSetOf<String>()
    @Volatile private var socket: WebSocket? = null
    @JvmField var connectAttempts = 0L
    private var reconnectJob: Job? = null
    @Volatile private var serverTime = 0L

    // Canal conflado: solo conserva la última señal.
    val retrySignal = Channel<Unit>(Channel.CONFLATED)

    private val connectionState = MutableStateFlow(ConnectionState.OFFLINE)
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    // chatId -> (userId -> expiresAtMs) : quien escribe en cada chat ahora mismo
    private val typingByChat = MutableStateFlow<Map<Long, Map<Long, Long>>>(emptyMap())
    val typingFlow: StateFlow<Map<Long, Map<Long, Long>>> = typingByChat.asStateFlow()

    /** [typingByChat] as TaskSuspendLambda kind 12 expires its entries. */
    val typing: MutableStateFlow<Map<Long, Map<Long, Long>>> get() = typingByChat

    // userId -> estado online y last_seen en vivo (se alimenta del welcome + presence)
    private val presenceByUser = MutableStateFlow<Map<Long, ServerFrame.Presence>>(emptyMap())
    val presenceFlow: StateFlow<Map<Long, ServerFrame.Presence>> = presenceByUser.asStateFlow()

    // Anuncios en curso; se actualiza con cada notice durante la sesión.
    private val noticeState = MutableStateFlow<Map<String, ServerFrame.Notice>>(emptyMap())
    val noticeFlow: StateFlow<Map<String, ServerFrame.Notice>> = noticeState

    /** [noticeState] as TaskSuspendLambda kind 13 drops a notice 12 s after it came. */
    val presence: MutableStateFlow<Map<String, ServerFrame.Notice>> get() = noticeState

    // Eventos para la UI: avisos con texto o enlace.
    private val events = MutableSharedFlow<ServerFrame>(extraBufferCapacity = 8)
    val eventFlow: SharedFlow<ServerFrame> = events

    init {
        // Each signal (sign-in, network back) reopens the socket once its last connection has ended.
        scope.launch { for (signal in retrySignal) ensureOutboxRunning() }
    }

    /**
     * Starts at most one connection job; while it is active, further calls do nothing.
     * runConnection returns once the socket closes, so a later call opens a new one.
     */
    fun ensureOutboxRunning() {
        if (reconnectJob?.isActive == true) return
        reconnectJob = scope.launch { runConnection() }
    }

    fun disconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        // 1000 is the WebSocket normal-closure code.
        socket?.close(1000, "bye")
        socket = null
        connectionState.value = ConnectionState.OFFLINE
    }

    /**
     * The message is recorded in the outbox first so resendPending can pick it up later; it is
     * sent at once only when a socket exists.
     */
    fun queueMessage(
        chatId: Long,
        text: String,
        replyTo: Long?,
        media: Media? = null,
        localPath: String? = null,
        forward: ForwardRef? = null,
        paid: Boolean = false,
        entities: List<TextEntity> = emptyList(),
    ) {
        scope.launch {
            // The random client id lets the later Ack or Error frame be matched back to this
            // outbox entry.
            val clientId = UUID.randomUUID().toString()
            repository.enqueueOutbound(
                chatId = chatId,
                clientId = clientId,
                text = text,
                replyTo = replyTo,
                media = media,
                localPath = localPath,
                forward = forward?.let { okHttp.json.encodeToString(ForwardRef.serializer(), it) },
                paid = paid,
                entities = if (entities.isEmpty()) null else repository.encodeEntities(entities),
            )
            if (socket != null) {
                sendFrame(
                    ClientFrame.Send(
                        chatId = chatId,
                        clientId = clientId,
                        text = text,
                        replyTo = replyTo,
                        media = media,
                        forward = forward,
                        paid = paid,
                        entities = entities,
                    ),
                )
            }
        }
    }

    /**
     * Does nothing until the backlog has set ONLINE. pendingIds keeps a message from being sent
     * twice in one connection; if the send fails the id is released so a later call retries it.
     */
    fun resendPending() {
        if (connectionState.value != ConnectionState.ONLINE) return
        repository.pendingToSend().forEach { queued ->
            val shouldSend = synchronized(pendingIds) { pendingIds.add(queued.clientId) }
            val frame = ClientFrame.Send(
                chatId = queued.chatId,
                clientId = queued.clientId,
                text = queued.text,
                replyTo = queued.replyTo,
                media = queued.media?.let { CacheFileHolder.parseMedia(it) },
                forward = queued.forward
                    ?.let { runCatching { okHttp.json.decodeFromString(ForwardRef.serializer(), it) }.getOrNull() },
                paid = queued.paid != 0L,
                entities = queued.entities?.let(repository::parseEntities) ?: emptyList(),
            )
            if (shouldSend && !sendFrame(frame)) synchronized(pendingIds) { pendingIds.remove(queued.clientId) }
        }
    }

    /**
     * Returns false when there is no socket or OkHttp refuses the text, e.g. once the socket has
     * started closing.
     */
    fun sendFrame(frame: ClientFrame): Boolean {
        val w = socket ?: return false
        val text = okHttp.json.encodeToString(ClientFrameSerializers.serializer(), frame)
        return w.send(text)
    }

    /**
     * Sends a bot button's press. Until the server answers with a notice of the press's id, its
     * no-connection notice waits in noticeState (the notice handler drops it); unsent, that
     * notice goes to the UI at once.
     */
    fun press(frame: ClientFrame.Press) {
        noticeState.update { it + (frame.id to ServerFrame.Notice(frame.id)) }
        if (!sendFrame(frame)) {
            noticeState.update { it - frame.id }
            events.tryEmit(ServerFrame.Notice(frame.id))
        }
    }

    // Abre el socket y procesa frames hasta que se cierre; devuelve el error de cierre, si lo hubo.
    private suspend fun runConnection(): Throwable? {
        // Unlimited capacity so trySend from OkHttp's listener thread never drops a frame; closed
        // holds one signal, enough to end the loop.
        val incoming = Channel<String>(Channel.UNLIMITED)
        val closed = Channel<Unit>(1)
        var closeReason: Throwable? = null
        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // Listener callbacks run outside the coroutine; routing the open event through the
                // same channel makes the Hello go out in order with incoming frames.
                incoming.trySend(PING_FRAME)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                incoming.trySend(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Echoing the close completes the closing handshake so onClosed follows.
                webSocket.close(code, reason)
                // 1008 (policy) and 4401 reject the session: signed out as on `session_revoked`
                // (SuspendTask.runChatSync's SocketClient.onRejected).
                if (code == 1008 || code == 4401) onRevoked()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                closed.trySend(Unit)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Only a failure sets closeReason; a clean close returns null.
                closeReason = t
                closed.trySend(Unit)
            }
        }
        val request = Request.Builder()
            .url(BackendUrls.chat().replace("http", "ws").trimEnd('/') + "/v1/ws")
            .header("Authorization", "Bearer " + tokenProvider())
            .build()
        val webSocket = okHttp.client.newWebSocket(request, listener)
        socket = webSocket
        try {
            while (true) {
                val text = select<String?> {
                    incoming.onReceive { it }
                    closed.onReceive {
                        connectionState.value = ConnectionState.OFFLINE
                        null
                    }
                } ?: break
                // El centinela (comparado por identidad) marca que el socket acaba de abrirse.
                if (text === PING_FRAME) {
                    sendFrame(ClientFrame.Hello(1, repository.cursors(), repository.readMeta() ?: 0L))
                } else {
                    val frame = runCatching { okHttp.json.decodeFromString(ServerFrame.serializer(), text) }.getOrNull()
                    if (frame != null) handleFrame(frame)
                }
            }
        } finally {
            // However the loop ended, the socket is dropped and pendingIds cleared, so the next
            // connection resends every queued message. A cancelled connection may end after the next
            // one has opened: only its own socket is dropped, or the next one's Hello would be lost.
            webSocket.cancel()
            if (socket === webSocket) socket = null
            synchronized(pendingIds) { pendingIds.clear() }
        }
        return closeReason
    }

    private fun handleFrame(frame: ServerFrame) {
        // With no cursor, every frame is ignored, including Error and Ack.
        val cursor = cursorProvider() ?: return
        when (frame) {
            is ServerFrame.Welcome -> {
                serverTime = frame.serverTime
                ChatPairMapper.sync(repository.db, frame.chats, frame.users)
                presenceByUser.value = frame.presence.associateBy { it.userId }
                // No damos por "online" hasta recibir el backlog.
            }
            is ServerFrame.Presence -> {
                presenceByUser.update { prev -> prev + (frame.userId to frame) }
            }
            is ServerFrame.Backlog -> {
                repository.store(frame.messages)
                // Cursor: 60 s antes del `server_time` del welcome.
                if (serverTime > 0L) repository.writeMeta(serverTime - 60_000)
                // ONLINE must be set before resendPending, which returns early otherwise.
                connectionState.value = ConnectionState.ONLINE
                resendPending()
            }
            is ServerFrame.NewMessage -> {
                // Read before storing, so the gap check compares against the seq from before this
                // message.
                val prevSeq = repository.chatSeq(frame.message.chatId)
                repository.store(listOf(frame.message))
                // El mensaje acaba de llegar: el que lo envió ya no puede estar escribiendo.
                typingByChat.update { typing ->
                    typing + (frame.message.chatId to ((typing[frame.message.chatId] ?: emptyMap()) - frame.message.authorId))
                }
                // Salto de seq: nos perdimos mensaje(s) entre medias; los pedimos con un Hello.
                if (prevSeq > 0 && frame.message.seq > prevSeq + 1) {
                    // E.g. local seq 10 and incoming seq 12 means 11 was missed; a local seq of 0
                    // means nothing stored yet, so no gap is checked.
                    sendFrame(ClientFrame.Hello(5, repository.cursors(), 0))
                }
            }
            is ServerFrame.Updated -> {
                repository.store(listOf(frame.message))
            }
            is ServerFrame.ChatUpdate -> {
                // Si el seq del chat avanzó más allá del local, pedimos lo que falta con un Hello.
                val prevSeq = repository.chatSeq(frame.chat.id)
                repository.upsertUsers(frame.users)
                repository.upsertChat(frame.chat)
                // E.g. local seq 7 and chat seq 9 asks again; an equal or lower seq sends nothing.
                if (frame.chat.lastSeq > prevSeq) {
                    sendFrame(ClientFrame.Hello(5, repository.cursors(), 0))
                }
            }
            is ServerFrame.ChatRemoved -> repository.removeChat(frame.chatId)
            is ServerFrame.Read -> repository.markRead(frame.chatId, frame.userId, frame.seq, cursor)
            is ServerFrame.Ack -> {
                // Releases the id so resendPending does not send this message again.
                synchronized(pendingIds) { pendingIds.remove(frame.clientId) }
                repository.store(listOf(frame.message))
            }
            is ServerFrame.Typing -> {
                // Each Typing frame extends the entry to 4.5 s from now; the cleanup runs after 5
                // s and drops only entries already expired, so a newer frame keeps the user
                // listed.
                val expiry = System.currentTimeMillis() + 4_500
                typingByChat.update { typing ->
                    val forChat = typing[frame.chatId] ?: emptyMap()
                    typing + (frame.chatId to (forChat + (frame.userId to expiry)))
                }
                scope.launch {
                    delay(5_000)
                    typingByChat.update { typing ->
                        val now = System.currentTimeMillis()
                        val forChat = (typing[frame.chatId] ?: emptyMap()).filterValues { it > now }
                        typing + (frame.chatId to forChat)
                    }
                }
            }
            is ServerFrame.Notice -> {
                noticeState.update { it - frame.id }
                val hasText = !frame.text.isNullOrBlank()
                val hasLink = frame.url != null
                // tryEmit never suspends; with the 8-slot buffer full it returns false and the
                // notice is lost.
                if (hasText || hasLink) events.tryEmit(frame)
            }
            is ServerFrame.Reactions -> repository.updateReactions(frame.messageId, frame.reactions)
            is ServerFrame.Error -> {
                // A revoked session stops handling here, without marking any message failed.
                if (frame.code == "session_revoked") {
                    onRevoked()
                    return
                }
                frame.clientId?.let { clientId ->
                    synchronized(pendingIds) { pendingIds.remove(clientId) }
                    repository.markFailed(clientId, frame.text)
                }
            }
        }
    }

    /**
     * Marks [chatId] read up to [seq] for the signed-in user ([userId], the cursor): the local read
     * mark first, so the unread badge clears at once, then the Read frame for the server and the
     * other members: the first commit's ReadReceiptAction, run here at once.
     */
    fun markRead(chatId: Long, userId: Long, seq: Long) {
        ReadReceiptAction(this, chatId, userId, seq, null).invoke(scope, null)
    }

    private companion object {
        /**
         * A fresh String from toString(), compared by identity in runConnection, so a server text
         * with the same content is never mistaken for the open signal.
         */
        val PING_FRAME = '\u0000'.toString()
    }
}
