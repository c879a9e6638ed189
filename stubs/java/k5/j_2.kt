/** CallbackToFutureAdapter.Resolver's attach step as app.core.MultiCallback implements it under its obfuscated name (v takes the completer and returns the future's label): a plain declaration. */
package k5

interface j_2 {
    fun v(p1: i_2): Any?
}
