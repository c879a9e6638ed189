/** MatchResult.range (b) and an IntRange's first (c) and last (d) under the obfuscated names app.ui.DispatchFunction2 kind 8 calls. */
package fi

fun MatchResult.b(): IntRange = range
val IntRange.c: Int get() = first
val IntRange.d: Int get() = last
