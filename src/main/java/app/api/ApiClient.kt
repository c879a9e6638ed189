/*
 * Gathers many unrelated jobs in one class whose five untyped slots, first through fifth, change
 * meaning with the constructor that filled them. The jobs are a REST client over OkHttp and
 * kotlinx.serialization, a registry of cameras keyed by lifecycle owner, caret placement across
 * bidirectional text runs, a counter-backed list of awaiters, timed cue building, paragraph
 * splitting of styled text, a lazily created ViewModel, and request and config builders. Each
 * method casts the slots to the types it expects, so it only works on an instance built by the
 * matching constructor; on any other instance the casts fail. Every REST method funnels into
 * execute, which runs a RequestCall on Dispatchers.IO. The camera methods share the lock object in
 * first and the maps in second and third, and call one another while holding that lock.
 */
package app.api

import android.graphics.BitmapFactory
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.util.Range
import android.util.Size

import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.x_2
import androidx.lifecycle.a
import androidx.lifecycle.c

import androidx.compose.ui.text.style.TextDirection

import dev.messenger.core.AddMembersRequest
import dev.messenger.core.Article
import dev.messenger.core.AuthMethods
import dev.messenger.core.AuthStartRequest
import dev.messenger.core.AuthStartResponse
import dev.messenger.core.AuthVerifyRequest
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BlockRequest
import dev.messenger.core.BotInfo
import dev.messenger.core.BotList
import dev.messenger.core.BroadcastRequest
import dev.messenger.core.BroadcastResult
import dev.messenger.core.Chat
import dev.messenger.core.ChatSettingsRequest
import dev.messenger.core.CreateBotRequest
import dev.messenger.core.DonateRequest
import dev.messenger.core.InviteResponse
import dev.messenger.core.JoinRequest
import dev.messenger.core.KickRequest
import dev.messenger.core.Media
import dev.messenger.core.PasswordAuthRequest
import dev.messenger.core.ProfileUpdate
import dev.messenger.core.PushTokenRequest
import dev.messenger.core.ReportRequest
import dev.messenger.core.Resolved
import dev.messenger.core.RoleRequest
import dev.messenger.core.SaveArticleRequest
import dev.messenger.core.StickerPacks
import dev.messenger.core.SubPriceRequest
import dev.messenger.core.UpdateBotRequest
import dev.messenger.core.User
import dev.messenger.core.ViewsResponse
import dev.messenger.core.VkAuthRequest
import dev.messenger.core.Wallet
import dev.messenger.core.WebAppDataRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import net.ProgressRequestBody
import net.RequestCall

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import java.io.ByteArrayInputStream
import java.net.URLEncoder
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

// Obfuscated library members as extensions beside their aliases in stubs/java
import aj.g
import aj.k
import aj.y
import hh.getValue
import ih.l
import j1.a
import j1.b
import j1.d
import j1.f
import li.i
import qa.O
import t4.a
import t4.b
import t4.c
import t4.d
import t4.e
import t4.f
import t4.g
import t4.h
import t4.i

/**
 * The overrides a, d, e and g read the event times and tree stored by the cue constructor; b, c
 * and f read the paragraph constructor's slots; value and isInitialized serve the ViewModel
 * constructor.
 */
class ApiClient : hh.h_2, x8.d_2, t4.t_2 {
    /**
     * The slots are public JVM fields with no declared type, so callers and setters such as
     * setMethod, setUrl and setHeader can change them after construction.
     */
    @JvmField var fifth: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var first: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Stores the five arguments in slot order with no checks.
     */
    constructor(base: fc.a_2, firstState: a1.h0_2, firstBound: fc.b_2, secondBound: fc.b_2, secondState: a1.h0_2) {
        first = base
        second = firstState
        third = firstBound
        fourth = secondBound
        fifth = secondState
    }

    /**
     * The REST client App builds. The slots hold what ApiRequest and the REST methods read: the
     * token provider, the OkHttp client, the Json, the JSON media type, and the serializer of
     * answers that are read and dropped (any JSON).
     */
    constructor(tokenProvider: () -> String?) {
        first = tokenProvider
        // A new OkHttpClient per instance; the client getter hands this same object to the sync
        // socket.
        second = OkHttpClient()
        // ignoreUnknownKeys lets answers carry fields the serializable classes lack without
        // failing to decode.
        third = Json { ignoreUnknownKeys = true }
        // Holds the media type that goes with the jsonBody strings the REST methods pass to
        // execute.
        fourth = "application/json; charset=utf-8".toMediaType()
        // A serializer for any JSON, so deleteBot, setBotAvatar and sendWebAppData accept whatever
        // answer body the server sends and then drop it.
        fifth = JsonElement.serializer()
    }

    /** The OkHttp client and Json of the REST constructor, shared with the sync socket. */
    val client: OkHttpClient get() = second as OkHttpClient
    val json: Json get() = third as Json

    suspend fun updateProfile(name: String? = null, username: String? = null): User {
        val update = ProfileUpdate(name, username)
        // The third slot's Json encodes the ProfileUpdate into the PATCH body, and the server's
        // answer is decoded as a User.
        return execute("PATCH", "/me", (third as Json).encodeToString(update), User.serializer(), null)
    }

    /**
     * The bytes go as the request body and all metadata goes in the query string.
     */
    suspend fun uploadMedia(
        bytes: ByteArray,
        kind: String,
        mimeType: String,
        progress: wh.e_2,
        width: Int = 0,
        height: Int = 0,
        duration: Int = 0,
        name: String? = null,
        waveform: String? = null,
        thumbnail: String? = null
    ): Media {
        val builder = StringBuilder()
        // Width, height and duration are always sent, as 0 when not given, while kind is appended
        // without encoding and so must already be query-safe.
        builder.append("/media?kind=$kind&w=$width&h=$height&dur=$duration")
        // The optional name, waveform and thumbnail are added only when non-null, each
        // URL-encoded; for example kind=voice, dur=3 and name "a b" give
        // /media?kind=voice&w=0&h=0&dur=3&name=a+b.
        if (name != null) {
            builder.append("&name=")
            builder.append(URLEncoder.encode(name, "UTF-8"))
        }
        if (waveform != null) {
            builder.append("&wave=")
            builder.append(URLEncoder.encode(waveform, "UTF-8"))
        }
        if (thumbnail != null) {
            builder.append("&thumb=")
            builder.append(URLEncoder.encode(thumbnail, "UTF-8"))
        }
        val path = builder.toString()
        val serializer = Media.serializer()
        val mediaType = mb.g_2.p(mimeType)
        // jsonBody is null because the ProgressRequestBody carries the bytes, the mimeType-derived
        // media type and the progress callback.
        return execute("POST", path, null, serializer, ProgressRequestBody(bytes, mediaType, progress))
    }

    suspend fun createBot(request: CreateBotRequest): BotInfo =
        execute("POST", "/bots", (third as Json).encodeToString(request), BotInfo.serializer(), null)

    /**
     * Under the lock in first, refuses a second camera for the same owner and camera-id key, then
     * creates one and registers it unless the owner's lifecycle is already DESTROYED. A destroyed
     * owner still gets the new object back, but it is not stored in the maps.
     */
    fun createCamera(owner: x_2, adapter: j0.g_2): s0.b_2 {
        val camera: s0.b_2
        synchronized(first!!) {
            val cameraId = adapter.g
            val key = s0.a_2(owner, cameraId)
            // The condition passed here holds only when second has no camera stored under key yet.
            am.a_2.i(
                "LifecycleCamera already exists for the given LifecycleOwner and set of cameras",
                (second as HashMap<*, *>)[key] == null
            )
            camera = s0.b_2(owner, adapter)
            // If adapter.w() is empty, the new camera gets the same e() call that suspendUseCases
            // makes on each camera.
            if ((adapter.w() as ArrayList<*>).isEmpty()) {
                camera.e()
            }
            if ((owner.lifecycle as androidx.lifecycle.z_2).c != androidx.lifecycle.p_2.DESTROYED) {
                registerCamera(camera)
                return camera
            }
        }
        return camera
    }

    suspend fun deleteBot(botId: Long) {
        // The answer is read as any JSON and dropped.
        execute("DELETE", "/bots/$botId", null, fifth as KSerializer<Any?>, null)
    }

    suspend fun deleteChat(chatId: Long) {
        execute("DELETE", "/chats/$chatId", null, xi.m_2.serializer(), null)
    }

    suspend fun donate(chatId: Long, amount: Int, comment: String): Wallet {
        val request = DonateRequest(amount, comment)
        // The amount and comment go in a DonateRequest body, and the updated Wallet the server
        // returns is decoded.
        return execute("POST", "/chats/$chatId/donate", (third as Json).encodeToString(request), Wallet.serializer(), null)
    }

    suspend fun findUser(query: String): User =
        execute("GET", "/users/find?q=" + URLEncoder.encode(query, "UTF-8"), null, User.serializer(), null)

    /**
     * Hands every queued awaiter to action and starts a new counter generation, all under the lock
     * in first. registerAwaiter takes the same lock, so no awaiter is added while this runs.
     */
    fun resumeAwaiters(action: wh.e_2) {
        synchronized(first!!) {
            // The lists in fourth and fifth swap, so the list being drained is no longer the one
            // new registrations go into.
            val pending = fourth as j1.g0_2
            fourth = fifth as j1.g0_2
            fifth = pending
            val counter = third as c3.a_2
            // The upper bits hold a 4-bit generation, the lower 27 bits count awaiters.
            var current: Int
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
            val size = pending.b
            for (i in 0 until size) {
                // Each entry of the drained list, up to its size b, is passed to action in index
                // order before d() is called on that list.
                action.invoke(pending.f(i))
            }
            pending.d()
        }
    }

    /**
     * Clamps offset to the end of its line before asking Layout, so offsets past the text's end
     * still give a position. For example, with text length 10 an offset of 12 maps to the last
     * line's end, 10. primary selects getPrimaryHorizontal over getSecondaryHorizontal.
     */
    fun rawHorizontal(offset: Int, primary: Boolean): Float {
        val layout = first as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        var position = offset
        if (position > lineEnd) {
            position = lineEnd
        }
        if (primary) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Gives the x of a caret at offset, taking upstream into account when choosing the line.
     * Downstream offsets, offsets strictly inside their line, and offsets 0 and text length all go
     * to rawHorizontal. Only an upstream offset on a line boundary inside the text gets the
     * run-by-run handling below, which picks the line's edge or the edge of a visually adjacent
     * run.
     */
    fun horizontalPosition(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = first as Layout
        if (!upstream) {
            return rawHorizontal(offset, primary)
        }
        // The line comes from u4.g_2.d with the upstream flag rather than from getLineForOffset,
        // and the boundary test below uses that line's start and end.
        val line = u4.g_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return rawHorizontal(offset, primary)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = paragraphForOffset(offset, upstream)
            // getParagraphDirection returns -1 for right-to-left (Layout.DIR_RIGHT_TO_LEFT), so
            // rtl starts as the paragraph's base direction.
            var rtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1
            // Trailing whitespace is cut before building the line Bidi, so runs end at the last
            // visible character; for a line "ab  " spanning 0..4, visibleEnd is 2.
            val visibleEnd = skipTrailingWhitespace(lineEnd, lineStart)
            val paragraphOffset = paragraphStart(paragraph)
            // createLineBidi takes offsets relative to the paragraph's Bidi, so the paragraph
            // start is subtracted; for a paragraph at 20 and a line at 25..40 that gives 5..20.
            val bidiStart = lineStart - paragraphOffset
            val bidiEnd = visibleEnd - paragraphOffset
            val bidi = getBidi(paragraph)
            val lineBidi = bidi?.createLineBidi(bidiStart, bidiEnd)
            // With no Bidi, or a single run on this line, there is no neighbouring run to jump to,
            // so the simpler edge rule after this block is used.
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Each run is built from its absolute start, its limit (both shifted back by
                // lineStart) and whether its level is odd, which means right-to-left.
                val runs = Array(runCount) { i ->
                    u4.e_2(
                        lineBidi.getRunStart(i) + lineStart,
                        lineBidi.getRunLimit(i) + lineStart,
                        lineBidi.getRunLevel(i) % 2 == 1
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount)
                for (i in 0 until levelCount) {
                    levels[i] = lineBidi.getRunLevel(i).toByte()
                }
                // reorderVisually permutes runs in place into left-to-right display order by their
                // levels, so index 0 is the leftmost run and runCount - 1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At a line start, the run is the one whose start equals offset; the adjusted rtl
                // decides whether the caret goes to the left or the right visual neighbour.
                if (offset == lineStart) {
                    var index = 0
                    while (true) {
                        if (index >= runCount) {
                            index = -1
                            break
                        }
                        if (runs[index].a == offset) {
                            break
                        }
                        index++
                    }
                    val run = runs[index]
                    // rtl flips for the primary caret, or when the run's direction equals the
                    // paragraph's; for example, an LTR run in an RTL paragraph keeps rtl true for
                    // the secondary caret.
                    if (primary || rtl == run.c) {
                        rtl = !rtl
                    }
                    // The leftmost run with rtl true, or the rightmost run with rtl false, has no
                    // neighbour on that side, so the line's own left or right edge is used.
                    if (index == 0 && rtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !rtl) {
                        return layout.getLineRight(line)
                    }
                    // Otherwise the caret is placed at the start of the run visually to the left
                    // (rtl) or to the right.
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].a)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].a)
                }
                // At a line end, runs are matched by their limit. An offset beyond visibleEnd is
                // first pulled back over the trailing whitespace, because the runs were only built
                // up to visibleEnd.
                var target = offset
                if (target > visibleEnd) {
                    target = skipTrailingWhitespace(target, lineStart)
                }
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].b == target) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                // This mirrors the line-start rule: rtl flips only for the secondary caret, when
                // the run's direction differs from the paragraph's.
                if (!primary && rtl != run.c) {
                    rtl = !rtl
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line)
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].b)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].b)
            }
            // With no multi-run line Bidi, the direction of the character at lineStart takes the
            // place of the run direction.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (primary || rtl == rtlCharAt) {
                rtl = !rtl
            }
            // After the flip, a line start goes to the left edge when rtl is true and a line end
            // goes to the left edge when rtl is false; every other case gets the right edge.
            if (if (offset == lineStart) rtl else !rtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return rawHorizontal(offset, primary)
    }

    /**
     * Scans the observer keys of third in turn, comparing owner with each key's d by equals, and
     * returns null when none match; the cost grows with the number of registered owners.
     */
    fun findObserver(owner: x_2): s0.c_2? {
        synchronized(first!!) {
            val iterator = (third as HashMap<*, *>).keys.iterator()
            var observer: s0.c_2
            do {
                if (!iterator.hasNext()) {
                    return null
                }
                observer = iterator.next() as s0.c_2
            } while (owner != observer.d)
            return observer
        }
    }

    /**
     * The second slot holds ascending paragraph end offsets. The search result is read like a
     * binary search: a hit i becomes i + 1, because an offset equal to a paragraph's end starts
     * the next paragraph, and a miss r becomes -(r + 1).
     */
    fun paragraphForOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = second as ArrayList<*>
        var index = og.a_2.g(paragraphEnds, offset)
        if (index < 0) {
            index++
            index = -index
        } else {
            index++
        }
        // Upstream, an offset sitting exactly on the previous paragraph's end stays in that
        // paragraph. For example, with ends [5, 12, 20], offset 12 gives paragraph 2 downstream
        // and 1 upstream, and offset 7 gives 1.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == (paragraphEnds[previous] as Number).toInt()) {
                return previous
            }
        }
        return index
    }

    /**
     * Paragraph p starts where paragraph p - 1 ends, and paragraph 0 starts at 0.
     */
    fun paragraphStart(paragraph: Int): Int {
        if (paragraph == 0) {
            return 0
        }
        return ((second as ArrayList<*>)[paragraph - 1] as Number).toInt()
    }

    /**
     * True when any camera stored under the owner's observer has a non-empty c() list; an owner
     * with no observer gives false.
     */
    fun hasBoundUseCases(owner: x_2): Boolean {
        synchronized(first!!) {
            val observer = findObserver(owner)
            if (observer != null) {
                for (key in (third as HashMap<*, *>)[observer] as Set<*>) {
                    val camera = (second as HashMap<*, *>)[key] as s0.b_2
                    if (!camera.c().isEmpty()) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    fun setHeader(name: String, value: String) {
        val headers = third as aj.s
        // name and value go through the kg.a_2 calls before the headers in third change, so if
        // either call throws, the header list is left as it was.
        kg.a_2.M(name)
        kg.a_2.N(value, name)
        // y(name) runs before g(name, value) on the same header list.
        headers.y(name)
        headers.g(name, value)
    }

    suspend fun getInviteLink(chatId: Long) =
        execute("GET", "/chats/$chatId/invite", null, InviteResponse.serializer(), null).code

    suspend fun joinChat(code: String): Chat {
        val request = JoinRequest(code)
        // The invite code goes in a JoinRequest body, and the answer is decoded as a Chat.
        return execute("POST", "/join", (third as Json).encodeToString(request), Chat.serializer(), null)
    }

    suspend fun kickMember(chatId: Long, userId: Long) {
        val request = KickRequest(userId)
        // The member to remove goes in a KickRequest body, and the answer is read with xi.m_2's
        // serializer and not returned.
        execute("POST", "/chats/$chatId/kick", (third as Json).encodeToString(request), xi.m_2.serializer(), null)
    }

    suspend fun leaveChat(chatId: Long) {
        execute("POST", "/chats/$chatId/leave", null, xi.m_2.serializer(), null)
    }

    /**
     * Walks back from end while the previous character is whitespace, never going below start. The
     * whitespace set is space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F and U+3000;
     * tab and U+00A0 are not included. For example, text "ab \n" with end 4 and start 0 gives 2.
     */
    fun skipTrailingWhitespace(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val ch = (first as Layout).text[index - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007')
                && ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    suspend fun logout() {
        // runCatching catches every Throwable from the call, so logout never throws, whatever the
        // failure.
        runCatching {
            execute("POST", "/auth/logout", null, xi.m_2.serializer(), null)
        }
    }

    /**
     * An empty method throws. POST, PUT, PATCH, PROPPATCH and REPORT require a body, and any other
     * method may carry a body only when g7.b_2.G accepts it. On success second gets the method and
     * fourth the body, and build reads both.
     */
    fun setMethod(method: String, body: RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                || method == "REPORT"
            ) {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!g7.b_2.G(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        second = method
        fourth = body
    }

    suspend fun getStickerPacks() =
        execute("GET", "/stickers", null, StickerPacks.serializer(), null).packs

    /**
     * Stores the camera in second under a key made from its owner and a camera id built from its
     * adapter, and adds that key to the set of the owner's observer. An owner seen for the first
     * time gets a new observer with a new set, and that observer is passed to owner.lifecycle.a.
     */
    fun registerCamera(camera: s0.b_2) {
        synchronized(first!!) {
            val owner: x_2
            // The owner is read under the camera's own lock c nested inside first, the same order
            // that createCamera, bindUseCases and unbindAll use.
            synchronized(camera.c) {
                owner = camera.d
            }
            val adapter = camera.e
            val cameraId = j0.g_2.t(adapter.s, adapter.t)
            val key = s0.a_2(owner, cameraId)
            val observer = findObserver(owner)
            val keys: MutableSet<Any?> = if (observer != null) {
                (third as HashMap<*, *>)[observer] as MutableSet<Any?>
            } else {
                // Because the set is a HashSet, re-registering the same key leaves one entry in
                // it, while the camera in second is replaced.
                HashSet()
            }
            keys.add(key)
            (second as HashMap<Any?, Any?>)[key] = camera
            if (observer == null) {
                val newObserver = s0.c_2(owner, this)
                (third as HashMap<Any?, Any?>)[newObserver] = keys
                owner.lifecycle.a(newObserver)
            }
        }
    }

    suspend fun registerPushToken(token: String) {
        val request = PushTokenRequest(token)
        // The token goes in a PushTokenRequest body, and the answer is read with xi.m_2's
        // serializer and not returned.
        execute("POST", "/push/token", (third as Json).encodeToString(request), xi.m_2.serializer(), null)
    }

    suspend fun report(request: ReportRequest) {
        execute("POST", "/reports", (third as Json).encodeToString(request), xi.m_2.serializer(), null)
    }

    suspend fun resolve(username: String): Resolved =
        execute(
            "GET", "/resolve/" + URLEncoder.encode(fi.l_2.y0(username, "@"), "UTF-8"), null,
            Resolved.serializer(), null
        )

    /**
     * Looks timeUs up in the sorted event times with i7.b0_2.a and returns that index, or -1 when
     * it equals the array size.
     */
    override fun a(timeUs: Long): Int {
        val eventTimes = second as LongArray
        val index = i7.b0_2.a(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    suspend fun revokeSession(sessionId: String) {
        // sessionId is inserted into the path without encoding.
        execute("DELETE", "/sessions/$sessionId", null, xi.m_2.serializer(), null)
    }

    /**
     * Checks the paragraphs in order and stops at the first whose a.b() is true; the paragraph
     * constructor always stores at least one paragraph.
     */
    override fun b(): Boolean {
        val paragraphs = fifth as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as t4.s).a.b()) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the value into the map in fifth first, then passes it to i() on any holder registered
     * for key in second and then in third. A key with no holder only updates the map.
     */
    fun putState(value: Any?, key: String) {
        (fifth as LinkedHashMap<Any?, Any?>)[key] = value
        val flow = (second as LinkedHashMap<*, *>)[key] as li.w_2?
        if (flow != null) {
            (flow as li.o0_2).i(value)
        }
        val stateFlow = (third as LinkedHashMap<*, *>)[key] as li.w_2?
        if (stateFlow != null) {
            (stateFlow as li.o0_2).i(value)
        }
    }

    /**
     * Reads the value held in third, which the paragraph constructor created from t4.q_2(this, 0)
     * with mode NONE; f() does the same with fourth and t4.q_2(this, 1).
     */
    override fun c(): Float = ((third as hh.h_2).getValue() as Number).toFloat()

    /**
     * Does nothing for an owner with no bound use cases. An owner with use cases is put on top of
     * the deque in fourth and unsuspended. When there is no coordinator, or its d is not 2, the
     * previous top owner is suspended first, so only the top owner is left unsuspended. When d is
     * 2, the deque is left unchanged unless it was empty.
     */
    fun setActive(owner: x_2) {
        synchronized(first!!) {
            if (hasBoundUseCases(owner)) {
                val activeOwners = fourth as ArrayDeque<x_2>
                if (activeOwners.isEmpty()) {
                    activeOwners.push(owner)
                } else {
                    val coordinator = fifth as a0.a_2?
                    if (coordinator == null || coordinator.d != 2) {
                        val current = activeOwners.peek()
                        if (owner != current) {
                            suspendUseCases(current)
                            // Removing before pushing keeps each owner in the deque at most once.
                            activeOwners.remove(owner)
                            activeOwners.push(owner)
                        }
                    }
                }
                unsuspendUseCases(owner)
                return
            }
        }
    }

    /**
     * Returns the event time at index, and throws outside 0 until g().
     */
    override fun d(index: Int): Long = (second as LongArray)[index]

    suspend fun setAdmin(chatId: Long, userId: Long, isAdmin: Boolean) {
        val request = RoleRequest(userId, isAdmin)
        execute("POST", "/chats/$chatId/admins", (third as Json).encodeToString(request), xi.m_2.serializer(), null)
    }

    /**
     * Builds the cues for timeUs from the tree in first. Image cues come first, one per (region,
     * image) pair that root.g reports; then text cues follow, one per region that root.i and
     * root.h fill with text, in the TreeMap's key order.
     */
    override fun e(timeUs: Long): List<Any?> {
        val root = first as d9.c_2
        val styles = third as Map<*, *>
        val regions = fourth as HashMap<*, *>
        val images = fifth as HashMap<*, *>
        val imageRegions = ArrayList<Any?>()
        root.g(timeUs, root.h, imageRegions)
        val regionTexts = TreeMap<Any?, Any?>()
        root.i(timeUs, false, root.h, regionTexts)
        root.h(timeUs, styles, regions, root.h, regionTexts)
        val cues = ArrayList<Any?>()
        val size = imageRegions.size
        var i = 0
        while (i < size) {
            val item = imageRegions[i]
            i++
            val pair = item as Pair<*, *>
            // A pair whose image id is not in the images map gets no cue.
            val encoded = images[pair.second] as String?
            if (encoded == null) {
                continue
            }
            // Flag 0 is Base64.DEFAULT; the decoded bytes become a bitmap placed by its region's
            // position, line, anchor, width, height and vertical type.
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as d9.g_2
            val position = region.b
            val line = region.c
            val lineAnchor = region.e
            val width = region.f
            val height = region.g
            val verticalType = region.j
            cues.add(
                h7.b_2(
                    null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE, -3.4028235E38f,
                    width, height, false, -16777216, verticalType, 0.0f, 0
                )
            )
        }
        for (entry in regionTexts.entries) {
            val region = regions[entry.key] as d9.g_2
            val cueBuilder = entry.value as h7.a_2
            val builder = cueBuilder.a as SpannableStringBuilder
            // Text covered by each d9.a_2 span is deleted before the whitespace is tidied.
            for (span in builder.getSpans(0, builder.length, d9.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var j = 0
            while (j < builder.length) {
                if (builder[j] == ' ') {
                    var k = j + 1
                    val runStart = k
                    while (k < builder.length && builder[k] == ' ') {
                        k++
                    }
                    val extra = k - runStart
                    if (extra > 0) {
                        builder.delete(j, extra + j)
                    }
                }
                j++
            }
            // After the spaces are collapsed, these passes drop a leading space, a space after
            // each newline, a trailing space, a space before each newline and one trailing
            // newline. For example, " a   b \n c \n" becomes "a b\nc".
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            j = 0
            while (j < builder.length - 1) {
                if (builder[j] == '\n') {
                    val next = j + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, j + 2)
                    }
                }
                j++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            j = 0
            while (j < builder.length - 1) {
                if (builder[j] == ' ') {
                    val next = j + 1
                    if (builder[next] == '\n') {
                        builder.delete(j, next)
                    }
                }
                j++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Each text cue takes its line, line type, anchor, position, width, text size, text
            // size type and vertical type from its region before cueBuilder.a() builds it.
            val line = region.c
            val lineType = region.d
            cueBuilder.e = line
            cueBuilder.f = lineType
            cueBuilder.g = region.e
            cueBuilder.h = region.b
            cueBuilder.l = region.f
            val textSize = region.i
            val textSizeType = region.h
            cueBuilder.k = textSize
            cueBuilder.j = textSizeType
            cueBuilder.p = region.j
            cues.add(cueBuilder.a())
        }
        return cues
    }

    suspend fun setBlocked(userId: Long, blocked: Boolean) {
        val request = BlockRequest(userId, blocked)
        // The user id and flag go in a BlockRequest body, and the answer is not returned.
        execute("POST", "/blocks", (third as Json).encodeToString(request), xi.m_2.serializer(), null)
    }

    override fun f(): Float = ((fourth as hh.h_2).getValue() as Number).toFloat()

    /**
     * Removes the owner from the deque in fourth and suspends its cameras, then unsuspends
     * whichever owner is now on top, if any.
     */
    fun setInactive(owner: x_2) {
        synchronized(first!!) {
            val activeOwners = fourth as ArrayDeque<x_2>
            activeOwners.remove(owner)
            suspendUseCases(owner)
            if (!activeOwners.isEmpty()) {
                unsuspendUseCases(activeOwners.peek())
            }
        }
    }

    /**
     * The number of distinct event times collected by the cue constructor.
     */
    override fun g(): Int = (second as LongArray).size

    suspend fun setSubscriptionPrice(chatId: Long, price: Int): Chat {
        val request = SubPriceRequest(price)
        // Sent as PUT with a SubPriceRequest body, and the updated Chat is decoded.
        return execute("PUT", "/chats/$chatId/sub-price", (third as Json).encodeToString(request), Chat.serializer(), null)
    }

    /**
     * True once value has built the model and cached it in fifth.
     */
    override fun isInitialized(): Boolean = fifth != null

    /**
     * On first read, calls the store, factory and extras producers, builds the model through
     * qa.h_2, and caches it in fifth; later reads return the cached model without calling the
     * producers again.
     */
    override val value: Any? get() {
        val cached = fifth as d1_2?
        if (cached == null) {
            val store = (second as wh.a_2).invoke() as h1_2
            val factory = (third as wh.a_2).invoke() as f1_2
            val extras = (fourth as wh.a_2).invoke() as c7.b_2
            val provider = qa.h_2(store, factory, extras)
            val modelClass = first as KClass<*>
            // Local and anonymous classes have no qualifiedName, hence the throw.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key joins a fixed prefix with the class's qualified name, so one store keeps one
            // instance per model class.
            val model = provider.O(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
            fifth = model
            return model
        }
        return cached
    }

    /**
     * use closes the stream whether parsing succeeds or throws. The factory comes from third's
     * getValue(), and input that is not an X.509 certificate makes generateCertificate throw
     * CertificateException.
     */
    fun generateCertificate(stream: ByteArrayInputStream): X509Certificate =
        stream.use {
            val factory = (third as hh.p_2).getValue() as CertificateFactory
            factory.generateCertificate(it) as X509Certificate
        }

    /**
     * Calls e() on every camera of the owner; an owner with no observer is left alone.
     */
    fun suspendUseCases(owner: x_2) {
        synchronized(first!!) {
            val observer = findObserver(owner)
            if (observer != null) {
                for (key in (third as HashMap<*, *>)[observer] as Set<*>) {
                    val camera = (second as HashMap<*, *>)[key] as s0.b_2
                    camera.e()
                }
                return
            }
        }
    }

    fun addFactory(factory: hb.g_2, type: KClass<*>) {
        (fourth as ArrayList<Any?>).add(b2.q_2(5, factory, type))
    }

    /**
     * For each registered camera, passes its adapter's w() list to z() under the camera lock, then
     * calls setInactive for its owner. setInactive takes first again, which is allowed because JVM
     * monitors are reentrant.
     */
    fun unbindAll() {
        synchronized(first!!) {
            for (key in (second as HashMap<*, *>).keys) {
                val camera = (second as HashMap<*, *>)[key] as s0.b_2
                synchronized(camera.c) {
                    val adapter = camera.e
                    adapter.z(adapter.w() as ArrayList<*>)
                }
                val owner: x_2
                synchronized(camera.c) {
                    owner = camera.d
                }
                setInactive(owner)
            }
        }
    }

    fun addMapper(mapper: kb.a_2, type: KClass<*>) {
        (second as ArrayList<Any?>).add(hh.k(mapper, type))
    }

    /**
     * Calls o() on each camera of the owner whose c() list is non-empty.
     */
    fun unsuspendUseCases(owner: x_2) {
        synchronized(first!!) {
            val observer = findObserver(owner)
            for (key in (third as HashMap<*, *>)[observer] as Set<*>) {
                val camera = (second as HashMap<*, *>)[key] as s0.b_2
                if (!camera.c().isEmpty()) {
                    camera.o()
                }
            }
        }
    }

    /**
     * If a failure is already stored in second, the awaiter receives it at once through b(failure)
     * and r2.c_2.d is returned. Otherwise the waiting count in the low 27 bits goes up, the
     * awaiter joins the list in fourth, and the current generation is captured for the returned
     * handle.
     */
    fun registerAwaiter(awaiter: c3.c_2, onFirstAwaiter: wh.a_2?): r2.d_2 {
        val generation = Ref.IntRef()
        generation.element = -1
        val isFirst: Boolean
        synchronized(first!!) {
            val failure = second as Throwable?
            if (failure != null) {
                awaiter.b(failure)
                return r2.c_2.d
            }
            val counter = third as c3.a_2
            var current: Int
            var next: Int
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // A count of 1 after the increment means this is the first awaiter since the last
            // reset. For example, 3 << 27 (generation 3, none waiting) becomes (3 << 27) | 1,
            // which gives isFirst true and generation 3.
            isFirst = (0x7ffffff and next) == 1
            generation.element = (next ushr 27) and 0xf
            (fourth as j1.g0_2).a(awaiter)
        }
        // onFirstAwaiter runs after the lock is released, so other threads can register while it
        // runs.
        if (isFirst && onFirstAwaiter != null) {
            try {
                onFirstAwaiter.invoke()
            } catch (e: Throwable) {
                // Only the first failure is stored. Every queued awaiter, this one included, gets
                // b(e), d() is called on the list, and the counter moves to the next generation
                // with none waiting; later registrations then fail at once with the stored error.
                synchronized(first!!) {
                    if (second as Throwable? == null) {
                        second = e
                        val awaiters = fourth as j1.g0_2
                        val items = awaiters.a
                        val size = awaiters.b
                        for (i in 0 until size) {
                            (items[i] as c3.c_2).b(e)
                        }
                        (fourth as j1.g0_2).d()
                        val counter = third as c3.a_2
                        var current: Int
                        do {
                            current = counter.get()
                        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        // The handle bundles the awaiter, this object and the generation captured under the lock.
        return o0.f_2(c3.b_2(awaiter, this, generation, 0))
    }

    suspend fun saveArticle(articleId: String, request: SaveArticleRequest): Article =
        execute("PUT", "/articles/$articleId", (third as Json).encodeToString(request), Article.serializer(), null)

    suspend fun addMembers(chatId: Long, userIds: List<Long>): Chat {
        // User ids are sent as strings; for example [7, 42] becomes ["7", "42"].
        val request = AddMembersRequest(userIds.map { it.toString() })
        return execute("POST", "/chats/$chatId/members", (third as Json).encodeToString(request), Chat.serializer(), null)
    }

    suspend fun updateBot(botId: Long, request: UpdateBotRequest): BotInfo =
        execute("PATCH", "/bots/$botId", (third as Json).encodeToString(request), BotInfo.serializer(), null)

    /**
     * Builds each paragraph's Bidi once and remembers the result, null included, through the flags
     * in fourth. The text is copied into a char buffer that fifth keeps between calls.
     */
    fun getBidi(paragraph: Int): Bidi? {
        val layout = first as Layout
        val paragraphEnds = second as ArrayList<*>
        val bidis = third as ArrayList<Bidi?>
        val computed = fourth as BooleanArray
        if (computed[paragraph]) {
            return bidis[paragraph]
        }
        val start = if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
        val end = (paragraphEnds[paragraph] as Number).toInt()
        val length = end - start
        val cached = fifth as CharArray?
        val chars = if (cached == null || cached.size < length) CharArray(length) else cached
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT and 0 is DIRECTION_LEFT_TO_RIGHT, chosen from
            // the Layout's direction for the paragraph's first line.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraph] = bidi
        computed[paragraph] = true
        // With no Bidi kept, the buffer just used becomes the cache. When a Bidi was kept, fifth
        // holds on to the older buffer, or to null if that older buffer was the one just used.
        var retained: CharArray? = chars
        if (bidi != null) {
            val current = fifth as CharArray?
            retained = if (chars === current) null else current
        }
        fifth = retained
        return bidi
    }

    suspend fun authWithVk(request: VkAuthRequest): AuthVerifyResponse =
        execute("POST", "/auth/vk", (third as Json).encodeToString(request), AuthVerifyResponse.serializer(), null)

    // Sign-in paths the tree does not show: the stand-in backend's (README).
    suspend fun authMethods(): AuthMethods =
        execute("GET", "/auth/methods", null, AuthMethods.serializer(), null)

    suspend fun startAuth(request: AuthStartRequest): AuthStartResponse =
        execute("POST", "/auth/start", (third as Json).encodeToString(request), AuthStartResponse.serializer(), null)

    suspend fun verifyAuth(request: AuthVerifyRequest): AuthVerifyResponse =
        execute("POST", "/auth/verify", (third as Json).encodeToString(request), AuthVerifyResponse.serializer(), null)

    suspend fun passwordAuth(request: PasswordAuthRequest): AuthVerifyResponse =
        execute("POST", "/auth/password", (third as Json).encodeToString(request), AuthVerifyResponse.serializer(), null)

    /**
     * Always labelled image/jpeg whatever the bytes are, and sends only the width and height, with
     * no kind or duration, unlike uploadMedia.
     */
    suspend fun uploadImage(bytes: ByteArray, width: Int, height: Int, progress: wh.e_2): Media {
        val path = "/media?w=$width&h=$height"
        val serializer = Media.serializer()
        val mediaType = mb.g_2.p("image/jpeg")
        return execute("POST", path, null, serializer, ProgressRequestBody(bytes, mediaType, progress))
    }

    /**
     * Stores the coordinator in fifth before any check, so setActive sees it even if this call
     * later throws. An owner with no observer gets no binding.
     */
    fun bindUseCases(camera: s0.b_2, viewPort: c0.i1_2?, effects: List<*>, useCases: Collection<*>, coordinator: a0.a_2?) {
        synchronized(first!!) {
            val empty = useCases.isEmpty()
            // am.a_2.j is given whether useCases is non-empty.
            am.a_2.j(!empty)
            fifth = coordinator
            val owner: x_2
            synchronized(camera.c) {
                owner = camera.d
            }
            val observer = findObserver(owner)
            if (observer != null) {
                val keys = (third as HashMap<*, *>)[observer] as Set<*>
                val current = fifth as a0.a_2?
                if (current == null || current.d != 2) {
                    for (key in keys) {
                        val other = (second as HashMap<*, *>)[key] as s0.b_2
                        if (other != camera && !other.c().isEmpty()) {
                            throw IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.")
                        }
                    }
                }
                // The viewport and effects are set under the adapter's lock n, then the use cases
                // are added under the camera lock; a j0.e_2 from these steps is rethrown as
                // IllegalArgumentException.
                try {
                    val adapter = camera.e
                    synchronized(adapter.n) {
                        adapter.k_2 = viewPort
                    }
                    val effectsAdapter = camera.e
                    synchronized(effectsAdapter.n) {
                        effectsAdapter.l = effects
                    }
                    synchronized(camera.c) {
                        camera.e.b(useCases)
                    }
                } catch (e: j0.e_2) {
                    throw IllegalArgumentException(e)
                }
                // An owner whose state is at STARTED or later in the enum order becomes active
                // right away; an earlier state leaves it inactive.
                if ((owner.lifecycle as androidx.lifecycle.z_2).c.compareTo(androidx.lifecycle.p_2.STARTED) >= 0) {
                    setActive(owner)
                }
                return
            }
        }
    }

    suspend fun getBot(botId: Long): BotInfo =
        execute("GET", "/bots/$botId", null, BotInfo.serializer(), null)

    fun setUrl(url: String) {
        var finalUrl = url
        if (fi.s.b0(url, "ws:", true)) {
            finalUrl = "http:" + url.substring(3)
        } else if (fi.s.b0(url, "wss:", true)) {
            finalUrl = "https:" + url.substring(4)
        }
        val builder = aj.u_2()
        builder.d(null, finalUrl)
        first = builder.a()
    }

    /**
     * The raw bytes are sent as image/jpeg in a body built right here, with no progress callback,
     * and the answer is read as any JSON and dropped.
     */
    suspend fun setBotAvatar(botId: Long, bytes: ByteArray) {
        val path = "/bots/$botId/avatar"
        val serializer = fifth as KSerializer<Any?>
        val mediaType = mb.g_2.p("image/jpeg")
        val length = bytes.size
        bj.b_2.c(bytes.size, 0, length)
        val body = aj.e0_2(mediaType, length, bytes)
        execute("PUT", path, null, serializer, body)
    }

    suspend fun getViews(chatId: Long) =
        execute("GET", "/chats/$chatId/views", null, ViewsResponse.serializer(), null).views

    suspend fun broadcast(botId: Long, request: BroadcastRequest): BroadcastResult =
        execute("POST", "/bots/$botId/broadcast", (third as Json).encodeToString(request), BroadcastResult.serializer(), null)

    suspend fun sendWebAppData(targetId: Long, data: String) {
        val request = WebAppDataRequest(targetId, data)
        // The target id and data go in a WebAppDataRequest body, and the answer is read as any
        // JSON and dropped.
        execute("POST", "/webapp/data", (third as Json).encodeToString(request), fifth as KSerializer<Any?>, null)
    }

    suspend fun listBots() =
        execute("GET", "/bots", null, BotList.serializer(), null).bots

    /**
     * Needs a URL from setUrl. The method defaults to GET and the headers to the empty list from
     * the request-builder constructor. Tags are copied into an unmodifiable map, so later changes
     * to fifth do not reach the built request; with no tags, ih.v_2.c is used instead.
     */
    fun build(): aj.c0_2 {
        val url = first as aj.v_2? ?: throw IllegalStateException("url == null")
        val method = second as String
        val headers = (third as aj.s).k()
        val body = fourth as RequestBody?
        val tags = fifth as LinkedHashMap<Any?, Any?>
        val immutableTags: Map<Any?, Any?> = if (tags.isEmpty()) {
            ih.v_2.c as Map<Any?, Any?>
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return aj.c0_2(url, method, headers, body, immutableTags)
    }

    /**
     * Collects every unset property before throwing a single error; for example, with surface and
     * mirrorMode unset the message is "Missing required properties: surface mirrorMode".
     */
    fun buildOutputConfig(): e0.h_2 {
        var missing = if (first == null) " surface" else ""
        if (second == null) {
            missing += " sharedSurfaces"
        }
        if (third == null) {
            missing += " mirrorMode"
        }
        if (fourth == null) {
            missing += " surfaceGroupId"
        }
        if (fifth == null) {
            missing += " dynamicRange"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return e0.h_2(first as e0.q0_2, second as List<*>, third as Int, fourth as Int, fifth as c0.w_2)
    }

    /**
     * The fourth slot is optional and may stay null; the other four are required.
     */
    fun buildStreamSpec(): e0.j_2 {
        var missing = if (first == null) " resolution" else ""
        if (second == null) {
            missing += " dynamicRange"
        }
        if (third == null) {
            missing += " expectedFrameRateRange"
        }
        if (fifth == null) {
            missing += " zslDisabled"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return e0.j_2(first as Size, second as c0.w_2, third as Range<Int>, fourth as e0.m0_2?, fifth as Boolean)
    }

    /**
     * Only the bitrate in first and the sample rate in fourth are required; the three Int slots
     * may stay null.
     */
    fun buildAudioSpec(): t0.a_2 {
        var missing = if (first == null) " bitrate" else ""
        if (fourth == null) {
            missing += " sampleRate"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return t0.a_2(first as Range<Int>, second as Int?, third as Int?, fourth as Range<Int>, fifth as Int?)
    }

    /**
     * Every REST call runs on Dispatchers.IO. The callers in this class pass either jsonBody or
     * body and never both; the RequestCall gets this client, the path, the method, both bodies and
     * the serializer.
     */
    suspend fun <T> execute(method: String, path: String, jsonBody: String?, serializer: KSerializer<T>, body: RequestBody?): T =
        withContext(Dispatchers.IO, RequestCall(this, path, method, body, jsonBody, serializer, null))

    suspend fun updateChatSettings(chatId: Long, primaryFlag: Boolean?, secondaryFlag: Boolean?): Chat {
        // Null flags are put into the ChatSettingsRequest as they are.
        val request = ChatSettingsRequest(primaryFlag, secondaryFlag)
        return execute("PUT", "/chats/$chatId/settings", (third as Json).encodeToString(request), Chat.serializer(), null)
    }

    /**
     * Builds an info object for the primary and for the secondary input from the entry key's a and
     * b halves, passing a camera only when that input's c flag is set. It then links the entry's
     * output once and hands the result of i0.j_2.j on the output's surface to i0.j_2.a together
     * with o0.f_2(0, this, output).
     */
    fun linkOutput(
        primaryCamera: e0.b0_2?,
        secondaryCamera: e0.b0_2?,
        primaryInput: n0.k,
        secondaryInput: n0.k,
        entry: Map.Entry<*, *>
    ) {
        val output = entry.value as n0.k
        val primarySize = primaryInput.g.a
        val primaryCrop = (entry.key as o0.a_2).a.d
        val primaryTarget = if (primaryInput.c) primaryCamera else null
        val primaryRotation = (entry.key as o0.a_2).a.f
        val primaryMirroring = (entry.key as o0.a_2).a.g
        val primaryInfo = c0.h_2(primarySize, primaryCrop, primaryTarget, primaryRotation, primaryMirroring)
        val secondarySize = secondaryInput.g.a
        val secondaryCrop = (entry.key as o0.a_2).b.d
        val secondaryTarget = if (secondaryInput.c) secondaryCamera else null
        val secondaryRotation = (entry.key as o0.a_2).b.f
        val secondaryMirroring = (entry.key as o0.a_2).b.g
        val secondaryInfo = c0.h_2(secondarySize, secondaryCrop, secondaryTarget, secondaryRotation, secondaryMirroring)
        val format = (entry.key as o0.a_2).a.c
        mb.g_2.g()
        output.b()
        // The check fails once output.j is true, and j is set just after it, so a second link of
        // the same output is refused.
        am.a_2.n("Consumer can only be linked once.", !output.j)
        output.j = true
        val surface = output.l
        i0.j_2.a(
            i0.j_2.j(surface.c(), n0.i_2(output, surface, format, primaryInfo, secondaryInfo), vk.a_2.A()),
            o0.f_2(0, this, output),
            vk.a_2.A()
        )
    }

    /**
     * Copies initialState into fifth through ih.z_2.P. The maps in second and third are where
     * putState looks for holders by key.
     */
    constructor(initialState: Map<String, Any?>) {
        fifth = ih.z_2.P(initialState)
        first = LinkedHashMap<Any?, Any?>()
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
        fourth = b7.a_2(0, this)
    }

    /**
     * fifth stays null until value is first read.
     */
    constructor(modelClass: KClass<*>, storeProducer: wh.a_2, factoryProducer: wh.a_2, extrasProducer: wh.a_2) {
        first = modelClass
        second = storeProducer
        third = factoryProducer
        fourth = extrasProducer
    }

    /**
     * Collects every event time from the root into a TreeSet, which sorts and de-duplicates them,
     * then copies them into the LongArray in second that a, d and g read; for example 0, 2000,
     * 2000, 500 become [0, 500, 2000]. The styles are wrapped read-only.
     */
    constructor(root: d9.c_2, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        first = root
        fourth = regions
        fifth = images
        third = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        root.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        second = eventTimes
    }

    /**
     * Splits the text into paragraphs, one for each contiguous range with a single paragraph
     * style, filling gaps with the default style, then builds intrinsics for each paragraph. For
     * example, length 10 with one style A on 2..5 gives default 0..2, A 2..5 and default 5..10.
     */
    constructor(text: t4.g_2, style: t4.p0_2, placeholders: List<*>, density: f5.c_2, fontResolver: x4.h_2) {
        first = text
        second = placeholders
        val minWidthInit = t4.q_2(this, 0)
        val mode = hh.i_2.NONE
        third = hh.a_2.c(mode, minWidthInit)
        fourth = hh.a_2.c(mode, t4.q_2(this, 1))
        val defaultStyle = style.b
        val styleRanges = text.f
        val fullText = text.d
        val emptyList = ih.u_2.c
        val sortedStyles: List<*> = if (styleRanges != null) {
            ih.n_2.F0(styleRanges, t4.f_2(1))
        } else {
            emptyList
        }
        val resolved = ArrayList<t4.e_2>()
        val stack = ih.l_2()
        val count = sortedStyles.size
        var cursor = 0
        for (i in 0 until count) {
            val range = sortedStyles[i] as t4.e_2
            val merged = range.copy(item = defaultStyle.a(range.a as t4.u_2))
            val item = merged.a
            val end = merged.c
            val start = merged.b
            // Before a range that starts at start, the ranges on the stack emit their text up to
            // start, and ranges that have fully ended are popped.
            while (cursor < start && !stack.isEmpty()) {
                val top = stack.last() as t4.e_2
                val topEnd = top.c
                val topItem = top.a
                if (start < topEnd) {
                    resolved.add(t4.e_2(topItem, cursor, start))
                    cursor = start
                    continue
                }
                resolved.add(t4.e_2(topItem, cursor, topEnd))
                cursor = top.c
                while (!stack.isEmpty() && cursor == (stack.last() as t4.e_2).c) {
                    stack.removeLast()
                }
            }
            if (cursor < start) {
                resolved.add(t4.e_2(defaultStyle, cursor, start))
                cursor = start
            }
            val previous = stack.l() as t4.e_2?
            if (previous != null) {
                val previousEnd = previous.c
                val previousItem = previous.a
                val previousStart = previous.b
                // Two ranges with identical bounds merge their styles into one entry.
                if (previousStart == start && previousEnd == end) {
                    stack.removeLast()
                    val combined = (previousItem as t4.u_2).a(item as t4.u_2)
                    stack.addLast(t4.e_2(combined, start, end))
                } else if (previousStart == previousEnd) {
                    resolved.add(t4.e_2(previousItem, previousStart, previousEnd))
                    stack.removeLast()
                    stack.addLast(t4.e_2(item, start, end))
                } else {
                    // The new range must lie inside the top range; one that starts inside it but
                    // ends past it throws.
                    if (previousEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (previousItem as t4.u_2).a(item as t4.u_2)
                    stack.addLast(t4.e_2(combined, start, end))
                }
            } else {
                stack.addLast(t4.e_2(item, start, end))
            }
        }
        // Ranges still on the stack are emitted in order, each up to its own end, and a
        // default-style tail covers any text left after the last range.
        while (cursor <= fullText.length && !stack.isEmpty()) {
            val top = stack.last() as t4.e_2
            val topItem = top.a
            val topEnd = top.c
            resolved.add(t4.e_2(topItem, cursor, topEnd))
            while (!stack.isEmpty() && topEnd == (stack.last() as t4.e_2).c) {
                stack.removeLast()
            }
            cursor = topEnd
        }
        if (cursor < fullText.length) {
            val length = fullText.length
            resolved.add(t4.e_2(defaultStyle, cursor, length))
        }
        // Empty text with no ranges still yields one empty paragraph, so the list in fifth is
        // never empty.
        if (resolved.isEmpty()) {
            resolved.add(t4.e_2(defaultStyle, 0, 0))
        }
        val paragraphs = ArrayList<Any?>(resolved.size)
        for (i in 0 until resolved.size) {
            val range = resolved[i]
            val start = range.b
            val end = range.c
            val paragraphText = if (start != end) fullText.substring(start, end) else ""
            var paragraphRanges = t4.h_2.a(text, start, end, sg.i_2(28))
            // A null result from t4.h_2.a becomes the empty list.
            if (paragraphRanges == null) {
                paragraphRanges = emptyList
            }
            val paragraph = t4.g_2(paragraphText, paragraphRanges)
            var paragraphStyle = range.a as t4.u_2
            // A paragraph style with an unspecified direction takes its direction from the default style.
            // The other fields are kept.
            if (paragraphStyle.b == TextDirection.Unspecified) {
                val direction = defaultStyle.b
                val alignment = paragraphStyle.a
                val lineHeight = paragraphStyle.c
                val indent = paragraphStyle.d
                val platformStyle = paragraphStyle.e
                val lineHeightStyle = paragraphStyle.f
                val lineBreak = paragraphStyle.g
                val hyphens = paragraphStyle.h
                val motion = paragraphStyle.i
                paragraphStyle = t4.u_2(
                    alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion
                )
            }
            // The paragraph's text style merges the default paragraph style with this paragraph's
            // style.
            val paragraphTextStyle = t4.p0_2(style.a, defaultStyle.a(paragraphStyle))
            val spans = paragraph.c ?: emptyList
            val allPlaceholders = second as List<*>
            val paragraphPlaceholders = ArrayList<Any?>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as t4.e_2
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                // Only placeholders that t4.h_2.b reports against this paragraph are kept, shifted
                // to be relative to the paragraph start; for example 12..13 in a paragraph
                // starting at 10 becomes 2..3. A placeholder crossing the paragraph's edges is
                // first reported to z4.a_2.a with a message.
                if (t4.h_2.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        z4.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    paragraphPlaceholders.add(t4.e_2(placeholder.a, placeholderStart - start, placeholderEnd - start))
                }
            }
            val intrinsics = b5.d_2(paragraphText, paragraphTextStyle, spans, paragraphPlaceholders, fontResolver, density)
            paragraphs.add(t4.s(intrinsics, start, end))
        }
        fifth = paragraphs
    }

    /**
     * Kind 3 sets up the awaiter state: a lock, a counter at generation 0 with none waiting, and
     * two lists for resumeAwaiters to swap. Kind 15 sets up the camera registry: a lock, a
     * key-to-camera map, an observer-to-keys map and a deque of active owners.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                first = Any()
                third = c3.a_2(0)
                fourth = j1.g0_2()
                fifth = j1.g0_2()
            }
            15 -> {
                first = Any()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = ArrayDeque<Any?>()
            }
            else -> {
                fifth = LinkedHashMap<Any?, Any?>()
                second = "GET"
                third = aj.s(0)
            }
        }
    }

    /**
     * Leaves all five slots null; the build methods expect callers to assign the public fields
     * first.
     */
    constructor()
}
