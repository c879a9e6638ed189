/**
 * Stand-in: the RuStore app's payment-info provider ("ru.vk.store.provider.RuStorePaymentInfoProvider"),
 * the AIDL interface PaymentServiceConnection binds to. No RuStore app runs here, so nothing binds.
 */
package app.provider

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** The provider as the SDK sees it once bound. */
interface PaymentInfoProvider : IInterface {
    /** Asks for the payment info of [packageName]; the answer comes back through [callback]. */
    fun requestPaymentInfo(packageName: String, sandbox: Boolean, callback: IInterface)
}

/** The provider's stub side; only the loading of its class is touched. */
object PaymentInfoProviderStub {
    @JvmField
    val code = IBinder.FIRST_CALL_TRANSACTION
}

/** The client side over the provider's binder [remote], in the shape AIDL generates. */
class PaymentInfoProviderProxy : PaymentInfoProvider {
    @JvmField
    var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote

    override fun requestPaymentInfo(packageName: String, sandbox: Boolean, callback: IInterface) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("ru.vk.store.provider.RuStorePaymentInfoProvider")
            data.writeString(packageName)
            data.writeInt(if (sandbox) 1 else 0)
            data.writeStrongBinder(callback.asBinder())
            remote!!.transact(PaymentInfoProviderStub.code, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
