/*
 * Turns a string edit into a new StepButton and passes it to callback, with variant selecting
 * which field changes. Every branch except goto uses p1!!, so a null p1 in those branches throws
 * NullPointerException.
 */
package app.chat.ui

import dev.messenger.core.StepButton

/** Обработчик правок [StepButton]: собирает новую кнопку и передаёт её в [callback]. */
class StepButtonAction(
    val callback: (StepButton) -> Unit,
    val button: StepButton,
    val variant: Int
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        val callback = this.callback
        when (this.variant) {
            0 -> callback(button.copy(text = p1!!.take(64)))
            1 -> {
                when (p1!!) {
                    "phone" -> callback(StepButton(button.text, phone = true))
                    "url" -> callback(StepButton(button.text, url = button.url ?: "https://"))
                    "app" -> callback(StepButton(button.text, app = button.app ?: "https://"))
                    else -> callback(StepButton(button.text, goto = button.goto))
                }
            }
            // goto is the only field that accepts null.
            2 -> callback(button.copy(goto = p1))
            3 -> callback(button.copy(url = p1!!))
            else -> callback(button.copy(app = p1!!))
        }
    }
}
