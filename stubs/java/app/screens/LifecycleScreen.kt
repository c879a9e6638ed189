/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.screens

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleScreen : LifecycleOwner

class ScreenObserver(val kind: Int, val owner: Any?) : DefaultLifecycleObserver
