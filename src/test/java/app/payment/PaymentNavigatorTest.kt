package app.payment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.pay.model.PurchaseId
import yab.messenger.app.R

/**
 * The pay sheet's navigator puts the screen it opens into the sheet's pay container, tagged with
 * the screen's simple name, on the sheet's back stack (its commit once only pushed an empty entry).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentNavigatorTest {
    /** The pay sheet, shown in a plain activity, as no pay client is created here. */
    private fun shownSheet(): DialogFragmentHost {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return DialogFragmentHost().also { it.showNow(activity.supportFragmentManager, "sheet") }
    }

    @Test
    fun anOpenedScreenGoesIntoThePayContainer() {
        val sheet = shownSheet()
        val navigator = PaymentNavigator(sheet.requireActivity()).apply { host = sheet }

        navigator.openPurchaseDetails(PurchaseId("p1"))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = sheet.childFragmentManager.findFragmentById(R.id.sdk_pay_pay_container)
        assertTrue(shown is BankAppsFragment)
        assertEquals(PurchaseId("p1"), shown!!.requireArguments().getSerializable("purchaseId"))
        assertEquals("BankAppsFragment", shown.tag)
        assertEquals(1, sheet.childFragmentManager.backStackEntryCount)
    }

    /** A result that is to wait for the back stack to clear shows at once when nothing is on it. */
    @Test
    fun aResultShowsAtOnceWhenTheBackStackIsEmpty() {
        val sheet = shownSheet()
        val navigator = PaymentNavigator(sheet.requireActivity()).apply { host = sheet }

        navigator.showResult(FailedResult(PurchaseId("p1"), null, null, IllegalStateException("declined")), waitOnBackStack = true)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet.childFragmentManager.findFragmentById(R.id.sdk_pay_pay_container) is ResultFragment)
    }
}
