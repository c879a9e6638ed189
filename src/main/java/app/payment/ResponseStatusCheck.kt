/*
 * Passes a network result through when its status code is in 1..399, and otherwise throws an
 * exception built from that result.
 */
package app.payment

internal class ResponseStatusCheck(
    private val networkClientHolder: NetworkClientHolder,
) : (NetworkResult) -> NetworkResult {

    override fun invoke(result: NetworkResult): NetworkResult {
        // For example 200 or 302 pass, while 0, 404 or 500 throw.
        return if (result.statusCode in 1..399) {
            result
        } else {
            throw networkClientHolder.networkExceptions.create(result)
        }
    }
}
