/*
 * Acts as a zero-argument provider that builds a new object chosen by an integer index on each
 * call. Indices 0 to 28 pick specific mappers, stores and helpers. Any other value, negative ones
 * included, yields a RowMapper. Nothing is cached between calls.
 */
package app.payment

import app.config.Options

class ComponentFactory(
    val factoryIndex: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (factoryIndex) {
            0 -> ApiHolder(Options(8, false))
            1 -> ResponseMapper()
            2 -> RequestMapper()
            3 -> AmountMapper()
            4 -> StatusMapper()
            5 -> InvoiceMapper()
            6 -> CardMapper()
            7 -> BankMapper()
            8 -> PurchaseMapper()
            9 -> SubscriptionTariffMapper()
            // AuthState is handed out with its loading state already set to not loading.
            10 -> AuthState().apply {
                loading = LoadingState(false)
            }
            11 -> ReceiptMapper()
            12 -> CurrencyFormatter()
            13 -> TokenStore()
            14 -> PaymentSettings()
            15 -> ConsentStore()
            16 -> BonusesStateMapper()
            17 -> ErrorMapper()
            18 -> WebRequestUtils()
            19 -> JalleRixUser()
            20 -> ProductMapper()
            21 -> DateUtils()
            22 -> MemoryDataSource()
            23 -> PaymentThemeProvider()
            24 -> LocalDataSource()
            25 -> OrderMapper()
            26 -> FlowStepFinish()
            27 -> CachedDataSource()
            28 -> DiscountInfoDeserializer()
            else -> RowMapper()
        }
}
