/** A counter app.core3.DelegatingCallback kind 23 builds and drops, from a library not identified: a plain declaration. */
package app.state

class Counter(val start: Int)
