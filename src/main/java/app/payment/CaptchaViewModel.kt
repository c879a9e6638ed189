/*
 * Prepares a captcha page for the payment flow and reports captcha failures. The init block reads
 * its holders from the AppComponent singleton, so that singleton must exist before this view model
 * is built. It then adds the current SDK theme to the given URL as a query parameter, wraps the
 * result in a CaptchaLoader and sends a loaded analytics event. reportError sends a result event
 * carrying the error message and passes the exception to the crash reporter. It then copies the
 * current purchase fields into a failure result and hands that result to the navigator.
 */
package app.payment

import androidx.lifecycle.ViewModel
import app.analytics.EventParams
import app.ui2.CaptchaLoader
import java.util.Locale
import ok.SecurityCheckRequest
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url

internal class CaptchaViewModel(url: Url) : ViewModel() {

    val eventSender: PaymentNavigatorHolder
    val paymentState: RepositoryHolder3
    val crashReporter: CrashReportHolder
    val settings: Settings2

    val analytics: AnalyticsTracker

    val loader: CaptchaLoader

    init {
        val appComponent = AppComponent.instance

        // With no AppComponent there is nowhere to read the holders from, so construction fails
        // with RuStorePayClientNotCreated and no field is set.
        if (appComponent == null) {
            throw RuStorePaymentException.RuStorePayClientNotCreated(
                "To get an instance of the RuStorePayClient, you must first initialize it"
            )
        } else {
            eventSender = appComponent.paymentNavigatorHolder.value
            paymentState = appComponent.repositoryHolder.value
            crashReporter = appComponent.crashReportHolder.value
            val sdkThemeHolder = appComponent.sdkThemeHolder.value
            settings = appComponent.settings2.value
            analytics = appComponent.analyticsTracker.value

            val urlWithTheme = buildString {
                append(url.value)
                // A URL that already contains "?" gets "&" before the theme; any other URL gets "?".
                if (url.value.contains("?")) {
                    append("&")
                } else {
                    append("?")
                }

                // The theme enum name is lowercased with Locale.ROOT so the value does not depend
                // on the device language. For example, with a theme named DARK, a URL ending in
                // /check becomes /check?theme=dark, while /check?a=1 becomes
                // /check?a=1&theme=dark.
                val theme = sdkThemeHolder.sdkThemeRepository.getTheme().name.lowercase(Locale.ROOT)
                append("theme=$theme")
            }

            loader = CaptchaLoader(
                12,
                SecurityCheckRequest(CaptchaParams(Url(urlWithTheme))),
            )

            analytics.analyticsSender.send(
                "jalleRixCaptcha.loaded",
                analytics.generalAnalyticsParametersFactory.create()
            )
        }
    }

    fun reportError(e: RuStorePaymentException) {
        val crashReport = e.message
        analytics.analyticsSender.send(
            "jalleRixCaptcha.result",
            EventParams().apply {
                putAll(analytics.generalAnalyticsParametersFactory.create())
                put("captcha_result", "0")
                put("error_message", crashReport ?: "")
            }.build()
        )

        crashReporter.report.report(e)

        // Every purchase field is read through safe calls, so with no current purchase the failure
        // result carries nulls and only its cause is set.
        val purchaseState = paymentState.repository.purchaseState
        val purchase = purchaseState.purchase
        val purchaseId = purchase?.purchaseId
        val invoiceId = purchase?.invoiceId
        val orderId = purchase?.orderId
        val quantity = purchase?.purchaseInfo?.quantity
        val productId = purchase?.productId
        val purchaseType = purchase?.purchaseType
        val productType = purchase?.productType
        val sandbox = purchase?.sandbox

        val result = PaymentCompletedResult.Failure(
            orderId = orderId,
            purchaseId = purchaseId,
            productId = productId,
            invoiceId = invoiceId,
            quantity = quantity,
            purchaseType = purchaseType,
            productType = productType,
            sandbox = sandbox,
            cause = e
        )

        eventSender.navigator.showResult(result, false)
    }
}
