/** FocusRequester.requestFocus() for Java: the library's no-argument form is hidden from Java (n3.t_2.a). */
package n3

object t_2Calls {
    @JvmStatic fun a(requester: t_2) = requester.requestFocus()
}
