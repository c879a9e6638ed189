/*
 * Binds to a payment info provider service and, once connected, asks it for payment info for one
 * package, passing a sandbox flag. Every binding failure, and any throw while making the request,
 * is reported as a Throwable to the callbacks forwarder. On success, a CallbackStub built around
 * this connection is handed to the provider, so results arrive through that stub, not through
 * these methods.
 */
package app.payment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.provider.PaymentInfoProvider;
import app.provider.PaymentInfoProviderProxy;
import app.provider.PaymentInfoProviderStub;
import ru.rustore.sdk.pay.model.PackageName;

public final class PaymentServiceConnection implements ServiceConnection {
    public final CallbackForwarder callbacks;
    public final CallbackForwarder connected;
    public final PackageName packageName;
    public final boolean useSandbox;

    /**
     * The first forwarder is stored as connected and the second as callbacks. The order matters,
     * because every error in this class goes to callbacks.
     */
    public PaymentServiceConnection(PackageName packageName, boolean z, CallbackForwarder callbackForwarder, CallbackForwarder callbackForwarder2) {
        this.packageName = packageName;
        this.useSandbox = z;
        this.connected = callbackForwarder;
        this.callbacks = callbackForwarder2;
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        this.callbacks.invoke(new RuntimeException("onBindingDied"));
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName componentName) {
        this.callbacks.invoke(new RuntimeException("onNullBinding"));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            int stubCode = PaymentInfoProviderStub.code;
            PaymentInfoProvider provider = null;
            if (iBinder != null) {
                // A local interface comes back only when the provider lives in this process.
                // Otherwise a proxy wrapping the raw binder makes the cross-process calls.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.RuStorePaymentInfoProvider");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof PaymentInfoProvider)) {
                    PaymentInfoProviderProxy proxy = new PaymentInfoProviderProxy();
                    proxy.remote = iBinder;
                    provider = proxy;
                } else {
                    provider = (PaymentInfoProvider) queryLocalInterface;
                }
            }
            // If the binder was null, provider is still null here and this call throws
            // NullPointerException. The catch forwards it like any other error.
            provider.requestPaymentInfo(this.packageName.getValue(), this.useSandbox, new CallbackStub(this));
        } catch (Throwable th2) {
            this.callbacks.invoke(th2);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.callbacks.invoke(new RuntimeException("onServiceDisconnected"));
    }
}
