/**
 * An interaction-tracking node's flags (pressed, hovered, focused) as ScopedFlowCollector kind 2
 * keeps them, under the made-up names app.ui3.SliderFlags and app.ui4.SliderUpdater (whose refresh
 * would redraw the node): internals only that kind reaches, a plain holder and a refresh that
 * draws nothing.
 */
package app.ui3

class SliderFlags {
    var isPressed: Boolean = false
    var isHovered: Boolean = false
    var isFocused: Boolean = false
}
