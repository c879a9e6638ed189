/** Stand-in for the pay SDK's shrinker-outlined toString tails under the name its Java models call. */
package app.core

import app.payment.toSegmentString
import app.payment.toShortString

object ProductTypeMapper {
    /** The product type an analytics code stands for (app.payment.PaymentAnalytics.productTypeCode). */
    @JvmStatic
    fun fromCode(code: Int): ru.rustore.sdk.pay.model.ProductType = ru.rustore.sdk.pay.model.ProductType.values()[code]

    /** The analytics code of a product type (app.payment.ProductTypeMapper.toCode), as app.jallerix.JalleRixLambda asks for it. */
    @JvmStatic
    fun toAnalyticsCode(type: ru.rustore.sdk.pay.model.ProductType): Int = app.payment.ProductTypeMapper.toCode(type)

    /** Ends a data-class string: the last boolean field, then the closing character. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Boolean, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendBooleanAndClose(sb: StringBuilder, value: Boolean, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendField(sb: StringBuilder, value: Boolean, end: Char): String = append(sb, value, end)

    /** Ends a data-class string: the last long field, then the closing character. */
    @JvmStatic
    fun appendLongAndClose(sb: StringBuilder, value: Long, end: Char): String = sb.append(value).append(end).toString()

    /** prefix + id + suffix: the toString of a destination keyed by id ("Chat(id=" + id + ")"). */
    @JvmStatic
    fun concat(prefix: String, suffix: String, id: Long): String = prefix + id + suffix

    @JvmStatic
    fun wrap(prefix: String, suffix: String, id: Long): String = concat(prefix, suffix, id)

    /** A coupon's segment as its toString prints it. */
    @JvmStatic
    fun segmentName(segment: Int): String = segment.toSegmentString()

    /** A coupon's use condition as its toString prints it. */
    @JvmStatic
    fun useConditionTypeName(useConditionType: Int): String = useConditionType.toShortString()

    /** The analytics name of a product type code (JalleRixConsentViewModel): [app.analytics.PurchaseTypeNames]. */
    @JvmStatic
    fun toName(code: Int): String = app.analytics.PurchaseTypeNames.of(code)
}
