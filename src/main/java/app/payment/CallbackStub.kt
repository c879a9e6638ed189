/*
 * Routes incoming Binder transactions to one of six callback targets, each identified by its
 * interface descriptor. Each public constructor fixes the case id and the descriptor, and init
 * attaches that descriptor. onTransact switches first on the case id and then on the transaction
 * code. It reads arguments from the parcel in the order the caller wrote them, maps error codes to
 * error objects and invokes the target. In the Room case, register, unregister and broadcast share
 * a client-id-to-name map and a callback list under one lock.
 */
package app.payment

import analytics.AnalyticsCallbackHolder
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationService
import com.google.android.gms.common.api.Status
import errors.ErrorMessage
import errors.NetworkUnavailable
import errors.NotLoggedIn
import errors.UserCanceled
import install.InstallIdentifierHolder
import org.json.JSONObject
import profile.UserProfileHolder
import user.UserData

/**
 * Binder stub that serves one of several callback interfaces; [id] selects which one.
 */
class CallbackStub private constructor(private val id: Int, private val callback: Any, descriptor: String) : Binder(), IInterface {
    /**
     * The stub is both the Binder and the interface, so it returns itself.
     */
    override fun asBinder(): IBinder? = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (id) {
            0 -> {
                val callback = callback as PaymentServiceConnection
                // Only user call codes, 1 through 16777215, carry an interface token.
                // enforceInterface throws when the token does not match this descriptor, so the
                // interface query code is answered without a token.
                if (code in 1..16777215) {
                    data.enforceInterface("ru.vk.store.provider.RuStorePaymentInfoProviderCallback")
                }
                // 1598968902 is IBinder.INTERFACE_TRANSACTION. Code 1 delivers the payment info
                // string, code 2 delivers an error, and any other code goes to Binder's default
                // handling.
                if (code != 1598968902) {
                    if (code != 1) {
                        if (code != 2) {
                            return super.onTransact(code, data, reply, flags)
                        }
                        // Arguments are read in the order they were written: an int error code,
                        // then a message that must be non-null or the !! throws.
                        val errorCode = data.readInt()
                        val message = data.readString()!!
                        // Known codes map to typed errors whatever the message says; for example,
                        // 1004 gives NetworkUnavailable.
                        callback.callbacks(when (errorCode) {
                            1001 -> NotLoggedIn()
                            1004 -> NetworkUnavailable()
                            1005 -> UserCanceled()
                            else -> {
                                // Other codes take the JSON field message: {"message":"Declined"}
                                // yields Declined. A blank message, text that is not JSON, or JSON
                                // without that field yields Unknown error.
                                var errorMessage = "Unknown error"
                                if (!message.isBlank()) {
                                    runCatching { JSONObject(message).optString("message", "Unknown error") }.onSuccess {
                                        errorMessage = it
                                    }
                                }
                                ErrorMessage(errorMessage, 0)
                            }
                        })
                        reply.writeNoException()
                        return true
                    }
                    val paymentInfo = data.readString()!!
                    callback.connected(paymentInfo)
                    reply.writeNoException()
                    return true
                }
                // The interface query replies with the descriptor string alone, with no exception
                // header before it.
                reply.writeString("ru.vk.store.provider.RuStorePaymentInfoProviderCallback")
                return true
            }
            1 -> {
                // Codes above 16777215 go to Binder's default handling first. If that handling
                // declines, the code cannot be 1, so false is returned below.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true
                    }
                } else {
                    // interfaceDescriptor is the descriptor attached in init.
                    data.enforceInterface(interfaceDescriptor)
                }
                if (code != 1) {
                    return false
                }
                // Each parcelable is preceded by an int presence flag, where 0 means absent. The
                // status must be present or the !! below throws.
                val status = if (data.readInt() == 0) null else Status.CREATOR.createFromParcel(data)
                val errorPayload: rc.b_2? = if (data.readInt() == 0) null else rc.b_2.CREATOR.createFromParcel(data)
                val result = if (errorPayload != null) {
                    rc.a_2(errorPayload.c, errorPayload.d)
                } else null

                val callback = callback as ld.e_2<Any?>
                // A status field c of zero or below takes the success path with the optional
                // result. A positive value reports a failure built from the status, and the e
                // field of the status decides which wrapper is used.
                if (status!!.c <= 0) {
                    callback.a.e(result)
                } else {
                    callback.a.d(if (status.e != null) vc.j_2(status) else vc.d_2(status))
                }
                return true
            }
            2 -> {
                val callback = callback as AnalyticsCallbackHolder
                if (code in 1..16777215) {
                    data.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback")
                }
                if (code != 1598968902) {
                    if (code != 1) {
                        if (code != 2) {
                            return super.onTransact(code, data, reply, flags)
                        }
                        // The error code is read and discarded so the message after it is read at
                        // the right position; a null message becomes an empty string.
                        data.readInt()
                        callback.onError.invoke(ErrorMessage(data.readString() ?: "", 0))
                        reply.writeNoException()
                        return true
                    }
                    callback.onSuccess.invoke()
                    reply.writeNoException()
                    return true
                }
                reply.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback")
                return true
            }
            3 -> {
                // This case does not check the token up front; each branch enforces it itself.
                // Code 1 registers, code 2 unregisters and code 3 broadcasts invalidated tables.
                val callback = callback as MultiInstanceInvalidationService
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 1598968902) {
                                return super.onTransact(code, data, reply, flags)
                            }
                            reply.writeString("androidx.room.IMultiInstanceInvalidationService")
                            return true
                        }
                        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService")
                        val clientId = data.readInt()
                        val tables = data.createStringArray()
                        // Locking on e serialises broadcast, register and unregister, so the id
                        // map d and the callback list change together.
                        synchronized(callback.e) {
                            val name = callback.d[clientId]
                            // A sender id missing from d is only logged, and the transaction still
                            // returns true.
                            if (name == null) {
                                Log.w("ROOM", "Remote invalidation client ID not registered")
                            } else {
                                // Every beginBroadcast must be matched by finishBroadcast, which
                                // is why the catch below also finishes before it rethrows.
                                val beginBroadcast = callback.e.beginBroadcast()
                                for (i in 0 until beginBroadcast) {
                                    try {
                                        // Each item's cookie is the id it was registered with, and
                                        // only other clients with the same name are notified. For
                                        // example, with ids 1 and 2 on name db and id 3 on name
                                        // log, an invalidation from 1 reaches only 2.
                                        val cookie = callback.e.getBroadcastCookie(i) as Int
                                        val otherName = callback.d[cookie]
                                        if (clientId != cookie && name == otherName) {
                                            try {
                                                (callback.e.getBroadcastItem(i) as p9.a_2).f(tables)
                                            } catch (e: RemoteException) {
                                                // A RemoteException from one client is logged, so
                                                // the remaining clients are still notified.
                                                Log.w("ROOM", "Error invoking a remote callback", e)
                                            }
                                        }
                                    } catch (th: Throwable) {
                                        callback.e.finishBroadcast()
                                        throw th
                                    }
                                }
                                callback.e.finishBroadcast()
                            }
                        }
                        return true
                    }
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService")
                    val binder = data.readStrongBinder()
                    val multiInstanceInvalidationCallback = if (binder != null) {
                        // A binder in this process yields its local object, while a remote one is
                        // wrapped in a new p9.a_2 that keeps the binder.
                        val iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                        if (iInterface != null && iInterface is p9.a_2) {
                            iInterface
                        } else {
                            p9.a_2().also { it.a = binder }
                        }
                    } else {
                        null
                    }
                    val clientId = data.readInt()
                    synchronized(callback.e) {
                        // Unregistering and removing the id happen together under the lock, so a
                        // concurrent broadcast never sees one change without the other.
                        callback.e.unregister(multiInstanceInvalidationCallback)
                        callback.d.remove(clientId)
                    }
                    reply.writeNoException()
                    return true
                }
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService")
                val binder = data.readStrongBinder()
                val multiInstanceInvalidationCallback = if (binder != null) {
                    val iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                    if (iInterface != null && iInterface is p9.a_2) {
                        iInterface
                    } else {
                        p9.a_2().also { it.a = binder }
                    }
                } else {
                    null
                }
                // 0 is the reply when nothing is registered, including when the name is null.
                // Issued ids start one above the counter c.
                var registeredId = 0
                val name = data.readString()
                if (name != null) {
                    synchronized(callback.e) {
                        // With c at 4, a successful register issues id 5 and maps it to the name.
                        // If register returns false, c goes back to 4 and the reply stays 0.
                        val newId = callback.c + 1
                        callback.c = newId
                        if (callback.e.register(multiInstanceInvalidationCallback, newId)) {
                            callback.d[newId] = name
                            registeredId = newId
                        } else {
                            callback.c--
                        }
                    }
                }
                reply.writeNoException()
                reply.writeInt(registeredId)
                return true
            }
            4 -> {
                val callback = callback as UserProfileHolder
                if (code in 1..16777215) {
                    data.enforceInterface("ru.vk.store.provider.user.UserProfileProviderCallback")
                }
                // Code 1 delivers a profile and code 2 an error. Only 1001 maps to a typed error;
                // any other code keeps the message, or an empty string if the message is null.
                if (code != 1598968902) {
                    if (code != 1) {
                        if (code != 2) {
                            return super.onTransact(code, data, reply, flags)
                        }
                        val errorCode = data.readInt()
                        val message = data.readString()
                        callback.onError.invoke(when (errorCode) {
                            1001 -> NotLoggedIn()
                            else -> ErrorMessage(message ?: "", 0)
                        })
                        reply.writeNoException()
                        return true
                    }
                    // The int flag must be non-zero or the !! throws. When the flag is set, a
                    // Bundle is read from the parcel before a new UserData is passed on.
                    callback.onSuccess.invoke(data.readInt().takeIf { it != 0 }?.let { Bundle.CREATOR.createFromParcel(data) }!!.run {
                        UserData()
                    })
                    reply.writeNoException()
                    return true
                }
                reply.writeString("ru.vk.store.provider.user.UserProfileProviderCallback")
                return true
            }
            else -> {
                val callback = callback as InstallIdentifierHolder
                if (code in 1..16777215) {
                    data.enforceInterface("ru.vk.store.sdk.install.identifier.InstallIdentifierCallback")
                }
                if (code != 1598968902) {
                    if (code != 1) {
                        if (code != 2) {
                            return super.onTransact(code, data, reply, flags)
                        }
                        // Unknown codes become a message that carries the number; for example,
                        // 1002 gives Error code is 1002.
                        callback.onError.invoke(when (val errorCode = data.readInt()) {
                            1001 -> NotLoggedIn()
                            1004 -> NetworkUnavailable()
                            1005 -> UserCanceled()
                            else -> ErrorMessage("Error code is $errorCode")
                        })
                        reply.writeNoException()
                        return true
                    }
                    // The identifier string must be non-null or the !! throws.
                    callback.onSuccess.invoke(data.readString()!!)
                    reply.writeNoException()
                    return true
                }
                reply.writeString("ru.vk.store.sdk.install.identifier.InstallIdentifierCallback")
                return true
            }
        }
    }

    /**
     * Case ids 0 to 5 select the branch in onTransact; id 5 is handled by the else branch.
     */
    constructor(callback: PaymentServiceConnection) : this(0, callback, "ru.vk.store.provider.RuStorePaymentInfoProviderCallback")

    constructor(callback: ld.e_2<Any?>) : this(1, callback, "com.google.android.gms.appset.internal.IAppSetIdCallback")

    constructor(callback: InstallIdentifierHolder) : this(5, callback, "ru.vk.store.sdk.install.identifier.InstallIdentifierCallback")

    constructor(callback: AnalyticsCallbackHolder) : this(2, callback, "ru.vk.store.provider.analytics.AnalyticsProviderCallback")

    constructor(callback: UserProfileHolder) : this(4, callback, "ru.vk.store.provider.user.UserProfileProviderCallback")

    constructor(callback: MultiInstanceInvalidationService) : this(3, callback, "androidx.room.IMultiInstanceInvalidationService")

    init {
        // Attaching the descriptor makes queryLocalInterface with that descriptor return this stub
        // in-process, and it supplies interfaceDescriptor.
        attachInterface(this, descriptor)
    }
}
