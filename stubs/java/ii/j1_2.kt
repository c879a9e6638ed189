/** A kotlinx.coroutines internal under the obfuscated name ii.j1_2 that takes a cancellation cause (k), not identified (ReferenceInvoker 28): a plain declaration. */
package ii

abstract class j1_2 {
    abstract fun k(cause: Throwable?)
}
