/**
 * Library internals (package app.core) that app.ui.StateSetterLambda's kinds cast their argument to,
 * with no public counterpart: plain declarations with only the members read. The connection watcher
 * and the color are the ones already standing in for the pay SDK (monitor.ConnectionMonitor,
 * color.ColorSpec).
 */
package app.core

import androidx.compose.ui.text.TextStyle

typealias ConnectionMonitor = monitor.ConnectionMonitor
typealias ColorSpec = color.ColorSpec

/** A value chosen from two: alternate when useAlternate is set, primary otherwise. */
class StateSnapshot(val useAlternate: Boolean, val alternate: Any?, val primary: Any?)

/** A selection handed to a state setter as is; nothing of it is read. */
class SelectionValue

/** The default text style kind 15 reads. */
object AppTextStyles {
    @JvmField val defaultStyle: TextStyle = TextStyle.Default
}
