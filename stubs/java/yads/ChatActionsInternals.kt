/** Yandex Mobile Ads internals (no public counterpart) that app.chat.ui.ChatActions' kinds 7 and up (and app.payment.ClickDispatcher2's variant 16) forward to; only the SDK builds those kinds. Plain declarations that do nothing. */
package yads

import android.view.MotionEvent
import android.view.View

class yh1

class rj1

class yt

class sz1

class k40

class nw1

class cr1 {
    companion object {
        @JvmStatic fun a(items: Array<yh1>, owner: cr1, source: bq0, event: wz1, view: View): Any? = null
    }
}

class lj1 {
    companion object {
        @JvmStatic fun a(owner: lj1, target: rj1, type: yt, event: wz1, items: List<*>): Any? = null
        @JvmStatic fun a(owner: lj1, source: bq0, event: wz1, items: List<*>, target: rj1): Any? = null
    }
}

class lr0 {
    companion object {
        @JvmStatic fun a(view: View, size: sz1, type: yt, owner: lr0, items: List<*>): Any? = null
        @JvmStatic fun a(target: sz1, item: yt, view: View) {}
        /** The touch handler app.ui.menu.ComposeLambda2's default kind forwards to: not consumed. */
        @JvmStatic fun b(owner: lr0, item: yt, view: View, items: List<*>, others: List<*>, touched: View, event: MotionEvent): Boolean = false
    }
}
