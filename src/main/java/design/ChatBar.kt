package design

import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TextStyles

// The sizes and text style the chat's top bar (ChatTopBar) reads under these names.

/** An icon button's square: Material's 48dp touch target. */
val IconButtonSize = 48.dp

/** The screens' side padding ([Dimens.screenPadding]). */
val ScreenHorizontalPadding get() = Dimens.screenPadding

/** A title's style ([TextStyles.titleMedium]). */
val TitleTextStyle get() = TextStyles.titleMedium
