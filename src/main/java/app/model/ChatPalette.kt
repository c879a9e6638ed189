package app.model

/** Picks a channel's colour from [ColorPalette.colors] by a seed; index 0 (no colour) is never given. */
object ChatPalette {
    fun indexFor(seed: Int): Int = 1 + Math.floorMod(seed, ColorPalette.colors.size - 1)
}
