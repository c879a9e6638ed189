/** RuStore's reactive-single map operator (not served by any registry) under the name JalleRixConsentViewModel (Java) calls: the tree's two-argument [LiftSource]. */
package mapping

import reactive.LiftSource
import reactive.MessageRecord

object MapOperators {
    @JvmStatic
    fun map(source: MessageRecord, mapper: (Any?) -> Any?): LiftSource = LiftSource(source, mapper)
}
