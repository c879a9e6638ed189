package app.payment

/** Репозитории покупки */
internal class PurchaseRepositories2(
    /** Репозиторий покупки*/
    val repository: PurchaseRepository,
    /** Репозиторий событий покупки*/
    val purchaseEventRepository: PurchaseEventRepository,
)
