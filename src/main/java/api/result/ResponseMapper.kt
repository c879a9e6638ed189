/*
 * Maps a Result of an HTTP response to a parsed Result: a body matching IconSet.isRef gives an
 * ApiError, codes 200 to 299 go through decoding and ResponseParser, and any other code gives an
 * HttpError.
 */
package api.result

import api.error.ApiError
import api.error.HttpError
import api.parse.ResponseParser
import app.icons.IconSet
import app.network.HttpResponse
import app.viewmodel.FragmentViewModels

object ResponseMapper : Function1<Result<HttpResponse>, Result<Any?>> {
    override fun invoke(result: Result<HttpResponse>): Result<Any?> {
        return try {
            val response = result.getOrThrow()
            val body = response.body
            val code = response.code
            when {
                // Checked before the status code, so a matching body yields a failure even on a
                // 2xx response.
                IconSet.isRef(body) -> {
                    val err = IconSet.parseRef(body)
                    Result.failure(ApiError(err.toString(), err.code))
                }
                code in 200..299 -> {
                    val element = FragmentViewModels.decode(body)
                    ResponseParser.parse(element)
                }
                else -> Result.failure(HttpError(response.message, code))
            }
        } catch (e: Exception) {
            // Exceptions from getOrThrow, decoding or parsing all come back here as a failure.
            Result.failure(e)
        }
    }
}
