/**
 * Compose foundation's SelectionLayout (internal to text selection, no public counterpart) under the
 * obfuscated name c0.c_2: d isStartHandle, e() the cross status, f the single selectable's info.
 * Only the selection bodies merged into ImageUtils read it; Compose runs its own.
 */
package c0

abstract class c_2 {
    @JvmField var d: Boolean = false
    @JvmField var f: Any? = null
    abstract fun e(): m2.j_2
}
