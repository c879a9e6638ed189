/** RuStore reactive's single map (not served by any registry) under the package AuthFlowMapper imports it from: the tree's [MessageRecord.map]. */
package mb

import reactive.MessageRecord

fun MessageRecord.map(mapper: (Any?) -> Any?): MessageRecord = map(mapper)
