/** Stand-in for a compiled method reference of the pay SDK (not served by any registry); it is built only by a view model that needs a pay client, so calling it fails loudly. */
package app.function

@Suppress("UNUSED_PARAMETER")
class MethodReferenceAdapter(
    arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    flags: Int,
    kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = throw UnsupportedOperationException("$name runs only with a pay client")
}
