package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of one [Palette] as Compose [Color]s, for Kotlin screens ([Palette] keeps them packed,
 * as Java sees them), under the palette's names and the other names the screens read them by.
 */
@Immutable
class AppColors(@JvmField val palette: Palette) {
    val accent = color(palette.accent)
    val accentDeep = color(palette.accentDeep)
    val accentInk = color(palette.accentInk)
    val onAccent = color(palette.onAccent)
    val tintAccent = color(palette.tintAccent)
    val danger = color(palette.danger)
    val tintDanger = color(palette.tintDanger)
    val warning = color(palette.warning)
    val warningInk = color(palette.warningInk)
    val tintWarning = color(palette.tintWarning)
    val success = color(palette.success)
    /** An incoming amount (a wallet entry's or donation's plus) is drawn in the success color. */
    val positive get() = success
    val tintSuccess = color(palette.tintSuccess)
    val bg = color(palette.bg)
    val surface = color(palette.surface)
    val sunken = color(palette.sunken)
    val ink = color(palette.ink)
    val ink2 = color(palette.ink2)
    val ink3 = color(palette.ink3)
    val line = color(palette.line)
    val line2 = color(palette.line2)
    val bubbleMineTop = color(palette.bubbleMineTop)
    val bubbleMineBottom = color(palette.bubbleMineBottom)
    val bubbleMineInk = color(palette.bubbleMineInk)
    val bubbleThem = color(palette.bubbleThem)
    val bubbleThemInk = color(palette.bubbleThemInk)
    val glass = color(palette.glass)
    val shadow = color(palette.shadow)
    val isDark get() = palette.dark

    // Text: ink is primary, ink2 secondary, ink3 muted.
    val textPrimary get() = ink
    val text get() = ink
    val textColor get() = ink
    val textSecondary get() = ink2
    val secondaryText get() = ink2
    /** A chat's description under its title and @name (the chat card's body text). */
    val textBody get() = ink2
    val secondary get() = ink2
    val inkDim get() = ink2
    val textMuted get() = ink3
    val muted get() = ink3
    val textTertiary get() = ink3
    val textHint get() = ink3
    val hint get() = ink3
    val hintText get() = ink3
    val inkFaint get() = ink3
    val iconMuted get() = ink3
    val inactive get() = ink3
    val accentText get() = accentInk
    val link get() = accentInk
    val onSelected get() = accentInk
    val textMine get() = bubbleMineInk
    val textThem get() = bubbleThemInk
    /** Text on a selected (one's own, accent-filled) media item. */
    val textSelected get() = bubbleMineInk
    /** Labels of a bot's buttons and commands. */
    val buttonText get() = accentInk
    /** Labels of a scenario step's "label → step" pills (StepListContent). */
    val chatChevronPillForeground get() = accentInk

    // Accent fills.
    val primary get() = accent
    val selectedChip get() = accent
    val gradientStart get() = accent
    val accent2 get() = accentDeep
    /** A media item's badge on a selected (one's own, accent-filled) item, set off from the fill. */
    val accentSelected get() = accentDeep
    val gradientEnd get() = accentDeep
    val onSelectedChip get() = onAccent
    val onGradient get() = onAccent
    val indicator get() = tintAccent
    val accentSoft get() = tintAccent
    val accentContainer get() = tintAccent
    val selectedBackground get() = tintAccent
    val selectedSurface get() = tintAccent
    val selection get() = tintAccent
    val error get() = danger
    val mark get() = tintWarning

    // Backgrounds and lines.
    val background get() = bg
    val card get() = surface
    val sheet get() = surface
    val sheetBackground get() = surface
    val cardBackground get() = surface
    val surfaceVariant get() = sunken
    val surface2 get() = sunken
    val surfaceMuted get() = sunken
    val fieldBackground get() = sunken
    val chipBackground get() = sunken
    val codeBg get() = sunken
    /** The bot's reply keyboard in place of the composer. */
    val panel get() = sunken
    val shimmerColor get() = sunken
    /** Behind an image while it loads (an article's cover). */
    val placeholder get() = sunken
    val divider get() = line
    val border get() = line
    val outline get() = line
    val warmBorderStrong get() = line2

    // ComposeLambda's app kinds (menucompose).
    /** An icon beside a label in a list row (kind 15). */
    val iconTint get() = ink2
    /** The person icon where a user has no avatar (kind 21). */
    val placeholderTint get() = ink3
    /** The wallpaper preview's bars (kind 20): another's message, then one's own. */
    val trackColor get() = bubbleThem
    val indicatorColor get() = bubbleMineTop
    /** A tab's unread badge (kind 27): the accent pill, ringed in the background colour. */
    val badgeBackground get() = accent
    val badgeBorder get() = bg
    val badgeText get() = onAccent

    private companion object {
        fun color(packed: Long) = Color(packed.toULong())
    }
}
