/**
 * The names PaymentScreenHandler calls that the tree holds in another form, and the pay SDK's coupon
 * and bonuses error markers it tells apart (the SDK is not served by any registry). No pay client is
 * created, so nothing builds the handler.
 */
package app.payment

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** [JalleRixFragment]'s `String.capitalize()`, called as a plain function of the companion. */
fun JalleRixFragment.Companion.capitalize(text: String): String = text.capitalize()

/** Shows [text] in a short snackbar anchored at [view]. */
fun ViewUtils.showSnackbar(view: View, text: String) = Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()

/** A coupon cannot be chosen while the purchase keeps it locked. */
object CouponSelectLockedError : CouponError

/** Bonuses could not be withdrawn, or their withdrawal could not be undone. */
object BonusesSelectionError : CouponError
object BonusesUnselectError : CouponError

/** Bonuses cannot be withdrawn, or their withdrawal undone, while the purchase keeps them locked. */
object BonusesSelectLockedError : CouponError
object BonusesUnselectLockedError : CouponError
