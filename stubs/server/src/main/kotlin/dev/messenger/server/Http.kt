/*
 * Serves the messenger client's REST routes under /v1 from the in-memory Backend. Every route
 * except the media download goes through op. op builds a Req, which resolves the bearer token to a
 * live session unless the route is a sign-in one, then runs the handler and encodes its result
 * with WireJson. A thrown ApiFailure becomes its own status with an ApiError body, and an
 * IllegalArgumentException becomes a 400. Handlers touch the shared Backend only inside locked,
 * which synchronizes on the Backend object, the same monitor used by authenticate and the media
 * download. Request bodies are received before that lock is taken. In this stub, a sign-in code
 * goes to the server console, the VK route keys the account on the device id once the code,
 * verifier and device id are non-blank, and a wallet purchase is always refused with 402.
 */
package dev.messenger.server

import app.model.ChatKind
import app.model.CodeMethod
import dev.messenger.core.AddMembersRequest
import dev.messenger.core.AddStickerRequest
import dev.messenger.core.ApiError
import dev.messenger.core.AuthMethods
import dev.messenger.core.AuthStartRequest
import dev.messenger.core.AuthStartResponse
import dev.messenger.core.AuthVerifyRequest
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BlockRequest
import dev.messenger.core.BoostState
import dev.messenger.core.BotAnswers
import dev.messenger.core.BotInfo
import dev.messenger.core.BotList
import dev.messenger.core.BotProfile
import dev.messenger.core.BroadcastRequest
import dev.messenger.core.BroadcastResult
import dev.messenger.core.CatalogResponse
import dev.messenger.core.ChannelIncome
import dev.messenger.core.ChannelStats
import dev.messenger.core.DayPoint
import dev.messenger.core.ChatSettingsRequest
import dev.messenger.core.ChatUpdateRequest
import dev.messenger.core.CreateBotRequest
import dev.messenger.core.CreateChannelRequest
import dev.messenger.core.CreateDirectRequest
import dev.messenger.core.CreateGroupRequest
import dev.messenger.core.CreatePackRequest
import dev.messenger.core.DonateRequest
import dev.messenger.core.Donation
import dev.messenger.core.FeedItem
import dev.messenger.core.FeedResponse
import dev.messenger.core.InlineResult
import dev.messenger.core.InlineResults
import dev.messenger.core.InlineSendRequest
import dev.messenger.core.InviteResponse
import dev.messenger.core.JoinRequest
import dev.messenger.core.KickRequest
import dev.messenger.core.LookRequest
import dev.messenger.core.MemberInfo
import dev.messenger.core.Message
import dev.messenger.core.PasswordAuthRequest
import dev.messenger.core.PostStat
import dev.messenger.core.ProfileUpdate
import dev.messenger.core.PurchaseRequest
import dev.messenger.core.PushTokenRequest
import dev.messenger.core.RatingStats
import dev.messenger.core.ReportRequest
import dev.messenger.core.Resolved
import dev.messenger.core.RoleRequest
import dev.messenger.core.Media
import dev.messenger.core.SaveArticleRequest
import dev.messenger.core.ScheduledPost
import dev.messenger.core.SearchHit
import dev.messenger.core.SearchResponse
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPacks
import dev.messenger.core.SubPriceRequest
import dev.messenger.core.UpdateBotRequest
import dev.messenger.core.ViewsResponse
import dev.messenger.core.VkAuthRequest
import dev.messenger.core.Wallet
import dev.messenger.core.WebAppDataRequest
import dev.messenger.core.WebAppInit
import dev.messenger.core.WebAppInitRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val DAY = 86_400_000L
private val USERNAME = Regex("[A-Za-z0-9_]{5,32}")

/** One request: the call, the signed-in session (null on the sign-in routes) and the body. */
class Req(val call: ApplicationCall, val b: Backend, private val session: Session?) {
    val me: Long get() = session!!.userId
    val current: Session get() = session!!
    fun id(name: String = "id"): Long = call.parameters[name]?.toLongOrNull() ?: fail(400, "bad_request", "Неверный id")
    fun query(name: String): String? = call.request.queryParameters[name]
    suspend inline fun <reified B> body(): B = WireJson.decodeFromString(serializer<B>(), call.receiveText().ifBlank { "{}" })
    inline fun <T> locked(block: () -> T): T = synchronized(b, block)
}

/** The `{}` answer of calls whose reply the app discards. */
val Done = JsonObject(emptyMap())

/** REST under /v1, on the app's wire models. */
class HttpApi(private val b: Backend) {

    private fun authenticate(call: ApplicationCall): Session {
        val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
        return synchronized(b) {
            b.sessions[token]?.takeIf { !it.revoked }?.also { it.lastActive = b.now() }
        } ?: fail(401, "unauthorized", "Войдите заново")
    }

    private suspend fun ApplicationCall.answer(status: Int, text: String) =
        respondText(text, ContentType.Application.Json, HttpStatusCode.fromValue(status))

    private inline fun <reified T> Route.op(method: HttpMethod, path: String, auth: Boolean = true, noinline handler: suspend Req.() -> T) {
        val out = serializer<T>()
        route(path, method) {
            handle {
                try {
                    val req = Req(call, b, if (auth) authenticate(call) else null)
                    call.answer(200, WireJson.encodeToString(out, req.handler()))
                } catch (e: ApiFailure) {
                    call.answer(e.status, WireJson.encodeToString(ApiError.serializer(), ApiError(e.code, e.text)))
                } catch (e: IllegalArgumentException) {
                    call.answer(400, WireJson.encodeToString(ApiError.serializer(), ApiError("bad_request", e.message ?: "Неверный запрос")))
                }
            }
        }
    }

    private fun signIn(account: Account, device: String, isNew: Boolean): AuthVerifyResponse =
        AuthVerifyResponse(b.openSession(account, device).token, account.user(), isNew)

    private fun checkUsername(name: String, self: Long = 0) {
        if (!USERNAME.matches(name)) fail(400, "bad_username", "Логин: 5–32 латинских букв, цифр или _")
        if (b.usernameTaken(name, self)) fail(409, "username_taken", "Этот логин уже занят")
    }

    /** A chat the viewer belongs to, or a public one it may look into. */
    private fun readable(id: Long, viewer: Long): Room {
        val r = b.room(id)
        if (viewer !in r.members && r.username == null) fail(403, "not_member", "Вы не участник этого чата")
        return r
    }

    private fun wallet(a: Account) = Wallet(a.balance, a.earned, a.walletLog.asReversed().toList())

    private fun boostState(r: Room, viewer: Long): BoostState {
        val last = r.boosts.lastOrNull { it.second == viewer }?.first ?: 0
        val next = if (last == 0L) 0 else last + DAY
        return BoostState(r.boosts.size, r.boosts.size / 10, next, next <= b.now())
    }

    /**
     * A channel's last [days] days from what the room holds: per day (dated by its end, the last
     * one now) the subscribers at its end (today's count less the later joins and leaves), who
     * joined and who left; per post its views
     * (members whose read mark passed it) and reactions.
     */
    private fun stats(r: Room, days: Int): ChannelStats {
        val from = b.now() - days * DAY
        fun day(t: Long) = ((t - from) / DAY).toInt().coerceIn(0, days - 1)
        val joined = IntArray(days)
        val left = IntArray(days)
        r.memberLog.filter { it.first >= from }.forEach { if (it.second > 0) joined[day(it.first)]++ else left[day(it.first)]++ }
        var subscribers = r.members.size
        val growth = (days - 1 downTo 0).map { d ->
            DayPoint(from + (d + 1) * DAY, subscribers, joined[d], left[d]).also { subscribers -= joined[d] - left[d] }
        }.reversed()
        val recent = r.messages.filter { it.createdAt >= from && !it.deleted }
        val posts = recent.map { postStat(r, it) }.asReversed()
        return ChannelStats(
            days, r.members.size, joined.sum(), left.sum(), growth, posts,
            if (posts.isEmpty()) 0 else posts.map { it.views }.average().toInt(),
            if (posts.isEmpty()) 0.0 else posts.map { it.reactions }.average(),
        )
    }

    /** A post's views (members other than its author whose read mark passed it) and reactions. */
    private fun postStat(r: Room, m: Message) =
        PostStat(m.id, m.seq, m.text, m.createdAt, r.reads.count { (u, seq) -> u != m.authorId && seq >= m.seq }, r.reactions[m.id]?.size ?: 0)

    private fun bot(id: Long, owner: Long): Bot {
        val bot = b.bots[id] ?: fail(404, "not_found", "Бот не найден")
        if (bot.ownerId != owner) fail(403, "forbidden", "Это не ваш бот")
        return bot
    }

    private fun botInfo(bot: Bot) = bot.info.copy(
        name = bot.account.name, avatarUrl = bot.account.avatar,
        users = b.rooms.values.count { it.kind == ChatKind.DIRECT && bot.account.id in it.members },
        answers = bot.answers.size,
    )

    private fun findBot(ref: String) =
        (ref.toLongOrNull()?.let { b.bots[it] } ?: b.bots.values.firstOrNull { it.account.username.equals(ref.removePrefix("@"), true) })
            ?: fail(404, "not_found", "Бот не найден")

    private fun inlineResults(bot: Bot, q: String) =
        bot.info.scenario.inline.withIndex().filter { it.value.title.contains(q, ignoreCase = true) || it.value.text.contains(q, ignoreCase = true) }
            .map { InlineResult(it.index.toString(), it.value.title, it.value.description, it.value.text) }

    fun install(root: Route) = root.route("/v1") {
        // ---- sign-in
        op(HttpMethod.Get, "/auth/methods", auth = false) { AuthMethods(vk = true, phone = true, password = true) }
        op(HttpMethod.Post, "/auth/start", auth = false) {
            val rq = body<AuthStartRequest>()
            val digits = rq.phone.filter(Char::isDigit)
            if (digits.length !in 10..15) fail(400, "bad_phone", "Неверный номер телефона")
            val code = b.randomDigits(6)
            locked { b.codes[digits] = PendingCode(code, b.now() + 5 * 60_000) }
            b.console("SMS to +$digits: sign-in code $code")
            AuthStartResponse("+$digits", CodeMethod.SMS, code.length, 30)
        }
        op(HttpMethod.Post, "/auth/verify", auth = false) {
            val rq = body<AuthVerifyRequest>()
            val digits = rq.phone.filter(Char::isDigit)
            locked {
                val pending = b.codes[digits]
                if (pending == null || pending.expiresAt < b.now()) fail(400, "code_expired", "Код устарел, запросите новый")
                if (pending.code != rq.code.trim()) fail(400, "bad_code", "Неверный код")
                b.codes.remove(digits)
                val known = b.accounts.values.firstOrNull { it.phone == digits }
                val account = known ?: b.newAccount("").also { it.phone = digits }
                signIn(account, rq.device, known == null)
            }
        }
        op(HttpMethod.Post, "/auth/password", auth = false) {
            val rq = body<PasswordAuthRequest>()
            locked {
                if (rq.create) {
                    checkUsername(rq.username)
                    if (rq.password.length < 8) fail(400, "weak_password", "Пароль не короче 8 символов")
                    val a = b.newAccount(rq.name?.takeIf { it.isNotBlank() } ?: rq.username)
                    a.username = rq.username
                    a.passwordHash = b.hash(rq.password, b.randomHex(8))
                    signIn(a, rq.device, true)
                } else {
                    val a = b.byUsername(rq.username.removePrefix("@"))
                    if (a?.passwordHash == null || !b.checkPassword(rq.password, a.passwordHash!!)) {
                        fail(401, "wrong_password", "Неверный логин или пароль")
                    }
                    signIn(a, rq.device, false)
                }
            }
        }
        op(HttpMethod.Post, "/auth/vk", auth = false) {
            // No VK ID to exchange the code with: the stand-in takes the VK device as the account.
            val rq = body<VkAuthRequest>()
            if (rq.code.isBlank() || rq.codeVerifier.isBlank() || rq.deviceId.isBlank()) fail(400, "vk_failed", "Вход через VK не удался")
            locked {
                val known = b.accounts.values.firstOrNull { it.vkId == rq.deviceId }
                val a = known ?: b.newAccount("").also { it.vkId = rq.deviceId }
                signIn(a, rq.device, known == null)
            }
        }
        op(HttpMethod.Post, "/auth/logout") { locked { b.revoke(current) }; Done }

        // ---- profile, users, sessions
        op(HttpMethod.Get, "/me") { locked { b.account(me).user() } }
        op(HttpMethod.Patch, "/me") {
            val rq = body<ProfileUpdate>()
            locked {
                val a = b.account(me)
                rq.username?.let { if (it.isEmpty()) a.username = null else { checkUsername(it, me); a.username = it } }
                rq.name?.let { if (it.isBlank()) fail(400, "bad_name", "Введите имя"); a.name = it.trim() }
                b.roomsOf(me).forEach(b::announceChat)
                a.user()
            }
        }
        op(HttpMethod.Put, "/me/look") {
            val rq = body<LookRequest>()
            locked {
                val a = b.account(me)
                rq.color?.let { a.color = it }
                rq.emojiStatus?.let { a.emojiStatus = it.ifEmpty { null } }
                b.roomsOf(me).forEach(b::announceChat)
                a.user()
            }
        }
        op(HttpMethod.Put, "/me/avatar") {
            val bytes = call.receive<ByteArray>()
            locked {
                val a = b.account(me)
                a.avatar = b.store(bytes, "image/jpeg", "photo", 0, 0, 0, null, null, null).id
                b.roomsOf(me).forEach(b::announceChat)
                a.user()
            }
        }
        op(HttpMethod.Get, "/users/find") {
            val q = query("q").orEmpty().trim()
            val digits = q.filter(Char::isDigit)
            locked {
                (b.byUsername(q.removePrefix("@")) ?: b.accounts.values.firstOrNull { digits.length >= 10 && it.phone == digits })?.user()
                    ?: fail(404, "not_found", "Пользователь не найден")
            }
        }
        op(HttpMethod.Get, "/users/{id}") { locked { b.account(id()).user() } }
        op(HttpMethod.Get, "/resolve/{name}") {
            val name = call.parameters["name"].orEmpty().removePrefix("@")
            locked {
                val user = b.byUsername(name)?.user()
                val chat = b.rooms.values.firstOrNull { it.username.equals(name, true) }?.let { b.chatView(it, me) }
                if (user == null && chat == null) fail(404, "not_found", "Ничего не найдено")
                Resolved(user, chat)
            }
        }
        op(HttpMethod.Get, "/sessions") {
            locked { b.sessions.values.filter { it.userId == me && !it.revoked }.map { it.info(it === current) } }
        }
        op(HttpMethod.Delete, "/sessions/{sid}") {
            val sid = call.parameters["sid"]
            locked {
                val s = b.sessions.values.firstOrNull { it.id == sid && it.userId == me && !it.revoked } ?: fail(404, "not_found", "Сеанс не найден")
                b.revoke(s)
            }
            Done
        }
        op(HttpMethod.Post, "/push/token") { val rq = body<PushTokenRequest>(); locked { current.pushToken = rq.token }; Done }
        op(HttpMethod.Get, "/blocks") { locked { b.account(me).blocked.mapNotNull { b.accounts[it]?.user() } } }
        op(HttpMethod.Post, "/blocks") {
            val rq = body<BlockRequest>()
            locked { b.account(rq.userId); b.account(me).blocked.apply { if (rq.blocked) add(rq.userId) else remove(rq.userId) } }
            Done
        }
        op(HttpMethod.Post, "/reports") {
            val rq = body<ReportRequest>()
            val line = "report from user $me: chat ${rq.chatId} message ${rq.messageId} reason ${rq.reason} ${rq.comment}"
            locked { b.reports += line }
            b.console(line)
            Done
        }

        // ---- chats
        op(HttpMethod.Get, "/chats") { locked { b.roomsOf(me).map { b.chatView(it, me) } } }
        op(HttpMethod.Post, "/chats/direct") {
            val rq = body<CreateDirectRequest>()
            locked {
                b.account(rq.userId)
                val r = b.directWith(me, rq.userId) ?: b.newRoom(ChatKind.DIRECT, "", me, listOf(rq.userId)).also(b::announceChat)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Post, "/chats/group") {
            val rq = body<CreateGroupRequest>()
            if (rq.title.isBlank()) fail(400, "bad_title", "Введите название")
            locked { b.newRoom(ChatKind.GROUP, rq.title.trim(), me, rq.memberIds).also(b::announceChat).let { b.chatView(it, me) } }
        }
        op(HttpMethod.Post, "/chats/channel") {
            val rq = body<CreateChannelRequest>()
            if (rq.title.isBlank()) fail(400, "bad_title", "Введите название")
            locked { b.newRoom(ChatKind.CHANNEL, rq.title.trim(), me, emptyList()).also(b::announceChat).let { b.chatView(it, me) } }
        }
        op(HttpMethod.Get, "/chats/{id}") { locked { b.chatView(readable(id(), me), me) } }
        op(HttpMethod.Patch, "/chats/{id}") {
            val rq = body<ChatUpdateRequest>()
            locked {
                val r = b.adminRoom(id(), me)
                if (r.kind == ChatKind.DIRECT) fail(400, "bad_request", "Личный чат не переименовать")
                rq.title?.let { if (it.isBlank()) fail(400, "bad_title", "Введите название"); r.title = it.trim() }
                rq.about?.let { r.about = it }
                rq.username?.let { if (it.isEmpty()) r.username = null else if (!it.equals(r.username, true)) { checkUsername(it); r.username = it } }
                b.announceChat(r)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Put, "/chats/{id}/avatar") {
            val bytes = call.receive<ByteArray>()
            locked {
                val r = b.adminRoom(id(), me)
                r.avatar = b.store(bytes, "image/jpeg", "photo", 0, 0, 0, null, null, null).id
                b.announceChat(r)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Delete, "/chats/{id}") {
            locked {
                val r = b.memberRoom(id(), me)
                if (r.kind != ChatKind.DIRECT && r.ownerId != me) fail(403, "forbidden", "Удалить может только владелец")
                b.removeRoom(r)
            }
            Done
        }
        op(HttpMethod.Get, "/chats/{id}/messages") {
            val before = query("before")?.toLongOrNull() ?: Long.MAX_VALUE
            val limit = (query("limit")?.toIntOrNull() ?: 50).coerceIn(1, 200)
            locked {
                val r = readable(id(), me)
                b.visible(r, me).filter { it.seq < before }.takeLast(limit).map { b.messageView(r, it, me) }
            }
        }
        op(HttpMethod.Get, "/chats/{id}/members") {
            locked { val r = b.memberRoom(id(), me); r.members.map { MemberInfo(b.account(it).user(), b.role(r, it)) } }
        }
        op(HttpMethod.Post, "/chats/{id}/members") {
            val rq = body<AddMembersRequest>()
            locked {
                val r = b.memberRoom(id(), me)
                if (r.kind == ChatKind.DIRECT || (r.kind == ChatKind.CHANNEL && !r.isAdmin(me))) fail(403, "forbidden", "Нельзя добавить участников")
                val ids = rq.userIds.map { it.toLongOrNull() ?: fail(400, "bad_request", "Неверный id") }
                ids.forEach { b.account(it) }
                ids.forEach { b.addMember(r, it) }
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Post, "/chats/{id}/kick") {
            val rq = body<KickRequest>()
            locked {
                val r = b.adminRoom(id(), me)
                if (rq.userId == r.ownerId || rq.userId !in r.members) fail(400, "bad_request", "Этого участника нельзя удалить")
                b.removeMember(r, rq.userId)
            }
            Done
        }
        op(HttpMethod.Post, "/chats/{id}/admins") {
            val rq = body<RoleRequest>()
            locked {
                val r = b.memberRoom(id(), me)
                if (r.ownerId != me || r.kind == ChatKind.DIRECT) fail(403, "forbidden", "Назначать админов может только владелец")
                if (rq.userId !in r.members) fail(400, "not_member", "Пользователь не в чате")
                if (rq.admin) r.admins += rq.userId else r.admins -= rq.userId
                b.announceChat(r)
            }
            Done
        }
        op(HttpMethod.Post, "/chats/{id}/leave") {
            locked {
                val r = b.memberRoom(id(), me)
                if (r.kind == ChatKind.DIRECT) fail(400, "bad_request", "Из личного чата не выйти")
                b.removeMember(r, me)
            }
            Done
        }
        op(HttpMethod.Post, "/chats/{id}/join") {
            locked {
                val r = b.room(id())
                if (r.username == null && me !in r.members) fail(403, "private", "Чат закрытый")
                b.addMember(r, me)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Post, "/chats/{id}/clear") { locked { val r = b.memberRoom(id(), me); r.clearedTo[me] = r.lastSeq }; Done }
        op(HttpMethod.Put, "/chats/{id}/settings") {
            val rq = body<ChatSettingsRequest>()
            locked {
                val r = b.memberRoom(id(), me)
                rq.muted?.let { if (it) r.muted += me else r.muted -= me }
                rq.archived?.let { if (it) r.archived += me else r.archived -= me }
                b.chatView(r, me).also { b.send(me, dev.messenger.core.ServerFrame.ChatUpdate(it)) }
            }
        }
        op(HttpMethod.Get, "/chats/{id}/invite") {
            locked {
                val r = b.memberRoom(id(), me)
                if (r.kind == ChatKind.DIRECT || (r.kind == ChatKind.CHANNEL && !r.isAdmin(me))) fail(403, "forbidden", "Нет прав на приглашение")
                InviteResponse(r.invite ?: b.randomHex(8).also { r.invite = it })
            }
        }
        op(HttpMethod.Post, "/join") {
            val rq = body<JoinRequest>()
            val code = rq.code.trim().substringAfterLast('/').removePrefix("@")
            locked {
                val r = b.rooms.values.firstOrNull { it.invite == code || it.username.equals(code, true) } ?: fail(404, "not_found", "Приглашение недействительно")
                b.addMember(r, me)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Get, "/chats/{id}/views") {
            locked {
                val r = readable(id(), me)
                ViewsResponse(r.messages.takeLast(200).associate { m -> m.id.toString() to r.reads.count { (u, seq) -> u != m.authorId && seq >= m.seq } })
            }
        }
        op(HttpMethod.Get, "/chats/{id}/stats") {
            val days = (query("days")?.toIntOrNull() ?: 7).coerceIn(1, 365)
            locked { stats(b.adminRoom(id(), me), days) }
        }
        op(HttpMethod.Get, "/chats/{id}/posts") {
            locked {
                val r = b.adminRoom(id(), me)
                r.messages.filter { !it.deleted }.takeLast(100).asReversed().map { postStat(r, it) }
            }
        }
        op(HttpMethod.Get, "/chats/{id}/scheduled") { locked { b.adminRoom(id(), me).scheduled.map { it.first }.sortedBy { it.at } } }
        op(HttpMethod.Post, "/chats/{id}/scheduled") {
            val rq = body<ScheduledPost>()
            locked {
                val r = b.adminRoom(id(), me)
                if (rq.text.isBlank()) fail(400, "empty", "Пустой пост")
                val p = rq.copy(id = b.randomHex(6), chatId = r.id)
                r.scheduled += p to me
                p
            }
        }
        op(HttpMethod.Delete, "/chats/{id}/scheduled/{postId}") {
            locked { b.adminRoom(id(), me).scheduled.removeAll { it.first.id == call.parameters["postId"] } }
            Done
        }
        op(HttpMethod.Put, "/chats/{id}/sub-price") {
            val rq = body<SubPriceRequest>()
            locked {
                val r = b.adminRoom(id(), me)
                if (r.kind != ChatKind.CHANNEL || rq.price < 0) fail(400, "bad_request", "Цена подписки — только для канала")
                r.subPrice = rq.price
                b.announceChat(r)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Post, "/chats/{id}/subscribe") {
            locked {
                val r = readable(id(), me)
                if (r.subPrice <= 0) fail(400, "bad_request", "У канала нет платной подписки")
                val a = b.account(me)
                if (a.balance < r.subPrice) fail(402, "insufficient_funds", "Недостаточно яблочек")
                b.credit(a, -r.subPrice, "subscription", r.title)
                b.credit(b.account(r.ownerId), r.subPrice, "subscription", r.title)
                r.subIncome += b.now() to r.subPrice
                r.paidUntil[me] = maxOf(r.paidUntil[me] ?: 0, b.now()) + 30 * DAY
                if (me !in r.members) b.addMember(r, me)
                b.chatView(r, me)
            }
        }
        op(HttpMethod.Post, "/chats/{id}/donate") {
            val rq = body<DonateRequest>()
            locked {
                val r = readable(id(), me)
                val a = b.account(me)
                if (rq.amount <= 0) fail(400, "bad_amount", "Неверная сумма")
                if (a.balance < rq.amount) fail(402, "insufficient_funds", "Недостаточно яблочек")
                b.credit(a, -rq.amount, "donation", r.title)
                b.credit(b.account(r.ownerId), rq.amount, "donation", a.name)
                r.donations += Donation(a.name, rq.amount, rq.comment, b.now())
                wallet(a)
            }
        }
        op(HttpMethod.Get, "/chats/{id}/income") {
            locked {
                val r = b.adminRoom(id(), me)
                val month = b.now() - 30 * DAY
                val all = r.donations.map { it.at to it.amount } + r.subIncome
                ChannelIncome(all.sumOf { it.second }, all.filter { it.first >= month }.sumOf { it.second },
                    r.paidUntil.values.count { it > b.now() }, r.subPrice, r.donations.asReversed().toList())
            }
        }
        op(HttpMethod.Get, "/chats/{id}/donations") { locked { b.adminRoom(id(), me).donations.asReversed().toList() } }
        op(HttpMethod.Get, "/chats/{id}/boost") { locked { boostState(readable(id(), me), me) } }
        op(HttpMethod.Post, "/chats/{id}/boost") {
            locked {
                val r = readable(id(), me)
                if (!boostState(r, me).canBoost) fail(429, "boost_later", "Поддержать снова можно через сутки")
                r.boosts += b.now() to me
                b.announceChat(r)
                boostState(r, me)
            }
        }
        op(HttpMethod.Get, "/chats/{id}/rating") {
            locked {
                val r = readable(id(), me)
                val week = b.now() - 7 * DAY
                val byDay = IntArray(7).also { d -> r.boosts.filter { it.first >= week }.forEach { d[((it.first - week) / DAY).toInt().coerceIn(0, 6)]++ } }
                RatingStats(r.boosts.size, r.boosts.size / 10, byDay.toList(), r.boosts.filter { it.first >= week }.map { it.second }.distinct().size,
                    r.boosts.count { it.first >= b.now() - DAY })
            }
        }

        // ---- search and feed
        op(HttpMethod.Get, "/search") {
            // A blank query finds nothing, as a query that matches nothing does.
            val q = query("q").orEmpty().trim()
            if (q.isEmpty()) SearchResponse(emptyList(), emptyList(), emptyList()) else locked {
                val hits = b.roomsOf(me).flatMap { r ->
                    b.visible(r, me).filter { !it.deleted && it.text.contains(q, true) }.map { SearchHit(b.chatView(r, me), b.messageView(r, it, me)) }
                }.sortedByDescending { it.message.createdAt }.take(50)
                val chats = b.rooms.values.filter { it.username != null && (it.title.contains(q, true) || it.username!!.contains(q.removePrefix("@"), true)) }
                    .map { b.chatView(it, me) }
                val users = b.accounts.values.filter { it.name.contains(q, true) || it.username?.contains(q.removePrefix("@"), true) == true }
                    .map { it.user() }
                SearchResponse(hits, chats, users)
            }
        }
        op(HttpMethod.Get, "/catalog") {
            locked { CatalogResponse(b.rooms.values.filter { it.kind == ChatKind.CHANNEL && it.username != null }.sortedByDescending { it.members.size }.map { stats(it, 30) }) }
        }
        op(HttpMethod.Get, "/feed") {
            // before is a post's id: the client pages on from the last post it holds.
            val before = query("before")?.toLongOrNull() ?: Long.MAX_VALUE
            locked {
                b.roomsOf(me).filter { it.kind == ChatKind.CHANNEL }.flatMap { r ->
                    b.visible(r, me).filter { !it.deleted && it.id < before }.map { r to it }
                }.sortedByDescending { it.second.id }.take(30)
                    .map { (r, m) -> FeedItem(b.chatView(r, me), b.messageView(r, m, me), true) }
                    .let(::FeedResponse)
            }
        }

        // ---- media
        op(HttpMethod.Post, "/media") {
            val bytes = call.receive<ByteArray>()
            val mime = call.request.headers["Content-Type"]?.substringBefore(';')?.trim() ?: "application/octet-stream"
            val kind = query("kind") ?: "photo"
            locked {
                b.store(bytes, mime, kind, query("w")?.toIntOrNull() ?: 0, query("h")?.toIntOrNull() ?: 0,
                    query("dur")?.toIntOrNull() ?: 0, query("name"), query("wave"), query("thumb"))
            }
        }
        get("/media/{mediaId}") {
            val blob = synchronized(b) { b.blobs[call.parameters["mediaId"]] }
            if (blob == null) call.answer(404, WireJson.encodeToString(ApiError.serializer(), ApiError("not_found", "Файл не найден")))
            else call.respondBytes(blob.bytes, ContentType.parse(blob.media.mime))
        }

        // ---- stickers
        op(HttpMethod.Get, "/stickers") {
            locked { StickerPacks(b.packs.values.filter { me in it.installedBy || it.ownerId == me }.map { it.view(me) }) }
        }
        op(HttpMethod.Get, "/stickers/by-name/{name}") {
            val name = call.parameters["name"].orEmpty()
            locked { (b.packs.values.firstOrNull { it.name.equals(name, true) } ?: fail(404, "not_found", "Набор не найден")).view(me) }
        }
        op(HttpMethod.Post, "/stickers") {
            val rq = body<CreatePackRequest>()
            if (rq.title.isBlank() || !USERNAME.matches(rq.name)) fail(400, "bad_name", "Адрес набора: 5–32 латинских букв, цифр или _")
            locked {
                if (b.packs.values.any { it.name.equals(rq.name, true) }) fail(409, "name_taken", "Такой адрес уже занят")
                b.newPack(rq.name, rq.title.trim(), me).also { it.installedBy += me }.view(me)
            }
        }
        op(HttpMethod.Post, "/stickers/{id}/stickers") {
            val rq = body<AddStickerRequest>()
            locked {
                val p = b.packs[id()] ?: fail(404, "not_found", "Набор не найден")
                if (p.ownerId != me) fail(403, "forbidden", "Это не ваш набор")
                val blob = b.blobs[rq.mediaId] ?: fail(404, "not_found", "Файл не найден")
                p.stickers += StickerItem(blob.media.copy(kind = "sticker"), rq.emoji)
                p.view(me)
            }
        }
        op(HttpMethod.Post, "/stickers/{id}/install") {
            locked { (b.packs[id()] ?: fail(404, "not_found", "Набор не найден")).also { it.installedBy += me }.view(me) }
        }
        op(HttpMethod.Delete, "/stickers/{id}/install") {
            locked { (b.packs[id()] ?: fail(404, "not_found", "Набор не найден")).also { it.installedBy -= me }.view(me) }
        }

        // ---- money: purchases are confirmed by the pay SDK's host, which a stand-in never has
        op(HttpMethod.Get, "/wallet") { locked { wallet(b.account(me)) } }
        op(HttpMethod.Get, "/wallet/history") { locked { b.account(me).walletLog.asReversed().toList() } }
        op<Wallet>(HttpMethod.Post, "/wallet/purchase") {
            body<PurchaseRequest>()
            fail(402, "unpaid", "Покупка не подтверждена")
        }

        // ---- bots
        op(HttpMethod.Get, "/bots") { locked { BotList(b.bots.values.filter { it.ownerId == me }.map(::botInfo)) } }
        op(HttpMethod.Post, "/bots") {
            val rq = body<CreateBotRequest>()
            if (rq.name.isBlank()) fail(400, "bad_name", "Введите имя бота")
            locked {
                checkUsername(rq.username)
                val a = b.newAccount(rq.name.trim(), bot = true).also { it.username = rq.username }
                val bot = Bot(a, me, BotInfo(a.id, a.name, rq.username, token = "${a.id}:${b.randomHex(16)}", createdAt = b.now()))
                b.bots[a.id] = bot
                botInfo(bot)
            }
        }
        op(HttpMethod.Get, "/bots/{id}") { locked { botInfo(bot(id(), me)) } }
        op(HttpMethod.Patch, "/bots/{id}") {
            val rq = body<UpdateBotRequest>()
            locked {
                val bot = bot(id(), me)
                rq.name?.let { bot.account.name = it }
                val i = bot.info
                bot.info = i.copy(
                    description = rq.description ?: i.description, about = rq.about ?: i.about, commands = rq.commands ?: i.commands,
                    mode = rq.mode ?: i.mode, enabled = rq.enabled ?: i.enabled, scenario = rq.scenario ?: i.scenario,
                    group = rq.group ?: i.group, appUrl = rq.appUrl ?: i.appUrl,
                    systemPrompt = rq.systemPrompt ?: i.systemPrompt, basePrompt = rq.basePrompt ?: i.basePrompt,
                    adminFunctionsPrompt = rq.adminFunctionsPrompt ?: i.adminFunctionsPrompt,
                    nlSearchModelId = rq.nlSearchModelId ?: i.nlSearchModelId, nlSearchEnabled = rq.nlSearchEnabled ?: i.nlSearchEnabled,
                    nlSearchOpenRouterModelId = rq.nlSearchOpenRouterModelId ?: i.nlSearchOpenRouterModelId,
                    openRouterKey = rq.openRouterKey ?: i.openRouterKey, model = rq.model ?: i.model,
                )
                botInfo(bot)
            }
        }
        op(HttpMethod.Delete, "/bots/{id}") {
            locked {
                val bot = bot(id(), me)
                b.bots.remove(bot.account.id)
                b.rooms.values.filter { bot.account.id in it.members && it.kind == ChatKind.DIRECT }.forEach(b::removeRoom)
            }
            Done
        }
        op(HttpMethod.Put, "/bots/{id}/avatar") {
            val bytes = call.receive<ByteArray>()
            locked { bot(id(), me).account.avatar = b.store(bytes, "image/jpeg", "photo", 0, 0, 0, null, null, null).id }
            Done
        }
        op(HttpMethod.Post, "/bots/{id}/token") {
            locked { val bot = bot(id(), me); bot.info = bot.info.copy(token = "${bot.account.id}:${b.randomHex(16)}"); botInfo(bot) }
        }
        op(HttpMethod.Post, "/bots/{id}/broadcast") {
            val rq = body<BroadcastRequest>()
            locked {
                val bot = bot(id(), me)
                if (b.now() - bot.broadcastAt < 10 * 60_000L) fail(429, "too_many_requests", "Рассылка — не чаще раза в 10 минут")
                bot.broadcastAt = b.now()
                val rooms = b.rooms.values.filter { it.kind == ChatKind.DIRECT && bot.account.id in it.members && it.members.size == 2 }
                rooms.forEach { b.post(it, bot.account.id, "", rq.text) }
                BroadcastResult(rooms.size)
            }
        }
        op(HttpMethod.Get, "/bots/{id}/answers") {
            locked {
                val bot = bot(id(), me)
                BotAnswers(bot.answers.toList(), bot.answers.flatMap { it.values.keys }.distinct())
            }
        }
        op(HttpMethod.Get, "/bots/{id}/profile") {
            locked {
                val bot = b.bots[id()] ?: fail(404, "not_found", "Бот не найден")
                val owner = b.account(bot.ownerId)
                val i = botInfo(bot)
                BotProfile(
                    bot.account.id, i.description, i.about,
                    i.commands,
                    owner.id, owner.name, owner.username, i.appUrl, i.scenario.inline.isNotEmpty(), null, i.users,
                )
            }
        }
        op(HttpMethod.Get, "/inline") {
            val ref = query("bot").orEmpty()
            val q = query("q").orEmpty()
            locked { val bot = findBot(ref); InlineResults(inlineResults(bot, q), bot.account.id) }
        }
        op(HttpMethod.Post, "/inline/send") {
            val rq = body<InlineSendRequest>()
            locked {
                val bot = b.bots[rq.botId] ?: fail(404, "not_found", "Бот не найден")
                val result = inlineResults(bot, rq.query).firstOrNull { it.id == rq.resultId } ?: fail(404, "not_found", "Результат устарел")
                val r = b.memberRoom(rq.chatId, me)
                b.messageView(r, b.post(r, me, rq.clientId, result.text, viaBot = bot.account.id, markup = result.markup), me)
            }
        }
        op(HttpMethod.Post, "/webapp/init") {
            val rq = body<WebAppInitRequest>()
            locked {
                val bot = b.bots[rq.botId] ?: fail(404, "not_found", "Бот не найден")
                val a = b.account(me)
                val data = "user_id=${a.id}&bot_id=${bot.account.id}&auth_date=${b.now() / 1000}"
                val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec((bot.info.token ?: "").toByteArray(), "HmacSHA256")) }
                val hash = mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
                WebAppInit("$data&hash=$hash", a.id, a.name, a.username, bot.account.name, rq.theme)
            }
        }
        op(HttpMethod.Post, "/webapp/data") {
            val rq = body<WebAppDataRequest>()
            locked { b.saveAnswer(b.bots[rq.botId] ?: fail(404, "not_found", "Бот не найден"), me, "data", rq.data) }
            Done
        }

        // ---- articles
        op(HttpMethod.Put, "/articles/{articleId}") {
            val rq = body<SaveArticleRequest>()
            val articleId = call.parameters["articleId"].orEmpty()
            locked {
                val r = b.memberRoom(rq.chatId, me)
                val old = b.articles[articleId]
                if (old != null && old.authorId != me) fail(403, "forbidden", "Это не ваша статья")
                // The chat gets the article as a card: a media of kind "article" under the article's id, its
                // title as name, its reading minutes (about 1000 characters a minute) as size and its cover as thumb.
                val chars = rq.article.title.length + rq.article.blocks.sumOf { bl ->
                    bl.text.length + bl.items.sumOf { it.length } + bl.caption.length + bl.rows.sumOf { row -> row.sumOf { it.length } }
                }
                val card = Media(articleId, "application/json", 0, 0, maxOf(1, (chars + 999) / 1000), kind = "article",
                    name = rq.article.title, thumb = rq.article.cover?.id)
                val messageId = old?.messageId ?: b.post(r, me, "article:$articleId", "", replyTo = rq.replyTo, media = card).id
                val a = rq.article.copy(
                    id = articleId, chatId = r.id, authorId = me, createdAt = old?.createdAt ?: b.now(), updatedAt = b.now(),
                    chatTitle = b.chatView(r, me).title, authorName = b.account(me).name, messageId = messageId,
                )
                b.articles[articleId] = a
                a
            }
        }
        op(HttpMethod.Get, "/articles/{articleId}") {
            locked { b.articles[call.parameters["articleId"]] ?: fail(404, "not_found", "Статья не найдена") }
        }

        // ---- stickers: the pack a sticker someone sent belongs to, for the message sheet's "Добавить набор"
        op(HttpMethod.Get, "/stickers/by-sticker/{mediaId}") {
            val mediaId = call.parameters["mediaId"].orEmpty()
            locked {
                (b.packs.values.firstOrNull { p -> p.stickers.any { it.media.id == mediaId } } ?: fail(404, "not_found", "Набор не найден")).view(me)
            }
        }
    }
}
