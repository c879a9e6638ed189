/**
 * Yandex Mobile Ads internals (no public counterpart) that app.ui.LambdaDispatcher2's kinds 16 to 28
 * and its last kind forward to; only the SDK builds those kinds. Plain declarations that do nothing.
 */
package yads

import android.util.DisplayMetrics
import android.view.View

class cd1
class d61
class d71
class e31
class f51
class hh1
class ng1
class oh1
class p05
class wk1
class yg1

class a61 {
    companion object {
        @JvmStatic fun a(owner: a61, view: View, holder: wz1, binder: nx0, value: Any?): Any? = null
        @JvmStatic fun a(source: d61, first: sz1, holder: wz1, second: sz1, value: Any?): Any? = null
    }
}

class av0 {
    companion object {
        @JvmStatic fun a(owner: av0, queue: bq0, items: ArrayList<*>, target: Any?, event: xb5): Any? = null
    }
}

class cl1 {
    companion object {
        @JvmStatic fun a(source: e31, holder: p05, view: wz1, metrics: DisplayMetrics, value: Any?): Any? = null
    }
}

class e71 {
    companion object {
        @JvmStatic fun a(owner: e71, source: cd1, view: wz1, holder: d71, value: Any?): Any? = null
    }
}

class i51 {
    companion object {
        @JvmStatic fun a(owner: i51, source: ng1, assets: yt, holder: f51, value: Any?): Any? = null
    }
}

class jh1 {
    companion object {
        @JvmStatic fun a(owner: jh1, source: oh1, holder: hh1, view: wz1, value: Any?): Any? = null
    }
}

class su0 {
    companion object {
        @JvmStatic fun a(owner: su0, target: Any?, queue: bq0, key: String, event: xb5): Any? = null
    }
}
