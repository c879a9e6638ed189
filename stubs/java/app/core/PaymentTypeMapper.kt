/** The pay SDK's analytics name of a payment type code, under the name AddCardErrorHandler imports: the tree's [app.analytics.PurchaseTypeNames]. */
package app.core

object PaymentTypeMapper {
    fun map(code: Int): String = app.analytics.PurchaseTypeNames.of(code)
}
