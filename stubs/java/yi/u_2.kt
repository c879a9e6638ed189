/** kotlinx.serialization json's StringOps (internal) under the obfuscated name yi.u_2: a is printQuoted. */
package yi

import kotlinx.serialization.json.JsonPrimitive

object u_2 {
    /** Appends [value] as a quoted, escaped JSON string, as JsonPrimitive prints it. */
    @JvmStatic fun a(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
