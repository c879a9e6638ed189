/** Yandex Mobile Ads internals (no public counterpart) that app.media.MultiLambda's kinds 6 and 25 to 29 forward to; only the SDK builds those kinds. Plain declarations that do nothing. */
package yads

class rd5
class sa4
class f23
class wj2
class hl1
class hq0
class xb5
class m72
class zf3

class be5 {
    companion object {
        @JvmStatic fun a(owner: be5, source: rd5, event: sa4) {}
    }
}

class bf1 {
    companion object {
        @JvmStatic fun a(listener: (Any?) -> Any?, source: f23, event: wj2) {}
    }
}

class bl1 {
    companion object {
        @JvmStatic fun a(owner: bl1, source: hl1, value: Long) {}
        /** app.ui.DispatchLambda kind 10. */ @JvmStatic fun a(owner: bl1, source: hl1, view: wz1, holder: tk1, assets: yt, value: Any?) {}
        /** app.ui.LambdaDispatcher2 kind 21. */ @JvmStatic fun a(owner: bl1, source: hl1, view: wz1, holder: wk1, value: Any?): Any? = null
    }
}

class bq0 {
    companion object {
        @JvmStatic fun a(queue: ih.l_2, source: wz1, event: hq0) {}
    }
}

class ec5 {
    companion object {
        @JvmStatic fun a(owner: ec5, listener: (Any?) -> Any?, event: xb5) {}
    }
}
