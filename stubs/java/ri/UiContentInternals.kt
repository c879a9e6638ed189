/**
 * kotlinx.coroutines sync internals with no public counterpart, as app.ui.UiContentLambda kinds 5
 * and 6 name them (b_2 the lock's owner marker, h_2's c a cancellation hook). Plain declarations.
 */
package ri

class b_2

abstract class h_2 {
    abstract fun c()
}
