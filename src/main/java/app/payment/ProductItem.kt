/*
 * List item wrapping a product purchase, an optional user and a white-label flag.
 */
package app.payment

/**
 * Представление продукта для отображения.
 *
 */
internal data class ProductItem(
	private val purchase: ProductPurchase,
	private val user: User2?,
	private val whiteLabelEnabled: Boolean,
) : ListItem {

	/**
	 * Printed as Product(...), not ProductItem(...).
	 */
	override fun toString(): String =
		"Product(purchase=$purchase, user=$user, whiteLabelEnabled=$whiteLabelEnabled)"
}
