/*
 * Takes an HTTP client and two purchase deserializers, and exposes only the client.
 */
package app.payment

class PurchaseRemoteSource(
    val httpClient: HttpClient,
    purchaseDtoDeserializer: PurchaseDtoDeserializer,
    purchaseListDtoDeserializer: PurchaseListDtoDeserializer,
)
