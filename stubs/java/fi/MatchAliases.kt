/**
 * Kotlin's regex match under the obfuscated names app.ui.ItemsLambda casts to: fi.f_2 is
 * MatchResult, and fi.i_2 (the stdlib's internal MatcherMatchResult, not public) is read through
 * the same interface.
 */
package fi

typealias f_2 = kotlin.text.MatchResult
typealias i_2 = kotlin.text.MatchResult
