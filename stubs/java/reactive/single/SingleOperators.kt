/**
 * RuStore's reactive-single library (not served by any registry) under the names PaymentActionLambda
 * kind 2 imports: the tree's own sources and operators (LiftSource, the streams operators) handed on.
 */
package reactive.single

import core.Disposable
import core.Scheduler
import reactive.MessageRecord
import streams.observeOn
import streams.subscribeBy
import streams.subscribeOn

typealias TransformSource = reactive.LiftSource

typealias WrappedSource = streams.StreamAdapter

object SingleOperators {
    fun subscribeOn(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.subscribeOn(scheduler)

    fun observeOn(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.observeOn(scheduler)

    /** Delivers the source's value to [onSuccess] or its failure to [onError] until the result is disposed. */
    fun subscribe(source: MessageRecord, onError: (Throwable) -> Unit, onSuccess: (Any?) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onNext = onSuccess)
}

/** A single that, on [source]'s success, subscribes the single [mapper] makes from the value ([MessageRecord.flatMap]). */
@Suppress("UNUSED_PARAMETER")
class SingleFlatMap(
    private val source: MessageRecord,
    private val mapper: (Any?) -> MessageRecord,
    kind: Int,
) : MessageRecord() {
    override fun subscribe(observer: reactive.FrameCalculation) = source.flatMap(mapper).subscribe(observer)
}
