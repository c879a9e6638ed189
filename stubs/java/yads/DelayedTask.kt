/**
 * Yandex Mobile Ads' delayed task (an SDK internal with no public counterpart). ChatActionLambda2's
 * last kind is built only by the SDK's own code, which the app never runs here.
 */
package yads

import kotlin.jvm.internal.Ref

class DelayedTask {
    companion object {
        /** What ChatLeaveLambda kind 1 forwards to; only the SDK builds that kind. */
        fun schedule(chatId: Long, task: DelayedTask, ref: Ref.ObjectRef<*>, messageId: Long, callback: Any): Any? = Unit

        fun complete(ref: Ref.ObjectRef<*>, task: DelayedTask, id: Long): Any? = Unit
    }
}
