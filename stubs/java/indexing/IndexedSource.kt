/** A source looked up by index, from a library not identified (app.ui.LambdaAdapter kind 4): a plain declaration. */
package indexing

fun interface IndexedSource {
    fun lookup(index: Int?): Any?
}
