/** Stand-in: the RuStore app providers' error types (no RuStore app runs here), as CallbackStub delivers them to the SDK's callbacks. */
package errors

/** The provider's 1001: no user is signed in to the RuStore app. */
class NotLoggedIn : RuntimeException()

/** The provider's 1004: the RuStore app has no network. */
class NetworkUnavailable : RuntimeException()

/** The provider's 1005: the user cancelled in the RuStore app. */
class UserCanceled : RuntimeException()

/** Any other provider error, with the message it sent (or a fallback) and a code. */
class ErrorMessage(message: String, val code: Int = 0) : RuntimeException(message)
