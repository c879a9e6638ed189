/*
 * Acts as a function object tied to one JalleRixFragment, with kind fixed at construction choosing
 * its job. For a fragment transaction it only sets animations and a replace, so committing is up
 * to whoever runs the transaction. For coupon and bonus errors it maps each error subtype to a
 * string resource and shows it in a snackbar on the screen's discount anchor. For UI states it
 * dispatches on the concrete state class and pushes its fields into the fragment through its bind
 * and update methods and its optional views.
 */
package app.payment

import android.view.View
import androidx.fragment.app.FragmentTransaction
import yab.messenger.app.R

/**
 * Handles three payload kinds: 0 is a FragmentTransaction, 1 is a CouponError, any other value is
 * a JalleRixUiState. A payload of another type fails its cast with ClassCastException.
 */
class PaymentScreenHandler(val screen: JalleRixFragment, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch ends in Unit, so callers get no result back; the Any? return type only
     * satisfies Function1<Any?, Any?>.
     */
    override fun invoke(data: Any?): Any? = when (kind) {
        0 -> {
            data as FragmentTransaction
            // Custom animations apply to operations added after this call, so it has to come
            // before replace; the new screen fades in while moving up, and exit, pop-enter and
            // pop-exit all use the same fade-out.
            data.setCustomAnimations(
                R.anim.sdk_pay_anim_fade_in_move_up,
                R.anim.sdk_pay_anim_fade_out,
                R.anim.sdk_pay_anim_fade_out,
                R.anim.sdk_pay_anim_fade_out
            )
            // Puts this screen into the pay container under its class's simple name as tag,
            // replacing whatever fragment held that container.
            data.replace(
                R.id.sdk_pay_pay_container,
                screen,
                JalleRixFragment::class.java.simpleName
            )
            Unit
        }

        1 -> {
            // Each known subtype maps to its own string, and every message goes to the same anchor
            // view; the branches are tried in order, and a CouponError subtype not listed below
            // shows nothing.
            var arg = data as CouponError
            if (arg is CouponSelectionError) {
                // A null anchor drops the message silently; the same check guards every branch
                // below.
                var obtainWeak = screen.discountErrorAnchor
                if (obtainWeak != null) {
                    var string = screen.getString(R.string.sdk_pay_coupon_selection_error)
                    ViewUtils.showSnackbar(obtainWeak, string)
                }
            } else {
                if (arg is CouponUnselectError) {
                    var obtainWeak = screen.discountErrorAnchor
                    if (obtainWeak != null) {
                        var string = screen.getString(R.string.sdk_pay_coupon_unselect_error)
                        ViewUtils.showSnackbar(obtainWeak, string)
                    }
                } else {
                    if (arg is CouponSelectLockedError) {
                        var obtainWeak = screen.discountErrorAnchor
                        if (obtainWeak != null) {
                            var string = screen.getString(R.string.sdk_pay_coupon_select_locked_message)
                            ViewUtils.showSnackbar(obtainWeak, string)
                        }
                    } else {
                        if (arg is CouponUnselectLockedError) {
                            var obtainWeak = screen.discountErrorAnchor
                            if (obtainWeak != null) {
                                var string = screen.getString(R.string.sdk_pay_coupon_unselect_locked_message)
                                ViewUtils.showSnackbar(obtainWeak, string)
                            }
                        } else {
                            // Bonus errors use the same anchor and snackbar path as coupon errors,
                            // differing only in the string shown.
                            if (arg is BonusesSelectionError) {
                                var obtainWeak = screen.discountErrorAnchor
                                if (obtainWeak != null) {
                                    var string = screen.getString(R.string.sdk_pay_bonuses_selection_error)
                                    ViewUtils.showSnackbar(obtainWeak, string)
                                }
                            } else {
                                if (arg is BonusesUnselectError) {
                                    var obtainWeak = screen.discountErrorAnchor
                                    if (obtainWeak != null) {
                                        var string = screen.getString(R.string.sdk_pay_bonuses_unselect_error)
                                        ViewUtils.showSnackbar(obtainWeak, string)
                                    }
                                } else {
                                    if (arg is BonusesSelectLockedError) {
                                        var obtainWeak = screen.discountErrorAnchor
                                        if (obtainWeak != null) {
                                            var string = screen.getString(R.string.sdk_pay_bonuses_select_locked_message)
                                            ViewUtils.showSnackbar(obtainWeak, string)
                                        }
                                    } else {
                                        // The last subtype checked; any remaining CouponError
                                        // falls through every branch with no effect.
                                        if (arg is BonusesUnselectLockedError) {
                                            var obtainWeak = screen.discountErrorAnchor
                                            if (obtainWeak != null) {
                                                var string = screen.getString(R.string.sdk_pay_bonuses_unselect_locked_message)
                                                ViewUtils.showSnackbar(obtainWeak, string)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }

        else -> {
            // A payload that is not a JalleRixUiState fails here; a JalleRixUiState of a class not
            // checked below passes the cast and changes nothing.
            data as JalleRixUiState
            if (data is PurchaseStateCompleted) {
                val completedState: PurchaseStateCompleted = data
                val activeMethod = completedState.selectedPaymentMethod
                // Both flags are false here, whereas the loaded branch passes userUnauthorized as
                // the second and the invoice branch passes isPromoTariff as the third.
                screen.updateEripGuide(
                    completedState.paymentMethods,
                    false,
                    false
                )
                // Only the second and last flags depend on the method: with ERIP active the second
                // is false and the last is true, with any other method the reverse; the third
                // through sixth are always false for a completed purchase.
                screen.bindTariffs(
                    completedState.sandboxEnabled,
                    activeMethod != EripMethod,
                    false,
                    false,
                    false,
                    false,
                    activeMethod == EripMethod
                )
                // A completed purchase shows no user, so user info is bound with null.
                screen.bindUserInfo(null)
                // The last argument is false here, while the loaded branch passes sandboxEnabled
                // in that position.
                screen.bindPurchaseDetails(
                    completedState.priceInfo,
                    completedState.couponState,
                    completedState.bonusesState,
                    completedState.paymentMethods,
                    completedState.selectedPaymentMethod,
                    completedState.whiteLabelEnabled,
                    false
                )
                // The header comes from the application info, using its description where the
                // other branches use a title, under the application-purchase subtitle.
                val product = completedState.purchase.applicationInfo
                val amountLabelValue = product.icon.value
                val strDescriptionValue = product.description.value
                screen.bindProductHeader(
                    amountLabelValue,
                    strDescriptionValue,
                    screen.getString(R.string.sdk_pay_application_purchase_subtitle)
                )
            } else {
                if (data is PurchaseStateLoaded) {
                    val purchaseStateLoaded: PurchaseStateLoaded = data
                    val activeMethod = purchaseStateLoaded.activePayMethod
                    val isUserUnauthorized = purchaseStateLoaded.userUnauthorized
                    screen.updateEripGuide(
                        purchaseStateLoaded.paymentMethods, isUserUnauthorized, false
                    )
                    // Example: an authorized user paying by card gives showCoupons true and the
                    // third flag false; an unauthorized user with the same method flips both; with
                    // ERIP both are false and the last flag is true.
                    var showCoupons = !isUserUnauthorized && activeMethod != EripMethod
                    // The first and sixth flags both carry sandboxEnabled.
                    screen.bindTariffs(
                        purchaseStateLoaded.sandboxEnabled,
                        showCoupons,
                        (isUserUnauthorized) && activeMethod != EripMethod,
                        false,
                        false,
                        purchaseStateLoaded.sandboxEnabled,
                        activeMethod == EripMethod
                    )
                    screen.bindPurchaseDetails(
                        purchaseStateLoaded.priceInfoUi,
                        purchaseStateLoaded.couponState,
                        purchaseStateLoaded.bonusesState,
                        purchaseStateLoaded.paymentMethods,
                        purchaseStateLoaded.activePayMethod,
                        purchaseStateLoaded.whiteLabelEnabled,
                        purchaseStateLoaded.sandboxEnabled
                    )
                    // The header uses the product item's icon and title with the product-purchase
                    // subtitle.
                    val item = purchaseStateLoaded.productPurchase.item
                    val iconValue = item.icon.value
                    val titleValue = item.title.value
                    screen.bindProductHeader(
                        iconValue,
                        titleValue,
                        screen.getString(R.string.sdk_pay_product_purchase_subtitle)
                    )
                    // The loaded user is bound here, unlike the completed branch, which passes
                    // null.
                    screen.bindUserInfo(purchaseStateLoaded.user)
                } else {
                    if (data is InvoiceUiState) {
                        val invoiceState: InvoiceUiState = data
                        val subUser = invoiceState.user
                        val paymentMethods = invoiceState.methods
                        val subscriptionTariffs = invoiceState.subscriptionTariffs
                        val activeMethod = invoiceState.activePayMethod
                        // Only the first tariff in the list decides isPromoTariff and the button
                        // label below, so a promo tariff placed later counts for the tariff cells
                        // but not for these.
                        val firstTariff = subscriptionTariffs.firstOrNull()
                        val isPromoTariff = firstTariff is PromoPeriodTariff
                        val isEripMethod = activeMethod == EripMethod
                        // The third argument is the promo flag here, where the other branches pass
                        // false.
                        screen.updateEripGuide(paymentMethods, false, isPromoTariff)
                        val sandboxEnabled = invoiceState.sandboxEnabled
                        val userUnauthorized = invoiceState.userUnauthorized
                        // Example: an authorized user, card method and a first tariff that is not
                        // promo give showCoupons true and showSbpGrid false; a promo first tariff
                        // with card gives showCoupons false and showSbpGrid true; ERIP makes both
                        // false.
                        var showCoupons = !userUnauthorized && !isPromoTariff && !isEripMethod
                        // True only when a user is present and sandbox is on.
                        var showSbpButton = (subUser != null) && sandboxEnabled
                        var showSbpGrid = isPromoTariff && !isEripMethod
                        screen.bindTariffs(
                            isTestModeMarkerVisible = sandboxEnabled,
                            isOfferConsentVisible = showCoupons,
                            isOfferConsentForUnauthorizedUserVisible = userUnauthorized,
                            isTestModeMarkerSpaceVisible = showSbpButton,
                            isPromoSubscriptionContentVisible = showSbpGrid,
                            rustoreLogoHidden = invoiceState.whiteLabelEnabled,
                            isEripGuidVisible = isEripMethod
                        )
                        // Invoices bind coupons, bonuses and payment methods separately rather
                        // than through bindPurchaseDetails as the other two states do; the generic
                        // price details layout is hidden right after.
                        screen.bindCouponsAndBonuses(
                            invoiceState.couponState, invoiceState.bonusesState
                        )
                        screen.bindPaymentMethods(paymentMethods, activeMethod)
                        val tariffDetailsVisible = invoiceState.tariffDetailsVisible
                        // Price details stay hidden for every invoice state, and the tariff layout
                        // shows only when tariffDetailsVisible is true.
                        screen.priceDetailsLayout?.setVisibility(View.GONE)
                        screen.subscriptionTariffsLayout?.setVisibility(if (tariffDetailsVisible) View.VISIBLE else View.GONE)
                        // Promo tariff takes precedence over the start tariff, then the standard one
                        val subscriptionPromoTariff = subscriptionTariffs.firstOrNull { it is PromoPeriodTariff }
                            ?: subscriptionTariffs.firstOrNull { it is PaymentStart }
                            ?: subscriptionTariffs.firstOrNull { it is Standard }
                        // Format arguments differ by kind: the start title takes duration then
                        // price, the standard title takes price then duration, and the promo title
                        // takes duration only; promo text is not capitalized, and no matching
                        // tariff gives an empty title.
                        val priceView = screen.price
                        priceView?.setText(
                            when (subscriptionPromoTariff) {
                                is PromoPeriodTariff -> screen.getString(
                                    R.string.sdk_pay_subs_promo_period_price_title,
                                    screen.getDurationText(subscriptionPromoTariff.interval)
                                )

                                is PaymentStart -> JalleRixFragment.capitalize(
                                    screen.getString(
                                        R.string.sdk_pay_subs_start_period_price_title,
                                        screen.getDurationText(subscriptionPromoTariff.interval),
                                        subscriptionPromoTariff.price
                                    )
                                )

                                is Standard -> JalleRixFragment.capitalize(
                                    screen.getString(
                                        R.string.sdk_pay_subs_standard_period_price_title,
                                        subscriptionPromoTariff.price,
                                        screen.getDurationText(subscriptionPromoTariff.interval)
                                    )
                                )

                                null -> ""
                            }
                        )
                        // These take the last tariff of each kind, while the title above took the
                        // first match; they name the same tariff when each kind appears at most
                        // once.
                        val promoTariff = subscriptionTariffs.filterIsInstance<PromoPeriodTariff>().lastOrNull()
                        val startKind = subscriptionTariffs.filterIsInstance<PaymentStart>().lastOrNull()
                        val standardTariff = subscriptionTariffs.filterIsInstance<Standard>().lastOrNull()
                        val purchaseIntervalView = screen.purchaseInterval
                        if (purchaseIntervalView != null) {
                            // Example: promo, start and standard all present give the combined
                            // text with the start price nested in it plus the standard price;
                            // promo or start with standard gives the start-period text with the
                            // standard price; standard alone gives its own text; no standard
                            // tariff gives an empty string, even if promo or start exist.
                            purchaseIntervalView.setText(
                                if (promoTariff != null && startKind != null && standardTariff != null) screen.getString(
                                    R.string.sdk_pay_subs_combine_period_purchase_interval_title,
                                    screen.getString(
                                        R.string.sdk_pay_subs_start_period_details_title,
                                        startKind.price
                                    ),
                                    standardTariff.price
                                ) else if ((promoTariff != null || startKind != null) && standardTariff != null) screen.getString(
                                    R.string.sdk_pay_subs_start_period_purchase_interval_title,
                                    standardTariff.price
                                ) else if (standardTariff != null) screen.getString(
                                    R.string.sdk_pay_subs_standard_period_purchase_interval_title
                                ) else ""
                            )
                        }
                        // Each tariff cell is visible only if its kind is in the list, and its
                        // interval and price text stay null otherwise.
                        screen.promoTariffCell?.setVisibility(if (promoTariff != null) View.VISIBLE else View.GONE)
                        val promoTariffIntervalText =
                            if (promoTariff != null) screen.getDurationText(promoTariff.interval) else null
                        screen.promoTariffInterval?.setText(
                            promoTariffIntervalText?.let {
                                // An interval with count 1 is capitalized; any other count keeps
                                // the text from getDurationText as it is.
                                if (promoTariff?.interval?.count == 1) JalleRixFragment.capitalize(
                                    it
                                ) else it
                            })
                        screen.promoTariffPrice?.setText(promoTariff?.price)
                        screen.startTariffCell?.setVisibility(if (startKind != null) View.VISIBLE else View.GONE)
                        val startTariffIntervalText =
                            if (startKind != null) screen.getDurationText(startKind.interval) else null
                        screen.startTariffInterval?.setText(
                            startTariffIntervalText?.let {
                                // When a promo tariff also exists, the start interval is wrapped
                                // in the details title; otherwise it stands alone, capitalized.
                                if (promoTariff != null) screen.getString(
                                    R.string.sdk_pay_subs_start_period_details_title,
                                    it
                                ) else JalleRixFragment.capitalize(
                                    it
                                )
                            })
                        screen.startTariffPrice?.setText(startKind?.price)
                        screen.standardTariffCell?.setVisibility(if (standardTariff != null) View.VISIBLE else View.GONE)
                        val standardTariffIntervalText =
                            if (standardTariff != null) screen.getDurationText(standardTariff.interval) else null
                        screen.standardTariffInterval?.setText(
                            standardTariffIntervalText?.let {
                                // The single-period title is used only when standard is the only
                                // tariff kind present.
                                if (promoTariff == null && startKind == null) screen.getString(
                                    R.string.sdk_pay_subs_single_standard_period_details_title,
                                    it
                                ) else screen.getString(
                                    R.string.sdk_pay_subs_standard_period_details_title,
                                    it
                                )
                            })
                        screen.standardTariffPrice?.setText(standardTariff?.price)
                        // The total follows the same precedence as the title: promo, then start,
                        // then standard, else empty; for example, start and standard together show
                        // the start price.
                        screen.subscriptionTotalPrice?.setText(if (promoTariff != null) promoTariff.price else if (startKind != null) startKind.price else if (standardTariff != null) standardTariff.price else "")
                        val whiteLabelEnabled = invoiceState.whiteLabelEnabled
                        val resources = screen.getResources()
                        // One label built from the first tariff fills the main button and the SBP,
                        // SberPay and ERIP price labels alike, before updatePurchaseButtons runs
                        // with the active method and white-label flag.
                        val formatTariffPeriod = promoButtonLabel(
                            firstTariff, resources
                        )
                        screen.purchaseButton?.setText(formatTariffPeriod)
                        screen.sbpPurchaseButtonPrice?.setText(formatTariffPeriod)
                        screen.sberPayPurchaseButtonPrice?.setText(formatTariffPeriod)
                        screen.eripPurchaseButtonPrice?.setText(formatTariffPeriod)
                        screen.updatePurchaseButtons(activeMethod, whiteLabelEnabled)
                        // The offer text with its link is set only when the first tariff is a
                        // promo; tapping the link calls the view model's onOfferClicked.
                        if (isPromoTariff) {
                            screen.subscriptionPromoTariffText?.let {
                                val textWithLink = screen.getString(R.string.sdk_pay_subs_promo_period_purchase_with_offer_title)
                                val linkText = screen.getString(R.string.sdk_pay_offer_link_text)
                                it.setTextLink(textWithLink, linkText) { screen.viewModel.onOfferClicked() }
                            }
                        }
                        // The subscription header uses the item icon and title with the
                        // subscription subtitle, and then the user, which may be null, is bound.
                        val item = invoiceState.productPurchase.item
                        val iconValue = item.icon.value
                        val titleValue = item.title.value
                        screen.bindProductHeader(
                            iconValue,
                            titleValue,
                            screen.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                        )
                        screen.bindUserInfo(subUser)
                    } else if (data is LoadingJalleRixState) {
                        screen.progressIndicatorLayout?.setVisibility(View.VISIBLE)
                        screen.contentLayout?.setVisibility(View.GONE)
                    }
                }
            }
            Unit
        }
    }
}
