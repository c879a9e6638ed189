/** The pay SDK's analytics name of a payment type code, under the name app.network.JalleRixAction imports: [PaymentLabels]. */
package analytics

fun paymentTypeName(code: Int): String = PaymentLabels.of(code)
