package app.payment

import app.mapping.RepositoryLambda
import app.network.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pay server's answer to a new product purchase, as PurchaseCreationViewModel maps it with
 * RepositoryLambda kind 18 (JalleRixLambda's parser; the stand-in once threw): the required fields
 * are read, and the optional order id, amount and tariffs read as missing where the answer has none.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseCreationResponseTest {
    private val repository = object : ProductPurchaseRepository {
        override val dataSource: ProductPurchaseDataSource get() = error("not read")
        override val cache: ProductPurchaseInfoCache get() = error("not read")
    }

    @Test
    fun aCreatedPurchaseIsReadFromTheServersAnswer() {
        val body = """{"body":{"purchaseId":"p1","invoiceId":"i1","amountLabel":"99 ₽","purchaseStatus":"CREATED",
            "purchaseTime":"2026-12-15T10:00:00Z","productType":"CONSUMABLE","purchaseType":"ONE_STEP","quantity":2,
            "product":{"id":"apples","title":"Apples","imageUrl":"https://img/apples.png"},
            "meta":{"sandbox":true}}}"""

        val dto = RepositoryLambda(18, repository).invoke(HttpResponse(body, 200, null)) as ProductPurchaseDto

        assertEquals("p1", dto.purchaseId)
        assertEquals("i1", dto.invoiceId)
        assertNull(dto.orderId)
        assertEquals(0, dto.amount)
        assertEquals(2, dto.quantity)
        assertEquals(ProductInfoDto("apples", "Apples", "https://img/apples.png", null), dto.productInfo)
        assertEquals(true, dto.metaDataDto.sandbox)
        assertEquals(false, dto.metaDataDto.whiteLabel)
    }
}
