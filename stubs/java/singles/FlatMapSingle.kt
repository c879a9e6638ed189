/** RuStore's reactive-single map (not served by any registry) under the name app.network.JalleRixAction imports: the success is [mapper]'s result for the source's ([reactive.MessageRecord.map]). */
package singles

import reactive.MessageRecord

@Suppress("UNCHECKED_CAST")
fun <T> flatMapSingle(source: MessageRecord, mapper: (T) -> Any?): MessageRecord = source.map { mapper(it as T) }
