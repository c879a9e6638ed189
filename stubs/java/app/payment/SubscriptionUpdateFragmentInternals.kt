/**
 * What SubscriptionUpdateFragment (the subscription-update sheet) reads and calls on the tree's
 * [JalleRixViewModel], and the pay SDK's sheet content it renders (the SDK is not served by any
 * registry). The buttons' options are the tree's payment methods, which [JalleRixViewModel.proceedPayment]
 * routes. The view model keeps [PurchaseContent] and offers no stream of the sheet content the fragment
 * renders; it needs a pay client, which is never created here, so its constructor ends with
 * RuStorePayClientNotCreated before any of these run.
 */
package app.payment

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import ru.rustore.sdk.pay.model.Url
import java.text.NumberFormat
import java.util.Locale
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod as AvailableMethod

/** A saved card tapped: the view model's [JalleRixViewModel.selectPaymentMethod]. */
internal fun JalleRixViewModel.setActivePaymentMethod(method: PaymentMethod) = selectPaymentMethod(method)

/** A pay button: [option] becomes the active method and the payment proceeds with it. */
internal fun JalleRixViewModel.purchase(option: PaymentMethod) {
    selectPaymentMethod(option)
    proceedPayment()
}

/** The sheet's content; the view model keeps its own ([PurchaseContent]) and offers no stream of this one. */
internal val JalleRixViewModel.state: Flow<SubscriptionUpdateState>
    get() = throw UnsupportedOperationException("JalleRixViewModel has no sheet content stream; it runs only with a pay client")

/** The options the sheet's buttons pay with, as the tree's payment methods. */
object PaymentMethodOptions {
    object BasicPaymentMethod {
        /** A card payment the sheet creates itself. */
        fun PaymentCard(): PaymentMethod = BasicMethod()
        fun SBP(): PaymentMethod = SbpPaymentMethod
        /** The SberPay method of this sheet (the one PaymentSheetStateHandler shows the SberPay button for). */
        fun SberPay(): PaymentMethod = JalleRixStateError.INSTANCE
        fun ERIP(): PaymentMethod = EripMethod
    }

    /** The SDK's own card form, for a card not saved yet. */
    fun NewPaymentCard(): PaymentMethod = app.payment.BasicPaymentMethod
}

/** What the sheet shows: the product and the tax info its card rows carry. */
data class SubscriptionUpdateState(val productInfo: SubscriptionProductInfo, val taxInfo: Any?)

data class SubscriptionProductInfo(
    val theme: SheetTheme,
    val app: SubscriptionAppInfo,
    val paymentMethods: AvailablePaymentMethods,
)

/** The host app's labels for the pay buttons (null keeps the sheet's own) and its image loader. */
class SheetTheme(val purchaseUiLabels: PurchaseUiLabels, val imageLoader: SheetImageLoader)

class PurchaseUiLabels(val purchaseButton: String?, val sbpButton: String?, val sberPayButton: String?, val eripButton: String?)

class SubscriptionAppInfo(val description: ProductDescription, val totalPrice: SheetPrice, val originalPrice: SheetPrice, val icon: Url)

class ProductDescription(val description: String, val longDescription: String?)

/** A price in kopecks, and the label the store shows for it. */
class SheetPrice(val amount: Long, val label: String)

/** The methods the backend offers: null where it offers none. */
class AvailablePaymentMethods(
    val sbp: AvailableMethod?,
    val sberPay: AvailableMethod?,
    val erip: AvailableMethod?,
    val cards: List<AvailableMethod>,
)

/** Loads the sheet's images; the pay client hands it in with the theme. */
interface SheetImageLoader {
    fun loadBackgroundDrawable(context: Context, urlProvider: ImageUrlProvider): Drawable?
    fun loadImage(lifecycleOwner: LifecycleOwner, view: View?, urlProvider: ImageUrlProvider)
    fun loadCornerImage(lifecycleOwner: LifecycleOwner, imageView: ImageView?, urlProvider: ImageUrlProvider, radius: Int)
}

/** The images the sheet loads. */
sealed class ImageUrlProvider {
    class SberPayButton(val resource: ResourceIdentifier) : ImageUrlProvider()
    class SberPayLogo : ImageUrlProvider()
    class PaymentCard(val url: Url) : ImageUrlProvider()

    enum class ResourceIdentifier { BUTTON_BACKGROUND, BUTTON_ICON }
}

class FormattedPrice(val price: PriceText)

class PriceText(val text: String)

/** The price in rubles, as "1 234,5 ₽". */
fun CurrencyFormatter.Companion.formatPriceRub(price: SheetPrice): FormattedPrice {
    val rubles = NumberFormat.getNumberInstance(Locale("ru")).apply { maximumFractionDigits = 2 }.format(price.amount / 100.0)
    return FormattedPrice(PriceText("$rubles ₽"))
}

/** The card rows; the rows' views are the SDK list adapter's, which does not show the tax info. */
@Suppress("UNUSED_PARAMETER")
fun ItemAdapter.submitPaymentMethods(cards: List<AvailableMethod>, taxInfo: Any?) = submitList(cards)

/** Main-thread delivery: [subscribe] already collects on the main thread. */
@Suppress("UNUSED_PARAMETER")
fun <T> Flow<T>.observeOn(scheduler: core.Scheduler): Flow<T> = this

fun Schedulers.main(): core.Scheduler = reactive.Schedulers.main()

/**
 * Horizontal spacing around a list's items: before the first, between items, after the last (the
 * vertical one is the class [SpacerItemDecoration]); a list of another [orientation] gets none.
 */
fun SpacerItemDecoration(
    spacerSizeHorizontalStart: Int,
    spacerSizeHorizontal: Int,
    spacerSizeHorizontalEnd: Int,
    orientation: Int = RecyclerView.HORIZONTAL,
): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || orientation != RecyclerView.HORIZONTAL) return
        outRect.left = if (position == 0) spacerSizeHorizontalStart else spacerSizeHorizontal
        outRect.right = if (position == state.itemCount - 1) spacerSizeHorizontalEnd else 0
    }
}

// PaymentSheetStateHandler renders the view model's states under the names below.

/** The sheet while its purchase loads: the view model's [JalleRixState.Loading]. */
typealias PurchaseLoading = LoadingJalleRixState

internal val PurchaseContent.paymentMethods: List<PaymentMethodItem> get() = methods

val PaymentMethodItem.paymentMethodId: PaymentMethod get() = paymentMethod

/** The list's rows as a list differ takes them: the adapter itself. */
val ItemAdapter.differ: ItemAdapter get() = this

fun ItemAdapter.submitList(list: List<*>, commitCallback: Runnable?) {
    submitList(list)
    commitCallback?.run()
}

/** Loads the image at [url] with rounded corners, showing [placeholder] until it arrives. */
fun ImageView.bind(url: String?, placeholder: Int, radius: Float) = loadRoundedImage(url, placeholder, radius)
