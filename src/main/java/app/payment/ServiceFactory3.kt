/*
 * Supplies payment services through numbered factories that take no arguments. Callers pick a
 * FACTORY_n constant and invoke it. invoke switches on id, so the result type is decided at run
 * time and returned as Any?, leaving each caller to cast it.
 */
package app.payment

import java.security.cert.CertificateFactory
import kotlin.jvm.internal.Lambda

/**
 * One zero-arity lambda class backs twenty factories, and id picks the result. Ids 0–12 build a
 * new object per call (10 and 11 hand out the one parser and list builder), and 14 returns PayLogger itself. Ids 13, 15, 17 and 19 or above return
 * Unit, and 18 returns null.
 */
internal class ServiceFactory3(
    arity: Int,
    val id: Int
) : Lambda<Any?>(arity),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            0 -> PayEnvironment()
            1 -> PayDispatchers()
            2 -> RequestHeadersProvider()
            3 -> PurchaseDtoDeserializer()
            4 -> CodeOptions()
            5 -> PurchaseFactory()
            6 -> PaymentMethodResolver()
            7 -> ProductPurchaseStatusMapper()
            8 -> ResponseParser()
            9 -> ErrorMapper()
            10 -> PublicKeyParser
            11 -> ItemListBuilder
            12 -> JalleRixEvents()
            13 -> Unit
            14 -> PayLogger
            15 -> Unit
            // Each call asks the platform for an X.509 CertificateFactory; getInstance throws
            // CertificateException when no provider supports that type.
            16 -> CertificateFactory.getInstance("X.509")
            17 -> Unit
            // This is the only id that yields null, so its callers must allow for null.
            18 -> null
            else -> Unit
        }
    }

    companion object {
        /**
         * Each FACTORY_n pairs arity 0, which matches Function0, with id n; for example,
         * FACTORY_17, used by DiscountPurchaseCoordinator, returns Unit. No constant has an id
         * above 19, and the else branch would also map such an id to Unit.
         */
        val FACTORY_0: ServiceFactory3 = ServiceFactory3(0, 0)
        val FACTORY_1: ServiceFactory3 = ServiceFactory3(0, 1)
        val FACTORY_2: ServiceFactory3 = ServiceFactory3(0, 2)
        val FACTORY_3: ServiceFactory3 = ServiceFactory3(0, 3)
        val FACTORY_4: ServiceFactory3 = ServiceFactory3(0, 4)
        val FACTORY_5: ServiceFactory3 = ServiceFactory3(0, 5)
        val FACTORY_6: ServiceFactory3 = ServiceFactory3(0, 6)
        val FACTORY_7: ServiceFactory3 = ServiceFactory3(0, 7)
        val FACTORY_8: ServiceFactory3 = ServiceFactory3(0, 8)
        val FACTORY_9: ServiceFactory3 = ServiceFactory3(0, 9)
        val FACTORY_10: ServiceFactory3 = ServiceFactory3(0, 10)
        val FACTORY_11: ServiceFactory3 = ServiceFactory3(0, 11)
        val FACTORY_12: ServiceFactory3 = ServiceFactory3(0, 12)
        val FACTORY_13: ServiceFactory3 = ServiceFactory3(0, 13)
        val FACTORY_14: ServiceFactory3 = ServiceFactory3(0, 14)
        val FACTORY_15: ServiceFactory3 = ServiceFactory3(0, 15)
        val FACTORY_16: ServiceFactory3 = ServiceFactory3(0, 16)
        val FACTORY_17: ServiceFactory3 = ServiceFactory3(0, 17)
        val FACTORY_18: ServiceFactory3 = ServiceFactory3(0, 18)
        val FACTORY_19: ServiceFactory3 = ServiceFactory3(0, 19)
    }
}
