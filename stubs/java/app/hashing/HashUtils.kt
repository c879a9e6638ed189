/** The pay SDK's hash helper that DeepLinkResolver calls (the SDK is not served by any registry): a plain declaration; it runs only with a pay client, never created here. */
package app.hashing

@Suppress("UNUSED_PARAMETER")
fun hash(data: ByteArray): String = throw UnsupportedOperationException("the pay SDK's deep links run only with a pay client")
