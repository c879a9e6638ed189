/*
 * Runs one of 22 suspendable task bodies chosen by an integer id. Each body acts on the receiver
 * and argument fixed at construction, and some also use the value passed to invoke. invoke casts
 * those objects to the types the chosen body expects, so an id paired with the wrong objects fails
 * with ClassCastException before any work starts. The bodies do not depend on each other and share
 * no state beyond the objects passed in. They cover busy flags around mutex-guarded work, timed
 * broadcast completion, polling loops, compare-and-set cleanup of typing and presence maps, a
 * package-list POST, and the push-event loop that posts chat notifications.
 */
package app.ui4

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import dev.messenger.app.push.MessagingService
import dev.messenger.core.Forward
import dev.messenger.core.ServerFrame.Typing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import app.dispatch.ActionDispatcher
import anim.FadeAnimator
import app.chat.upload.ChatInputOverlay
import app.chat.upload.DragState
import app.chat.upload.InputGestureHandler
import app.chat.upload.ListPresenter
import app.chat.upload.ScrollAnimation
import app.chat.upload.ScrollController
import app.lifecycle.SuspendBlock
import chat.ChatViewModel
import config.HostConfig
import events.DeletedMessagesEvent
import events.ErrorEvent
import events.MessageEvent
import events.TokenEvent
import app.model.TypingFrame
import history.HistoryLoader
import icons.LogoCache
import app.media.util.ImageUtils
import app.media.MainViewModel
import app.media.PackageRepository
import api.result.ResponseMapper
import messages.ReceivedMessage
import monitor.ConnectionMonitor
import monitor.ConnectionRequests
import app.network.HttpRequest
import app.network.PostRequest
import prefs.MediaPlayerTask
import results.ResultUtils
import app.util2.SdkInitChecker
import session.SessionManager
import state.TimeSink
import app.chatlist.ChatSyncClient
import app.chatlist.PlayerState
import app.sync.ArbiterFallbackTask
import uris.UriBuilders
import voice.VoicePlayerHolder
import yab.messenger.app.R
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * taskId, receiver and argument are all vals, so every invoke on one instance runs the same body
 * on the same objects; only the value passed to invoke can differ between calls.
 */
class TaskSuspendLambda(
    val taskId: Int,
    val receiver: Any?,
    val argument: Any?,

    ) {
    /** The decompiled Java's order (app.chat.ui.SaveEditedImageJob kind 2 starts kind 21 so); the continuation is the caller's. */
    constructor(receiver: Any?, argument: Any?, continuation: kotlin.coroutines.Continuation<*>?, taskId: Int) : this(taskId, receiver, argument)


    /**
     * Only bodies 4, 6, 9, 10, 11, 14 and 16 read value; the others ignore it. Any taskId without
     * a branch, including negative ones, falls to runTask21. For example, taskId 42 casts receiver
     * to ChatViewModel and argument to ActionDispatcher.
     */
    operator suspend fun invoke(value: Any?): Any? {
        return when (taskId) {
            0 -> runTask0(
                receiver as SessionManagerTask,
                argument as SuspendBlock
            )

            1 -> runTask1(
                receiver as BroadcastReceiver.PendingResult,
                argument as ArbiterFallbackTask
            )

            2 -> runTask2(
                receiver as ConnectionMonitor,
                argument as SessionController
            )

            3 -> runTask3(
                receiver as FadeAnimator,
                argument as Runnable
            )

            4 -> runTask4(
                argument as ChatInputOverlay,
                value as CoroutineScope
            )

            5 -> runTask5(
                receiver as InputGestureHandler,
                argument as suspend Any?.() -> Any?
            )

            6 -> runTask6(
                argument as ReceiveChannel<Any?>,
                value as CoroutineScope
            )

            7 -> runTask7(
                receiver as DragState,
                argument as ScrollController
            )

            8 -> runTask8(
                receiver as Job,
                argument as ListPresenter
            )

            9 -> runTask9(
                argument as suspend Any?.() -> Any?,
                value
            )

            10 -> runTask10(
                argument as suspend (MediaPlayerTask) -> Any?,
                value
            )

            11 -> runTask11(
                argument as MainViewModel,
                value as CoroutineScope
            )

            12 -> runTask12(
                receiver as ChatSyncClient,
                argument as TypingFrame
            )

            13 -> runTask13(
                receiver as ChatSyncClient,
                argument as String
            )

            14 -> runTask14(
                argument as VoicePlayerHolder,
                value as CoroutineScope
            )

            15 -> runTask15(
                receiver as HistoryLoader,
                argument as MutableState<List<Any?>>
            )

            16 -> runTask16(
                argument as SessionManager,
                value as CoroutineScope
            )

            17 -> runTask17(
                receiver as MainViewModel,
                argument as Forward
            )

            18 -> runTask18(
                receiver as () -> Long,
                argument as TimeSink
            )

            19 -> runTask19(
                receiver as List<*>,
                argument as PackageRepository
            )

            20 -> runTask20(
                argument as MessagingService
            )

            else -> runTask21(
                receiver as ChatViewModel,
                argument as ActionDispatcher
            )
        }
    }

    /**
     * isBusy is set before the mutate call and reset in finally, so a throw or cancellation from
     * the block still clears the flag. The block runs with scope as its receiver.
     */
    private suspend fun runTask0(index: SessionManagerTask, data: SuspendBlock): Any {
        val obj = index.isBusy
        obj.value = true

        val context = index.scope
        try {
            index.mutex.mutateWith(context, MutatePriority.UserInput, data)
        } finally {
            obj.value = false
        }
        return Unit
    }

    /**
     * The finally finishes the pending broadcast result whether the fallback task completes,
     * throws, or exceeds 9000 ms. On a timeout, withTimeout's TimeoutCancellationException still
     * propagates after finish() has run.
     */
    private suspend fun runTask1(data: BroadcastReceiver.PendingResult, index: ArbiterFallbackTask) {
        try {
            withTimeout(9000L) {
                index.run()
            }
        } finally {
            data.finish()
        }
    }

    /**
     * The controller is acquired at PreventUserInput only while the monitor reports connected. It
     * is released only when it is held and the second isConnected check reports disconnected; in
     * every other case the body returns and leaves the hold as it is.
     */
    private suspend fun runTask2(data: ConnectionMonitor, index: SessionController) {
        if (data.isConnected()) {
            index.acquire(MutatePriority.PreventUserInput)
        }
        if (index.isHeld()) {
            if (!data.isConnected()) {
                index.release()
                return
            }
            return
        }
    }

    /**
     * animateTo suspends until the animation ends, so visibility is cleared and the Runnable runs
     * only afterwards; a cancellation during the animation skips both. The target is the negated
     * offset, so an offset of 24 animates to -24.
     */
    private suspend fun runTask3(data: FadeAnimator, index: Runnable) {
        var obj = data.animator
        obj.animateTo(0.0f - obj.offset)

        (data.host.visibleState as MutableState<Boolean>).value = false
        index.run()
    }

    private suspend fun runTask4(data: ChatInputOverlay, index: CoroutineScope) {
        try {
            // The loop ends once the scope's job is no longer active. Threshold and speed are
            // converted from density-independent units to pixels on each pass, so a density change
            // applies to the next event.
            while (index.coroutineContext.isActive) {

                val data1 = data.events.receive()
                val match = data.density.toPx(ScrollAnimation.threshold)
                val value =
                    data.density.toPx(ScrollAnimation.speed)
                ChatInputOverlay.dispatchScroll(data, data.scrollingLogic, data1, match, value)
            }
        } finally {
            // receiveJob is cleared on every exit, including cancellation while receive() is
            // suspended. This means a stale job reference never survives this body.
            data.receiveJob = null
        }
    }

    /**
     * The block runs through scrollingLogic at UserInput priority, which is the priority runTask0
     * also uses for its mutate call.
     */
    private suspend fun runTask5(data: InputGestureHandler, index: suspend Any?.() -> Any?) {
        data.scrollingLogic.scroll(MutatePriority.UserInput, index)
    }

    private suspend fun runTask6(data: ReceiveChannel<Any?>, index: CoroutineScope): Any? {
        // The child job only waits to be cancelled, so the scope keeps an active child while
        // receive() is suspended.
        val job = index.launch {
            awaitCancellation()
        }
        try {
            return data.receive()
        } finally {
            // The child is cancelled on both the normal-return path and the throwing path, so it
            // never outlives the receive.
            job.cancel(null)
        }
    }

    private suspend fun runTask7(data: DragState, index: ScrollController) {


        // The sign is flipped for a reversed layout. For example, a velocity of 800 with reversed
        // true flings at -800.
        val match = if (data.reversed) {
            -1.0f
        } else {
            1.0f
        }
        val value = data.velocity * match

        index.scrollingLogic.fling(value, false)
    }

    private suspend fun runTask8(data: Job, index: ListPresenter): Any {
        // join() waits for the job to complete without rethrowing its failure, so refresh() runs
        // after success, failure or cancellation of that job. refresh() is skipped only if this
        // coroutine itself is cancelled while waiting.
        data.join()
        index.refresh()
        return Unit
    }

    private suspend fun runTask9(data: suspend Any?.() -> Any?, index: Any?): Any {

        // The block runs with index as its receiver. A result that is not a MediaPlayerTask makes
        // the cast throw before frozen is set.
        val invoke = data.invoke(index)
        (invoke as MediaPlayerTask).frozen.set(true)
        return invoke
    }

    private suspend fun runTask10(
        data: suspend (MediaPlayerTask) -> Any?,
        index: Any?
    ): MediaPlayerTask {
        // toMutableMap builds a new map, so the block edits a fresh MediaPlayerTask created with
        // false. That new object is returned, and nothing here writes back to index.
        var value = (index as MediaPlayerTask).asMap()
        var match = MediaPlayerTask(value.toMutableMap(), false)
        data(match)
        return match
    }

    private suspend fun runTask11(data: MainViewModel, index: CoroutineScope) {
        // Any Throwable from current() or loadChats() is caught into a failed Result, so the body
        // then returns without touching chats.
        val success =
            try {
                val match = data.chatSource
                val obj = match.current()
                Result.success(obj.loadChats())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        if (success.isFailure) {
            return
        }
        data.chats.value = success.getOrThrow()
    }

    private suspend fun runTask12(data: ChatSyncClient, index: TypingFrame) {

        // The cleanup runs 4600 ms after the frame arrives. Entries whose expiry timestamp has
        // passed by then are dropped.
        delay(4600L)
        val obj = data.typing

        // A frame that is not a Typing frame fails this cast.
        val any = index as Typing
        val value: Long = any.chatId
        // Drop expired typing entries for this chat
        while (true) {
            val obj3 = obj.value
            val value2: Map<Long, Long> =
                obj3[value]
                        ?: emptyMap()

            // A LinkedHashMap keeps the surviving entries in their original order.
            val treeMap = LinkedHashMap<Long, Long>()
            val index2 = value2.entries.iterator()
            while (index2.hasNext()) {
                val next = index2.next()
                // The clock is read once per entry, and an expiry equal to now counts as expired.
                // For example, at now = 10000 the map {7→9000, 8→15000} becomes {8→15000}.
                if (next.value > System.currentTimeMillis()) {
                    treeMap.put(next.key, next.value)
                }
            }
            // The chat key is always written. A chat with no surviving entries, or one that was
            // absent before, ends up mapped to an empty map.
            val index3 = obj3 + (value to treeMap)

            // If another writer replaced the outer map after it was read, the CAS fails and the
            // filter is recomputed from the newer value, so concurrent updates are not lost.
            if (obj.compareAndSet(
                    obj3,
                    index3
                )
            ) {
                val unit: Unit = Unit
                return unit
            }

        }
    }

    private suspend fun runTask13(data: ChatSyncClient, index: String) {

        // After 12000 ms the id is removed using the same CAS retry pattern as runTask12. If the
        // id is already absent, the content is unchanged and the CAS still succeeds.
        delay(12000L)
        val obj = data.presence
        while (true) {
            val current = obj.value
            if (obj.compareAndSet(current, current - index)) {
                break
            }
        }
    }

    private suspend fun runTask14(data: VoicePlayerHolder, index: CoroutineScope) {
        // Position is published every 60 ms until the scope stops or the player reference becomes
        // null.
        while (index.isActive) {
            val value2 = data.player as MediaPlayer?
            if (value2 == null) {
                break
            }
            val obj = data.state as MutableStateFlow<PlayerState>
            val data1 =
                obj.value

            // If reading currentPosition throws (MediaPlayer throws in some states), position 0 is
            // published instead.
            val match = try {
                value2.currentPosition
            } catch (e: Throwable) {
                0
            }
            // copy keeps all other fields of the current state and changes only position.
            val match2 = data1.copy(position = match)
            obj.value = match2
            delay(60L)
        }
    }

    private suspend fun runTask15(data: HistoryLoader, index: MutableState<List<Any?>>) {
        val ni = ArrayList<Any?>()
        // Each event is appended, and a new list snapshot is published, so the state never shares
        // the growing ArrayList. The body returns only if the events flow completes.
        data.events.collect { item ->
            ni.add(item)
            index.value = ni.toList()
        }
    }

    private suspend fun runTask16(data: SessionManager, index: CoroutineScope) {
        val match = data.pending
        val obj = match.value
        // The body continues only when pending holds true; a non-Boolean value fails the cast.
        val obj2 = obj as Boolean
        if (!obj2) {
            return
        }
        delay(60L)
        // A failing connection request is swallowed, so pending is still reset to false
        // afterwards.
        runCatching {
            ConnectionRequests.request(data.connection)
        }
        val obj3 = false
        match.value = obj3
    }

    private suspend fun runTask17(data: MainViewModel, index: Forward) {
        // The lookup key is the sender's username with "@" prepended; for example, "alice" becomes
        // "@alice". If no user is found, nothing happens.
        val dGroupId = "@" + index.fromUsername
        val match = data.findUserId(dGroupId)
        if (match != null) {
            data.openChat(match)
        }
    }

    /**
     * The body samples the clock function every 100 ms and never returns normally; it ends only
     * through cancellation or an exception from the clock function or update.
     */
    private suspend fun runTask18(data: () -> Long, index: TimeSink): Nothing {
        while (true) {
            index.update(data())
            delay(100L)
        }
    }

    private suspend fun runTask19(
        data: List<*>,
        index: PackageRepository
    ): Result<Any?> {
        // JSONArray wraps each list element, so ["a","b"] produces the body
        // {"packages":["a","b"]}.
        val value = JSONArray(data)
        val value2 = JSONObject().put("packages", value).toString()
        // The URL uses the configured host with the path v1/multihost/list. The request is
        // executed with ResponseMapper, and its Result is returned.
        val value3 = UriBuilders.applyHost(Uri.Builder(), index.hostConfig as HostConfig)
            .encodedPath("v1/multihost/list").build().toString()
        val postRequest = PostRequest(value3, value2)
        return (index.httpClient as HttpRequest).execute(postRequest, ResponseMapper)
    }

    private suspend fun runTask20(data: MessagingService) {

        // If the SDK has not signalled readiness, the service stops itself before reading any
        // events.
        if (!ResultUtils.isReady(SdkInitChecker.initSignal)) {
            Log.w(
                "VkpnsMessagingService",
                "Client SDK not initialized within timeout, stopping service"
            )
            data.stopSelf()
            return
        }
        // Events are handled one at a time in arrival order, for as long as events keeps supplying
        // them.
        for (event in data.eventHub.events) {
            data.logger().debug("Received event from channel: " + event.javaClass.simpleName)
            when (event) {
                is TokenEvent -> data.handleTokenEvent(event)

                is MessageEvent -> {
                    data.logger().debug("Sending message to client via onMessageReceived method")
                    val message = event.message
                    val payload = message.data
                    val application: Application = data.application
                    val app = application as? App
                    // A notification is considered only when the application is an App and is not
                    // in the foreground. Any other Application type skips straight to the
                    // listener.
                    if (app != null && !app.inForeground) {
                        // A missing or non-numeric chatId skips the notification.
                        val chatId = payload["chatId"]?.toLongOrNull()
                        // The notification permission is checked only on SDK 33 and above; below
                        // that, the check is skipped.
                        if (chatId != null &&
                            (Build.VERSION.SDK_INT < 33 ||
                                    ContextCompat.checkSelfPermission(
                                        data,
                                        "android.permission.POST_NOTIFICATIONS"
                                    ) == 0)
                        ) {
                            val sharedPreferences: SharedPreferences =
                                data.getSharedPreferences("settings", 0)
                            val kind = payload["kind"] ?: ""
                            // Notifications can be muted per kind. For example, kind "group" reads
                            // the key "notify_group", and a missing kind reads "notify_"; both
                            // default to true.
                            if (sharedPreferences.getBoolean("notify_" + kind, true)) {
                                // With previews turned off, the fixed strings below replace the
                                // payload title and text.
                                val preview = sharedPreferences.getBoolean("notify_preview", true)
                                val title = if (preview) {
                                    payload["title"] ?: ""
                                } else {
                                    "\u042f\u0411\u043b\u043e\u043a\u043e"
                                }
                                val text = if (preview) {
                                    payload["text"] ?: ""
                                } else {
                                    "\u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435"
                                }
                                // requestCode also serves as the notification id, so a new message
                                // in the same chat replaces that chat's previous notification.
                                // toInt() keeps only the low 32 bits of chatId.
                                val requestCode = chatId.toInt()
                                val activity = PendingIntent.getActivity(
                                    data,
                                    requestCode,
                                    Intent(data, MainActivity::class.java)
                                        .putExtra("chatId", chatId)
                                        .addFlags(603979776),
                                    201326592
                                )
                                val builder = NotificationCompat.Builder(data, "messages")
                                builder.setSmallIcon(R.drawable.ic_notify)
                                // The rounded app logo is rendered once and cached
                                var logo = LogoCache.bitmap
                                // Rendering happens only while the cache is empty. A failure
                                // leaves logo null, so this notification has no large icon and the
                                // next message tries again.
                                if (logo == null) {
                                    logo = runCatching {
                                        // The icon is 64 dp in pixels; for example, density 2.75
                                        // gives 176 px.
                                        val size = (64f * data.resources.displayMetrics.density).toInt()
                                        val drawable: Drawable = data.getDrawable(R.drawable.app_logo)
                                            ?: return@runCatching null
                                        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas(bitmap)
                                        val path = Path()
                                        val side = size.toFloat()
                                        // The corner radius is 24% of the side; a 176 px icon gets
                                        // a radius of 42.24 px.
                                        val radius = side * 0.24f
                                        path.addRoundRect(0.0f, 0.0f, side, side, radius, radius, Path.Direction.CW)
                                        canvas.clipPath(path)
                                        drawable.setBounds(0, 0, size, size)
                                        drawable.draw(canvas)
                                        bitmap
                                    }.getOrNull()
                                    if (logo != null) {
                                        LogoCache.bitmap = logo
                                    }
                                }
                                builder.setLargeIcon(logo)
                                builder.setColor(-1744822)
                                builder.setContentTitle(title)
                                builder.setContentText(text)
                                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
                                builder.setCategory("msg")
                                builder.setPriority(1)
                                builder.setAutoCancel(true)
                                builder.setContentIntent(activity)
                                val notification: Notification = builder.build()
                                NotificationManagerCompat.from(data).notify(requestCode, notification)
                            }
                        }
                    }
                    // The message reaches the listener whether or not a notification was shown.
                    data.messageListener.onMessage(ReceivedMessage(message))
                    data.logger().debug("Sending message successful")
                }

                is DeletedMessagesEvent -> {
                    data.logger().debug("Sending on delete messages to client via onDeleteMessages method")
                    data.logger().debug("Sending on delete messages successful")
                }

                is ErrorEvent -> {
                    data.logger().debug("Sending error to client via onError method")
                    data.logger().debug("Sending error messages successful")
                }
            }
            data.logger().debug("Stop service deferred after last event")
            // The stop timer is scheduled for 20000 ms after each event, so a steady stream of
            // events keeps the service running.
            data.stopTimer.schedule(20000L)
        }
    }

    private suspend fun runTask21(
        data: ChatViewModel,
        index: ActionDispatcher
    ) {
        // This body delegates all work to ImageUtils.process, passing both captured objects.
        ImageUtils.process(data, index)
    }
}
