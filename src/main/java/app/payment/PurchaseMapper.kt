/*
 * Gathers many small one-argument conversions into one class, where the variant number given at
 * construction picks the branch that invoke runs. The companion exposes variants 0 through 20 as
 * shared named instances, each built with arity 1. Every branch first casts its input to the type
 * it expects, so a value of the wrong type throws ClassCastException. Several branches ignore
 * their input after the cast and return a fixed null, Unit, true or false.
 */
package app.payment

import app.errors.RequestTimeoutException
import app.events.AppEvent
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus

/**
 * Shared single-argument mappings; [variant] selects which mapping is applied.
 */
internal class PurchaseMapper(arity: Int, private val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Any variant outside 0 to 22 falls to the purchase-status branch at the end.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> {
            value as Throwable
            null
        }
        1 -> (value as Session).data()
        2 -> (value as SessionInfo).value
        3 -> {
            value as Unit
            Unit
        }
        4 -> (value as App).details.value
        5 -> {
            value as NetworkResponse
            Unit
        }
        6 -> {
            // A null purchase yields a PurchaseInfo whose three fields are all null.
            val purchase = value as ProductPurchase?
            PurchaseInfo(purchase?.purchaseId, purchase?.purchaseType, purchase?.productType)
        }
        // Only a loaded state yields a session; an initial state counts as an error and throws.
        7 -> when (val result = value as SessionState) {
            is SessionLoaded -> result.session
            is SessionInitial -> throw IllegalStateException("Unexpected initial state")
        }
        8 -> value as AuthToken
        9 -> SessionLoaded(value as Session)
        10 -> {
            value as NetworkResponse
            Unit
        }
        11 -> {
            val error = value as Throwable
            // A TimeoutException becomes RequestTimeoutException, while any other error passes
            // through unchanged.
            if (error is TimeoutException) RequestTimeoutException() else error
        }
        12 -> PaymentMethodMapper.map(value as PaymentMethod)
        13 -> {
            value as Throwable
            Unit
        }
        14 -> {
            value as Unit
            Unit
        }
        15 -> {
            value as OperationResult
            Unit
        }
        16 -> {
            value as AppEvent
            true
        }
        17 -> (value as OptionType).name
        18 -> {
            value as Throwable
            false
        }
        // Formats the low eight bits as two lowercase hex digits: 10 gives 0a, 255 becomes byte -1
        // and gives ff, and 256 wraps to 0 and gives 00.
        19 -> "%02x".format((value as Number).toByte())
        20 -> value as AnonymousSession
        21 -> {
            value as Throwable
            Unit
        }
        22 -> {
            val response = value as NetworkResponse
            // The response body must be JSON with a nested body object that holds all three string
            // fields; a missing field makes getString throw JSONException.
            val jsonResponse = JSONObject(response.body).getJSONObject("body")
            PurchaseStatusResponse(
                jsonResponse.getString("purchaseId"),
                jsonResponse.getString("productType"),
                jsonResponse.getString("purchaseStatus"),
            )
        }
        else -> {
            val status = value as PurchaseStatus
            // Four statuses count as confirmed; for example ProductPurchaseStatus.PAID maps to
            // PurchaseConfirmed, and any other status maps to PurchaseNotConfirmed.
            if (status != ApplicationPurchaseStatus.CONFIRMED &&
                status != ProductPurchaseStatus.CONFIRMED &&
                status != ProductPurchaseStatus.PAID &&
                status != SubscriptionPurchaseStatus.ACTIVE
            ) {
                PurchaseNotConfirmed
            } else {
                PurchaseConfirmed
            }
        }
    }

    /**
     * Variants 21, 22 and the status branch have no named instance here.
     */
    companion object {
        @JvmField val NULL_ON_ERROR = PurchaseMapper(1, 0)
        @JvmField val SESSION_DATA = PurchaseMapper(1, 1)
        @JvmField val SESSION_INFO_VALUE = PurchaseMapper(1, 2)
        @JvmField val UNIT_TO_UNIT = PurchaseMapper(1, 3)
        @JvmField val APP_DETAILS = PurchaseMapper(1, 4)
        @JvmField val IGNORE_RESPONSE = PurchaseMapper(1, 5)
        @JvmField val PURCHASE_INFO = PurchaseMapper(1, 6)
        @JvmField val UNWRAP_SESSION = PurchaseMapper(1, 7)
        @JvmField val AUTH_TOKEN_IDENTITY = PurchaseMapper(1, 8)
        @JvmField val WRAP_SESSION = PurchaseMapper(1, 9)
        @JvmField val DISCARD_RESPONSE = PurchaseMapper(1, 10)
        @JvmField val MAP_TIMEOUT_ERROR = PurchaseMapper(1, 11)
        @JvmField val MAP_PAYMENT_METHOD = PurchaseMapper(1, 12)
        @JvmField val IGNORE_ERROR = PurchaseMapper(1, 13)
        @JvmField val IGNORE_UNIT = PurchaseMapper(1, 14)
        @JvmField val IGNORE_OPERATION_RESULT = PurchaseMapper(1, 15)
        @JvmField val ALWAYS_TRUE = PurchaseMapper(1, 16)
        @JvmField val OPTION_NAME = PurchaseMapper(1, 17)
        @JvmField val FALSE_ON_ERROR = PurchaseMapper(1, 18)
        @JvmField val BYTE_TO_HEX = PurchaseMapper(1, 19)
        @JvmField val ANONYMOUS_SESSION_IDENTITY = PurchaseMapper(1, 20)
    }
}
