/*
 * Converts a discount response object into a domain Discount made of three parts: a coupon choice,
 * a bonus account status and an amount summary. Available coupons are validated, and their text
 * codes become resolution objects and small integer codes. Selected coupons are reduced to their
 * ids, and both lists, together with the coupons' state string, decide the coupon choice. The
 * bonus state string picks the account status, and only the two locked states call the lock-reason
 * mapper. An unknown coupon status or resolution is sent to the crash reporter reached through the
 * coupons mapper and then thrown.
 */
package app.payment

class CouponBonusMapper(
    private val couponsMapper: CouponMappers,
    private val bonusesMapper: BonusLockReasonMapper,
) {
    fun toDomain(dto: DiscountDto): Discount {
        val couponsDto = dto.coupons
        // The reporter is looked up once per call, even when no coupon fails, because only the two
        // error branches below use it.
        val crashRepository = couponsMapper.statusMapper.logger.report

        // Each element is cast to CouponDto, so an element of another type throws
        // ClassCastException; if the coupons object or its list is null, availableCoupons stays
        // null.
        val availableCoupons = couponsDto?.available?.map { it as CouponDto }?.map { coupon ->
            check(coupon.id.isNotBlank())
            check(coupon.nominal > 0L)

            val start = DateUtils.parseUtcDate(coupon.couponInterval.startDate)
            val end = DateUtils.parseUtcDate(coupon.couponInterval.endDate)

            // Matching here is case-sensitive, so "closed" hits the else branch and throws; a
            // CLOSED coupon needs a resolution, with USED, EXPIRED and CANCELLED giving Closed(1),
            // Closed(2) and Closed(3).
            val couponStatus = when (coupon.status) {
                "ACTIVE" -> CouponResolution.ACTIVE
                "PROCESSING" -> CouponResolution.PROCESSING
                "CLOSED" -> when (coupon.resolution) {
                    "USED" -> CouponResolution.Closed(1)
                    "EXPIRED" -> CouponResolution.Closed(2)
                    "CANCELLED" -> CouponResolution.Closed(3)
                    else -> {
                        val e = IllegalArgumentException("Unsupported resolution reason: ${coupon.resolution}")
                        crashRepository.report(e)
                        throw e
                    }
                }
                else -> {
                    val e = IllegalArgumentException("Unsupported coupon status: ${coupon.status}")
                    crashRepository.report(e)
                    throw e
                }
            }

            // Letters A–H map to 1–8 and Z maps to 9; any other value, lowercase letters included,
            // falls back to 1, the same code as A.
            val segment = when (coupon.segment) {
                "A" -> 1
                "B" -> 2
                "C" -> 3
                "D" -> 4
                "E" -> 5
                "F" -> 6
                "G" -> 7
                "H" -> 8
                "Z" -> 9
                else -> 1
            }

            // Only the exact string FIRST_PURCHASE_ONLY yields 1; every other value yields 2.
            val useConditionType = when (coupon.useConditionType) {
                "FIRST_PURCHASE_ONLY" -> 1
                else -> 2
            }

            Coupon(
                coupon.id,
                coupon.nominal,
                start,
                end,
                couponStatus,
                coupon.shortDescription,
                segment,
                useConditionType
            )
        }

        val selectedCoupons = couponsDto?.selected?.map { it as SelectedCoupon }?.map { coupon ->
            SelectedCoupon2(
                id = coupon.couponId,
            )
        }

        // A missing or empty available list gives SelectionNone even when coupons are selected,
        // while an empty selected list is not treated as missing and goes on to the state checks.
        val couponChoice: CouponChoice = if (couponsDto == null ||
            availableCoupons.isNullOrEmpty() ||
            selectedCoupons == null) {
            SelectionNone.INSTANCE
        } else {
            // The state is compared ignoring case, so "locked" with no selections gives
            // SelectionUnavailable holding a copy of the available coupons; any state other than
            // LOCKED or UNLOCKED gives SelectionNone.
            when {
                couponsDto.state.equals("LOCKED", ignoreCase = true) &&
                        selectedCoupons.isEmpty() -> SelectionUnavailable(ArrayList(availableCoupons))
                couponsDto.state.equals("LOCKED", ignoreCase = true) &&
                        selectedCoupons.isNotEmpty() -> CouponSelectedLocked(
                    items = availableCoupons,
                    selected = selectedCoupons
                )
                couponsDto.state.equals("UNLOCKED", ignoreCase = true) &&
                        selectedCoupons.isEmpty() -> SelectionAvailable(ArrayList(availableCoupons))
                couponsDto.state.equals("UNLOCKED", ignoreCase = true) &&
                        selectedCoupons.isNotEmpty() -> CouponSelected(
                    items = availableCoupons,
                    selected = selectedCoupons
                )
                else -> SelectionNone.INSTANCE
            }
        }

        val bonusesDto = dto.bonuses
        val bonusStatus: AccountStatus = if (bonusesDto == null) {
            AccountStatusNone.INSTANCE
        } else {
            val available = bonusesDto.availableBonuses
            val withdrawAmount = bonusesDto.withdrawAmount
            val accrualAmount = bonusesDto.accrualAmount
            // Uppercasing lets "accrual" match ACCRUAL; an unrecognised state gives
            // AccountStatusNone.
            val state = bonusesDto.state.uppercase()
            // The ACCRUAL branch passes availableForWithdrawal where the other branches pass
            // withdrawAmount.
            when (state) {
                "ACCRUAL_LOCKED" -> AccrualLocked(
                    available,
                    withdrawAmount,
                    accrualAmount,
                    bonusesMapper.mapLockReason(bonusesDto)
                )
                "WITHDRAWAL_LOCKED" -> WithdrawLocked(
                    available,
                    withdrawAmount,
                    accrualAmount,
                    bonusesMapper.mapLockReason(bonusesDto)
                )
                "ACCRUAL" -> Accrual(
                    available,
                    bonusesDto.availableForWithdrawal,
                    accrualAmount
                )
                "WITHDRAWAL" -> Withdraw(
                    available,
                    withdrawAmount,
                    accrualAmount
                )
                else -> AccountStatusNone.INSTANCE
            }
        }

        val infoDto = dto.info
        val orderInfo = DiscountSummary(
                originalAmount = infoDto.originalAmount,
                totalAmount = infoDto.totalAmount,
                totalDiscount = infoDto.totalDiscount,
                couponDiscount = infoDto.couponDiscount,
                bonusesDiscount = infoDto.bonusesDiscount
            )

        return Discount(
            coupons = couponChoice,
            bonuses = bonusStatus,
            info = orderInfo
        )
    }
}
