/** androidx.core's font request callback as app.core2.MultiTypeHolder hands it a typeface, under a made-up name. */
package fonts

typealias FontCallback = androidx.core.provider.FontsContractCompat.FontRequestCallback
