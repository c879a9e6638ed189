/** RuStore reactive's single timeout (not served by any registry) under the package AuthFlowMapper imports it from; only the RuStore app's sign-in uses it, which is not here (a plain declaration). */
package wl

import reactive.MessageRecord

@Suppress("UNUSED_PARAMETER")
fun MessageRecord.timeout(millis: Long): MessageRecord = throw UnsupportedOperationException("RuStore sign-in stand-in")
