/*
 * BackgroundTask is a single suspend function object that runs one of fourteen unrelated jobs,
 * chosen by kind: 0 through 12 each have their own job, and any other value runs the sticker-pack
 * toggle. Each job reads its inputs from the generic argument slots and casts them to the types it
 * needs, so a caller must fill the slots that kind expects. invoke hands its argument to execute,
 * and some kinds use it as the coroutine scope, the network response or the status state. Most
 * jobs report back by writing MutableState values or calling callbacks, and return Unit.
 * runMutation returns the block's result, and fetchBody returns a FetchedSource or null.
 */
package app.messenger.tasks

import android.content.Context
import android.os.RemoteException
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.n0_2
import animation.InterruptedMutationException
import animation.Mutation
import animation.MutationLock
import animation.MutationPriority
import animation.ValueAnimation
import app.api.ApiClient
import cache.CacheSnapshot
import com.vk.push.core.base.AsyncCallback
import com.vk.push.core.push.IsPushTokenExistResult
import app.service.SettingsStore
import dev.messenger.core.Article
import dev.messenger.core.Chat
import dev.messenger.core.InlineResults
import dev.messenger.core.SessionInfo
import dev.messenger.core.StickerPack
import dev.messenger.core.User
import app.chatlist.ApiException
import extensions.Extensions
import fetch.FetchedSource
import fetching.HttpFetcher
import fetching.HttpResponse
import gestures.PressScope
import gestures.TapGestureHandler
import image.BufferSource
import image.DataOrigin
import input.PointerScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import pointer.GestureLoops
import app.media.ArticleEdit
import app.media.MainViewModel as ListPresenter
import reporting.ErrorType
import app.chat.ui.UsernameStatus
import validation.Usernames
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * kind is fixed at construction and picks the job in execute. The other slots are only typed when
 * that job casts them, so a slot holding the wrong type fails on the cast at run time. sixthArg is
 * read only by kind 6, and only this primary constructor can set it or label.
 */
class BackgroundTask(
    val kind: Int,
    var label: Int,
    var sixthArg: Any?,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
) : suspend (Any?) -> Any? {
    // The shapes the Java callers build (VerifyCodeAction, UserProfileAction, FlagToggleRunnable):
    // the argument slots they fill, the completion (always null there) and the kind.
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, 0, null, firstArg, secondArg, thirdArg, fourthArg, fifthArg)

    /**
     * This shape leaves the first three slots null. It only suits kinds that read nothing but
     * fourthArg, fifthArg and the receiver, which are kinds 2, 5 and 11. Any other kind fails on
     * casting a null slot.
     */
    constructor(fourthArg: Any?, fifthArg: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, 0, null, null, null, null, fourthArg, fifthArg)

    // Launched as a suspend lambda (ii.d0_2.w): the receiver is the task's scope.
    override suspend fun invoke(p1: Any?): Any? = execute(p1)

    // [scope] is the receiver the task is started with; its type depends on [kind].
    suspend fun execute(scope: Any?): Any? = when (kind) {
        // The receiver is ignored here, and the session supplies the logger, host validator and
        // token store.
        0 -> checkPushToken(
            session = firstArg as FrameCalculation,
            request = fourthArg as ApiClient,
            callback = fifthArg as AsyncCallback,
            token = thirdArg as String,
        )
        1 -> runChannelLoop(
            scope = scope as CoroutineScope,
            source = secondArg as Channel<Any?>,
            animation = thirdArg as ValueAnimation,
            arg = fourthArg as MutableState<*>,
            state = fifthArg as MutableState<*>,
        )
        2 -> runMutation(
            scope = scope as CoroutineScope,
            holder = fourthArg as MutationLock,
            block = fifthArg as suspend () -> Any?,
        )
        // The response to process arrives as the receiver. The snapshot and previous response come
        // in Ref holders so the caller sees the values this job writes back into them.
        3 -> fetchBody(
            client = secondArg as Ref.ObjectRef<CacheSnapshot?>,
            request = thirdArg as HttpFetcher,
            response = fourthArg as Ref.ObjectRef<HttpResponse?>,
            networkResponse = scope as HttpResponse,
        )
        4 -> runProfileSetup(
            scope = scope as CoroutineScope,
            first = firstArg as PointerScope,
            second = secondArg as Function1<Any?, Any?>?,
            third = thirdArg as Function1<Any?, Any?>?,
            fourth = fourthArg as Function3<Any?, Any?, Any?, Any?>?,
            fifth = fifthArg as Function1<Any?, Any?>?,
        )
        5 -> migrateSettings(
            store = fourthArg as SettingsStore,
            context = fifthArg as Context,
        )
        6 -> saveArticleTask(
            presenter = sixthArg as ListPresenter,
            existing = firstArg as ArticleEdit,
            article = secondArg as Article,
            draft = thirdArg as Article?,
            onDone = fourthArg as () -> Unit,
            state = fifthArg as MutableState<Boolean>,
        )
        7 -> resolveInlineQuery(
            presenter = firstArg as ListPresenter,
            botId = secondArg as String,
            query = thirdArg as String,
            results = fourthArg as MutableState<InlineResults?>,
            error = fifthArg as MutableState<String?>,
        )
        // The receiver is the state the username check writes its progress into.
        8 -> checkUsername(
            status = scope as MutableState<UsernameStatus>,
            name = secondArg as String,
            chat = fourthArg as Chat,
            presenter = fifthArg as ListPresenter,
        )
        9 -> loadUserChatId(
            presenter = firstArg as ListPresenter,
            user = secondArg as User,
            callback = thirdArg as (Long) -> Unit,
            shown = fourthArg as MutableState<Boolean>,
            text = fifthArg as MutableState<String>,
        )
        10 -> updateBlockedUser(
            presenter = secondArg as ListPresenter,
            callback = firstArg as (Any?) -> Unit,
            user = thirdArg as User,
            result = fourthArg as MutableState<String?>,
            loading = fifthArg as MutableState<Boolean>,
        )
        11 -> removeOtherSessions(
            state = fourthArg as MutableState<List<SessionInfo>?>,
            holder = fifthArg as ListPresenter,
        )
        12 -> subscribeTask(
            presenter = secondArg as ListPresenter,
            callback = firstArg as (Any?) -> Unit,
            state = thirdArg as MutableState<String>,
            result = fourthArg as MutableState<String?>,
            loading = fifthArg as MutableState<Boolean>,
        )
        else -> showStickerToast(
            presenter = firstArg as ListPresenter,
            pack = secondArg as StickerPack,
            context = thirdArg as Context,
            state = fourthArg as MutableState<StickerPack>,
            loading = fifthArg as MutableState<Boolean>,
        )
    }

    /**
     * Validates the request's host, then maps the outcome to whether the given token matches the
     * stored one. The answer goes back through the IPC callback instead of the return value. For
     * example, token "abc" with stored "abc" gives EXISTS, while a stored "abd" or a blank token
     * gives DOES_NOT_EXIST.
     */
    private suspend fun checkPushToken(
        session: FrameCalculation,
        request: ApiClient,
        callback: AsyncCallback,
        token: String,
    ): Any? {
        val logger = session.logger
        logger.info("Validating host...")
        val checked = session.hostValidator.validate(request).map {
            val stored = session.tokenStore.read()
            val exists = if (!token.isBlank() && token == stored) {
                IsPushTokenExistResult.EXISTS
            } else {
                IsPushTokenExistResult.DOES_NOT_EXIST
            }
            session.logger.info("Check result: " + exists.name)
            exists
        }
        // The mapped validation outcome, match or not, is converted to the callback's result type
        // before delivery.
        val result = Extensions.toAidlResult(checked)
        try {
            // A RemoteException from the remote caller is only logged, so it does not escape the
            // task.
            callback.e(result)
        } catch (e: RemoteException) {
            logger.error("Is push token exist result by ipc has failed", e)
        }
        return Unit
    }

    // Launches one job per received value, skipping ahead to the newest value already queued.
    private suspend fun runChannelLoop(
        scope: CoroutineScope,
        source: Channel<Any?>,
        animation: ValueAnimation,
        arg: MutableState<*>,
        state: MutableState<*>,
    ): Any? {
        for (item in source) {
            // At most one extra queued value is taken per pass. With A, B and C queued, the first
            // pass receives A, takes B and launches with B, and the next pass receives C.
            val value = source.tryReceive().getOrNull() ?: item
            scope.launch(block = n0_2(value, animation, arg, state, null, 10) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }

    // Replaces the running mutation (cancelling it) and runs [block] while holding the lock.
    private suspend fun runMutation(
        scope: CoroutineScope,
        holder: MutationLock,
        block: suspend () -> Any?,
    ): Any? {
        // The scope must carry a Job; the !! throws if it does not. That job is what a later
        // mutation cancels when it takes over.
        val mutation = Mutation(scope.coroutineContext[Job]!!)
        // Retries until this mutation is installed. If another caller swaps the slot in between,
        // the compareAndSet fails and the loop reads the new current value.
        while (true) {
            val current = holder.currentMutation.get()
            if (current != null) {
                val priority = MutationPriority.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Cancellation of the previous mutation happens only after the swap succeeds, so
            // exactly one mutation is replaced per install.
            if (holder.currentMutation.compareAndSet(current, mutation)) {
                if (current != null) {
                    current.job.cancel(InterruptedMutationException("Mutation interrupted"))
                }
                break
            }
        }
        // Holding the mutex means this block waits until the interrupted mutation's block has left
        // the lock. The finally step aims to clear the slot only while it still holds this
        // mutation, so a newer mutation that replaced it stays installed.
        return holder.mutex.withLock {
            try {
                block()
            } finally {
                while (!holder.currentMutation.compareAndSet(mutation, null) && holder.currentMutation.get() == mutation) {}
            }
        }
    }

    // Serves the response from a fresh cache snapshot when one was written, otherwise from the body if it is not empty.
    private suspend fun fetchBody(
        client: Ref.ObjectRef<CacheSnapshot?>,
        request: HttpFetcher,
        response: Ref.ObjectRef<HttpResponse?>,
        networkResponse: HttpResponse,
    ): Any? {
        // writeToCache receives the prior snapshot, the prior response and the network response,
        // and its result replaces the snapshot. It runs before checkResponse.
        client.element = request.writeToCache(client.element, response.element, networkResponse)
        HttpFetcher.checkResponse(networkResponse)
        val snapshot = client.element
        // When a snapshot exists, the cached response is rebuilt from it, and the MIME type comes
        // from the cached headers rather than the network headers.
        if (snapshot != null) {
            response.element = request.toCachedResponse(snapshot)
            return FetchedSource(
                request.toSource(snapshot),
                HttpFetcher.mimeTypeOf(request.url, response.element?.headers?.contentType()),
                DataOrigin.NETWORK,
            )
        }
        // A missing body throws. An empty body gives null instead of a source.
        val body = networkResponse.body ?: throw IllegalStateException("body == null")
        val buffer = Extensions.readBuffer(body)
        if (buffer.size > 0L) {
            return FetchedSource(
                BufferSource(buffer, request.fileSystem(), null),
                HttpFetcher.mimeTypeOf(request.url, networkResponse.headers.contentType()),
                DataOrigin.NETWORK,
            )
        }
        return null
    }

    private suspend fun runProfileSetup(
        scope: CoroutineScope,
        first: PointerScope,
        second: Function1<Any?, Any?>?,
        third: Function1<Any?, Any?>?,
        fourth: Function3<Any?, Any?, Any?, Any?>?,
        fifth: Function1<Any?, Any?>?,
    ): Any? {
        // The pointer scope is wrapped for press tracking. repeatGestures then drives the tap
        // handler, which gets the four optional callbacks exactly as passed, nulls included.
        val pressScope = PressScope(first)
        GestureLoops.repeatGestures(first, TapGestureHandler(scope, pressScope, second, third, fourth, fifth, null))
        return Unit
    }

    private suspend fun migrateSettings(store: SettingsStore, context: Context): Any? {
        // Holding the store's mutex keeps the migration from overlapping other work that locks the
        // same mutex.
        store.mutex.withLock {
            val result = runCatching<Unit> {
                // Reading the legacy data is reported under one error type and applied only when
                // it produced a value. Anything else thrown inside is reported under
                // FILE_MIGRATION_ERROR.
                if (store.migrator.needsMigration(context)) {
                    val migrated = store.migrator.readLegacyData(context)
                    store.reportError(migrated, ErrorType.FILE_DATA_STORE_MIGRATION_ERROR)
                    migrated.getOrNull()?.let { store.applyMigration(it) }
                }
            }
            store.reportError(result, ErrorType.FILE_MIGRATION_ERROR)
        }
        return Unit
    }

    private suspend fun saveArticleTask(
        presenter: ListPresenter,
        existing: ArticleEdit,
        article: Article,
        draft: Article?,
        onDone: () -> Unit,
        state: MutableState<Boolean>,
    ): Any? {
        // A null draft id makes this a first publication: on success the chat's draft is cleared
        // and the new-article message is shown. With a draft, the update message is shown instead.
        val result = presenter.publishArticle(existing.chatId, article, existing.messageId, draft?.id)
        if (result.isSuccess) {
            if (draft == null) {
                presenter.setArticleDraft(existing.chatId, null)
            }
            presenter.showMessage(if (draft == null) "Статья опубликована" else "Статья обновлена")
            onDone()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Falls back to a fixed text when the failure has no message.
            presenter.showMessage(error.message ?: "Не удалось опубликовать")
        }
        // Clears the busy flag after both a successful and a failed result.
        state.value = false
        return Unit
    }

    private suspend fun resolveInlineQuery(
        presenter: ListPresenter,
        botId: String,
        query: String,
        results: MutableState<InlineResults?>,
        error: MutableState<String?>,
    ): Any? {
        // If the coroutine is cancelled during this wait, no request is made.
        delay(300L)
        val result = runCatching {
            val api = presenter.services.api()
            api.request(
                "GET",
                "/inline?bot=" + URLEncoder.encode(botId, "UTF-8") + "&q=" + URLEncoder.encode(query, "UTF-8"),
                null,
                InlineResults.serializer(),
                null,
            ) as InlineResults
        }
        // Success and failure each leave exactly one of results or error set and the other null.
        if (result.isSuccess) {
            results.value = result.getOrNull()
            error.value = null
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            error.value = failure.message
            results.value = null
        }
        return Unit
    }

    private suspend fun checkUsername(
        status: MutableState<UsernameStatus>,
        name: String,
        chat: Chat,
        presenter: ListPresenter,
    ): Any? {
        // The comparison uses the raw input. With username "Foo", "foo" is Idle, but " foo" goes
        // on to normalize to "foo", and the lookup then returns Free because the name resolves to
        // this same chat.
        if (name.isEmpty() || name.equals(chat.username, ignoreCase = true)) {
            status.value = UsernameStatus.Idle
            return Unit
        }
        // " @Foo " becomes "foo" for both the pattern check and the lookup below.
        val normalized = name.trim().removePrefix("@").lowercase(Locale.ROOT)
        if (!Usernames.pattern.matches(normalized)) {
            status.value = UsernameStatus.Bad
            return Unit
        }
        // Checking is shown before the 450 ms wait, so the status changes as soon as the input
        // passes the pattern.
        status.value = UsernameStatus.Checking
        delay(450L)
        // A failed lookup counts the same as no match and yields Free.
        val resolved = runCatching { presenter.services.api().resolve(normalized) }.getOrNull()
        status.value = if (resolved != null) {
            val resolvedChat = resolved.chat
            // Taken when the name resolves to no chat or to a different chat. Free when it
            // resolves to this chat.
            if (resolvedChat == null || resolvedChat.id != chat.id) UsernameStatus.Taken else UsernameStatus.Free
        } else {
            UsernameStatus.Free
        }
        return Unit
    }

    private suspend fun loadUserChatId(
        presenter: ListPresenter,
        user: User,
        callback: (Long) -> Unit,
        shown: MutableState<Boolean>,
        text: MutableState<String>,
    ): Any? {
        // On failure nothing changes: the dialog stays shown, the text is kept and the callback is
        // not called.
        val result = runCatching { presenter.chatIdForUser(user.id) }
        if (result.isSuccess) {
            val id = result.getOrThrow()
            shown.value = false
            text.value = ""
            callback(id)
        }
        return Unit
    }

    private suspend fun updateBlockedUser(
        presenter: ListPresenter,
        callback: (Any?) -> Unit,
        user: User,
        result: MutableState<String?>,
        loading: MutableState<Boolean>,
    ): Any? {
        // Looks up the user's chat id and passes it to callback. Only ApiException is turned into
        // a message, but loading is cleared on every path, including other exceptions.
        try {
            val id = presenter.chatIdForUser(user.id)
            callback(id)
        } catch (e: ApiException) {
            result.value = e.message
        } finally {
            loading.value = false
        }
        return Unit
    }

    private suspend fun removeOtherSessions(
        state: MutableState<List<SessionInfo>?>,
        holder: ListPresenter,
    ): Any? {
        // A null session list means nothing has loaded, so nothing is terminated.
        val sessions = state.value ?: return Unit
        // The current session is excluded, so this device's session is never terminated here.
        val others = sessions.filter { !it.current }
        for (session in others) {
            if (holder.terminateSession(session.id)) {
                // Re-reads the live state and drops only the terminated id, so entries whose
                // termination returned false stay listed.
                state.value = state.value?.filter { it.id != session.id }
            }
        }
        return Unit
    }

    private suspend fun subscribeTask(
        presenter: ListPresenter,
        callback: (Any?) -> Unit,
        state: MutableState<String>,
        result: MutableState<String?>,
        loading: MutableState<Boolean>,
    ): Any? {
        try {
            // Surrounding spaces are stripped, so "  name " is sent as "name".
            val value = presenter.subscribe(state.value.trim())
            callback(value)
        } catch (e: ApiException) {
            result.value = e.message
        } finally {
            loading.value = false
        }
        return Unit
    }

    private suspend fun showStickerToast(
        presenter: ListPresenter,
        pack: StickerPack,
        context: Context,
        state: MutableState<StickerPack>,
        loading: MutableState<Boolean>,
    ): Any? {
        // The old install flag decides both the toggle direction and the toast text, so the
        // message describes the change just made.
        val installed = pack.installed
        try {
            val updated = presenter.setStickerPackInstalled(pack.id, !installed)
            state.value = updated
            // 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so errors stay on screen
            // longer than success messages.
            Toast.makeText(context, if (installed) "Набор удалён" else "Набор добавлен", 0).show()
        } catch (e: ApiException) {
            Toast.makeText(context, e.message, 1).show()
        } finally {
            loading.value = false
        }
        return Unit
    }
}
