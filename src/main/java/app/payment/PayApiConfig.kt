/*
 * Groups a request factory holder and a response deserializer into one value.
 */
package app.payment

internal class PayApiConfig(
    val httpClient: RequestFactoryHolder,
    val responseDeserializer: ResponseDeserializer
)
