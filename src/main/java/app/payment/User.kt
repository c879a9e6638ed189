/*
 * Value holder pairing a user name with an optional avatar URL.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

data class User(
    val name: String,
    val avatarUrl: Url?
)
