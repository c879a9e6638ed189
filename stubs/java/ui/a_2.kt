/**
 * kotlinx.serialization's ClassSerialDescriptorBuilder under the obfuscated name ui.a_2 as a plain
 * declaration: the merged JsonElement descriptor body (ArticleLambdas kind 15, which only the
 * library itself would build) calls its element() through a static helper a, which a typealias
 * can't carry. The real library builds its own descriptor, so this one never runs.
 */
package ui

import kotlinx.serialization.descriptors.SerialDescriptor

class a_2 private constructor() {
    companion object {
        @JvmStatic fun a(builder: a_2, elementName: String, descriptor: SerialDescriptor): Unit =
            throw UnsupportedOperationException("kotlinx.serialization internal")
    }
}
