/**
 * Compose foundation's SelectableInfo (internal to text selection, no public counterpart) under the
 * obfuscated name R8 gave it: b rawStartHandleOffset, c rawEndHandleOffset, d rawPreviousHandleOffset,
 * e the TextLayoutResult, b(offset) anchorForOffset. Only the selection bodies merged into
 * ImageUtils read it; Compose runs its own.
 */
package androidx.datastore.preferences.protobuf

import app.chat3.v_2
import androidx.compose.ui.text.TextLayoutResult

class i_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: TextLayoutResult) {
    fun b(offset: Int): v_2 = throw UnsupportedOperationException("Compose selection internal")
}
