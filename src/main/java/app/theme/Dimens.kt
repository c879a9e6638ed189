package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Spacing of the screens, on a 4dp grid, under the names the screens use. */
object Dimens {
    val xs = 4.dp
    val sm = 8.dp
    val md = 12.dp
    val lg = 16.dp
    val extraSmall = xs
    val small = sm
    val medium = md
    val large = lg
    val extraLarge = 24.dp
    val S = sm
    val M = md
    val L = lg
    val XL = 24.dp
    val XXL = 32.dp
    val textGap = xs
    val gap = sm
    val itemSpacing = sm
    val spacingSmall = sm
    val smallSpacing = 6.dp
    val topBarPadding = sm
    val headerActionPadding = sm
    val paddingVertical = sm
    val spacing = md
    val itemGap = md
    val rowGap = md
    val rowPadding = md
    val fieldSpacing = md
    val verticalPadding = md
    val contentPadding = md
    val fabBottomGap = md
    val screenPadding = lg
    val paddingScreen = lg
    val padding = lg
    val horizontalPadding = lg
    val paddingHorizontal = lg
    val edgePadding = lg
    val fieldPadding = lg
    val cardPadding = lg
    val fabEndPadding = lg
    val aMin = lg
    val sectionGap = 20.dp
    val sheetPadding = 20.dp
    val titlePadding = 20.dp
    val sectionSpacing = 24.dp
    val spacingLarge = 24.dp
    val sheetBottomPadding = 24.dp
    val aMax = 24.dp

    // Same scale under the names of Spacing.
    val content = lg
    val horizontal = lg
    val vertical = md
    val toolbarInset = sm
    val messageGap = xs
    val sheetBottom = sheetBottomPadding
    val tiny = xs

    // Corner radii read through Dimens.
    val rMd = Radii.medium
    val rXl = Radii.extraLarge
    val cornerRadius = Radii.card
    val avatarCorner = Radii.medium

    /** Rounded chip shape (amount presets). */
    fun bubbleShape(): Shape = RoundedCornerShape(Radii.medium)
}

/** Same scale ([Dimens]). */
typealias Dimensions = Dimens
typealias Spacing = Dimens

/** Corner radii. */
object Radii {
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
    val L = large
    val card = large
    val segmented = medium
    val preview = medium
    val wallpaperTile = 14.dp
}

typealias Corners = Radii

/** Message bubble corners: the round one and the smaller one on the sender's side. */
val cornerRadius = 18.dp
val altCornerRadius = 6.dp
