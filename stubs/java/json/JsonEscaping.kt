/** The JSON string escapes for characters below 0x80 (control characters as \u00XX, quote and backslash escaped, \t \b \n \r \f short), as a JSON writer's REPLACEMENT_CHARS table holds them. */
package json

object JsonEscaping {
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (i in 0..0x1f) table[i] = String.format("\\u%04x", i)
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[0x0c] = "\\f"
    }
}
