/** ColorFilter.tint(color, blendMode) under the obfuscated name p3.m_2, as Java builds it (ColorFilter's constructor is internal): the packed colour and the BlendMode's int; m3.g_2.f hands on the real filter. */
package p3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class m_2(private val color: Long, private val blendMode: Int) {
    val filter: ColorFilter get() = ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode))

    private companion object {
        fun blendModeOf(value: Int): BlendMode = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        ).getOrElse(value) { BlendMode.SrcIn }
    }
}
