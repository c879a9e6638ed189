/*
 * Wraps a PaymentNavigator, exposing it as a module-internal navigator property.
 */
package app.payment

internal class NavigatorHolder(internal val navigator: PaymentNavigator)
