/** The pay SDK's error for a second installation (the SDK is not served by any registry): a plain declaration. */
package xk

class AlreadyInitializedException : IllegalStateException()
