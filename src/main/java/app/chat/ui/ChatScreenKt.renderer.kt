/*
 * Offers renderMessageRow as a plain function that takes a Composer and one flags int. It packs
 * its twenty-nine parameters into an array in parameter order. It then invokes a private
 * composable lambda, cast to ComposableLambda, with that composer and flags 0. The lambda unpacks
 * each slot by its index and calls the composable renderMessageRow with them. The array order and
 * the indexes must stay in step.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.media.MainViewModel
import app.model.ChatKind
import dev.messenger.core.Forward
import dev.messenger.core.Message
import dev.messenger.core.User

/**
 * Each slot is cast back to its parameter's type. A slot out of order fails at composition with a
 * ClassCastException, or, for function types whose arguments go unchecked, only when it is called.
 * Slots 7 and 25 are cast to nullable types, so null passes through.
 */
@Suppress("UNCHECKED_CAST")
private val messageRowCall: @Composable (Array<Any?>) -> Unit = { a ->
    renderMessageRow(
        a[0] as MessageItem, a[1] as Long, a[2] as ChatKind, a[3] as Map<Long, Message>, a[4] as (Long) -> String?,
        a[5] as (Long) -> User?, a[6] as (String?) -> String?, a[7] as MainViewModel?, a[8] as (String) -> Unit, a[9] as Boolean,
        a[10] as Modifier, a[11] as Boolean, a[12] as (Message) -> Unit, a[13] as (Message, String?) -> Unit,
        a[14] as (MessageRow2) -> Unit, a[15] as (String, TextHighlight?) -> String, a[16] as Boolean, a[17] as (Message) -> Unit,
        a[18] as (Message) -> Unit, a[19] as MessageSlot, a[20] as (Message) -> Unit, a[21] as (Message) -> Unit,
        a[22] as (Forward) -> Unit, a[23] as () -> Any?, a[24] as () -> Any?, a[25] as Int?, a[26] as BubbleStyle,
        a[27] as MessageSlot, a[28] as (String) -> Unit,
    )
}

/**
 * [renderMessageRow] as ChatScreenRenderer redraws it: with one flags int, where the composable
 * takes three for its twenty-nine parameters. It hands on through a composable lambda invoked with
 * that composer, as showOptionsDialog's does.
 */
@Suppress("UNUSED_PARAMETER")
fun renderMessageRow(
    item: MessageItem, userId: Long, chatKind: ChatKind, members: Map<Long, Message>, getName: (Long) -> String?,
    getUser: (Long) -> User?, resolvePhoto: (String?) -> String?, viewModel: MainViewModel?, onStickerClick: (String) -> Unit,
    selected: Boolean, modifier: Modifier, canReply: Boolean, onReply: (Message) -> Unit, onReact: (Message, String?) -> Unit,
    onOpenMedia: (MessageRow2) -> Unit, onAction: (String, TextHighlight?) -> String, canManage: Boolean,
    onSelect: (Message) -> Unit, onDelete: (Message) -> Unit, headerSlot: MessageSlot, onForward: (Message) -> Unit,
    onPin: (Message) -> Unit, onCopy: (Forward) -> Unit, onHeader: () -> Any?, onFooter: () -> Any?, radius: Int?,
    bubbleStyle: BubbleStyle, footerSlot: MessageSlot, onEdit: (String) -> Unit, composer: Composer, changed: Int,
) {
    // Any new parameter needs a slot here in the same place as its index in messageRowCall.
    val args = arrayOf<Any?>(item, userId, chatKind, members, getName, getUser, resolvePhoto, viewModel, onStickerClick, selected,
        modifier, canReply, onReply, onReact, onOpenMedia, onAction, canManage, onSelect, onDelete, headerSlot, onForward, onPin,
        onCopy, onHeader, onFooter, radius, bubbleStyle, footerSlot, onEdit)
    (messageRowCall as ComposableLambda).invoke(args, composer, 0)
}
