package app.payment

/**
 * Wraps one ApiHolder so it can be passed as a single value.
 */
class RepositoryHolder(
    val repository: ApiHolder,
)
