/*
 * Serializable web app start data; when decoding, missing fields default to a null username, an
 * empty botName and the "light" theme.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class WebAppInit(
    val initData: String,
    val userId: Long,
    val name: String,
    val username: String? = null,
    val botName: String = "",
    val theme: String = "light",
)
