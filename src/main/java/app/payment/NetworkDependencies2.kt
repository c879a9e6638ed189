/*
 * Bundles the HTTP client and the deserializer into one dependency.
 */
package app.payment

internal class NetworkDependencies2(
    val httpClient: HttpClient,
    val deserializer: Deserializer,
)
