/*
 * Implements a suspend function over CoroutineScope that runs one of two chat operations, chosen
 * by which public constructor built it. Each constructor fixes mode and fills only the fields its
 * branch reads; the rest keep null or default values. invoke then dereferences those fields with
 * !!, so the two branches must stay paired with their constructors.
 */
package app.chatlist

import androidx.compose.runtime.MutableState
import app.model.ChatKind
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.TextEntity
import kotlinx.coroutines.CoroutineScope
import app.media.MainViewModel

// Mode 0 edits one of our messages: local first, then on the wire.
// Mode 1 seeds the unread marker and marks the chat read up to the given seq.
public class ChatSyncAction private constructor(
  private val mode: Int,
  private val chatId: Long,
  private val viewModel: MainViewModel? = null,
  private val chatState: MutableState<Chat?>? = null,
  private val unread: MutableState<Long?>? = null,
  private val offset: Long = 0L,
  private val text: String = "",
  private val entities: List<*> = emptyList<Any?>(),
  private val client: ChatSyncClient? = null,
  private val messageId: Long = 0L,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Sets mode 1; client, messageId, text and entities keep their defaults.
   */
  public constructor(
    offset: Long,
    viewModel: MainViewModel,
    chatId: Long,
    chatState: MutableState<Chat?>,
    unread: MutableState<Long?>,
  ) : this(mode = 1, chatId = chatId, viewModel = viewModel, chatState = chatState, unread = unread,
      offset = offset)

  /**
   * Sets mode 0; viewModel and both MutableState fields stay null.
   */
  public constructor(
    client: ChatSyncClient,
    messageId: Long,
    text: String,
    entities: List<*>,
    chatId: Long,
  ) : this(mode = 0, chatId = chatId, text = text, entities = entities, client = client,
      messageId = messageId)

  public override suspend operator fun invoke(scope: CoroutineScope) {
    when (mode) {
      0 -> {
        // The local row gets the new text, encoded entities and the current time as edit time
        // before the frame is sent, so if sendFrame throws, the local edit stays in place.
        client!!.repository.queries.updateMessageText(text, client.repository.encodeEntities(entities),
            System.currentTimeMillis(), messageId)
        // Each element of entities is cast to TextEntity, so any other element type throws
        // ClassCastException here.
        client.sendFrame(frame = ClientFrame.Edit(chatId = chatId, messageId = messageId, text = text,
            entities = entities.map { it as TextEntity }))
      }
      else -> {
        // Returns without doing anything when no chat is loaded.
        val chat: Chat = chatState!!.value ?: (return)
        val unread: MutableState<Long?> = this.unread!!
        // First unread seq below offset, or 0 when there is none.
        if (unread.value == null && offset > 0L) {
          // Runs only while the marker is unset, so it is seeded once. For example, myReadSeq 4
          // and offset 10 give 5, while myReadSeq 0 or 12 gives 0.
          unread.value = if (1L <= chat.myReadSeq && chat.myReadSeq < offset) 1L + chat.myReadSeq
              else 0L
        }
        // Skips the network call when offset is not past myReadSeq, except in channels, where any
        // positive offset is sent.
        if (offset > 0L && (offset > chat.myReadSeq || chat.kind == ChatKind.CHANNEL)) {
          val sync: ChatSyncClient = viewModel!!.app.sync
          // A null cursor ends the call without marking anything read.
          val token: Long = sync.cursorProvider.invoke() ?: (return)
          sync.markRead(chatId, token, offset)
        }
      }
    }
  }
}
