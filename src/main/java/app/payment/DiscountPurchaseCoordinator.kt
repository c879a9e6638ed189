/*
 * Applies a bonus or coupon choice to a purchase. purchaseWithBonuses turns the coupon state into
 * a list of ids, builds DiscountSelectionParams and subscribes a source driven by the update use
 * case. The companion's markSelected raises the flags of three bonus states, and dispatchUpdate
 * shows a new bonus state at once and schedules delayed callbacks. Both methods pass their
 * subscriber to setJob, so the caller holds the running work.
 */
package app.payment

import app.network.JalleRixAction
import app.network.SwitchTask
import reactive.CreateSource
import reactive.LiftSource
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import schedulers.CouponFlows
import subscription.CallbackSubscriber
import subscription.Cancellable
import timing.DelayOperators
import util.ListUtils

class DiscountPurchaseCoordinator(
    val updateDiscountSelectionUseCase: UpdateDiscountSelectionUseCase,
    val discountSelectionParamsFactory: PurchaseFactory,
    val bonusesStateMapper: SelectionMapper,
    val analytics: Analytics,
) {
    companion object {
        /**
         * NoBonuses, MinPrice and MaxDiscount are rebuilt with the same accumulateAmount and both
         * boolean arguments set to true. Every other state, including a type not listed here,
         * comes back as the same instance.
         */
        fun markSelected(state: BonusesState): BonusesState = when (state) {
            is NoBonuses -> NoBonuses(state.accumulateAmount, true, true)
            is MinPrice -> MinPrice(state.accumulateAmount, true, true)
            is MaxDiscount -> MaxDiscount(state.accumulateAmount, true, true)
            is BonusesHidden,
            is Subscription,
            is BonusesUnavailable,
            is BonusesWithdrawnOff,
            is WithdrawEnabled,
            is BonusesLoading -> state
            else -> state
        }

        fun dispatchUpdate(
            currentState: JalleRixUiState,
            newBonusState: BonusesState,
            updateState: (JalleRixUiState) -> Unit,
            setJob: (Disposable) -> Unit,
        ) {
            // This when has no else, so these four types are every JalleRixUiState. A
            // PurchaseFailedContent keeps its own state and never takes the new bonus state.
            val optimisticState = when (currentState) {
                is InvoiceUiState -> currentState.copy(bonusesState = newBonusState)
                is ProductPurchaseContent -> currentState.copy(bonusesState = newBonusState)
                is ApplicationPurchaseContent -> currentState.copy(bonusesState = newBonusState)
                is PurchaseFailedContent -> currentState
            }
            updateState(optimisticState)
            // The new state is shown at once; the callbacks get the previous state after a 1000 ms delay.
            val source = ListUtils.flatMap(
                DelayOperators.delayEmitting(CreateSource(ServiceFactory3.FACTORY_17), 1000L),
                CouponFlows.scheduler()
            )
            // Both callbacks capture currentState, not optimisticState, and differ only in their
            // last argument, 0 or 1. FACTORY_17 yields only Unit, so the source carries no data of
            // its own.
            val subscriber = CallbackSubscriber(
                UpdateStateCallback(updateState, currentState, 0),
                UpdateStateCallback(updateState, currentState, 1)
            )
            source.subscribe(subscriber)
            setJob(subscriber)
        }
    }

    fun purchaseWithBonuses(
        purchaseId: PurchaseId,
        invoiceId: InvoiceId,
        paymentToken: Int,
        bonusesSelectionState: WithdrawState,
        couponsState: CouponListState,
        currentState: JalleRixUiState,
        skipInvoice: Boolean,
        updateSheetState: (JalleRixUiState) -> Unit,
        setJobCancellable: (Any?) -> Unit,
        setJob: (Disposable) -> Unit,
    ) {
        // A hidden or still loading coupon list gives null, which is kept apart from the empty
        // list for no coupon chosen. A selected coupon gives a one-element list holding its id.
        val couponIds = when (couponsState) {
            is CouponsSelected -> ListUtils.singletonList(couponsState.selectedCoupon.id)
            is CouponsNotSelected -> emptyList()
            is CouponListHidden,
            is CouponsProgress -> null
        }

        val discountSelectionParams = DiscountSelectionParams(
            purchaseId = purchaseId,
            couponIds = couponIds,
            bonusesSelectionState = bonusesSelectionState,
        )
        // SwitchTask 7 and JalleRixAction 22 both receive the same use case and params. As in
        // dispatchUpdate, the chain is combined with CouponFlows.scheduler() through
        // ListUtils.flatMap.
        val source = ListUtils.flatMap(
            LiftSource(
                CreateSource(
                    SwitchTask(
                        7,
                        updateDiscountSelectionUseCase,
                        discountSelectionParams
                    )
                ),
                JalleRixAction(
                    22,
                    updateDiscountSelectionUseCase,
                    discountSelectionParams
                ),
                0
            ),
            CouponFlows.scheduler()
        )
        // The first callback carries the sheet updater, the state from before the request, this
        // coordinator, skipInvoice, the payment token, both ids and setJobCancellable. The other
        // slot is LazyValue.NO_OP.
        val subscriber = CallbackSubscriber(
            JalleRixDiscountErrorHandler(
                updateSheetState,
                currentState,
                this,
                skipInvoice,
                paymentToken,
                invoiceId,
                purchaseId,
                setJobCancellable
            ),
            LazyValue.NO_OP
        )
        source.subscribe(subscriber)
        setJob(subscriber)
    }
}
