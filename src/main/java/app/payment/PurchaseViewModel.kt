/*
 * Takes the use cases, repositories, navigator, analytics and logger of a purchase flow; eight are
 * kept as private properties, logger as an internal one, and the other nine are usable only while
 * constructing. Its single mutable field is a nullable view state.
 */
package app.payment

/**
 * Parameters without val are not kept as properties. Only those marked val are reachable
 * outside construction.
 */
class PurchaseViewModel(
    getPurchaseUseCase: ProductRepositoryImpl,
    purchaseRepository: PurchaseDataHolder,
    acknowledgeStateRepository: AcknowledgeStateRepository,
    billingSubscriptionRepository: BillingSubscriptionRepository,
    isPurchasesAvailableUseCase: IsPurchasesAvailableUseCase,
    confirmTwoStepProductPurchaseUseCase: ConfirmTwoStepProductPurchaseUseCase,
    cancelTwoStepProductPurchaseUseCase: CancelTwoStepProductPurchaseUseCase,
    private val setActivePurchaseUseCase: PurchaseSettings,
    private val observePurchaseResultUseCase: PurchaseRepositoryHolder,
    private val clearCachedPaymentDataUseCase: PaymentDependencies3,
    private val appUserEmailRepository: JalleRixUser,
    private val sdkThemeRepository: SdkThemeRepository,
    private val payActivityNavigator: PaymentNavigator2,
    analytics: AnalyticsTracker,
    purchaseEventRepository: PurchaseEventRepository,
    internal val logger: CrashLogger,
    private val backUrlRepository: BackUrlRepository,
    private val validateDeeplinkSchemeUseCase: UrlPatterns,
) {
    /**
     * Starts as null, so any reader must handle a missing state.
     */
    private var viewState: pm.h_2? = null
}
