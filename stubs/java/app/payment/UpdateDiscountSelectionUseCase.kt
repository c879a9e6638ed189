/** Stand-in for app.payment.UpdateDiscountSelectionUseCase while its first-commit file waits in src/pending/java (payment area): only the discount state app.network.SwitchTask kind 7 reads through it. */
package app.payment

class UpdateDiscountSelectionUseCase(val repository: DiscountStateRepository)

class DiscountStateRepository(val holder: DiscountStateHolder)

class DiscountStateHolder(var state: DiscountState)

class DiscountState(val discount: Discount?)
