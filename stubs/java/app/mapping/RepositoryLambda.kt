/** Stand-in for a multi-kind mapper of the pay SDK's repositories (not served by any registry); it is built only by a view model that needs a pay client, so calling it fails loudly. */
package app.mapping

class RepositoryLambda(val kind: Int, val repository: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = throw UnsupportedOperationException("repository mapper kind $kind runs only with a pay client")
}
