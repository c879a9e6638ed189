/** A session's lifecycle callback as app.core3.DelegatingCallback implements it (it ignores both), from a library not identified: a plain declaration. */
package app.session

import app.options.OptionsBuilder

interface SessionCallback {
    fun onDismissed(action: OptionsBuilder)
    fun onDetach()
}
