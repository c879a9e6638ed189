/** A slider's state as Material3 keeps it internally (a takes a drag delta, n its orientation), under the obfuscated name app.ui.DispatchFunction2 and UiContentLambda import: a plain declaration. */
package app.ui4

abstract class k3_2 {
    abstract val n: androidx.compose.foundation.gestures.Orientation
    abstract fun a(delta: Float)
}
