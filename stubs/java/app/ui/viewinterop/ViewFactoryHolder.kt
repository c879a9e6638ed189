/** Compose UI's holder of an embedded Android view (PaymentActionLambda kind 5), an internal of the library: a plain declaration with the members called. */
package app.ui.viewinterop

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ViewFactoryHolder(context: Context, val view: View) : FrameLayout(context) {
    /** True only while the embedded view draws into a Compose canvas. */
    var isDrawing: Boolean = false
}
