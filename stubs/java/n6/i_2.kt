/** DataStore's pending update message (its result deferred, internal there) under the obfuscated name app.payment.DispatchLambda kind 10 fails: a plain declaration. */
package n6

abstract class i_2 {
    abstract val b: Deferred

    abstract class Deferred {
        abstract fun O(state: Any?): Boolean
    }
}
