/**
 * Material3 SliderState's layout internals as the slider's measure policy (app.ui.SliderMeasurePolicy
 * kind 1) reads and writes them (the steps, tick fractions, orientation, the value as a fraction of
 * the range, and the measured size), under the made-up name app.ui3.ScreenViewModel. Only that policy
 * reaches them: a plain holder.
 */
package app.ui3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class ScreenViewModel(
    val steps: Int,
    val tickFractions: FloatArray,
    val orientation: Orientation,
    private val fraction: Float,
) {
    val totalWidth: MutableIntState = mutableIntStateOf(0)
    val totalHeight: MutableIntState = mutableIntStateOf(0)

    fun valueFraction(): Float = fraction
}
