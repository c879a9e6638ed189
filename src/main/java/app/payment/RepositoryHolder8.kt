/*
 * Holds one DataSourcePair as a read-only property and adds no behaviour.
 */
package app.payment

internal class RepositoryHolder8(
    val repository: DataSourcePair,
)
