package dev.messenger.server

import dev.messenger.core.Button
import dev.messenger.core.Markup
import dev.messenger.core.Step
import dev.messenger.core.StepButton
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A scenario step's buttons as its message's markup, each button a row of its own (a row is a
 * JSON array): inline buttons under the message, or the reply keyboard when the step asks for it.
 */
fun Step.markup(): Markup? = when {
    buttons.isEmpty() -> null
    keyboard -> Markup(keyboard = buttons.map { WireJson.encodeToString(ListSerializer(String.serializer()), listOf(it.text)) })
    else -> Markup(inline = buttons.map { WireJson.encodeToString(ListSerializer(Button.serializer()), listOf(it.asButton())) })
}

/**
 * A scenario's StepButton as the message button the chat draws: the phone request, a link, a mini
 * app (its address as the data), or a callback whose data is the step it leads to.
 */
fun StepButton.asButton(): Button = when {
    phone -> Button(text, "phone")
    url != null -> Button(text, "url", url)
    app != null -> Button(text, "app", app)
    else -> Button(text, data = goto)
}
