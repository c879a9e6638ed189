/** A holder of a callback registry under the obfuscated name d2.a_2, from a library not identified (ReferenceInvoker 27): a plain declaration. */
package d2

abstract class a_2 {
    abstract val b: Registry

    interface Registry {
        fun a(callback: (Any?) -> Any?)
    }
}
