/** The VK push SDK's URI helper: puts a [HostConfig]'s scheme and host on a builder (the SDK is not served by any registry). */
package uris

import android.net.Uri
import config.HostConfig

object UriBuilders {
    fun applyHost(builder: Uri.Builder, config: HostConfig): Uri.Builder = builder.scheme(config.scheme).encodedAuthority(config.host)
}
