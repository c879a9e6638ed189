/** A merged lambda under the obfuscated name androidx.lifecycle.x0; kind 13 is ComposeHelpers.showSheet's dismiss callback (foundation's context menu, an internal only the library runs): a plain declaration. */
package androidx.lifecycle

class x0(val kind: Int, val first: Any?) : () -> Unit {
    override fun invoke() {}
}
