/*
 * Builds the attachment sheet's row of pickers: invoke passes the instance to attachmentRowBody,
 * which calls Body to lay out one IconLabelRow per source across the width. Photo, video and file
 * always appear, each with its own callback and the palette's accent tint.
 */
package b2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.IconLabelRow
import app.theme.LocalPalette

/**
 * AttachmentRow's sheet body (the decompiled lambda's [kind] 9): one IconLabelRow each for a photo,
 * a video and a file, and the camera when the caller has one, side by side.
 */
class b2_2(
    private val onPhoto: () -> Unit,
    private val onVideo: () -> Unit,
    private val onFile: () -> Unit,
    private val onCamera: (() -> Unit)?,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Runs Body through attachmentRowBody with the given composer; scope and changed are not
     * passed on, and 0 goes as the flags.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (attachmentRowBody as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Body() {
        // The accent's packed Color value as a Long, the form IconLabelRow takes its tint in.
        val tint = LocalPalette.current.accent.value.toLong()
        // Padding is start 16, top 8, end 16, bottom 24 dp.
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp, 16.dp, 24.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            IconLabelRow(Icons.Filled.Image, "Фото", tint, onPhoto, currentComposer, 0)
            IconLabelRow(Icons.Filled.Videocam, "Видео", tint, onVideo, currentComposer, 0)
            IconLabelRow(Icons.Filled.InsertDriveFile, "Файл", tint, onFile, currentComposer, 0)
            // The camera entry shows only when onCamera is non-null.
            if (onCamera != null) IconLabelRow(Icons.Filled.PhotoCamera, "Камера", tint, onCamera, currentComposer, 0)
        }
    }
}

private val attachmentRowBody: @Composable (b2_2) -> Unit = { it.Body() }
