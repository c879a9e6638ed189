package app.payment

/**
 * Bundles the payment method and discount mappers with the non-fatal exception logger.
 */
class PaymentSheetDependencies(
    val paymentMethodMapper: PaymentMethodMapper,
    val discountResponseMapper: CouponBonusMapper,
    val nonFatalExceptionLogger: CrashReportHolder
)
