/** The stored dismiss flag of app.storage.FlagStorage: a plain declaration. */
package app.swipe

class DismissFlag(val value: Boolean)
