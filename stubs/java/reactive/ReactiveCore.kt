/** Stand-in for the base source and observer of RuStore's reactive-single library (not served by any registry). */
package reactive

import core.Disposable

/** A single-result source: it delivers one success or one error to the observer it is given. */
abstract class MessageRecord {
    abstract fun subscribe(observer: FrameCalculation)

    /** [subscribe] under the obfuscated name the pay SDK's callers use. */
    fun a(observer: FrameCalculation) = subscribe(observer)

    /** A source whose success is [mapper]'s result for this one's; a throwing mapper makes it an error. */
    fun map(mapper: (Any?) -> Any?): MessageRecord {
        val upstream = this
        return object : MessageRecord() {
            override fun subscribe(observer: FrameCalculation) {
                upstream.subscribe(object : FrameCalculation {
                    override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)
                    override fun onSuccess(value: Any?) {
                        val mapped = runCatching { mapper(value) }
                        mapped.fold({ observer.onSuccess(it) }, { observer.onError(it) })
                    }
                    override fun onError(error: Throwable) = observer.onError(error)
                })
            }
        }
    }

    /** On success, subscribes the source [mapper] makes from the value and hands on its result. */
    fun flatMap(mapper: (Any?) -> MessageRecord): MessageRecord {
        val upstream = this
        return object : MessageRecord() {
            override fun subscribe(observer: FrameCalculation) {
                upstream.subscribe(object : FrameCalculation {
                    override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)
                    override fun onSuccess(value: Any?) {
                        val next = runCatching { mapper(value) }
                        next.fold({ it.subscribe(observer) }, { observer.onError(it) })
                    }
                    override fun onError(error: Throwable) = observer.onError(error)
                })
            }
        }
    }
}

/** The observer of a [MessageRecord]. */
interface FrameCalculation {
    fun onSubscribe(disposable: Disposable)
    fun onSuccess(value: Any?)
    fun onError(error: Throwable)
}
