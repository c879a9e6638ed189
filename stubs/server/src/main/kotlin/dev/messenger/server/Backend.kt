package dev.messenger.server

import app.model.ChatKind
import dev.messenger.core.BotAnswer
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.Donation
import dev.messenger.core.Article
import dev.messenger.core.Forward
import dev.messenger.core.ForwardRef
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.ScheduledPost
import dev.messenger.core.ServerFrame
import dev.messenger.core.SessionInfo
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack
import dev.messenger.core.User
import dev.messenger.core.WalletEntry
import kotlinx.coroutines.channels.Channel
import java.security.MessageDigest
import java.security.SecureRandom

/** One account: a person or a bot. */
class Account(val id: Long, var name: String, val bot: Boolean = false) {
    var username: String? = null
    var phone: String? = null
    var passwordHash: String? = null
    var vkId: String? = null
    var avatar: String? = null
    var color = 0
    var emojiStatus: String? = null
    val blocked = LinkedHashSet<Long>()
    var balance = 0
    var earned = 0
    val walletLog = ArrayList<WalletEntry>()
    var lastSeen = 0L
    fun user() = User(id, name, username, avatar, false, color, emojiStatus, bot)
}

/** A signed-in device; its [token] is the Bearer token. */
class Session(val id: String, val token: String, val userId: Long, val device: String, val createdAt: Long) {
    var lastActive = createdAt
    var revoked = false
    var pushToken: String? = null
    fun info(current: Boolean) = SessionInfo(id, device, createdAt, lastActive, current)
}

/** A chat: direct, group or channel, with its members, admins, reads and messages (index = seq - 1). */
class Room(val id: Long, val kind: ChatKind, var title: String, val ownerId: Long) {
    val members = LinkedHashSet<Long>()
    val admins = HashSet<Long>()
    val reads = HashMap<Long, Long>()
    val muted = HashSet<Long>()
    val archived = HashSet<Long>()
    val clearedTo = HashMap<Long, Long>()
    val paidUntil = HashMap<Long, Long>()
    val messages = ArrayList<Message>()
    val reactions = HashMap<Long, LinkedHashMap<Long, String>>()
    /** (time, +1 joined / -1 left), for channel stats. */
    val memberLog = ArrayList<Pair<Long, Int>>()
    /** (time, userId) of each boost. */
    val boosts = ArrayList<Pair<Long, Long>>()
    val donations = ArrayList<Donation>()
    /** (time, amount) of each paid subscription. */
    val subIncome = ArrayList<Pair<Long, Int>>()
    /** Posts waiting for their time, with who scheduled them. */
    val scheduled = ArrayList<Pair<ScheduledPost, Long>>()
    var about = ""
    var username: String? = null
    var avatar: String? = null
    var subPrice = 0
    var invite: String? = null
    val lastSeq get() = messages.size.toLong()
    fun isAdmin(userId: Long) = userId == ownerId || userId in admins
}

/** An uploaded file: its description and bytes. */
class Blob(val media: Media, val bytes: ByteArray)

/** A sticker pack and who installed it. */
class Pack(val id: Long, val name: String, val title: String, val ownerId: Long) {
    val stickers = ArrayList<StickerItem>()
    val installedBy = HashSet<Long>()
    fun view(viewer: Long) = StickerPack(id, name, title, ownerId, stickers.toList(), viewer in installedBy, viewer == ownerId)
}

/** A bot account's settings; [info] is the owner's view. */
class Bot(val account: Account, val ownerId: Long, var info: BotInfo) {
    val answers = ArrayList<BotAnswer>()
    /** When the last broadcast went out (ms); the next one waits 10 minutes. */
    var broadcastAt = 0L
    /** The question step each direct chat (by room id) waits to have answered. */
    val asking = HashMap<Long, String>()
}

/** A phone number's pending sign-in code. */
class PendingCode(val code: String, val expiresAt: Long)

/** A live WebSocket of one session; frames queue in [out] and a writer drains them in order. */
class Conn(val session: Session, val out: Channel<String> = Channel(Channel.UNLIMITED))

/**
 * All state of the stand-in backend, in memory. Every read and write holds the object's lock;
 * frames go out through the per-connection queues, so nothing suspends under the lock.
 */
class Backend(val console: (String) -> Unit = ::println) {
    private val random = SecureRandom()
    private var nextUserId = 1L
    private var nextChatId = 1L
    private var nextMessageId = 1L
    private var nextPackId = 1L
    val accounts = LinkedHashMap<Long, Account>()
    val sessions = HashMap<String, Session>()
    val codes = HashMap<String, PendingCode>()
    val rooms = LinkedHashMap<Long, Room>()
    val blobs = HashMap<String, Blob>()
    val packs = LinkedHashMap<Long, Pack>()
    val bots = LinkedHashMap<Long, Bot>()
    val articles = HashMap<String, Article>()
    val reports = ArrayList<String>()
    val conns = HashMap<Long, MutableList<Conn>>()

    fun now() = System.currentTimeMillis()

    fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes).also(random::nextBytes)
        return b.joinToString("") { "%02x".format(it) }
    }

    fun randomDigits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

    fun hash(password: String, salt: String): String =
        salt + ":" + MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
            .joinToString("") { "%02x".format(it) }

    fun checkPassword(password: String, stored: String) = hash(password, stored.substringBefore(':')) == stored

    fun newAccount(name: String, bot: Boolean = false) = Account(nextUserId++, name, bot).also { accounts[it.id] = it }

    fun account(id: Long) = accounts[id] ?: fail(404, "not_found", "Пользователь не найден")

    fun byUsername(name: String) = accounts.values.firstOrNull { it.username.equals(name, ignoreCase = true) }

    fun usernameTaken(name: String, except: Long = 0) =
        (accounts.values.any { it.id != except && it.username.equals(name, ignoreCase = true) }) ||
            rooms.values.any { it.username.equals(name, ignoreCase = true) }

    fun openSession(account: Account, device: String): Session {
        val s = Session(randomHex(8), randomHex(24), account.id, device.ifBlank { "unknown device" }, now())
        sessions[s.token] = s
        return s
    }

    /** Ends a session; its live sockets hear `error{session_revoked}` and are closed. */
    fun revoke(session: Session) {
        session.revoked = true
        conns[session.userId].orEmpty().filter { it.session === session }.forEach {
            it.out.trySend(encodeFrame(ServerFrame.Error("session_revoked", "Сеанс завершён")))
            it.out.close()
        }
    }

    fun room(id: Long) = rooms[id] ?: fail(404, "not_found", "Чат не найден")

    fun memberRoom(id: Long, userId: Long): Room {
        val r = room(id)
        if (userId !in r.members) fail(403, "not_member", "Вы не участник этого чата")
        return r
    }

    fun adminRoom(id: Long, userId: Long): Room {
        val r = memberRoom(id, userId)
        if (!r.isAdmin(userId)) fail(403, "forbidden", "Нужны права администратора")
        return r
    }

    fun newRoom(kind: ChatKind, title: String, ownerId: Long, members: Collection<Long>): Room {
        val r = Room(nextChatId++, kind, title, ownerId)
        r.members += ownerId
        members.forEach { account(it); r.members += it }
        r.members.forEach { r.memberLog += now() to 1 }
        rooms[r.id] = r
        return r
    }

    fun directWith(a: Long, b: Long): Room? =
        rooms.values.firstOrNull { it.kind == ChatKind.DIRECT && it.members == setOf(a, b) }

    fun role(r: Room, viewer: Long) = when {
        r.kind == ChatKind.DIRECT -> "member"
        viewer == r.ownerId -> "owner"
        viewer in r.admins -> "admin"
        else -> "member"
    }

    /** The chat as [viewer] sees it: a direct chat takes the peer's name and picture. */
    fun chatView(r: Room, viewer: Long): Chat {
        val peer = if (r.kind == ChatKind.DIRECT) r.members.firstOrNull { it != viewer } ?: viewer else null
        val peerAccount = peer?.let { accounts[it] }
        return Chat(
            id = r.id,
            kind = r.kind,
            title = peerAccount?.name ?: r.title,
            avatarUrl = peerAccount?.avatar ?: r.avatar,
            members = r.members.size,
            lastSeq = r.lastSeq,
            peerId = peer,
            myReadSeq = r.reads[viewer] ?: 0,
            othersReadSeq = r.reads.filterKeys { it != viewer }.values.maxOrNull() ?: 0,
            canPost = r.kind != ChatKind.CHANNEL || r.isAdmin(viewer),
            username = peerAccount?.username ?: r.username,
            about = r.about,
            isOwner = r.kind != ChatKind.DIRECT && r.ownerId == viewer,
            rating = r.boosts.size,
            role = role(r, viewer),
            muted = viewer in r.muted,
            archived = viewer in r.archived,
            subPrice = r.subPrice,
            paidUntil = r.paidUntil[viewer] ?: 0,
        )
    }

    /** The message as [viewer] sees it: a paid post stays locked without a paid subscription. */
    fun messageView(r: Room, m: Message, viewer: Long): Message {
        val reactions = r.reactions[m.id]?.values?.groupingBy { it }?.eachCount() ?: emptyMap()
        val locked = m.paid && !r.isAdmin(viewer) && m.authorId != viewer && (r.paidUntil[viewer] ?: 0) < now()
        return if (locked) m.copy(text = "", media = null, entities = emptyList(), reactions = reactions, locked = true)
        else m.copy(reactions = reactions)
    }

    fun visible(r: Room, viewer: Long) = r.messages.filter { it.seq > (r.clearedTo[viewer] ?: 0) }

    fun usersOf(rooms: Collection<Room>): List<User> =
        rooms.flatMap { it.members }.distinct().mapNotNull { accounts[it]?.user() }

    fun online(userId: Long) = conns[userId].orEmpty().isNotEmpty()

    fun presence(userId: Long) = ServerFrame.Presence(userId, online(userId), accounts[userId]?.lastSeen ?: 0)

    fun roomsOf(userId: Long) = rooms.values.filter { userId in it.members }

    fun send(userId: Long, frame: ServerFrame, except: Conn? = null) {
        val list = conns[userId] ?: return
        val text = encodeFrame(frame)
        list.filter { it !== except }.forEach { it.out.trySend(text) }
    }

    /** Sends each member of [r] its own view of a frame, leaving out [exceptUser] and the socket [except]. */
    fun toMembers(r: Room, exceptUser: Long? = null, except: Conn? = null, frame: (Long) -> ServerFrame?) {
        r.members.filter { it != exceptUser }.forEach { viewer -> frame(viewer)?.let { send(viewer, it, except) } }
    }

    fun announceChat(r: Room) = toMembers(r) { ServerFrame.ChatUpdate(chatView(r, it), usersOf(listOf(r))) }

    /** Everyone who shares a chat with [userId] hears its presence. */
    fun announcePresence(userId: Long) {
        val frame = presence(userId)
        roomsOf(userId).flatMap { it.members }.toSet().filter { it != userId }.forEach { send(it, frame) }
    }

    /**
     * Appends a message with the chat's next seq and fans it out: `message` to the members, the
     * author's other devices included; the sending socket [from] gets its `ack` from the caller.
     */
    fun post(
        r: Room,
        authorId: Long,
        clientId: String,
        text: String,
        replyTo: Long? = null,
        media: Media? = null,
        forward: ForwardRef? = null,
        paid: Boolean = false,
        entities: List<String> = emptyList(),
        viaBot: Long? = null,
        markup: dev.messenger.core.Markup? = null,
        from: Conn? = null,
    ): Message {
        if (authorId !in r.members) fail(403, "not_member", "Вы не участник этого чата")
        if (r.kind == ChatKind.CHANNEL && !r.isAdmin(authorId)) fail(403, "read_only", "Писать в канал могут только администраторы")
        if (r.kind == ChatKind.DIRECT && r.members.any { it != authorId && authorId in (accounts[it]?.blocked ?: emptySet()) }) {
            fail(403, "blocked", "Пользователь ограничил сообщения")
        }
        r.messages.firstOrNull { it.authorId == authorId && it.clientId == clientId && clientId.isNotEmpty() }?.let { return it }
        var body = text
        var attached = media
        var origin: Forward? = null
        if (forward != null) {
            val src = memberRoom(forward.chatId, authorId)
            val orig = src.messages.firstOrNull { it.id == forward.messageId } ?: fail(404, "not_found", "Сообщение не найдено")
            val shown = messageView(src, orig, authorId)
            body = shown.text
            attached = shown.media
            origin = orig.forward ?: if (src.kind == ChatKind.CHANNEL) Forward(src.title, src.id, src.username)
            else accounts[orig.authorId].let { Forward(it?.name ?: "", null, it?.username) }
        }
        if (body.isBlank() && attached == null) fail(400, "empty", "Пустое сообщение")
        val m = Message(
            id = nextMessageId++, chatId = r.id, seq = r.lastSeq + 1, authorId = authorId, clientId = clientId,
            text = body, replyTo = replyTo, createdAt = now(), media = attached, forward = origin, paid = paid,
            markup = markup, viaBot = viaBot, entities = entities,
        )
        r.messages += m
        r.reads[authorId] = m.seq
        toMembers(r, except = from) { ServerFrame.NewMessage(messageView(r, m, it)) }
        pushTo(r, m)
        bots[r.members.firstOrNull { it != authorId && accounts[it]?.bot == true }]?.let { runCatching { botReply(it, r, m) } }
        return m
    }

    /**
     * A data push `{chatId, kind, title, text}` of [m] to the devices of each other member that gave
     * a push token (POST /push/token); the app decides whether to show it (only in the background).
     */
    private fun pushTo(r: Room, m: Message) {
        val title = if (r.kind == ChatKind.DIRECT) accounts[m.authorId]?.name ?: "" else r.title
        r.members.filter { it != m.authorId && it !in r.muted }.forEach { viewer ->
            val data = mapOf("chatId" to "${r.id}", "kind" to r.kind.name.lowercase(), "title" to title, "text" to messageView(r, m, viewer).text)
            sessions.values.filter { it.userId == viewer && !it.revoked }.mapNotNull { it.pushToken }.forEach { push(it, data) }
        }
    }

    /**
     * Hands a data push to the push host. Its stand-in is the app side's
     * `ru.rustore.sdk.pushclient.StandInPushHost`, reached by name when the app runs in this process
     * (tests); otherwise the push goes nowhere.
     */
    private fun push(token: String, data: Map<String, String>) {
        runCatching {
            Class.forName("ru.rustore.sdk.pushclient.StandInPushHost", true, javaClass.classLoader)
                .getMethod("deliver", String::class.java, Map::class.java).invoke(null, token, data)
        }
    }

    /** Replaces a stored message and sends `updated` to the members. */
    fun update(r: Room, m: Message) {
        r.messages[(m.seq - 1).toInt()] = m
        toMembers(r) { ServerFrame.Updated(messageView(r, m, it)) }
    }

    fun message(r: Room, messageId: Long) = r.messages.firstOrNull { it.id == messageId } ?: fail(404, "not_found", "Сообщение не найдено")

    fun addMember(r: Room, userId: Long) {
        if (r.members.add(userId)) {
            r.memberLog += now() to 1
            r.reads.putIfAbsent(userId, r.lastSeq)
        }
        announceChat(r)
    }

    fun removeMember(r: Room, userId: Long) {
        if (r.members.remove(userId)) r.memberLog += now() to -1
        r.admins -= userId
        send(userId, ServerFrame.ChatRemoved(r.id))
        announceChat(r)
    }

    fun removeRoom(r: Room) {
        rooms.remove(r.id)
        r.members.forEach { send(it, ServerFrame.ChatRemoved(r.id)) }
    }

    fun store(bytes: ByteArray, mime: String, kind: String, width: Int, height: Int, duration: Int, name: String?, wave: String?, thumb: String?): Media {
        val m = Media(randomHex(12), mime, width, height, bytes.size, kind, duration, name, wave, thumb)
        blobs[m.id] = Blob(m, bytes)
        return m
    }

    fun newPack(name: String, title: String, ownerId: Long) = Pack(nextPackId++, name, title, ownerId).also { packs[it.id] = it }

    fun credit(a: Account, amount: Int, kind: String, title: String) {
        a.balance += amount
        if (amount > 0 && kind != "purchase") a.earned += amount
        a.walletLog += WalletEntry(kind, amount, title, now())
    }

    /** Publishes every scheduled post whose time has come; a daily one is set again a day on. */
    fun publishDue() {
        rooms.values.toList().forEach { r ->
            val due = r.scheduled.filter { it.first.at <= now() }
            r.scheduled -= due.toSet()
            due.forEach { (p, author) ->
                runCatching { post(r, author, "scheduled:${p.id}:${p.at}", p.text) }
                if (p.repeatDaily) r.scheduled += p.copy(at = p.at + 86_400_000L) to author
            }
        }
    }

    /**
     * A user's answer to the bot, a cell of its answers table: it joins the user's last row unless
     * that row holds [key] already (the scenario asks again), then a new row starts.
     */
    fun saveAnswer(bot: Bot, userId: Long, key: String, value: String) {
        val i = bot.answers.indexOfLast { it.userId == userId }
        val row = bot.answers.getOrNull(i)
        if (row != null && key !in row.values) {
            bot.answers[i] = row.copy(values = row.values + (key to value), at = now())
        } else {
            val a = account(userId)
            bot.answers += BotAnswer(bot.answers.size + 1L, userId, a.name, a.username, mapOf(key to value), now())
        }
    }

    /**
     * A bot answers in its direct chat from its scenario: a command or a keyword step (the first
     * keyword with a word the message holds, in any case), else the fallback step; a step's text
     * is its reply.
     */
    fun botReply(bot: Bot, r: Room, m: Message) {
        if (r.kind != ChatKind.DIRECT || !bot.info.enabled) return
        val sc = bot.info.scenario
        val text = m.text.trim()
        // A message that is no command answers the question asked last: saved under the step's
        // variable (the answers table), then the scenario goes on to the question's next step.
        val asked = bot.asking.remove(r.id)?.let(sc::findStep)
        if (asked != null && !text.startsWith("/")) {
            asked.variable?.let { saveAnswer(bot, m.authorId, it, text) }
            return postSteps(bot, r, asked.next)
        }
        val stepId = when {
            text.startsWith("/start") -> sc.start
            text.startsWith("/") -> sc.commands[text.removePrefix("/").substringBefore(' ')]
            else -> sc.keywords.firstOrNull { k -> k.words.any { it.isNotBlank() && text.contains(it, ignoreCase = true) } }?.step
        } ?: sc.fallback
        postSteps(bot, r, stepId)
    }

    /**
     * Sends the step and goes on along `next` while nothing is awaited: a step with buttons waits
     * for a press, a question for its answer; a step seen before ends the run. A button's press
     * (Sync) starts here too.
     */
    fun postSteps(bot: Bot, r: Room, firstId: String?) {
        var step = bot.info.scenario.findStep(firstId)
        val seen = HashSet<String>()
        while (step != null && seen.add(step.id)) {
            post(r, bot.account.id, "", step.text.ifBlank { step.title }, media = step.media, markup = step.markup())
            if (step.type == "question") {
                bot.asking[r.id] = step.id
                return
            }
            if (step.buttons.isNotEmpty()) return
            step = bot.info.scenario.findStep(step.next)
        }
    }
}
