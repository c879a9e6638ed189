/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.tls

import android.content.Context
import app.info.Logger2
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The pay SDK's pinned-certificate client factory. */
abstract class ClientFactory(val context: Context, val config: Any?, val logger: Logger2) {
    companion object {
        /** One trust holder per client key. */
        val cache = HashMap<ClientKey, TrustHolder>()

        fun certificates(factory: ClientFactory): List<X509Certificate> = emptyList()
    }
}

data class ClientKey(val context: Context, val config: Any?, val logger: Logger2)

/** Trusts exactly the pinned [certificates]. */
class TrustHolder(val certificates: List<X509Certificate>, val config: Any?, val logger: Logger2) {
    val trustManager: X509TrustManager by lazy {
        val store = KeyStore.getInstance(KeyStore.getDefaultType())
        store.load(null)
        certificates.forEachIndexed { i, cert -> store.setCertificateEntry("pinned$i", cert) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(store)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
