/** Yandex Mobile Ads internals (no public counterpart) that app.util3.DispatchingSupplier kinds 14 to 29 forward to; only the SDK builds those kinds. */
package yads

class ao2 {
    companion object {
        @JvmStatic fun a(owner: ao2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class d8_2 {
    companion object {
        @JvmStatic fun a(owner: d8_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class eh {
    companion object {
        @JvmStatic fun a(owner: eh): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class fh4 {
    companion object {
        @JvmStatic fun a(owner: fh4): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class g25 {
    companion object {
        @JvmStatic fun a(owner: g25): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class g60 {
    companion object {
        @JvmStatic fun a(owner: g60): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class gn3 {
    companion object {
        @JvmStatic fun a(owner: gn3): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class hb_2 {
    companion object {
        @JvmStatic fun a(owner: hb_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class `in` {
    companion object {
        @JvmStatic fun a(owner: `in`): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class m42 {
    companion object {
        @JvmStatic fun a(owner: m42): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class nh_2 {
    companion object {
        @JvmStatic fun a(owner: nh_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class nx2 {
    companion object {
        @JvmStatic fun a(owner: nx2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class o40 {
    companion object {
        @JvmStatic fun a(owner: o40): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class om_2 {
    companion object {
        @JvmStatic fun a(owner: om_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class bo2 {
    companion object {
        @JvmStatic fun a(holder: kotlin.jvm.internal.w_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}

class ni2 {
    companion object {
        @JvmStatic fun a(state: app.waiters.JobState): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}
