/** An image request's outcome and its option reader (Coil internals) under made-up names app.core2.MultiTypeHolder's painter kind uses: plain declarations. */
package outcome

abstract class Outcome

object OptionReader {
    fun read(request: Any?, option: Any?): Any? = throw UnsupportedOperationException("image loader internal")
}
