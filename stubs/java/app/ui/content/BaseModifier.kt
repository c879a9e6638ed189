/** Modifier.Companion under the made-up name app.ui.content.BaseModifier: instance is the empty modifier a chain starts from. */
package app.ui.content

object BaseModifier {
    val instance: Modifier = androidx.compose.ui.Modifier
}
