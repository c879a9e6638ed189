/*
 * Replaces the delegate stored in the repository's holder with the given PaymentMethod2.
 */
package app.payment

internal class StateHolder(private val repository: PaymentMethodRepository) {

    fun setDelegate(delegate: PaymentMethod2) {
        repository.holder.delegate = delegate
    }

}
