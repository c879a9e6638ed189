/*
 * Keeps the request factory, signature factory and Context as read-only properties.
 */
package app.payment

import android.content.Context

class RequestDependencies(
    val requestFactory: NetworkClient2,
    flowStep: FlowStepMulti,
    val appSignatureFactory: AppSignatureFactory,
    val context: Context
)
