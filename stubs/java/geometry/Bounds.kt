/** Compose UI's Rect under the made-up name geometry.Bounds (app.ui.DispatchLambda's cursor rectangle). */
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
