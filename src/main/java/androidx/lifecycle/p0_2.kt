/*
 * Runs one of twenty-four suspending bodies, chosen by the kind stored in m, as a coroutine state
 * machine: create copies the captured fields into a fresh instance, invoke starts that copy, and
 * invokeSuspend resumes it after a suspension. Each body keeps its progress in the label n. Before
 * any call that may return COROUTINE_SUSPENDED, it parks the values it still needs in the spare
 * fields o, p, q and r, and reloads them from those fields when resumed at that label. The bodies
 * cover lifecycle-bound and composition work, text geometry, guarded store updates, device id
 * resolution, and MessengerClient actions that report through Toast and observable state holders.
 * A resume at a label a body does not expect ends in IllegalStateException.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.datastore.preferences.protobuf.j1_2

import app.ui.g2_2
import app.ui.p1_2
import app.ui.p2_2
import app.ui.z2_2

import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.StickerPack

import ii.y1_2

import java.net.URLEncoder

import kotlin.jvm.internal.w_2

import app.ui4.i3_2

import app.chat.upload.i2_2
import app.chat.upload.k2_2
import app.chat.upload.w2
import app.chat.upload.y2_2

import app.media.MessengerClient
import app.media.addMembers
import app.media.deleteBot
import app.media.id
import app.media.request
import app.media.setAdmin
import app.media.submitText
import app.media.subscribe
import app.media.uploadChatPhoto

import r2.l1_2
import r2.o1_2
import r2.q1_2
import r2.r1

import app.chatlist.ApiException

import app.chat.ui.UriLoader
import r2.*
import hh.c
import li.b
import li.emit
import t4.a
import t4.b
import t4.e
import y4.b
import y4.w
import z1.a
import app.ui.a
import t4.d
import ii.k
import ii.b
import hh.a

/**
 * Holds the bodies of several suspending blocks; [m] selects the one that runs.
 */
class p0_2 : nh.i_2, wh.h_2<Any?, Any?, Any?> {

    /**
     * Resume label of the running body: 0 on first entry, then set to the next step number just
     * before each call that may suspend, so the next entry knows where to continue.
     */
    @JvmField
    var n: Int = 0

    /**
     * Fixed at construction; create passes the same kind to the copy, so every copy runs the same
     * body.
     */
    @JvmField
    val m: Int

    /**
     * Either a captured argument, the value given to create, or a slot that holds a local across a
     * suspension; which one depends on m and n.
     */
    @JvmField
    var o: Any? = null

    /**
     * Multi-use like o. Bodies clear slots they no longer need, for instance p and q before a
     * final write, so the suspended instance no longer refers to those objects.
     */
    @JvmField
    var p: Any? = null

    /**
     * Multi-use like o; kinds 4, 7 and 9 receive the create argument here.
     */
    @JvmField
    var q: Any? = null

    /**
     * Multi-use like o; kind 11 receives the create argument here and writes it back before each
     * suspension to keep its collector.
     */
    @JvmField
    var r: Any? = null

    /**
     * The only captured value that is never reassigned, so every body reads its last argument from
     * here on each entry without saving it.
     */
    @JvmField
    val s: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: lh.c_2<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        // Five captured values fill o through s in order; create uses this form for kinds 1, 2, 3,
        // 14, 15, 17, 20 and 21.
        m = kind
        o = first
        p = second
        q = third
        r = fourth
        s = fifth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: lh.c_2<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        // Four values fill p through s, leaving o free for the create argument or a spilled local;
        // used for kinds 5, 8, 16, 18, 19, 22 and 23.
        m = kind
        p = first
        q = second
        r = third
        s = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: lh.c_2<Any?>?, kind: Int) : super(2, completion) {
        // Three values fill q, r and s; kinds 0 and 10 use this form.
        m = kind
        q = first
        r = second
        s = third
    }

    constructor(first: Any?, second: Any?, completion: lh.c_2<Any?>?, kind: Int) : super(2, completion) {
        // Two values fill r and s; used for kinds 4, 7, 12 and 13.
        m = kind
        r = first
        s = second
    }

    constructor(first: Any?, completion: lh.c_2<Any?>?, kind: Int) : super(2, completion) {
        // One value fills s; used for kinds 6 and 11.
        m = kind
        s = first
    }

    constructor(owner: y2_2?, scroller: k2_2?, changeRef: w_2?, completion: lh.c_2<Any?>?) : super(2, completion) {
        // Kind 9 has its own constructor with the label fixed at 9. The change box goes to p
        // because create puts the scope value in q and the body reuses o as its slot while waiting
        // for an event.
        m = 9
        r = owner
        s = scroller
        p = changeRef
    }

    /**
     * Body of kind 10. On first entry it registers the r1 in q as running with a new job, hooks an
     * apply observer, adds the r1's y entry to the shared set r1.z, visits existing compositions,
     * and then awaits the block built from r and s. The await can end normally or with a
     * throwable. Either way the shared cleanup after the branches undoes the registration, and
     * only then is a failure rethrown.
     */
    private fun c(result: Any?): Any? {
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        val label = n
        val job: ii.g1_2
        val unregister: a1.d0_2
        var failure: Throwable? = null
        if (label == 0) {
            hh.a_2.f(result)
            // The job is derived from the scope in p, which is the create argument, and is stored
            // in the r1 so the cleanup can check ownership.
            job = ii.d0_2.p((p as ii.a0_2).k())
            val recomposer = q as r1
            // The checks and the job assignment happen under the r1's lock c, so two concurrent
            // starts cannot both see d as null.
            synchronized(recomposer.c) {
                val currentError = recomposer.e
                if (currentError != null) throw currentError
                // Any state that compares at or below ShuttingDown refuses the start, as does an
                // error already held in e.
                if ((recomposer.u.getValue() as o1_2).compareTo(o1_2.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.d != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.d = job
                // If r1.y() is already non-null here, r2.l_2.a is called with a message; the same
                // check repeats in the cleanup.
                if (recomposer.y() != null) {
                    r2.l_2.a("called outside of runRecomposeAndApplyChanges")
                }
            }
            // The observer wraps the same r1 and is combined with g3.m_2.h through ih.n_2.C0 while
            // g3.m_2.c is held.
            val applyObserver = b2.j0_2(19, q as r1)
            g3.m_2.e(g3.m_2.a)
            synchronized(g3.m_2.c) {
                g3.m_2.h = ih.n_2.C0(g3.m_2.h as Collection<*>, applyObserver)
            }
            // unregister wraps the same observer; its d() is called in the shared cleanup on every
            // exit path after this point.
            unregister = a1.d0_2(14, applyObserver)
            val recomposerInfo = (q as r1).y
            // adds the recomposer to the shared ordered set, retrying until the swap succeeds
            while (true) {
                // The set is a linked map: d is the first key, e is the last, and each a3.a_2 link
                // holds the previous key first and the next key second, with b3.b_2.a meaning no
                // neighbour. Example: adding X to an empty set gives X linked (none, none) and
                // makes X both first and last. Adding Y next rewrites X's link to (none, Y), adds
                // Y as (X, none), and makes Y the last.
                val running = r1.z
                val current = running.getValue()
                var updated = current as a3.b_2
                val empty = b3.b_2.a
                val links = updated.f
                if (!links.containsKey(recomposerInfo)) {
                    if (updated.isEmpty()) {
                        val newLinks = links.b(recomposerInfo, a3.a_2(empty, empty))
                        updated = a3.b_2(recomposerInfo, recomposerInfo, newLinks)
                    } else {
                        val last = updated.e
                        val lastLink = links.get(last) as a3.a_2
                        val newLinks = links.b(last, a3.a_2(lastLink.a, recomposerInfo))
                            .b(recomposerInfo, a3.a_2(last, empty))
                        updated = a3.b_2(updated.d, recomposerInfo, newLinks)
                    }
                }
                // A key already present leaves updated identical to current, which ends the loop
                // without a write. Otherwise, whenever running.h returns false, the loop retries
                // with a fresh read.
                if (current === updated || running.h(current, updated)) {
                    break
                }
            }
            try {
                // D() is read under the lock, and the entries of each composition's h.e are walked
                // outside it; every l1_2 scope with a non-null owner gets s(scope, null).
                val compositions = synchronized(recomposer.c) {
                    recomposer.D()
                }
                val size = compositions.size
                for (index in 0 until size) {
                    for (item in (compositions.get(index) as r2.p_2).h.e) {
                        val scope = item as? l1_2
                        if (scope != null) {
                            val owner = scope.a
                            owner?.s(scope, null)
                        }
                    }
                }
                // The job and the unregister handle go to p and o, and the label to 1, before
                // awaiting, because the locals are gone if ii.d0_2.j suspends.
                val block = qg.c_2(r as q1_2, s as j4.r0_2, null, 4)
                p = job
                o = unregister
                n = 1
                if (ii.d0_2.j(block, this) === suspended) {
                    return suspended
                }
            } catch (t: Throwable) {
                failure = t
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed at label 1: the handles are restored from o and p, and a throwable from the
            // result check is kept so the cleanup still runs.
            unregister = o as a1.d0_2
            job = p as ii.g1_2
            try {
                hh.a_2.f(result)
            } catch (t: Throwable) {
                failure = t
            }
        }
        // Cleanup order: unregister first, then clear d under the lock only when it still holds
        // this job, so another job stored there is left alone. Next, y is removed through
        // r2.c_2.b, and only after all that is a failure rethrown.
        unregister.d()
        val owner = q as r1
        synchronized(owner.c) {
            if (owner.d === job) {
                owner.d = null
            }
            if (owner.y() != null) {
                r2.l_2.a("called outside of runRecomposeAndApplyChanges")
            }
        }
        r2.c_2.b((q as r1).y)
        if (failure != null) throw failure
        return hh.a0_2.a
    }

    /**
     * Body of kind 12: under the store's mutex i, it reads the current value and passes it to the
     * transform in s, which receives null when the read gave an hh.m_2. A non-null result is then
     * written. Returns true unless the write produced an hh.m_2; a null update returns false
     * without writing.
     */
    private fun e(result: Any?): Any? {
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        val label = n
        val mutex: ri.c_2
        lateinit var store: rf.i_2
        lateinit var transform: wh.e_2
        // Labels: 1 after acquiring the mutex, 2 after the read, 3 after the write; labels 1 and 2
        // both reload mutex, store and transform from o, p and q.
        when (label) {
            0 -> {
                hh.a_2.f(result)
                store = r as rf.i_2
                mutex = store.i
                transform = s as bg.b_2
                o = mutex
                p = store
                q = transform
                n = 1
                if (mutex.e(this) === suspended) {
                    return suspended
                }
            }
            1, 2 -> {
                transform = q as wh.e_2
                store = p as rf.i_2
                mutex = o as ri.c_2
                if (label == 1) {
                    hh.a_2.f(result)
                }
            }
            // At label 3 only the mutex is needed, since p and q were cleared before the write.
            3 -> mutex = o as ri.c_2
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var succeeded = false
        try {
            if (label == 3) {
                hh.a_2.f(result)
                succeeded = (result as hh.n_2).c !is hh.m_2
            } else {
                val current: Any?
                if (label == 2) {
                    hh.a_2.f(result)
                    current = (result as hh.n_2).c
                } else {
                    o = mutex
                    p = store
                    q = transform
                    n = 2
                    current = rf.i_2.a(store, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // Example: a failed read hands null to the transform; if the transform then
                // returns null, the write is skipped and the body returns false.
                val update = transform.invoke(if (current is hh.m_2) null else current) as rf.j_2?
                if (update != null) {
                    o = mutex
                    p = null
                    q = null
                    n = 3
                    val written = rf.i_2.b(store, update, this)
                    if (written === suspended) {
                        return suspended
                    }
                    succeeded = written !is hh.m_2
                }
            }
        } catch (t: Throwable) {
            // mutex.g(null) runs on this exception path as well as after the try, so every exit
            // after the mutex.e call at label 0 reaches it once.
            mutex.g(null)
            throw t
        }
        mutex.g(null)
        return succeeded
    }

    /**
     * Body of kind 13: like kind 12 but writes the update in s directly, with no read or
     * transform. While the store's mutex i is held, the update is also put in store.j when store.e
     * is true before the write. The result is true unless the write gave an hh.m_2.
     */
    private fun i(result: Any?): Any? {
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        val label = n
        val mutex: ri.c_2
        var written: Any? = null
        if (label == 0 || label == 1) {
            val update: rf.j_2
            val store: rf.i_2
            if (label == 0) {
                hh.a_2.f(result)
                store = r as rf.i_2
                mutex = store.i
                update = s as rf.j_2
                o = mutex
                p = store
                q = update
                n = 1
                if (mutex.e(this) === suspended) {
                    return suspended
                }
            } else {
                update = q as rf.j_2
                store = p as rf.i_2
                mutex = o as ri.c_2
                hh.a_2.f(result)
            }
            try {
                if (store.e) {
                    store.j = update
                }
                o = mutex
                p = null
                q = null
                n = 2
                written = rf.i_2.b(store, update, this)
            } catch (t: Throwable) {
                mutex.g(null)
                throw t
            }
            // The suspension check sits outside the try, but the mutex stays held while suspended;
            // the label-2 branch reaches the same g(null) call after resuming.
            if (written === suspended) {
                return suspended
            }
        } else {
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            mutex = o as ri.c_2
            try {
                hh.a_2.f(result)
                written = (result as hh.n_2).c
            } catch (t: Throwable) {
                mutex.g(null)
                throw t
            }
        }
        val succeeded = written !is hh.m_2
        mutex.g(null)
        return succeeded
    }

    /**
     * Body of kind 14: builds a flow through r2.f_2.I from the source in o and the states in p and
     * q, and passes it through li.m_2 with k2.r_2(3). It then runs that flow with a b2.q1_2
     * collector that gets the client in r and the value in s, inside a y1_2 scope built on this
     * continuation's context.
     */
    private fun j(result: Any?): Any? {
        val label = n
        val unit = hh.a0_2.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            hh.a_2.f(result)
            return unit
        }
        hh.a_2.f(result)
        val snapshots = r2.f_2.I(c3.b_2(o as g3.r_2<Any?>, p as r2.u0_2, q as r2.u0_2, 9))
        val filtered = li.m_2(k2.r_2(3), snapshots, null)
        val collector = b2.q1_2(7, r as MessengerClient, s as qg.i_2)
        // The label is set to 1 before the start, so a later resume only checks the result and
        // returns Unit.
        n = 1
        val block = a7.c_2(filtered, collector, null, 13)
        val scope = y1_2(context, this, 1)
        val outcome = ij.l_2.v(scope, true, scope, block)
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return unit
    }

    /**
     * Body of kind 15: submits text from the state in q through client.submitText, then invokes
     * the callback in p. An ApiException puts its message into the state in r instead. On every
     * outcome, including throwables that propagate, the loading state in s is set to false.
     */
    private fun k(result: Any?): Any? {
        val loading = s as r2.u0_2
        val label = n
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            hh.a_2.f(result)
        }
        try {
            try {
                if (label == 0) {
                    val client = o as MessengerClient
                    val input = q as r2.u0_2
                    // The text comes from the state's value at the moment this runs, passed
                    // through fi.l_2.M0, not from when the coroutine was created.
                    val text = fi.l_2.M0(input.getValue() as String).toString()
                    n = 1
                    val suspended = mh.a_2.COROUTINE_SUSPENDED
                    if (client.submitText(text, this) === suspended) {
                        return suspended
                    }
                } else {
                    hh.a_2.f(result)
                }
                (p as wh.a_2).invoke()
            } catch (e: ApiException) {
                (r as r2.u0_2).setValue(e.message)
            }
        } catch (t: Throwable) {
            loading.setValue(false)
            throw t
        }
        loading.setValue(false)
        return hh.a0_2.a
    }

    /**
     * Body of kind 16: POSTs to the token path of the bot in q and decodes a BotInfo. Any
     * throwable from the request or the cast is kept as an outcome through hh.a_2.b instead of
     * escaping. A BotInfo outcome passes its token to the callback in r, and an outcome for which
     * hh.n_2.a yields an error shows that message in a long toast on the context in s.
     */
    private fun l(result: Any?): Any? {
        val label = n
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            hh.a_2.f(result)
        }
        var outcome: Any? = null
        try {
            var response: Any? = result
            if (label == 0) {
                val client = p as MessengerClient
                val bot = q as BotInfo
                val api = client.session.api()
                val botId = bot.id
                // o is cleared before the request; the resume path never reads it.
                o = null
                n = 1
                // Example: for a bot whose id is 42 the request path is /bots/42/token.
                response = api.request("POST", "/bots/$botId/token", null, BotInfo.Companion.serializer(), null, this)
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                if (response === suspended) {
                    return suspended
                }
            } else {
                hh.a_2.f(result)
            }
            outcome = response as BotInfo
        } catch (t: Throwable) {
            outcome = hh.a_2.b(t)
        }
        val onToken = r as wh.e_2
        if (outcome !is hh.m_2) {
            onToken.invoke((outcome as BotInfo).token!!)
        }
        val context = s as Context
        val error = hh.n_2.a(outcome)
        if (error != null) {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        }
        return hh.a0_2.a
    }

    /**
     * Body of kind 17: adds the bot in q to the chat in p and then makes it an admin there. It
     * then shows a short toast naming the chat title and sets the state in s to false. Label 1
     * resumes after addMembers and label 2 after setAdmin. An ApiException from either call shows
     * a long toast with its message and leaves s unchanged.
     */
    private fun n(result: Any?): Any? {
        val context = r as Context
        val bot = q as BotInfo
        val client = o as MessengerClient
        val chat = p as Chat
        val label = n
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        if (label != 0 && label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            hh.a_2.f(result)
        }
        try {
            if (label == 0) {
                val api = client.session.api()
                n = 1
                if (api.addMembers(chat.id, og.a_2.x(bot.id), this) === suspended) {
                    return suspended
                }
            }
            // Both the first entry and a label-1 resume reach this branch, so setAdmin runs after
            // addMembers whether or not addMembers suspended.
            if (label != 2) {
                if (label == 1) {
                    hh.a_2.f(result)
                }
                val api = client.session.api()
                n = 2
                if (api.setAdmin(chat.id, bot.id, true, this) === suspended) {
                    return suspended
                }
            } else {
                hh.a_2.f(result)
            }
            Toast.makeText(
                context,
                "\u0411\u043e\u0442 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d \u0432 \u00ab" + chat.title +
                    "\u00bb \u0438 \u0441\u0442\u0430\u043b \u0430\u0434\u043c\u0438\u043d\u043e\u043c",
                Toast.LENGTH_SHORT,
            ).show()
            (s as r2.u0_2).setValue(false)
        } catch (e: ApiException) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
        return hh.a0_2.a
    }

    /**
     * Body of kind 18: deletes the bot in q through the client in p, and turns both the first call
     * and a label-1 resume into one outcome. That outcome is Unit on success or the hh.a_2.b form
     * of a caught throwable.
     */
    private fun o(result: Any?): Any? {
        val label = n
        val unit = hh.a0_2.a
        val outcome: Any?
        if (label == 0) {
            hh.a_2.f(result)
            val client = p as MessengerClient
            val bot = q as BotInfo
            outcome = try {
                val api = client.session.api()
                o = null
                n = 1
                val response = api.deleteBot(bot.id, this)
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                if (response === suspended) {
                    return suspended
                }
                unit
            } catch (t: Throwable) {
                hh.a_2.b(t)
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = try {
                hh.a_2.f(result)
                unit
            } catch (t: Throwable) {
                hh.a_2.b(t)
            }
        }
        // The context and callback are read only after the outcome is known, so both paths share
        // the same reporting code.
        val context = r as Context
        val onDeleted = s as wh.a_2
        // On failure the error message is shown and onDeleted is not called.
        if (outcome !is hh.m_2) {
            Toast.makeText(context, "\u0411\u043e\u0442 \u0443\u0434\u0430\u043b\u0451\u043d", Toast.LENGTH_SHORT).show()
            onDeleted.invoke()
        }
        val error = hh.n_2.a(outcome)
        if (error != null) {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        }
        return unit
    }

    /**
     * Body of kind 19: hands the realtime event flow of the client in p to li.a0_2.j, with an
     * l1.z_2 collector built from the context in q, the scope in o and the values in r and s. It
     * always reports suspension, whatever li.a0_2.j returns. A resume at label 1 throws j1_2 after
     * the result check, so this body has no normal completion.
     */
    private fun p(result: Any?): Any? {
        val scope = o as ii.a0_2
        val label = n
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            hh.a_2.f(result)
            throw j1_2()
        }
        hh.a_2.f(result)
        val events = (p as MessengerClient).session.realtime().events
        val collector = l1.z_2(q as Context, scope, r as j4.s0_2, s as r2.u0_2)
        o = null
        n = 1
        li.a0_2.j(events, collector, this)
        return mh.a_2.COROUTINE_SUSPENDED
    }

    /**
     * Body of kind 20: reads the bytes of the Uri in r through UriLoader, with 1 as its last
     * argument, on pi.d_2.f, and then uploads them as the photo of the chat in p. A null read
     * throws the bad_image ApiException; the inner catch shows it in a long toast, like any
     * ApiException from the upload. The loading state in s is set to false on every exit.
     */
    private fun r(result: Any?): Any? {
        val context = q as Context
        val loading = s as r2.u0_2
        val label = n
        val suspended = mh.a_2.COROUTINE_SUSPENDED
        if (label != 0 && label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            hh.a_2.f(result)
        }
        try {
            try {
                var loaded: Any? = result
                if (label == 0) {
                    val reader = UriLoader(context, r as Uri, null, 1)
                    n = 1
                    loaded = ii.d0_2.F(pi.d_2.f, reader, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                } else {
                    hh.a_2.f(result)
                }
                // At label 2 the upload has already finished, so both the read and the upload are
                // skipped.
                if (label != 2) {
                    val bytes = loaded as ByteArray?
                        ?: throw ApiException(
                            "bad_image",
                            "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0443",
                            0,
                        )
                    val client = o as MessengerClient
                    val chatId = (p as Chat).id
                    n = 2
                    if (client.uploadChatPhoto(chatId, bytes, this) === suspended) {
                        return suspended
                    }
                }
            } catch (e: ApiException) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        } catch (t: Throwable) {
            loading.setValue(false)
            throw t
        }
        loading.setValue(false)
        return hh.a0_2.a
    }

    /**
     * Body of kind 21: subscribes to the chat in p; only a true answer shows a short toast and
     * calls the callback in r. The state in s is set to false after either answer, but not when
     * the call throws.
     */
    private fun s(result: Any?): Any? {
        val label = n
        var subscribed: Any? = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            hh.a_2.f(result)
        } else {
            hh.a_2.f(result)
            val client = o as MessengerClient
            val chatId = (p as Chat).id
            n = 1
            subscribed = client.subscribe(chatId, this)
            val suspended = mh.a_2.COROUTINE_SUSPENDED
            if (subscribed === suspended) {
                return suspended
            }
        }
        if (subscribed as Boolean) {
            Toast.makeText(
                q as Context,
                "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0430",
                Toast.LENGTH_SHORT,
            ).show()
            (r as wh.a_2).invoke()
        }
        (s as r2.u0_2).setValue(false)
        return hh.a0_2.a
    }

    /**
     * Body of kind 22: decodes the Uri in q on pi.d_2.f through UriLoader, with 2 as its last
     * argument, and stores the Bitmap in the state in r, even when it is null. If that state holds
     * null afterwards, the state in s is set to true.
     */
    private fun t(result: Any?): Any? {
        val bitmapState = r as r2.u0_2
        val label = n
        val target: r2.u0_2
        var loaded: Any? = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = o as r2.u0_2
            hh.a_2.f(result)
        } else {
            hh.a_2.f(result)
            val decoder = UriLoader(p as Context, q as Uri, null, 2)
            // o keeps the same state across the suspension and becomes target on resume, so target
            // and bitmapState are one object on both paths.
            o = bitmapState
            n = 1
            loaded = ii.d0_2.F(pi.d_2.f, decoder, this)
            val suspended = mh.a_2.COROUTINE_SUSPENDED
            if (loaded === suspended) {
                return suspended
            }
            target = bitmapState
        }
        target.setValue(loaded as Bitmap?)
        if (bitmapState.getValue() as Bitmap? == null) {
            (s as r2.u0_2).setValue(true)
        }
        return hh.a0_2.a
    }

    /**
     * Builds a fresh instance for one run: it copies the captured fields this kind reads, casts
     * each to the type its body expects, and passes completion on. Kinds 4, 5, 7, 8, 9, 10, 11,
     * 16, 18 and 19 also keep the create argument: in q for 4, 7 and 9, in o for 5, 8, 16, 18 and
     * 19, in p for 10, and in r for 11. Other kinds drop it, and any m above 22 builds kind 23.
     */
    override fun create(value: Any?, completion: lh.c_2<*>): lh.c_2<hh.a0_2> {
        @Suppress("UNCHECKED_CAST") val completion = completion as lh.c_2<Any?>
        return when (m) {
            0 -> p0_2(q as q_2?, r as ii.a0_2?, s as a7.b_2?, completion, 0)
            1 -> p0_2(o as p1_2?, p as r2.u0_2?, q as y4.z_2?, r as m2.z0_2?, s as y4.l_2?, completion, 1)
            2 -> p0_2(o as z1.c_2?, p as y4.y_2?, q as p1_2?, r as z2_2?, s as y4.r_2?, completion, 2)
            3 -> p0_2(o as qb.g_2?, p as cb.s?, q as rb.h_2?, r as cb.f_2?, s as cb.k?, completion, 3)
            4 -> {
                val copy = p0_2(r as Activity?, s as em.i_2?, completion, 4)
                copy.q = value
                copy
            }
            5 -> {
                val copy = p0_2(p as j4.l0?, q as wh.e_2?, r as k2.b_2?, s as k2.m_2?, completion, 5)
                copy.o = value
                copy
            }
            6 -> p0_2(s as kf.d_2?, completion, 6)
            7 -> {
                val copy = p0_2(r as List<*>?, s as ArrayList<*>?, completion, 7)
                copy.q = value
                copy
            }
            8 -> {
                val copy = p0_2(p as c4.a0_2?, q as p2_2?, r as b2.t_2?, s as q1.q1_2?, completion, 8)
                copy.o = value
                copy
            }
            9 -> {
                val copy = p0_2(r as y2_2?, s as k2_2?, p as w_2?, completion)
                copy.q = value
                copy
            }
            10 -> {
                val copy = p0_2(q as r1?, r as q1_2?, s as j4.r0_2?, completion, 10)
                copy.p = value
                copy
            }
            11 -> {
                val copy = p0_2(s as wh.a_2?, completion, 11)
                copy.r = value
                copy
            }
            12 -> p0_2(r as rf.i_2?, s as bg.b_2?, completion, 12)
            13 -> p0_2(r as rf.i_2?, s as rf.j_2?, completion, 13)
            14 -> p0_2(o as g3.r_2<Any?>?, p as r2.u0_2?, q as r2.u0_2?, r as MessengerClient?, s as qg.i_2?, completion, 14)
            15 -> p0_2(o as MessengerClient?, p as wh.a_2?, q as r2.u0_2?, r as r2.u0_2?, s as r2.u0_2?, completion, 15)
            16 -> {
                val copy = p0_2(p as MessengerClient?, q as BotInfo?, r as wh.e_2?, s as Context?, completion, 16)
                copy.o = value
                copy
            }
            17 -> p0_2(o as MessengerClient?, p as Chat?, q as BotInfo?, r as Context?, s as r2.u0_2?, completion, 17)
            18 -> {
                val copy = p0_2(p as MessengerClient?, q as BotInfo?, r as Context?, s as wh.a_2?, completion, 18)
                copy.o = value
                copy
            }
            19 -> {
                val copy = p0_2(p as MessengerClient?, q as Context?, r as j4.s0_2?, s as r2.u0_2?, completion, 19)
                copy.o = value
                copy
            }
            20 -> p0_2(o as MessengerClient?, p as Chat?, q as Context?, r as Uri?, s as r2.u0_2?, completion, 20)
            21 -> p0_2(o as MessengerClient?, p as Chat?, q as Context?, r as wh.a_2?, s as r2.u0_2?, completion, 21)
            22 -> p0_2(p as Context?, q as Uri?, r as r2.u0_2?, s as r2.u0_2?, completion, 22)
            else -> p0_2(p as MessengerClient?, q as String?, r as r2.u0_2?, s as r2.u0_2?, completion, 23)
        }
    }

    /**
     * Starts a fresh copy from create with Unit as the first result. For kinds 5, 11 and 19 the
     * body's return value is discarded and COROUTINE_SUSPENDED is returned instead; other kinds
     * pass the body's return through.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (m) {
            5, 11, 19 -> {
                (create(value, completion as lh.c_2<*>) as p0_2).invokeBody(hh.a0_2.a)
                return mh.a_2.COROUTINE_SUSPENDED
            }
            else -> return (create(value, completion as lh.c_2<*>) as p0_2).invokeBody(hh.a0_2.a)
        }
    }

    /** The resumed value unboxed (a failure as its Result.Failure), as the bodies below read it. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeBody(result.fold({ it }, { hh.a_2.b(it) }))

    /**
     * Dispatches on m, with each branch being one body driven by its label n; kinds 10 and 12 to
     * 22 delegate to the private functions above, and the rest run inline.
     */
    private fun invokeBody(result: Any?): Any? {
        when (m) {
            // Kind 0: when the lifecycle in q is not DESTROYED, registers an o0_2 observer built
            // from ON_START, ON_STOP, the scope in r, the block in s and a new mutex, then
            // suspends on an ii.l_2 continuation until it is resumed. On the way out, normally or
            // by throwable, the job left in jobRef gets b(null) and the observer is removed from
            // the lifecycle before any failure is rethrown.
            0 -> {
                val unit = hh.a0_2.a
                val lifecycle = q as q_2
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                val jobRef: w_2
                val observerRef: w_2
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = p as w_2
                    jobRef = o as w_2
                    try {
                        hh.a_2.f(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    hh.a_2.f(result)
                    // A lifecycle already DESTROYED returns at once, with no observer registered
                    // and no job.
                    if ((lifecycle as z_2).c === p_2.DESTROYED) {
                        return unit
                    }
                    jobRef = w_2()
                    observerRef = w_2()
                    try {
                        val scope = r as ii.a0_2
                        val block = s as a7.b_2
                        // Both boxes are saved before suspending so the label-1 path cleans up the
                        // same job and observer.
                        o = jobRef
                        p = observerRef
                        n = 1
                        val continuation = ii.l_2(1, c0.d_2.B(this))
                        continuation.s()
                        val startEvent = o_2.ON_START
                        val stopEvent = o_2.ON_STOP
                        val observer = o0_2(startEvent, jobRef, scope, stopEvent, continuation, ri.c_2(), block)
                        // The box holds the observer before lifecycle.a is called; the cleanup
                        // reads it back from observerRef to remove it.
                        observerRef.c = observer
                        lifecycle.a(observer)
                        if (continuation.r() === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                val job = jobRef.c as ii.g1_2?
                job?.b(null)
                val registered = observerRef.c as v_2?
                if (registered != null) {
                    lifecycle.b(registered)
                }
                if (failure != null) throw failure
                return unit
            }

            // Kind 1: collects a flow built over the state in p with a b2.s0_2 collector that gets
            // the holder in o and the values in q, r and s. b2.f0.o is called on the holder in o
            // on every exit, both when collection ends and when it throws.
            1 -> {
                val textState = o as p1_2
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    hh.a_2.f(result)
                }
                try {
                    if (label == 0) {
                        val flow = r2.f_2.I(b2.y_2(p as r2.u0_2, 1))
                        val collector = b2.s0_2(textState, q as y4.z_2, r as m2.z0_2, s as y4.l_2, 0)
                        n = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        hh.a_2.f(result)
                    }
                } catch (t: Throwable) {
                    b2.f0.o(textState)
                    throw t
                }
                b2.f0.o(textState)
                return hh.a0_2.a
            }

            // Kind 2: computes a rectangle from value.b, passed through t4.o0_2.e and mapped by
            // the offset mapping in s, and hands it to the requester in o. An offset inside the
            // text uses layoutResult.b at that offset, and an offset at or past the end uses the
            // one before it. Example: with text length 3, offset 3 gives layoutResult.b(2) and
            // offset 1 gives layoutResult.b(1).
            2 -> {
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    val requester = o as z1.c_2
                    val value = p as y4.y_2
                    val layoutState = (q as p1_2).a
                    val layoutResult = (r as z2_2).a
                    val offsetMapping = s as y4.r_2
                    // The label is set before computing, so a resume at label 1 only checks the
                    // result and returns Unit.
                    n = 1
                    val offset = offsetMapping.w(t4.o0_2.e(value.b))
                    val rect: o3.c_2 = if (offset < layoutResult.a.a.d.length) {
                        layoutResult.b(offset)
                    } else if (offset != 0) {
                        layoutResult.b(offset - 1)
                    } else {
                        // empty text: a one pixel wide rectangle as tall as the packed size's lower half
                        val height = (g2_2.b(layoutState.b, layoutState.g, layoutState.h) and 0xffffffffL)
                            .toInt().toFloat()
                        o3.c_2(0.0f, 0.0f, 1.0f, height)
                    }
                    if (requester.a(rect, this) === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }

            // Kind 3: builds a c0.u0_2 chain from the loader in o, the list p.c.a, start index 0,
            // and the values in q and r, with a flag that is true when s is non-null. It returns
            // whatever chain.e returns; a resume at label 1 returns the resumed result itself.
            3 -> {
                val label = n
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                    return result
                }
                hh.a_2.f(result)
                val loader = o as qb.g_2
                val requests = (p as cb.s).c.a
                val chain = c0.u0_2(loader, requests, 0, loader, q as rb.h_2, r as cb.f_2, (s as cb.k?) != null)
                n = 1
                return chain.e(this)
            }

            // Kind 4: reads the intent of the activity in r and makes three checks in a row to
            // decide whether to pass its extras and action to em.i_2.a on the handler in s. A
            // missing intent or missing extras end the body, and a missing action becomes an empty
            // string. Labels 1 to 3 resume after each check and label 4 after the final call. Any
            // throwable is wrapped by hh.a_2.b and discarded, and the body returns Unit.
            4 -> {
                val unit = hh.a0_2.a
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label < 0 || label > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    hh.a_2.f(result)
                }
                try {
                    if (label == 4) {
                        hh.a_2.f(result)
                        return unit
                    }
                    // step says which step the value in value belongs to; on a resume it equals
                    // the label, so for example a label-2 resume enters the type id step with the
                    // resumed value.
                    var step = label
                    var value: Any? = result
                    val handler: em.i_2
                    val extras: Bundle
                    val action: String
                    if (label == 0) {
                        val activity = r as Activity
                        handler = s as em.i_2
                        val intent = activity.intent ?: return unit
                        extras = intent.extras ?: return unit
                        action = intent.action ?: ""
                        q = handler
                        o = extras
                        p = action
                        n = 1
                        // First check: ql.a_2 with 2 as its last argument runs on ni.o_2.a and
                        // must give true; false returns quietly, without the skip message.
                        value = ii.d0_2.F(ni.o_2.a, ql.a_2(extras, null, 2), this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 1
                    } else {
                        action = p as String
                        extras = o as Bundle
                        handler = q as em.i_2
                        hh.a_2.f(result)
                    }
                    if (step == 1) {
                        if (!(value as Boolean)) {
                            return unit
                        }
                        q = handler
                        o = extras
                        p = action
                        n = 2
                        // Second step: the same reader with 1 as its last argument gives a type
                        // id, and null logs the skip message and stops.
                        value = ii.d0_2.F(ni.o_2.a, ql.a_2(extras, null, 1), this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    if (step == 2) {
                        val typeId = value as Int?
                        if (typeId == null) {
                            handler.f.e("clickSDKNotificationEvent skipped")
                            return unit
                        }
                        q = handler
                        o = extras
                        p = action
                        n = 3
                        // Third check: the id goes to handler.b.a.a, and a false answer also logs
                        // the skip message and stops.
                        value = handler.b.a.a(typeId, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    if (!(value as Boolean)) {
                        handler.f.e("clickSDKNotificationEvent skipped")
                        return unit
                    }
                    // Only the final call remains, so the slots are cleared and nothing is
                    // restored at label 4.
                    q = null
                    o = null
                    p = null
                    n = 4
                    // A call that does not suspend returns Unit right away; otherwise the marker
                    // is returned and the label-4 resume returns Unit.
                    if (em.i_2.a(handler, extras, action, this) !== suspended) {
                        return unit
                    }
                    return suspended
                } catch (t: Throwable) {
                    hh.a_2.b(t)
                    return unit
                }
            }

            // Kind 5: opens a session for the view in p with a controller and a callback built
            // around s, and launches ag.e_2 in the scope from o when j2.e_2.a is set. It passes
            // the session to the optional callback in q and stores it in host.c. It then calls
            // view.a and always reports suspension; a later resume throws j1_2, and host.c is set
            // back to null whenever the body ends by throwable.
            5 -> {
                val host = r as k2.b_2
                val view = p as j4.l0
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label == 0) {
                    hh.a_2.f(result)
                    val scope = o as ii.a0_2
                    val controller = k2.k(view.c)
                    val callback = k2.a_2(s as k2.m_2)
                    val session = k2.s(view.c, callback, controller)
                    if (j2.e_2.a) {
                        ii.d0_2.w(scope, null, null, ag.e_2(host, controller, null, 12), 3)
                    }
                    val onSession = q as wh.e_2?
                    onSession?.invoke(session)
                    // host.c holds the session while view.a runs; the catch clears it if view.a
                    // throws synchronously.
                    host.c = session
                    try {
                        n = 1
                        view.a(session, this)
                        return suspended
                    } catch (t: Throwable) {
                        host.c = null
                        throw t
                    }
                }
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    hh.a_2.f(result)
                    throw j1_2()
                } catch (t: Throwable) {
                    host.c = null
                    throw t
                }
            }

            // Kind 6: returns the device id cached in f of the provider in s. While f still holds
            // the default_device_id marker, it resolves the id once under the provider's mutex g.
            // The order is the local store a, then the remote b, then generation through kf.d_2.a.
            // A remote or generated id is saved through kf.d_2.b and then cached, while a local id
            // is cached directly. mutex.g(null) runs on every exit after mutex.e.
            6 -> {
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                val provider: kf.d_2
                val mutex: ri.c_2
                if (label == 0) {
                    hh.a_2.f(result)
                    // Fast path without locking; step 1 repeats the check under the mutex, so a
                    // caller that waited on the lock uses an id cached in the meantime.
                    if ((s as kf.d_2).f != "default_device_id") {
                        return (s as kf.d_2).f
                    }
                    provider = s as kf.d_2
                    mutex = provider.g
                    o = mutex
                    p = provider
                    n = 1
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                } else {
                    // Labels: 1 after locking, 2 after the local read, 3 after reporting a local
                    // failure, 4 after the remote read, 5 after saving a remote id, 6 after
                    // reporting a remote failure, 7 after generating, 8 after saving the generated
                    // id.
                    if (label < 1 || label > 8) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    provider = p as kf.d_2
                    mutex = o as ri.c_2
                    if (label == 1) {
                        hh.a_2.f(result)
                    }
                }
                var deviceId: String? = null
                try {
                    var step = if (label == 0) 1 else label
                    var value: Any? = null
                    var failure: Throwable? = null
                    var requestRemote = false
                    var generate = false
                    // Each resume reloads what its step needs: the read result for 2 and 4, the
                    // failure kept in r for 3 and 6, the id kept in q for 5 and 8, and the
                    // generated value for 7.
                    when (step) {
                        2, 4 -> {
                            hh.a_2.f(result)
                            value = (result as hh.n_2).c
                        }
                        3, 6 -> {
                            failure = r as Throwable
                            hh.a_2.f(result)
                        }
                        5, 8 -> {
                            deviceId = q as String
                            hh.a_2.f(result)
                        }
                        7 -> {
                            hh.a_2.f(result)
                            value = result
                        }
                    }
                    if (step == 1) {
                        if (provider.f == "default_device_id") {
                            val localStore = provider.a
                            o = mutex
                            p = provider
                            n = 2
                            value = localStore.r(this)
                            if (value === suspended) {
                                return suspended
                            }
                            step = 2
                        } else {
                            deviceId = provider.f
                        }
                    }
                    if (step == 2) {
                        val stored = value
                        // A local value is rejected when it is an hh.m_2 or fi.l_2.s0 holds for
                        // it. A rejection with an error is first emitted on provider.h; one
                        // without an error goes to the remote at once. Example: a stored string
                        // accepted by fi.l_2.s0, with no error, skips the event and sets
                        // requestRemote.
                        if (stored is hh.m_2 || fi.l_2.s0(stored as String)) {
                            failure = hh.n_2.a(stored)
                            if (failure != null) {
                                val events = provider.h
                                val event = af.a_2("DeviceId: failed to read from local", failure)
                                o = mutex
                                p = provider
                                q = stored
                                r = failure
                                n = 3
                                if (events.emit(event, this) === suspended) {
                                    return suspended
                                }
                                step = 3
                            } else {
                                requestRemote = true
                            }
                        } else {
                            val localId = stored as String
                            // A usable local id is cached in f without being saved again.
                            provider.e.e("Device id from local storage is used, value = " + localId)
                            provider.f = localId
                            deviceId = localId
                        }
                    }
                    if (step == 3) {
                        provider.e.e("Failed to read device id from local, error = " + failure)
                        requestRemote = true
                    }
                    if (requestRemote) {
                        val remote = provider.b
                        o = mutex
                        p = provider
                        q = null
                        r = null
                        n = 4
                        value = remote.a(this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 4
                    }
                    if (step == 4) {
                        val fetched = value
                        // A remote value must pass the same two checks. An accepted value is
                        // logged and saved, which leads to label 5. A rejected one is first
                        // reported when it carries an error, which leads to label 6, and then a
                        // new id is generated.
                        if (fetched !is hh.m_2 && !fi.l_2.s0(fetched as String)) {
                            val remoteId = fetched as String
                            provider.e.e("Device id from remote is used")
                            o = mutex
                            p = provider
                            q = remoteId
                            n = 5
                            deviceId = remoteId
                            if (kf.d_2.b(provider, remoteId, this) === suspended) {
                                return suspended
                            }
                            step = 5
                        } else {
                            failure = hh.n_2.a(fetched)
                            if (failure != null) {
                                val events = provider.h
                                val event = af.a_2("DeviceId: failed to read from remote", failure)
                                o = mutex
                                p = provider
                                q = fetched
                                r = failure
                                n = 6
                                if (events.emit(event, this) === suspended) {
                                    return suspended
                                }
                                step = 6
                            } else {
                                generate = true
                            }
                        }
                    }
                    if (step == 6) {
                        provider.e.e("Failed to receive device id from remote providers, error = " + failure)
                        generate = true
                    }
                    if (generate) {
                        provider.e.e("Device id will be generated")
                        o = mutex
                        p = provider
                        q = null
                        r = null
                        n = 7
                        value = kf.d_2.a(provider, this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 7
                    }
                    if (step == 7) {
                        val generated = value as String
                        o = mutex
                        p = provider
                        q = generated
                        n = 8
                        deviceId = generated
                        if (kf.d_2.b(provider, generated, this) === suspended) {
                            return suspended
                        }
                        step = 8
                    }
                    // provider.f changes only after a save has finished, so a save that throws
                    // leaves the marker and the next call runs the slow path again.
                    if (step == 5 || step == 8) {
                        provider.f = deviceId
                    }
                } catch (t: Throwable) {
                    mutex.g(null)
                    throw t
                }
                mutex.g(null)
                return deviceId
            }

            7 -> {
                val label = n
                val results: MutableList<Any?>
                val iterator: Iterator<*>
                val accumulated: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = o as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        results = q as MutableList<Any?>
                        hh.a_2.f(result)
                        accumulated = result
                    } else {
                        accumulated = p
                        iterator = o as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        results = q as MutableList<Any?>
                        hh.a_2.f(result)
                        if (result as Boolean) {
                            results.add(n6.d_2(1, null, 0))
                            q = results
                            o = iterator
                            p = null
                            n = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    hh.a_2.f(result)
                    accumulated = q
                    val items = r as List<*>
                    @Suppress("UNCHECKED_CAST")
                    results = s as ArrayList<Any?>
                    iterator = items.iterator()
                }
                // With no elements left, the body returns the value it carried: the create
                // argument from q on first entry, p at label 1, or the resumed result at label 2.
                if (!iterator.hasNext()) {
                    return accumulated
                }
                // any element ends this block with an exception
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                q = results
                o = iterator
                p = accumulated
                n = 1
                throw NullPointerException()
            }

            // Kind 8: passes the state in p and a q1.c0_2 block, built from the scope in o and the
            // values in q, r and s, to em.f_2.l, and returns Unit once that call ends.
            8 -> {
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    hh.a_2.f(result)
                } else {
                    hh.a_2.f(result)
                    val scope = o as ii.a0_2
                    val state = p as c4.a0_2
                    val block = q1.c0_2(scope, q as p2_2, r as b2.t_2, s as q1.q1_2, null, 2)
                    n = 1
                    if (em.f_2.l(state, block, this) === suspended) {
                        return suspended
                    }
                }
                return hh.a0_2.a
            }

            // Kind 9: turns the change in changeRef into a delta through the scroller in s and
            // applies it through owner.a inside the scope in q. Until the current change has its c
            // flag set, it then repeats a cycle. Each cycle awaits the next event from owner.f and
            // records it and any pending change in owner.e. It folds the pending change into the
            // current one and applies the new delta.
            9 -> {
                val scroller = s as k2_2
                val changeRef = p as w_2
                val owner = r as y2_2
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                val scope: i2_2
                var eventRef: w_2? = null
                var event: Any? = null
                var resumed: Boolean
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    eventRef = o as w_2
                    scope = q as i2_2
                    hh.a_2.f(result)
                    event = result
                    resumed = true
                } else {
                    hh.a_2.f(result)
                    scope = q as i2_2
                    // The first change is applied but not recorded in the tracker; only changes
                    // received from the channel are recorded.
                    val delta = scroller.i(scroller.e((changeRef.c as w2).a))
                    val target = owner.a
                    target.g(target.e(scope.a(1, target.h(target.d(delta)))))
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        // eventRef is changeRef here, so the received event becomes the current
                        // change.
                        eventRef!!.c = event
                        // records the x and y position of the change at its time
                        val change = changeRef.c as w2
                        val tracker = owner.e
                        val time = change.b
                        // The position holds two float bit patterns, x in the high 32 bits and y
                        // in the low 32 bits. Example: 0x3F80000040000000 gives x 1.0 and y 2.0.
                        val position = change.a
                        (tracker.d as d4.e_2).a(time, java.lang.Float.intBitsToFloat((position shr 32).toInt()))
                        (tracker.e as d4.e_2).a(time, java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()))
                        // y2_2.e may return one more change already waiting in owner.f; it is
                        // recorded with its own time and merged into the current change through
                        // w2.a before the delta is computed.
                        val pending = y2_2.e(owner.f)
                        if (pending != null) {
                            val pendingTracker = owner.e
                            val pendingTime = pending.b
                            val pendingPosition = pending.a
                            (pendingTracker.d as d4.e_2).a(
                                pendingTime,
                                java.lang.Float.intBitsToFloat((pendingPosition shr 32).toInt()),
                            )
                            (pendingTracker.e as d4.e_2).a(
                                pendingTime,
                                java.lang.Float.intBitsToFloat((pendingPosition and 0xffffffffL).toInt()),
                            )
                            changeRef.c = (changeRef.c as w2).a(pending)
                        }
                        val delta = scroller.i(scroller.e((changeRef.c as w2).a))
                        val target = owner.a
                        target.g(target.e(scope.a(1, target.h(target.d(delta)))))
                        resumed = false
                        continue
                    }
                    // The flag is checked on the current change after any merge, so the loop ends
                    // at the first change that has c set.
                    if ((changeRef.c as w2).c) {
                        return hh.a0_2.a
                    }
                    val channel = owner.f
                    q = scope
                    o = changeRef
                    n = 1
                    // q and o carry the scope and the change box across the wait, which goes
                    // through i3_2 over the channel.
                    event = ii.d0_2.j(i3_2(channel, null, 6), this)
                    if (event === suspended) {
                        return suspended
                    }
                    eventRef = changeRef
                    resumed = true
                }
            }

            10 -> return c(result)

            // Kind 11: emits to the collector in r a value computed by manager.s from the channel
            // and the callback in s. It then waits on the channel and recomputes after each
            // signal, emitting only when the new value is not equal to the last one emitted. Apart
            // from suspending, it leaves only by throwable. In that case the observer in manager.d
            // gets I(channel) and s(), and d is cleared before the rethrow.
            11 -> {
                val onChange = s as wh.a_2
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                val channel: ki.l_2
                val manager: lb.c_2
                val collector: li.i_2
                var current: Any? = null
                var resumed: Boolean
                if (label == 0) {
                    hh.a_2.f(result)
                    collector = r as li.i_2
                    manager = lb.c_2(11)
                    manager.d = r2.z1_2()
                    channel = ij.l_2.a(1, 6, null)
                } else {
                    if (label != 1 && label != 2 && label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = q
                    channel = p as ki.l_2
                    manager = o as lb.c_2
                    collector = r as li.i_2
                }
                try {
                    if (label == 0) {
                        current = manager.s(channel, onChange)
                        r = collector
                        o = manager
                        p = channel
                        q = current
                        n = 1
                        if (collector.emit(current, this) === suspended) {
                            return suspended
                        }
                        resumed = false
                    } else {
                        hh.a_2.f(result)
                        // Label 1 resumes after the first emit and label 3 after a later one, and
                        // both go back to waiting; label 2 resumes after a channel signal and
                        // recomputes.
                        resumed = label == 2
                    }
                    // emits a new value each time the channel signals a change
                    while (true) {
                        if (resumed) {
                            val next = manager.s(channel, onChange)
                            // Example: a recomputed value equal to current skips the emit and
                            // waits again; current changes only after the emit of a different
                            // value.
                            if (next != current) {
                                r = collector
                                o = manager
                                p = channel
                                q = next
                                n = 3
                                if (collector.emit(next, this) === suspended) {
                                    return suspended
                                }
                                current = next
                            }
                            resumed = false
                            continue
                        }
                        r = collector
                        o = manager
                        p = channel
                        q = current
                        n = 2
                        if (channel.h(this) === suspended) {
                            return suspended
                        }
                        resumed = true
                    }
                } catch (t: Throwable) {
                    val observer = manager.d as a1.h0_2?
                    observer?.I(channel)
                    val disposable = manager.d as a1.h0_2?
                    if (disposable == null) {
                        r2.i1_2.b("Called dispose on a manager that has been disposed of")
                    }
                    disposable!!.s()
                    manager.d = null
                    throw t
                }
            }

            12 -> return e(result)

            13 -> return i(result)

            14 -> return j(result)

            15 -> return k(result)

            16 -> return l(result)

            17 -> return n(result)

            18 -> return o(result)

            19 -> return p(result)

            20 -> return r(result)

            21 -> return s(result)

            22 -> return t(result)

            else -> {
                // Kind 23: GETs the sticker pack named in q through the client in p and stores it
                // in the state in r, and an ApiException puts its message into the state in s
                // instead. The state in r is kept in o across the request, so the resume path
                // writes to the same object.
                val suspended = mh.a_2.COROUTINE_SUSPENDED
                val label = n
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    hh.a_2.f(result)
                }
                try {
                    val target: r2.u0_2
                    val pack: Any?
                    if (label != 0) {
                        target = o as r2.u0_2
                        hh.a_2.f(result)
                        pack = result
                    } else {
                        target = r as r2.u0_2
                        val client = p as MessengerClient
                        val name = q as String
                        o = target
                        n = 1
                        // The name is URL-encoded as UTF-8 so it stays a single path segment. For
                        // example, "my pack" becomes "my%20pack".
                        pack = client.session.api().request(
                            "GET",
                            "/stickers/by-name/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"),
                            null,
                            StickerPack.Companion.serializer(),
                            null,
                            this,
                        )
                        if (pack === suspended) {
                            return suspended
                        }
                    }
                    target.setValue(pack as StickerPack)
                } catch (e: ApiException) {
                    (s as r2.u0_2).setValue(e.message)
                }
                return hh.a0_2.a
            }
        }
    }
}
