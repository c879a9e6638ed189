/** Stand-in for the push SDK's reactive subscription handle (only passed along by the bodies). */
package subscriptions

class SubscriptionHandle
