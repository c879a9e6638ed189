/** A control holder (c) app.core.MultiCallback's scheduler kinds pass on, from a library not identified: a plain declaration. */
package h9

abstract class e0_2 {
    abstract val c: Any?
}
