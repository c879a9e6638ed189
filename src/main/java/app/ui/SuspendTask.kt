/*
 * Runs one of twenty-four named suspend bodies, or a fallback for any other kind, against a stored
 * target. An instance pairs an integer kind with a target object. It is then either launched as a
 * coroutine block through invoke, which passes no argument, or called through run, which can
 * forward one. Each body casts the target to the type it needs, then does one of these: collects a
 * flow, loops on frames or a timer, animates a value, or makes a one-shot call. The instance keeps
 * no mutable state of its own; all state lives in the targets.
 */
package app.ui

import activity.ActivityCollector
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.future
import boot.BootTask
import callbacks.TokenCallback
import checks.InitChecks
import client.ClientCallback
import client.ClientLambda
import client.PushClient
import collection.ChangeSet
import config.ConfigModule
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import errors.ClientSdkException
import foundation.FrameLoopNode
import foundation.ScrollNode
import foundation.StateHolder
import frame.FrameClocks
import frame.FrameTicker
import frame.awaitFrame
import gestures.GestureHandling
import host.FrameAction
import host.HostController
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lists.AnimatedItem
import material.SheetState
import material.SignalTask
import messaging.MessagingLoader
import motion.PendingAnimation
import pointer.PointerInputNode
import repository.Repository
import ru.rustore.sdk.pushclient.internal.work.DeletePushTokenIfNoHostsWorker
import scroll.ListState
import app.chatlist.ChatSyncClient as SocketClient
import startup.ServiceTask
import sync.SyncManager
import tasks.PendingTask
import text.InputSession
import wrappers.FrameWrapper

/**
 * Runs one of several suspend bodies, chosen by [kind], against [target].
 */
class SuspendTask(
    private val kind: Int,
    private val target: Any?,
    /** Item index for [BRANCH]. */
    private val taskId: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled suspend-lambda form callers hand to launch: (target, kind). */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * CHAT_SYNC needs its argument to be a Number, so only kinds that ignore the argument suit
     * this launch path, which always passes null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run(null)
    }

    /** [arg] carries the close code for [CHAT_SYNC]; the other kinds ignore it. */
    suspend fun run(arg: Any?): Any? = when (kind) {
        // Each branch casts target without a check, so a target of the wrong type for its kind
        // throws ClassCastException before any work begins.
        SIGN_IN -> runSignIn(target as HostController)
        BLOCK -> runBlock(target as ChangeObserver)
        POINTER_HANDLER -> runPointerHandler(target as PointerInputNode)
        CLIENT_INIT -> runClientInit(target as TokenCallback)
        APP_INIT -> runAppInit(target as PushClient)
        COROUTINE_WORKER -> runCoroutineWorker(target as CoroutineWorker)
        LOAD -> runLoad(target as MessagingLoader)
        INLINE_INVOKE -> {
            (target as suspend () -> Any?)()
            Unit
        }
        STATE_FLOW -> runStateFlow(target as StateHolder)
        COLLECT_FLOW -> {
            GestureHandling.handle(target as ScrollNode, null)
            Unit
        }
        CHAT_INPUT -> runChatInput(target as FrameLoopNode)
        ANIMATE_FLOAT -> runAnimateFloat(target as SheetState)
        INLINE_SYNC -> {
            (target as PendingAnimation).invoke()
            Unit
        }
        INLINE_SYNC2 -> {
            (target as PendingTask).invoke()
            Unit
        }
        TASK_FLOW -> runTaskFlow(target as InputSession)
        OMICRON -> runOmicron(target as SyncManager)
        APP_KEEP_ALIVE -> runAppKeepAlive(target as App)
        MAIN_ACTIVITY -> runMainActivity(target as MainActivity)
        INLINE_RUNNER -> {
            (target as Repository).reload()
            Unit
        }
        // For example, run(1008) or run(4401) fires onRevoked, while any other code returns null
        // and does nothing.
        CHAT_SYNC -> runChatSync(target as SocketClient, (arg as Number).toInt())
        DELETE_PUSH_TOKEN -> runDeletePushToken(target as DeletePushTokenIfNoHostsWorker)
        TIME_SINK -> runTimeSink(target as FrameTicker)
        BRANCH -> runBranch(target as ListState, taskId)
        INLINE_POST -> {
            (target as BootTask).execute()
            Unit
        }
        else -> runAnimateVisibility(target as AnimatedItem)
    }

    private suspend fun runSignIn(o: HostController): Any? {
        // The block runs in a child coroutineScope, so this returns only after the block and every
        // coroutine it starts have finished.
        coroutineScope(androidx.lifecycle.r_2(o, null, 4) as suspend CoroutineScope.() -> Any?)
        return Unit
    }

    /**
     * Collects the observer's source flow until it completes. A fresh ChangeSet is created on each
     * run and shared between the collector and the observer.
     */
    private suspend fun runBlock(o: ChangeObserver): Any {
        val token = ChangeSet()
        val flow = o.source.flow
        val collector = ChangeCollector(0, token, o)
        flow.collect(collector)
        return Unit
    }

    private suspend fun runPointerHandler(o: PointerInputNode): Any? {
        val handler = o.handler
        // The node runs with the handler as receiver, so the node's body can call the handler's
        // members directly.
        with(handler) { o.invoke() }
        return Unit
    }

    private suspend fun runClientInit(o: TokenCallback): Any? {
        // When the initialisation check fails, the callback gets a ClientSdkException and the
        // client instance is never fetched.
        if (!InitChecks.isInitialized(PushClient.initState)) {
            Log.w(
                "VkpnsClientSdk",
                "Client SDK is not initialized, did you call init method in your Application class?"
            )
            o.onError(ClientSdkException("Client SDK is not initialized, did you call init method in your Application class?"))
        } else {
            val instance = PushClient.getInstance()
            instance.process(o)
        }
        return Unit
    }

    /**
     * Order matters here. prepare runs before any lazy value is read. The service task is launched
     * on IO without waiting for it. The config check then guards token refresh, settings sync and
     * the start of the app-state service.
     */
    private suspend fun runAppInit(o: PushClient): Any? {
        o.prepare()
        val appContainer = o.messaging.value
        appContainer.scope.launch(
            Dispatchers.IO,
            block = ServiceTask(appContainer, null, 9) as suspend CoroutineScope.() -> Unit
        )
        val tokenRefresher = o.tokenRefresher.value
        // If ConfigModule has no state, this throws IllegalStateException, and none of the later
        // steps run.
        check(ConfigModule.state != null) {
            "ConfigModule.init() must be called before accessing its members"
        }
        tokenRefresher.refresh()
        o.settingsSync.value.sync()
        val inAppReviewApiService = o.appStateService.value
        val activityProvider = o.application
        val flowProvider = ClientCallback(o, 7)
        val logErrorHandler = ClientLambda(o, null, 0)
        inAppReviewApiService.start(activityProvider, flowProvider, logErrorHandler)
        return Unit
    }

    /**
     * Bridges the worker to its future. The doWork result completes the future normally, and any
     * Throwable from doWork completes it with that exception instead of propagating.
     */
    private suspend fun runCoroutineWorker(o: CoroutineWorker): Any? {
        val continuation = o.future
        try {
            val result = o.doWork()
            continuation.set(result)
        } catch (throwable: Throwable) {
            continuation.setException(throwable)
        }
        return Unit
    }

    private suspend fun runLoad(o: MessagingLoader): Any? {
        // Switches to the loader's dispatcher and returns whatever the block produces, unlike most
        // kinds, which return Unit.
        return withContext(o.dispatcher, androidx.lifecycle.p0_2(o, null, 6) as suspend CoroutineScope.() -> Any?)
    }

    private suspend fun runStateFlow(o: StateHolder): Any? {
        // Three new objects are created on every run and given to the collector with the holder,
        // so each collection starts from fresh values.
        val introDismissed = kotlin.jvm.internal.u_2()
        val isSubscriptionRestored = kotlin.jvm.internal.u_2()
        val bonusSubscriptionBanner = kotlin.jvm.internal.u_2()
        val flow = o.events.flow
        val collector = StateCollector(introDismissed, isSubscriptionRestored, bonusSubscriptionBanner, o, 2)
        flow.collect(collector)
        return Unit
    }

    /**
     * Waits on the signal before the first pass and after every pass. The loop has no exit, so it
     * ends only through cancellation.
     */
    private suspend fun runChatInput(o: FrameLoopNode): Any? {
        o.signal?.await()
        while (true) {
            // With no updater, the pass just waits on the signal again. With one, it first waits
            // for the next frame from the clock in the current coroutine context.
            if (o.updater != null) {
                val context = coroutineContext
                val caps = FrameClocks.of(context)
                caps.awaitFrame(FrameWrapper(1, FrameAction(28)))
                // updater is read again after the frame, because it may have been cleared while
                // the frame was awaited.
                o.updater?.update()
            }
            o.signal?.await()
        }
    }

    private suspend fun runAnimateFloat(o: SheetState): Any? {
        val animatable = o.offset
        // Suspends until the offset has been animated to 0.
        animatable.animateTo(0.0f)
        return Unit
    }

    private suspend fun runTaskFlow(o: InputSession): Any? {
        val suspending = o.signal
        // Returns the signal task's result from a child scope, which waits for the task's
        // children.
        return coroutineScope(SignalTask(suspending, null, 6) as suspend CoroutineScope.() -> Any?)
    }

    private suspend fun runOmicron(o: SyncManager): Any? {
        // load finishes before sync starts.
        o.load()
        o.sync()
        return Unit
    }

    private suspend fun runAppKeepAlive(o: App): Any? {
        // Waits 60,000 ms before a single refresh. Cancellation during the wait skips the refresh.
        delay(60_000L)
        o.repo.refresh()
        return Unit
    }

    private suspend fun runMainActivity(o: MainActivity): Any? {
        val window = o.viewModel.state
        // Collects the view model's state with an activity collector. The call returns only if
        // that flow completes.
        window.collect(ActivityCollector(7, o))
    }

    private suspend fun runChatSync(o: SocketClient, n: Int): Any? {
        if (n == 1008 || n == 4401) {
            o.onRevoked.invoke()
        }
        return null
    }

    private suspend fun runDeletePushToken(o: DeletePushTokenIfNoHostsWorker): Any? {
        val params = o.d
        val log = o.k
        // Without initialisation the work is retried. The attempt count is not checked in that
        // case, so this path does not count toward the limit below.
        if (!InitChecks.isInitialized(PushClient.initState)) return ListenableWorker.Result.retry()
        log.value.info("DeletePushTokenWorker start work, runAttemptCount = ${params.runAttemptCount}")
        // For example, at runAttemptCount 10 or above the worker reports success without deleting
        // anything, which ends the retries.
        if (params.runAttemptCount >= 10) {
            log.value.info("Max attempt count is reached, finish worker")
            return ListenableWorker.Result.success()
        }
        val token = params.inputData.getString("push_token_key")
        // A missing token cannot be fixed by retrying, so the work fails for good.
        if (token == null) {
            log.value.error("Invalid input push token data", null)
            return ListenableWorker.Result.failure()
        }
        // Delete the token; the work is retried if that fails
        val result = o.l.value.deleteToken(token)
        // A failed deletion is retried, and a later run is again subject to the attempt limit.
        return if (result.isSuccess) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
    }

    /**
     * Ticks with wall-clock milliseconds, then waits 32 ms, so each cycle takes 32 ms plus the
     * tick's own time. Runs until cancelled.
     */
    private suspend fun runTimeSink(o: FrameTicker): Any? {
        while (true) {
            o.tick(java.lang.System.currentTimeMillis())
            delay(32L)
        }
    }

    /**
     * Does not suspend; it jumps the list to item n at offset 0. Prefetch state is dropped only
     * when the position actually changes. For example, index 5 at offset 0 with n = 5 keeps the
     * pending prefetch.
     */
    private fun runBranch(o: ListState, n: Int): Any {
        val state = o.position
        if ((state.index.intValue != n) || (state.offset.intValue != 0)) {
            val prefetcher = o.prefetcher
            prefetcher.cancel()
            prefetcher.request = null
            prefetcher.requestIndex = -1
        }
        // The position is set and lastKey cleared even when nothing changed. A remeasure is
        // requested only if a remeasurer is attached.
        state.set(n, 0)
        state.lastKey = null
        o.remeasurer?.remeasure()
        return Unit
    }

    private suspend fun runAnimateVisibility(o: AnimatedItem): Any? {
        val animatable = o.animationState as AnimationState<Float, AnimationVector1D>
        // A spring with stiffness 400 that counts as settled once it is within 0.5 of the target
        // value.
        val spring = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
        animatable.animateTo(0.0f, spring, true)
        return Unit
    }

    /**
     * Kind values taken by the constructor. Any other value, including negatives, falls through to
     * the visibility animation.
     */
    private companion object {
        const val SIGN_IN = 0
        const val BLOCK = 1
        const val POINTER_HANDLER = 2
        const val CLIENT_INIT = 3
        const val APP_INIT = 4
        const val COROUTINE_WORKER = 5
        const val LOAD = 6
        const val INLINE_INVOKE = 7
        const val STATE_FLOW = 8

        const val COLLECT_FLOW = 9
        const val CHAT_INPUT = 10
        const val ANIMATE_FLOAT = 11
        const val INLINE_SYNC = 12

        const val INLINE_SYNC2 = 13

        const val TASK_FLOW = 14
        const val OMICRON = 15
        const val APP_KEEP_ALIVE = 16
        const val MAIN_ACTIVITY = 17

        const val INLINE_RUNNER = 18
        const val CHAT_SYNC = 19
        const val DELETE_PUSH_TOKEN = 20
        const val TIME_SINK = 21
        const val BRANCH = 22

        const val INLINE_POST = 23
    }
}
