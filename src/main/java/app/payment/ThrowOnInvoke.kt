/*
 * Invoking it always throws the exception ExceptionFactory builds from error.
 */
package app.payment

class ThrowOnInvoke(
    val controller: CompletionController,
    val error: CompletionError,
) : () -> Nothing {

    override fun invoke(): Nothing {
        throw ExceptionFactory.create(error)
    }
}
