package app.payment

/**
 * The payment type stored for a purchase paid through the mobile-phone (SBP) page; stateless, so
 * one instance serves every purchase.
 */
internal data object PhonePaymentDelegate : PaymentMethod2

/**
 * The payment type stored for a purchase paid on the new-card page; stateless, so one instance
 * serves every purchase.
 */
internal data object CardPaymentDelegate : PaymentMethod2
