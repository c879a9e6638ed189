package app.chat.ui

/**
 * A settings row's click in SettingsCardGroup: hands its section's key to the card's onSelect, which
 * opens that section. [kind] names the row: 2 the language, 6 notifications and sound, 7 privacy
 * (the keys settingsSection routes).
 */
class SelectCallback(private val kind: Int, private val onSelect: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(
            when (kind) {
                2 -> "language"
                6 -> "notifications"
                else -> "privacy"
            }
        )
    }
}
