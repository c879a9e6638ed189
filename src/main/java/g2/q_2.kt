/*
 * Redraws one of two composables when Compose restarts its group: the five stored values are cast
 * back to that composable's parameters, and kind picks which one gets them.
 */
package g2

import androidx.compose.runtime.Composer
import app.chat.ui.AttachmentRow
import app.chat.ui.VideoCard
import app.media.MainViewModel
import dev.messenger.core.Media

/**
 * Restart blocks of two composables (a decompiled multi-kind lambda): AttachmentRow's (the
 * six-argument constructor) and, [kind] 3, VideoCard's.
 */
@Suppress("UNCHECKED_CAST")
class q_2 private constructor(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?,
    private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Fixes kind at 0, so invoke always takes the AttachmentRow branch for values built here.
     */
    constructor(onDismiss: () -> Unit, onPhoto: () -> Unit, onVideo: () -> Unit, onFile: () -> Unit, onCamera: (() -> Unit)?, changed: Int) :
        this(onDismiss, onPhoto, onVideo, onFile, onCamera, changed, 0)

    /**
     * invoke reaches VideoCard only when the caller passes kind 3.
     */
    constructor(vm: MainViewModel, media: Media, localPath: String?, progress: Float?, onOpen: () -> Unit, changed: Int, kind: Int) :
        this(vm, media, localPath, progress, onOpen as Any?, changed, kind)

    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest bit first means changed 6 goes in as 7.
        val flags = r2.f_2.J(changed or 1)
        if (kind == 3) {
            VideoCard(a as MainViewModel, b as Media, c as String?, d as Float?, e as () -> Unit, composer, flags)
        } else {
            // The fifth value is cast as nullable because onCamera may be null.
            AttachmentRow(a as () -> Unit, b as () -> Unit, c as () -> Unit, d as () -> Unit, e as (() -> Unit)?, composer, flags)
        }
    }
}
