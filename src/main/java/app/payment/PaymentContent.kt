/*
 * Bundles the payment methods, the active method, an amount label, an optional subscription tariff
 * and a white-label flag into one PaymentContentItem, with a hand-written hash and text form.
 */
package app.payment

import ru.rustore.sdk.pay.model.AmountLabel

data class PaymentContent(
    val paymentMethods: List<PaymentMethod>,
    val activeMethod: PaymentMethod,
    val amountLabel: AmountLabel,
    val subscriptionTariff: SubscriptionTariff?,
    val whiteLabelEnabled: Boolean
) : PaymentContentItem {

    override fun hashCode(): Int {
        var result = paymentMethods.hashCode()
        result = result * 31 + activeMethod.hashCode()
        result = result * 31 + amountLabel.hashCode()
        // A null tariff adds 0, so a missing tariff still gives a defined hash.
        result = result * 31 + (subscriptionTariff?.hashCode() ?: 0)
        // updateSubscription is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + whiteLabelEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(paymentMethods=" + this.paymentMethods + ", activeMethod=" + this.activeMethod + ", amountLabel=" + this.amountLabel + ", subscriptionTariff=" + this.subscriptionTariff + ", updateSubscription=false, whiteLabelEnabled=" + this.whiteLabelEnabled + ')'
    }
}
