package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.ui.AdCardView
import app.chat.ui.AdColors
import app.chat.ui.formatDateTime
import app.level.ListRow
import app.level.ToggleSwitch
import app.media.MultiLambda
import app.theme.LocalPalette
import com.yandex.mobile.ads.nativeads.NativeAd
import dev.messenger.core.SessionInfo

/*
 * The settings and feed parts ComposeLambda's kinds call as plain functions taking the composer,
 * each handing on to the composable the screens already draw the same thing with.
 */

private val switchRowCall: @Composable (String, String, Boolean, (Any?) -> Any?) -> Unit = { title, subtitle, checked, onChange ->
    ListRow(title, subtitle = subtitle, showChevron = false, trailing = { ToggleSwitch(checked, { onChange(it) }, Modifier) })
}

private val sessionRowCall: @Composable (SessionInfo, () -> Any?) -> Unit = { session, onClick ->
    ListRow(session.device, subtitle = formatDateTime(session.lastActive), onClick = { onClick() })
}

private val nativeAdCall: @Composable (NativeAd) -> Unit = { ad ->
    val palette = LocalPalette.current
    val colors = AdColors(palette.surface.toArgb(), palette.ink.toArgb(), palette.ink3.toArgb(), palette.accent.toArgb(), palette.onAccent.toArgb())
    AndroidView({ AdCardView(it) }, update = { MultiLambda(16, ad, colors).invoke(it) })
}

private val listSectionCall: @Composable (List<*>, Modifier, () -> Any?) -> Unit = { items, modifier, onAction ->
    androidx.compose.foundation.layout.Column(modifier) {
        items.forEach { ListRow(it.toString(), showChevron = false, onClick = { onAction() }) }
    }
}

@Suppress("UNUSED_PARAMETER")
object SettingsComposables {
    /** A row with a title, a second line and a switch, as the bot settings' "Бот включён" row. */
    fun switchRow(title: String, subtitle: String, checked: Boolean, onChange: (Any?) -> Any?, composer: Composer, changed: Int) {
        (switchRowCall as ComposableLambda).invoke(title, subtitle, checked, onChange, composer, 0)
    }

    /** The step kinds the scenario builder offers to add. */
    fun stepOptions(composer: Composer): List<StepOption> = app.chat.ui.scenarioStepTypes
}

@Suppress("UNUSED_PARAMETER")
object FeedComposables {
    /** A signed-in device's row: its name and when it was last active, as the devices pane shows it. */
    fun sessionRow(session: SessionInfo, onClick: () -> Any?, composer: Composer, changed: Int) {
        (sessionRowCall as ComposableLambda).invoke(session, onClick, composer, 0)
    }

    /** The feed's native ad card ([AdCardView]), bound and painted by MultiLambda kind 16. */
    fun nativeAdItem(ad: NativeAd, composer: Composer, changed: Int) {
        (nativeAdCall as ComposableLambda).invoke(ad, composer, 0)
    }

    /** A feed section: a row per item, each running [onAction]. */
    fun listSection(items: List<*>, modifier: Modifier, onAction: () -> Any?, composer: Composer, changed: Int) {
        (listSectionCall as ComposableLambda).invoke(items, modifier, onAction, composer, 0)
    }
}

/** Dates as the lists show them: [formatDateTime]. */
object DateFormats {
    fun formatDate(ts: Long): String = formatDateTime(ts)
}
