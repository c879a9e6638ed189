package dev.messenger.core

import kotlinx.serialization.Serializable

/** Правила группы. */
@Serializable
data class GroupRules(
    val welcome: String? = null,     // приветствие новичков
    val deleteLinks: Boolean = false,
    val stopWords: List<String> = emptyList(),
    val captcha: Boolean = false,    // капча для новичков
    val captchaMinutes: Int = 5,     // таймаут капчи в минутах
    val warnText: String? = null,    // текст предупреждения
    val posts: List<String> = emptyList(), // готовые посты
)
