/** AppMetrica's id-sync module internals (a module this build does not depend on) under their obfuscated names, as encoder.ChatPairMapper kind 4 calls them: plain declarations, not reached here. */
package io.appmetrica.analytics.idsync.impl

abstract class J

abstract class G

abstract class q_2 {
    companion object {
        @JvmStatic fun a(owner: J?, sync: q_2?, request: G?): Unit = throw UnsupportedOperationException("AppMetrica id-sync internal")
    }
}
