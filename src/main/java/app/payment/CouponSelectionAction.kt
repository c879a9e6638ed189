/*
 * Sends a coupon select or deselect analytics event for one coupon when invoked; the incoming
 * sheet event itself is not used.
 */
package app.payment

import app.core.ProductTypeMapper
import ru.rustore.sdk.pay.model.InvoiceId

internal class CouponSelectionAction(
    val sheet:          DiscountSelectionHandler,
    val couponId:       String,
    val productType:    Int,
    val invoiceId:      InvoiceId,
    val useConditionType: Int,
    // 0 sends the select event, any other value the deselect event
    val mode:     Int,
) : (SheetEvent) -> Unit {
    override fun invoke(event: SheetEvent) {
        val analytics = sheet.analytics
        val params = buildMap<String, Any?> {
            // Base parameters go in first, so the coupon entries put after them win on any
            // duplicate keys.
            putAll(analytics.paramsProvider.provide())
            put("id_coupon", couponId)
            put("coupon_type", CouponTypeMapper.map(useConditionType))
            putProductInfo(ProductTypeMapper.map(productType), invoiceId)
        }
        val eventName = if (mode == 0) "jalleRixCouponSheet.select" else "jalleRixCouponSheet.deselect"
        analytics.sender.send(eventName, params)
    }
}
