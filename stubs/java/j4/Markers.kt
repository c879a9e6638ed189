/** Stand-in: a type androidx.lifecycle.p0_2 only passes on (r0_2 in kind 10), from a library not identified (app.payment.DispatchLambda kind 5 reads its choreographer d); and Compose's UriHandler (s0_2; a is openUri), which app.ui.ActionRunner kinds 2 and the last open links with. */
package j4

import androidx.compose.ui.platform.UriHandler

interface r0_2 {
    val d: Any?
}

typealias s0_2 = UriHandler

fun UriHandler.a(uri: String) = openUri(uri)
