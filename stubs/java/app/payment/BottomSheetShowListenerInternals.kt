/**
 * The names BottomSheetShowListener gives the pay sheet and its behaviour: the sheet fragment is the
 * tree's [DialogFragmentHost], and the behaviour's setters hand on to Material's BottomSheetBehavior.
 */
package app.payment

import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

typealias BottomSheetFragment = DialogFragmentHost

fun DialogFragmentHost.resources(): Resources = resources

/** Creates the dialog's behaviour, which [BottomSheetDialog.getBehavior] does on first use. */
fun BottomSheetDialog.ensureBehavior() {
    behavior
}

fun BottomSheetBehavior<*>.A(peekHeight: Int) = setPeekHeight(peekHeight)
fun BottomSheetBehavior<*>.z(hideable: Boolean) = setHideable(hideable)
fun BottomSheetBehavior<*>.B(state: Int) = setState(state)

var BottomSheetBehavior<*>.j: Int
    get() = maxWidth
    set(value) { maxWidth = value }

var BottomSheetBehavior<*>.k_2: Int
    get() = maxHeight
    set(value) { maxHeight = value }

var BottomSheetBehavior<*>.H: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }
