package app.media

import dev.messenger.core.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class MessagesFlowTransform(private val viewModel: MainViewModel) {
    /** Emit the messages for [session], or an empty list when there is no session. */
    suspend operator fun invoke(session: AuthSession?, all: FlowCollector<List<Message>>) {
        // A null session yields a single empty list, then the flow completes.
        val src = if (session == null) {
            flowOf(emptyList())
        } else {
            val c = viewModel.app.cache()
            c.messages(session.id)
        }
        // Suspends until the source flow completes, forwarding each emitted list to the collector.
        src.collect(all)
    }
}
