/** The reactive library's timeout operator under the name app.payment.DispatchLambda2 kind 2 calls: the tree's [DelayedSource] (a source, a time and a scheduler). */
package operators

import reactive.CreateSource
import reactive.DelayedSource
import reactive.MessageRecord
import reactive.Schedulers

object SourceOperators {
    fun timeout(source: CreateSource, timeoutMillis: Long): MessageRecord =
        DelayedSource(source, timeoutMillis, Schedulers.background())
}
