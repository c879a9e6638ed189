/*
 * Queues an outgoing message as a pending row in the local database, then makes sure the outbox
 * sender is running so the row gets delivered.
 */
package app.chatlist

import common.ClientIds
import app.model.SharedStateHolder
import app.json.encode
import dev.messenger.core.ForwardRef
import dev.messenger.core.Media
import kotlinx.coroutines.CoroutineScope

public class QueueMessageAction(
  private val sync: ChatSyncClient,
  private val chatId: Long,
  private val text: String,
  private val replyTo: Long?,
  private val media: Media?,
  private val clientId: String?,
  private val forward: ForwardRef?,
  private val paid: Boolean,
  private val entities: List<*>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    val now: Long = System.currentTimeMillis()
    // Without a clientId, one is generated from the current time. Media and forward are stored as
    // JSON, or as null when absent, and paid is stored as 1 or 0.
    sync.repository.queries.insertPending(clientId ?: (ClientIds.generate(2, now)), chatId, text, replyTo, now,
        media?.let { media: Media -> SharedStateHolder.sharedState.encode(Media.serializer(), media)
        }, forward?.let { forward: ForwardRef ->
        SharedStateHolder.sharedState.encode(ForwardRef.serializer(), forward) }, if (paid) 1L else
        0L, sync.repository.encodeEntities(entities))
    // This runs after the insert, so the outbox can see the new row.
    sync.ensureOutboxRunning()
  }
}
