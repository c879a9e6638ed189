/*
 * Upper-cases a bonuses DTO's lock reason and maps it to a LockReason. Null or unknown values are
 * reported to the crash logger and fall back to DISABLED.
 */
package app.payment

class BonusLockReasonMapper(private val logger: CrashLogger) {          
    fun mapLockReason(dto: BonusesDto): LockReason {
        return when (dto.lockReason?.uppercase()) {
            "SUBSCRIPTION" -> LockReason.SUBSCRIPTION
            "MIN_PRICE" -> LockReason.MIN_PRICE
            "MAX_DISCOUNT" -> LockReason.MAX_DISCOUNT
            "NO_BONUSES" -> LockReason.NO_BONUSES
            "DISABLED" -> LockReason.DISABLED
            else -> IllegalStateException("Unknown bonuses lockReason \"${dto.lockReason}\" for state: ${dto.state}").also { error -> logger.report.report(error) }.let { LockReason.DISABLED }
        }
    }
}
