/**
 * The VK push SDK's host-list repository (its config and HTTP client), which TaskSuspendLambda kind
 * 19 asks for the push hosts installed (POST v1/multihost/list). The SDK is not served by any
 * registry; a plain declaration with the members called.
 */
package app.media

class PackageRepository(val hostConfig: Any?, val httpClient: Any?) {
    // app.core3.DelegatingCallback's transform kinds read another class under this name: Compose's
    // draw context (its transform, and its size packed as two float bits), internal to Compose.
    fun transformOps(): app.geometry.TransformOps = throw UnsupportedOperationException("Compose draw context internal")

    fun packedSize(): Long = throw UnsupportedOperationException("Compose draw context internal")

    fun setPackedSize(size: Long): Unit = throw UnsupportedOperationException("Compose draw context internal")
}
