/**
 * The text field value and offset mapping the core text field's measure policy passes on to its
 * focused-rect notice, under the made-up names app.core.RequestParams and app.core.FontResolver, and
 * the empty placement block of its layout (ResultLambda, kind 27: a text field places no children).
 */
package app.core

typealias RequestParams = androidx.compose.ui.text.input.TextFieldValue
typealias FontResolver = androidx.compose.ui.text.input.OffsetMapping

@Suppress("UNUSED_PARAMETER")
class ResultLambda(val kind: Int) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {}
}
