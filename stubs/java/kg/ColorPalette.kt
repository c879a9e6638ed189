/** kotlinx.serialization's `nullable` builtin under the name RowMapper imports. */
package kg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ColorPalette {
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
