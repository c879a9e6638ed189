/**
 * Stand-ins for the pay SDK's purchase models that PurchaseCallbackHandler builds and the tree lacks
 * (the SDK is not served by any registry): its day count, its standard and unknown tariffs, and the
 * purchase items under the argument names it passes, handed on to the tree's classes.
 */
package app.payment

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/** A period of days: the tree's [DayCount2], which prints as Day(count=N). */
typealias DayCount = DayCount2

/** The regular tariff of a subscription. */
data class StandardTariff(val price: Price, val interval: CountItem) : Tariff

/** A tariff of an unknown type or period unit, kept in the list but not offered. */
object NoTariff : Tariff

/** A subscription's purchase info under the names the purchase mapping passes: price is the original price, amount the total. */
fun SubscriptionInfo(
    productIconUrl: Url,
    productName: Title,
    amountLabel: AmountLabel,
    purchaseStatus: SubscriptionPurchaseStatus,
    quantity: Quantity,
    price: Price,
    amount: Price,
    tariffs: List<Tariff>,
) = SubscriptionInfo(productIconUrl, productName, amountLabel, purchaseStatus, quantity, price, amount, ArrayList(tariffs))

/** A one-time product's purchase info ([ProductInfo2]) under the names the purchase mapping passes. */
fun NonSubscriptionInfo(
    productIconUrl: Url,
    productName: Title,
    amountLabel: AmountLabel,
    purchaseStatus: ProductPurchaseStatus,
    quantity: Quantity,
    price: Price,
    amount: Price,
) = ProductInfo2(productIconUrl, productName, amountLabel, purchaseStatus, quantity, price, amount)
