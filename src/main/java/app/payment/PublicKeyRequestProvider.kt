/*
 * Holds a public NetworkClient2 request factory and a private SessionHolder host provider.
 */
package app.payment

internal class PublicKeyRequestProvider(
	val requestFactory: NetworkClient2,
	private val publicKeyHostProvider: SessionHolder,
)
