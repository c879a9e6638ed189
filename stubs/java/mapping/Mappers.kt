/** RuStore's reactive-single map operator (not served by any registry) under the name PaymentActionAdapter imports: the tree's [reactive.MessageRecord.map]. */
package mapping

import reactive.MessageRecord

object Mappers {
    fun map(source: MessageRecord, mapper: (Any?) -> Any?): MessageRecord = source.map(mapper)
}
