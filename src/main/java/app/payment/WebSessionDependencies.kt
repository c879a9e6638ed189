/*
 * Groups the web session factory with the AuthTokenRepository session manager.
 */
package app.payment

internal class WebSessionDependencies(
    val webSessionFactory: WebSessionFactory,
    val sessionManager: AuthTokenRepository
)
