/**
 * Compose UI's layout types under the made-up package app.compose.ui (BoxMeasurePolicy and
 * app.compose.layout.LambdaDispatcher kind 0): the same classes as the `measure` package's, and
 * MeasurePolicy is its Long-constraints policy, which hands a real Compose measure on.
 */
package app.compose.ui

typealias Placeable = androidx.compose.ui.layout.Placeable
typealias MeasurePolicy = measure.MeasurePolicy
/** The scope RowMeasurePolicy's intrinsic sizes are asked in, as they use it: its density. */
typealias IntrinsicMeasureScope = androidx.compose.ui.unit.Density
