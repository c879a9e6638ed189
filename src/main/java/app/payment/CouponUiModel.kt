/*
 * Immutable display model for one coupon with hand-written value equality. equals and hashCode
 * both cover the same seven properties, so two models built from identical values compare equal.
 * toString formats segment and use-condition codes through extension formatters rather than
 * printing raw integers.
 */
package app.payment

public class CouponUiModel(
	public val couponId: String,
	public val nominal: String,
	public val description: String,
	public val timeInterval: String,
	segment: Int,
	public val selected: Boolean,
	useConditionType: Int,
) {
	public val segment: Int

	public val useConditionType: Int

	/**
	 * segment and useConditionType are copied from constructor parameters into properties here, so
	 * they take part in equality like the other fields.
	 */
	init {
		this.segment = segment
		this.useConditionType = useConditionType
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponUiModel) return false

		if (couponId != other.couponId) return false
		if (nominal != other.nominal) return false
		if (description != other.description) return false
		if (timeInterval != other.timeInterval) return false
		if (segment != other.segment) return false
		if (selected != other.selected) return false
		if (useConditionType != other.useConditionType) return false

		return true
	}

	/**
	 * Uses the usual multiply-by-31 chain over the same fields equals checks, so equal instances
	 * always hash equally.
	 */
	override fun hashCode(): Int {
		var result = couponId.hashCode()
		result = 31 * result + nominal.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + timeInterval.hashCode()
		result = 31 * result + segment.hashCode()
		result = 31 * result + selected.hashCode()
		result = 31 * result + useConditionType.hashCode()
		return result
	}

	/**
	 * Prints the plain String id wrapped as CouponId(value=...).
	 */
	override fun toString(): String {
		return "CouponUiModel(" +
				"id=CouponId(value=$couponId), " +
				"nominal=$nominal, " +
				"description=$description, " +
				"timeInterval=$timeInterval, " +
				"segment=${segment.toSegmentString()}, " +
				"selected=$selected, " +
				"useConditionType=${useConditionType.toShortString()}" +
				")"
	}
}
