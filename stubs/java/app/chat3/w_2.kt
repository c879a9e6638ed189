/**
 * Compose's Selection under the obfuscated name app.chat3.w_2, as a plain declaration: Compose 1.9
 * made it internal. Its start and end anchors, and whether the handles crossed.
 */
package app.chat3

class w_2(@JvmField val a: v_2, @JvmField val b: v_2, @JvmField val c: Boolean)
