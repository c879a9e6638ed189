package app.theme

/** The theme's text styles ([TextStyles]) under the other names the screens use. */
typealias AppTypography = TextStyles
typealias AppTextStyles = TextStyles

val captionStyle get() = TextStyles.caption
val emphasisStyle get() = TextStyles.emphasis

@get:JvmName("getCaptionStyleAlias")
val CaptionStyle get() = TextStyles.caption
val LabelStyle get() = TextStyles.label
