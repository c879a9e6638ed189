/** Stand-in for the pay SDK's reactive operators under the name DeviceInfo (not served by any registry): flatMapCompletable, whose body is not in the tree. */
package operators

import reactive.MessageRecord

object DeviceInfo {
    fun flatMapCompletable(source: MessageRecord, mapper: (Any?) -> Any?): MessageRecord =
        throw UnsupportedOperationException("flatMapCompletable runs only with a pay client")
}
