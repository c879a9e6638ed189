package dev.messenger.core

import kotlinx.serialization.Serializable

/** Словесный триггер: набор фраз [words] и шаг сценария [step], к которому они ведут. */
@Serializable
data class Keyword(
    val words: List<String>,
    val step: String,
)
