/*
 * Groups several unrelated operations behind one base class whose payload type depends on kind.
 * These are playback navigation that casts this to m7.c0_2, a nested transaction runner over a
 * bb.j_2 driver, child-source matching that appends records to an ArrayList payload, and a
 * two-level per-renderer sample cache held in a j1.x_2 payload. The secondary constructor picks
 * the payload for each kind, so calling a method whose payload cast does not match the kind fails
 * with ClassCastException. The navigation methods call wnd.C0() before reading player fields and
 * end in either the subclass's seekInternal or updateState. runInTransaction hands each
 * transaction to commitOrRollback, which unwinds it and rethrows any captured failure.
 */
package app.core

import android.media.MediaCodecInfo
import bb.B
import bb.d
import bb.n
import bb.o
import f7.p0_2
import g4.I
import j1.b
import j1.h
import ke.f
import java.util.Arrays
import java.util.Objects
import java.util.Random

/** Shared player, transaction and lookup operations; [payload] depends on [kind]. */
abstract class PlayerBase(@JvmField val kind: Int, @JvmField var payload: Any?) : f7.m0_2, fc.g_2, xa.d_2 {

  /**
   * Uses kind 0 and looks up the capabilities for mime. Any RuntimeException, including the null
   * check failing, is rethrown as CodecQueryException, with the mime in its message and the
   * original as its cause.
   */
  @Throws(CodecQueryException::class)
  constructor(capabs: MediaCodecInfo, mime: String) : this(0, try {
    val capabilities = capabs.getCapabilitiesForType(mime)
    Objects.requireNonNull(capabilities)
    capabilities
  } catch (cause: RuntimeException) {
    throw CodecQueryException(
      v.p_2.d(
        "Unable to get CodecCapabilities for mime: ",
        mime
      ),
      cause
    )
  })

  /**
   * Payload by kind: 9 gets a new j1.x_2 after reading j1.m_2.a, 4 gets an empty ArrayList, 7 gets
   * null, 6 gets a plain Object, and any other kind gets a p0_2.
   */
  constructor(kind: Int) : this(kind, when (kind) {
    9 -> {
      j1.m_2.a
      j1.x_2()
    }
    4 -> ArrayList<Any?>()
    7 -> null
    6 -> Any()
    else -> p0_2()
  })

  abstract fun getName(): String

  abstract fun prepareInternal()
  abstract fun releaseInternal()

  abstract fun applyTrackSelection(track: t5.s?)

  abstract fun seekInternal(positionMs: Long, toNextMediaItem: Boolean, mediaItemIndex: Int)

  /**
   * When timeline.p() is true the answer is false without any window lookup. Otherwise window X()
   * is filled into the payload, so these checks need the p0_2 payload.
   */
  fun isCurrentMediaItemDynamic(): Boolean {
    val wnd = this as m7.c0_2
    val timeline = wnd.a0()
    return !timeline.p() && timeline.m(wnd.X(), payload as p0_2, 0).h
  }

  fun isCurrentMediaItemLive(): Boolean {
    val wnd = this as m7.c0_2
    val timeline = wnd.a0()
    return !timeline.p() && timeline.m(wnd.X(), payload as p0_2, 0).a()
  }

  fun isCurrentMediaItemSeekable(): Boolean {
    val wnd = this as m7.c0_2
    val timeline = wnd.a0()
    return !timeline.p() && timeline.m(wnd.X(), payload as p0_2, 0).g
  }

  /**
   * Returns true only when f0() is 3, e0() is true and, after C0(), k0.n is 0.
   */
  fun isPlaybackEnded(): Boolean {
    val wnd = this as m7.c0_2
    if (wnd.f0() == 3 && wnd.e0()) {
      wnd.C0()
      if (wnd.k0.n == 0) {
        return true
      }
    }
    return false
  }

  fun seekToPrevious() {
    val wnd = this as m7.c0_2

    // When a0().p() or i0() is true, only updateState runs.
    if (wnd.a0().p() || wnd.i0()) {
      updateState()
      return
    }

    val timeline = wnd.a0()
    // pw is -1 when timeline.p() is true. Otherwise timeline.e is called with the current window,
    // with H (1 mapped to 0), and with I.
    val pw = if (timeline.p()) {
      -1
    } else {
      val wi = wnd.X()
      wnd.C0()
      val ri = if (wnd.H == 1) {
        0
      } else {
        wnd.H
      }
      wnd.C0()
      timeline.e(wi, ri, wnd.I)
    }
    if (pw != -1) {
      // The neighbour index is computed again from the same inputs. If it equals X(), the seek
      // stays on the current window with the flag true; otherwise it jumps to that index with the
      // flag false.
      val nextTimeline = wnd.a0()
      val liveToPlay = if (nextTimeline.p()) {
        -1
      } else {
        val wi = wnd.X()
        wnd.C0()
        val ri = if (wnd.H == 1) {
          0
        } else {
          wnd.H
        }
        wnd.C0()
        nextTimeline.e(wi, ri, wnd.I)
      }
      if (liveToPlay == -1) {
        updateState()
        return
      }
      if (liveToPlay == wnd.X()) {
        seekInternal(-9223372036854775807L, /* toNextMediaItem= */ true, wnd.X())
      } else seekInternal(-9223372036854775807L, false, liveToPlay)
      return
    }

    // With no neighbour, a window that is both live (a()) and dynamic (h) restarts at its own
    // index. Any other case only updates state.
    if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
      seekInternal(-9223372036854775807L, /* toNextMediaItem= */ false, wnd.X())
      return
    }
    updateState()
  }

  fun seekToNext() {
    val wnd = this as m7.c0_2

    if (wnd.a0().p() || wnd.i0()) {
      updateState()
      return
    }

    val timeline = wnd.a0()
    // Same lookup as in seekToPrevious, but the neighbour comes from timeline.k.
    val nw = if (timeline.p()) {
      -1
    } else {
      val wi = wnd.X()
      wnd.C0()
      val ri = if (wnd.H == 1) {
        0
      } else {
        wnd.H
      }
      wnd.C0()
      timeline.k(wi, ri, wnd.I)
    }
    val isNext = nw != -1

    // For a live window that is not seekable, the seek goes to the neighbour if there is one;
    // otherwise only state is updated. The position check below is skipped in this case.
    if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
      if (isNext) {
        val nextTimeline = wnd.a0()
        val liveToPlay = if (nextTimeline.p()) {
          -1
        } else {
          val wi = wnd.X()
          wnd.C0()
          val ri = if (wnd.H == 1) {
            0
          } else {
            wnd.H
          }
          wnd.C0()
          nextTimeline.k(wi, ri, wnd.I)
        }
        if (liveToPlay == -1) {
          updateState()
          return
        }
        if (liveToPlay == wnd.X()) {
          seekInternal(-9223372036854775807L, /* toNextMediaItem= */ true, wnd.X())
        } else seekInternal(-9223372036854775807L, false, liveToPlay)
      } else {
        updateState()
      }
      return
    }

    if (isNext) {
      val positionMs = wnd.Y()
      wnd.C0()
      // With a neighbour and Y() no greater than y, the neighbour is the target. Otherwise control
      // falls through to the seek to 0 in the current window.
      if (positionMs <= wnd.y) {
        val nextTimeline = wnd.a0()
        val previous = if (nextTimeline.p()) {
          -1
        } else {
          val wi = wnd.X()
          wnd.C0()
          val ri = if (wnd.H == 1) {
            0
          } else {
            wnd.H
          }
          wnd.C0()
          nextTimeline.k(wi, ri, wnd.I)
        }
        if (previous == -1) {
          updateState()
          return
        }
        if (previous == wnd.X()) {
          seekInternal(-9223372036854775807L, /* toNextMediaItem= */ true, wnd.X())
        } else seekInternal(-9223372036854775807L, false, previous)
        return
      }
    }

    // Reached when there is no neighbour or when Y() is greater than y.
    seekInternal(/* positionMs= */ 0L, false, wnd.X())
  }

  fun seekByOffset(offsetMs: Int, positionMs: Long) {
    val wnd = this as m7.c0_2
    // The target is the current position plus positionMs, capped at the duration unless the
    // duration is -9223372036854775807L, and floored at 0. For example, Y() 5000 with positionMs
    // 3000 and duration 6000 gives 6000; positionMs -9000 gives 0.
    val positionToSeekMs = wnd.Y() + positionMs
    val durationMs = wnd.d0()
    val seekToMs = Math.max(
      if (durationMs != -9223372036854775807L) {
        Math.min(positionToSeekMs, durationMs)
      } else positionToSeekMs, 0L
    )
    seekInternal(seekToMs, false, wnd.X())
  }

  fun notifyQueries(identifier: Int, tableProvider: wh.e_2) {
    val driver = payload as bb.j_2
    // Inside a transaction, tableProvider runs at most once per identifier, because add returns
    // false for repeats.
    val transaction = driver.d.get() as bb.h_2?
    if (transaction != null) {
      if (transaction.d.add(identifier)) {
        tableProvider.invoke(sg.e_2(24, transaction))
      }
      return
    }
    // Outside a transaction the affected queries are notified right away.
    val collection = LinkedHashSet<String>()
    // tableProvider gets the set wrapped in an sg.e_2 of kind 25, and driver.o is called even if
    // the set stays empty.
    tableProvider.invoke(sg.e_2(25, collection))
    driver.o(*collection.toTypedArray())
  }

  fun runInTransaction(block: wh.e_2): Any? {
    val driver = payload as bb.j_2
    val transactions = driver.d
    val enclosing = transactions.get() as bb.h_2?
    val transaction = bb.h_2(driver, enclosing)
    transactions.set(transaction)
    if (enclosing == null) {
      driver.n().B()
    }
    val parent = transaction.h
    var thrownException: Throwable? = null
    var returnValue: Any? = null
    try {
      // f is set only when block returns normally. A thrown Throwable is held so that a() and
      // commitOrRollback still run before it is rethrown.
      val fillInStackTrace = block.invoke(xa.e_2())
      returnValue = fillInStackTrace
      transaction.f = true
    } catch (e: Throwable) {
      thrownException = e
    }
    transaction.a()
    // The enclosing transaction passed on is read from transaction.h. commitOrRollback rethrows
    // any captured failure, so returnValue is returned only on success.
    commitOrRollback(transaction, parent, thrownException, returnValue)
    return returnValue
  }

  fun commitOrRollback(transaction: bb.h_2, enclosing: bb.h_2?, thrownException: Throwable?, returnValue: Any?) {
    val transacter = transaction.d
    val rollbackHooks = transaction.c
    val postCommitHooks = transaction.b
    val queriesNeedingNotification = transaction.e
    // At the outermost level, a commit needs both f and g to be true. A commit notifies the
    // collected queries, clears state and runs the post-commit hooks in order; otherwise the
    // rollback hooks run.
    if (enclosing == null) {
      if (transaction.f && transaction.g) {
        if (!queriesNeedingNotification.isEmpty()) {
          val driver = payload as bb.j_2
          driver.o(*queriesNeedingNotification.toTypedArray())
        }
        queriesNeedingNotification.clear()
        transacter.clear()
        for (hook in postCommitHooks) {
          (hook as wh.a_2).invoke()
        }
        postCommitHooks.clear()
      } else {
        try {
          for (hook in rollbackHooks) {
            (hook as wh.a_2).invoke()
          }
        } catch (exception: Throwable) {
          // If a rollback hook fails while an earlier failure is being unwound, both are reported
          // in one Throwable whose cause is the rollback failure. Otherwise the hook's exception
          // propagates as it is. In both cases rollbackHooks is not cleared.
          if (thrownException != null) {
            throw Throwable(
              "Exception while rolling back from an exception.\n" +
                  "Original exception: $thrownException\nwith cause ${thrownException.cause}\n\n" +
                  "Rollback exception: $exception", exception
            )
          } else throw exception
        }
        rollbackHooks.clear()
      }
    } else {
      // At a nested level no hook runs. The parent's g is set to this level's f && g, and all
      // hooks, keys and queries are appended to the parent for the outermost level to handle.
      enclosing.g = transaction.f && transaction.g
      enclosing.b.addAll(postCommitHooks)
      enclosing.c.addAll(rollbackHooks)
      enclosing.d.addAll(transacter)
      enclosing.e.addAll(queriesNeedingNotification)
    }
    // Rethrown last, so hooks and merging complete before the caller sees the failure.
    if (thrownException != null) {
      throw thrownException
    }
  }

  override fun l(): List<mc.a_2> {
    return payload as List<mc.a_2>
  }

  override fun m(): Boolean {
    val items = payload as List<*>
    // True for an empty list or for a single item whose c() is true. Two or more items always give
    // false.
    return items.isEmpty() || items.size == 1 && (items[0] as mc.a_2).c()
  }

  override fun toString(): String {
    when (kind) {
      2 -> {
        val builder = StringBuilder()
        val items = payload as List<*>
        // Kind 2 prints values=[...] only for a non-empty list; otherwise it prints an empty
        // string.
        if (!items.isEmpty()) {
          builder.append("values=")
          builder.append(Arrays.toString(items.toTypedArray()))
        }
        return builder.toString()
      }
      else -> return super.toString()
    }
  }

  fun getCurrentDuration(): Long {
    val wnd = this as m7.c0_2
    val timeline = wnd.a0()
    // Returns -9223372036854775807L when timeline.p() is true. Otherwise it returns the window's l
    // converted by i7.b0_2.P.
    return if (timeline.p()) {
      -9223372036854775807L
    } else i7.b0_2.P(timeline.m(wnd.X(), payload as p0_2, 0).l)
  }

  fun isRendererEnabled(index: Int): Boolean {
    val bridge = this as m7.c0_2
    bridge.C0()
    // Reads the entry at index in S.a.a after C0().
    return bridge.S.a.a.get(index)
  }

  fun notifyIfMatch(i: Int, eventTime: Any?, response: u2.c_2, candidate: Any?) {
    // Only events whose eventTime is the r2.k.a instance are recorded, with no child; candidate is
    // not used.
    if (eventTime != r2.k.a) {
      return
    }
    recordChild(i, response, null)
  }

  fun findMatch(periodIndex: Int, mediaPeriodInfo: u2.c_2, eventPeriodId: Any?): Boolean {
    // A leaf without children always matches when a() is false and records periodIndex. When a()
    // is true, it matches an Int id in [c(), b()), or an id equal to both when c() == b(), and
    // records e(). For example, c()=2 and b()=5 match 2 to 4, while c()=b()=3 matches only 3. A
    // non-Int id returns false.
    val childInfos = mediaPeriodInfo.d()
    var matched = false
    if (childInfos == null) {
      if (!mediaPeriodInfo.a()) {
        recordChild(periodIndex, mediaPeriodInfo, null)
        return true
      }
      val start = mediaPeriodInfo.c()
      val end = mediaPeriodInfo.b()
      if (eventPeriodId is Int) {
        val value = eventPeriodId.toInt()
        if (start <= value && value < end || start == end && start == eventPeriodId.toInt()) {
          matched = true
        }
        if (matched) {
          recordChild(mediaPeriodInfo.e(), mediaPeriodInfo, null)
        }
        return matched
      }
    } else {
      // Children are searched depth-first in order. A u2.b_2 child matches by equality and a
      // u2.c_2 child by recursion. Each match records this level's e() with the matching child on
      // the way back, so a deep match yields one record per level, innermost first.
      for (e in childInfos) {
        if (e is u2.b_2) {
          if (e == eventPeriodId) {
            recordChild(mediaPeriodInfo.e(), mediaPeriodInfo, e)
            return true
          }
        } else {
          if (e !is u2.c_2) {
            // Any other child type throws IllegalStateException.
            error("Unexpected child source info $e")
          }
          if (findMatch(periodIndex, e, eventPeriodId)) {
            recordChild(mediaPeriodInfo.e(), mediaPeriodInfo, e)
            return true
          }
        }
      }
    }
    return false
  }

  fun recordChild(eventTime: Int, response: u2.c_2, candidate: Any?) {
    // Requires the ArrayList payload created for kind 4.
    val playerTrackEmsgHandler = payload as ArrayList<Any?>
    val event = h3.b_2(eventTime, response, candidate)
    playerTrackEmsgHandler.add(event)
  }

  fun updateState() {
    val bridge = this as m7.c0_2
    bridge.C0()
  }

  fun toChildSourceInfo(childSourceInfo: Any?): u2.c_2 {
    // A u2.b_2 is converted by the subclass's toChildSource, and any type other than the two
    // listed throws.
    when (childSourceInfo) {
      is u2.b_2 -> return toChildSource(childSourceInfo)
      is u2.c_2 -> return childSourceInfo
      else -> error("Unexpected child source info $childSourceInfo")
    }
  }

  abstract fun createHandler(timeline: ki.w_2): wh.e_2
  abstract fun handleEvent(event: ki.l_2)
  abstract fun toChildSource(childSourceInfo: u2.b_2): u2.c_2
  abstract fun registerHandler(listener: ki.w_2)
  abstract fun indexOfChild(childSourceInfo: u2.b_2): Int

  abstract fun createSampleQueue(id: Int, type: Int, sampleQueues: Long, renderer: Int): y1.k0_2

  fun getOrCreateSamples(mediaChunkIterators: y1.j0_2, renderer: Int, sampleQueues: Long): List<*> {
    val cache = payload as j1.x_2
    // The first cache level holds the final list per renderer and is keyed by renderer only, not
    // by sampleQueues. The second level, in mediaChunkIterators.f, holds the raw content, so a
    // first-level miss only redoes the per-item I(sampleQueues) mapping.
    val cached = cache.b(renderer) as List<*>?
    if (cached != null) {
      return cached
    }
    val items = mediaChunkIterators.e
    val contentCache = mediaChunkIterators.f
    var content = contentCache.b(renderer) as List<*>?
    if (content == null) {
      val key = items.b(renderer)
      val contentType = items.c(renderer)
      val itemContent = mediaChunkIterators.c.a(renderer, key, contentType)
      content = mediaChunkIterators.d.t(key, itemContent)
      contentCache.h(renderer, content)
    }
    // content is non-null here, because it was either found in the cache or just computed and
    // stored.
    val size = content!!.size
    val results = ArrayList<Any?>(size)
    for (i in 0 until size) {
      results.add((content[i] as g4.z0_2).I(sampleQueues))
    }
    cache.h(renderer, results)
    return results
  }

  fun addMediaSourceList(mediaSourceList: f7.y_2) {
    // Every source is converted through wnd.s.d before the playlist changes, so a failure here
    // leaves the playlist untouched.
    val wrappedSourceList: ke.w0_2 = ke.g0_2.s(mediaSourceList)
    val wnd = this as m7.c0_2
    wnd.C0()
    val holders = ArrayList<Any?>()
    for (i in 0 until wrappedSourceList.f) {
      holders.add(wnd.s.d(wrappedSourceList.get(i) as f7.y_2))
    }

    wnd.C0()

    wnd.c0(wnd.k0)
    wnd.Y()
    wnd.J++

    val playlist = wnd.q
    if (!playlist.isEmpty()) {
      // Drop the current entries and remove their indices from the shuffle order.
      val size = playlist.size
      for (i in size - 1 downTo 0) {
        playlist.removeAt(i)
      }
      val oldShuffleOrder: t7.z0_2 = wnd.Q
      val indices = oldShuffleOrder.b
      // Surviving indices are shifted down by size, and negative indices are kept as they are. For
      // example, size 3 with [3, 1, 0, 2] gives [0]. The new order's Random is seeded from the old
      // one's next long.
      val newIndices = IntArray(indices.size - size)
      var removed = 0
      for (i in indices.indices) {
        var index = indices[i]
        if (index >= 0 && index < size) {
          removed++
        } else {
          val target = i - removed
          if (index >= 0) {
            index -= size
          }
          newIndices[target] = index
        }
      }
      wnd.Q = t7.z0_2(newIndices, Random(oldShuffleOrder.a.nextLong()))
    }

    val holderSnapshots = ArrayList<Any?>()
    for (i in 0 until holders.size) {
      // New holders are inserted at the front in order, then Q.a extends the shuffle order by
      // their count.
      val holder = m7.x0(holders[i] as t7.a_2, wnd.r)
      holderSnapshots.add(holder)
      playlist.add(i, m7.b0_2(holder.b, holder.a))
    }
    wnd.Q = wnd.Q.a(holderSnapshots.size)

    val newMediaSourceInfoHolder = m7.d1_2(playlist, wnd.Q)

    // A result with p() false and d of -1 or less is rejected with f7.p_2.
    if (!newMediaSourceInfoHolder.p() && newMediaSourceInfoHolder.d <= -1) {
      throw f7.p_2()
    }

    val newWindowIndex = newMediaSourceInfoHolder.a(wnd.I)
    val newPlayerState = wnd.k0(wnd.k0, newMediaSourceInfoHolder, wnd.l0(newMediaSourceInfoHolder, newWindowIndex, -9223372036854775807L))
    var transitionState = newPlayerState.e
    // When a window index was chosen and the state is not 1, the state becomes 4 if p() is true or
    // the index is at or past d; otherwise it becomes 2.
    if (newWindowIndex != -1 && transitionState != 1) {

      val firstWindowId = newMediaSourceInfoHolder.p()
      transitionState = if (firstWindowId || newWindowIndex >= newMediaSourceInfoHolder.d) 4 else 2
    }
    val maskingState = m7.c0_2.j0(newPlayerState, transitionState)

    val newTimelineAndPosition = i7.b0_2.F(-9223372036854775807L)
    val shuffleOrder = wnd.Q

    // The snapshots, shuffle order, window index and F(...) result are sent to wnd.m.j as message
    // 17, then b() is called on the result.
    wnd.m.j.a(
      17,
      m7.f0(holderSnapshots, shuffleOrder, newWindowIndex, newTimelineAndPosition))
      .b()

    // A discontinuity is reported only when k0.b.a differs from maskingState.b.a and the old
    // k0.a.p() is false.
    val positionDiscontinuity = !wnd.k0.b.a.equals(maskingState.b.a) && !wnd.k0.a.p()

    wnd.A0(
      maskingState, 0, positionDiscontinuity,
      4, wnd.Z(maskingState),
      -1,
      false
    )
  }
}
