/*
 * Draws a circular progress indicator. A full 360-degree track is drawn first, then an arc in the
 * given color that starts at -90 degrees and sweeps 360 × progress, so a progress of 0.25 gives 90
 * degrees. Both arcs use the same inset bounds, and the progress arc is drawn second so it lies on
 * top.
 */
package app.chat.ui

class ProgressArc(val color: Long, val progress: Float) : (r3.d_2) -> Unit {

    override fun invoke(drawScope: r3.d_2) {

        val strokeWidth = drawScope.h0(5)

        val trackColor = p3.t_2.c(p3.t_2.d, 0.22.toFloat())

        // Each float pair is packed into one Long, with x in the high 32 bits and y in the low 32.
        // For a 48-wide area and a stroke of 5, the top-left is (2.5, 2.5) and the width is 43, so
        // the stroke stays inside the area.
        val offset = (java.lang.Float.floatToRawIntBits(strokeWidth / 2).toLong() shl 32) or

                (java.lang.Float.floatToRawIntBits(strokeWidth / 2).toLong() and 0xFFFFFFFFL)

        val trackW = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt()) - strokeWidth

        val trackH = java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt()) - strokeWidth

        val trackSize = (java.lang.Float.floatToRawIntBits(trackW).toLong() shl 32) or

                (java.lang.Float.floatToRawIntBits(trackH).toLong() and 0xFFFFFFFFL)

        r3.d_2.y(

            drawScope, trackColor, 0.0f, 360.0f, offset, trackSize,

            r3.g_2(strokeWidth, 0.0f, 0, 0, null, 30), 832

        )

        val sweep = 360.0f * progress

        val arcOffset = (java.lang.Float.floatToRawIntBits(strokeWidth / 2).toLong() shl 32) or

                (java.lang.Float.floatToRawIntBits(strokeWidth / 2).toLong() and 0xFFFFFFFFL)

        val arcW = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt()) - strokeWidth

        val arcH = java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt()) - strokeWidth

        val arcSize = (java.lang.Float.floatToRawIntBits(arcW).toLong() shl 32) or

                (java.lang.Float.floatToRawIntBits(arcH).toLong() and 0xFFFFFFFFL)

        val arcStroke = r3.g_2(strokeWidth, 0.0f, 1, 0, null, 26)

        r3.d_2.y(drawScope, color, -90.0f, sweep, arcOffset, arcSize, arcStroke, 832)

    }

}
