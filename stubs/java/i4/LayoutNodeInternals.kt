/** Compose UI's layout node (its modifier setter) and a weak reference to a text-input session slot, internals under the obfuscated names app.payment.DispatchLambda kinds 1 and 3 use: a plain declaration and an alias. */
package i4

abstract class h0_2 {
    abstract fun d0(modifier: androidx.compose.ui.Modifier)
}

typealias g2_2 = java.lang.ref.WeakReference<Any?>
