/** The icon set's "copy" icon under the obfuscated name ij.d_2.p(); Material's stands in (see ij.l_2). */
package ij

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic fun p(): ImageVector = Icons.Outlined.ContentCopy

    /** Kotlin's compareValues under the same obfuscated facade (MessageComparator orders names with it). */
    @JvmStatic fun i(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** PickVisualMediaRequest(mediaType), the request ShowCallbackAction launches. */
    @JvmStatic fun c(mediaType: androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType): androidx.activity.result.PickVisualMediaRequest =
        androidx.activity.result.PickVisualMediaRequest(mediaType)

    /** Compose text's internal typeface styling of a loaded font (font variation settings, synthesis): only the font resolver's kind 20 of app.media.MultiLambda calls it. */
    @JvmStatic fun F(settings: Any?, typeface: Any?, font: Any?, weight: androidx.compose.ui.text.font.FontWeight, style: Int): Any? =
        throw UnsupportedOperationException("Compose text internal")
}
