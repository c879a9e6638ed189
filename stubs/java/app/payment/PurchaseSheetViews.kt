/**
 * Stand-ins for the pay SDK's view helpers that JalleRixFragment calls (the SDK is not served by any
 * registry): theme colours, plurals, link spans, image loading (handed on to Coil), the tariff cells'
 * binding, the lists' spacing and adapter.
 */
package app.payment

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import yab.messenger.app.R

/** The colour resource the theme gives [attr], or [fallback] where the theme has none. */
@ColorRes
fun Context.themeColor(@AttrRes attr: Int, @ColorRes fallback: Int): Int = resolveColor(attr, fallback)

/** The plural form of [res] for [quantity], formatted with [args]. */
fun pluralString(context: Context, @PluralsRes res: Int, quantity: Int, vararg args: Any): String =
    context.resources.getQuantityString(res, quantity, *args)

/** The text with one space in front, as the price lines join it to the text before. */
fun String.insertSpaceBefore(): String = " $this"

/** Makes [linkText] inside [text] a link that runs [action], in [linkTextColor]. */
fun SpannableString.applyLink(text: String, linkText: String, linkTextColor: Int, action: () -> Unit) {
    val start = text.indexOf(linkText)
    if (start < 0) return
    val end = start + linkText.length
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(linkTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Shows [text] with [linkText] inside it as a link that runs [action]. */
fun TextView.setTextLink(text: String, linkText: String, action: () -> Unit) {
    val color = context.getColor(context.themeColor(R.attr.sdk_pay_text_accent, R.color.sdk_pay_text_accent_light))
    this.text = SpannableString(text).apply { applyLink(text, linkText, color, action) }
    movementMethod = LinkMovementMethod.getInstance()
}

/** Loads the image at [url] (Coil), showing [placeholderRes] until it arrives. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int) {
    load(url) { placeholder(placeholderRes) }
}

/** Loads the image at [url] (Coil) with rounded corners, showing [placeholderRes] until it arrives. */
fun ImageView.loadRoundedImage(url: String?, @DrawableRes placeholderRes: Int, cornerRadius: Float) {
    load(url) {
        placeholder(placeholderRes)
        transformations(RoundedCornersTransformation(cornerRadius))
    }
}

/** A tariff cell's price; [highlighted] marks the tariff that applies now. */
fun TextView.bind(price: String, highlighted: Boolean) {
    text = price
    isSelected = highlighted
}

/** A tariff cell's period, as "3 months"; [highlighted] marks the tariff that applies now. */
fun TextView.bind(duration: CountItem, highlighted: Boolean) {
    val plurals = when (duration) {
        is MonthCount -> R.plurals.sdk_pay_months_count
        is YearCount -> R.plurals.sdk_pay_years_count
        else -> R.plurals.sdk_pay_days_count
    }
    bind(pluralString(context, plurals, duration.count, duration.count), highlighted)
}

/** Vertical spacing around a list's items: above the first, between items, below the last. */
class SpacerItemDecoration(
    private val bottomSpacingPx: Int,
    private val betweenItemSpacingPx: Int,
    private val topSpacingPx: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) topSpacingPx else betweenItemSpacingPx
        outRect.bottom = if (position == state.itemCount - 1) bottomSpacingPx else 0
    }
}

/**
 * The sheet's coupon and payment-method lists. It keeps the rows it is given; their row views are
 * the SDK's list adapter's (`PaymentOptionsAdapter`, not yet in the build), so each row is an empty
 * view here. [onItemClick] is the view model's handler for a row.
 */
class ItemAdapter(private val onItemClick: (Nothing) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<*> = emptyList<Any>()
    private var user: User? = null

    /** An adapter over [items] from the start (the bank apps list, app.jallerix.JalleRixLambda kind 17). */
    constructor(items: List<*>, onItemClick: (Nothing) -> Unit) : this(onItemClick) {
        this.items = items.toList()
    }

    fun submitList(list: List<*>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    /** The signed-in user the payment-method rows show. */
    fun itemProvider(user: User?) {
        this.user = user
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
