/*
 * Holds one IProductApi2 data source so it can be passed around as a value.
 */
package app.payment

internal class DataSourceHolder2(
    val dataSource: IProductApi2
)
