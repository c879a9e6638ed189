/*
 * Holds an HTTP client together with the deserializer for its responses.
 */
package app.payment

class HttpApi(
    val httpClient: HttpClient,
    val deserializer: ResponseDeserializer,
)
