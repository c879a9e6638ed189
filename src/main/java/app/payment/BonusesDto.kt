/*
 * Carries bonus balance amounts with a state string and an optional lock reason.
 */
package app.payment

data class BonusesDto(val availableBonuses: Int, val state: String, val lockReason: String?, val accrualAmount: Int, val withdrawAmount: Int, val availableForWithdrawal: Int)
