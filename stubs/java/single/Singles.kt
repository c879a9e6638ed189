/** RuStore's reactive-single sources (not served by any registry) under the names PaymentActionAdapter imports: the tree's [reactive.CreateSource] and [reactive.MessageRecord.flatMap]. */
package single

import reactive.FrameCalculation
import reactive.MessageRecord

/** A single whose body gets the emitter on subscription. */
typealias CreatedSingle = reactive.CreateSource

/** [source] followed by the single that [mapper] makes of its value; [kind] is the reference's variant, unused. */
class MappedSingle(private val source: MessageRecord, private val mapper: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation) {
        source.flatMap { mapper(it) as MessageRecord }.subscribe(observer)
    }
}
