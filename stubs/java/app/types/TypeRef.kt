/** Stand-in: a library's lazily resolved type reference (DispatchingSupplier kind 5), an internal only the library builds: a plain declaration. */
package app.types

interface TypeRef {
    fun resolve(): Any?
}
