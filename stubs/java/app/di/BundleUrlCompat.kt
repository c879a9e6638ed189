/** Stand-in for the pay SDK's typed Bundle read of a screen's URL (the SDK is not served by any registry): it hands on to AndroidX's BundleCompat. */
package app.di

import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.rustore.sdk.pay.model.Url

/** Reads a [Url] argument with the class-checked getSerializable API 33 brings; null when it is missing or not a Url. */
object BundleUrlCompat {
    fun getAuthUrl(bundle: Bundle): Url? = BundleCompat.getSerializable(bundle, "authUrl", Url::class.java)
}
