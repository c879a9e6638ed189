package app.model

/**
 * Colours a "color" text entity picks by index: the text colours [colorValues] (colorNames index for
 * index), the ones the formatting bar's linkListContent sets; [ColorPalette] is the chats' colours.
 */
object MessageEntities {
    val colorPalette: List<Long> get() = colorValues
}
