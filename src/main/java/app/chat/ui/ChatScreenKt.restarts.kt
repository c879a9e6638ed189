@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A list the ChatScreenKt facade holds under this name; UserLookup reads it and uses nothing of
 * it, and no first-commit code fills it, so it stays empty (as MediaPicker).
 */
val items: List<Any?> = emptyList()

@Suppress("UNCHECKED_CAST")
private val optionsDialogCall: @Composable (Array<Any?>) -> Unit = { a ->
    showOptionsDialog(
        a[0] as Boolean, a[1] as String?, a[2] as String, a[3] as Boolean, a[4] as Boolean, a[5] as Boolean, a[6] as () -> Unit,
        a[7] as (String) -> Unit, a[8] as () -> Unit, a[9] as () -> Unit, a[10] as () -> Unit, a[11] as Boolean, a[12] as () -> Unit,
        a[13] as () -> Unit, a[14] as (() -> Unit)?, a[15] as Boolean,
    )
}

/**
 * [showOptionsDialog] as ToolbarStateAction redraws it: with one flags int, where the composable
 * takes two for its sixteen parameters. It hands on through a composable lambda invoked with that
 * composer (cast to ComposableLambda, as app.level.ComponentCalls does).
 */
@Suppress("UNUSED_PARAMETER")
fun showOptionsDialog(
    origin: Boolean, title: String?, text: String, canDelete: Boolean, canEdit: Boolean, canComplain: Boolean, onDismiss: () -> Unit,
    onAddStickers: (String) -> Unit, onReply: () -> Unit, onShare: () -> Unit, onCopy: () -> Unit, canReply: Boolean, onEdit: () -> Unit,
    onDelete: () -> Unit, onComplain: (() -> Unit)?, hasSignature: Boolean, composer: Composer, changed: Int,
) {
    val args = arrayOf<Any?>(origin, title, text, canDelete, canEdit, canComplain, onDismiss, onAddStickers, onReply, onShare, onCopy,
        canReply, onEdit, onDelete, onComplain, hasSignature)
    (optionsDialogCall as ComposableLambda).invoke(args, composer, 0)
}

/** [ShowCountLabel] under the name TimestampAction kind 1 redraws, its colour packed in a long as Java passes it. */
@Composable
fun showCountLabel(color: Long) = ShowCountLabel(androidx.compose.ui.graphics.Color(color.toULong()))
