/** The pay SDK's analytics label of a payment kind (the SDK is not served by any registry), reached only by pay-sheet bodies that never run here: a plain declaration. */
package analytics

object PaymentLabels {
    fun of(paymentKind: Int): String = throw UnsupportedOperationException("pay SDK internal")
}
