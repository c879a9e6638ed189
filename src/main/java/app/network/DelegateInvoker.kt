/*
 * A function object whose integer kind picks one of many small deferred computations over its
 * target: returning the target under its expected type, reading a view-model store from a fragment
 * holder, building a TLS config, grouping trusted certificates, building a host fallback map, a
 * bank request or the app version name. Nothing is cached, so each invoke call repeats its casts
 * and lookups, and a target of the wrong type fails only then. Some kinds take another
 * DelegateInvoker as target and read its stored target without invoking it.
 */
package app.network

import android.content.pm.PackageManager
import android.os.Build
import completion.CompletionCallback
import app.payment.ActivityHost
import app.payment.AuthUrlSupplier
import app.payment.BankRequest
import app.payment.ConfirmFragment
import app.payment.ConsentArgumentLoader
import app.payment.ConsentLinkLambda
import app.payment.DialogFragmentHost
import payment.DialogHost
import app.payment.FallbackHostResolver
import payment.FragmentHost
import app.payment.PaymentArgsSupplier
import app.payment.PurchaseIdArgumentProvider
import app.payment.PurchaseResultArgumentLoader
import app.payment.PurchaseWithNewCardFragment
import app.payment.RequestComponents
import app.payment.SubscriptionUpdateFragment
import app.payment.WebPaymentParams
import network.policy.RouteIndexStore
import policy.routeDataStore
import security.ConfigBuilder
import security.SystemTrustHolder
import session.ResponseHolder
import session.SessionProvider
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.net.ssl.SSLPeerUnverifiedException
import javax.security.auth.x500.X500Principal

/**
 * The kind decides which type target must have; a mismatch surfaces as a ClassCastException inside
 * invoke, not at construction.
 */
class DelegateInvoker(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Wraps a list supplier as kind 2, so invoking runs the supplier each time.
     */
    constructor(supplier: () -> Any?) : this(2, supplier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val config = target as ClientConfig
            ConfigBuilder(config.sslSocketFactory, config.trustManager, config.hostnameVerifier)
        }
        1 -> target as List<*>
        // Only SSLPeerUnverifiedException is turned into an empty list; any other exception from
        // the supplier propagates to the caller.
        2 -> try {
            (target as () -> List<*>).invoke()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }
        3 -> (target as ResponseHolder).response
        4 -> (target as SessionProvider).session()
        5 -> {
            val ctx = (target as RouteIndexStore).context
            ctx.routeDataStore
        }
        // Certificates sharing a subject end up in one list, and keys keep first-seen order, e.g.
        // issuers A, B, A give two keys with A holding two certificates.
        6 -> {
            val sys = (target as SystemTrustHolder).systemTrustManager
            // Trusted CA certificates grouped by their subject
            val grouped = LinkedHashMap<X500Principal, ArrayList<X509Certificate>>()
            for (cert in sys.acceptedIssuers) {
                val p = cert.subjectX500Principal
                grouped.getOrPut(p) { ArrayList() }.add(cert)
            }
            grouped
        }
        7 -> (target as AuthUrlSupplier).fragment.viewModelStore
        // A pair is added only when both hosts resolve and differ, so the map holds zero, one or
        // two entries.
        8 -> buildMap<String, String> {
            val hostA = FallbackHostResolver.extractHost("https://api-m.catalog.example/product-catalog-gateway/")
            val hostB = FallbackHostResolver.extractHost("https://api.catalog.example/product-catalog-gateway/")
            if (hostA != null && hostB != null && hostA != hostB) put(hostA, hostB)
            val hostC = FallbackHostResolver.extractHost("https://api-m.catalog.example/")
            val hostD = FallbackHostResolver.extractHost("https://api.catalog.example/")
            if (hostC != null && hostD != null && hostC != hostD) put(hostC, hostD)
        }
        9 -> (target as FragmentHost).fragment.viewModelStore
        10 -> target as DialogHost
        // Reads the inner invoker's field directly rather than calling it, so that inner invoker's
        // own kind is ignored here.
        11 -> ((target as DelegateInvoker).target as DialogHost).viewModelStore
        12 -> target as DialogFragmentHost
        13 -> ((target as DelegateInvoker).target as DialogFragmentHost).viewModelStore
        14 -> (target as PaymentArgsSupplier).fragment.viewModelStore
        15 -> (target as PurchaseResultArgumentLoader).fragment.viewModelStore
        16 -> target as SubscriptionUpdateFragment
        17 -> ((target as DelegateInvoker).target as SubscriptionUpdateFragment).viewModelStore
        18 -> (target as ConsentArgumentLoader).fragment.viewModelStore
        19 -> (target as PurchaseIdArgumentProvider).fragment.viewModelStore
        20 -> (target as ConsentLinkLambda).fragment.viewModelStore
        21 -> target as ActivityHost
        22 -> target as WebPaymentParams
        23 -> {
            val holder = (target as RequestComponents).installationIdProvider.storage.load()
            val headers = buildMap<String, String> {
                // When storage has nothing saved the request is still built, just with empty
                // headers.
                if (holder != null) put("rustore-install-id", holder.installId)
            }
            BankRequest("api/v1/bank", headers)
        }
        24 -> target as PurchaseWithNewCardFragment
        25 -> ((target as DelegateInvoker).target as PurchaseWithNewCardFragment).viewModelStore
        26 -> {
            val ctxA = (target as RouteIndexStore).context
            // Any failure, including a missing package, yields null instead of a version name; API
            // 33 and up uses the flags overload.
            runCatching {
                if (Build.VERSION.SDK_INT >= 33) {
                    ctxA.packageManager.getPackageInfo(ctxA.packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    ctxA.packageManager.getPackageInfo(ctxA.packageName, 0)
                }.versionName
            }.getOrNull()
        }
        27 -> target as ConfirmFragment
        28 -> ((target as DelegateInvoker).target as ConfirmFragment).viewModelStore
        else -> {
            // Every kind not handled above, including negatives, reports this error to the
            // callback and returns Unit.
            val x = IllegalStateException("onComplete() called before value was received")
            (target as CompletionCallback).onError(x)
            Unit
        }
    }
}
