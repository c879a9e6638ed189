/** Compose's ParagraphInfo.toLocalIndex (a member extension of an internal Compose class), as the plain call app.ui3.ScreenLambda kind 2 makes: it hands on to Compose's own. */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.ui.text.ParagraphInfo

/** [index] in the whole text, clamped to this paragraph and made local to it. */
internal fun ParagraphInfo.toLocalIndex(index: Int): Int = with(this) { index.toLocalIndex() }
