/*
 * Clears a selected coupon from a purchase screen state and requests recalculated discounts.
 * handleState branches on three state types with the same flow. If the selection is locked, it
 * stops with CouponUnselectLockedError. Otherwise it publishes a CouponsProgress state and builds
 * params with no coupon ids but the current bonus choice. It then subscribes to the use case on
 * the io scheduler and passes the subscription to the caller. Completion reports the unselected
 * coupon to analytics, and errors go to a handler object given the same callbacks and state. The
 * companion adds helpers for CouponListState.
 */
package app.payment

import observers.ActionSubscriber
import schedulers.AppSchedulers

class DiscountSelectionHandler(
    private val updateDiscountSelectionUseCase: UpdateDiscountSelectionUseCase,
    private val discountSelectionParamsFactory: PurchaseFactory,
    val analytics: Analytics,
) {

    companion object {

        /**
         * Returns the locked flag of CouponsSelected and CouponsNotSelected states; hidden and
         * in-progress lists always give false.
         */
        fun CouponListState.isSelected() = when (this) {
            is CouponsSelected -> locked
            is CouponsNotSelected -> locked
            is CouponListHidden -> false
            is CouponsProgress -> false
        }

        /**
         * Flips only list visibility on the two states that carry it, keeping their other fields;
         * progress and hidden states come back unchanged.
         */
        fun CouponListState.toggle(): CouponListState {
            return when (this) {
                is CouponsSelected -> copy(isListVisible = !isListVisible)
                is CouponsNotSelected -> copy(isListVisible = !isListVisible)
                is CouponsProgress -> this
                is CouponListHidden -> this
            }
        }
    }

    /**
     * Acts only when the coupon state is CouponsSelected; for any other coupon state or state type
     * it returns without calling a callback. onSubscribe receives the running subscription, so the
     * caller owns its lifetime.
     */
    fun handleState(
        state: PurchaseContentState,
        onStateChange: (Any?) -> Unit,
        onLocked: (Any?) -> Unit,
        onSubscribe: (subscription: ActionSubscriber) -> Unit
    ) {
        if (state is ApplicationPurchaseContent) {
            // Проверяем что каких-то веремнных coupons/bonuses состояний нет
            val purchaseProduct = state.purchase
            val couponState = state.couponState

            if (couponState is CouponsSelected) {
                // Either a locked coupon selection or a locked purchase state blocks unselecting,
                // and no request is sent.
                if (couponState.locked || state.locked) {
                    onLocked(CouponUnselectLockedError)
                } else {

                    // The progress state is pushed before the request starts and keeps
                    // isListVisible, so an open coupon list stays open while waiting.
                    onStateChange(
                        state.copy(couponState = CouponsProgress(couponState.isListVisible))
                    )

                    // An empty coupon list removes the coupon, while withdrawState passes the
                    // current bonus choice through unchanged.
                    val discountSelectionParams = discountSelectionParamsFactory.create(
                        purchaseId = purchaseProduct.purchaseId,
                        couponIds = emptyList(),
                        bonusesType = state.withdrawState
                    )
                    // Application purchases report product type 3 on completion instead of a
                    // mapped value, and errors go to PaymentErrorHandler with this handler as its
                    // coupon selection handler.
                    val subscription = updateDiscountSelectionUseCase.createPurchaseDiscount(discountSelectionParams)
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(
                            onError = PaymentErrorHandler(
                                onStateChange = onStateChange,
                                state = state,
                                onLockedError = onLocked,
                                couponSelectionHandler = this,
                                invoiceId = purchaseProduct.invoiceId
                            ),
                            onComplete = {
                                analytics.reportCouponUnselected(
                                    couponId = couponState.coupon.id,
                                    productType = 3,
                                    invoiceId = purchaseProduct.invoiceId,
                                    couponNominal = couponState.coupon.nominal
                                )
                            }
                        )
                    // Handed over right after subscribing; this method keeps no reference to it.
                    onSubscribe(subscription)
                }
            }
        } else if (state is ProductPurchaseContent) {
            // Проверяем что каких-то веремнных coupons/bonuses состояний нет
            val purchaseProduct = state.purchase
            val couponState = state.couponState

            if (couponState is CouponsSelected) {
                // Mapped once and used twice: as the analytics product type on completion and as
                // the failure handler's requestCode.
                val couponsStatisticsData: Int = CouponTypeMapper.map(purchaseProduct.productType)

                if (couponState.locked || state.locked) {
                    onLocked(CouponUnselectLockedError)
                } else {

                    onStateChange(
                        state.copy(couponState = CouponsProgress(couponState.isListVisible))
                    )

                    val discountSelectionParams = discountSelectionParamsFactory.create(
                        purchaseId = purchaseProduct.purchaseId,
                        couponIds = emptyList(),
                        bonusesType = state.withdrawState
                    )
                    // PaymentFailureHandler receives this handler as its analytics argument, not
                    // the analytics field.
                    val subscription = updateDiscountSelectionUseCase.createPurchaseDiscount(discountSelectionParams)
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(
                            onError = PaymentFailureHandler(
                                stateCallback = onStateChange,
                                state = state,
                                eventCallback = onLocked,
                                analytics = this,
                                requestCode = couponsStatisticsData,
                                invoiceId = purchaseProduct.invoiceId
                            ),
                            onComplete = {
                                analytics.reportCouponUnselected(
                                    couponId = couponState.coupon.id,
                                    productType = couponsStatisticsData,
                                    invoiceId = purchaseProduct.invoiceId,
                                    couponNominal = couponState.coupon.nominal
                                )
                            }
                        )
                    onSubscribe(subscription)
                }
            }
        } else if (state is InvoiceUiState) {
            // Проверяем что каких-то веремнных coupons/bonuses состояний нет
            val productPurchase = state.productPurchase
            val couponState = state.couponState

            if (couponState is CouponsSelected) {
                val couponsStatisticsData: Int =
                    CouponTypeMapper.map(productPurchase.productType)

                // Unlike the other two branches, only the coupon's own lock is checked here.
                if (couponState.locked) {
                    onLocked(CouponUnselectLockedError)
                } else {

                    onStateChange(
                        state.copy(
                            couponState = CouponsProgress(couponState.isListVisible)
                        )
                    )

                    // Invoice states keep their bonus choice in bonusesState, passed where the
                    // other branches pass withdrawState.
                    val discountSelectionParams = discountSelectionParamsFactory.create(
                        purchaseId = productPurchase.purchaseId,
                        couponIds = emptyList(),
                        bonusesType = state.bonusesState
                    )
                    val subscription = updateDiscountSelectionUseCase.createPurchaseDiscount(discountSelectionParams)
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(
                            onError = PaymentFailureHandler(
                                stateCallback = onStateChange,
                                state = state,
                                eventCallback = onLocked,
                                analytics = this,
                                requestCode = couponsStatisticsData,
                                invoiceId = productPurchase.invoiceId
                            ),
                            onComplete = {
                                analytics.reportCouponUnselected(
                                    couponId = couponState.coupon.id,
                                    productType = couponsStatisticsData,
                                    invoiceId = productPurchase.invoiceId,
                                    couponNominal = couponState.coupon.nominal
                                )
                            }
                        )
                    // Same ownership handoff to the caller as in the other branches.
                    onSubscribe(subscription)
                }
            }
        }
    }
}
