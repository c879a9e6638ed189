/**
 * The pay SDK's purchase sheet (its product header fragment, request mapper and location country
 * lookup) as app.payment.DispatchLambda2 kinds 0 to 2 read them (the SDK is not served by any
 * registry and no pay client is created here): plain declarations with the members called, and the
 * tree's own classes where it holds them under other names.
 */
package app.payment

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import reactive.CallbackEmitter

/** The sheet's state: the tree's [OptionMarker] ([OptionMarkerDefault] while loading, [ProductItem2] with content). */
typealias PurchaseSheetState = OptionMarker

/** The sheet's content state (the purchase, the user, the white-label flag) is the tree's [ProductItem2]. */
typealias ContentState = ProductItem2

/** The purchase a content state shows, under the name the sheet reads it by. */
val ProductPurchase.item: PurchaseItem get() = purchaseInfo

/** The sheet's product header fragment: its views, which the SDK's layout binds. */
abstract class PurchaseSheetFragment : Fragment() {
    abstract val watermarkView: View?
    abstract val productImage: ImageView?
    abstract val productTitle: TextView?
    abstract val productSubtitle: TextView?
    abstract val userName: TextView?
    abstract val userAvatar: ImageView?
    abstract val userContainer: View?

    fun requireResources(): Resources = requireContext().resources
}

/** The sheet's image loading, handed on to the tree's Coil helpers. */
object ImageLoader {
    fun loadRounded(view: ImageView, url: String?, placeholder: Int?, cornerRadius: Float) =
        view.loadRoundedImage(url, placeholder ?: 0, cornerRadius)

    /** [defaults] is the decompiled default-argument mask; the tree's helper has no further options. */
    fun loadImage(view: ImageView, url: String?, placeholder: Int, defaults: Int) = view.loadImage(url, placeholder)
}

/** A request's settings as the SDK's request factory takes them. */
abstract class RequestConfig

/** Maps a keyed request config to a request through the SDK's factory. */
class RequestMapper {
    val requestFactory: Factory get() = throw UnsupportedOperationException("runs only with a pay client")

    interface Factory {
        fun create(key: String, config: RequestConfig): Any?
    }
}

/** Resolves the country from the device location; the tree's [ReverseGeocoder] takes its context. */
abstract class LocationCountryResolver {
    abstract val countryCodeByCoordinatesProvider: ContextHolder
}

/** The country source used when there is no location: it emits no country, as [ReverseGeocoder] does when it finds none. */
object NoLocationSource : (CallbackEmitter) -> Unit {
    override fun invoke(emitter: CallbackEmitter) = emitter.emitSuccess(null)
}
