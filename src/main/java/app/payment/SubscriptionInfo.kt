package app.payment

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/**
 * Информация по подписке
 * icon                 - иконка покупки
 * title                - название покупки
 * amountLabel          - строка о количестве единиц продукта
 * status               - статус подписки [ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus]
 * quantity             - количество продукта с учетом количества в упаковке и количества упаковок
 * originalPrice        - цена без учета скидок
 * totalPrice           - цена со скидкой с учетом количества единиц продукта
 * subscriptionTariffs  - доступные платежи по подписке
 */
data class SubscriptionInfo(
    override val icon: Url,
    override val title: Title,
    override val amountLabel: AmountLabel,
    val status: SubscriptionPurchaseStatus,
    override val quantity: Quantity,
    val originalPrice: Price,
    override val totalPrice: Price,
    val subscriptionTariffs: ArrayList<Tariff>
) : PurchaseItem {
    /**
     * The shared price of a subscription item is the discounted total, so price differs from
     * originalPrice whenever a discount applies. Callers reading PurchaseItem.price get
     * totalPrice, not the undiscounted value.
     */
    override val price: Price get() = totalPrice
}
