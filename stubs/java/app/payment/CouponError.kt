/** Stand-in for the pay SDK's coupon-error family (the SDK is not served by any registry): the marker its stateless coupon errors implement, which the first commit named PaymentError, the name of the tree's payment-response error. */
package app.payment

/** An error of selecting or unselecting a coupon on the sheet; each kind shows its own snackbar. */
interface CouponError
