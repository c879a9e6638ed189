/** Compose geometry names app.ui.LambdaAdapter uses under made-up names (kinds 16 and 23): a point is an Offset, a rounded rect a RoundRect; sizes come packed. */
package geometry

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset

typealias Point = androidx.compose.ui.geometry.Offset
typealias RoundedRect = androidx.compose.ui.geometry.RoundRect

object GeometryUtils {
    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension
}
