/** A deferred action (kotlin's `() -> Any?`, as app.dispatch.ActionDispatcher is one) under the made-up name DispatchingSupplier kind 7 casts to. */
package app.actions

typealias PendingAction = () -> Any?
