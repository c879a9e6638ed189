/** kotlinx.coroutines' Mutex under the made-up name app.ui.LambdaAdapter kind 28 uses. */
package locks

typealias MutexLock = kotlinx.coroutines.sync.Mutex
