/**
 * The pay SDK's network result and the holder of the exceptions it builds from a failed one, which
 * app.payment.ResponseStatusCheck reads (the SDK is not served by any registry): plain declarations
 * with the members called.
 */
package app.payment

/** A response as the SDK's network client hands it on. */
interface NetworkResult {
    val statusCode: Int
}

/** Builds the exception a failed response is reported with. */
interface NetworkExceptions {
    fun create(result: NetworkResult): Throwable
}

/** The SDK's network client parts: here only its exceptions. */
interface NetworkClientHolder {
    val networkExceptions: NetworkExceptions
}
