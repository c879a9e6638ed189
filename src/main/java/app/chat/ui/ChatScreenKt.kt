/*
 * Provides a list of emoji tokens and an in-chat search bar. The search bar keeps the query, the
 * list of hits, the current position and a loading flag as Compose state. Each change to the query
 * restarts a debounced search through the view model. The first hit is reported through onJump,
 * and the arrow buttons then step through the hits in a ring.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.ThemePalettes
import app.theme.TextStyles
import kotlinx.coroutines.delay

/**
 * The literal is split on single spaces, so each entry is one emoji, including those made of more
 * than one code point.
 */
val emojis = 
    "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 🙃 😉 😌 😍 🥰 😘 😗 😙 😚 😋 😛 😝 😜 🤪 🤨 🧐 🤓 😎 🥳 😏 😒 😞 😔 😟 😕 🙁 😣 😖 😫 😩 🥺 😢 😭 😤 😠 😡 🤯 😳 🥵 🥶 😱 😨 😰 😥 😓 🤗 🤔 🤭 🤫 🤥 😶 😐 😑 😬 🙄 😯 😦 😧 😮 😲 🥱 😴 🤤 😪 😵 🤐 🥴 🤢 🤮 🤧 😷 🤒 🤕 🤑 🤠 😈 👿 💩 🤡 👍 👎 👌 ✌️ 🤞 🤟 🤘 🤙 👋 👏 🙌 🙏 🤝 💪 👀 🧠 ❤️ 🧡 💛 💚 💙 💜 🖤 🤍 💔 💯 🔥 ✨ 🎉 🎁 🍎 🍏 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍒 🍑 🥭 🍍 🥥 🥝 🍅 ☕ 🍵 🍰 🎂 🍕 🍔 🍟 🌭 🥗 🍣 🍜 🍩 🍪 🍫 🐶 🐱 🐭 🐹 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐸 🐵 ⚽ 🏀 🎮 🎧 🎵 📷 💼 📌 ✅ ❌ ⚡ 🌙 ☀️ 🌈 ❄️"
        .split(" ")

@Composable
fun ChatSearchPanel(viewModel: MainViewModel, chatId: Long, onJump: (dev.messenger.core.Message) -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    val palette = ThemePalettes.LocalPalette.current
    // Only the query survives recreation. Hits and index start empty again, but the query effect
    // reruns on first composition and fetches them anew.
    var query by rememberSaveable { mutableStateOf("") }
    var hits by remember { mutableStateOf<List<dev.messenger.core.Message>>(emptyList()) }
    var index by remember { mutableIntStateOf(0) }
    var loading by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this once, on entry, so the field gets focus as soon as the bar opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // While the bar is shown, the back gesture closes it rather than the screen behind it.
    BackHandler(onBack = onDismiss)

    // Typing a new query cancels the running effect, so the delay acts as a 250 ms debounce. Only
    // a pause in typing reaches the search.
    LaunchedEffect(query) {
        val q = query.trim()
        // A query under two trimmed characters clears the results and the loading flag without
        // searching. For example, " a " trims to "a".
        if (q.length < 2) {
            hits = emptyList()
            index = 0
            loading = false
            return@LaunchedEffect
        }
        loading = true
        delay(250)
        // At most 200 hits are requested for this chat.
        hits = viewModel.search(chatId, q, 200)
        index = 0
        // The first hit is reported right away, so a new search jumps straight to it.
        hits.firstOrNull()?.let(onJump)
        loading = false
    }

    Row(
        modifier.fillMaxWidth().background(palette.surface).statusBarsPadding().heightIn(min = 68.dp).padding(horizontal = Dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ToolbarIconButton(ImageResource.close(), "Закрыть поиск", onDismiss)
        Box(Modifier.weight(1f).padding(horizontal = 6.dp), contentAlignment = Alignment.CenterStart) {
            // Placeholder shown while the field is empty
            if (query.isEmpty()) {
                Text(
                    "Поиск в чате",
                    color = palette.textSecondary,
                    style = TextStyles.bodyLarge.copy(fontSize = 18.sp),
                )
            }
            BasicTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = TextStyles.bodyLarge.copy(color = palette.textPrimary, fontSize = 18.sp),
                singleLine = true,
                cursorBrush = SolidColor(palette.accent),
            )
        }
        Text(
            when {
                // While loading with old hits still held, the previous count stays shown instead
                // of the ellipsis.
                loading && hits.isEmpty() -> "…"
                query.trim().length < 2 -> ""
                hits.isEmpty() -> "нет"
                else -> "${index + 1} из ${hits.size}"
            },
            modifier = Modifier.padding(horizontal = 6.dp),
            color = palette.textSecondary,
            style = TextStyles.labelSmall,
        )
        // Hits are newest first, so an earlier message is the next hit.
        ToolbarIconButton(ImageResource.arrowUp(), "Раньше") {
            if (hits.isNotEmpty()) {
                // mod wraps the position past the end. With 3 hits, index 2 becomes 0.
                index = (index + 1).mod(hits.size)
                onJump(hits[index])
            }
        }
        ToolbarIconButton(ImageResource.arrowDown(), "Позже") {
            if (hits.isNotEmpty()) {
                // mod, unlike %, stays non-negative. With 3 hits, index 0 becomes (−1).mod(3) = 2,
                // the last hit.
                index = (index - 1).mod(hits.size)
                onJump(hits[index])
            }
        }
    }
}
