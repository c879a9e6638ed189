package app.chat.ui

import app.theme.AppColors
import app.theme.Palette

/**
 * ContentLambda's slots for callers that hold the raw [Palette] (EmptyStateContent case 1 draws
 * index 23, the "Русский" row): the same content, drawn with that palette's [AppColors].
 */
class PaletteContent(palette: Palette, index: Int) : (Any?, Any?, Any?) -> Any? by ContentLambda(AppColors(palette), index)
