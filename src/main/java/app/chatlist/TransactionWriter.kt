/*
 * Provides the body for a SQLDelight transaction, so all inserts and deletes for one batch commit
 * or fail together. Items arrive untyped and are cast according to mode, so the caller must pass
 * users with mode 0 and messages with any other mode.
 */
package app.chatlist

import app.cash.sqldelight.TransactionWithoutReturn
import data.Repository as CacheFileHolder
import dev.messenger.core.Forward
import dev.messenger.core.Markup
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.User

// Transaction body: mode 0 upserts users, otherwise upserts messages, drops their
// pending rows and raises the chat's last seq.
public class TransactionWriter(
  private val items: List<*>,
  private val repository: CacheFileHolder,
  private val mode: Int,
) : (TransactionWithoutReturn) -> Unit {
  public override fun invoke(transactionContext: TransactionWithoutReturn) {
    when (mode) {
      0 -> {
        // This is an unchecked cast. Color is widened to Long, and verified and bot are stored as
        // 1 or 0.
        for (user: User in items as List<User>) {
          repository.queries.insertUser(
            user.id,
            user.name,
            user.username,
            user.avatarUrl,
            user.color.toLong(),
            user.emojiStatus,
            if (user.verified) 1L else 0L,
            if (user.bot) 1L else 0L,
          )
        }
      }
      else -> {
        for (message: Message in items as List<Message>) {
          // Empty reactions are stored as an empty string instead of JSON. Absent media, forward
          // and markup stay null, and boolean flags are stored as 1 or 0.
          repository.queries.insertMessage2(
            message.id,
            message.chatId,
            message.seq,
            message.authorId,
            message.clientId,
            message.text,
            message.replyTo,
            message.createdAt,
            message.editedAt,
            if (message.deleted) 1L else 0L,
            if (message.reactions.isEmpty()) "" else
                CacheFileHolder.json.encodeToString(repository.mapper, message.reactions),
            message.media?.let { media: Media -> CacheFileHolder.json.encodeToString(Media.serializer(),
                media) },
            message.forward?.let { forward: Forward ->
                CacheFileHolder.json.encodeToString(Forward.serializer(), forward) },
            if (message.paid) 1L else 0L,
            if (message.locked) 1L else 0L,
            message.markup?.let { markup: Markup ->
                CacheFileHolder.json.encodeToString(Markup.serializer(), markup) },
            message.viaBot,
            repository.encodeEntities(message.entities),
          )
          // Removes the pending row that QueueMessageAction inserted under the same clientId, so
          // once the stored message arrives, its queued copy disappears.
          repository.queries.deletePendingByClientId(message.clientId)
          // This runs once per message, after its insert, inside the same transaction.
          repository.queries.raiseLastSeq(message.seq, message.chatId)
        }
      }
    }
  }
}
