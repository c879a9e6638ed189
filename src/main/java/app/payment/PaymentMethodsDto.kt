/*
 * Pairs the available payment methods with the selected one, which may be null.
 */
package app.payment

import coupons.CouponList

data class PaymentMethodsDto(
    val availablePaymentMethods: CouponList,
    val selectedPaymentMethod: PaymentMethodDto?
)
