/*
 * Runs one of three coroutine bodies, picked by the kind code that each public constructor fixes,
 * with that constructor's arguments packed into the owner, first, second and third slots plus the
 * shared id. Kind 0 marks an UploadSession as running and drives its scroller through a
 * ScrollStepBlock at default priority, and it clears the running and tracking flags whether the
 * step ends normally, is cancelled or fails. Kind 1 shows a toast only when the complaint call
 * reports success. Kind 2 stores the loaded income in one state and derives the other state's
 * amount text from it.
 */
package app.chat.upload

import android.content.Context
import android.widget.Toast
import app.animation.ScrollStepBlock
import androidx.compose.foundation.MutatePriority
import app.media.MainViewModel
import app.theme.Styles
import dev.messenger.core.ChannelIncome
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import androidx.compose.runtime.MutableState as u0_2

/**
 * Coroutine body shared by three launch sites, chosen by [kind]:
 * 0 runs an animation step for an [UploadSession], 1 sends a complaint,
 * 2 loads a channel's income and publishes it to two states.
 */
class ComplaintSendContinuation private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0: the session goes in first, the source in second and the config in third, and owner
     * stays null.
     */
    constructor(
        session: UploadSession,
        source: MediaSource,
        config: ChatConfig,
        id: Long,
        completion: Continuation<*>?
    ) : this(0, null, session, source, config, id)

    /**
     * Kind 1: the view model is kept in owner, so first to third can hold the target id, the
     * reason and the context for the toast.
     */
    constructor(
        viewModel: MainViewModel,
        id: Long,
        targetId: Long?,
        reason: String?,
        context: Context,
        completion: Continuation<*>?
    ) : this(1, viewModel, targetId, reason, context, id)

    constructor(
        viewModel: MainViewModel,
        id: Long,
        incomeState: u0_2<ChannelIncome?>,
        amountText: u0_2<String>,
        completion: Continuation<*>?
    ) : this(2, null, viewModel, incomeState, amountText, id)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val session = first as UploadSession
                val callbacks = session.callbacks
                var cancellation: CancellationException? = null
                val job = scope.coroutineContext.job
                try {
                    // Set before the scroll and reset in finally, so the flag is true only while
                    // the step block is being run.
                    session.isRunning = true
                    val scroller = session.scroller
                    val block = ScrollStepBlock(second as MediaSource, session, third as ChatConfig, id, job, null)
                    scroller.runWithPriority(MutatePriority.Default, block)
                    // Reached only when the step block returns without throwing; finally then
                    // still calls cancelAll, with null.
                    callbacks.resumeAll()
                } catch (e: CancellationException) {
                    // Kept so that finally can pass the cancellation to cancelAll, while any other
                    // exception leaves it null; rethrowing lets the cancellation reach the caller.
                    cancellation = e
                    throw e
                } finally {
                    session.isRunning = false
                    callbacks.cancelAll(cancellation)
                    session.isTracking = false
                }
            }
            1 -> {
                val viewModel = owner as MainViewModel
                // The target id and reason may be null and are passed on as they are.
                val sent = viewModel.sendComplaint(id, first as Long?, second as String?)
                if (sent) {
                    Toast.makeText(
                        third as Context,
                        "\u0416\u0430\u043b\u043e\u0431\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val viewModel = first as MainViewModel
                @Suppress("UNCHECKED_CAST")
                val incomeState = second as u0_2<ChannelIncome?>
                val income = viewModel.loadChannelIncome(id)
                Styles.default
                incomeState.value = income
                @Suppress("UNCHECKED_CAST")
                val amountText = third as u0_2<String>
                // Reads back the value just stored in incomeState, so the text follows what the
                // state now holds.
                val current = incomeState.value
                var text: String? = null
                if (current != null) {
                    // Only positive amounts are shown; otherwise the text is cleared.
                    val amount: Int? = current.subPrice.takeIf { it > 0 }
                    if (amount != null) {
                        text = amount.toString()
                    }
                }
                // Example: a subPrice of 250 gives "250", while 0, a negative value or a null
                // income gives an empty string.
                amountText.value = text ?: ""
            }
        }
    }
}
