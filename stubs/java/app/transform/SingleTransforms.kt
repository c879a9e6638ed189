/** RuStore's reactive-single map (not served by any registry) under the name PurchaseCreationViewModel imports: [MessageRecord.map]. */
package app.transform

import reactive.MessageRecord

object SingleTransforms {
    fun map(source: MessageRecord, mapper: (Any?) -> Any?): MessageRecord = source.map(mapper)
}
