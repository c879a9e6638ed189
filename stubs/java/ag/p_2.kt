/** The response app.network.l_2 gives for a request (app.util2.Adapter's resolveRequest), from a library not identified: a plain declaration. */
package ag

abstract class p_2
