/*
 * Holds a CouponDtoDeserializer, exposed as a read-only constructor property.
 */
package app.payment

class CouponDtoHolder constructor(
    val couponDtoDeserializer: CouponDtoDeserializer
)
