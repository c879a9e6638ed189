/** CoroutineScope under the made-up name tasks.TaskScope. */
package tasks

typealias TaskScope = kotlinx.coroutines.CoroutineScope
