/**
 * Stand-in: Compose UI's platform text-input session internals that androidx.lifecycle.p0_2's kind 5
 * starts (the input method's controller, callback and session, and their host); only the library
 * builds that kind.
 */
package k2

/** The session's host: c holds the running session. */
abstract class b_2 {
    abstract var c: Any?
}

/** The request's input-connection factory. */
interface m_2

/** The connection callback around [m_2]. */
class a_2(val factory: m_2)

/** The input method's controller for a view. */
@Suppress("UNUSED_PARAMETER")
fun k(view: Any?): Any? = throw UnsupportedOperationException("Compose UI internal")

/** The session for a view, its callback and controller. */
@Suppress("UNUSED_PARAMETER")
fun s(view: Any?, callback: a_2, controller: Any?): Any? = throw UnsupportedOperationException("Compose UI internal")

/** A predicate lambda of the snapshot collection androidx.lifecycle.p0_2's kind 14 filters with (its kind picks the test). */
class r_2(val kind: Int)

/** The platform text-input service a j4.u1_2 session runs over (app.payment.DispatchLambda kind 2). */
abstract class s
