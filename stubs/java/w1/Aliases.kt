/** Compose lazy list classes under the obfuscated names (package w1) the decompiled code uses. */
package w1

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
