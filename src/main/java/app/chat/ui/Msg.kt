/*
 * Pairs a Row0 with joined-above and joined-below flags, keyed by the row's key.
 */
package app.chat.ui

data class Msg(
    val r: Row0,
    val joinedAbove: Boolean,
    val joinedBelow: Boolean,
) : KeyedState {
    override val key: String get() = r.key
}
