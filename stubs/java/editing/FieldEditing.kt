/**
 * Compose foundation's text field value, IME settings and offset mapping as app.ui.DispatchLambda
 * kinds 0 and 2 read them (the packed selection, the original-to-transformed offset): plain
 * declarations, as only the library runs those kinds.
 */
package editing

class FieldValue {
    val selection: Long get() = throw UnsupportedOperationException("Compose foundation internal")
}

class ImeConfig

class OffsetTranslator {
    fun toTransformed(offset: Int): Int = throw UnsupportedOperationException("Compose foundation internal")
}
