package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.LocalPalette
import dev.messenger.core.Chat
import dev.messenger.core.Media

/** A count as StickerPackItemContent's chat card writes it under the card's names. */
object CountText {
    /** A channel's subscriber count, shortened from 10 000 up ([formatCompactCount]). */
    @JvmStatic fun compact(count: Int): String = formatCompactCount(count)

    /** The Russian plural form for [count] ([pluralForm]). */
    @JvmStatic fun plural(count: Int, one: String, few: String, many: String): String = pluralForm(count, one, few, many)
}

private val skeletonCall: @Composable (Modifier, Shape) -> Unit = { modifier, shape ->
    Box(modifier.background(LocalPalette.current.sunken, shape))
}

/** The loading placeholders the chat card draws while its chat is not known yet. */
@Suppress("UNUSED_PARAMETER")
object Skeletons {
    /** One placeholder block: [modifier]'s size filled with the palette's sunken colour in [shape]. */
    @JvmStatic fun block(modifier: Modifier, shape: Shape, composer: Composer, changed: Int, mask: Int) {
        (skeletonCall as ComposableLambda).invoke(modifier, shape, composer, 0)
    }
}

private val mediaImageCall: @Composable (MainViewModel, Media, Float, Boolean) -> Unit = { vm, media, size, selected ->
    stickerItem(vm, media, size.dp, selected)
}

/** A sticker's picture as the sticker pack grid's cell (StickerPackItemContent mode 2) calls it. */
@Suppress("UNUSED_PARAMETER")
object MediaViews {
    /** [stickerItem] at [size] dp; mask bit 8 leaves [selected] at its default (not selected). */
    @JvmStatic fun mediaImage(vm: MainViewModel?, media: Media, size: Float, selected: Boolean, composer: Composer, changed: Int, mask: Int) {
        (mediaImageCall as ComposableLambda).invoke(vm!!, media, size, mask and 8 == 0 && selected, composer, 0)
    }
}

/**
 * The chat card's join/open button (StickerPackItemContent mode 0): hands the card's chat to its
 * callback, as the three-argument click the card builds under this name (kind first).
 */
@Suppress("UNUSED_PARAMETER")
fun ChatActions(kind: Int, onAction: wh.e_2?, chat: Chat): () -> Any? = { onAction!!.invoke(chat) }

/** The form's input callbacks (StickerPackItemContent mode 1, codes 4 to 6, one per page): each puts the input in [state]. */
@Suppress("UNUSED_PARAMETER")
class StateUpdates(@JvmField val state: MutableState<Any?>, @JvmField val code: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The form's "next" (StickerPackItemContent mode 1): code 2 leaves page 0 for page 1, code 3 page 1 for the last page. */
class PageActions(@JvmField val page: MutableIntState, @JvmField val code: Int) : () -> Any? {
    override fun invoke(): Any? {
        page.intValue = code - 1
        return Unit
    }
}

/**
 * The three-page form StickerPackItemContent's mode 1 draws. No file of the first commit holds
 * its pages or builds that mode, so what they show is unknown; they throw rather than make it up.
 */
@Suppress("UNUSED_PARAMETER")
object FormPages {
    @JvmStatic fun form(vm: MainViewModel?, first: Boolean, onEvent: wh.e_2?, onInput: wh.e_2, onNext: wh.a_2, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("the form's pages are not in the first commit")

    @JvmStatic fun lastPage(vm: MainViewModel?, onInput: wh.e_2, onEvent: wh.e_2?, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("the form's pages are not in the first commit")
}
