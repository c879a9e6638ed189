/*
 * Runs a one-step RuStore product purchase and applies the outcome to UI state. buyProductAction
 * turns the SDK's listener-based purchase into a suspended PurchaseResult. On success, delegate
 * records the purchase, the returned wallet goes into paddingValues, and imageUri pulses while a
 * toast appears; a failure shows its message in a long toast. Each finished branch sets
 * paddingValues2 back to null. BuyProductAction wraps the same call as a scope-and-continuation
 * function so it can be started as a coroutine.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import dev.messenger.core.Wallet
import kotlinx.coroutines.suspendCancellableCoroutine
import purchase.PurchaseCanceled
import purchase.PurchaseFailure
import purchase.PurchaseResult
import purchase.PurchaseSuccess
import ru.rustore.sdk.pay.RuStorePayClient
import ru.rustore.sdk.pay.model.PreferredPurchaseType
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductPurchaseParams
import app.media.MainViewModel
import yab.messenger.app.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

suspend fun buyProductAction(
    repository: Context,
    productId: String,
    delegate: MainViewModel,
    imageUri: Animatable<Float, AnimationVector1D>,
    amount: Int,
    paddingValues: MutableState<Wallet?>,
    paddingValues2: MutableState<Boolean?>
) {
    val resolvedQueryId = repository.getString(R.string.CONSOLE_APPLICATION_ID)
    // A blank application id skips the SDK entirely and yields a failure with a fixed message, so
    // the toast still shows and paddingValues2 is still cleared.
    val result = if (resolvedQueryId.isBlank()) {
        PurchaseFailure("Покупки появятся после публикации в RuStore")
    } else {
        suspendCancellableCoroutine<PurchaseResult> { continuation ->
            val resumed = ProductId(productId)
            val paint = ProductPurchaseParams(resumed, null, null, null, null, null)
            // runCatching covers exceptions thrown synchronously while building or starting the
            // purchase; errors reported later arrive through the failure listener instead.
            runCatching {
                val node = RuStorePayClient.instance.getPurchaseInteractor().purchase(paint, PreferredPurchaseType.ONE_STEP)
                node.addOnSuccessListener { result ->
                    continuation.resume(PurchaseSuccess(result.purchaseId.value, result.invoiceId.value))
                }
                node.addOnFailureListener { exception ->
                    continuation.resume(PurchaseFailure(exception.message ?: "Оплата недоступна"))
                }
                node
            }.onFailure { th ->
                if (continuation.isActive) {
                    continuation.resume(PurchaseFailure(th.message ?: "Оплата недоступна"))
                }
            }
        }
    }
    when (result) {
        is PurchaseSuccess -> {
            val type = delegate.purchaseItem(productId, result.purchaseId, result.invoiceId)
            // A null wallet from purchaseItem ends the flow after clearing paddingValues2, with no
            // balance update, pulse or toast.
            if (type == null) {
                paddingValues2.value = null
                return
            }
            paddingValues.value = type
            // Snapping to 0.6 and then springing to 1 makes a brief grow-back pulse; animateTo
            // suspends until the spring settles, so the toast comes after it.
            imageUri.snapTo(0.6f)
            imageUri.animateTo(1f, spring(dampingRatio = 0.86f, stiffness = 520f))
            Toast.makeText(repository, "+" + formatCount(amount), Toast.LENGTH_SHORT).show()
            paddingValues2.value = null
        }
        is PurchaseFailure -> {
            Toast.makeText(repository, result.message, Toast.LENGTH_LONG).show()
            paddingValues2.value = null
        }
        PurchaseCanceled -> paddingValues2.value = null
    }
}

/**
 * The wallet row's purchase coroutine as InitialValueSetter launches it (a decompiled suspend lambda,
 * hence a Function2 of scope and continuation): [buyProductAction] with the row's product, the
 * balance's pulse, the apples it adds, the wallet and the row's pending product. [completion] is the
 * decompiled lambda's own continuation slot, null at every launch.
 */
class BuyProductAction(
    private val context: Context,
    private val productId: String,
    private val viewModel: MainViewModel,
    private val pulse: Animatable<Float, AnimationVector1D>,
    private val amount: Int,
    private val wallet: MutableState<Wallet?>,
    private val pending: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        // pending is cast to MutableState<Boolean?> because buyProductAction only assigns null to
        // it. startCoroutineUninterceptedOrReturn runs the body on the caller's thread until its
        // first suspension and returns either COROUTINE_SUSPENDED or the finished result.
        val body: suspend () -> Unit = {
            buyProductAction(context, productId, viewModel, pulse, amount, wallet, pending as MutableState<Boolean?>)
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
