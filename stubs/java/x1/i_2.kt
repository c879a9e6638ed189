/**
 * Compose foundation's internal lazy grid item provider (no public counterpart), as ConfirmAction's
 * kind 19 builds it from the grid state, its content and the key index map; only the library's
 * own grid builds that kind.
 */
package x1

class i_2(val state: u_2, val content: h_2, val keyIndexMap: fj.h_2) {
    /** The interval content, as app.chat.ui.ActionContent2's grid kind reads it. */
    @JvmField val b: GridIntervalContent? = null
}
