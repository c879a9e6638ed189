package app.chat.model

/**
 * The presets PresetCardGroupContent lists, key → preset. The first commit keeps only that list's
 * rows and the call that applies one; which presets there are and what applying one saves are not
 * in it, so the list is empty until they are known.
 */
object Presets {
    val all: Map<String, String> = emptyMap()
}
