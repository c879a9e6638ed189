/*
 * Dispatches a no-argument callback on kind to clear, toggle or read MainViewModel state. Most
 * branches return Unit. Kinds 0, 7, 13 and 15 return a value instead, and any unknown kind sets
 * pendingShare to 0L.
 */
package app.media

import android.content.Context
import app.chat.ui.SettingsScreens

class StateResetAction(private val viewModel: MainViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return viewModel.application.getSharedPreferences("articles", Context.MODE_PRIVATE)
            1 -> viewModel.setUploading(false)
            2 -> viewModel.selectedStickerPack.value = null
            3 -> viewModel.pendingShare.value = null
            4 -> viewModel.pendingUser.value = null
            5 -> viewModel.pendingAvatar.value = null
            6 -> viewModel.pendingSticker.value = null
            7 -> return viewModel.scrollOffset.value > 0f
            8 -> viewModel.setUploading(false)
            9 -> viewModel.setUploading(true)
            10 -> viewModel.playbackController.stop()
            11 -> viewModel.setUploading(true)
            12 -> viewModel.setUploading(true)
            // Treats the stored value as a start time and returns the elapsed ms, or 0 when it is
            // 0; for example, a start of 1 000 read at 4 000 gives 3 000.
            13 -> return viewModel.mediaCache.recordingDuration.value.takeIf { it != 0L }?.let { System.currentTimeMillis() - it } ?: 0L
            14 -> viewModel.mediaCache.stopRecording()
            // Gives elapsed ms since startedAt only while a mediaRecorder exists, otherwise 0.
            15 -> return viewModel.recorder.mediaRecorder?.let { System.currentTimeMillis() - viewModel.recorder.startedAt } ?: 0L
            16 -> viewModel.selectedStickerPack.value = Pair(true, null)
            17 -> viewModel.searchQuery.value = null
            18 -> viewModel.playbackController.stop()
            19 -> {
                viewModel.playbackController.release()
                viewModel.videoPlayer.release()
                viewModel.pendingAudio.value = null
            }
            20 -> {
                // Циклическое переключение задержки автоблокировки.
                val opts = SettingsScreens.delayOptions
                // indexOfFirst yields -1 when the current value is not an option, so the next line
                // wraps to the first option.
                val idx = opts.indexOfFirst { (it.first as Number).toInt() == (viewModel.autolockMinutes.value) }
                // mod keeps the step in range, so stepping past the last option returns to index
                // 0.
                val next = (opts[(idx + 1).mod(opts.size)].first as Number).toInt()
                viewModel.autolockMinutes.value = next
                // Persists the choice under autolock_min, the key the foreground lock check reads.
                viewModel.prefs.edit().putInt("autolock_min", next).apply()
            }
            else -> viewModel.pendingShare.value = 0L
        }
        return Unit
    }
}
