/** Stand-in for the RuStore app's request error that the pay SDK's callbacks hand on (neither is served by any registry): only passed along. */
package app.errors

class RequestError(message: String? = null) : Exception(message)
