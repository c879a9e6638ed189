/** An attacher holding its main-thread Handler (f), a library internal app.ui.DispatchFunction2 kind 7 reads: a plain declaration. */
package ji

abstract class d_2 {
    abstract val f: android.os.Handler
}
