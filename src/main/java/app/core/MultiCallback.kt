/*
 * Routes many unrelated interface callbacks through one class. The constructor's kind picks which
 * branch of a method runs, and payload is cast to the type that branch expects. Methods whose
 * interfaces have several uses here (invoke, c, applyService, v, e) switch on kind; the rest
 * ignore kind and assume one fixed payload type. A kind that does not match its payload fails at
 * the cast with a ClassCastException, not when the object is built.
 */
package app.core

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import e0.y0_2
import e0.z0_2
import e6.a2_2
import e6.v1_2
import f7.v0_2
import appmetrica.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import appmetrica.K2
import appmetrica.U5
import appmetrica.Ue
import appmetrica.Ve
import io.appmetrica.analytics.impl.s2_2
import r2.u0_2

/** Shared callback; [kind] selects the behaviour and [payload] is the captured object. */
class MultiCallback(@JvmField val kind: Int, @JvmField val payload: Any?) :
  y0_2, ok.c_2, g.b_2, i0.a_2, k5.j_2, FunctionWithThrowable, gh.a_2, a8.h_2, e6.q_2,
  j7.t_2, ActivationBarrierCallback, Ve, i7.j_2 {

  /**
   * Each branch casts payload to a task and p1 to f7.k0_2, then passes the task to a different
   * method of p1. Kind 25 passes task.c.T instead of the task itself. Every kind outside 22–25
   * falls through to e.
   */
  override operator fun invoke(p1: Any?) {
    when (kind) {
      22 -> {
        val task = payload as f7.b0_2
        val tasklet = p1 as f7.k0_2
        tasklet.u(task)
      }
      23 -> {
        val task = payload as v0_2
        val tasklet = p1 as f7.k0_2
        tasklet.c(task)
      }
      24 -> {
        val task = payload as h7.c_2
        val tasklet = p1 as f7.k0_2
        tasklet.s(task)
      }
      25 -> {
        val task = payload as m7.z_2
        val tasklet = p1 as f7.k0_2
        tasklet.u(task.c.T)
      }
      else -> {
        val task = payload as f7.d0_2
        val tasklet = p1 as f7.k0_2
        tasklet.e(task)
      }
    }
  }

  /**
   * Both branches forward the delay, the runnable and control.c. Only kind 17 uses a8.b_2.d; every
   * other kind uses a8.b_2.e.
   */
  override fun c(delayMillis: Long, runnable: i7.s) {
    when (kind) {
      17 -> {
        val control = payload as h9.e0_2
        a8.b_2.d(delayMillis, runnable, control.c)
      }
      else -> {
        val control = payload as h9.e0_2
        a8.b_2.e(delayMillis, runnable, control.c)
      }
    }
  }

  override fun l(view: View?, windowInsets: a2_2): a2_2 {
    val m = payload as h6.g_2
    val es = m.b
    val impl: v1_2 = windowInsets.a
    // size and navBarHeight each combine two inset queries through x5.b_2.b.
    val size = x5.b_2.b(impl.g(519), impl.g(64))
    val navBarHeight = x5.b_2.b(impl.h(519), impl.h(64))

    // Entries are only touched when either value differs from the pair cached in m, so repeated
    // identical insets do nothing. The insets are returned unchanged either way.
    if (size != m.c || navBarHeight != m.d) {
      m.c = size
      m.d = navBarHeight

      // Entries are walked from last to first. Each gets both values before its c() is called.
      for (e in es.size - 1 downTo 0) {
        val h = es[e] as h6.c_2
        h.c = size
        h.d = navBarHeight
        h.c()
      }
    }
    return windowInsets
  }

  override fun b() {
    (payload as pm.h_2).a()
  }

  override fun a(): Boolean {
    return Ue.b(payload as Array<String>)
  }

  override fun apply(p1: Any?): oe.b_2 {
    val service = payload as d1.d_2
    return service.d.g()
  }

  /**
   * Kind 9 treats p1 as a LocationManager for the location helper. Any other kind treats p1 as a
   * UsageStatsManager and delegates to K2.b.
   */
  fun applyService(p1: Any?): Any? {
    return when (kind) {
      9 -> {
        val ls = payload as io.appmetrica.analytics.location.impl.u_2
        val lmObj = p1 as LocationManager
        io.appmetrica.analytics.location.impl.u_2.a(ls, lmObj)
      }
      else -> {
        val source = payload as s2_2
        val usmObj = p1 as UsageStatsManager
        K2.b(source, usmObj)
      }
    }
  }

  override fun get(): String {
    return "https://sdk-api.apptracer.ru"
  }

  override fun f(p1: Any?) {
    val deviceOnlyGuard = payload as u0_2
    (deviceOnlyGuard.value as wh.e_2).invoke(p1)
  }

  override fun a(timestamp: Long): Long {
    val sampleQueueProducer = payload as a8.x_2
    // Worked example: timestamp 2,000,000 with e = 30 gives 60, which is passed to i7.b0_2.h
    // together with 0 and j − 1.
    return i7.b0_2.h(timestamp * sampleQueueProducer.e / 1_000_000L, 0, sampleQueueProducer.j - 1)
  }

  override fun v(p1: k5.i_2): Any? {
    // Kinds 8, 10 and 28 each store or hand off p1 and return a label string. Any other kind
    // stores p1 in an n0.l_2 payload.
    when (kind) {
      8 -> {
        val preview = payload as d1.w_2
        preview.k.set(p1)
        return "textureViewImpl_waitForNextFrame"
      }
      10 -> {
        val owner = payload as fd.e_2
        // p1 is not stored here. It travels with owner inside a DispatchRunnable of kind 21 run on
        // the executor from vk.a_2.A(), and the label records the uptime at dispatch.
        vk.a_2.A().execute(DispatchRunnable(21, owner, p1))
        return "$owner [fetch@${SystemClock.uptimeMillis()}]"
      }
      28 -> {
        val future = payload as n0.j_2
        future.p = p1
        return "SettableFuture hashCode: ${future.hashCode()}"
      }
    }
    val output = payload as n0.l_2
    output.m = p1
    return "SurfaceOutputImpl close future complete"
  }

  override fun e(reader: z0_2) {
    when (kind) {
      3 -> {
        val caps = payload as c0.m0_2
        // The counter is raised under the lock on caps.c before caps.d handles the reader.
        synchronized(caps.c) { caps.e++ }
        caps.d(reader)
      }
      else -> {
        // Any image still held by the reader is closed right away.
        val imageProxy: AutoCloseable?
        try {
          // An IllegalStateException from l() or close() is swallowed.
          imageProxy = reader.l()
          if (imageProxy != null) {
            mb.g_2.g()
            g7.b_2.T("CaptureNode", "Discarding ImageProxy which was " + "inadvertently acquired: " + imageProxy)
            imageProxy.close()
          }
        } catch (e: IllegalStateException) {
        }
      }
    }
  }

  fun register() {
    val receiver = payload as wh.h_2<Any?, Any?, Any?>
    // g3.m_2.h is reassigned from ih.n_2.z0(old value, receiver) while the lock on g3.m_2.c is
    // held, so concurrent register calls are serialised.
    synchronized(g3.m_2.c) {
      g3.m_2.h = ih.n_2.z0(g3.m_2.h, receiver)
    }
  }

  override fun onWaitFinished() {
    val barrier = payload as U5
    U5.a(barrier)
  }
}
