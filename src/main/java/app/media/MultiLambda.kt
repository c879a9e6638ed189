/*
 * Packs many unrelated small callbacks into one function object: MultiLambda keeps a kind number
 * and two captured values, and invoke switches on kind, casting those values and the single
 * argument to whatever that branch needs. Branches cover updating an upload's progress in a
 * message list, walking a set of tracked values, marking a shutdown state, saving a chat row,
 * choosing between placement calls, trimming heading text, drawing a shimmer gradient, styling and
 * binding a native ad card, creating a camera preview, building span lists and resolving a
 * typeface through a cache. The branches share no state beyond the captured pair, and every call
 * stands alone. Several branches return a DisposeAction or a built object instead of Unit, so the
 * caller must know which kind it created.
 */
package app.media

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.cache.sql.CanvasFunction
import app.cache.sql.ChatQueries
import app.cache.sql.ChatRecordBinder
import app.camera.CameraTask
import app.chat.ui.AdCardView
import app.chat.ui.AdColors
import app.chat.ui.CameraController
import app.chat.ui.HeadingEntityFamily
import app.chat.ui.PlayerStateListener
import app.data.ChatLocalRepository
import app.markdown.MarkdownResolver
import app.notify.TableNotifier
import app.ui.DisposeAction
import app.ui.LaunchAction
import app.theme.AppColors
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import dev.messenger.core.Chat
import java.util.concurrent.CancellationException
import yads.be5
import yads.bf1
import yads.bl1
import yads.bq0
import yads.ec5
import yads.f23
import yads.hl1
import yads.hq0
import yads.m72
import yads.rd5
import yads.sa4
import yads.wj2
import yads.wz1
import yads.xb5
import yads.zf3
import r2.*
import bb.c
import f5.a
import f5.q0
import i4.a
import i4.c
import j1.a
import j1.b
import j1.c
import j1.g
import j1.m
import r3.C
import r3.e
import t4.d
import x1.a
import x4.a
import x4.c
import x4.d
import x4.e
import x4.f
import y4.a
import app.chat.ui.textValue

/**
 * Any kind outside 0 to 28 falls to the final branch. first and second are cast only inside
 * invoke, so a pair that does not match the chosen kind fails with ClassCastException when the
 * function is called, not when it is built.
 */
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Backs kind 21: the argument is the result for request, and the cache is updated under the
     * cache's own lock.
     */
    private fun updateCache(value: Any?): Any? {
        val cache = first as o0.f_2
        val request = second as x4.b0_2
        val result = value as x4.e0_2
        // Holding the lock keeps the check of result.d() and the write to cache.e together as one
        // step for other threads using the same lock.
        synchronized(cache.d as fe.e_2) {
            // A result for which d() is true is stored with b(request, result); otherwise only
            // c(request) is called, so nothing from that result is kept.
            if (result.d()) {
                (cache.e as j1.s).b(request, result)
            } else {
                (cache.e as j1.s).c(request)
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val viewModel = this.first as ChatViewModel
            val upload = this.second as Upload
            val progress = p1 as Float
            val clientId = upload.clientId
            val state = viewModel.messageListState
            // The list is replaced rather than changed in place, so observers of messageListState
            // get a new value; only items whose clientId equals the upload's are rebuilt, and
            // every other item is kept as is.
            state.value = state.value.map { if (it.clientId == clientId) it.withProgress(progress) else it }
            Unit
        }
        1 -> run {
            val owner = this.first as r2.t0_2
            val scope = this.second as ki.w_2
            // p1 and the captured scope are wrapped together in an r2.q0_2 before being added to
            // owner.d.
            owner.d.add(r2.q0_2(p1, scope))
            Unit
        }
        2 -> run {
            val changed = this.first as Set<*>
            val owner = this.second as r2.t0_2
            // Values that are not in changed are ignored.
            if (changed.contains(p1)) {
                val map = owner.c
                val invalidated = owner.e
                val entry = map.g(p1)
                if (entry != null) {
                    // A map entry holds either one value or a j1.l0 set of them; both cases end in
                    // invalidated.a for each value.
                    if (entry is j1.l0<*>) {
                        // Walks the occupied slots of the scatter set, eight metadata bytes per word.
                        val values = entry.b
                        val metadata = entry.a
                        // The scan stops at metadata.size - 2, so with a one-word array lastIndex
                        // is -1 and no slot is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // For words before the last, i - lastIndex is negative, its
                                    // inverse is non-negative and the shift yields 0, giving 8
                                    // slots; on the last word the difference is 0, its inverse is
                                    // -1, the shift yields 1 and only 7 slots are read.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A low byte under 128 marks a used slot, whose value sits
                                        // at index i * 8 + j; shifting by 8 then brings the next
                                        // slot's byte down.
                                        if ((slot and 0xffL) < 128L) {
                                            invalidated.a(values[(i shl 3) + j] as ki.w_2)
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last word gives a count other than 8, so this ends
                                    // the walk once that word is done.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) break
                                i += 1
                            }
                        }
                    } else {
                        invalidated.a(entry as ki.w_2)
                    }
                }
            }
            Unit
        }
        3 -> run {
            val composition = this.first as r2.p_2
            val observed = this.second as j1.l0<*>?
            composition.z(p1)
            // The observed set gets p1 only when one was captured, and always after composition.z
            // has run.
            observed?.a(p1)
            Unit
        }
        4 -> run {
            val recomposer = this.first as r2.r1
            var cause = this.second as Throwable?
            var runnerCause = p1 as Throwable?
            synchronized(recomposer.c) {
                // The branch works on a local copy of the captured cause, so the stored error is
                // decided here and written once under recomposer.c.
                val currentCause = cause
                if (currentCause != null) {
                    if (runnerCause != null) {
                        // A cancellation from the runner is dropped instead of being attached as
                        // suppressed; any other runner error is added to the existing cause.
                        if (runnerCause is CancellationException) {
                            runnerCause = null
                        }
                        val suppressed = runnerCause
                        if (suppressed != null) {
                            currentCause.addSuppressed(suppressed)
                        }
                    }
                } else {
                    // Reached only when the cause is already null, so recomposer.e ends up null
                    // and the runner's error is not stored.
                    cause = null
                }
                // Both the error and the ShutDown state are set inside the lock, so code that
                // reads them under the same lock sees either both or neither.
                recomposer.e = cause
                recomposer.u.value = r2.o1_2.ShutDown
            }
            Unit
        }
        5 -> run {
            val repository = this.first as ChatLocalRepository
            val chat = this.second as Chat
            val queries = repository.queries as ChatQueries
            // The upsert below overwrites the descriptive columns on conflict but keeps the larger
            // of stored and incoming values for last_seq, both read marks and paid_until, so an
            // older copy cannot move them back: stored last_seq 10 and incoming 7 leaves 10.
            // Booleans are bound as 1L or 0L; muted and archived are not written there.
            val archived = chat.archived
            (queries.b as bb.j_2).c(
                553573829,
                "INSERT INTO chat (id, kind, title, members, last_seq, peer_id, my_read_seq, others_read_seq, can_post, username, about, avatar_url, is_owner, rating, role, sub_price, paid_until, verified)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)\nON CONFLICT (id) DO UPDATE SET\n    kind = excluded.kind, title = excluded.title, members = excluded.members, peer_id = excluded.peer_id, can_post = excluded.can_post,\n    username = excluded.username, about = excluded.about, avatar_url = excluded.avatar_url, is_owner = excluded.is_owner, rating = excluded.rating, role = excluded.role,\n    sub_price = excluded.sub_price, verified = excluded.verified, paid_until = max(paid_until, excluded.paid_until),\n    last_seq = max(last_seq, excluded.last_seq),\n    my_read_seq = max(my_read_seq, excluded.my_read_seq),\n    others_read_seq = max(others_read_seq, excluded.others_read_seq)",
                ChatRecordBinder(
                    chat.id,
                    chat.kind.name,
                    chat.title,
                    chat.members.toLong(),
                    chat.lastSeq,
                    chat.peerId,
                    chat.myReadSeq,
                    chat.othersReadSeq,
                    if (chat.canPost) 1L else 0L,
                    chat.username,
                    chat.about,
                    chat.avatarUrl,
                    if (chat.isOwner) 1L else 0L,
                    chat.rating.toLong(),
                    chat.role,
                    chat.subPrice.toLong(),
                    chat.paidUntil,
                    if (chat.verified) 1L else 0L,
                ),
            )
            // queries.E gets the same number as the statement that was just run, and only after
            // that statement.
            queries.E(553573829, TableNotifier(29))
            val muted = chat.muted
            // The second update runs only when muted or archived is known; coalesce keeps the
            // stored column for a null argument, so muted true with archived null sets muted to 1
            // and leaves archived untouched.
            if (muted != null || archived != null) {
                val mutedFlag = if (muted != null) (if (muted) 1L else 0L) else null
                val archivedFlag = if (archived != null) (if (archived) 1L else 0L) else null
                (queries.b as bb.j_2).c(
                    10170603,
                    "UPDATE chat SET muted = coalesce(?, muted), archived = coalesce(?, archived) WHERE id = ?",
                    CanvasFunction(mutedFlag, archivedFlag, chat.id, 0),
                )
                queries.E(10170603, TableNotifier(25))
            }
            Unit
        }
        // Kind 6 hands all three values to c_2.a and returns whatever it returns.
        6 -> com.monetization.ads.mediation.interstitial.c_2.a(
            this.first as m72,
            this.second as com.monetization.ads.mediation.interstitial.c_2,
            p1 as zf3,
        )
        7 -> run {
            val node = this.first as u1.f1_2
            val placeable = this.second as g4.o1_2
            val scope = p1 as g4.n1_2
            // node.s chooses between g4.m and g4.j; both get the same two values from scope.q0 of
            // node.q and node.r.
            if (node.s) {
                g4.m(scope, placeable, scope.q0(node.q), scope.q0(node.r))
            } else {
                g4.j(scope, placeable, scope.q0(node.q), scope.q0(node.r))
            }
            Unit
        }
        8 -> run {
            val node = this.first as u1.h1_2
            val placeable = this.second as g4.o1_2
            val scope = p1 as g4.n1_2
            // The offset is packed into one Long with x in the high 32 bits and y in the low 32,
            // so 0x0000000A00000014 places at (10, 20); node.r chooses which placement call gets
            // them.
            val offset = (node.q.invoke(scope) as f5.j_2).a
            if (node.r) {
                g4.p(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                g4.q(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }
        9 -> run {
            val node = this.first as u1.j1_2
            val placeable = this.second as g4.o1_2
            val scope = p1 as g4.n1_2
            // Same as kind 7, but node.u chooses the call.
            if (node.u) {
                g4.m(scope, placeable, scope.q0(node.q), scope.q0(node.r))
            } else {
                g4.j(scope, placeable, scope.q0(node.q), scope.q0(node.r))
            }
            Unit
        }
        10 -> run {
            val holder = this.first as u1.f2_2
            val view = this.second as View
            holder.a(view)
            // The holder has already been given the view; the returned DisposeAction is what the
            // caller keeps to undo that later.
            DisposeAction(6, holder, view)
        }
        11 -> run {
            val intState = this.first as r2.a1_2
            val state = this.second as r2.u0_2
            // The int is stored before the other state is cleared to null.
            intState.i(p1 as Int)
            state.value = null
            Unit
        }
        12 -> run {
            val field = this.first as HeadingEntityFamily
            val entitiesState = field.entitiesState
            val onOverflow = this.second as (String) -> Unit
            val value = p1 as y4.y_2
            val text = value.a.d
            val newline = text.indexOf('\n')
            // Reads as (neither h1 nor h2) or (no newline), so any block other than h1 or h2, or a
            // heading with one line, takes the whole text unchanged.
            if (field.blockTag != "h1" && field.blockTag != "h2" || newline < 0) {
                entitiesState.value = MarkdownResolver.resolve(field.textValue.a.d, text, field.format)
                field.onValueChange(value)
            } else {
                // A heading keeps only its first line; the rest is handed on as one line.
                val head = text.substring(0, newline)
                entitiesState.value = MarkdownResolver.resolve(field.textValue.a.d, head, field.format)
                val length = head.length
                field.onValueChange(y4.y_2(4, t4.g0_2.b(length, length), head))
                // For "Intro\nline two\nthree", the field keeps "Intro", built with its length 5
                // given twice to t4.g0_2.b, and onOverflow gets "line two three" with every later
                // newline turned into a space.
                val rest = text.substring(newline + 1)
                onOverflow.invoke(rest.replace('\n', ' '))
            }
            Unit
        }
        13 -> run {
            val palette = this.first as AppColors
            val progress = this.second as r2.h2_2
            val scope = p1 as i4.j0_2
            // scope.a() is called before any drawing values are read.
            scope.a()
            val transparent = p3.t_2.g
            val colors = listOf(
                p3.t_2(transparent),
                p3.t_2(p3.t_2.c(palette.shimmerColor, 0.9f)),
                p3.t_2(transparent),
            )
            val canvas = scope.c
            // The canvas size comes back packed as two float bit patterns: width in the high 32
            // bits, height in the low 32.
            val width = Float.fromBits((canvas.e() shr 32).toInt())
            // Start is x = progress * width - width / 2 at y 0: width 200 and progress 0.5 give
            // (0, 0), so the band trails half a width behind the moving edge.
            val start = ((progress.value as Number).toFloat() * width -
                Float.fromBits((canvas.e() shr 32).toInt()) * 0.5f).toRawBits().toLong() shl 32 or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            val endWidth = Float.fromBits((canvas.e() shr 32).toInt())
            val endX = (progress.value as Number).toFloat() * endWidth
            // End is x = progress * width at the full height, so with the example above the
            // gradient runs from (0, 0) to (100, height).
            val height = Float.fromBits((canvas.e() and 0xffffffffL).toInt())
            val end = endX.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xffffffffL)
            // The three colours go transparent, shimmer colour passed through p3.t_2.c with 0.9,
            // transparent, so only the middle of the band shows colour.
            r3.d_2.C(scope, p3.e0_2(start, end, colors), 0L, 0L, 0.0f, null, 126)
            Unit
        }
        14 -> run {
            val player = this.first as ExoPlayer
            val state = this.second as r2.u0_2
            val listener = PlayerStateListener(state)
            // The listener writes to the captured state; the returned DisposeAction carries both
            // player and listener so the caller can remove it later.
            player.addListener(listener)
            DisposeAction(7, player, listener)
        }
        15 -> run {
            val onBefore = this.first as () -> Unit
            val onSend = this.second as (String, List<Any?>) -> Unit
            val text = p1 as String
            // onBefore always runs before the send, and the send always gets an empty list.
            onBefore.invoke()
            onSend.invoke(text, emptyList())
            Unit
        }
        16 -> run {
            val ad = this.first as NativeAd
            val colors = this.second as AdColors
            val card = p1 as AdCardView
            // Colours and backgrounds are set on every call, even when the same ad is already
            // bound.
            val callToAction = card.callToActionView
            val background = GradientDrawable()
            background.setColor(colors.backgroundColor)
            background.cornerRadius = card.dp(20.0f)
            card.background = background
            val title = card.titleView
            val textColor = colors.textColor
            title.setTextColor(textColor)
            val body = card.bodyView
            body.setTextColor(textColor)
            val sponsored = card.sponsoredView
            val age = card.ageView
            val domain = card.domainView
            val warning = card.warningView
            val secondaryViews: List<TextView> = listOf(sponsored, age, domain, warning)
            for (view in secondaryViews) {
                view.setTextColor(colors.secondaryTextColor)
            }
            callToAction.setTextColor(colors.buttonTextColor)
            val buttonBackground = GradientDrawable()
            buttonBackground.setColor(colors.buttonColor)
            buttonBackground.cornerRadius = card.dp(12.0f)
            callToAction.background = buttonBackground
            // Binding runs only when the card holds a different ad, so repeated calls with the
            // same ad skip the binder.
            if (card.boundAd != ad) {
                val binder = NativeAdViewBinder.Builder(card.adView).setAgeView(age).setBodyView(body)
                    .setCallToActionView(callToAction).setDomainView(domain).setFaviconView(card.faviconView)
                    .setFeedbackView(card.feedbackView).setIconView(card.iconView).setMediaView(card.mediaView)
                    .setSponsoredView(sponsored).setTitleView(title).setWarningView(warning).build()
                // boundAd is set only after bindNativeAd returns without throwing, so a failed
                // bind leaves the old value and the next call tries again.
                val error = runCatching {
                    ad.bindNativeAd(binder)
                    card.boundAd = ad
                }.exceptionOrNull()
                if (error != null) {
                    // A bind failure is logged as a warning with the error and not rethrown, so
                    // the card stays styled but unbound.
                    Log.w("ads", "Яндекс реклама: не удалось показать", error)
                }
            }
            Unit
        }
        17 -> run {
            val camera = this.first as CameraController
            val lifecycleOwner = this.second as LifecycleOwner
            val context = p1 as Context
            // A new preview view is made each call with FILL_CENTER scaling and COMPATIBLE mode,
            // and is returned as the result.
            val previewView = PreviewView(context)
            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            // The owner and the view are stored on the controller before the listener is added,
            // and a listener added to a future that is already done may run at once.
            camera.lifecycleOwner = lifecycleOwner
            camera.previewView = previewView
            val future = ProcessCameraProvider.getInstance(camera.context)
            // The CameraTask runs on the main thread's executor once the camera provider future
            // completes.
            future.addListener(CameraTask(9, camera, future), ContextCompat.getMainExecutor(camera.context))
            previewView
        }
        18 -> run {
            val spanLayout = this.first as fj.f_2
            val provider = this.second as x1.l_2
            val line = spanLayout.c(p1 as Int)
            // Indexes start at line.a and offsets add up span by span: line.a 4 with spans 1 and 2
            // gives (4, a(0, 1)) and (5, a(1, 2)).
            var index = line.a
            val spans = line.b
            val result = ArrayList<Pair<Int, Any>>(spans.size)
            var offset = 0
            for (i in 0 until spans.size) {
                val span = (spans[i] as x1.b_2).a.toInt()
                result.add(Pair(index, f5.a_2(provider.a(offset, span))))
                index += 1
                offset += span
            }
            result
        }
        19 -> run {
            val provider = this.first as x1.l_2
            val measured = this.second as x1.k
            val index = p1 as Int
            val spanLayout = provider.e
            // The span for the index is used both for provider.a(0, span) and as an argument to
            // measured.R, whose result is returned.
            val span = spanLayout.g(index)
            measured.R(index, provider.a(0, span), 0, span, measured.e)
        }
        20 -> run {
            val resolver = this.first as x4.j_2
            val request = this.second as x4.b0_2
            val onAsyncCompletion = p1 as (Any?) -> Unit
            val adapter = resolver.d
            val loader = resolver.a
            val createDefaultTypeface = resolver.f
            // Only an x4.l_2 family goes through matching; any other family leaves result null and
            // takes the platform path further down.
            val family = request.a
            var result: Any?
            if (family !is x4.l_2) {
                result = null
            } else {
                val fonts: List<Any?> = family.f
                val weight = request.b
                val style = request.c
                // An exact match needs both the same weight and the same style value.
                var matched: List<Any?> = fonts.filter { (it as x4.y_2).a == weight && it.style.value == style }
                if (matched.isEmpty()) {
                    val styleMatched = fonts.filter { (it as x4.y_2).style.value == style }
                    // With no exact match, fonts of the same style are preferred; if there are
                    // none, weight is chosen among all fonts.
                    val candidates = if (styleMatched.isNotEmpty()) styleMatched else fonts
                    val target = weight.c
                    if (weight.a(x4.r_2.d) < 0) {
                        // Lighter than normal: closest lighter weight first, else closest heavier one.
                        var lighter: x4.r_2? = null
                        var heavier: x4.r_2? = null
                        // Each pass keeps the closest value below the target and the closest above
                        // it; a candidate equal to the target sets both and stops the loop.
                        for (i in candidates.indices) {
                            val candidate = (candidates[i] as x4.y_2).a
                            val value = candidate.c
                            if (value < target) {
                                if (lighter == null || value > lighter.c) {
                                    lighter = candidate
                                }
                            } else {
                                // In this else branch value is at least the target, so this case
                                // means an exact weight.
                                if (value <= target) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || value < heavier.c) {
                                    heavier = candidate
                                }
                            }
                        }
                        // The heavier one is used only when nothing lighter exists; with weights
                        // 200 and 400 and a target of 300, 200 wins.
                        if (lighter == null) {
                            lighter = heavier
                        }
                        val best = lighter
                        // Every candidate with the chosen weight is kept; if both searches found
                        // nothing, best is null and the filter keeps only candidates whose weight
                        // is null.
                        matched = candidates.filter { (it as x4.y_2).a == best }
                    } else {
                        val medium = x4.r_2.e
                        if (weight.a(medium) > 0) {
                            // Heavier than medium: closest heavier weight first, else closest lighter one.
                            var lighter: x4.r_2? = null
                            var heavier: x4.r_2? = null
                            for (i in candidates.indices) {
                                val candidate = (candidates[i] as x4.y_2).a
                                val value = candidate.c
                                if (value < target) {
                                    if (lighter == null || value > lighter.c) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.c) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // Here the heavier result wins whenever there is one: with 500 and 800
                            // and a target of 700, 800 wins.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            val best = lighter
                            matched = candidates.filter { (it as x4.y_2).a == best }
                        } else {
                            // Between normal and medium: look up to medium first, then above it.
                            var lighter: x4.r_2? = null
                            var heavier: x4.r_2? = null
                            for (i in candidates.indices) {
                                val candidate = (candidates[i] as x4.y_2).a
                                // This pass looks only at weights up to medium's value; a heavier
                                // candidate within that range wins over a lighter one.
                                if (candidate.c <= medium.c) {
                                    val value = candidate.c
                                    if (value < target) {
                                        if (lighter == null || value > lighter.c) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.c) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier
                            }
                            val best = lighter
                            matched = candidates.filter { (it as x4.y_2).a == best }
                            // Reached when no candidate at or under medium was found; the same
                            // search then runs over weights at medium or above, again preferring
                            // the heavier one.
                            if (matched.isEmpty()) {
                                val mediumWeight = x4.r_2.e
                                var lighterAbove: x4.r_2? = null
                                var heavierAbove: x4.r_2? = null
                                for (i in candidates.indices) {
                                    val candidate = (candidates[i] as x4.y_2).a
                                    if (candidate.c >= mediumWeight.c) {
                                        val value = candidate.c
                                        if (value < target) {
                                            if (lighterAbove == null || value > lighterAbove.c) {
                                                lighterAbove = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                lighterAbove = candidate
                                                heavierAbove = lighterAbove
                                                break
                                            }
                                            if (heavierAbove == null || value < heavierAbove.c) {
                                                heavierAbove = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavierAbove != null) {
                                    lighterAbove = heavierAbove
                                }
                                val bestAbove = lighterAbove
                                matched = candidates.filter { (it as x4.y_2).a == bestAbove }
                            }
                        }
                    }
                }
                // Lookups and stores all hold cache.f, and both cache.d and cache.e are consulted,
                // so a font missing from one can still be found in the other.
                val cache = adapter.a as qg.k
                val loaded: Pair<List<Any?>?, Any?>
                if (matched.size > 0) {
                    val font = matched[0] as x4.y_2
                    val cachedEntry = synchronized(cache.f as fe.e_2) {
                        val key = x4.e_2(font)
                        // The key is built from the font alone, so requests for one font with
                        // different weight or style share an entry.
                        var entry = (cache.d as j1.s).a(key) as x4.d_2?
                        if (entry == null) {
                            entry = (cache.e as j1.k0_2).g(key) as x4.d_2?
                        }
                        entry
                    }
                    val typeface: Any?
                    if (cachedEntry != null) {
                        // An entry found in the cache may hold a null typeface; that case falls
                        // through to the default typeface below.
                        typeface = cachedEntry.a
                    } else {
                        // Any Exception from the loader is replaced by the default typeface for
                        // this request, and that typeface is what gets cached.
                        typeface = try {
                            loader.c(font)
                        } catch (e: Exception) {
                            createDefaultTypeface.invoke(request)
                        }
                        val key = x4.e_2(font)
                        synchronized(cache.f as fe.e_2) {
                            // A null typeface is recorded in cache.e and a real one in cache.d, so
                            // a font that failed to load is also found on later lookups.
                            if (typeface == null) {
                                (cache.e as j1.k0_2).m(key, x4.d_2(null))
                            } else {
                                (cache.d as j1.s).b(key, x4.d_2(typeface))
                            }
                        }
                    }
                    // The typeface is then passed with the request's values and the font to
                    // ij.d_2.F, whose output is the resolved result.
                    val resolved = typeface ?: createDefaultTypeface.invoke(request)
                    val styled = ij.d_2.F(request.d, resolved, font, request.b, request.c)
                    loaded = Pair(null, styled)
                } else {
                    loaded = Pair(null, createDefaultTypeface.invoke(request))
                }
                val pending = loaded.first
                val initial = loaded.second
                if (pending == null) {
                    result = x4.d0_2(initial, true)
                } else {
                    val task = x4.c_2(pending, initial, request, adapter.a, onAsyncCompletion, loader)
                    ii.d0_2.w(adapter.b, null, ii.b0_2.UNDISPATCHED, LaunchAction(task, null, 23), 1)
                    result = x4.c0_2(task)
                }
            }
            // The platform path handles only a null family, an x4.f_2, or an x4.t_2; x4.t_2 goes
            // through platformResolver.f with weight and style, the others through
            // platformResolver.a.
            if (result == null) {
                val platformResolver = resolver.e.d as x4.w_2
                val fontFamily = request.a
                val style = request.c
                val weight = request.b
                val fallback: x4.d0_2?
                if (fontFamily != null && fontFamily !is x4.f_2) {
                    if (fontFamily !is x4.t_2) {
                        fallback = null
                    } else {
                        val typeface: Typeface = platformResolver.f(fontFamily, weight, style)
                        fallback = x4.d0_2(typeface, true)
                    }
                } else {
                    val typeface: Typeface = platformResolver.a(weight, style)
                    fallback = x4.d0_2(typeface, true)
                }
                if (fallback == null) {
                    // Any other family type ends here with an IllegalStateException rather than a
                    // null result.
                    throw IllegalStateException("Could not load font")
                }
                result = fallback
            }
            result
        }
        // Shares its body with updateCache so the lock and store logic live in one place.
        21 -> updateCache(p1)
        22 -> run {
            val node = this.first as y1.c_2
            val holder = this.second as y1.d_2
            // The handle and the waiter are each used once and then cleared, so a second call
            // finds both null and does nothing.
            val handle = node.q
            handle?.b()
            node.q = null
            val waiter = holder.c
            waiter?.O(Unit)
            holder.c = null
            Unit
        }
        23 -> run {
            val holder = this.first as y1.d1_2
            val key = this.second
            // The key is given to holder.e.i now, and the returned DisposeAction holds the same
            // holder and key for undoing that later.
            holder.e.i(key)
            DisposeAction(8, holder, key)
        }
        24 -> run {
            val registry = this.first as f3.g_2
            val entry = this.second as f3.e_2
            val values = p1 as Map<*, *>
            // Builds a new y1.d1_2 from the registry, the map passed in and the captured entry,
            // and returns it.
            y1.d1_2(registry, values, entry)
        }
        // Kinds 25 to 28 and every other kind only cast their values and delegate to the named
        // function, returning its result.
        25 -> be5.a(this.first as be5, this.second as rd5, p1 as sa4)
        26 -> bf1.a(this.first as Function1<Any?, Any?>, this.second as f23, p1 as wj2)
        27 -> bl1.a(this.first as bl1, this.second as hl1, p1 as Long)
        28 -> bq0.a(this.first as ih.l_2, this.second as wz1, p1 as hq0)
        else -> ec5.a(this.first as ec5, this.second as Function1<Any?, Any?>, p1 as xb5)
    }
}
