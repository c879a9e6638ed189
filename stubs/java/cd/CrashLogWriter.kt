/** The pay SDK's crash-log writer that DependencyFactory builds (the SDK is not served by any registry): a plain declaration. */
package cd

class CrashLogWriter(val context: android.content.Context)
