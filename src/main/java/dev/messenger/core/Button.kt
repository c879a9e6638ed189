package dev.messenger.core

import kotlinx.serialization.Serializable

/** Кнопка; [kind] по умолчанию `callback`. */
@Serializable
data class Button(
    val text: String,
    val kind: String = "callback",
    val data: String? = null,
)
