/*
 * Wraps an AuthState so it can be passed on as a data-source dependency.
 */
package app.payment

class DataSourceHolder(
    val dataSource: AuthState
)
