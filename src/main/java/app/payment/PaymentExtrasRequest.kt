/*
 * Runs as a no-argument function whose work depends on mode. Mode 0 builds the request for a
 * purchase's payment extras, with headers for the UI theme and for country codes. Any other mode
 * hands a task, a config and a state holder to a task runner and returns Unit. The four untyped
 * slots are cast to different types in each branch, so callers must fill them in the order that
 * branch expects.
 */
package app.payment

import java.util.Locale
import kotlin.jvm.functions.Function0
import app.state.StateHolder
import app.task.TaskConfig
import app.task.TaskRunner
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.SdkTheme

class PaymentExtrasRequest(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // The query tells the server which payment methods and discount lock reasons this
            // client can handle.
            val path = "api/v2/purchases/${(first as PurchaseId).value}/payment/extras" +
                "?supportedPaymentMethods=CARD,SBP,CARD_BINDING,SBER_PAY,MOBILE,SBP_BINDING,ERIP" +
                "&supportedDiscountLockReasons=${HttpClient.supportedDiscountLockReasons}"
            val theme = second as SdkTheme
            val countryCode = third as String?
            val httpClient = fourth as HttpClient
            val headers = buildMap {
                put("Sdk-UI-Theme", theme.name)
                // The permission country header is sent only when a code was passed in.
                if (countryCode != null) {
                    put("permission-country-code", countryCode.uppercase(Locale.ROOT))
                }
                val telephonyManager = httpClient.simCountryProvider.telephonyManager
                // Prefer the network country, fall back to the SIM country
                var simCountryIso = runCatching { telephonyManager.value?.networkCountryIso }.getOrNull()
                if (simCountryIso.isNullOrBlank()) {
                    simCountryIso = runCatching { telephonyManager.value?.simCountryIso }.getOrNull()
                }
                // A blank or failed lookup adds no header. Codes are uppercased with Locale.ROOT
                // so the device language can't change the result, so "ru" becomes "RU".
                if (!simCountryIso.isNullOrBlank()) {
                    put("sim-country-code", simCountryIso.uppercase(Locale.ROOT))
                }
                val localeCountryCode = Locale.getDefault().country
                if (localeCountryCode.isNotBlank()) {
                    put("locale-country-code", localeCountryCode.uppercase(Locale.ROOT))
                }
            }
            ApiRequest(path, headers)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (first as TaskRunner).run(second as () -> Unit, third as TaskConfig, fourth as StateHolder<*>)
            Unit
        }
    }
}
