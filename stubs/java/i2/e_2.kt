/** foundation's context-menu state (i2.e_2), an internal with no public counterpart: a plain declaration with the member called. */
package i2

class e_2 {
    val data: e2.c_2? = null
}
