/*
 * Turns the results of a purchase request into domain objects and shared state, with the step
 * picked by an integer branch fixed when the handler is built. Each instance is a function over
 * Any?. Branch 0 copies white-label metadata into the auth state's branding, and branch 1 maps a
 * ProductPurchaseDto to a ProductPurchase. Branch 2 stores a finished ProductPurchase in the
 * purchase holder, and any other branch rewrites a Throwable. Sub-mappers and the logger come from
 * the owner's paymentMapperSet, and purchaseAuthState and productPurchaseHolder are also reached
 * through the owner.
 */
package app.payment

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

internal class PurchaseCallbackHandler(
    private val owner: PurchaseDependencies,
    private val branch: Int
) : (Any?) -> Any? {

    /**
     * The argument is cast without a check to the type its branch expects, so a value of the wrong
     * type fails with ClassCastException before any handler runs.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> return handleMeta(value as ProductPurchaseDto)
            1 -> return handlePurchase(value as ProductPurchaseDto)
            2 -> return handleStored(value as ProductPurchase)
            else -> return handleError(value as Throwable)
        }
    }

    /**
     * Returns Unit, so branch 0 yields no mapped value and only changes the branding on the shared
     * auth state.
     */
    private fun handleMeta(dto: ProductPurchaseDto): Unit =
        with(owner) {
            purchaseAuthState.branding = PurchaseBranding(dto.metaDataDto.whiteLabel)
        }

    private fun handlePurchase(dto: ProductPurchaseDto): ProductPurchase =
        with(owner) {
            val productInfo = dto.productInfo
            // Only these three exact upper-case strings are accepted; any other value, such as
            // "consumable", throws IllegalStateException through error() and ends the whole
            // mapping.
            val productType = when (dto.productType) {
                "SUBSCRIPTION" -> ProductType.SUBSCRIPTION
                "CONSUMABLE" -> ProductType.CONSUMABLE_PRODUCT
                "NON_CONSUMABLE" -> ProductType.NON_CONSUMABLE_PRODUCT
                else -> error("invalid product type, value:${dto.productType}")
            }

            val purchaseId = PurchaseId(dto.purchaseId)
            val invoiceId = InvoiceId(dto.invoiceId)
            val productId = ProductId(productInfo.id)
            // Unlike the other ids, a missing order id stays null instead of being wrapped.
            val orderId = dto.orderId?.let(::OrderId)
            val purchaseType = paymentMapperSet.purchaseTypeMapper.map(dto.purchaseType)

            val productInfoDomain: PurchaseItem = if (productType == ProductType.SUBSCRIPTION) {
                val s = paymentMapperSet.subscriptionInfoMapper
                // A tariff with an unknown unit or an unknown type becomes NoTariff instead of
                // failing, so one bad entry does not reject the list on its own.
                val tariffs = productInfo.subscriptionTariffs?.map { t ->
                    val unit: CountItem? = when (t.unit) {
                        "DAY" -> DayCount(t.count)
                        "MONTH" -> MonthCount(t.count)
                        "YEAR" -> YearCount(t.count)
                        else -> null
                    }
                    if (unit == null) {
                        NoTariff
                    } else {
                        when (t.type) {
                            "PROMO" -> Promo(price = Price(t.price), unit)
                            "START" -> StartPriceInterval(price = Price(t.price), unit)
                            "STANDARD" -> StandardTariff(price = Price(t.price), unit)
                            else -> NoTariff
                        }
                    }
                }
                // Rejects the subscription when the list is null, empty (all on an empty list is
                // true) or made only of NoTariff. For example, [NoTariff, StandardTariff] passes
                // and keeps its NoTariff entry. The exception is reported to the logger before it
                // is thrown.
                if (tariffs == null || tariffs.all { it is NoTariff }) {
                    val ex = IllegalArgumentException("Subscription tariffs is null or empty or unknown")
                    s.logger.report(ex)
                    throw ex
                }
                // Both price and amount take dto.amount, and the status goes through the
                // subscription status mapper.
                SubscriptionInfo(
                    productIconUrl = Url(productInfo.imageUrl),
                    productName = Title(productInfo.title),
                    amountLabel = AmountLabel(dto.amountLabel),
                    purchaseStatus = s.subscriptionPurchaseStatusMapper.map(dto.purchaseStatus),
                    quantity = Quantity(dto.quantity),
                    price = Price(dto.amount),
                    amount = Price(dto.amount),
                    tariffs = tariffs
                )
            } else {
                // The status here uses the ProductPurchaseStatusMapper object, not a mapper from
                // the set.
                NonSubscriptionInfo(
                    productIconUrl = Url(productInfo.imageUrl),
                    productName = Title(productInfo.title),
                    amountLabel = AmountLabel(dto.amountLabel),
                    purchaseStatus = ProductPurchaseStatusMapper.map(dto.purchaseStatus),
                    quantity = Quantity(dto.quantity),
                    price = Price(dto.amount),
                    amount = Price(dto.amount)
                )
            }

            val meta = dto.metaDataDto
            // paymentFlow becomes PSP only for the exact lowercase "psp"; any other value gives
            // SRP.
            ProductPurchase(
                orderId = orderId,
                productId = productId,
                purchaseId = purchaseId,
                invoiceId = invoiceId,
                purchaseType = purchaseType,
                productType = productType,
                purchaseInfo = productInfoDomain,
                sandbox = meta.sandbox,
                paymentFlow = when (meta.paymentFlow) {
                    "psp" -> PaymentFlow.PSP
                    else -> PaymentFlow.SRP
                }
            )
        }

    /**
     * Overwrites any purchase already held, so the last stored result wins.
     */
    private fun handleStored(purchase: ProductPurchase): Unit =
        with(owner) {
            productPurchaseHolder.purchase = purchase
        }

    /**
     * Returns the replacement error instead of throwing it, so throwing is left to the caller; an
     * error matching neither code passes through unchanged.
     */
    private fun handleError(error: Throwable): Throwable =
        when {
            // For code 4030005 the URL is the text after the "Sign in url: " marker, kept only if
            // it starts with the expected prefix. A message without the marker stays whole, fails
            // that check and gives an empty Url.
            error is RuStorePaymentException.RuStorePaymentNetworkException &&
                    error.code == "4030005" ->
                UnauthorizedSubscriptionException(
                    Url(
                        error.message.substringAfter("Sign in url: ")
                            .takeIf { it.startsWith("https://rustore.ru") }
                            .orEmpty()
                    )
                )

            // For code 4030009 the whole message becomes the Url, with no parsing.
            error is RuStorePaymentException.RuStorePaymentNetworkException &&
                    error.code == "4030009" ->
                UnauthorizedException(Url(error.message))

            else -> error
        }
}
