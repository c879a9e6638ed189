/*
 * Builds a source that first updates the discount selection through the repository, then refreshes
 * the discount with the same params.
 */
package app.payment

import reactive.CreateSource

class UpdateDiscountSelectionUseCase(val discountRepository: CachedRemoteRepository) {

    fun createPurchaseDiscount(params: DiscountSelectionParams) =
        CreateSource { -> discountRepository.updateDiscountSelection(params) }
            .flatMap { discountRepository.refreshDiscount(params) }
}
