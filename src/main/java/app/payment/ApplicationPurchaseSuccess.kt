/*
 * Result event pairing an application purchase with its sandbox-mode flag.
 */
package app.payment

internal data class ApplicationPurchaseSuccess(
	val applicationPurchase: ApplicationPurchase,
	val sandboxEnabled: Boolean,
) : ResultEvent()
