/** The library's map under the package NetworkClient2 imports it from; it is [reactive.MessageRecord.map]. */
package reactive.mapping

import reactive.MessageRecord

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun MessageRecord.map(mapper: (Any?) -> Any?): MessageRecord = this.map(mapper)
