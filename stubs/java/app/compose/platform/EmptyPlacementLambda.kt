/**
 * Compose UI's shared placement block that places nothing (kind 27 is the one BoxMeasurePolicy
 * passes for a box without children), under the made-up name app.compose.platform.EmptyPlacementLambda.
 */
package app.compose.platform

class EmptyPlacementLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
