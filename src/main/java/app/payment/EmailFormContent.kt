/*
 * Email form content with an optional user email and an optional validation error, each null when
 * absent; toString prints it as Content.
 */
package app.payment

import ru.rustore.sdk.pay.model.AppUserEmail

internal data class EmailFormContent(
    val email: AppUserEmail?,
    val validationError: FlowStepFinish?
) : ChatRecord {
    override fun toString(): String = "Content(email=$email, validationError=$validationError)"
}
