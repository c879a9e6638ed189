/** A supplier of one value: the Kotlin Function0 its Java callers hand to lazy(). */
package app.functions

interface ValueProvider : () -> Any?
