/*
 * Immutable wrapper around a single DataSource; it adds no behavior.
 */
package app.payment

class DataSourceHolder3(
    val dataSource: DataSource,
)
