/*
 * Sizes a payment bottom sheet when its dialog is shown. It finds the sheet root and installs an
 * insets listener on it. It then derives a maximum height and a peek height from the screen and
 * applies both to the dialog's behavior.
 */
package app.payment

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import yab.messenger.app.R

class BottomSheetShowListener(
    val fragment: BottomSheetFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.let { d ->
            val bottomSheetInternal = d.findViewById<View>(R.id.sdk_pay_root_bottom_sheet)
            if (bottomSheetInternal != null) {
                val systemInset = kotlin.jvm.internal.Ref.IntRef()

                val listener = BottomInsetsListener(systemInset, bottomSheetInternal)
                bottomSheetInternal.setOnApplyWindowInsetsListener(listener)
                bottomSheetInternal.requestApplyInsets()

                val insetsBottomPixels = systemInset.element

                val coef = 0.9
                val displayMetricsHeight = fragment.resources().displayMetrics.heightPixels
                val statusBarHeight = insetsBottomPixels
                // With a 2000 px tall display and 100 px in the ref, this gives (2000 - 100) * 0.9
                // = 1710 px. The ref is read right after requestApplyInsets, so it holds only what
                // the listener has stored by then.
                val maxHeight = ((displayMetricsHeight - statusBarHeight) * coef).toInt()
                // Orientation 2 is landscape, where a 2400 px wide screen gives 1680 px; portrait
                // uses the full width.
                val peekHeight: Int = if (fragment.resources().configuration.orientation == 2) {
                    (fragment.resources().displayMetrics.widthPixels * 0.7).toInt()
                } else {
                    fragment.resources().displayMetrics.widthPixels
                }
                if (d.behavior == null) {
                    d.ensureBehavior()
                }
                val bottomSheetBehavior = d.behavior
                bottomSheetBehavior.A(0)
                bottomSheetBehavior.z(true)
                bottomSheetBehavior.j = peekHeight
                bottomSheetBehavior.k_2 = maxHeight
                bottomSheetBehavior.B(3)
                bottomSheetBehavior.H = true
            }
        }
    }
}
