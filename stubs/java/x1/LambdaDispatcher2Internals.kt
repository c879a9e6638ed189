/** A Compose lazy-layout internal app.ui.LambdaDispatcher2 kind 14 reads (q its orientation), run only by the library: a plain declaration. */
package x1

abstract class n_2 {
    abstract val q: androidx.compose.foundation.gestures.Orientation
}
