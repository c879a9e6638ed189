/*
 * Drives one RecyclerView list in one of three modes fixed at construction: bank apps, coupons or
 * payment methods, chosen by which secondary constructor is called. Bank-app mode reads a plain
 * ArrayList held in source. Coupon and payment-method modes read the current list of an
 * AsyncListDiffer held in delegate, so their rows change through that differ. Only payment methods
 * use several view types: getItemViewType maps each method class to a number, onCreateViewHolder
 * maps that number to a holder class, and onBindViewHolder binds only when the holder class and
 * method class form the same pair, so all three mappings must change together. Every bind rebuilds
 * click listeners and selection styling, so a recycled holder shows only the state of its current
 * item.
 */
package app.payment

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionAdapter
import app.checks.Checks
import app.collections.CollectionUtils
import android.widget.ImageView
import android.widget.TextView
import app.lists.ListUtils
import app.network.JalleRixAction
import app.payment.ImageBinder.bind
import app.segments.RainbowSegments
import yab.messenger.app.R

// kind: 0 = bank apps, 1 = coupons, 2 = payment methods
internal class PaymentOptionsAdapter private constructor(
    private val kind: Int,
    private val source: Any,
    delegateArg: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In bank-app mode the caller's action adapter fills this slot. Otherwise delegateArg is null
     * and a differ is built that reports list changes to this adapter, using ItemDiffCallback 1
     * for coupons and 2 for payment methods. The Unit fallback is reached only if kind 0 arrives
     * with a null argument, which the public constructors do not allow because their adapter
     * parameter is non-null.
     */
    private val delegate: Any =
        delegateArg ?: when (kind) {
            1 -> AsyncListDiffer(this, ItemDiffCallback(1))
            2 -> AsyncListDiffer(this, ItemDiffCallback(2))
            else -> Unit
        }

    /**
     * Coupon mode: the invoker is stored as source and handed to every CouponViewHolder, while the
     * rows themselves arrive through the differ.
     */
    constructor(invoker: ReferenceInvoker) : this(1, invoker, null)

    /**
     * Bank-app mode: the list becomes source and the action adapter becomes delegate, which is
     * later passed to each BankAppViewHolder.
     */
    constructor(bankApps: ArrayList<*>, actionAdapter: PaymentActionAdapter) : this(0, bankApps, actionAdapter)

    /**
     * Payment-method mode: the listener is stored as source and shared by every payment-method
     * holder.
     */
    constructor(listener: (Any?) -> Unit) : this(2, listener, null)

    /**
     * Bank apps are counted straight from the ArrayList, so its size is read again on every call.
     * Coupons and payment methods count the differ's current list, which takes on a submitted list
     * only after diffing.
     */
    override fun getItemCount() = when (kind) {
        0 -> (source as ArrayList<*>).size
        1 -> (delegate as AsyncListDiffer<*>).currentList.size
        else -> (delegate as AsyncListDiffer<*>).currentList.size
    }

    /**
     * Bank apps and coupons fall through to the base class, which gives every row the same view
     * type, so each of those modes has a single holder class.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        2 -> {
            // A null entry at the position is rejected with an IllegalStateException instead of
            // being given a type.
            val item = (delegate as AsyncListDiffer<*>).currentList[position] as UiPaymentMethodItem?
                ?: throw IllegalStateException("Invalid payment method item")

            // The numbers are the view types that onCreateViewHolder turns into holders; for
            // example, a SavedCard2 gives 3 and so gets a SavedCardViewHolder.
            // UnsupportedPaymentMethod and any class not listed throw instead of getting a type.
            when (item.paymentMethod) {
                is JalleRixStateLoading -> 1
                is SavedCard2 -> 3
                is JalleRixStateDone -> 2
                is JalleRixStateError -> 4
                is JalleRixStateIdle -> 5
                is SbpBinding -> 6
                is NewCardMethod -> 7
                is JalleRixStateEmpty -> 8
                is UnsupportedPaymentMethod -> throw IllegalStateException("Invalid payment method")
                else -> throw j1_2()
            }
        }

        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // Every bind replaces the click listener, so a recycled row reports the bank app
                // it now shows, not the one it held before. The logo falls back to the empty-bank
                // drawable.
                val bankAppHolder = holder as BankAppViewHolder
                val bankApp = (source as ArrayList<*>)[position] as BankApp
                bankAppHolder.logoView.bind(bankApp.logoUrl.value, R.drawable.sdk_pay_ic_empty_bank_logo)
                bankAppHolder.nameView.setText(bankApp.name.value)
                bankAppHolder.itemView.setOnClickListener(ClickDispatcher2(1, bankAppHolder, bankApp))
            }

            1 -> {
                val couponHolder = holder as CouponViewHolder
                val coupon = (delegate as AsyncListDiffer<*>).currentList[position] as CouponUiModel
                val container = couponHolder.container
                val selected = coupon.selected
                val nominalText = couponHolder.nominalText
                val nominal = coupon.nominal
                nominalText.setText(nominal)
                val intervalText = couponHolder.intervalText
                val timeInterval = coupon.timeInterval
                intervalText.setText(timeInterval)
                val purchaseText = couponHolder.firstPurchaseText
                val useConditionType = coupon.useConditionType
                // The values 0 and 8 are View.VISIBLE and View.GONE: the first-purchase badge
                // shows only when useConditionType is 1, and GONE frees its space otherwise.
                purchaseText.setVisibility(
                    if (useConditionType == 1) 0 else 8
                )
                // Builds the spoken description from the selection wording, nominal and interval.
                // A coupon with useConditionType 1 gets the first-purchase wording as a fourth
                // part, so a selected first-purchase coupon is read as four joined phrases.
                val list = ListUtils.mutableListOf(
                    couponHolder.itemView.context.getString(
                        if (selected) R.string.sdk_pay_coupon_selected else R.string.sdk_pay_coupon_not_selected
                    ),
                    nominal,
                    timeInterval
                )
                if (useConditionType == 1) {
                    list.add(couponHolder.itemView.context.getString(R.string.sdk_pay_coupon_first_purchase))
                }
                container.setContentDescription(CollectionUtils.joinToString(list))
                // The badge background, badge text colour and container background all follow
                // selected, so a row that rebinds as unselected also loses the selected look.
                purchaseText.setBackgroundResource(
                    if (selected) R.drawable.sdk_pay_coupon_first_purchase_badge_selected else R.drawable.sdk_pay_coupon_first_purchase_badge
                )
                purchaseText.setTextColor(
                    ImageBinder.resolveAttrColor(
                        couponHolder.itemView.context,
                        if (selected) R.attr.sdk_pay_text_accent else R.attr.sdk_pay_text_secondary
                    )
                )
                container.setBackground(
                    couponHolder.itemView.context.getDrawable(
                        if (selected) R.drawable.sdk_pay_coupon_list_item_selected_background else R.drawable.sdk_pay_coupon_list_item_background
                    )
                )
                val switchView = couponHolder.switchView
                // The listener is removed before isChecked is set, so restoring the saved state
                // while rebinding reaches no listener. Only after that is the listener for this
                // coupon attached.
                switchView.setListener(null)
                switchView.isChecked = selected
                switchView.setListener(JalleRixAction(13, couponHolder, coupon))
                val segment = coupon.segment
                val itemContext = couponHolder.itemView.context
                val attrContext = couponHolder.itemView.context
                // The segment is checked before its colour index is computed below, once for the
                // icon and once for the icon background.
                Checks.requireValid(segment, "segment")
                // Indexes 1, 2 and 3 pick violet, raspberry pink and green, while 0 and 4 to 8 all
                // share purple; any other index throws. Each case passes a theme attribute and a
                // light colour resource to resolveColorRes.
                val colorRes = when (RainbowSegments.colorIndex(segment)) {
                    0, 4, 5, 6, 7, 8 -> ImageBinder.resolveColorRes(
                        attrContext,
                        R.attr.sdk_pay_rainbow_purple,
                        R.color.sdk_pay_rainbow_purple_light
                    )

                    1 -> ImageBinder.resolveColorRes(
                        attrContext,
                        R.attr.sdk_pay_rainbow_violet,
                        R.color.sdk_pay_rainbow_violet_light
                    )

                    2 -> ImageBinder.resolveColorRes(
                        attrContext,
                        R.attr.sdk_pay_rainbow_raspberry_pink,
                        R.color.sdk_pay_rainbow_raspberry_pink_light
                    )

                    3 -> ImageBinder.resolveColorRes(
                        attrContext,
                        R.attr.sdk_pay_rainbow_green,
                        R.color.sdk_pay_rainbow_green_light
                    )

                    else -> throw j1_2()
                }
                val color = itemContext.getColor(colorRes)
                // SRC_IN keeps the icon's alpha and replaces its colours, so the whole icon shape
                // is drawn in the segment colour.
                couponHolder.icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                val subduedItemContext = couponHolder.itemView.context
                val subduedAttrContext = couponHolder.itemView.context
                // Uses the same index grouping as above with the subdued colours, so a coupon with
                // index 2 gets raspberry pink on the icon and subdued raspberry pink behind it.
                // Both mappings must change together.
                val subduedColorRes = when (RainbowSegments.colorIndex(segment)) {
                    0, 4, 5, 6, 7, 8 -> ImageBinder.resolveColorRes(
                        subduedAttrContext,
                        R.attr.sdk_pay_rainbow_purple_subdued,
                        R.color.sdk_pay_rainbow_purple_subdued_light
                    )

                    1 -> ImageBinder.resolveColorRes(
                        subduedAttrContext,
                        R.attr.sdk_pay_rainbow_violet_subdued,
                        R.color.sdk_pay_rainbow_violet_subdued_light
                    )

                    2 -> ImageBinder.resolveColorRes(
                        subduedAttrContext,
                        R.attr.sdk_pay_rainbow_raspberry_pink_subdued,
                        R.color.sdk_pay_rainbow_raspberry_pink_subdued_light
                    )

                    3 -> ImageBinder.resolveColorRes(
                        subduedAttrContext,
                        R.attr.sdk_pay_rainbow_green_subdued,
                        R.color.sdk_pay_rainbow_green_subdued_light
                    )

                    else -> throw j1_2()
                }
                val subduedColor = subduedItemContext.getColor(subduedColorRes)
                val background = couponHolder.iconBackground.getBackground()
                // A view with no background drawable is left untinted instead of failing.
                if (background != null) {
                    background.setTint(subduedColor)
                }
            }

            else -> {
                // Placeholder shown for the bank icons of saved cards and SBP bindings.
                val placeholder = R.drawable.sdk_pay_ic_bank_logo
                val itemList = (delegate as AsyncListDiffer<*>).currentList
                // getItemViewType already rejects null items, but a null item here would make
                // method null and match no branch below.
                val item = itemList[position] as UiPaymentMethodItem?
                val method: PaymentMethod? = item?.paymentMethod
                // Used only by the JalleRixStateError branch, which starts from the plain
                // background and swaps in the selected one.
                var backgroundRes = R.drawable.sdk_pay_payment_method_background
                // Each branch needs both the holder class and the method class that
                // getItemViewType and onCreateViewHolder paired up; if they disagree, nothing is
                // bound. The item!! cannot fail inside a branch, because a non-null method implies
                // a non-null item.
                if (holder is PaymentMethodSbpViewHolder && method is JalleRixStateDone) {
                    val viewHolder = holder as PaymentMethodSbpViewHolder
                    val paymentMethod = method as JalleRixStateDone
                    val selected = item!!.selected
                    // As in every branch, the click listener and background are rebuilt on each
                    // bind. Only the number given to ClickDispatcher2 and the method it carries
                    // differ from branch to branch.
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(14, viewHolder, paymentMethod))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                } else if (holder is ElementViewHolder && method is JalleRixStateLoading) {
                    val viewHolder = holder as ElementViewHolder
                    val paymentMethod = method as JalleRixStateLoading
                    val selected = item!!.selected
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(4, viewHolder, paymentMethod))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                } else if (holder is SavedCardViewHolder && method is SavedCard2) {
                    val viewHolder = holder as SavedCardViewHolder
                    val savedCard = method as SavedCard2
                    val selected = item!!.selected
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(7, viewHolder, savedCard))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                    // Saved cards also show the bank icon, card number and payment-system icon;
                    // only the bank icon is given the placeholder.
                    viewHolder.bankIcon.bind(savedCard.bankIcon.value, placeholder)
                    viewHolder.cardNumber.setText(savedCard.number.value)
                    viewHolder.paymentSystem.bind(savedCard.paymentSystemIcon.value)
                } else if (holder is SberPayMethodViewHolder && method is JalleRixStateError) {
                    val viewHolder = holder as SberPayMethodViewHolder
                    val paymentMethod = method as JalleRixStateError
                    val selected = item!!.selected
                    // whiteLabelEnabled switches the logo between the white-label icon and the
                    // standard illustration. The icon view is looked up by id on each bind.
                    val whiteLabelEnabled = item.whiteLabelEnabled
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(10, viewHolder, paymentMethod))
                    viewHolder.itemView.findViewById<ImageView>(R.id.sdk_pay_sber_pay_icon).setImageResource(
                        if (whiteLabelEnabled) R.drawable.sdk_pay_ic_sber_pay_whitelabel else R.drawable.sdk_pay_illustration_sber_pay_logo
                    )
                    val itemView = viewHolder.itemView
                    val context = viewHolder.itemView.context
                    // Gives the same result as the other branches: the selected background when
                    // selected, the plain one otherwise.
                    if (selected) backgroundRes = R.drawable.sdk_pay_selected_payment_method_background
                    itemView.setBackground(context.getDrawable(backgroundRes))
                } else if (holder is MobilePhoneViewHolder2 && method is JalleRixStateIdle) {
                    val viewHolder = holder as MobilePhoneViewHolder2
                    val paymentMethod = method as JalleRixStateIdle
                    val selected = item!!.selected
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(3, viewHolder, paymentMethod))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                } else if (holder is SbpPaymentMethodViewHolder && method is SbpBinding) {
                    // Besides the background, SBP bindings show the bank icon and binding name
                    // through two views whose values are cast to ImageView and TextView.
                    val sbpHolder = holder as SbpPaymentMethodViewHolder
                    val binding = method as SbpBinding
                    val selected = item!!.selected
                    sbpHolder.itemView.setOnClickListener(ClickDispatcher2(12, sbpHolder, binding))
                    sbpHolder.itemView.setBackground(
                        sbpHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                    (sbpHolder.lazyFirstView.value as ImageView).bind(binding.bankIcon.value, placeholder)
                    (sbpHolder.lazySecondView.value as TextView).setText(binding.bindingName.value)
                } else if (holder is EripViewHolder && method is NewCardMethod) {
                    val viewHolder = holder as EripViewHolder
                    val paymentMethod = method as NewCardMethod
                    val selected = item!!.selected
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(8, viewHolder, paymentMethod))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(
                            if (selected) R.drawable.sdk_pay_selected_payment_method_background else R.drawable.sdk_pay_payment_method_background
                        )
                    )
                } else if (holder is PaymentMethodViewHolder && method is JalleRixStateEmpty) {
                    // This kind ignores selected and always takes the PSP-binding background.
                    val viewHolder = holder as PaymentMethodViewHolder
                    val paymentMethod = method as JalleRixStateEmpty
                    viewHolder.itemView.setOnClickListener(ClickDispatcher2(2, viewHolder, paymentMethod))
                    viewHolder.itemView.setBackground(
                        viewHolder.itemView.context.getDrawable(R.drawable.sdk_pay_psp_binding_payment_method_background)
                    )
                }
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so it matters only for payment methods. Bank apps get
     * the delegate action adapter, and coupons get the invoker stored in source.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            0 -> BankAppViewHolder(group, delegate as PaymentActionAdapter)
            1 -> CouponViewHolder(group, source as ReferenceInvoker)
            else -> {
                // The one listener from the constructor is shared by every payment-method holder;
                // an unknown view type throws.
                val listener = source as (Any?) -> Unit
                when (viewType) {
                    1 -> ElementViewHolder(group, listener)
                    2 -> PaymentMethodSbpViewHolder(group, listener)
                    3 -> SavedCardViewHolder(group, listener)
                    4 -> SberPayMethodViewHolder(group, listener)
                    5 -> MobilePhoneViewHolder2(group, listener)
                    6 -> SbpPaymentMethodViewHolder(group, listener)
                    7 -> EripViewHolder(group, listener)
                    8 -> PaymentMethodViewHolder(group, listener)
                    else -> throw IllegalStateException("Invalid view type")
                }
            }
        }
}
