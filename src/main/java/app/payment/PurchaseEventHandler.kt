/*
 * Dispatches callbacks for the purchase-creation view model by kind. All of them act on its shared
 * state holder, error event stream or disposable collection. Kinds 0, 1, 5 and 8 replace the
 * state, 2, 6 and 9 emit an error route, and 3, 4, 7 and 10 register a subscription. Kind 11
 * routes a failure according to the current state, 12 applies a discount to the state and to the
 * cached invoice or purchase, and 13 rebuilds the payment method list from fresh extras. Every
 * other kind selects a payment method. Each branch casts its argument, so a value of the wrong
 * type throws ClassCastException.
 */
package app.payment

import reactive.Disposable
import ru.rustore.sdk.pay.model.Price

// This file names the purchase-creation view model and its sheet states by another build's names.
private typealias UserDictionary = PurchaseCreationViewModel
private typealias OptionMarker1 = JalleRixState
internal typealias PurchaseStateCompleted = ApplicationPurchaseContent
internal typealias PurchaseStateLoaded = ProductPurchaseContent
private typealias SubscriptionPurchaseContent = InvoiceUiState
private typealias PurchaseStateFailed = LoadingJalleRixState
private typealias InvoiceDetails = ApplicationInfo

/**
 * Callbacks of [UserDictionary]; [kind] selects which one this instance handles.
 */
internal class PurchaseEventHandler(
    val viewModel: UserDictionary,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Only kinds 12, 13 and the fallback accept null, and each of them ignores it; every other
     * kind casts to a non-null type.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            // Kinds 0, 1, 5 and 8 behave the same way: the incoming value replaces the whole
            // state.
            0 -> {
                viewModel.state.value = o as OptionMarker1
            }

            1 -> {
                viewModel.state.value = o as OptionMarker1
            }

            2 -> {
                // Kinds 2, 6 and 9 share this branch, and the route is emitted without touching
                // the state.
                viewModel.errorEvents.emit(o as JalleRixRoute)
            }

            3 -> {
                // Kinds 3, 4, 7 and 10 all register the subscription in the view model's shared
                // collection.
                viewModel.disposables.add(o as Disposable)
            }

            4 -> {
                viewModel.disposables.add(o as Disposable)
            }

            5 -> {
                viewModel.state.value = o as OptionMarker1
            }

            6 -> {
                viewModel.errorEvents.emit(o as JalleRixRoute)
            }

            7 -> {
                viewModel.disposables.add(o as Disposable)
            }

            8 -> {
                viewModel.state.value = o as OptionMarker1
            }

            9 -> {
                viewModel.errorEvents.emit(o as JalleRixRoute)
            }

            10 -> {
                viewModel.disposables.add(o as Disposable)
            }

            11 -> {
                val error = o as Throwable
                // The error is routed by the state at the moment it arrives. A completed state
                // goes to handleCompletedStateError, and a loaded or invoice UI state goes to
                // handlePurchaseError. Any other state, such as the failed one, drops the error
                // without any action.
                val state = viewModel.state.value
                if (state is PurchaseStateCompleted) {
                    UserDictionary.handleCompletedStateError(viewModel, error)
                } else if (state is PurchaseStateLoaded || state is SubscriptionPurchaseContent) {
                    viewModel.handlePurchaseError(error)
                }
            }

            12 -> {
                val discount = o as Discount?
                if (discount != null) {
                    val owner = viewModel
                    val state = owner.state.value
                    if (state is PurchaseStateCompleted) {
                        val stateHolder = owner.state
                        // The new coupon state is derived from the discount together with the
                        // previous coupon state, rather than replacing it outright.
                        val couponState = owner.dependencies.couponStateMapper.map(discount, state.couponState)
                        val discountLabel = owner.createDiscountLabel(discount)
                        val priceProvider = owner.dependencies.priceProvider
                        val info = discount.info
                        // Example: with discountAmount 0 the discount text is null; with 150 it is
                        // "-" followed by the formatter's output for 150.
                        val priceInfo = state.priceInfo
                        // Discounts are shown as negative amounts, only when present.
                        val discountText = info.discountAmount.takeIf { it > 0L }
                            ?.let { "-" + priceProvider.priceFormatter.format(it) }
                        // The additional amount follows the same rule, so 0 yields null and any
                        // positive value yields a minus-prefixed formatted string.
                        val additionalDiscountText = info.additionalDiscountAmount.takeIf { it > 0L }
                            ?.let { "-" + priceProvider.priceFormatter.format(it) }
                        // Other fields of the state are kept. amountText is always reformatted
                        // from info.amount, even when the amount is 0.
                        stateHolder.value = state.copy(
                            couponState = couponState,
                            discountLabel = discountLabel,
                            priceInfo = priceInfo.copy(
                                discountText = discountText,
                                additionalDiscountText = additionalDiscountText,
                                amountText = priceProvider.priceFormatter.format(info.amount),
                            ),
                        )
                        // A zero amount leaves the cached invoice as it is. Otherwise the Long is
                        // narrowed with toInt, which keeps only the low 32 bits for values outside
                        // the Int range.
                        if (discount.info.amount != 0L) {
                            val price = Price(discount.info.amount.toInt())
                            val interactor = owner.dependencies.productInvoiceInteractor
                            val invoice = interactor.repository.cache.invoice
                            if (invoice != null) {
                                val details = invoice.details
                                // The details are rebuilt positionally: the first four values are
                                // copied, and the new price goes into the fifth argument, while
                                // details.price stays in the fourth.
                                val updated = invoice.copy(
                                    details = InvoiceDetails(
                                        details.imageUrl,
                                        details.description,
                                        details.amountLabel,
                                        details.price,
                                        price,
                                    ),
                                )
                                interactor.repository.cache.invoice = updated
                            }
                        }
                        // Runs after the state copy whether or not the cache was updated,
                        // including when no invoice is cached.
                        owner.refreshState()
                    } else if (state is PurchaseStateLoaded) {
                        // This mirrors the completed branch, except that the product purchase
                        // cache is updated instead of the invoice cache.
                        val stateHolder = owner.state
                        val couponState = owner.dependencies.couponStateMapper.map(discount, state.couponState)
                        val discountLabel = owner.createDiscountLabel(discount)
                        val priceProvider = owner.dependencies.priceProvider
                        val info = discount.info
                        val priceInfo = state.priceInfo
                        val discountText = info.discountAmount.takeIf { it > 0L }
                            ?.let { "-" + priceProvider.priceFormatter.format(it) }
                        val additionalDiscountText = info.additionalDiscountAmount.takeIf { it > 0L }
                            ?.let { "-" + priceProvider.priceFormatter.format(it) }
                        stateHolder.value = state.copy(
                            couponState = couponState,
                            discountLabel = discountLabel,
                            priceInfo = priceInfo.copy(
                                discountText = discountText,
                                additionalDiscountText = additionalDiscountText,
                                amountText = priceProvider.priceFormatter.format(info.amount),
                            ),
                        )
                        if (discount.info.amount != 0L) {
                            val price = Price(discount.info.amount.toInt())
                            val interactor = owner.dependencies.productPurchaseInteractor
                            val purchase = interactor.repository.cache.purchase
                            if (purchase != null) {
                                // When the content is not ProductInfo, the safe cast gives null
                                // and the cached purchase is left unchanged.
                                val content = purchase.content as? ProductInfo
                                if (content != null) {
                                    val updated = purchase.copy(
                                        content = ProductInfo(
                                            content.imageUrl,
                                            content.title,
                                            content.amountLabel,
                                            content.status,
                                            content.quantity,
                                            content.price,
                                            price,
                                        ),
                                    )
                                    // Only the last ProductInfo argument takes the discounted
                                    // price; every other field, including content.price, is copied
                                    // over.
                                    interactor.repository.cache.purchase = updated
                                }
                            }
                        }
                        owner.refreshState()
                    } else if (state is SubscriptionPurchaseContent) {
                        // In the invoice UI state only the coupon state and label change; the
                        // price info and the caches are left untouched.
                        owner.state.value = state.copy(
                            couponState = owner.dependencies.couponStateMapper.map(discount, state.couponState),
                            discountLabel = owner.createDiscountLabel(discount),
                        )
                        owner.refreshState()
                    }
                }
            }

            13 -> {
                val extras = o as PaymentExtras?
                if (extras != null) {
                    val owner = viewModel
                    val selected = extras.selectedPaymentMethod
                    // An explicit selection wins, otherwise the first listed method is used. With
                    // no selection and an empty list, null is passed to the builder and stored.
                    val paymentMethod = selected ?: extras.paymentMethods.firstOrNull()
                    val state = owner.state.value
                    if (state is PurchaseStateLoaded) {
                        val stateHolder = owner.state
                        val builder = owner.dependencies.paymentMethodItemsBuilder
                        val paymentMethods = extras.paymentMethods
                        val whiteLabelEnabled = state.whiteLabelEnabled
                        // PSP consent counts as applicable only when the purchase uses the PSP
                        // flow and the extras status is in the view model's pspConsentStatuses.
                        val pspConsentApplicable = state.purchase.paymentFlow == PaymentFlow.PSP &&
                            UserDictionary.pspConsentStatuses.contains(extras.pspConsentStatus)
                        stateHolder.value = state.copy(
                            paymentMethodItems = builder.build(
                                paymentMethods,
                                paymentMethod,
                                whiteLabelEnabled,
                                pspConsentApplicable,
                            ),
                            selectedPaymentMethod = paymentMethod,
                            pspConsentStatus = extras.pspConsentStatus,
                        )
                    } else if (state is SubscriptionPurchaseContent) {
                        val stateHolder = owner.state
                        val builder = owner.dependencies.paymentMethodItemsBuilder
                        val paymentMethods = extras.paymentMethods
                        val whiteLabelEnabled = state.whiteLabelEnabled
                        val pspConsentApplicable = state.purchase.paymentFlow == PaymentFlow.PSP &&
                            UserDictionary.pspConsentStatuses.contains(extras.pspConsentStatus)
                        stateHolder.value = state.copy(
                            paymentMethodItems = builder.build(
                                paymentMethods,
                                paymentMethod,
                                whiteLabelEnabled,
                                pspConsentApplicable,
                            ),
                            selectedPaymentMethod = paymentMethod,
                            pspConsentStatus = extras.pspConsentStatus,
                        )
                    } else if (state is PurchaseStateFailed) {
                        // From the failed-loading state the purchase state is rebuilt, but only
                        // for a cached PSP purchase whose consent status is not NOT_REQUESTED.
                        // Otherwise nothing changes.
                        val productPurchase = owner.dependencies.productPurchaseProvider.repository.cache.purchase
                        if (productPurchase != null &&
                            productPurchase.paymentFlow == PaymentFlow.PSP &&
                            extras.pspConsentStatus != PermissionStatus.NOT_REQUESTED
                        ) {
                            // The third argument is true when the current session is either
                            // AuthorizedPayment or WebPaymentParams; the session is read once for
                            // each check.
                            owner.applyPurchaseState(
                                extras,
                                productPurchase,
                                owner.dependencies.paymentSessionInteractor.repository.sessionHolder.session.get() is AuthorizedPayment ||
                                    owner.dependencies.paymentSessionInteractor.repository.sessionHolder.session.get() is WebPaymentParams,
                            )
                        }
                    } else if (state is PurchaseStateCompleted) {
                        val stateHolder = owner.state
                        val builder = owner.dependencies.paymentMethodItemsBuilder
                        val paymentMethods = extras.paymentMethods
                        // In the completed state the builder always gets false for both
                        // white-label and PSP consent, and pspConsentStatus is not copied into the
                        // state.
                        stateHolder.value = state.copy(
                            paymentMethodItems = builder.build(paymentMethods, paymentMethod, false, false),
                            selectedPaymentMethod = paymentMethod,
                        )
                    }
                }
            }

            else -> {
                // Reached for any kind outside 0–13; a null payment method is ignored.
                val paymentMethod = o as PaymentMethod?
                if (paymentMethod != null) {
                    viewModel.onPaymentMethodSelected(paymentMethod)
                }
            }
        }
    }
}
