package app.chat.ui

/**
 * Default values of the composition locals ChatUiHelpers declares ([localPrimary], [localSecondary]
 * use kind 7). Nothing in the tree provides or reads those locals, so their default is null.
 */
class DefaultFactories(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
