/*
 * Holds a purchase, an optional user and a white-label flag; toString labels it Product.
 */
package app.payment

data class ProductItem2(
    val purchase: ProductPurchase,
    val user: User?,
    val whiteLabelEnabled: Boolean,
) : OptionMarker {
    override fun toString() = "Product(purchase=$purchase, user=$user, whiteLabelEnabled=$whiteLabelEnabled)"
}
