/*
 * Wraps a day label as a KeyedState; for example, "Today" gives the key "day:Today".
 */
package app.chat.ui

internal data class DayKey(
    val label: String,
) : KeyedState {
    override val key: String
        get() = "day:$label"

    override fun toString(): String = "Day(label=$label)"
}
