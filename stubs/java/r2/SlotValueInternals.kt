/** Compose runtime internals app.ui.ActionRunner names (kinds 11 and 19, which only the runtime runs): u1_2 a slot's wrapper of a remembered value (a() the value), m1_2 a pending callback. Plain declarations. */
package r2

abstract class u1_2 {
    abstract fun a(): Any?
}

abstract class m1_2 {
    abstract operator fun invoke(): Any?
}
