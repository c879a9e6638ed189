/*
 * Navigation destination for a named settings screen, always at depth 1.
 */
package app.chat.ui

data class SettingsItem(
    val name: String,
) : Destination {
    override fun getDepth(): Int = 1

    override fun toString(): String = "Settings(name=$name)"
}
