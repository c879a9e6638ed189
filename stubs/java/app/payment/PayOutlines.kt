/** Stand-ins for the pay SDK's shrinker-outlined helpers (hashCode steps, item inflation) under the names its code calls (the SDK is not served by any registry). */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import coil3.load
import android.view.View
import android.view.ViewGroup

/** Inflates a list item into [this] parent without attaching it, as a RecyclerView holder needs. */
fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)

/** The same inflation under the name the SBP binding row calls. */
fun ViewGroup.inflateView(layoutRes: Int): View = inflate(layoutRes)

object ImageBinder {
    /** One hashCode step: adds the boolean field's hash, then multiplies by 31. */
    @JvmStatic
    fun hashBoolean(result: Int, value: Boolean): Int = (result + value.hashCode()) * 31

    /** Loads the image at [url] (Coil), showing [placeholder] until it arrives. */
    fun ImageView.bind(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder)

    /** Loads the image at [url] (Coil). */
    fun ImageView.bind(url: String?) { load(url) }

    /** The colour the theme gives [attr]. */
    @ColorInt
    fun resolveAttrColor(context: Context, @AttrRes attr: Int): Int =
        android.util.TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

    /** The colour resource the theme gives [attr], or [fallback]. */
    @ColorRes
    fun resolveColorRes(context: Context, @AttrRes attr: Int, @ColorRes fallback: Int): Int = context.resolveColor(attr, fallback)
}

object ViewUtils {
    /** Inflates a list item into [group] without attaching it. */
    @JvmStatic
    fun inflate(group: ViewGroup, layoutRes: Int): View = group.inflate(layoutRes)

    /** One hashCode step: adds the boolean field's hash, then multiplies by 31. */
    @JvmStatic
    fun combine(result: Int, value: Boolean): Int = (result + value.hashCode()) * 31

    /** The error a sheet screen reports when it finds no active purchase (the message and flags are the SDK's defaults). */
    @JvmStatic
    fun createInvalidActivePurchase(message: String?, flags: Int, logger: CrashReportHolder): Throwable =
        ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePayInvalidActivePurchase()
}
