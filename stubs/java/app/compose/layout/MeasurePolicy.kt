/** The Long-constraints MeasurePolicy (measure.MeasurePolicy) under the made-up name app.compose.layout.MeasurePolicy. */
package app.compose.layout

typealias MeasurePolicy = measure.MeasurePolicy
