package app.payment

/** Скидка: купоны, бонусы и сведения о ней */
data class Discount(
  val coupons: DiscountCoupons,
  val bonuses: DiscountBonuses,
  val info: DiscountInfo,
)
