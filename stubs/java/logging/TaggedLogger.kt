/** Stand-in for the push SDK's tagged logger: only the member the bodies call. */
package logging

interface TaggedLogger {
    fun log(message: String)
}
