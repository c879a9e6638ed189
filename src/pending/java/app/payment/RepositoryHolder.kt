/*
 * Wraps a single PublicKeyRepository so it can be passed as one dependency.
 */
package app.payment

class RepositoryHolder constructor(val repository: PublicKeyRepository)
