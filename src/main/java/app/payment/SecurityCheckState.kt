/*
 * Carries the URL of a security check step.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

internal data class SecurityCheckState(
    val securityCheckUrl: Url,
)
