/** The VK push SDK's arbiter source (which push host serves the app); none is installed here, so it has none. A plain declaration, as the SDK is not served by any registry. */
package uc

object ArbiterSource {
    fun current(): Any? = null
}

/** [ArbiterSource] under its obfuscated name. */
object i_2 {
    fun i(): Any? = ArbiterSource.current()
}
