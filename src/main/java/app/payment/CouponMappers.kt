package app.payment

/**
 * Набор мапперов для преобразования моделей купонов.
 */
class CouponMappers(
	private val dateTimeMapper: DateUtils,
	val statusMapper: LoggerHolder,
	private val segmentMapper: SegmentMapper,
	private val couponUseConditionTypeMapper: CouponUseConditionTypeMapper,
)
