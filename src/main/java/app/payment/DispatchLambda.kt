/*
 * Packs many unrelated callbacks into one function object: kind picks a branch of invoke, and each
 * branch casts receiver, extra and the call argument to the types it needs. Branch 0 runs a
 * blocking HTTPS request against a host passed as the argument and returns a FetchResult. Other
 * branches walk and clear slot lists under a lock, detach listeners, attach a content lambda to a
 * lifecycle, bind a remote service, or decide whether to save an install record. The object's own
 * fields are all val; any shared mutable state lives in the objects it casts to. A kind paired
 * with the wrong objects fails with a ClassCastException when invoked.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Looper
import android.view.Choreographer

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

import javax.net.ssl.HttpsURLConnection

import androidx.lifecycle.a
import androidx.lifecycle.c
import g4.g
import g4.p0
import i3.d

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * kind is fixed at construction, so an instance runs the same branch on every call; receiver and
 * extra are stored untyped and cast only inside invoke.
 */
internal class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    @Suppress(
        "LongMethod",
        "CyclomaticComplexMethod",
        "ReturnCount",
        "ThrowsCount",
        "NestedBlockDepth",
        "UNCHECKED_CAST",
    )
    /**
     * The result depends on the branch: a FetchResult for 0, whatever d0, removeFrameCallback or
     * j5.f_2() give for 1, 5 and 7, a new j4.u1_2 for 2, and Unit for the rest.
     */
    override fun invoke(input: Any?): Any? =
        when (this.kind) {
            0 -> run {
                val host = input as String
                val self = receiver as NetworkClient2
                val req = extra as NetworkRequest
                var connection: HttpURLConnection? = null
                try {
                    // The URL is built by plain concatenation, with no separator added or removed
                    // between host and endpoint; a host that is not https makes the
                    // HttpsURLConnection cast below fail.
                    val url = URL(host + req.urlEndpoint)
                    connection =
                        (url.openConnection() as HttpsURLConnection).apply {
                            // Both limits are 30000 ms, that is 30 seconds each for connecting and
                            // for reading.
                            connectTimeout = 30000
                            readTimeout = 30000
                            hostnameVerifier = UrlHostnameVerifier(url, 0)
                            sslSocketFactory = self.internalSsLSocketFactory
                            requestMethod = req.method
                            setRequestProperty("content-type", "application/json")
                            val sdk = self.sdkInfoRepository.getSdkInfo()
                            setRequestProperty("Sdk-Version", "11.1.0")
                            setRequestProperty("Sdk-Type", sdk.type)
                            setRequestProperty("Device-Id", self.deviceIdProvider.getDeviceId())
                            // App-Version is sent only when versionCode is non-null.
                            self.appVersionProvider.versionCode?.let {
                                setRequestProperty("App-Version", it.toString())
                            }
                            // Caller headers are set after the defaults, and setRequestProperty
                            // replaces an existing value, so a request header with the same name
                            // overrides content-type, Sdk-Type or any other default above.
                            req.headers.forEach { header ->
                                setRequestProperty(header.key, header.value)
                            }
                            // GET never sends a body; POST and PUT send theirs, and a null body
                            // there takes the same path as GET.
                            val body: String? =
                                when (req) {
                                    is GetRequest -> {
                                        null
                                    }

                                    is PostRequest -> {
                                        req.body
                                    }

                                    is PutRequest -> {
                                        req.body
                                    }
                                }
                            // doOutput has to be set before outputStream is requested, and
                            // requesting the stream opens the connection, which is why every
                            // header is set before this point.
                            when (body) {
                                null -> {
                                    doOutput = false
                                }

                                else -> {
                                    doOutput = true
                                    // use closes the stream even if write throws; the body goes
                                    // out as UTF-8 bytes.
                                    outputStream.use { os: OutputStream ->
                                        os.write(body.toByteArray(Charsets.UTF_8))
                                        os.flush()
                                    }
                                }
                            }
                        }
                    // FetchResult.from runs before the finally block, so it works on a connection
                    // that is still open; exceptions from building or sending propagate to the
                    // caller because there is no catch.
                    FetchResult.from(connection, self.logger)
                } finally {
                    // The ?. covers failures that happen before connection is assigned, such as a
                    // malformed URL.
                    connection?.disconnect()
                }
            }

            1 -> {
                (receiver as i4.h0_2).d0((input as i3.q_2).d(extra as i3.q_2))
            }

            2 -> {
                j4.u1_2(
                    receiver as k2.s,
                    ThunkFunction(
                        18,
                        extra as j4.l0,
                    ),
                )
            }

            3 -> {
                val failure = input as Throwable?
                val self = receiver as j4.u1_2
                // e is set, d is walked and d.h() is called all while holding self.c, so no other
                // block synchronized on self.c can run between those steps.
                synchronized(self.c) {
                    self.e = true
                    val subs = self.d
                    val content = subs.c
                    val size = subs.e
                    // Only indices below subs.e are visited, even if the array c is longer.
                    for (i in 0 until size) {
                        ((content[i] as i4.g2_2).get() as y4.o_2?)?.let { slot ->
                            slot.b?.let {
                                slot.a(it)
                                // Clearing b right after passing it to a means a later walk skips
                                // this slot unless b is set again.
                                slot.b = null
                            }
                        }
                    }
                    self.d.h()
                }
                // These two steps run after the lock on self.c is released.
                val state = (extra as j4.l0).d
                state.b.set(null)
                state.a.e()
                Unit
            }

            4 -> {
                val throwable = input as Throwable?
                val self = receiver as j4.p0_2
                val listener = extra as j4.q0_2
                // The listener is removed the same way whether the Throwable is null or not.
                synchronized(self.h) {
                    self.j.remove(listener)
                }
                Unit
            }

            // extra is unregistered from the Choreographer held in receiver.d; if d holds anything
            // else the cast fails.
            5 -> {
                val cause = input as Throwable?
                ((receiver as j4.r0_2).d as Choreographer).removeFrameCallback(extra as j4.q0_2)
            }

            6 -> {
                val attach = input as j4.i1_2
                val newContent = extra as Function2<Any?, Any?, Any?>
                val binder = receiver as j4.b3_2
                // Once binder.e is true the branch does nothing, so new content no longer reaches
                // the binder.
                if (!binder.e) {
                    val owner = attach.c
                    val view = attach.a
                    val lifecycle = owner.lifecycle
                    // g is overwritten before either path below, so the newest content is kept
                    // even when lifecycle registration is deferred.
                    binder.g = newContent
                    val oldLifecycle = binder.f
                    if (oldLifecycle == null) {
                        // Registration must run on the looper of the view's handler: off that
                        // thread it is posted to the view and runs later, on it it records the
                        // lifecycle in f and registers binder immediately.
                        if (Looper.myLooper() != view.handler.looper) {
                            view.post(io.appmetrica.analytics.impl.ep(4, binder, lifecycle))
                        } else {
                            binder.f = lifecycle
                            lifecycle.a(binder)
                        }
                    } else {
                        // lifecycle.currentState >= CREATED
                        if ((lifecycle as androidx.lifecycle.z_2).c.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                            // Reached only when a lifecycle was already recorded and the attach's
                            // lifecycle is at least CREATED; below CREATED nothing is sent, though
                            // g already holds the new content.
                            val observer = binder.d
                            val operation = j4.j1_2(binder, attach, newContent)
                            observer.A(
                                c3.g_2(
                                    -1723985096,
                                    true,
                                    operation,
                                ),
                            )
                        }
                    }
                }
                Unit
            }

            7 -> {
                val scope = input as r2.y_2
                val self = receiver as j5.t_2
                val positionProvider = extra as j5.x_2
                // The provider is set first, so r() runs with it already in place.
                self.setPositionProvider(positionProvider)
                self.r()
                j5.f_2()
            }

            8 -> {
                val placementScope = input as g4.n1_2
                val self = receiver as g4.o1_2
                val zIndex = (extra as l1.l0).targetContentZIndex
                val offset = 0L
                g4.a(placementScope, self)
                // offset is 0, so both 32-bit halves of the packed Long are 0 and the packed value
                // is 0L.
                self.p0(f5.j_2.d((offset and 0xffffffffL) or (offset shl 32), self.g), zIndex, null)
                Unit
            }

            9 -> {
                val event = input as nk.c_2
                // The ServiceConnection is read from the ObjectRef when this runs, so it reflects
                // whatever element was assigned after the lambda was built.
                c0.d_2.S(
                    receiver as Context,
                    (extra as Ref.ObjectRef<*>).element as ServiceConnection,
                )
                Unit
            }

            10 -> {
                val terminalCause = input as Throwable?
                val self = receiver as DispatchLambda2
                // The DispatchLambda2 is invoked first, then queue.m(cause, false) runs, and only
                // after that is the queue drained.
                self.invoke(terminalCause)
                val queue = (extra as qa.h_2).f as ki.h_2
                queue.m(terminalCause, false)
                // Pulls messages with e() until it yields null or an n_2, which is mapped to null
                // and ends the loop; each n6.i_2 gets b.O called, and any other message is
                // skipped.
                do {
                    var message: Any? = queue.e()
                    if (message is ki.n_2) {
                        message = null
                    }
                    val handled = message?.let { update ->
                        if (update is n6.i_2) {
                            update.b.O(
                                ii.u_2(
                                    terminalCause ?: CancellationException(
                                        "DataStore scope was cancelled before updateData could complete",
                                    ),
                                    false,
                                ),
                            )
                        }
                        Unit
                    }
                } while (handled != null)
                Unit
            }

            // Branches 11 and 12 differ only in where the fifth argument comes from, q of a p3.o_2
            // or B of a p3.p0_2; the other arguments are fixed at 0, 0 and 4.
            11 -> {
                g4.q(input as g4.n1_2, receiver as g4.o1_2, 0, 0, (extra as p3.o_2).q, 4)
                Unit
            }

            12 -> {
                g4.q(input as g4.n1_2, receiver as g4.o1_2, 0, 0, (extra as p3.p0_2).B, 4)
                Unit
            }

            13 -> {
                val emitter = input as qm.g_2
                val self = receiver as jf.b_2
                val ctx = self.a // capture context
                // The second package name is checked only when C returns false for the first.
                val installed =
                    c0.d_2.C(ctx, "ru.vk.store.qa") ||
                        c0.d_2.C(ctx, "ru.vk.store")
                when {
                    !installed -> emitter.b(nk.d_2())
                    else -> {
                        val intent = Intent("ru.vk.store.provider.user.RemoteUserProfileProvider").apply {
                            // The component comes from am.a_2.s over the services matching this
                            // action, queried with flags 0; a null component makes the emitter
                            // receive e_2.
                            component =
                                am.a_2.s(
                                    ctx.packageManager.queryIntentServices(this, 0),
                                )
                        }
                        when (intent.component) {
                            null -> emitter.b(nk.e_2())
                            else -> {
                                // The ObjectRef lets the connector built below share the same
                                // callback reference.
                                val callback = Ref.ObjectRef<Any?>()
                                callback.element =
                                    sm.c_2(
                                        extra as String,
                                        CallbackSlot(emitter, 2),
                                        CallbackSlot(emitter, 3),
                                    )
                                val connector =
                                    sm.b_2(
                                        0,
                                        self,
                                        callback,
                                    )
                                // If emitter.d is already true the connector runs at once;
                                // otherwise it is stored in emitter.e.
                                when {
                                    emitter.d.get() -> connector.invoke()
                                    else -> emitter.e.set(connector)
                                }
                                // BIND_AUTO_CREATE starts the service if it is not running; when
                                // bindService returns false the emitter receives e_2.
                                val bound =
                                    ctx.bindService(
                                        intent,
                                        callback.element as ServiceConnection,
                                        Context.BIND_AUTO_CREATE,
                                    )
                                when {
                                    !bound -> emitter.b(nk.e_2())
                                }
                            }
                        }
                    }
                }
                Unit
            }

            14 -> {
                val sink = input as qm.g_2
                // A Throwable thrown after the input cast goes to sink.b instead of leaving
                // invoke.
                try {
                    val self = receiver as uk.b_2
                    val ctx = extra as Context
                    uk.b_2.a(
                        self,
                        ctx,
                        ctx.packageName,
                        CallbackSlot(sink, 4),
                        CallbackSlot(sink, 5),
                    )
                } catch (throwable: Throwable) {
                    sink.b(throwable)
                }
                Unit
            }

            else -> {
                // Handles kind 15 and any kind outside 0 to 14.
                val self = receiver as wk.e_2
                val persisted = input as wk.c_2?
                val current = extra as wk.f_2

                // True for a first save: nothing stored yet and the persisted version equals the
                // current one; for example stored null, persisted 7, current 7 gives true, while
                // current 8 gives false.
                fun shouldPersistInitialInstall(
                    persistedInstall: wk.c_2?,
                    storedInstall: wk.b_2?,
                    currentVersion: wk.f_2,
                ): Boolean {
                    val persistedVersion = persistedInstall?.b
                    return storedInstall == null &&
                        persistedVersion != null &&
                        currentVersion.a == persistedVersion.a
                }

                // True for an upgrade: the stored version is lower than the persisted one, which
                // must equal the current one; for example stored 3, persisted 5, current 5 gives
                // true, while stored 5 gives false.
                fun shouldPersistUpdate(
                    persistedInstall: wk.c_2?,
                    storedInstall: wk.b_2?,
                    currentVersion: wk.f_2,
                ): Boolean = storedInstall != null &&
                    persistedInstall != null &&
                    storedInstall.b.a < persistedInstall.b.a &&
                    currentVersion.a == persistedInstall.b.a

                val identifier = persisted

                val storedInstall = self.a.a()
                val initialInstall = shouldPersistInitialInstall(persisted, storedInstall, current)
                val updateDetected = shouldPersistUpdate(persisted, storedInstall, current)
                // Either check passing implies persisted is non-null, since both require it.
                if (initialInstall || updateDetected) {
                    identifier?.let {
                        persistInstallIdentifier(self, it)
                    }
                }
                Unit
            }
        }

    /**
     * Writes installationId, versionCode.a and installationDate as a single JSON string under
     * INSTALL_IDENTIFIER_VALUE_KEY through the editor from repository.a.a.
     */
    private fun persistInstallIdentifier(
        holder: wk.e_2,
        persistedInstall: wk.c_2,
    ) {
        val installationId = persistedInstall.a
        val versionCode = persistedInstall.b
        val installationDate = persistedInstall.c
        val repository = holder.a
        val json = JSONObject().apply {
            put("installationId", installationId)
            put("versionCode", versionCode.a)
            put("installationDate", installationDate)
        }.toString()
        val editor = repository.a.a.edit()
        editor.putString("INSTALL_IDENTIFIER_VALUE_KEY", json)
        editor.apply()
    }
}
