/** Stand-ins for pay SDK internals the sheet's lists, key repository and completion thunk name (the SDK is not served by any registry): only the members called. */
package app.payment

import android.view.View
import yab.messenger.app.R

/** A row of the sheet's keyed lists; [ItemDiffCallback] mode 0 tells keyed rows from static ones. */
sealed interface AdapterItem

/** A row that keeps its identity across updates through [key]. */
interface KeyedAdapterItem : AdapterItem {
    val key: Any?
}

/** A row that is always the same row (a header or a divider). */
interface StaticAdapterItem : AdapterItem

/** A row of the sheet's plain lists, identified by [id]. */
interface ListEntry {
    val id: Any?
}

/** The cache the public key is kept in between loads. */
class PreferencesStore

/** Maps the stored public key to the model the encryptor takes. */
class PublicKeyMapper

/** Loads the pay server's public key; no pay server is reached here. */
interface PublicKeyHttpClient {
    fun loadPublicKey(): reactive.Task<PublicKeyDto>
}

/** Turns the loaded key's DTO into the key. */
interface PublicKeyDtoDeserializer {
    fun deserialize(dto: PublicKeyDto): PublicKey
}

/** How an operation is run; [DelegatingFunction] mode 2 asks for the default one. */
enum class ExecutionPolicy { DEFAULT }

/** Owns a completion whose error [ThrowOnInvoke] throws. */
class CompletionController

/** The error a completion ended with. */
interface CompletionError

/** Makes the throwable a completion error is reported as. */
object ExceptionFactory {
    fun create(error: CompletionError): Throwable =
        UnsupportedOperationException("pay SDK completion error: $error")
}

/** Finds the SBP binding row's bank logo (slot 0) or bank info (slot 1) the first time it is read. */
class SlotViewProvider(private val holder: SbpPaymentMethodViewHolder, private val slot: Int) : () -> View {
    override fun invoke(): View = holder.itemView.findViewById(
        if (slot == 0) R.id.sdk_pay_bank_logo else R.id.sdk_pay_bank_info,
    )
}

/** Starts the web payment PaymentFacade asks for with the sheet's token, purchase and return addresses; no pay client is created here, so none starts. */
class PaymentFlowBlock(
    val facade: PaymentFacade,
    val successUrl: ru.rustore.sdk.pay.model.Url?,
    val failureUrl: ru.rustore.sdk.pay.model.Url?,
    val cancelUrl: ru.rustore.sdk.pay.model.Url?,
    val returnUrl: String?,
    val paymentToken: String,
    val purchaseId: ru.rustore.sdk.pay.model.PurchaseId,
    val theme: ru.rustore.sdk.pay.model.SdkTheme?,
) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("pay SDK payment flow: $purchaseId")
}

/** The use cases, repositories and navigator PurchaseViewModel is built with; it keeps only their names here, as no pay client builds one. */
class AcknowledgeStateRepository
class BillingSubscriptionRepository
class IsPurchasesAvailableUseCase
class ConfirmTwoStepProductPurchaseUseCase
class CancelTwoStepProductPurchaseUseCase
class PurchaseSettings
class PaymentNavigator2
class BackUrlRepository
