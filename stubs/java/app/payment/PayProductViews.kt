/**
 * Stand-ins for the pay SDK's product card helpers (the SDK is not served by any registry): the
 * purchase info of a one-time product, which [PurchaseItem] holds beside [SubscriptionInfo], and the
 * image loading of the product card, handed on to Coil.
 */
package app.payment

import android.widget.ImageView
import coil3.load
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/** A one-time product's purchase info: the fields of [SubscriptionInfo] without its tariffs. */
data class ProductInfo2(
    override val icon: Url,
    override val title: Title,
    override val amountLabel: AmountLabel,
    val status: ProductPurchaseStatus,
    override val quantity: Quantity,
    val originalPrice: Price,
    override val totalPrice: Price,
) : PurchaseItem {
    /** As for a subscription, the price a product shows is the discounted total. */
    override val price: Price get() = totalPrice
}

/** Loads the product's picture with rounded corners; [placeholder] shows until it arrives and if it fails. */
fun ImageView.loadImage(url: String, placeholder: Int, cornerRadius: Float) {
    load(url) {
        placeholder(placeholder)
        error(placeholder)
        transformations(RoundedCornersTransformation(cornerRadius))
    }
}

/** Loads the user's avatar cropped to a circle; [placeholder] shows until it arrives and if it fails. */
fun ImageView.loadAvatar(url: String, placeholder: Int) {
    load(url) {
        placeholder(placeholder)
        error(placeholder)
        transformations(CircleCropTransformation())
    }
}
