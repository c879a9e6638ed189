/*
 * Packs three two-argument callbacks into one class. Each constructor fixes kind and stores the
 * captured values, and invoke casts first, second and its own arguments to the types that kind
 * needs. Kinds 0 and 1 take the first argument as the composer and pass it, with chatId, to a
 * drawing function or a list function. Any other kind takes the arguments as edited text and its
 * entity list, and saves the edit of the message whose id a state holds.
 */
package app.ui

import app.chatlist.ChatSyncAction as MessageEditAction
import app.media.MainViewModel
import app.model.MarkdownEntities
import app.modifier.UiModifier
import runtime.ChangedFlags
import androidx.compose.runtime.Composer as Composition
import runtime.ValueState
import app.chat.ui.ChannelStatsScreensKt
import selection.HandlePositionSource as HandlePosition
import tasks.Tasks
import runtime.*

// Several two-argument lambdas merged into one class: [kind] picks the body.
class DispatchFunction : (Any?, Any?) -> Any? {
    // Set only by the constructors: 0 by the handle constructor, 1 by the list constructor and 2
    // by the editing constructor. Invoke sends every value other than 0 and 1 to the editing body.
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val chatId: Long
    @JvmField val second: Any?

    constructor(first: ArrayList<*>, chatId: Long, second: UiModifier, flags: Int) {
        kind = 1
        this.first = first
        this.chatId = chatId
        this.second = second
    }

    override fun invoke(
        unused: Any?,
        unused2: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
            val scrollState = first as HandlePosition
            val checkboxState = second as UiModifier
            val assetsFolderPath = unused as Composition
            val scaleMode = ChangedFlags.update(1)
            HandleContent.draw(scrollState, checkboxState, chatId, assetsFolderPath, scaleMode)
            Unit
            }
            1 -> {
            val referrerStatus = first as ArrayList<*>
            val item = second as UiModifier
            val selectedServers = unused as Composition
            val scope = ChangedFlags.update(385)
            ChannelStatsScreensKt.statsList(referrerStatus, chatId, item, selectedServers, scope)
            Unit
            }
            else -> {
            // Saves the edited text and entities of the message whose id the state holds, then clears it.
            val editingSingleMessage = first as ValueState
            val viewModel = second as MainViewModel
            val n = unused as String
            val uris = unused2 as List<*>
            val limit = Int.MAX_VALUE
            // A null id means no message is being edited, so nothing is sent, but the state is
            // still cleared below.
            val senders = editingSingleMessage.value as Long?
            if (senders != null) {
                val id = senders.toLong()
                MarkdownEntities.ENTITY_TYPES
                val parsed = MarkdownEntities.parse(n, uris)
                val clipped = MarkdownEntities.truncate(limit, parsed.first as String, parsed.second as List<*>)
                val text = clipped.first as String
                val entities = clipped.second as List<*>

                // An edit with no text left after parsing and clipping is dropped instead of being
                // sent.
                if (text.length > 0) {
                    val repository = viewModel.app.sync
                    Tasks.launch(repository.scope, null, null, MessageEditAction(repository, id, text, entities, chatId), 3)
                }
            }
            // Clearing runs whether or not an edit was launched, so the state holds no id after
            // every call of this kind.
            editingSingleMessage.value = null
            Unit
            }
        }
    }

    constructor(first: HandlePosition, second: UiModifier, chatId: Long, flags: Int) {
        kind = 0
        this.first = first
        this.second = second
        this.chatId = chatId
    }

    constructor(first: ValueState, second: MainViewModel, chatId: Long) {
        kind = 2
        this.first = first
        this.second = second
        this.chatId = chatId
    }
}
