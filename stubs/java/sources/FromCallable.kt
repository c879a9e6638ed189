/** RuStore's reactive fromCallable (not served by any registry): the tree's CreateSource over the block. */
package sources

import reactive.CreateSource
import reactive.MessageRecord

fun fromCallable(block: () -> Any?): MessageRecord = CreateSource(block)
