/** Yandex Mobile Ads internals under their obfuscated names, as app.dispatch2.DispatchRunnable kinds 8 to 12 call them (each a static step with its holders): plain declarations, not reached here. */
package yads

import android.content.Context
import kotlin.jvm.internal.Ref

abstract class q24
abstract class de4
abstract class o61
abstract class v93
abstract class r93
abstract class b93
abstract class tt5
abstract class c70

abstract class ca_2 {
    companion object {
        @JvmStatic fun a(owner: q24?, name: String?, values: Map<*, *>?, target: de4?): Unit = throw UnsupportedOperationException("ads internal")
    }
}

abstract class nn {
    companion object {
        @JvmStatic fun a(owner: nn?, name: String?, ref: Ref.ObjectRef<*>?, block: Function0<*>?): Unit = throw UnsupportedOperationException("ads internal")
    }
}

abstract class t61 {
    companion object {
        @JvmStatic fun a(ref: Ref.ObjectRef<*>?, owner: t61?, name: String?, target: o61?): Unit = throw UnsupportedOperationException("ads internal")
    }
}

abstract class u93 {
    abstract fun a(first: v93?, second: r93?, third: b93?)
}

abstract class vh3 {
    companion object {
        @JvmStatic fun a(owner: vh3?, context: Context?, first: tt5?, second: c70?): Unit = throw UnsupportedOperationException("ads internal")
    }
}
