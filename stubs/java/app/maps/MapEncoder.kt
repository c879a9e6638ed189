/** The pay SDK's map encoder that DeepLinkResolver calls (the SDK is not served by any registry): a plain declaration; it runs only with a pay client, never created here. */
package app.maps

object MapEncoder {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun encode(map: Map<*, *>): Encoded = throw UnsupportedOperationException("the pay SDK's deep links run only with a pay client")

    /** The encoded bytes. */
    class Encoded(@JvmField val data: ByteArray)
}
