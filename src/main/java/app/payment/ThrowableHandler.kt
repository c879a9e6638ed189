/*
 * Passes an error to the view model's handleError; every variant value, zero or not, takes the
 * same path.
 */
package app.payment

import kotlin.jvm.internal.Lambda

internal class ThrowableHandler(
    private val viewModel: PaymentViewModel,
    private val variant: Int,
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (variant) {
            0 -> viewModel.handleError(throwable)
            else -> viewModel.handleError(throwable)
        }
    }
}
