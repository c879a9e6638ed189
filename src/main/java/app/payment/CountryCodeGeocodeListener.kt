package app.payment

import android.location.Address
import android.location.Geocoder
import reactive.CallbackEmitter

internal class CountryCodeGeocodeListener(
	private val resultCallback: CallbackEmitter,
) : Geocoder.GeocodeListener {

	override fun onGeocode(addresses: MutableList<Address>) {
		// An empty list, or a first address without a country code, completes with null.
		val countryCode = addresses.firstOrNull()?.countryCode
		// Only the first result is delivered; later callbacks are ignored.
		if (!resultCallback.disposed.get()) {
			resultCallback.emitSuccess(countryCode)
		}
	}
}
