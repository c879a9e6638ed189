/*
 * Holds an Android Context together with a PaymentDependencies4 dependency, both private.
 */
package app.payment

import android.content.Context

internal class SessionConfig(
	private val context: Context,
	flowStep: FlowStepMulti,
	private val authorizedSessionDeserializer: PaymentDependencies4,
)
