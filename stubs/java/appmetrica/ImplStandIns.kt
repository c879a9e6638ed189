/**
 * AppMetrica internals as the first commit's merged classes call them. In its AppMetrica release
 * these were io.appmetrica.analytics.impl.K2, U5, Ue, Ve, I0 and O0; in 7.6.0, which this build uses, those
 * names are other classes (obfuscated names change between releases), so the stand-ins keep their
 * own package: K2.b reads usage stats, U5.a ends an activation barrier wait, Ue.b checks
 * permissions, Ve is a reporter step interface, I0 and O0 report plugin errors; FunctionWithThrowable (coreapi backport) changed
 * shape too. Plain declarations, not reached here.
 */
package appmetrica

import android.app.usage.UsageStatsManager

abstract class K2 {
    companion object {
        @JvmStatic fun b(source: Any?, manager: UsageStatsManager): Any? = throw UnsupportedOperationException("AppMetrica internal")
    }
}

abstract class U5 {
    companion object {
        @JvmStatic fun a(barrier: U5): Unit = throw UnsupportedOperationException("AppMetrica internal")
    }
}

abstract class Ue {
    companion object {
        @JvmStatic fun b(permissions: Array<String>): Boolean = throw UnsupportedOperationException("AppMetrica internal")
    }
}

interface Ve {
    fun b()
    fun a(): Boolean
}

/** AppMetrica's backport FunctionWithThrowable in the shape the first commit's release had (no type parameters; 7.6.0's takes a non-null T). */
interface FunctionWithThrowable {
    fun apply(p1: Any?): Any?
}

abstract class I0 {
    companion object {
        @JvmStatic fun a(reporter: I0?, message: String?, errorId: String?, details: String?): Unit = throw UnsupportedOperationException("AppMetrica internal")
    }
}
