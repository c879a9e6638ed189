/** The VK push SDK's API failures (an error body, a non-2xx status), which api.result.ResponseMapper returns; plain declarations, as the SDK is not served by any registry. */
package api.error

class ApiError(message: String, val code: Int) : Exception(message)

class HttpError(message: String?, val code: Int) : Exception(message)
