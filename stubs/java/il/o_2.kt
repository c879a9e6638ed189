/** app.inject.AppComponent under its obfuscated name il.o_2: t is its init state, a updates the arbiter. */
package il

import app.inject.AppComponent

object o_2 {
    val t: Any? get() = AppComponent.initState

    fun a(arbiter: Any?) = AppComponent.updateArbiter(arbiter)
}
