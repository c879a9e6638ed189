package theme

/** The theme's names in package `theme`, each pointing at the one in `app.theme`. */
typealias AppColors = app.theme.AppColors
typealias ChatColors = app.theme.AppColors
typealias Spacing = app.theme.Dimens
typealias Radii = app.theme.Radii
typealias Radius = app.theme.Radii
typealias ThemeLocals = app.theme.ThemeLocals
typealias AppTypography = app.theme.TextStyles
typealias AppTextStyles = app.theme.TextStyles
typealias AppType = app.theme.TextStyles
typealias TS = app.theme.TextStyles
typealias ChatTypography = app.theme.TextStyles
typealias Typography = app.theme.TextStyles

val LocalPalette get() = app.theme.LocalPalette
val LocalAppColors get() = app.theme.LocalPalette
typealias Clickables = app.theme.Clickables
typealias PressModifiers = app.theme.Clickables
typealias WallpaperOption = app.theme.AvatarPreset
typealias ThemeChoice = app.theme.ThemeMode

/** app.theme's press-scale click under the name the image editor's tool buttons call it by. */
fun androidx.compose.ui.Modifier.pressScale(scale: Float, onClick: () -> Unit) = app.theme.pressScale(this, scale, true, false, onClick, 0)
