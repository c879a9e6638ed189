/** WindowInsetsCompat and OnApplyWindowInsetsListener as app.util2.Adapter's insets kind calls them (a, b and c three of the insets' values, l the listener call), under obfuscated names: plain declarations. */
package e6

import android.view.View

abstract class a2_2 {
    abstract fun a(): Int
    abstract fun b(): Int
    abstract fun c(): Int
}

interface q_2 {
    fun l(view: View, insets: a2_2): a2_2
}
