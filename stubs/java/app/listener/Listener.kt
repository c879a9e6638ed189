/** The push SDK's subscription listener, which app.flow.ListenerHolder wraps (the SDK is not served by any registry): a plain declaration. */
package app.listener

interface Listener
