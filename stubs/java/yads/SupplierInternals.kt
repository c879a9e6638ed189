/**
 * Yandex Mobile Ads internals (no public counterpart; the SDK is not in this build) that
 * app.util3.DispatchingSupplier kinds 14-28 forward to; only the SDK builds those kinds, so they do nothing here.
 */
@file:Suppress("UNUSED_PARAMETER", "ClassName")
package yads

import app.waiters.JobState

/**
 * Each companion a here ignores its single argument and returns Unit typed as Any?, so a caller
 * forwarding to it gets Unit back and nothing else happens.
 */
class ao2 {
    companion object {
        @JvmStatic fun a(owner: ao2): Any? = Unit
    }
}

class d8_2 {
    companion object {
        @JvmStatic fun a(owner: d8_2): Any? = Unit
    }
}

class eh {
    companion object {
        @JvmStatic fun a(owner: eh): Any? = Unit
    }
}

class fh4 {
    companion object {
        @JvmStatic fun a(owner: fh4): Any? = Unit
    }
}

class g25 {
    companion object {
        @JvmStatic fun a(owner: g25): Any? = Unit
    }
}

class g60 {
    companion object {
        @JvmStatic fun a(owner: g60): Any? = Unit
    }
}

class gn3 {
    companion object {
        @JvmStatic fun a(owner: gn3): Any? = Unit
    }
}

class hb_2 {
    companion object {
        @JvmStatic fun a(owner: hb_2): Any? = Unit
    }
}

class `in` {
    companion object {
        @JvmStatic fun a(owner: `in`): Any? = Unit
    }
}

class m42 {
    companion object {
        @JvmStatic fun a(owner: m42): Any? = Unit
    }
}

class nh_2 {
    companion object {
        @JvmStatic fun a(owner: nh_2): Any? = Unit
    }
}

class nx2 {
    companion object {
        @JvmStatic fun a(owner: nx2): Any? = Unit
    }
}

class o40 {
    companion object {
        @JvmStatic fun a(owner: o40): Any? = Unit
    }
}

class om_2 {
    companion object {
        @JvmStatic fun a(owner: om_2): Any? = Unit
    }
}

class bo2 {
    companion object {
        @JvmStatic fun a(owner: kotlin.jvm.internal.w_2): Any? = Unit
    }
}

class ni2 {
    companion object {
        @JvmStatic fun a(state: JobState): Any? = Unit
    }
}
