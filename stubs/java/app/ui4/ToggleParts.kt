/**
 * Material3 Slider's track colours and stop indicator size (SliderColors.trackColor and
 * SliderDefaults' TrackStopIndicatorSize, internal) as app.ui.ActionHandler kind 1 (the track's
 * stop indicator, run only by the library) reads them: plain declarations.
 */
package app.ui4

class ToggleColors {
    fun color(enabled: Boolean, active: Boolean): Long = throw UnsupportedOperationException("Material3 internal")
}

object ToggleDefaults {
    /** The stop indicator's size, 4 dp (a Dp as Java holds it). */
    @JvmField val strokeWidth: Float = 4f
}
