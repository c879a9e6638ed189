/*
 * Packs the arguments of three UI actions into one no-argument function object, and the kind field
 * picks which action runs on invoke. Each public constructor fixes kind and stores its values in
 * the shared untyped slots in its own order. invoke casts the slots back using the same mapping,
 * so a constructor and its invoke branch must be changed together; a mismatch only shows up as a
 * ClassCastException at call time. Kind 0 steps back one UI level per call. Kinds 1 and 2 mark
 * progress and start an ActionLambdaCoroutine on the given scope when their input is present.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ActionLambda private constructor(
    val kind: Int,
    val handle: Any,
    val valueState: MutableState<*>,
    val progressState: MutableState<Boolean>,
    val model: Any,
    val subject: Any,
    val extra: Any,
    val callback: Any,
    val extraState: MutableState<*>,
    val lastState: MutableState<*>,
) : () -> Unit {

    /**
     * Kind 1 stores scope in handle, the user state in valueState, the view model in model, chat
     * in subject, context in extra and onDone in callback.
     */
    constructor(
        scope: CoroutineScope,
        userState: MutableState<*>,
        progressState: MutableState<Boolean>,
        viewModel: MainViewModel,
        chat: Chat,
        context: Context,
        onDone: () -> Unit,
        extraState: MutableState<*>,
        lastState: MutableState<*>,
    ) : this(1, scope, userState, progressState, viewModel, chat, context, onDone, extraState, lastState)

    /**
     * Kind 2 uses a different order: onResult goes in handle, the bitmap state in valueState,
     * scope in model, context in subject, and the two lists in extra and callback.
     */
    constructor(
        scope: CoroutineScope,
        bitmapState: MutableState<*>,
        progressState: MutableState<Boolean>,
        onResult: Function2<*, *, *>,
        context: Context,
        sourceItems: SnapshotStateList<*>,
        targetItems: SnapshotStateList<*>,
        extraState: MutableState<*>,
        lastState: MutableState<*>,
    ) : this(2, onResult, bitmapState, progressState, scope, context, sourceItems, targetItems, extraState, lastState)

    /**
     * Kind 0 stores panelState in handle, dialogState in valueState, selectedId in subject,
     * section in extra and tabIndex in callback.
     */
    constructor(
        viewModel: MainViewModel,
        dialogState: MutableState<*>,
        progressState: MutableState<Boolean>,
        extraState: MutableState<*>,
        lastState: MutableState<*>,
        panelState: MutableState<*>,
        selectedId: MutableState<*>,
        section: MutableState<*>,
        tabIndex: MutableIntState,
    ) : this(0, panelState, dialogState, progressState, viewModel, selectedId, section, tabIndex, extraState, lastState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = model as MainViewModel
                val panelState = handle as MutableState<Boolean>
                val selectedId = subject as MutableState<Long?>
                val section = extra as MutableState<String?>
                val tabIndex = callback as MutableIntState
                // Dismisses the first open layer in this order; with none open, the index goes back to 0.
                if (viewModel.uploading.value) {
                    viewModel.setUploading(false)
                    return
                }
                val dialogState = valueState as MutableState<Boolean>
                if (dialogState.value) {
                    dialogState.value = false
                    return
                }
                // Each check clears a single flag and returns, so repeated calls peel off layers
                // one at a time in this order: upload, dialog, progress, extra, last, panel, then
                // selection.
                if (progressState.value) {
                    progressState.value = false
                    return
                }
                val extraFlag = extraState as MutableState<Boolean>
                if (extraFlag.value) {
                    extraFlag.value = false
                    return
                }
                val lastFlag = lastState as MutableState<Boolean>
                if (lastFlag.value) {
                    lastFlag.value = false
                    return
                }
                if (panelState.value) {
                    panelState.value = false
                    return
                }
                if (selectedId.value != null) {
                    selectedId.value = null
                    return
                }
                // With every flag false and nothing selected, a section of "blocked" becomes
                // "privacy" and the tab index stays as it is. Any other non-null section becomes
                // null, and only a null section resets tabIndex to 0.
                if (section.value != "blocked") {
                    if (section.value != null) {
                        section.value = null
                        return
                    }
                    tabIndex.intValue = 0
                    return
                }
                section.value = "privacy"
            }
            1 -> {
                val scope = handle as CoroutineScope
                val viewModel = model as MainViewModel
                val chat = subject as Chat
                val context = extra as Context
                val onDone = callback as () -> Unit
                val user = valueState.value as User?
                if (user != null) {
                    // Progress is raised before the launch, so the UI reflects it even before the
                    // coroutine first runs; a null user skips both steps.
                    progressState.value = true
                    // This branch passes extraState, lastState and progressState in that order,
                    // whereas the bitmap branch passes extraState, progressState and lastState.
                    scope.launch(
                        block = ActionLambdaCoroutine(viewModel, chat, user, context, onDone, extraState, lastState, progressState, null)
                    )
                }
            }
            else -> {
                // Every kind other than 0 and 1 reaches this branch, but the public constructors
                // only produce kind 2 here; nothing happens while the bitmap state holds null.
                val scope = model as CoroutineScope
                val onResult = handle as Function2<*, *, *>
                val context = subject as Context
                val sourceItems = extra as SnapshotStateList<*>
                val targetItems = callback as SnapshotStateList<*>
                val bitmap = valueState.value as Bitmap?
                if (bitmap != null) {
                    progressState.value = true
                    scope.launch(
                        block = ActionLambdaCoroutine(onResult, context, bitmap, sourceItems, targetItems, extraState, progressState, lastState, null)
                    )
                }
            }
        }
    }
}
