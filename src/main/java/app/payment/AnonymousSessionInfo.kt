/*
 * Pairs payment settings with a local user identifier as one immutable value.
 */
package app.payment

internal data class AnonymousSessionInfo(
    val session: PaymentSettings,
    val localUserId: String
)
