/*
 * Runs the payment screens by replacing the fragment in `sdk_pay_pay_container` of the host's
 * child fragment manager. Until `host` is set, every navigation call returns and does nothing.
 * Each `open*` method builds a fragment, stores its argument under a fixed bundle key and hands it
 * to the private `commit`, which tags it and puts it on the back stack. `showPurchase` and
 * `showResult` may first empty the back stack. In that case they show their target only after a
 * back-stack listener fires.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import java.lang.ref.WeakReference

import app.network.JalleRixAction

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Url

import yab.messenger.app.R

class PaymentNavigator(
    val context: Context
) {

    /**
     * Its `childFragmentManager` receives every transaction; while it is null, navigation is
     * dropped.
     */
    var host: DialogFragmentHost? = null

    /**
     * This is read on every call, so a changed `host` takes effect on the next navigation.
     */
    val fragmentManager: FragmentManager?
        get() = host?.childFragmentManager

    fun openPurchaseDetails(purchaseId: PurchaseId) {
        commit(
            fragment = BankAppsFragment().apply {
                arguments = bundleOf(
                    "purchaseId" to purchaseId
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    /**
     * With an empty back stack, the external result is committed at once. With, say, two entries,
     * both are popped first, and the listener then commits it.
     */
    fun showPurchase(identifier: PurchaseId) {
        val manager = fragmentManager ?: return

        if (manager.backStackEntryCount == 0) {
            commitExternalPaymentResult(identifier)
        } else {
            executePendingAction(manager, identifier, goToPaymentResult = false)
        }
    }

    /**
     * The listener calls back in with `waitOnBackStack = false`, which always reaches the direct
     * commit below and cannot loop.
     */
    fun showResult(result: PurchaseResult, waitOnBackStack: Boolean) {
        val manager = fragmentManager ?: return

        if (waitOnBackStack && manager.backStackEntryCount > 0) {
            executePendingAction(manager, result, goToPaymentResult = true)
        } else {
            val resultFragment = ResultFragment().apply {
                arguments = bundleOf(
                    "purchaseResult" to result
                )
            }
            commit(
                fragment = resultFragment,
                configureTransaction = { transaction ->
                    transaction.setFadeTransition()
                }
            )
        }
    }

    /**
     * `runCatching` swallows failures from parsing or from `startActivity`, such as no activity
     * handling the URI. `FLAG_ACTIVITY_NEW_TASK` lets this start from a context that is not an
     * Activity.
     */
    fun openUrl(url: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Only the raw string of the `Url` goes into the bundle, unlike `openAuth`, which stores the
     * `Url` itself.
     */
    fun openPaymentUrl(url: Url) {
        commit(
            fragment = DialogHostM().apply {
                arguments = bundleOf(
                    "paymentUrl" to url.value
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    /**
     * The plain string is wrapped in `BindingId` before it is stored.
     */
    fun openBinding(bindingId: String, purchaseId: PurchaseId) {
        commit(
            fragment = SbpPurchaseFragment().apply {
                arguments = bundleOf(
                    "bindingId" to BindingId(bindingId),
                    "purchaseId" to purchaseId
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    fun openPaymentPage(value: Url) {
        commit(
            fragment = PurchaseWithNewCardFragment().apply {
                arguments = bundleOf(
                    "paymentUrl" to value.value
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    /**
     * Unlike the other screens, this one is committed without the fade.
     */
    private fun commitExternalPaymentResult(purchaseId: PurchaseId) {
        commit(
            fragment = ExternalPaymentResultFragment().apply {
                arguments = bundleOf(
                    "purchaseId" to purchaseId
                )
            }
        )
    }

    fun openPurchaseResult(purchaseId: PurchaseId) {
        commit(
            fragment = EripPurchaseFragment().apply {
                arguments = bundleOf(
                    "purchaseId" to purchaseId
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    fun openAuth(authUrl: Url) {
        commit(
            fragment = WebAuthFragment().apply {
                arguments = bundleOf(
                    "authUrl" to authUrl
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    /**
     * The binding id string is stored under "bindingIdKey", not "bindingId".
     */
    fun openBindingScreen(value: String) {
        commit(
            fragment = ConfirmFragment().apply {
                arguments = bundleOf(
                    "bindingIdKey" to value
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    fun openPurchaseStatus(purchaseId: PurchaseId) {
        commit(
            fragment = PurchaseStatusFragment().apply {
                arguments = bundleOf(
                    "purchaseId" to purchaseId
                )
            },
            configureTransaction = { transaction ->
                transaction.setFadeTransition()
            }
        )
    }

    /**
     * Returns silently when there is no fragment manager.
     */
    private fun commit(
        fragment: Fragment,
        configureTransaction: (FragmentTransaction) -> Unit = {}
    ) {
        val manager = fragmentManager ?: return

        val transaction = manager.beginTransaction()
        // This runs before `replace` because custom animations apply only to operations added
        // after them.
        configureTransaction.invoke(transaction)

        // The simple class name is both the fragment tag and the back-stack entry name, so two
        // instances of one class share a tag.
        val fragmentTag = fragment::class.java.simpleName

        transaction.replace(R.id.sdk_pay_pay_container, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        // This still commits after the host's state is saved, but the change can be lost if that
        // state is restored.
        transaction.commitAllowingStateLoss()
    }

    // Clears the whole back stack and navigates once the stack has changed.
    private fun executePendingAction(
        manager: FragmentManager,
        value: Any,
        goToPaymentResult: Boolean
    ) {
        // A weak reference keeps the listener on the manager from holding the navigator alive; if
        // the navigator is collected, the deferred screen is skipped.
        val weakThis = WeakReference(this)

        // The listener is registered before the pop so that it sees the change the pop causes.
        manager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Removing itself at the first callback makes the listener run only once.
                manager.removeOnBackStackChangedListener(this)
                weakThis.get()?.let { navigator ->
                    if (goToPaymentResult) {
                        navigator.showResult(value as PurchaseResult, waitOnBackStack = false)
                    } else {
                        // `value` must be a `PurchaseId` here and a `PurchaseResult` in the other
                        // branch, or the cast throws.
                        navigator.commitExternalPaymentResult(value as PurchaseId)
                    }
                }
            }
        })
        // A null name with `POP_BACK_STACK_INCLUSIVE` pops every entry; the pop is asynchronous,
        // which is why navigation waits for the listener.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Puts [fragment] on the back stack under its simple class name; [buildTransaction] (a
     * navigation kind of app.network.JalleRixAction) adds it to the container with the fade.
     */
    fun commit(fragment: Fragment, buildTransaction: JalleRixAction) {
        // Like the private `commit`, this does nothing while `host` or its manager is absent.
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        buildTransaction.invoke(transaction)
        // Only the entry name is set here; any `replace` or `add` must come from
        // `buildTransaction`.
        transaction.addToBackStack(fragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /** The same fade for a transaction the SDK's navigation kinds build (app.network.JalleRixAction). */
    fun applyFadeAnimations(transaction: FragmentTransaction) = transaction.setFadeTransition()

    /**
     * This is the shared fade for the public screens and for `applyFadeAnimations`; it must be
     * applied before the transaction's operations.
     */
    private fun FragmentTransaction.setFadeTransition() {
        // Fade in on enter and pop-enter; fade out on exit and pop-exit.
        setCustomAnimations(
            R.anim.sdk_pay_anim_fade_in,
            R.anim.sdk_pay_anim_fade_out,
            R.anim.sdk_pay_anim_fade_in,
            R.anim.sdk_pay_anim_fade_out
        )
    }
}
