package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ui.rotateEdit
import app.chat.ui.toggleCrop
import app.chat.ui.undoEdit
import app.media.MainViewModel
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap, by [kind] (the four values mean what that kind needs):
 * - 8, a blocked user's card (BotScreenLambda kind 11): unblocks [user] (POST /blocks,
 *   blocked = false) and, once the server agrees, drops the user from the list in [users];
 * - 9, 10 and 11, the image editor's undo, rotate and crop buttons (ImageEditorContent):
 *   [undoEdit] (history, strokes, labels, crop), [rotateEdit] (strokes, labels, bitmap, crop),
 *   [toggleCrop] (history, tool, bitmap, crop).
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val scope: Any?,
    val vm: Any?,
    val user: Any?,
    val users: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> undoEdit(scope as SnapshotStateList<Any?>, vm as SnapshotStateList<Any?>, user as SnapshotStateList<Any?>, users as MutableState<Any?>)
            10 -> rotateEdit(scope as SnapshotStateList<Any?>, vm as SnapshotStateList<Any?>, user as MutableState<Any?>, users as MutableState<Any?>)
            11 -> toggleCrop(scope as SnapshotStateList<Any?>, vm as MutableState<Any?>, user as MutableState<Any?>, users as MutableState<Any?>)
            else -> {
                val user = user as User
                val users = users as MutableState<Any?>
                (scope as CoroutineScope).launch {
                    if ((vm as MainViewModel).setBlocked(user.id, false)) users.value = (users.value as List<*>?)?.filter { (it as User).id != user.id }
                }
            }
        }
    }
}
