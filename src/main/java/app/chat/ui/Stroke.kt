/*
 * Holds one drawn line's points, color and width; toString passes the color through p3.t_2.j
 * instead of printing the raw Long.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset

data class Stroke(val points: List<Offset>, val color: Long, val width: Float) {

    override fun toString(): String {

        val s = p3.t_2.j(color)

        return "Stroke0(points=$points, color=$s, width=$width)"

    }

}
