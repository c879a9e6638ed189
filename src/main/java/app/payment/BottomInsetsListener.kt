/*
 * Records the bottom system-bar inset into a shared IntRef whenever insets are applied, and
 * returns the insets unchanged.
 */
package app.payment

import android.os.Build
import android.view.View
import android.view.WindowInsets
import kotlin.jvm.internal.Ref

internal class BottomInsetsListener(
    val bottomRef: Ref.IntRef,
    val view:      View
) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // API 30+ counts the bars even when they are hidden; older APIs use the stable inset, or 0
        // when there are no root insets.
        bottomRef.element = if (Build.VERSION.SDK_INT >= 30) {
            view.rootWindowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                .bottom
        } else {
            view.rootWindowInsets?.stableInsetBottom ?: 0
        }
        return insets
    }
}
