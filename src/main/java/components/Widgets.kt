package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.level.BundledEmoji
import app.level.ComponentCalls
import app.level.SectionCard
import app.level.SectionHeader

/**
 * app.level's components (the first commit's ComponentsKt) as decompiled Kotlin calls them under
 * the name `Widgets` (the contacts tab, ChatScreen): plain functions taking the composer, the
 * changed flags and the default mask (a set bit: the argument is left out). Each hands on through a
 * composable lambda invoked with that composer, as [ComponentCalls] does.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Widgets {
    /** ActionButton(text, onClick, modifier, enabled, isLoading, icon): [ComponentCalls.ActionButton]. */
    @JvmStatic fun PrimaryButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComponentCalls.ActionButton(text, onClick, modifier, enabled, loading, icon, composer, changed, mask)

    private val sectionTitleCall: @Composable (String, Modifier?, Int) -> Unit = { text, modifier, mask ->
        SectionHeader(text, if (mask and 2 == 0) modifier ?: Modifier else Modifier)
    }

    /** SectionHeader(text, modifier). */
    @JvmStatic fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        (sectionTitleCall as ComposableLambda).invoke(text, modifier, mask, composer, 0)
    }

    private val contentCardCall: @Composable (Modifier?, Boolean, ComposableLambda, Int) -> Unit = { modifier, padded, content, mask ->
        SectionCard(
            if (mask and 1 == 0) modifier ?: Modifier else Modifier,
            if (mask and 2 == 0) padded else false,
        ) { content.invoke(this, currentComposer, 0) }
    }

    /** SectionCard(modifier, padded, content); the content is a ColumnScope lambda taking the composer. */
    @JvmStatic fun ContentCard(modifier: Modifier?, padded: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int) {
        (contentCardCall as ComposableLambda).invoke(modifier, padded, content, mask, composer, 0)
    }

    private val emojiCall: @Composable (Array<Any?>) -> Unit = { a ->
        val mask = a[5] as Int
        BundledEmoji(
            a[0] as String, (a[1] as Int).dp, if (mask and 4 == 0) a[2] as Modifier? ?: Modifier else Modifier,
            if (mask and 8 == 0) a[3] as Boolean else true, if (mask and 16 == 0) a[4] as Int else 1,
        )
    }

    /** BundledEmoji(emoji, size in dp, modifier, loop, iterations). */
    @JvmStatic fun EmojiText(emoji: String, size: Int, modifier: Modifier?, loop: Boolean, iterations: Int, composer: Composer, changed: Int, mask: Int) {
        (emojiCall as ComposableLambda).invoke(arrayOf(emoji, size, modifier, loop, iterations, mask), composer, 0)
    }

    private val avatarCall: @Composable (Array<Any?>) -> Unit = { a ->
        val mask = a[6] as Int
        Avatar(
            a[0] as String, a[1] as Long, (a[2] as Int).dp, if (mask and 8 == 0) a[3] as Boolean else false,
            if (mask and 16 == 0) a[4] as Modifier? ?: Modifier else Modifier, if (mask and 32 == 0) a[5] as String? else null,
        )
    }

    /** Avatar(name, id, size in dp, online, modifier, imageUrl). */
    @JvmStatic fun Avatar(
        name: String, id: Long, size: Int, online: Boolean, modifier: Modifier?, imageUrl: String?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        (avatarCall as ComposableLambda).invoke(arrayOf(name, id, size, online, modifier, imageUrl, mask), composer, 0)
    }
}
