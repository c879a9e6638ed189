/** Compose's IntOffset box under the obfuscated name f5.j_2: [a] is its packed value (a popup's cached position, app.ui.menu.LookupCache). */
package f5

class j_2(@JvmField val a: Long)
