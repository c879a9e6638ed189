/** The filter the merged MultiParagraphIntrinsics body of app.api.ApiClient passes to t4.h_2.a: span styles only. */
package sg

class i_2(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is androidx.compose.ui.text.SpanStyle
}
