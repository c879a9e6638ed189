/** Stand-in for the pay SDK's receipt view model (the SDK is not served by any registry): the members the success-receipt screen calls; no receipt is ever sent here, so its e-mail state never changes. */
package app.payment

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReceiptViewModel() : ViewModel() {
    /** The factory's form: the receipt of the purchase its screen opened. */
    constructor(purchaseId: ru.rustore.sdk.pay.model.PurchaseId) : this()

    val emailState: LiveData<EmailState> = MutableLiveData()

    fun onCloseClicked() {}

    /** The address the receipt went to and the app's logo, as the success screen shows them. */
    class EmailState(val email: String?, val logoFetchState: LogoFetchState, val appLogoUrl: LogoUrl)

    class LogoFetchState(val bitmap: Bitmap?)

    class LogoUrl(val originalUrl: String?)
}
