/** kotlinx.coroutines' CoroutineScope under the made-up package coroutines. */
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
