/** A Compose foundation internal (no public counterpart): the holder of the scroll scope AnimatedFloatLambda kind 3 scrolls. */
package gestures

class ClockState(val scroller: Any?)
