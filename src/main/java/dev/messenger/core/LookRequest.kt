package dev.messenger.core

import kotlinx.serialization.Serializable

/** Тело запроса бота на смену внешнего вида: цвет ника и/или статус-эмодзи. */
@Serializable
data class LookRequest(
    val color: Int? = null,
    val emojiStatus: String? = null,
)
