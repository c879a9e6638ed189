/** Media3 Cue internals the merged TTML body of app.api.ApiClient uses: Cue's private constructor and Cue.Builder's fields. */
package h7

import android.graphics.Bitmap
import android.text.Layout

/** A cue as Cue's private all-fields constructor takes it. */
class b_2(
    val text: CharSequence?, val textAlignment: Layout.Alignment?, val multiRowAlignment: Layout.Alignment?,
    val bitmap: Bitmap?, val line: Float, val lineType: Int, val lineAnchor: Int, val position: Float,
    val positionAnchor: Int, val textSizeType: Int, val textSize: Float, val size: Float, val bitmapHeight: Float,
    val windowColorSet: Boolean, val windowColor: Int, val verticalType: Int, val shearDegrees: Float, val zIndex: Int,
)

/** Cue.Builder: a text, b text alignment, e line, f line type, g line anchor, h position, j text size type, k text size, l size, p vertical type; a() builds. */
abstract class a_2 {
    abstract var a: CharSequence?
    /** Its text alignment (app.util2.Adapter clears it). */
    abstract var b: Any?
    abstract var e: Float
    abstract var f: Int
    abstract var g: Int
    abstract var h: Float
    abstract var j: Int
    abstract var k: Float
    abstract var l: Float
    abstract var p: Int

    abstract fun a(): b_2
}

/** A cue group (its cues and time), as app.core.MultiCallback hands it to a listener: a plain declaration. */
abstract class c_2
