/*
 * Groups the request dependencies with a LoggerHolder2, held as config, for network code.
 */
package app.payment

class NetworkDependencies(
    val httpClient: RequestDependencies,
    val config: LoggerHolder2
)
