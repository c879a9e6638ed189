/** RuStore's reactive-single sources (not served by any registry) under the names PurchaseCreationViewModel imports, over the tree's [MessageRecord]. */
package app.single

import java.util.concurrent.Callable
import reactive.CreateSource
import reactive.FrameCalculation
import reactive.MessageRecord

/** A single of [callable]'s result (the tree's [CreateSource]). */
class SingleFromCallable(private val callable: Callable<*>) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation) {
        val block: () -> Any? = { callable.call() }
        CreateSource(block).subscribe(observer)
    }
}

/**
 * A single made by an operator; kind 0 is flatMap (both of the view model's uses hand it a mapper
 * that returns a single: `createRequest` and the content loader). The other kinds are not known.
 */
class SingleOperator(
    private val source: MessageRecord,
    private val mapper: (Any?) -> Any?,
    private val kind: Int,
) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation) {
        if (kind != 0) throw UnsupportedOperationException("reactive-single operator kind $kind")
        source.flatMap { mapper(it) as MessageRecord }.subscribe(observer)
    }
}

/** A single whose result also goes to [action]; which side (value or error) each kind taps is not known, so subscribing fails loudly. */
class SingleSideEffect(
    val source: MessageRecord,
    val action: (Any?) -> Any?,
    val kind: Int,
) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation) =
        throw UnsupportedOperationException("reactive-single side effect kind $kind")
}
