package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.FeedItem

/**
 * The members of the FeedActions file facade (missing) that the build calls: ChatUserLookupCoroutine's
 * setFlag and the feed's post, MessageItem (FeedItemRenderer kind 3 and BotScreenLambda kind 12 call
 * it as decompiled Kotlin does, with the composer and its change flags).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object FeedActions {
    /** The feed's heading, a title over a line of text, as ComposeLambda kind 10 calls it. */
    @JvmStatic fun drawHeader(title: String, subtitle: String, composer: Composer, changed: Int) {
        (headerCall as ComposableLambda).invoke(title, subtitle, composer, 0)
    }

    private val headerCall: @Composable (String, String) -> Unit = { title, subtitle ->
        Column {
            Text(title, color = LocalPalette.current.ink, style = TextStyles.title)
            Text(subtitle, color = LocalPalette.current.ink2, style = TextStyles.caption)
        }
    }

    /** A delegated `var … by remember { mutableStateOf(…) }`'s setter, as its file facade keeps it. */
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** PresenceRow's user row: [BoostSection.renderUserItem], under the name PresenceRow calls. */
    @JvmStatic
    @Composable
    fun renderUserItem(viewModel: MainViewModel, user: dev.messenger.core.User, subtitle: String?, online: Boolean, modifier: Modifier?, onClick: () -> Unit) =
        BoostSection.renderUserItem(viewModel, user, subtitle, online, modifier, onClick)

    private val messageItemCall: @Composable (MainViewModel, FeedItem, () -> Unit) -> Unit = { vm, item, onOpen ->
        FeedPost(vm, item, onOpen)
    }

    /**
     * One post of the feed: its channel (avatar, title, time) over the post's text; a tap runs
     * [onOpen]. Handed on through a composable lambda invoked with [composer], as ComponentCalls does.
     */
    @JvmStatic fun MessageItem(vm: MainViewModel, item: FeedItem, onOpen: () -> Unit, composer: Composer, changed: Int) {
        (messageItemCall as ComposableLambda).invoke(vm, item, onOpen, composer, 0)
    }

    /** The text-size slider's thumb (ScreenContentLambda case 1 passes it to the Slider): Material's own. */
    @JvmField val sliderStyle: @Composable (SliderState) -> Unit = { SliderDefaults.Thumb(remember { MutableInteractionSource() }) }

    /** The chat's info with the five callbacks ReplyHandler restarts it with (back, leave, manage, statistics, boost). */
    @JvmStatic
    @Composable
    fun ChatInfoScreen(vm: MainViewModel, chatId: Long, onBack: () -> Unit, onLeave: () -> Unit, onManage: () -> Unit, onStats: () -> Unit, onBoost: () -> Unit) =
        app.chat.ui.ChatInfoScreen(vm, chatId, onBack, onLeave = onLeave, onManage = onManage, onStats = onStats, onBoost = onBoost)
}

/** [FeedActions.MessageItem]'s body; the avatar is the first commit's [ChatItemContent]. */
@Composable
private fun FeedPost(vm: MainViewModel, item: FeedItem, onOpen: () -> Unit) {
    val palette = LocalPalette.current
    val message = item.message
    Column(Modifier.fillMaxWidth().background(palette.bg).clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ChatItemContent(false, item.chat, vm).invoke(currentComposer, 0)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.chat.title, color = palette.textPrimary, style = TextStyles.bodyLarge)
                Text(formatRelativeDate(message.createdAt) + ", " + formatTime(message.createdAt), color = palette.textMuted, style = TextStyles.caption)
            }
        }
        if (message.text.isNotEmpty()) {
            Text(message.text, Modifier.padding(top = 8.dp), color = palette.textPrimary, style = TextStyles.body)
        }
    }
}
