/*
 * Internal immutable state that holds one Url, compared by value.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

internal data class WebAuthState(
    val authUrl: Url,
)
