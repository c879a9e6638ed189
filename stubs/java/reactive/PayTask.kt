/** Stand-in for the pay SDK's task (the SDK is not served by any registry): a result or a failure, read once it is done. */
package reactive

/** A finished task: [getOrThrow] gives its value or rethrows its failure. */
class Task<T>(private val result: Result<T>) {
    fun getOrThrow(): T = result.getOrThrow()
}

/** A unit of work the pay SDK runs under an execution policy. */
interface Operation
