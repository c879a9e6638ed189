/*
 * Pairs an HttpClient with a DiscountResponseParser; only the parser is exposed publicly.
 */
package app.payment

class HttpApiClient(
    private val httpClient: HttpClient,
    val deserializer: DiscountResponseParser,
)
