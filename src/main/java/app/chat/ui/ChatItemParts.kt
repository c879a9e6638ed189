/*
 * Holds the parts of an editable list of text entries and a small tinted label. ListEntry pairs an
 * id with its text, and each entry is held in a SnapshotStateList. UpdateEntryAction replaces the
 * entry at one index, and MoveEntryAction swaps it with a neighbour. Each write to that list
 * recomposes the views that read it. EntryRow and StatusBadge are plain functions that take a
 * Composer and pass it to a private composable lambda, cast to ComposableLambda and invoked with
 * flags 0.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.level.TextInputField
import app.media.MainViewModel
import app.theme.LocalPalette
import app.theme.TextStyles

/** One entry of ChatItemLambda's editable list (kind 0): an id, which selection compares, and its text. */
data class ListEntry(val id: Long, val text: String)

/** ChatItemLambda kind 0's change: the entry at [index] becomes the edited one. */
class UpdateEntryAction(val entries: SnapshotStateList<*>, val index: Int, val selectedId: MutableState<*>) : (Any?) -> Unit {
    /**
     * The unchecked cast lets an entry of any type be stored, and an index outside 0 until size
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?) {
        (entries as SnapshotStateList<Any?>)[index] = entry
    }
}

/** ChatItemLambda kind 0's move: [direction] 0 swaps the entry with the one above, 1 with the one below. */
class MoveEntryAction(val entries: SnapshotStateList<*>, val index: Int, val entry: Any?, val direction: Int) : () -> Unit {
    /**
     * entry should be the value that list[index] holds when the action is built, since the last
     * write puts it back without reading list[index] again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val list = entries as SnapshotStateList<Any?>
        // Direction 0 gives index - 1, and any other value gives index + 1. At index 0 with
        // direction 0, the target is -1 and the list throws, so a move is only valid where a
        // neighbour exists.
        val to = if (direction == 0) index - 1 else index + 1
        // The neighbour is copied first and the saved entry is written after. For example, with
        // [a, b, c], index 1 and direction 1, the target is 2, so list[1] = c and then list[2] =
        // b, giving [a, c, b].
        list[index] = list[to]
        list[to] = entry
    }
}

/**
 * selected only changes the row's background between the selected and plain surfaces of the
 * palette.
 */
private val entryRowCall: @Composable (ListEntry, Boolean, () -> Unit, (Any?) -> Unit, (() -> Unit)?, (() -> Unit)?, () -> Unit) -> Unit =
    { entry, selected, onSelect, onChange, onMoveUp, onMoveDown, onRemove ->
        val palette = LocalPalette.current
        Row(Modifier.fillMaxWidth().background(if (selected) palette.selectedSurface else palette.surface, RoundedCornerShape(12.dp)).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) {
                // Each keystroke sends a copy of the entry with the new text, keeping its id, to
                // onChange and then calls onSelect, so editing a row also selects it.
                TextInputField(entry.text, { onChange(entry.copy(text = it)); onSelect() }, "")
            }
            // The up and down buttons appear only when their callbacks are non-null, so a null
            // callback hides the move at that end.
            if (onMoveUp != null) IconButton(onClick = onMoveUp) { Icon(Icons.Default.KeyboardArrowUp, "Выше") }
            if (onMoveDown != null) IconButton(onClick = onMoveDown) { Icon(Icons.Default.KeyboardArrowDown, "Ниже") }
            // The remove button is always shown.
            IconButton(onClick = onRemove) { Icon(Icons.Default.Close, "Удалить", tint = palette.danger) }
        }
    }

/** ChatItemLambda kind 0's row, a plain function taking the composer: the entry's text, its moves and removal. */
@Suppress("UNUSED_PARAMETER")
fun EntryRow(
    helper: MainViewModel, entry: ListEntry, selected: Boolean, onSelect: Function0<*>, onChange: Function1<*, *>,
    onMoveUp: Function0<*>?, onMoveDown: Function0<*>?, onRemove: Function0<*>, composer: Composer, changed: Int,
) {
    (entryRowCall as ComposableLambda).invoke(entry, selected, onSelect, onChange, onMoveUp, onMoveDown, onRemove, composer, 0)
}

/**
 * The background is the text colour at 15% alpha, so the badge takes its tint from one colour.
 */
private val badgeCall: @Composable (Color, String) -> Unit = { color, text ->
    Text(text, Modifier.background(color.copy(alpha = 0.15f), RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = color, style = TextStyles.caption)
}

/** A small tinted label (ChatItemLambda's "Работает" and "Конструктор"), a plain function taking the composer. */
@Suppress("UNUSED_PARAMETER")
fun StatusBadge(changed: Int, color: Color, text: String, composer: Composer) {
    (badgeCall as ComposableLambda).invoke(color, text, composer, 0)
}
