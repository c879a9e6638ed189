/** The DTOs' list fields under a made-up name: Kotlin's List (the decompiler erased the element type). */
package app.coupons

typealias CouponList = List<Any?>
