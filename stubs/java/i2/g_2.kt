/** foundation's context-menu internal under the obfuscated name i2.g_2 (ComposeHelpers.showContent, which only the library runs): a plain declaration. */
package i2

object g_2 {
    @JvmField val a: Any = Any()
}
