package app.chat.ui

import androidx.compose.runtime.Composer

/**
 * The name RetryAction's third kind redraws a coloured dot and its label by: the statistics
 * legend's [ChannelStatsScreensKt.legendItem] (flags first, composer last, as both take them).
 */
object TextComponents {
    @JvmStatic
    fun ValueText(changed: Int, color: Long, label: String, composer: Composer) = ChannelStatsScreensKt.legendItem(changed, color, label, composer)
}
