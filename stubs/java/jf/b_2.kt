/** The RuStore app's user-profile provider client (its context) under the obfuscated name app.payment.DispatchLambda kind 13 binds with: a plain declaration. */
package jf

abstract class b_2 {
    abstract val a: android.content.Context
}
