/** RuStore reactive-single factories under the obfuscated package qm (not served by any registry): c_2 is the tree's fromCallable ([CreateSource]); h_2, a single with an action on its lifecycle whose body is not in the tree, is a plain declaration. */
package qm

import reactive.CreateSource
import reactive.FrameCalculation
import reactive.MessageRecord

fun c_2(callable: () -> Any?): MessageRecord = CreateSource(callable)

@Suppress("UNUSED_PARAMETER")
class h_2(val source: MessageRecord, val action: () -> Unit, val mode: Int) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation): Unit = throw UnsupportedOperationException("RuStore reactive internal")
}
