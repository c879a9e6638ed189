/**
 * kotlinx.serialization's internal JSON helpers (package yi): [n] is the naming strategy a class
 * descriptor decodes with (none for other kinds), read through the public configuration.
 */
package yi

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json

object j_2 {
    fun n(descriptor: SerialDescriptor, json: Json) =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
