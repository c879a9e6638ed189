/*
 * A value type that pairs an optional package name with a required public key.
 */
package app.info

data class AppInfo(val packageName: String?, val pubKey: String)
