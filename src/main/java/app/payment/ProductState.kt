/*
 * Product list item with a purchase, an optional user and a white-label flag; toString prints it
 * as Product.
 */
package app.payment

internal data class ProductState(
    val purchase: ProductPurchase,
    val user: User2?,
    val whiteLabelEnabled: Boolean
) : ProductListItem {
    override fun toString(): String =
        "Product(purchase=$purchase, user=$user, whiteLabelEnabled=$whiteLabelEnabled)"
}
