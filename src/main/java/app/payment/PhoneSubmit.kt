/*
 * A MobilePhoneEvent whose only value is the operator name.
 */
package app.payment

internal data class PhoneSubmit(
    val operatorName: String
) : MobilePhoneEvent
