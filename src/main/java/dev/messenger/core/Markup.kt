package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Декларативная разметка ответа бота.
 *
 * - [inline] — инлайн-кнопки под сообщением.
 * - [keyboard] — `reply`-клавиатура.
 * - [removeKeyboard] — убрать ранее выданную клавиатуру.
 *
 * @property placeholder Текст-подсказка в поле ввода.
 */
@Serializable
data class Markup(
    val inline: List<String> = emptyList(),
    val keyboard: List<String> = emptyList(),
    val removeKeyboard: Boolean = false,
    val placeholder: String? = null,
) {
    /**
     * Kept in the companion object, so the set is shared by all instances and never serialized
     * with a markup.
     */
    companion object {
        /** Типы кнопок. */
        val BUTTON_TYPES = setOf("callback", "url", "chat", "phone", "app")
    }
}
