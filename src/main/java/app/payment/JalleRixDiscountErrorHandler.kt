/*
 * Failure callback for a discount-coupon payment. It first restores the sheet UI state and reports
 * a retry or error result. It then sends a jalleRixDiscountError analytics event built from shared
 * parameters and details of the failure.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * Обработчик ошибок при использовании скидочного купона.
 */
internal class JalleRixDiscountErrorHandler(
	private val onPaymentStart: (JalleRixUiState) -> Unit,
	private val sheetState: JalleRixUiState,
	private val analytics: DiscountPurchaseCoordinator,
	private val isRetry: Boolean,
	private val productType: Int,
	private val invoiceId: InvoiceId,
	private val purchaseId: PurchaseId,
	private val onResult: (Any?) -> Unit,
) : (Throwable) -> Unit {

	/**
	 * The reported result is DiscountRetryResult when isRetry is true, otherwise
	 * DiscountErrorResult.
	 */
	override fun invoke(error: Throwable) {
		onPaymentStart.invoke(sheetState)
		onResult.invoke(if (isRetry) DiscountRetryResult else DiscountErrorResult)
		val errorType = resolveErrorType(error)
		// Only network exceptions supply an error_code; any other error leaves that key out.
		val errorCode = (error as? RuStorePaymentException.RuStorePaymentNetworkException)?.code
		val message = error.message ?: ""
		val eventLogger = analytics.eventLogger
		val params = eventLogger.paramsProvider
		// Later puts overwrite earlier keys, so payment fields override common, session and user
		// params. Null ids and a null error type are skipped, while a null message becomes an
		// empty string.
		val eventParams = buildMap<String, String> {
			putAll(params.commonParams())
			putAll(params.sessionParams())
			putAll(params.userParams())
			put("rustore_payment", productType.toAnalyticsValue())
			invoiceId.value?.let { put("invoiceId", it) }
			purchaseId.value?.let { put("purchaseId", it) }
			put("error_message", message)
			errorType?.let { put("error_type", it) }
			errorCode?.let { put("error_code", it) }
		}
		eventLogger.tracker.track("jalleRixDiscountError", eventParams)
	}
}
