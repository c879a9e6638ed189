/*
 * Successful result that holds an application purchase and prints as Success(value=...).
 */
package app.payment

data class SuccessResult(
    val value: ApplicationPurchase,
) : ResultState {
    override fun toString(): String = "Success(value=$value)"
}
