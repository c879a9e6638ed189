/** Stand-in for the pay SDK's payment method as its backend lists it (the SDK is not served by any registry): whether the user can pay with it. */
package ru.rustore.sdk.pay.internal.payment.method.domain

interface PaymentMethod {
    val isAvailable: Boolean
}
