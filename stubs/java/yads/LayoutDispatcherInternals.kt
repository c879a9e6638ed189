/**
 * Yandex Mobile Ads internals (no public counterpart) that app.compose.layout.LambdaDispatcher's
 * kinds 7 to 16 forward to; only the SDK builds those kinds. Plain declarations that do nothing.
 */
package yads

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View

/**
 * Declares member-less marker classes and companion objects with static a overloads that ignore
 * their arguments: each overload either has an empty body or returns null. A caller forwarding to
 * them therefore gets no effect and, where a value is expected, only null.
 */
class a71
class b01
class co3
class d9_2
class ej1
class ge4
class gu4
class h61
class hb1
class hi1
class nx0
class ph1
class s51
class tc1
class tv1
class ud1
class vc1
class wl1
class y51

class ar4 {
    companion object {
        @JvmStatic fun a(owner: ar4, source: bq0, view: wz1, host: View, event: hq0, listener: yh1, shown: Boolean) {}
    }
}

class bd1 {
    companion object {
        @JvmStatic fun a(owner: bd1, source: ud1, holder: tc1, view: wz1, views: SparseArray<*>, binder: vc1, value: Any?) {}
        /** app.ui.LambdaDispatcher2 kind 20. */ @JvmStatic fun a(source: ud1, ref: kotlin.jvm.internal.Ref.ObjectRef<*>, owner: bd1, list: androidx.recyclerview.widget.RecyclerView, shown: Boolean): Any? = null
    }
}

class bm1 {
    companion object {
        @JvmStatic fun a(owner: bm1, source: hb1, holder: ph1, view: wz1, metrics: DisplayMetrics, binder: wl1, value: Any?) {}
        /** app.ui.DispatchLambda kind 11. */ @JvmStatic fun a(owner: bm1, source: hb1, holder: lb1, view: wz1, queue: bq0, value: Any?) {}
        /** app.ui.DispatchLambda kind 12. */ @JvmStatic fun a(owner: bm1, source: hb1, holder: qf1, metrics: DisplayMetrics, view: wz1, values: List<*>) {}
    }
}

class kx0 {
    companion object {
        @JvmStatic fun a(owner: kx0, view: View, assets: yt, drawable: Drawable, first: List<*>, second: List<*>, value: Any?) {}
        /** app.ui.DispatchLambda kind 13. */ @JvmStatic fun a(owner: kx0, view: View, assets: yt, drawable: Drawable, first: List<*>, value: Any?) {}
    }
}

class n61 {
    companion object {
        @JvmStatic fun a(source: a71, owner: n61, assets: yt, holder: h61, view: wz1, binder: tv1, value: Any?) {}
        /** app.ui.DispatchLambda kind 14. */ @JvmStatic fun a(owner: n61, source: a71, assets: yt, holder: h61, binder: tv1, uri: Uri) {}
        /** app.ui.DispatchLambda kind 15. */ @JvmStatic fun a(source: a71, owner: n61, assets: yt, holder: h61, view: wz1, event: wj2) {}
        /** app.ui.LambdaDispatcher2 kind 27. */ @JvmStatic fun a(owner: n61, source: a71, assets: yt, holder: h61, value: Any?): Any? = null
    }
}

class qc3 {
    companion object {
        @JvmStatic fun a(context: Context, source: d9_2, holder: ge4, config: co3, supplier: d8_2, owner: qc3, event: zf3) {}
    }
}

class rq0 {
    companion object {
        @JvmStatic fun a(owner: rq0, view: View, first: sz1, holder: wz1, second: sz1, binder: nx0, value: Any?) {}
    }
}

class s01 {
    companion object {
        @JvmStatic fun a(owner: s01, view: View, source: b01, binder: nx0, first: wz1, second: wz1, value: Any?) {}
    }
}

class v51 {
    companion object {
        @JvmStatic fun a(owner: v51, source: y51, holder: bq0, view: wz1, binder: s51, listener: tv1, uri: Uri) {}
        /** app.ui.DispatchLambda kind 20. */ @JvmStatic fun a(owner: v51, source: y51, view: wz1, first: sz1, second: sz1, value: Any?) {}
    }
}

class yi1 {
    companion object {
        @JvmStatic fun a(source: ej1, first: sz1, second: sz1, holder: gu4, view: wz1, metrics: DisplayMetrics, event: hi1) {}
    }
}
