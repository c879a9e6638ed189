/** Yandex Mobile Ads internals under their obfuscated names, as encoder.ChatPairMapper's last kind calls them (cm_2.b with h62 and ei0): plain declarations, not reached here. */
package yads

abstract class h62

abstract class ei0

abstract class cm_2 {
    abstract fun b(first: h62?, second: ei0?)
}
