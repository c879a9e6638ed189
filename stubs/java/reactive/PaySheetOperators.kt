/** Operators of RuStore's reactive-single library (not served by any registry) that the pay sheet calls, written from their names. */
package reactive

import core.Disposable

/** A source that runs [action] on subscription and then succeeds with Unit. */
fun SideEffect(action: () -> Unit): MessageRecord {
    val block: () -> Any? = { action() }
    return CreateSource(block)
}

/** On an error, subscribes the source [next] makes from it instead. */
fun MessageRecord.onErrorResumeNext(next: (Throwable) -> MessageRecord): MessageRecord {
    val upstream = this
    return object : MessageRecord() {
        override fun subscribe(observer: FrameCalculation) {
            upstream.subscribe(object : FrameCalculation {
                override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)
                override fun onSuccess(value: Any?) = observer.onSuccess(value)
                override fun onError(error: Throwable) {
                    val resumed = runCatching { next(error) }
                    resumed.fold({ it.subscribe(observer) }, { observer.onError(it) })
                }
            })
        }
    }
}
