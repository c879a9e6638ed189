package app.payment

/**
 * Состояние экрана информации о стоимости
 *
 * @property originalPrice Цена товара
 * @property couponDiscount Скидка по промокоду
 * @property bonusesDiscount Скидка бонусами
 * @property totalPrice Итоговая цена
 * @property detailsVisible Признак видимости детализации цены
 */
data class PriceInfoUi(
    val originalPrice: String,
    val couponDiscount: String?,
    val bonusesDiscount: String?,
    val totalPrice: String,
    val detailsVisible: Boolean,
)
