/**
 * AndroidX's Fragment under the obfuscated names the pay sheet's screens (ExternalPaymentResultFragment)
 * override and call: t is onDestroyView, x onResume, y onPause, z onViewCreated.
 */
package x6

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class p_2(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    final override fun onDestroyView() = t()

    final override fun onResume() = x()

    final override fun onPause() = y()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) = z(view, savedInstanceState)

    open fun t() = super.onDestroyView()

    open fun x() = super.onResume()

    open fun y() = super.onPause()

    open fun z(view: View, bundle: Bundle?) = super.onViewCreated(view, bundle)
}
