/**
 * Stand-in: a library's lifecycle-owning screen and its observer (DispatchingSupplier kind 3 adds
 * one to the other), internals only the library builds: plain declarations; the observer hears nothing.
 */
package app.screens

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface LifecycleScreen : LifecycleOwner

class ScreenObserver(@JvmField val kind: Int, @JvmField val owner: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) = Unit
}
