package data

import app.cache.sql.ChatQueries
import app.cache.sql.LocalQuery
import app.cache.sql.MetaValueQuery
import app.cache.sql.PendingMessage
import app.chatlist.TransactionWriter
import db.Database
import dev.messenger.core.Chat
import dev.messenger.core.Forward
import dev.messenger.core.Markup
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.TextEntity
import dev.messenger.core.User
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The local cache over [db]: what the sync client stores from the server and queues for it.
 * JSON columns (reactions, media, forward, markup, entities) are encoded and parsed here.
 */
class Repository(val db: Database) {
    val queries: ChatQueries get() = db.queries

    /**
     * The keep-alive a minute into the background calls this. The sync client fills the cache, so
     * there is nothing to fetch here: it reads the sync mark, which keeps the database open.
     */
    fun refresh() {
        readMeta()
    }

    /** Reactions as stored in message.reactions: emoji to count. */
    val mapper: KSerializer<Map<String, Int>> = MapSerializer(String.serializer(), Int.serializer())

    /**
     * Queues a message in the outbox until the server acknowledges it. The pending table keeps no
     * local file path: [localPath] stays with the upload.
     */
    fun enqueueOutbound(
        chatId: Long,
        clientId: String,
        text: String,
        replyTo: Long?,
        media: Media?,
        localPath: String?,
        forward: String?,
        paid: Boolean,
        entities: String?,
    ) = queries.insertPending(
        clientId, chatId, text, replyTo, System.currentTimeMillis(),
        media?.let { json.encodeToString(Media.serializer(), it) }, forward, if (paid) 1L else 0L, entities,
    )

    fun pendingToSend(): List<PendingMessage> = queries.pendingToSend().executeAsList()

    /** Chat id to the last seq stored for it. */
    fun cursors(): Map<Long, Long> = queries.cursors().executeAsList().toMap()

    /** When the last backlog was stored (server time), or null before the first. */
    fun readMeta(): Long? = MetaValueQuery(queries) { it.getString(0)!! }.executeAsOneOrNull()?.toLongOrNull()

    fun writeMeta(syncedAt: Long) = queries.setMeta("synced_at", syncedAt.toString())

    /** The highest message seq stored for the chat; 0 when none is. */
    fun chatSeq(chatId: Long): Long = LocalQuery(queries, chatId, { it.getLong(0) ?: 0L }, 3).executeAsOne()

    /** Messages in one transaction: each replaces its pending copy and raises its chat's last seq. */
    fun store(messages: List<Message>) = db.transaction(body = TransactionWriter(messages, this, 1))

    fun upsertUsers(users: List<User>) = db.transaction(body = TransactionWriter(users, this, 0))

    /** Flags as 0/1; an absent muted or archived is stored as not set. */
    fun upsertChat(chat: Chat) = queries.upsertChat(
        chat.id, chat.kind.name, chat.title, chat.members.toLong(), chat.lastSeq, chat.peerId, chat.myReadSeq,
        chat.othersReadSeq, if (chat.canPost) 1L else 0L, chat.username, chat.about, chat.avatarUrl,
        if (chat.isOwner) 1L else 0L, chat.rating.toLong(), chat.role, if (chat.muted == true) 1L else 0L,
        if (chat.archived == true) 1L else 0L, chat.subPrice.toLong(), chat.paidUntil, if (chat.verified) 1L else 0L,
    )

    fun removeChat(chatId: Long) {
        queries.deleteChat(chatId)
    }

    /** A Read frame from me moves my read mark, one from anyone else the others' mark. */
    fun markRead(chatId: Long, userId: Long, seq: Long, me: Long) = queries.markRead(userId == me, seq, chatId)

    fun markFailed(clientId: String, text: String?) = queries.markFailed(text, clientId)

    /** No reactions are stored as "", as when the message itself is stored. */
    fun updateReactions(messageId: Long, reactions: Map<String, Int>) =
        queries.updateReactions(if (reactions.isEmpty()) "" else json.encodeToString(mapper, reactions), messageId)

    fun decodeReactions(stored: String): Map<String, Int> =
        if (stored.isEmpty()) emptyMap() else json.decodeFromString(mapper, stored)

    /**
     * Reactions as the first commit's local toggle (CanvasTaskLambda kind 1) reads and writes them:
     * emoji to the ids of who reacted. The server's frames store counts ([updateReactions]), which
     * this cannot read; nothing builds that toggle yet.
     */
    fun readEntries(stored: String): Map<String, List<Long>> =
        if (stored.isEmpty()) emptyMap() else json.decodeFromString(entryMap, stored)

    @Suppress("UNCHECKED_CAST")
    fun saveEntries(messageId: Long, entries: Map<*, List<*>>) =
        queries.updateReactions(json.encodeToString(entryMap, entries as Map<String, List<Long>>), messageId)

    /**
     * Null for no entities, so the column stays NULL. A queued message holds TextEntity values, a
     * server Message each entity as its own JSON text; both are stored as one TextEntity array.
     */
    fun encodeEntities(entities: List<*>): String? = if (entities.isEmpty()) null else json.encodeToString(
        entityList, entities.map { it as? TextEntity ?: json.decodeFromString(TextEntity.serializer(), it as String) },
    )

    fun decodeEntities(stored: String): List<TextEntity> = json.decodeFromString(entityList, stored)

    fun parseEntities(stored: String): List<TextEntity> = decodeEntities(stored)

    /** Stored entities as a [Message] holds them: each entity as its own JSON text. */
    fun parseList(stored: String): List<String> = decodeEntities(stored).map { json.encodeToString(TextEntity.serializer(), it) }

    /** The parsers give null for JSON they cannot read, so one bad row does not fail a whole list. */
    companion object {
        /** The one Json of the local cache, also for the transaction bodies that write its rows. */
        val json = Json { ignoreUnknownKeys = true }
        private val entityList = ListSerializer(TextEntity.serializer())
        private val entryMap = MapSerializer(String.serializer(), ListSerializer(Long.serializer()))

        fun parseMedia(stored: String): Media? = runCatching { json.decodeFromString(Media.serializer(), stored) }.getOrNull()

        fun parseForward(stored: String): Forward? = runCatching { json.decodeFromString(Forward.serializer(), stored) }.getOrNull()

        fun parseMarkup(stored: String): Markup? = runCatching { json.decodeFromString(Markup.serializer(), stored) }.getOrNull()
    }
}
