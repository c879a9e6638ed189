/** Stand-in for app.core3.DelegatingCallback while its first-commit file (src/pending/java/app/core3/DelegatingCallback.kt) waits: only the constructor app.util3.DispatchingSupplier kind 10 calls. */
package app.core3

class DelegatingCallback(val kind: Int)
