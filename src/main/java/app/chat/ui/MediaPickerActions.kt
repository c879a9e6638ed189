package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.media.MainViewModel
import dev.messenger.core.Media
import dev.messenger.core.Message

// The small actions and restart blocks MediaPickerKt builds (decompiled lambda classes; [kind] is
// the case number they were built with).

/** The attach button's menu: [kind] 3 opens it, 4 closes it. */
class MenuStateAction(private val showMenu: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        showMenu.value = kind == 3
    }
}

/** The menu's camera row: closes the menu, then the caller's camera. */
class CameraAction(private val onCamera: () -> Unit, private val showMenu: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        onCamera()
    }
}

/**
 * A file card's tap (MediaCard builds it with kind 0, beside its "Скачать" hint): the first
 * commit's MediaDownloadAction, which hands the file to the system DownloadManager.
 */
typealias FileOpenAction = MediaDownloadAction

/** An audio item's button: the first commit's MediaSend ([MainViewModel.playMedia]). */
typealias MediaClickAction = MediaSend

/** AttachmentPicker's icon row entry, redrawn: the first commit's ShareMessageContent kind 1. */
typealias IconLabelRowRestart = ShareMessageContent

/** ActionButton redrawn with the caller's flags: the first commit's TextActionLambda. */
typealias ActionButtonRestart = TextActionLambda

/** MediaCard (a file) redrawn: the first commit's MediaAction kind 2. */
typealias FileCardRestart = MediaAction

/** An audio item redrawn: the first commit's MediaMessageLambda (kind 0 AudioWaveformItem, 1 MessageMediaItem). */
typealias MediaItemRestart = MediaMessageLambda

/** ProgressRing redrawn: the first commit's AnimationLambda. */
typealias ProgressRingRestart = AnimationLambda

/** LoadingIndicator redrawn: the first commit's TimedUpdateAction. */
typealias LoadingIndicatorRestart = TimedUpdateAction
