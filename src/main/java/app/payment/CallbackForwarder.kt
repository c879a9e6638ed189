/*
 * Routes each value to target as a success or an error, and chooses both the cast and the signal
 * by the caseIndex fixed at construction.
 */
package app.payment

import app.errors.RequestError
import app.profile.UserProfile
import reactive.CallbackEmitter

/** Forwards a received value or error to [target]. */
internal class CallbackForwarder(
    private val target: CallbackEmitter,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        // Cases 0 and 4 both emit String successes. A null or wrongly typed value makes the cast
        // throw before target sees it.
        when (caseIndex) {
            0 -> target.emitSuccess(value as String)
            1 -> target.emitError(value as Throwable)
            2 -> target.emitSuccess(value as UserProfile)
            3 -> target.emitError(value as RequestError)
            4 -> target.emitSuccess(value as String)
            else -> target.emitError(value as Throwable)
        }
    }
}
