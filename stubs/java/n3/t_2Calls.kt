/** FocusRequester.requestFocus() for Java: the library's no-argument form is hidden from Java (n3.t_2.a). */
package n3

object t_2Calls {
    @JvmStatic fun a(requester: t_2) = requester.requestFocus()
}

/** n3.t_2.a(requester) as Kotlin calls it (app.dispatch.ActionDispatcher variant 17, on hiding): the requester gives its focus up. */
fun androidx.compose.ui.focus.FocusRequester.Companion.a(requester: t_2) = requester.freeFocus()
