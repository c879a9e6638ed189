package app.settings

/**
 * The emoji picker's settings as the recent-emoji cell (app.chat.ui.ItemContentRenderer kind 1)
 * reads them. No file of the first commit records a recent emoji, so the list starts empty.
 */
object SettingsStore {
    /** The recently picked emoji, newest first. */
    @JvmField val recentEmoji: MutableList<String> = mutableListOf()
}
