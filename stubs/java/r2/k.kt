package r2

import androidx.compose.runtime.Composer

/** Composer.Companion under its obfuscated name: `a` is Composer.Empty, the "nothing remembered yet" marker. */
object k {
    @JvmField val a: Any = Composer.Empty
}
