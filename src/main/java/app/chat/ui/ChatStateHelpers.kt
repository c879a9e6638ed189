/*
 * Reads the values of shared state holders by casting them to the type each caller expects, reads
 * and writes integer state, and decides whether a message row joins the group of the row before
 * it. The casts are unchecked by the compiler, so a wrong type fails only at run time.
 */
package app.chat.ui

import cache.CachedEntry
import dev.messenger.core.Chat
import dev.messenger.core.Message
import kotlin.math.abs
import model.UiState
import androidx.compose.runtime.MutableIntState
import runtime.MutableState
import runtime.State
import runtime.*

// This file holds the state readers, counter helpers and message grouping check.
private const val MESSAGE_GROUP_GAP_MS = 5 * 60 * 1000L

/**
 * A non-null value that is not a List throws ClassCastException; null passes through as null.
 */
fun MutableState<*>.getItems(): List<*>? = this.value as List<*>?

fun MutableState<*>.getVisibleItems(): List<*>? = this.value as List<*>?

fun MutableState<*>.getRawValue(): Any? = this.value

fun MutableState<*>.getText(): String? = this.value as String?

fun MutableState<*>.getSelectedId(): Long? = this.value as Long?

fun MutableState<*>.isExpanded(): Boolean = this.value as Boolean

fun MutableState<*>.getCachedEntry(): CachedEntry? = this.value as CachedEntry?

fun MutableState<*>.isLoading(): Boolean = this.value as Boolean

/**
 * The Boolean readers throw if the state holds null, because the cast targets a non-null type.
 */
fun MutableState<*>.isVisible(): Boolean = this.value as Boolean

fun MutableState<*>.getSelectedMessage(): Message? = this.value as Message?

fun MutableState<*>.getLookup(): Map<*, *>? = this.value as Map<*, *>?

fun MutableState<*>.getHighlightedId(): Long? = this.value as Long?

fun MutableState<*>.getScrollTargetId(): Long? = this.value as Long?

fun MutableState<*>.getQuery(): String? = this.value as String?

fun MutableState<*>.getUiState(): UiState? = this.value as UiState?

fun MutableIntState.getCount(): Int = value

fun MutableState<*>.getChat(): Chat? = this.value as Chat?

fun MutableIntState.setCounter(value: Int) {
    // The receiver qualifier is required, since the parameter shares the property's name.
    this.value = value
}

fun MutableIntState.getSelectedIndex(): Int = value

fun MutableIntState.getScrollOffset(): Int = value

fun MutableState<*>.getMembers(): List<*>? = this.value as List<*>?

fun MutableState<*>.getPendingMessage(): Message? = this.value as Message?

fun State<*>.isFlagSet(): Boolean = value as Boolean

// True when both rows have the same author, lie less than the gap apart and fall on the same day.
fun isSameGroup(
    current: MessageRow2,
    previous: MessageRow2?,
): Boolean {
    // With no previous row, the current row always starts a new group.
    if (previous == null) return false
    val sameUser = previous.authorId == current.authorId
    // The gap is 300,000 ms and the test is strict, so rows at 1,000,000 and 1,299,999 count as
    // close, but exactly 300,000 apart do not; abs makes the order irrelevant.
    val closeTogether = abs(previous.timestamp - current.timestamp) < MESSAGE_GROUP_GAP_MS
    val sameDay = previous.timestamp.toLocalDate() == current.timestamp.toLocalDate()
    return sameUser && closeTogether && sameDay
}
