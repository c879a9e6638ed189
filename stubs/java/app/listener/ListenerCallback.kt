/** SwipeDismissBehavior's drag callback as app.core3.DelegatingCallback implements it (package-private in material): a plain declaration. */
package app.listener

import android.view.View

interface ListenerCallback {
    fun onViewSwiped(view: View): Boolean
}
