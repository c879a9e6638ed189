/*
 * Drives the purchase-creation screen: it finds its views, sends taps to
 * `PurchaseCreationViewModel`, and redraws the screen from the view model's state and event
 * streams. `onViewCreated` stores every view in a nullable field, attaches the two `ItemAdapter`s
 * and the click listeners, and then starts two collections. The state collection picks a branch
 * for each state type and calls the `bind*`/`update*` methods, which only change the stored views.
 * The event collection opens dialogs. In each branch `bindTariffs` runs first because it hides the
 * progress indicator and shows the content, so any step that shows progress must come after it.
 * `onDestroyView` removes the switch listener, drops both adapters and cancels both collections
 * before the base class tears the view down.
 */
package app.payment

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import flows.Cancellable
import flows.flowOn
import flows.launchAndCollectIn
import flowsource.toFlow
import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView
import yab.messenger.app.R
import java.util.Locale

/**
 * The layout id passed to the `Fragment` constructor is inflated by the base class, so there is no
 * `onCreateView`; the views exist only from `onViewCreated` on.
 */
class JalleRixFragment : Fragment(R.layout.sdk_pay_purchase_creation_layout) {
    /**
     * `viewModels()` ties the view model to this fragment, so it outlives view re-creation but not
     * the fragment itself.
     */
    internal val viewModel: PurchaseCreationViewModel by viewModels()
    /**
     * These view fields are null until `onViewCreated` assigns them, and every binder reaches them
     * through `?.`. Calling a binder before the view exists changes nothing for those views, but
     * binders that call `requireContext()` or `getString` still need the fragment to be attached.
     */
    private var couponsRecyclerView: RecyclerView? = null
    private var couponsAdapter: ItemAdapter? = null
    private var couponSelectionHint: TextView? = null
    private var priceDiscountLayout: View? = null
    private var priceBonusesDiscountLayout: View? = null
    private var bonusesDiscountText: TextView? = null
    private var bonusesCellLayout: View? = null
    private var bonusesTopSpace: View? = null
    private var bonusesDivider: View? = null
    private var bonusesTotalCount: TextView? = null
    private var bonusesWithdrawCount: TextView? = null
    private var bonusesStatusText: TextView? = null
    private var bonusesSwitcher: SdkPaySwitchView? = null
    private var bonusesAccumulateView: View? = null
    private var bonusesAccumulateCount: TextView? = null
    private var paymentMethodBlock: LinearLayout? = null
    private var paymentMethodsRecyclerView: RecyclerView? = null
    private var basicPurchaseButtonLayout: FrameLayout? = null
    internal var purchaseButton: Button? = null
    private var sbpPurchaseButtonLayout: FrameLayout? = null
    internal var sbpPurchaseButtonPrice: TextView? = null
    private var sberPayPurchaseButtonLayout: FrameLayout? = null
    internal var sberPayPurchaseButtonPrice: TextView? = null
    private var eripPurchaseButtonLayout: FrameLayout? = null
    internal var eripPurchaseButtonPrice: TextView? = null
    private var paymentMethodsAdapter: ItemAdapter? = null
    /**
     * Holds the handle for the collection of `statePresenter` started in `onViewCreated`, despite
     * the field's name; `onDestroyView` cancels it.
     */
    private var couponsCollectJob: Cancellable? = null
    /**
     * Holds the handle for the collection of `eventChannel` (the dialog events), despite the
     * field's name; `onDestroyView` cancels it.
     */
    private var bonusesCollectJob: Cancellable? = null

    private var rustoreLogo: ImageView? = null
    private var offerConsent: TextView? = null
    private var testModeMarker: TextView? = null
    private var eripGuide: TextView? = null
    private var testModeMarkerSpacer: View? = null
    private var unauthorizedConditions: TextView? = null
    internal var progressIndicatorLayout: View? = null
    internal var discountErrorAnchor: View? = null

    internal var contentLayout: LinearLayout? = null
    internal var promoTariffCell: View? = null
    private var productImage: ImageView? = null
    internal var promoTariffInterval: TextView? = null
    private var productTitle: TextView? = null
    internal var promoTariffPrice: TextView? = null
    private var productSubtitle: TextView? = null
    internal var startTariffCell: View? = null
    private var priceCell: View? = null
    internal var startTariffInterval: TextView? = null
    internal var price: TextView? = null
    internal var startTariffPrice: TextView? = null
    private var originalPrice: TextView? = null

    internal var standardTariffCell: View? = null
    internal var purchaseInterval: TextView? = null
    internal var standardTariffInterval: TextView? = null
    private var detailsDiscountIcon: ImageView? = null
    internal var standardTariffPrice: TextView? = null
    internal var priceDetailsLayout: View? = null
    internal var subscriptionTotalPrice: TextView? = null
    private var userAvatar: ImageView? = null
    private var detailsOriginalPrice: TextView? = null
    internal var subscriptionTariffsLayout: View? = null
    private var userInfoActionIcon: ImageView? = null
    private var discountText: TextView? = null
    private var subscriptionPromoTariffContent: View? = null
    private var totalPrice: TextView? = null
    internal var subscriptionPromoTariffText: TextView? = null
    private var rootDiscountLayout: View? = null
    private var userInfoLayout: LinearLayout? = null
    private var couponsCellLayout: View? = null
    private var userName: TextView? = null
    private var couponSelectionTitle: TextView? = null
    private var couponContentLayout: View? = null
    private var couponsCount: TextView? = null
    private var selectedCouponNominalLayout: View? = null
    private var selectedCouponNominal: TextView? = null
    private var unselectCouponIcon: View? = null
    private var openCouponListIcon: View? = null

    /**
     * Used for the purchase interval, the tariff rows and the promo tariff text, so every duration
     * on screen goes through the same plural resources.
     */
    internal fun getDurationText(durationUnit: CountItem): String {
        // The `when` has no `else`, so it compiles only while `DayCount2`, `MonthCount` and
        // `YearCount` cover every `CountItem`. The count is passed twice: once to choose the
        // plural form and once as the format argument. For example, a `MonthCount` of 3 selects
        // the plural form for 3 and inserts "3" into it.
        return when (durationUnit) {
            is DayCount2 -> pluralString(
                requireContext(),
                R.plurals.sdk_pay_days_count,
                durationUnit.count,
                durationUnit.count,
            )

            is MonthCount -> pluralString(
                requireContext(),
                R.plurals.sdk_pay_months_count,
                durationUnit.count,
                durationUnit.count,
            )

            is YearCount -> pluralString(
                requireContext(),
                R.plurals.sdk_pay_years_count,
                durationUnit.count,
                durationUnit.count,
            )
        }
    }

    /**
     * Zero hides the whole accumulate view instead of showing "+0"; any other value shows it with
     * a plus sign, for example 120 becomes "+120". Every bonus state except `BonusesHidden` and
     * `BonusesLoading` calls this.
     */
    private fun setAccumulateCount(accumulatedBonuses: Int) {
        if (accumulatedBonuses != 0) {
            bonusesAccumulateView?.visibility = View.VISIBLE
            bonusesAccumulateCount?.text = "+$accumulatedBonuses"
        } else {
            bonusesAccumulateView?.visibility = View.GONE
        }
    }

    /**
     * Switches a text view between the negative palette (when `applyStateTint` is true) and the
     * normal palette, and recolours both its text and its compound drawables.
     */
    private fun TextView.applyStateTint(applyStateTint: Boolean) {
        // Each pair is a theme attribute plus a fallback colour resource. `themeColor` resolves
        // them to a colour resource id, and `getColor` turns that id into the colour int that
        // `setTextColor` expects.
        val textColorRes =
            (if (applyStateTint) {
                    R.attr.sdk_pay_text_negative to R.color.sdk_pay_text_negative_light
                } else {
                    R.attr.sdk_pay_text_secondary to R.color.sdk_pay_text_secondary_light
                })
                .let { (textColorAttr, textColorFallback) ->
                    requireContext().getColor(requireContext().themeColor(textColorAttr, textColorFallback))
                }
        setTextColor(textColorRes)

        // The negative icon tint falls back to the negative text colour.
        @ColorInt
        val drawableTintColor =
            (if (applyStateTint) {
                    R.attr.sdk_pay_icon_negative to R.color.sdk_pay_text_negative_light
                } else {
                    R.attr.sdk_pay_icon_accent to R.color.sdk_pay_icon_accent_light
                })
                .let { (textColorAttr, textColorFallback) ->
                    requireContext().getColor(requireContext().themeColor(textColorAttr, textColorFallback))
                }

        // A single-colour `ColorStateList` gives every drawable state the same tint, so pressed or
        // disabled states keep the chosen colour.
        this.compoundDrawableTintList = ColorStateList.valueOf(drawableTintColor)
    }

    /**
     * Binds the price block, the coupon and bonus cells, the payment method list and all four
     * purchase buttons from one `PriceInfoUi`. It is the shared path for a one-time purchase and
     * for a subscription with an active purchase, and it ends by choosing which purchase button is
     * visible.
     */
    internal fun bindPurchaseDetails(
        data: PriceInfoUi,
        couponsState: CouponListState,
        bonusesState: WithdrawState,
        availablePaymentMethods: List<UiPaymentMethodItem>,
        activePaymentMethod: PaymentMethod?,
        confirmPurchaseAfterBinding: Boolean,
        isOfferConfirmed: Boolean,
    ) {
        val originalPrice = data.originalPrice
        // These two lines reset the header to the one-time layout. Any caller that wants the
        // subscription tariffs layout or a different interval text must set it after this call, or
        // it will be overwritten.
        subscriptionTariffsLayout?.visibility = View.GONE
        purchaseInterval?.text =
            getString(R.string.sdk_pay_one_time_purchase_title)
        // The details block is shown only when `detailsVisible` is true; its original price is
        // filled in either way, so turning the flag on later shows current text.
        priceDetailsLayout?.visibility = if (data.detailsVisible) View.VISIBLE else View.GONE
        detailsOriginalPrice?.text = originalPrice
        val couponDiscountPrice = data.couponDiscount
        val finalPrice = data.totalPrice
        val bonusesDiscountPrice = data.bonusesDiscount
        // With neither discount, the main price shows the original and all discount rows are
        // hidden. With a coupon discount only, the price shows `totalPrice`, the original appears
        // struck through, the coupon row is visible and the bonus row is gone. With both
        // discounts, both rows are visible.
        if (couponDiscountPrice == null && bonusesDiscountPrice == null) {
            price?.text = originalPrice
            this.originalPrice?.visibility = View.GONE
            priceDiscountLayout?.visibility = View.GONE
            priceBonusesDiscountLayout?.visibility = View.GONE
        } else {
            price?.text = finalPrice
            this.originalPrice?.apply {
                visibility = View.VISIBLE
                // The strike-through flag is only ever added to this view, never removed; when
                // there is no discount the view is hidden instead.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = originalPrice
            }
            priceDiscountLayout?.visibility =
                if (couponDiscountPrice != null) View.VISIBLE else View.GONE
            discountText?.text = couponDiscountPrice
            priceBonusesDiscountLayout?.visibility =
                if (bonusesDiscountPrice != null) View.VISIBLE else View.GONE
            bonusesDiscountText?.text = bonusesDiscountPrice
        }
        // The total line always shows `totalPrice`, whether or not a discount applies.
        totalPrice?.text = finalPrice

        // Coupons and bonuses are bound before the payment methods and buttons, so a progress
        // state in either of them can show the indicator without the later steps hiding it; none
        // of the later steps touches the indicator.
        bindCouponsAndBonuses(couponsState, bonusesState)

        bindPaymentMethods(
            availablePaymentMethods,
            activePaymentMethod,
        )

        // Only the main button switches between the "proceed" and "purchase" texts. The three
        // other price labels always use the plain purchase text with the same `finalPrice`.
        purchaseButton?.text =
            if (confirmPurchaseAfterBinding) {
                    getString(R.string.sdk_pay_proceed_purchase_button, finalPrice)
                } else {
                    getString(R.string.sdk_pay_purchase_button, finalPrice)
                }
        sbpPurchaseButtonPrice?.text = getString(R.string.sdk_pay_purchase_button, finalPrice)
        sberPayPurchaseButtonPrice?.text = getString(R.string.sdk_pay_purchase_button, finalPrice)
        eripPurchaseButtonPrice?.text = getString(R.string.sdk_pay_purchase_button, finalPrice)
        // Visibility is decided last, after every button already has its price text, so whichever
        // button appears is already filled in.
        updatePurchaseButtons(activePaymentMethod, isOfferConfirmed)
    }

    /**
     * A null user hides both the user block and its action icon. A non-null user shows them with
     * the name and, when present, the avatar.
     */
    internal fun bindUserInfo(userInfo: User?) {
        if (userInfo != null) {
            userName?.text = userInfo.name
            // When `avatarUrl` is null, `loadImage` is not called and the avatar view keeps
            // whatever it showed before.
            userInfo.avatarUrl?.also { avatarUrl ->
                userAvatar?.loadImage(
                    url = avatarUrl.value,
                    placeholderRes = R.drawable.sdk_pay_no_user_avatar,
                )
            }
            userInfoLayout?.visibility = View.VISIBLE
            userInfoActionIcon?.visibility = View.VISIBLE
        } else {
            userInfoLayout?.visibility = View.GONE
            userInfoActionIcon?.visibility = View.GONE
        }
    }

    /**
     * Chooses which of the four purchase button layouts are visible from the active method and the
     * offer flag; a null method hides every layout. `BasicPaymentMethod`, `SbpPaymentMethod` and
     * `EripMethod` are compared with `==`, the other cases with type checks.
     */
    internal fun updatePurchaseButtons(
        activePaymentMethod: PaymentMethod?,
        isOfferConfirmed: Boolean,
    ) {
        // For example, `BasicPaymentMethod` with the offer confirmed makes this true; with the
        // offer not confirmed this is false, and the `sberPayPurchaseButtonLayout` branch below
        // shows instead.
        val isBasicPurchaseButtonVisible =
            activePaymentMethod is SbpMethod ||
                activePaymentMethod is SberPayMethod ||
                activePaymentMethod is BasicMethod ||
                (activePaymentMethod == BasicPaymentMethod && isOfferConfirmed)

        basicPurchaseButtonLayout?.visibility =
            if (isBasicPurchaseButtonVisible) View.VISIBLE else View.GONE
        // Visible for a value equal to `SbpPaymentMethod` or any `SberPayPaymentMethod` instance;
        // the types checked here differ from the ones that show the basic button.
        sbpPurchaseButtonLayout?.visibility =
            if (activePaymentMethod == SbpPaymentMethod || activePaymentMethod is SberPayPaymentMethod)
                View.VISIBLE else View.GONE
        // Shown only while the active method is `BasicPaymentMethod` and the offer is not
        // confirmed, which is the case the basic-button rule excludes.
        sberPayPurchaseButtonLayout?.visibility =
            if (activePaymentMethod == BasicPaymentMethod && !isOfferConfirmed)
                View.VISIBLE else View.GONE
        // The `EripMethod` layout depends only on the method, not on the offer flag.
        eripPurchaseButtonLayout?.visibility =
            if (activePaymentMethod == EripMethod) View.VISIBLE else View.GONE
    }

    /**
     * Redraws the coupon cell and then the bonus cell, then decides whether the whole discount
     * block stays on screen. The progress states (`CouponsProgress`, `BonusesLoading`) only show
     * the indicator and leave the rest of their cell untouched.
     */
    internal fun bindCouponsAndBonuses(
        couponListState: CouponListState,
        withdrawState: WithdrawState,
    ) {
        // Computed once because the bonus branches use it to decide their top spacing and the last
        // step uses it for the root discount layout.
        val isCouponListHidden = couponListState is CouponListHidden
        when (couponListState) {
            is CouponListHidden -> {
                couponsCellLayout?.visibility = View.GONE
            }
            is CouponsNotSelected -> {
                val isCouponsListVisible = couponListState.listVisible
                val availableCoupons = couponListState.coupons

                // The coupon cell, its content and the expand icon are shown in both coupon
                // states; the two states differ in whether the count or the selected-coupon
                // nominal appears.
                couponsCellLayout?.visibility = View.VISIBLE
                couponContentLayout?.visibility = View.VISIBLE
                openCouponListIcon?.visibility = View.VISIBLE

                selectedCouponNominalLayout?.visibility = View.GONE
                couponsCount?.visibility = View.VISIBLE
                couponSelectionTitle?.apply {
                    visibility = View.VISIBLE
                    text =
                        if (availableCoupons.size > 1) {
                            requireContext()
                                .getString(R.string.sdk_pay_coupon_not_selected_title)
                        } else {
                            requireContext()
                                .getString(R.string.sdk_pay_coupon_single_not_selected_title)
                        }
                }
                couponsCount?.text = availableCoupons.size.toString()

                // The list is submitted even while collapsed, so expanding it shows current items
                // at once.
                couponsAdapter?.submitList(availableCoupons)
                // The list and its hint share the `listVisible` flag, so they open and close
                // together; `onCouponListVisibilityClicked` in the view model is what changes that
                // flag.
                couponsRecyclerView?.visibility =
                    if (isCouponsListVisible) View.VISIBLE else View.GONE
                couponSelectionHint?.visibility =
                    if (isCouponsListVisible) View.VISIBLE else View.GONE
            }
            is CouponsSelected -> {
                val isCouponsListVisible = couponListState.listVisible
                // The selected coupon's `segment` ordinal picks both the nominal tint and the
                // background tint below.
                val selectedCoupon = couponListState.selectedCoupon
                val selectedCouponColor = selectedCoupon.segment
                val availableCoupons = couponListState.coupons

                couponsCellLayout?.visibility = View.VISIBLE
                couponContentLayout?.visibility = View.VISIBLE
                openCouponListIcon?.visibility = View.VISIBLE
                couponsCount?.visibility = View.GONE
                selectedCouponNominalLayout?.visibility = View.VISIBLE
                unselectCouponIcon?.visibility = View.VISIBLE
                couponSelectionTitle?.apply {
                    visibility = View.VISIBLE
                    text =
                        if (availableCoupons.size > 1) {
                            requireContext()
                                .getString(R.string.sdk_pay_coupon_selected_title,
                                    availableCoupons.size)
                        } else {
                            requireContext()
                                .getString(R.string.sdk_pay_coupon_single_selected_title)
                        }
                }

                // The coupon segment picks the rainbow tint by its position.
                @ColorInt
                val selectedCouponNominalColor =
                    when (selectedCouponColor.ordinal) {
                        // Ordinals 0 and 4 through 8 share the purple pair, and 1, 2 and 3 get
                        // their own pairs. Any other ordinal reaches the `else` branch and throws
                        // `NoWhenBranchMatchedException`. For example, ordinal 2 yields the
                        // raspberry-pink attribute with its light fallback.
                        0,
                        4,
                        5,
                        6,
                        7,
                        8,
                        -> {
                            R.attr.sdk_pay_rainbow_purple to R.color.sdk_pay_rainbow_purple_light
                        }
                        1 -> {
                            R.attr.sdk_pay_rainbow_violet to R.color.sdk_pay_rainbow_violet_light
                        }
                        2 -> {
                            R.attr.sdk_pay_rainbow_raspberry_pink to R.color.sdk_pay_rainbow_raspberry_pink_light
                        }
                        3 -> {
                            R.attr.sdk_pay_rainbow_green to R.color.sdk_pay_rainbow_green_light
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                        .let { (nominalColorAttr, nominalColorFallback) ->
                            requireContext().themeColor(nominalColorAttr, nominalColorFallback)
                        }
                        .let { requireContext().getColor(it) }
                // The nominal text starts with an en dash, so a nominal of "300" reads "–300".
                selectedCouponNominal?.apply {
                    text = "–${selectedCoupon.nominal}"
                    // `compoundDrawables` holds the four side slots, any of which may be null,
                    // hence `it?`. `SRC_IN` replaces each drawable's colours with the chosen tint
                    // while keeping its shape.
                    compoundDrawables.forEach {
                        it?.colorFilter =
                            PorterDuffColorFilter(
                                selectedCouponNominalColor,
                                PorterDuff.Mode.SRC_IN,
                            )
                    }
                }

                // Uses the same ordinal table as the nominal tint, with the subdued variant of
                // each colour for the chip background.
                @ColorInt
                val selectedCouponBackgroundColor =
                    when (selectedCouponColor.ordinal) {
                        0,
                        4,
                        5,
                        6,
                        7,
                        8,
                        -> {
                            R.attr.sdk_pay_rainbow_purple_subdued to
                                R.color.sdk_pay_rainbow_purple_subdued_light
                        }
                        1 -> {
                            R.attr.sdk_pay_rainbow_violet_subdued to R.color.sdk_pay_rainbow_violet_subdued_light
                        }
                        2 -> {
                            R.attr.sdk_pay_rainbow_raspberry_pink_subdued to
                                R.color.sdk_pay_rainbow_raspberry_pink_subdued_light
                        }
                        3 -> {
                            R.attr.sdk_pay_rainbow_green_subdued to R.color.sdk_pay_rainbow_green_subdued_light
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                        .let { (backgroundColorAttr, backgroundColorFallback) ->
                            requireContext()
                                .themeColor(backgroundColorAttr, backgroundColorFallback)
                        }
                        .let { requireContext().getColor(it) }
                // The tint goes on the layout's existing background drawable; if the layout has no
                // background, this step does nothing.
                selectedCouponNominalLayout?.background?.setTint(selectedCouponBackgroundColor)

                // Same list update and expand rule as the not-selected branch.
                couponsAdapter?.submitList(availableCoupons)
                couponsRecyclerView?.visibility =
                    if (isCouponsListVisible) View.VISIBLE else View.GONE
                couponSelectionHint?.visibility =
                    if (isCouponsListVisible) View.VISIBLE else View.GONE
            }
            is CouponsProgress -> {
                // Only the shared progress indicator is shown; the coupon cell keeps its previous
                // content until a non-progress state arrives.
                progressIndicatorLayout?.visibility = View.VISIBLE
            }
        }

        // Every visible bonus state sets the top spacing from the coupon state and finishes with
        // `setAccumulateCount`. `BonusesHidden` and `BonusesLoading` skip both steps, and
        // `BonusesHidden` hides the accumulate view directly.
        when (withdrawState) {
            is BonusesHidden -> {
                bonusesCellLayout?.visibility = View.GONE
                bonusesAccumulateView?.visibility = View.GONE
            }
            is NoBonuses -> {
                val withdrawChecked = withdrawState.withdrawChecked
                // The divider and top space appear only when a coupon cell is present above the
                // bonus cell, so the bonus cell never gets a separator on its own.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.apply {
                    visibility = View.VISIBLE
                    // `NoBonuses` shows a balance formatted with 0 instead of a count taken from
                    // the state.
                    text = requireContext().getString(R.string.sdk_pay_bonuses_total_count, 0)
                    applyStateTint(withdrawState.highlightReason)
                }
                bonusesWithdrawCount?.visibility = View.GONE
                bonusesStatusText?.apply {
                    visibility = View.VISIBLE
                    text =
                        getString(R.string.sdk_pay_bonuses_nothing_to_redeem)
                    // Both the balance and the status line take the negative tint when
                    // `highlightReason` is true.
                    applyStateTint(withdrawState.highlightReason)
                }
                bonusesSwitcher?.apply {
                    visibility = View.VISIBLE
                    isChecked = withdrawChecked
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is MaxDiscount -> {
                // `MaxDiscount` and `MinPrice` differ only in the status text; both hide the
                // counters and keep the switch with the checked flag the state gives.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.visibility = View.GONE
                bonusesWithdrawCount?.visibility = View.GONE
                bonusesStatusText?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.sdk_pay_bonuses_coupon_max_discount)
                    applyStateTint(withdrawState.highlightReason)
                }
                bonusesSwitcher?.apply {
                    visibility = View.VISIBLE
                    isChecked = withdrawState.withdrawChecked
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is MinPrice -> {
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.visibility = View.GONE
                bonusesWithdrawCount?.visibility = View.GONE
                bonusesStatusText?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.sdk_pay_bonuses_min_price)
                    applyStateTint(withdrawState.highlightReason)
                }
                bonusesSwitcher?.apply {
                    visibility = View.VISIBLE
                    isChecked = withdrawState.withdrawChecked
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is Subscription -> {
                // A subscription hides the bonus cell but still applies the spacing rule and shows
                // any accumulated bonuses.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.GONE
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is BonusesUnavailable -> {
                // `BonusesUnavailable` never uses the negative tint and hides the switch, so
                // bonuses cannot be toggled in this state.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.visibility = View.GONE
                bonusesWithdrawCount?.visibility = View.GONE
                bonusesStatusText?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.sdk_pay_bonuses_unavailable)
                    applyStateTint(false)
                }
                bonusesSwitcher?.apply {
                    visibility = View.GONE
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is WithdrawEnabled -> {
                // Here the switch is forced on, regardless of any previous user toggle; the state
                // type alone decides its position.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.apply {
                    visibility = View.VISIBLE
                    text = requireContext()
                        .getString(R.string.sdk_pay_bonuses_total_count, withdrawState.totalCount)
                }
                bonusesWithdrawCount?.apply {
                    visibility = View.VISIBLE
                    text = requireContext()
                        .getString(R.string.sdk_pay_bonuses_withdraw_count, withdrawState.withdrawCount)
                }
                bonusesStatusText?.visibility = View.GONE
                bonusesSwitcher?.apply {
                    visibility = View.VISIBLE
                    isChecked = true
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is BonusesWithdrawnOff -> {
                // Same layout as `WithdrawEnabled`, but the switch is forced off.
                setBonusesSpacingVisible(!isCouponListHidden)
                bonusesCellLayout?.visibility = View.VISIBLE
                bonusesTotalCount?.apply {
                    visibility = View.VISIBLE
                    text = requireContext()
                        .getString(R.string.sdk_pay_bonuses_total_count, withdrawState.totalCount)
                }
                bonusesWithdrawCount?.apply {
                    visibility = View.VISIBLE
                    text = requireContext()
                        .getString(R.string.sdk_pay_bonuses_withdraw_count, withdrawState.withdrawCount)
                }
                bonusesStatusText?.visibility = View.GONE
                bonusesSwitcher?.apply {
                    visibility = View.VISIBLE
                    isChecked = false
                }
                setAccumulateCount(withdrawState.accumulateAmount)
            }
            is BonusesLoading -> {
                // Like `CouponsProgress`, this only shows the indicator and leaves the bonus views
                // as they were.
                progressIndicatorLayout?.visibility = View.VISIBLE
            }
        }
        // The whole discount block disappears only when there is no coupon cell and the bonus
        // state is `BonusesHidden` or `Subscription`. For example, a hidden coupon list with
        // `NoBonuses` still keeps the block visible for the bonus cell.
        rootDiscountLayout?.visibility =
            if (isCouponListHidden &&
                    (withdrawState is BonusesHidden || withdrawState is Subscription)
            )
                View.GONE
            else View.VISIBLE
    }

    /**
     * The top space and the divider always change together.
     */
    private fun setBonusesSpacingVisible(visible: Boolean) {
        bonusesTopSpace?.visibility = if (visible) View.VISIBLE else View.GONE
        bonusesDivider?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sends the list to the adapter and scrolls to the active method. If the method is null or not
     * in the list, `indexOfFirst` gives -1 and the scroll goes to position 0. For example, with
     * methods [A, B, C] and B active, the list scrolls to position 1.
     */
    internal fun bindPaymentMethods(
        paymentMethods: List<UiPaymentMethodItem>,
        paymentMethod: PaymentMethod?,
    ) {
        paymentMethodsAdapter?.submitList(paymentMethods)
        val paymentMethodIndex =
            paymentMethods.indexOfFirst { item -> item.paymentMethod == paymentMethod }
                .coerceAtLeast(0)
        paymentMethodsRecyclerView?.smoothScrollToPosition(paymentMethodIndex)
    }

    /**
     * Shows a guide only when some listed method is `EripMethod`, and picks its text from the
     * purchase kind.
     */
    internal fun updateEripGuide(
        availablePaymentMethods: List<UiPaymentMethodItem>,
        isUnauthorizedUserPurchase: Boolean,
        isInSubscriptionPromoPeriod: Boolean,
    ) {
        val isEripSupported =
            availablePaymentMethods.any { it.paymentMethod == EripMethod }
        // When supported, the guide is made `INVISIBLE`, not visible: it keeps its space, and
        // `bindTariffs` shows it only when its `isEripGuidVisible` argument is true.
        eripGuide?.visibility = if (isEripSupported) View.INVISIBLE else View.GONE
        // Branch order matters. The promo-period text wins even for an unauthorized user, and when
        // the guide is unsupported no branch runs and the old text stays.
        when {
            isEripSupported && isInSubscriptionPromoPeriod -> {
                eripGuide?.text =
                    getString(
                        R.string.sdk_pay_erip_guide_for_subscription_promo_period,
                    )
            }
            isEripSupported && isUnauthorizedUserPurchase.not() -> {
                eripGuide?.text = getString(
                    R.string.sdk_pay_erip_guide,
                )
            }
            // For an unauthorized user the guide carries a link whose text is the policy string,
            // and tapping it calls `onOfferClicked`.
            isEripSupported && isUnauthorizedUserPurchase -> {
                eripGuide?.apply {
                    setTextLink(
                        getString(
                            R.string.sdk_pay_erip_guide_for_unauthorized,
                        ),
                        getString(
                            R.string.sdk_pay_unauthorized_user_purchase_conditions_policy,
                        ),
                        { viewModel.onOfferClicked() },
                    )
                }
            }
        }
    }

    /**
     * The corner radius comes from a dimension resource, so the rounded product image follows the
     * bottom-sheet design value; a null `image` is passed on to `loadRoundedImage` together with
     * the placeholder.
     */
    internal fun bindProductHeader(image: String?, title: String, subtitle: String) {
        productImage?.loadRoundedImage(
            url = image,
            placeholderRes = R.drawable.sdk_pay_ic_product_image_placeholder,
            cornerRadius =
                resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius),
        )
        productTitle?.text = title
        productSubtitle?.text = subtitle
    }

    /**
     * Sets the frame around the content from flags: logo, test-mode marker and its spacer, the two
     * consent texts, and the promo subscription block.
     */
    internal fun bindTariffs(
        isTestModeMarkerVisible: Boolean,
        isOfferConsentVisible: Boolean,
        isOfferConsentForUnauthorizedUserVisible: Boolean,
        isTestModeMarkerSpaceVisible: Boolean,
        isPromoSubscriptionContentVisible: Boolean,
        rustoreLogoHidden: Boolean,
        isEripGuidVisible: Boolean,
    ) {
        // Every call hides the progress indicator and shows the content, so a caller that needs
        // the indicator must show it again afterwards, as the creating-purchase branches do.
        progressIndicatorLayout?.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE
        rustoreLogo?.visibility = if (rustoreLogoHidden) View.GONE else View.VISIBLE
        testModeMarker?.visibility = if (isTestModeMarkerVisible) View.VISIBLE else View.GONE
        testModeMarkerSpacer?.visibility =
            if (isTestModeMarkerSpaceVisible) View.VISIBLE else View.GONE
        offerConsent?.visibility = if (isOfferConsentVisible) View.VISIBLE else View.GONE
        unauthorizedConditions?.visibility =
            if (isOfferConsentForUnauthorizedUserVisible) View.VISIBLE else View.GONE
        subscriptionPromoTariffContent?.visibility =
            if (isPromoSubscriptionContentVisible) View.VISIBLE else View.GONE
        // The guide is only ever made visible here, never hidden; hiding it is left to
        // `updateEripGuide`.
        if (isEripGuidVisible) {
            eripGuide?.visibility = View.VISIBLE
        }
    }

    /**
     * The teardown here runs before `super.onDestroyView()`, so the listener, adapters and
     * collections are released while the views still exist.
     */
    override fun onDestroyView() {
        // Removing the switch listener stops the destroyed view from calling `changeBonusesStatus`
        // after this point.
        bonusesSwitcher?.setListener(null)
        couponsAdapter = null
        paymentMethodsAdapter = null

        // Cancelling both collections stops state and events from reaching the stored views once
        // the fragment has no view; `onViewCreated` starts new ones on the next view.
        couponsCollectJob?.cancel()
        bonusesCollectJob?.cancel()

        super.onDestroyView()
    }

    /**
     * Order matters: every view field is assigned and both adapters exist before the collections
     * start, because the first state delivered may go straight to any binder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        testModeMarker = view.findViewById(R.id.sdk_pay_test_mode_marker)
        testModeMarkerSpacer = view.findViewById(R.id.sdk_pay_test_mode_marker_spaser)
        progressIndicatorLayout = view.findViewById(R.id.sdk_pay_progress_indicator_layout)
        contentLayout = view.findViewById(R.id.sdk_pay_content_layout)

        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        priceCell = view.findViewById(R.id.sdk_pay_price_cell)

        price = view.findViewById(R.id.sdk_pay_price)
        originalPrice = view.findViewById(R.id.sdk_pay_original_price)
        purchaseInterval = view.findViewById(R.id.sdk_pay_purchase_interval)
        detailsOriginalPrice = view.findViewById(R.id.sdk_pay_details_original_price)
        detailsDiscountIcon = view.findViewById(R.id.sdk_pay_details_discount_icon)
        priceDetailsLayout = view.findViewById(R.id.sdk_pay_price_details_layout)
        priceDiscountLayout = view.findViewById(R.id.sdk_pay_price_discount_layout)
        priceBonusesDiscountLayout = view.findViewById(R.id.sdk_pay_price_bonuses_discount_layout)
        discountText = view.findViewById(R.id.sdk_pay_discount)
        bonusesDiscountText = view.findViewById(R.id.sdk_pay_bonuses_discount)
        totalPrice = view.findViewById(R.id.sdk_pay_total_price)

        rootDiscountLayout = view.findViewById(R.id.sdk_pay_root_discount_layout)
        couponsCellLayout = view.findViewById(R.id.sdk_pay_coupons_cell_layout)
        couponContentLayout = view.findViewById(R.id.sdk_pay_coupon_content_layout)
        couponSelectionTitle = view.findViewById(R.id.sdk_pay_coupon_selection_title)
        couponsCount = view.findViewById(R.id.sdk_pay_coupons_count)
        selectedCouponNominalLayout =
            view.findViewById(R.id.sdk_pay_selected_coupon_nominal_layout)
        selectedCouponNominal = view.findViewById(R.id.sdk_pay_selected_coupon_nominal)
        unselectCouponIcon = view.findViewById(R.id.sdk_pay_unselect_coupon_icon)
        openCouponListIcon = view.findViewById(R.id.sdk_pay_open_coupon_list_icon)

        couponsRecyclerView = view.findViewById(R.id.sdk_pay_coupon_list)
        // Tapping a coupon item calls `changeCouponStatus` in the view model; the new list comes
        // back through the state stream, not from the adapter.
        couponsAdapter = ItemAdapter(viewModel::changeCouponStatus)
        // `!!` requires `sdk_pay_coupon_list` to exist in the layout, and it fails here if it does
        // not.
        couponsRecyclerView!!.apply {
            adapter = couponsAdapter
            addItemDecoration(
                SpacerItemDecoration(
                    bottomSpacingPx = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                    betweenItemSpacingPx =
                        resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                    topSpacingPx = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                ))
            // Clearing `itemAnimator` turns off RecyclerView's default change animations, so
            // resubmitting the list on every state does not animate.
            itemAnimator = null
        }
        couponSelectionHint = view.findViewById(R.id.sdk_pay_coupon_selection_hint)

        bonusesCellLayout = view.findViewById(R.id.sdk_pay_bonuses_cell_layout)
        bonusesTopSpace = view.findViewById(R.id.sdk_pay_bonuses_top_space)
        bonusesDivider = view.findViewById(R.id.sdk_pay_bonuses_divider)
        bonusesTotalCount = view.findViewById(R.id.sdk_pay_bonuses_total_count)
        bonusesWithdrawCount = view.findViewById(R.id.sdk_pay_bonuses_withdraw_count)
        bonusesStatusText = view.findViewById(R.id.sdk_pay_bonuses_status_text)
        bonusesSwitcher = view.findViewById(R.id.sdk_pay_bonuses_switcher)
        bonusesAccumulateView = view.findViewById(R.id.sdk_pay_bonuses_accumulate_view)
        bonusesAccumulateCount = view.findViewById(R.id.sdk_pay_bonuses_accumulate_count)

        basicPurchaseButtonLayout = view.findViewById(R.id.sdk_pay_basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.sdk_pay_purchase_button)

        sbpPurchaseButtonLayout = view.findViewById(R.id.sdk_pay_sbp_purchase_button)
        // The price labels are looked up inside their button layouts, so each id only needs to be
        // unique within its own button.
        sbpPurchaseButtonPrice =
            sbpPurchaseButtonLayout?.findViewById(R.id.sdk_pay_sbp_purchase_button_price)

        sberPayPurchaseButtonLayout =
            view.findViewById(R.id.sdk_pay_sber_pay_purchase_button)
        sberPayPurchaseButtonPrice =
            sberPayPurchaseButtonLayout?.findViewById(R.id.sdk_pay_sber_pay_purchase_button_price)

        eripPurchaseButtonLayout =
            view.findViewById(R.id.sdk_pay_erip_purchase_button)
        eripPurchaseButtonPrice =
            eripPurchaseButtonLayout?.findViewById(R.id.sdk_pay_erip_purchase_button_price)

        paymentMethodBlock = view.findViewById(R.id.sdk_pay_payment_method_block)
        paymentMethodsRecyclerView = view.findViewById(R.id.sdk_pay_payment_methods)
        // Tapping a payment method calls `setActivePaymentMethod`; the chosen method returns
        // through the state stream and then drives `updatePurchaseButtons`.
        paymentMethodsAdapter = ItemAdapter(viewModel::setActivePaymentMethod)
        paymentMethodsRecyclerView!!.apply {
            adapter = paymentMethodsAdapter
            addItemDecoration(
                SpacerItemDecoration(
                    bottomSpacingPx = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                    betweenItemSpacingPx =
                        resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                    topSpacingPx = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                ))
            itemAnimator = null
        }
        offerConsent = view.findViewById(R.id.sdk_pay_offer_consent)
        eripGuide = view.findViewById(R.id.sdk_pay_erip_guide)

        unauthorizedConditions = view.findViewById(R.id.sdk_pay_unauthorized_conditions)
        discountErrorAnchor = view.findViewById(R.id.sdk_pay_discount_error_anchor)

        promoTariffCell = view.findViewById(R.id.sdk_pay_promo_tariff_cell)
        promoTariffInterval = view.findViewById(R.id.sdk_pay_promo_tariff_interval)
        promoTariffPrice = view.findViewById(R.id.sdk_pay_promo_tariff_price)

        startTariffCell = view.findViewById(R.id.sdk_pay_start_tariff_cell)
        startTariffInterval = view.findViewById(R.id.sdk_pay_start_tariff_interval)
        startTariffPrice = view.findViewById(R.id.sdk_pay_start_tariff_price)

        standardTariffCell = view.findViewById(R.id.sdk_pay_standard_tariff_cell)
        standardTariffInterval = view.findViewById(R.id.sdk_pay_standard_tariff_interval)
        standardTariffPrice = view.findViewById(R.id.sdk_pay_standard_tariff_price)
        subscriptionTariffsLayout = view.findViewById(R.id.sdk_pay_subscription_tariffs_layout)

        subscriptionTotalPrice = view.findViewById(R.id.sdk_pay_subscription_total_price)
        subscriptionPromoTariffContent =
            view.findViewById(R.id.sdk_pay_subscription_promo_tariff_purchase_content)
        subscriptionPromoTariffText =
            subscriptionPromoTariffContent?.findViewById(R.id.sdk_pay_subscription_promo_tariff_text)
        userInfoLayout = view.findViewById(R.id.sdk_pay_user_info)
        userName = userInfoLayout?.findViewById(R.id.sdk_pay_user_name)
        userAvatar = userInfoLayout?.findViewById(R.id.sdk_pay_user_avatar)
        userInfoActionIcon = userInfoLayout?.findViewById(R.id.sdk_pay_user_info_action_icon)

        // `with(viewModel)` lets the listeners call view model methods without a prefix.
        with(viewModel) {
            // All four purchase buttons call the same `onConfirmPurchaseClicked`; which one the
            // user sees is decided by `updatePurchaseButtons`.
            purchaseButton?.setOnClickListener { onConfirmPurchaseClicked() }
            sbpPurchaseButtonLayout?.setOnClickListener { onConfirmPurchaseClicked() }
            sberPayPurchaseButtonLayout?.setOnClickListener { onConfirmPurchaseClicked() }
            eripPurchaseButtonLayout?.setOnClickListener { onConfirmPurchaseClicked() }

            // The coupon cell and the selected-coupon chip both toggle the list through
            // `onCouponListVisibilityClicked`.
            couponsCellLayout?.setOnClickListener { onCouponListVisibilityClicked() }
            bonusesSwitcher?.setListener(viewModel::changeBonusesStatus)
            selectedCouponNominalLayout?.setOnClickListener { onCouponListVisibilityClicked() }
            // The price cell, the payment method block and the user block all call
            // `onProductError`.
            priceCell?.setOnClickListener { onProductError() }

            paymentMethodBlock?.setOnClickListener { onProductError() }
            userInfoLayout?.setOnClickListener { onProductError() }

            val unauthorizedLinkMessage =
                getString(R.string.sdk_pay_unauthorized_user_purchase_conditions)
            val context = requireContext()
            val unauthorizedTextColor =
                context.getColor(context.themeColor(R.attr.sdk_pay_text_accent, R.color.sdk_pay_text_accent_light))
            // One message gets two links in turn, offer and privacy policy, each searched for
            // inside the full text with its own action. The same accent colour is used for both.
            val unauthorizedConditionsSpannableText =
                SpannableString(unauthorizedLinkMessage)
            unauthorizedConditionsSpannableText.applyLink(
                text = unauthorizedLinkMessage,
                linkText = getString(R.string.sdk_pay_offer_link_text),
                linkTextColor = unauthorizedTextColor,
                action = { viewModel.onOfferClicked() },
            )
            unauthorizedConditionsSpannableText.applyLink(
                text = unauthorizedLinkMessage,
                linkText =
                    getString(
                        R.string.sdk_pay_unauthorized_user_purchase_conditions_policy,
                    ),
                linkTextColor = unauthorizedTextColor,
                action = { viewModel.onRuStorePrivacyPolicyClicked() },
            )
            unauthorizedConditions?.text = unauthorizedConditionsSpannableText
            // `LinkMovementMethod` is what lets link spans inside a `TextView` receive taps;
            // without it the links would show but not respond.
            unauthorizedConditions?.movementMethod = LinkMovementMethod.getInstance()

            // The offer consent text uses the same offer action as the first link in the
            // unauthorized conditions.
            offerConsent?.setTextLink(
                getString(R.string.sdk_pay_offer_consent),
                getString(R.string.sdk_pay_offer_link_text),
                { viewModel.onOfferClicked() },
            )
        }

        // Renders each state in full. The same views are reused across states, so each branch sets
        // what it needs and relies on earlier states for the rest.
        couponsCollectJob =
            viewModel.statePresenter
                .toFlow()
                .flowOn(Dispatchers.IO)
                .launchAndCollectIn { state ->
                    when (state) {
                        is Initial -> {
                            // `Initial` fills only the product header.
                            bindProductHeader(
                                state.productImageUrl?.orEmpty(),
                                state.productTitle,
                                state.productSubtitle,
                            )
                        }
                        is OneTimePurchase -> {
                            // The guide is updated before the `when`, so it is set even while a
                            // purchase is being created or the product is unavailable.
                            updateEripGuide(
                                state.availablePaymentMethods,
                                isUnauthorizedUserPurchase = false,
                                isInSubscriptionPromoPeriod = false,
                            )

                            // Branch order matters. Creating a purchase wins over an incompatible
                            // purchase, which wins over an unavailable product, and only the last
                            // branch binds prices.
                            when {
                                state.isCreatingPurchase -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                    // Shown after `bindTariffs`, because that call hides the
                                    // indicator.
                                    progressIndicatorLayout?.visibility = View.VISIBLE
                                }

                                state.hasIncompatiblePurchase -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                    // With an incompatible purchase the bonus cell and the
                                    // accumulate view are hidden directly, without a bonus state.
                                    bonusesCellLayout?.visibility = View.GONE
                                    bonusesAccumulateView?.visibility = View.GONE
                                }

                                state.productUnavailable -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                }

                                else -> {
                                    // Only the normal branch passes the state's
                                    // `isOfferConsentVisible`; the others force the consent off.
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        state.isOfferConsentVisible,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                    // With the offer treated as confirmed, `updatePurchaseButtons`
                                    // shows the basic button for `BasicPaymentMethod` and never
                                    // the `sberPayPurchaseButtonLayout`.
                                    bindPurchaseDetails(
                                        state.priceInfoUi,
                                        state.couponListState,
                                        state.bonusesState,
                                        state.availablePaymentMethods,
                                        activePaymentMethod = state.activePaymentMethod,
                                        confirmPurchaseAfterBinding = true,
                                        isOfferConfirmed = true,
                                    )
                                    // A one-time purchase always hides the user block.
                                    bindUserInfo(userInfo = null)
                                }
                            }
                        }

                        is UnauthorizedSubscription -> {
                            // For an unauthorized subscription the guide uses its linked variant,
                            // unless a promo period is in effect, which is always false here.
                            updateEripGuide(
                                state.availablePaymentMethods,
                                isUnauthorizedUserPurchase = true,
                                isInSubscriptionPromoPeriod = false,
                            )

                            // Same precedence as the one-time branch, but without an
                            // incompatible-purchase case.
                            if (state.isCreatingPurchase) {
                                bindTariffs(
                                    isTestModeMarkerVisible = state.isTestModeMarkerVisible,
                                    isOfferConsentVisible = false,
                                    isOfferConsentForUnauthorizedUserVisible = false,
                                    isTestModeMarkerSpaceVisible = state.isTestModeMarkerVisible,
                                    isPromoSubscriptionContentVisible = false,
                                    isEripGuidVisible = false,
                                    rustoreLogoHidden = false,
                                )
                                progressIndicatorLayout?.visibility = View.VISIBLE
                            } else if (state.productUnavailable) {
                                bindTariffs(
                                    isTestModeMarkerVisible = state.isTestModeMarkerVisible,
                                    isOfferConsentVisible = false,
                                    isOfferConsentForUnauthorizedUserVisible = false,
                                    isTestModeMarkerSpaceVisible = state.isTestModeMarkerVisible,
                                    isPromoSubscriptionContentVisible = false,
                                    isEripGuidVisible = false,
                                    rustoreLogoHidden = false,
                                )
                            } else {
                                // Only this branch shows the unauthorized-user conditions; the
                                // regular offer consent stays hidden.
                                bindTariffs(
                                    isTestModeMarkerVisible = state.isTestModeMarkerVisible,
                                    isOfferConsentVisible = false,
                                    isOfferConsentForUnauthorizedUserVisible = true,
                                    isTestModeMarkerSpaceVisible = state.isTestModeMarkerVisible,
                                    isPromoSubscriptionContentVisible = false,
                                    isEripGuidVisible = false,
                                    rustoreLogoHidden = false,
                                )

                                subscriptionTariffsLayout?.isVisible = true
                                purchaseInterval?.text =
                                    getDurationText(durationUnit = state.currentSubscriptionDuration)
                                priceDetailsLayout?.isVisible = false

                                // A coupon discount switches the main price to `totalPrice` and
                                // shows the struck original; without one the original is shown and
                                // the struck view is hidden.
                                val isCouponDiscountVisible = state.couponDiscount != null
                                price?.text =
                                    if (isCouponDiscountVisible) state.totalPrice
                                    else state.originalPrice
                                originalPrice?.apply {
                                    isVisible = isCouponDiscountVisible
                                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    text = state.originalPrice
                                }

                                priceDiscountLayout?.isVisible = isCouponDiscountVisible
                                discountText?.text = state.couponDiscount
                                totalPrice?.text = state.totalPrice
                                // The bonus row depends only on `bonusesNominalDiscount`,
                                // independent of the coupon discount.
                                priceBonusesDiscountLayout?.isVisible =
                                    state.bonusesNominalDiscount != null
                                bonusesDiscountText?.text = state.bonusesNominalDiscount
                                subscriptionTotalPrice?.text = state.totalPrice

                                // Coupons and bonuses are bound before the promo block, so the
                                // promo code below can overwrite the discount texts and rows that
                                // this call and the lines above set.
                                bindCouponsAndBonuses(state.couponListState, state.bonusesState)

                                // A promo tariff rewrites the interval, the subscription total and
                                // the promo text; without one, the `run` block below applies.
                                state.promoTariff?.also { tariff ->
                                    val couponDiscountPrice = state.couponDiscount
                                    val finalPrice = state.totalPrice
                                    purchaseInterval?.text =
                                        getDurationText(tariff.duration)
                                    subscriptionTotalPrice?.text = tariff.totalPrice
                                    subscriptionPromoTariffContent?.isVisible = true
                                    detailsDiscountIcon?.isVisible = false
                                    subscriptionPromoTariffText?.text =
                                        getString(
                                            R.string.sdk_pay_subscription_promo_tariff_text,
                                            tariff.totalPrice,
                                            getDurationText(durationUnit = tariff.duration),
                                        )
                                    // With a coupon during a promo, both the promo row and the
                                    // standard tariff row are shown, and the standard price is
                                    // struck through to show the price it replaces.
                                    if (couponDiscountPrice != null) {
                                        subscriptionTariffsLayout?.isVisible = true

                                        with(tariff) {
                                            promoTariffCell?.isVisible = true
                                            standardTariffInterval?.isVisible = true
                                            standardTariffInterval?.text =
                                                getDurationText(durationUnit = standardTariff.duration)
                                            standardTariffPrice?.text = standardTariff.totalPrice
                                            // When `standardTariffPrice` is null the right side
                                            // gives 0, but the assignment itself is skipped by
                                            // `?.`, so nothing changes.
                                            standardTariffPrice?.paintFlags =
                                                standardTariffPrice?.paintFlags?.or(
                                                    Paint.STRIKE_THRU_TEXT_FLAG
                                                ) ?: 0

                                            priceDiscountLayout?.isVisible = true
                                            // A trailing "-" is stripped from the coupon discount
                                            // before it fills the pattern, so "150-" is inserted
                                            // as "150".
                                            discountText?.text =
                                                getString(
                                                        R.string.sdk_pay_subscription_coupon_discount_text)
                                                    .format(couponDiscountPrice.removeSuffix("-"))
                                        }
                                    }

                                    // The total shows the state total even when a promo tariff
                                    // exists; the promo total goes to `subscriptionTotalPrice`
                                    // instead.
                                    totalPrice?.text = finalPrice

                                    // The details line either shows the struck promo price, when a
                                    // coupon applies, or hides it and shows the promo percentage
                                    // discount in both discount texts.
                                    detailsOriginalPrice?.apply {
                                        if (couponDiscountPrice != null) {
                                            detailsDiscountIcon?.isVisible = false
                                            priceBonusesDiscountLayout?.isVisible = true
                                            bonusesDiscountText?.text = finalPrice
                                            visibility = View.VISIBLE
                                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                            text = tariff.totalPrice
                                        } else {
                                            // The percentage pattern is filled with
                                            // `discountPercent` and then passed through
                                            // `insertSpaceBefore`; the same string goes to both
                                            // discount texts.
                                            val promotionPeriodDiscount =
                                                (getString(R.string.sdk_pay_subscription_promotion_period_discount)
                                                    .format(tariff.discountPercent)
                                                    .insertSpaceBefore())
                                            detailsDiscountIcon?.isVisible = true
                                            priceBonusesDiscountLayout?.isVisible = true
                                            // The `isInvisible` assignment right after the visible
                                            // one wins, so the row ends up `INVISIBLE`: its space
                                            // is kept while its content is hidden.
                                            priceBonusesDiscountLayout?.isInvisible = true
                                            visibility = View.INVISIBLE
                                            discountText?.text = promotionPeriodDiscount
                                            bonusesDiscountText?.text = promotionPeriodDiscount
                                        }
                                    }
                                }
                                    ?: run {
                                        // With no promo tariff the promo block is hidden, and the
                                        // interval is rewritten only when a coupon discount is
                                        // present.
                                        subscriptionPromoTariffContent?.isVisible = false
                                        if (state.couponDiscount != null) {
                                            (state.totalPrice
                                                    .removeSuffix("-")
                                                    .insertSpaceBefore()
                                                    .format(
                                                        getDurationText(
                                                            durationUnit = state.currentSubscriptionDuration
                                                        )
                                                    ))
                                                .also { purchaseInterval?.text = it }
                                        }
                                    }

                                // The main button text depends on `isSubscriptionOfferConfirmed`;
                                // the price on every variant is the state total.
                                purchaseButton?.text =
                                    if (state.isSubscriptionOfferConfirmed) {
                                            getString(R.string.sdk_pay_proceed_purchase_button,
                                                state.totalPrice)
                                        } else {
                                            getString(R.string.sdk_pay_purchase_button,
                                                state.totalPrice)
                                        }
                                        .also { purchaseButton?.text = it }
                                // Same list update and scroll rule as `bindPaymentMethods`: an
                                // unmatched or null active method scrolls to position 0.
                                state.availablePaymentMethods.also { paymentMethods ->
                                    paymentMethodsAdapter?.submitList(paymentMethods)
                                    val paymentMethodIndex =
                                        paymentMethods
                                            .indexOfFirst { item ->
                                                item.paymentMethod == state.activePaymentMethod
                                            }
                                            .coerceAtLeast(0)
                                    paymentMethodsRecyclerView?.smoothScrollToPosition(
                                        paymentMethodIndex)
                                }
                                // Same rule as `bindUserInfo`, written out for this state's
                                // `userInfo`.
                                if (state.userInfo != null) {
                                    userName?.text = state.userInfo.name
                                    state.userInfo.avatarUrl?.also { avatarUrl ->
                                        userAvatar?.loadImage(
                                            url = avatarUrl.value,
                                            placeholderRes = R.drawable.sdk_pay_no_user_avatar,
                                        )
                                    }

                                    userInfoLayout?.isVisible = true
                                    userInfoActionIcon?.isVisible = true
                                } else {
                                    userInfoLayout?.isVisible = false
                                    userInfoActionIcon?.isVisible = false
                                }
                                // Passing the real offer flag means an unconfirmed
                                // `BasicPaymentMethod` shows the `sberPayPurchaseButtonLayout`
                                // instead of the basic button.
                                updatePurchaseButtons(
                                    state.activePaymentMethod,
                                    state.isSubscriptionOfferConfirmed,
                                )
                            }
                        }
                        is SubscriptionPurchase -> {
                            // The promo-period guide applies only when a promo tariff exists and
                            // is marked active.
                            updateEripGuide(
                                state.availablePaymentMethods,
                                isUnauthorizedUserPurchase = false,
                                isInSubscriptionPromoPeriod =
                                    state.promoTariff != null && state.isPromoSubscriptionActive,
                            )

                            // Same precedence as the one-time branch: creating a purchase, then an
                            // incompatible purchase, then an unavailable product, then the full
                            // bind.
                            when {
                                state.isCreatingPurchase -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                    progressIndicatorLayout?.visibility = View.VISIBLE
                                }

                                state.hasIncompatiblePurchase -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                    bonusesCellLayout?.visibility = View.GONE
                                    bonusesAccumulateView?.visibility = View.GONE
                                }

                                state.productUnavailable -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        isOfferConsentVisible = false,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible = false,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )
                                }

                                else -> {
                                    bindTariffs(
                                        state.isTestModeMarkerVisible,
                                        state.isOfferConsentVisible,
                                        isOfferConsentForUnauthorizedUserVisible = false,
                                        state.isTestModeMarkerVisible,
                                        isPromoSubscriptionContentVisible =
                                            state.promoTariff != null &&
                                                state.isPromoSubscriptionActive,
                                        isEripGuidVisible = false,
                                        rustoreLogoHidden = false,
                                    )

                                    subscriptionTariffsLayout?.isVisible = true
                                    // True only when both the tariff exists and the flag is set;
                                    // for example, a promo tariff with `isPromoSubscriptionActive`
                                    // false gives false.
                                    val isPromoSubscriptionActive =
                                        state.promoTariff != null && state.isPromoSubscriptionActive
                                    // Picks the price the user pays: the promo tariff total while
                                    // the promo is active, otherwise the original price. `!!` is
                                    // backed by the null check in `isPromoSubscriptionActive`.
                                    val totalPrice =
                                        if (isPromoSubscriptionActive)
                                            state.promoTariff!!.totalPrice
                                        else state.originalPrice
                                    if (isPromoSubscriptionActive) {
                                        purchaseInterval?.text =
                                            getDurationText(durationUnit = state.promoTariff!!.duration)
                                    }

                                    // Both discounts are null, so `bindPurchaseDetails` takes its
                                    // no-discount branch: the main price and total show
                                    // `totalPrice`, the struck price and both discount rows are
                                    // hidden, and `detailsVisible` false hides the details block.
                                    bindPurchaseDetails(
                                        data =
                                            PriceInfoUi(
                                                originalPrice = totalPrice,
                                                couponDiscount = null,
                                                totalPrice = totalPrice,
                                                detailsVisible = false,
                                                bonusesDiscount = null,
                                            ),
                                        couponsState = state.couponListState,
                                        bonusesState = state.bonusesState,
                                        availablePaymentMethods = state.availablePaymentMethods,
                                        activePaymentMethod = state.activePaymentMethod,
                                        confirmPurchaseAfterBinding = true,
                                        isOfferConfirmed = true,
                                    )
                                    // Unlike a one-time purchase, the subscription shows the user
                                    // block when `userInfo` is non-null.
                                    bindUserInfo(userInfo = state.userInfo)

                                    // When `promoTariff` is null this block does not run, and the
                                    // promo row keeps the visibility it had before.
                                    if (state.promoTariff != null) {
                                        promoTariffCell?.isVisible = true
                                        promoTariffInterval?.bind(
                                            state.promoTariff.duration,
                                            isPromoSubscriptionActive,
                                        )
                                        promoTariffPrice?.bind(
                                            state.promoTariff.totalPrice,
                                            isPromoSubscriptionActive,
                                        )
                                    }

                                    // The start row always appears and gets the inverse of the
                                    // promo flag, so when a promo tariff exists exactly one of the
                                    // two rows is marked active.
                                    startTariffCell?.isVisible = true
                                    startTariffInterval?.bind(
                                        state.currentSubscriptionDuration,
                                        !isPromoSubscriptionActive,
                                    )
                                    startTariffPrice?.bind(
                                        state.originalPrice,
                                        !isPromoSubscriptionActive,
                                    )

                                    // The offer counts as confirmed here, so the
                                    // `sberPayPurchaseButtonLayout` never shows for a subscription
                                    // purchase.
                                    updatePurchaseButtons(
                                        state.activePaymentMethod,
                                        isOfferConfirmed = true,
                                    )

                                    // `itemProvider` is called with the user info only when an
                                    // active payment method is set.
                                    state.activePaymentMethod?.also {
                                        paymentMethodsAdapter?.itemProvider(state.userInfo)
                                    }
                                }
                            }
                        }
                        is PurchaseClosed -> {
                            // Closing finishes the whole host activity, not only this fragment.
                            requireActivity().finish()
                        }
                        is Error -> {}
                    }
                }

        // Event types get one-off handling: each `ShowAlertDialog` or `ShowExitDialog` opens a new
        // dialog.
        bonusesCollectJob =
            viewModel.eventChannel
                .toFlow()
                .flowOn(Dispatchers.IO)
                .launchAndCollectIn { event ->
                    when (event) {
                        is ShowAlertDialog -> {
                            // The positive button turns bonus withdrawal on through
                            // `changeBonusesStatus(enabled = true)`. The negative button has a
                            // null listener, so it only dismisses the dialog.
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.sdk_pay_available_multibonuses_dialog_title)
                                .setMessage(R.string.sdk_pay_available_multibonuses_dialog_text)
                                .setPositiveButton(
                                        R.string.sdk_pay_available_multibonuses_dialog_first_button_title) {
                                            _,
                                            _,
                                            ->
                                            viewModel.changeBonusesStatus(enabled = true)
                                        }
                                        .setNegativeButton(
                                            R.string.sdk_pay_available_multibonuses_dialog_second_button_title,
                                            null)
                                        .show()
                        }
                        // `ShowExitDialog` is matched by equality rather than by type.
                        ShowExitDialog -> {
                            // Only the positive button calls `onCloseConfirmed`; continuing just
                            // dismisses the dialog and leaves the purchase screen as it is.
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.sdk_pay_unauthorized_user_exit_dialog_title)
                                .setPositiveButton(R.string.sdk_pay_closing_button_title) { _, _ ->
                                    viewModel.onCloseConfirmed()
                                }
                                .setNegativeButton(R.string.sdk_pay_continue_button_title, null)
                                .show()
                        }
                    }
                }
    }

    companion object {
        @JvmStatic
        fun String.capitalize(): String {
            // Only the first character is changed, uppercased with `Locale.ROOT`, so "monthly"
            // becomes "Monthly". An empty string is returned unchanged.
            return replaceFirstChar {
                it.toString().uppercase(Locale.ROOT)
            }
        }
    }
}
