/** RuStore's reactive-single factory (not served by any registry): a source from a block is the tree's CreateSource. */
package reactive

object SourceFactory {
    fun fromCallable(block: () -> Any?): MessageRecord = CreateSource(block)
}
