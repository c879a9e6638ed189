/** Stand-in: the push SDK's failure event (androidx.lifecycle.p0_2 kind 6 emits it); only the SDK builds that kind. */
package af

class a_2(val message: String, val cause: Throwable)
