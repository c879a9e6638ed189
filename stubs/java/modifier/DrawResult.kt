/** Compose's DrawResult under the made-up package modifier (app.ui.LambdaAdapter kind 16). */
package modifier

typealias DrawResult = androidx.compose.ui.draw.DrawResult
