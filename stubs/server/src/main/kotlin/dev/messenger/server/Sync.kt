package dev.messenger.server

import dev.messenger.core.ClientFrame
import dev.messenger.core.ServerFrame
import io.ktor.server.routing.Route
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.launch

/** Close code for an unknown token; the app treats it (and 1008) as "rejected". */
const val CLOSE_UNAUTHORIZED: Short = 4401

/** The live sync socket at /v1/ws: hello → welcome + backlog, then frames both ways. */
class SyncSocket(private val b: Backend) {

    fun install(root: Route) = root.webSocket("/v1/ws") {
        val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
        val session = synchronized(b) { b.sessions[token] }
        if (session == null) {
            close(CloseReason(CLOSE_UNAUTHORIZED, "unauthorized"))
            return@webSocket
        }
        if (session.revoked) {
            outgoing.send(Frame.Text(encodeFrame(ServerFrame.Error("session_revoked", "Сеанс завершён"))))
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "session revoked"))
            return@webSocket
        }
        val conn = Conn(session)
        synchronized(b) {
            val list = b.conns.getOrPut(session.userId) { mutableListOf() }
            list += conn
            if (list.size == 1) b.announcePresence(session.userId)
        }
        val writer = launch {
            for (text in conn.out) outgoing.send(Frame.Text(text))
            // The queue closes only when the session is revoked.
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "session revoked"))
        }
        try {
            for (frame in incoming) {
                if (frame !is Frame.Text) continue
                val parsed = runCatching { decodeFrame(frame.readText()) }.getOrNull() ?: continue
                synchronized(b) { handle(conn, parsed) }
            }
        } finally {
            synchronized(b) {
                val list = b.conns[session.userId]
                list?.remove(conn)
                if (list.isNullOrEmpty()) {
                    b.conns.remove(session.userId)
                    b.accounts[session.userId]?.lastSeen = b.now()
                    b.announcePresence(session.userId)
                }
            }
            conn.out.close()
            writer.cancel()
        }
    }

    private fun reply(conn: Conn, frame: ServerFrame) {
        conn.out.trySend(encodeFrame(frame))
    }

    /** One client frame, under the backend's lock. */
    private fun handle(conn: Conn, frame: ClientFrame) {
        val me = conn.session.userId
        conn.session.lastActive = b.now()
        try {
            when (frame) {
                is ClientFrame.Hello -> {
                    val rooms = b.roomsOf(me)
                    val users = (b.usersOf(rooms) + listOfNotNull(b.accounts[me]?.user())).distinctBy { it.id }
                    reply(conn, ServerFrame.Welcome(me, b.now(), rooms.map { b.chatView(it, me) }, users, users.map { b.presence(it.id) }))
                    val backlog = rooms.flatMap { r ->
                        val cursor = frame.cursors[r.id]
                        val visible = b.visible(r, me)
                        val wanted = if (cursor == null) visible.takeLast(50)
                        else visible.filter { it.seq > cursor || (frame.since > 0 && (it.editedAt ?: 0) >= frame.since) }
                        wanted.takeLast(500).map { b.messageView(r, it, me) }
                    }
                    reply(conn, ServerFrame.Backlog(backlog))
                }
                is ClientFrame.Send -> try {
                    val r = b.memberRoom(frame.chatId, me)
                    val m = b.post(
                        r, me, frame.clientId, frame.text, frame.replyTo, frame.media, frame.forward, frame.paid,
                        entities = frame.entities.map { WireJson.encodeToString(dev.messenger.core.TextEntity.serializer(), it) },
                        from = conn,
                    )
                    reply(conn, ServerFrame.Ack(frame.clientId, b.messageView(r, m, me)))
                } catch (e: ApiFailure) {
                    reply(conn, ServerFrame.Error(e.code, e.text, frame.clientId))
                }
                is ClientFrame.Edit -> {
                    val r = b.memberRoom(frame.chatId, me)
                    val m = b.message(r, frame.messageId)
                    if (m.authorId != me || m.deleted) fail(403, "forbidden", "Изменить можно только своё сообщение")
                    b.update(r, m.copy(
                        text = frame.text, editedAt = b.now(),
                        entities = frame.entities.map { WireJson.encodeToString(dev.messenger.core.TextEntity.serializer(), it) },
                    ))
                }
                is ClientFrame.Delete -> {
                    val r = b.memberRoom(frame.chatId, me)
                    val m = b.message(r, frame.messageId)
                    if (m.authorId != me && !r.isAdmin(me)) fail(403, "forbidden", "Удалить можно только своё сообщение")
                    b.update(r, m.copy(deleted = true, text = "", media = null, entities = emptyList(), markup = null, editedAt = b.now()))
                }
                is ClientFrame.React -> {
                    val r = b.memberRoom(frame.chatId, me)
                    val m = b.message(r, frame.messageId)
                    val byUser = r.reactions.getOrPut(m.id) { LinkedHashMap() }
                    if (frame.emoji.isNullOrEmpty()) byUser.remove(me) else byUser[me] = frame.emoji!!
                    val counts = byUser.values.groupingBy { it }.eachCount()
                    b.toMembers(r) { ServerFrame.Reactions(r.id, m.id, counts) }
                }
                is ClientFrame.Press -> {
                    val r = b.memberRoom(frame.chatId, me)
                    val m = b.message(r, frame.messageId)
                    val bot = b.bots[m.viaBot ?: m.authorId]
                    val step = bot?.info?.scenario?.findStep(frame.data)
                    if (bot != null && frame.data == "phone") {
                        // A shared phone number is the bot's answer; the empty notice tells the press is done.
                        b.saveAnswer(bot, me, "phone", b.account(me).phone.orEmpty())
                        reply(conn, ServerFrame.Notice(text = null, id = frame.id))
                    } else if (bot == null || step == null) {
                        reply(conn, ServerFrame.Notice(text = "Кнопка больше не работает", id = frame.id))
                    } else {
                        b.postSteps(bot, r, step.id)
                        reply(conn, ServerFrame.Notice(text = null, id = frame.id))
                    }
                }
                is ClientFrame.Read -> {
                    val r = b.memberRoom(frame.chatId, me)
                    val seq = frame.seq.coerceIn(0, r.lastSeq)
                    if (seq > (r.reads[me] ?: 0)) {
                        r.reads[me] = seq
                        b.toMembers(r, except = conn) { ServerFrame.Read(r.id, me, seq) }
                    }
                }
                is ClientFrame.Typing -> {
                    val r = b.memberRoom(frame.chatId, me)
                    b.toMembers(r, exceptUser = me) { ServerFrame.Typing(r.id, me) }
                }
            }
        } catch (e: ApiFailure) {
            reply(conn, ServerFrame.Error(e.code, e.text))
        }
    }
}
