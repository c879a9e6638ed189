/**
 * RuStore Pay SDK internal under the name ChatMessagesLoader imports: the SDK's purchase mapper
 * (app.payment's marker) with the one member called. No pay host runs here, so it refreshes nothing.
 */
package app.chat.upload

import color.ColorSpec
import kotlinx.coroutines.CoroutineScope

typealias ApplicationPurchaseMapper = app.payment.ApplicationPurchaseMapper

@Suppress("UNUSED_PARAMETER")
suspend fun ApplicationPurchaseMapper.action(scope: CoroutineScope, spec: ColorSpec) {}
