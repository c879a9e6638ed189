package app.ui

import androidx.compose.runtime.MutableState
import app.cache.sql.PendingMessage
import app.chat.ui.MessageDraft
import dev.messenger.core.BotAnswer
import dev.messenger.core.BotAnswers

/*
 * Names ActionRunner reads that the tree holds under others: the answers table's columns and an
 * answer's time and name (kind 25, the CSV share), and a draft's text (kind 22); and a queued
 * message's error, which LambdaDispatcher kind 26 shows.
 */

/** The answers table's columns, one a question the bot asked. */
internal val BotAnswers.fields: List<String> get() = columns

/** When the answer came, in milliseconds. */
internal val BotAnswer.time: Long get() = at

/** The answering user's display name. */
internal val BotAnswer.name: String get() = userName

/** A draft's text as a plain string: its caption, the one text field the draft keeps as a String. */
internal val MessageDraft.textState: MutableState<String> get() = labelState

/** Why a queued message failed to send, as the server or the client recorded it. */
internal val PendingMessage.errorText: String? get() = error
