/*
 * Holds one PurchaseDataSource, set at construction and exposed as a field.
 */
package app.payment

class RepositoryHolder5(repository: PurchaseDataSource) {

    @JvmField
    val repository: PurchaseDataSource

    init {
        this.repository = repository
    }
}
