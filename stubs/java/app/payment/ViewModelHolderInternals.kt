/** The pay SDK's payment-success screen model that ViewModelHolder builds (the SDK is not served by any registry): a plain declaration. */
package app.payment

import androidx.lifecycle.ViewModel

/** The success screen's model, for the purchase id its screen opened. */
class PaySuccessViewModel(val purchaseId: String) : ViewModel()
