package app.model

/** Colours a "color" text entity picks by index: the app's [ColorPalette] (index 0 is none). */
object MessageEntities {
    @Suppress("UNCHECKED_CAST")
    val colorPalette: List<Long> get() = ColorPalette.colors as List<Long>
}
