/** Yandex Mobile Ads internals (no public counterpart) that app.dispatch.ActionDispatcher's variants 25 to 27 forward to; only the SDK builds those variants. Plain declarations that do nothing. */
package yads

class h91

class wz1

class zr5

class qz1 {
    companion object {
        fun a(listener: (Any?) -> Unit, owner: qz1, event: wz1) {}
        fun a(source: k40, owner: qz1, target: nw1, event: wz1, action: c3.b_2): Any? = null
    }
}

class rg_2 {
    companion object {
        fun a(view: zr5, owner: rg_2, url: String) {}
    }
}

class xz3 {
    companion object {
        fun a(owner: xz3, source: h91, items: List<*>) {}
    }
}
