/*
 * Wraps a single DataSource so it can be passed as one value.
 */
package app.payment

class DataSourceHolder(
    val dataSource: DataSource,
)
