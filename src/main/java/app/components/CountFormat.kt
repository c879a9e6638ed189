package app.components

import app.chat.ui.formatCompactCount

/** A count as the channel header writes it, under the name ChatHeaderItem calls. */
object CountFormat {
    /** A channel's subscriber count, shortened from 10 000 up ([formatCompactCount]). */
    @JvmStatic fun compact(count: Int): String = formatCompactCount(count)
}
