/** Compose's AndroidParagraphIntrinsics, internal to Compose: the per-paragraph intrinsics the merged MultiParagraphIntrinsics body of app.api.ApiClient builds. */
package b5

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class d_2(
    val text: String,
    val style: TextStyle,
    val spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    val placeholders: List<Any?>,
    val fontFamilyResolver: FontFamily.Resolver,
    val density: Density,
) {
    /** hasStaleResolvedFonts. */
    fun b(): Boolean = throw UnsupportedOperationException("Compose text internal")
}
