package ui

/**
 * Drawing switches MainActivity takes from its launch extras ("nowall", "noshadow"): chat
 * wallpapers and shadows are left out while set.
 */
object Painters {
    @JvmField var noWall: Boolean = false
    @JvmField var noShadow: Boolean = false
}
