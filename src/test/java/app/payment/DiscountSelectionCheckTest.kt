/*
 * Builds a discount from backend-shaped DTOs through CouponBonusMapper, stores it in a
 * CachedDataSource, and runs SwitchTask kind 7 over the use case built on that cache. Each call to
 * check builds its own mapper output and cache, so the two coupon states share no data.
 */
package app.payment

import app.network.SwitchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ok.tracer.lite.TracerLite
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * The pay sheet's coupon check (SwitchTask kind 7) on a discount as CouponBonusMapper maps the
 * backend's answer: a coupon may be chosen while the coupons are unlocked, and not while the
 * purchase type locks them.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountSelectionCheckTest {
    private val tracer = TracerCrashReportLite(TracerLite())
    private val mapper = CouponBonusMapper(
        CouponMappers(DateUtils(), LoggerHolder(CrashReportHolder(tracer)), SegmentMapper(), CouponUseConditionTypeMapper()),
        BonusLockReasonMapper(CrashLogger(tracer)),
    )

    /**
     * couponsState is the only input that varies, so it alone decides whether the selection
     * passes.
     */
    private fun check(couponsState: String): Any? {
        val coupon = CouponDto("c1", 300L, "300 off", CouponIntervalDto("2026-01-01T00:00:00.000Z", "2026-12-31T00:00:00.000Z"), "ACTIVE", null, "A", null)
        val discount = mapper.toDomain(DiscountDto(CouponsDto(listOf(coupon), emptyList(), couponsState), null, DiscountInfoDto(0, 0, 1000, 1000, 0)))
        val cache = CachedDataSource().apply { this.discount = discount }
        val useCase = UpdateDiscountSelectionUseCase(CachedRemoteRepository(cache, HttpApiClient(HttpClient(PaymentRequestFactory(), CountryCodeDetector(RuntimeEnvironment.getApplication())), DiscountResponseParser(CouponDtoHolder(CouponDtoDeserializer()), BonusesDeserializer(), DiscountInfoDeserializer())), mapper))
        // The params choose "c1", the one coupon in the DTO, so a refusal comes from the lock and
        // not from an unknown coupon.
        return SwitchTask(7, useCase, DiscountSelectionParams(PurchaseId("p1"), listOf("c1"), 0, couponId = "c1")).invoke()
    }

    @Test
    fun aCouponCanBeChosenOnlyWhileTheCouponsAreUnlocked() {
        // With unlocked coupons the task returns Unit.
        assertEquals(Unit, check("UNLOCKED"))
        // With locked coupons the task throws the RuStore common exception instead of returning.
        val locked = assertThrows(RuStorePaymentException.RuStorePaymentCommonException::class.java) { check("LOCKED") }
        assertEquals("Coupons selection is unavailable", locked.message)
    }
}
