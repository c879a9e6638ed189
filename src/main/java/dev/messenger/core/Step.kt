package dev.messenger.core

import kotlinx.serialization.Serializable

/** Один шаг — узел на графе. */
@Serializable
data class Step(
    val id: String,
    /** "message" | "question" | "buttons" | "condition" | "delay" | "handoff" | "pay" */
    val type: String = "message",
    val title: String = "",
    val text: String = "",
    val media: Media? = null,
    val buttons: List<StepButton> = emptyList(),
    /** кнопки на обычной клавиатуре (reply keyboard) вместо встроенных под сообщением — только Telegram */
    val keyboard: Boolean = false,
    /** question: в какую переменную сохранить ответ */
    val variable: String? = null,
    /** question: перехватить ТОЛЬКО если ответ проходит проверку (иначе дальше — по lead.state):
     *  "email" | "phone" | "number" | "date" | regex. Без этого _* перехватывает любой ввод. */
    val validate: String? = null,
    /** refine: текст переспроса, если ответ не прошёл validate ([answer] — что ввели) */
    val error: String? = null,
    /** переход к следующему шагу по умолчанию (из кнопок/условий может быть переопределён) */
    val next: String? = null,
    /** condition: куда идти, если простое условие (`condition`) не сработало */
    val elseStep: String? = null,
    /** condition: цепочка ветвей — берётся первая совпавшая, если ни одна не совпала — `elseStep`/next */
    val branches: List<Branch> = emptyList(),
    /** delay: ждать N минут перед следующим шагом */
    val delayMinutes: Int = 0,
    /** теги, которые проставить лиду при достижении шага (из конструктора) */
    val tag: String? = null,
    val untag: String? = null,
    /** handoff: уведомить операторов */
    val notify: Boolean = false,
    /** pay: ссылка на оплату */
    val url: String? = null,
    val price: Int = 0
) {
    /** текст шага — вторая строка его карточки в конструкторе (StepContent) */
    val description: String get() = text
    /** [elseStep] под именем карточки шага: куда идти при отказе (pay) или если сервис не ответил */
    val fallback: String? get() = elseStep
}
