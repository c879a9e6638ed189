/** The pay SDK's scheduler holder (not served by any registry) under the package app.payment.DiscountPurchaseCoordinator imports it from: [flows.CouponFlows]. */
package schedulers

typealias CouponFlows = flows.CouponFlows
